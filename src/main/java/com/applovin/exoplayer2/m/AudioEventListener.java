/*
 * Declares the callbacks a listener receives for audio playback events, and a dispatcher that
 * delivers each event on the thread of a given Handler. Each public on* method of EventDispatcher
 * captures its arguments in a Runnable and posts it. That Runnable later calls a private notify*
 * method, which passes the values to the listener through ai.a. If the dispatcher was built
 * without a listener, its handler is null and nothing is posted. Only onAudioDisabled and
 * onAudioOutput do work on the caller's thread before posting.
 */
package com.applovin.exoplayer2.m;

import android.os.Handler;
import android.os.SystemClock;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.ai;
import com.applovin.exoplayer2.v;

public interface AudioEventListener {

    /**
     * Forwards events to a listener on the thread of the given handler; without a listener nothing is posted.
     */
    public final class EventDispatcher {
        /**
         * Null exactly when the listener passed in was null; every public method checks this field
         * and does nothing when it is null.
         */
        private final Handler handler;
        private final AudioEventListener listener;

        public EventDispatcher(Handler handler, AudioEventListener audioEventListener) {
            // The handler is kept only when a listener is supplied, so a null listener silences
            // every event without a separate flag.
            this.handler = audioEventListener != null ? com.applovin.exoplayer2.l.a_2.b(handler) : null;
            this.listener = audioEventListener;
        }

        private void notifyAudioDisabled(e_2 counters) {
            // counters.a() also runs on the caller's thread in onAudioDisabled before posting, so
            // it runs twice per dispatched event: once before and once here on the handler thread.
            counters.a();
            ai.a(this.listener).onAudioDisabled(counters);
        }

        private void notifyAudioEnabled(e_2 counters) {
            ai.a(this.listener).onAudioEnabled(counters);
        }

        private void notifyConfigChanged(o_2 config) {
            ai.a(this.listener).onAudioConfigChanged(config);
        }

        private void notifyDecoderInitialized(String name, long timestamp, long duration) {
            ai.a(this.listener).onAudioDecoderInitialized(name, timestamp, duration);
        }

        private void notifyError(Exception exc) {
            ai.a(this.listener).onAudioError(exc);
        }

        private void notifyInfo(String str) {
            ai.a(this.listener).onAudioInfo(str);
        }

        private void notifyInputFormatChanged(v format, h_2 details) {
            // Both the deprecated one-argument form and the two-argument form are called, in that
            // order, so a listener implementing either overload receives the change.
            ai.a(this.listener).onAudioInputFormatChanged(format);
            ai.a(this.listener).onAudioInputFormatChanged(format, details);
        }

        private void notifyOutput(Object obj, long elapsedRealtime) {
            ai.a(this.listener).onAudioOutput(obj, elapsedRealtime);
        }

        /**
         * Paired with the (int, long) overload below, so the call is chosen by argument types;
         * passing two int values would be ambiguous and would not compile.
         */
        private void notifyUnderrun(long offset, int count) {
            ai.a(this.listener).onAudioUnderrun(offset, count);
        }

        private void notifyUnderrun(int count, long elapsed) {
            ai.a(this.listener).onAudioUnderrun(count, elapsed);
        }

        /**
         * The handler is read into a local before the null check, and the arguments are captured
         * as final references. The listener therefore sees the same objects later on the handler
         * thread, including any changes made to them after the post.
         */
        public void onAudioConfigChanged(final o_2 config) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyConfigChanged(config);
                    }
                });
            }
        }

        public void onAudioDecoderInitialized(final String str, final long timestamp, final long duration) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyDecoderInitialized(str, timestamp, duration);
                    }
                });
            }
        }

        public void onAudioDisabled(final e_2 counters) {
            // Runs before the handler check, so the counters are touched even when no listener is
            // registered and nothing is posted.
            counters.a();
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyAudioDisabled(counters);
                    }
                });
            }
        }

        public void onAudioEnabled(final e_2 counters) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyAudioEnabled(counters);
                    }
                });
            }
        }

        public void onAudioError(final Exception exc) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyError(exc);
                    }
                });
            }
        }

        public void onAudioInfo(final String str) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyInfo(str);
                    }
                });
            }
        }

        public void onAudioInputFormatChanged(final v format, final h_2 details) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyInputFormatChanged(format, details);
                    }
                });
            }
        }

        public void onAudioOutput(final Object obj) {
            if (this.handler != null) {
                // The time is taken when the event happens on the calling thread, so queueing
                // delay on the handler does not shift it; it is read only when there is a handler
                // to post to.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        AudioEventListener.EventDispatcher.this.notifyOutput(obj, elapsedRealtime);
                    }
                });
            }
        }

        public void onAudioUnderrun(final long offset, final int count) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyUnderrun(offset, count);
                    }
                });
            }
        }

        public void onAudioUnderrun(final int count, final long elapsed) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventDispatcher.this.notifyUnderrun(count, elapsed);
                    }
                });
            }
        }
    }

    void onAudioConfigChanged(o_2 config);

    void onAudioDecoderInitialized(String str, long timestamp, long duration);

    void onAudioDisabled(e_2 counters);

    void onAudioEnabled(e_2 counters);

    void onAudioError(Exception exc);

    /**
     * The dispatcher still calls this before the two-argument form on every input format change.
     */
    @Deprecated
    void onAudioInputFormatChanged(v format);

    void onAudioInputFormatChanged(v format, h_2 details);

    void onAudioInfo(String str);

    /**
     * Parameter order distinguishes this from the (long, int) overload below; both exist side by
     * side and are dispatched separately.
     */
    void onAudioUnderrun(int count, long elapsed);

    void onAudioUnderrun(long offset, int count);

    void onAudioOutput(Object obj, long elapsedRealtime);
}
