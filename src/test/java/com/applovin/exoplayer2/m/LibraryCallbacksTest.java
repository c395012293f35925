/*
 * Robolectric tests for library callback and helper classes, run against the application context.
 * They drive the config client against a local ConfigServer and check what each MultiListener
 * selector returns. They also check that AudioEventListener.EventDispatcher defers calls to its
 * handler. Further tests cover two loader tasks, PlatformApi and the scanner dialog listener. The
 * class sits in the same package as MultiListener, AudioEventListener, PlatformApi and o_2, which
 * it uses without imports.
 */
package com.applovin.exoplayer2.m;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import app.loader.LoadTimeoutTask;
import app.loader.WaterfallLoadTask;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.v;
import com.dalsavo.exam.browser.callbacks.CallbackApkConfig;
import com.dalsavo.exam.browser.rests.RestAdapter;
import com.dalsavo.exam.browser.util.DialogClickListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.i_2;
import com.ironsource.mediationsdk.demandOnly.b_2;

import configserver.ConfigServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configClientSendsTheRequestAndReadsTheAnswer() throws Exception {
        // The server answers each package with the file named after that package in this folder.
        File dir = Files.createTempDirectory("config").toFile();
        Files.writeString(new File(dir, "org.example.app.json").toPath(), "{\"ad_type\": \"pangle\", \"ad_interval\": 4}");
        ConfigServer server = new ConfigServer(dir);
        // The client takes its base address from this property, so the property must be set before
        // createAPI is called.
        System.setProperty("exam.config.url", server.url());
        try {
            // execute runs the call synchronously, so the answer can be checked straight away.
            CallbackApkConfig answer = RestAdapter.createAPI().getConfig("org.example.app").execute().body();
            assertEquals("success", answer.status);
            assertEquals("pangle", answer.apkconfig.ad_type);
            assertEquals(4, answer.apkconfig.ad_interval);
            // Exactly one request was made: a GET carrying the package as a query parameter, plus
            // two fixed headers.
            assertEquals(List.of("GET /apk_config/api?get_apk_config&package_name=org.example.app"
                    + " Data-Agent=SampleDev Cache-Control=max-age=0"), server.requests);
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void lengthCounterCountsNullAsZero() {
        MultiListener listener = new MultiListener(0);
        // null counts as 0 and "abc" counts as 3.
        assertEquals(0, listener.countLength(null));
        assertEquals(3, listener.countLength(new SpannableStringBuilder("abc")));
    }

    @Test
    public void versionExtractorsReadTheirKindOfVersion() {
        // Both versions are set to different values so selectors 12 and 13 can be told apart: 12
        // yields the target version and 13 the minimum.
        context.getApplicationInfo().targetSdkVersion = 34;
        context.getApplicationInfo().minSdkVersion = 23;
        assertEquals("34", new MultiListener(12).extract(context));
        assertEquals("23", new MultiListener(13).extract(context));
        // Selector 14 yields an empty string until the watch feature is declared, then "watch".
        assertEquals("", new MultiListener(14).extract(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", new MultiListener(14).extract(context));
        assertEquals("", new MultiListener(0).extract(context));
        // Selector 0 reports the installer name with the slash and space replaced by underscores,
        // so "com.store/a b" becomes "com.store_a_b".
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.store/a b");
        assertEquals("com.store_a_b", new MultiListener(0).extract(context));
    }

    @Test
    public void continuationsAnswer403AndCompletedEmptyTasks() {
        MultiListener listener = new MultiListener(18);
        // Selector 18 answers 403 for a task. For a ConfigContainer it returns an already
        // completed task with a null result.
        assertEquals(403, listener.then((Task) null));
        Task task = listener.then(new ConfigContainer());
        assertTrue(task.isComplete());
        assertNull(task.getResult());
        // Any other argument, or the same container under selector 0, ends in a
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> listener.then("not a container"));
        assertThrows(ClassCastException.class, () -> new MultiListener(0).then(new ConfigContainer()));
    }

    @Test
    public void transformerEncodesTheEventAndFromBundleKeepsItsValues() {
        MessagingClientEventExtension event = new MessagingClientEventExtension();
        event.projectNumber = 300;
        event.messageId = "m1";
        // Compares the whole encoded form of the event with a fixed byte sequence.
        assertArrayEquals(new byte[]{8, (byte) 0xAC, 2, 18, 2, 'm', '1'}, (byte[]) new MultiListener(0).apply(event));
        Bundle bundle = new Bundle();
        bundle.putInt("rate", 48000);
        // fromBundle wraps the bundle so its values read back unchanged.
        assertEquals(48000, ((o_2) new MultiListener(0).fromBundle(bundle)).values.getInt("rate"));
    }

    @Test
    public void audioDispatcherPostsEachCallToTheListenerOnTheHandlerThread() {
        List<String> calls = new ArrayList<>();
        AudioEventListener listener = new AudioEventListener() {
            private void add(String call) {
                // Marks any call made off the main looper, so a call on another thread would break
                // the expected list.
                calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off thread"));
            }
            public void onAudioConfigChanged(o_2 config) { add("config " + config.values.getInt("k")); }
            public void onAudioDecoderInitialized(String name, long timestamp, long duration) { add("decoder " + name + timestamp + duration); }
            public void onAudioDisabled(e_2 counters) { add("disabled " + counters.renderedOutputBufferCount); }
            public void onAudioEnabled(e_2 counters) { add("enabled"); }
            public void onAudioError(Exception exc) { add("error " + exc.getMessage()); }
            public void onAudioInputFormatChanged(v format) { add("format"); }
            public void onAudioInputFormatChanged(v format, h_2 details) { add("format details"); }
            public void onAudioInfo(String str) { add("info " + str); }
            public void onAudioUnderrun(int count, long elapsed) { add("underrun count " + count + " elapsed " + elapsed); }
            public void onAudioUnderrun(long offset, int count) { add("underrun offset " + offset + " count " + count); }
            public void onAudioOutput(Object obj, long elapsedRealtime) { add("output " + obj + " at " + elapsedRealtime); }
        };
        // Posts to the main looper, so no listener call runs until the looper is idled.
        AudioEventListener.EventDispatcher dispatcher = new AudioEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), listener);
        Bundle bundle = new Bundle();
        bundle.putInt("k", 7);
        e_2 counters = new e_2();
        counters.pendingOutputBuffers = 3;
        // Read before onAudioOutput. The paused test clock does not move until idleFor, so the
        // dispatcher stamps the same time.
        long outputTime = SystemClock.elapsedRealtime();
        dispatcher.onAudioOutput("buffer");
        dispatcher.onAudioConfigChanged(o_2.b(bundle));
        dispatcher.onAudioDecoderInitialized("aac", 1L, 2L);
        dispatcher.onAudioEnabled(counters);
        dispatcher.onAudioError(new Exception("boom"));
        dispatcher.onAudioInputFormatChanged(new v(), new h_2());
        dispatcher.onAudioInfo("i");
        dispatcher.onAudioUnderrun(5, 6L);
        dispatcher.onAudioUnderrun(7L, 8);
        dispatcher.onAudioDisabled(counters);
        // The copy of pendingOutputBuffers into renderedOutputBufferCount happens at once, before
        // the looper runs.
        assertEquals(3, counters.renderedOutputBufferCount);
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Calls arrive in the order they were made, all on the main thread. The single
        // two-argument format call reaches both listener overloads, the one without details first.
        assertEquals(List.of("output buffer at " + outputTime, "config 7", "decoder aac12", "enabled", "error boom",
                "format", "format details", "info i", "underrun count 5 elapsed 6", "underrun offset 7 count 8",
                "disabled 3"), calls);
        e_2 unheard = new e_2();
        unheard.pendingOutputBuffers = 2;
        // With no handler and no listener, the calls do not throw, and the counter copy still
        // happens.
        new AudioEventListener.EventDispatcher(null, null).onAudioDisabled(unheard);
        new AudioEventListener.EventDispatcher(null, null).onAudioInfo("nobody");
        assertEquals(2, unheard.renderedOutputBufferCount);
    }

    @Test
    public void platformApiMakesAdaptiveIconsAndSurroundingText() {
        Uri uri = Uri.parse("content://org.example/icon");
        // An adaptive icon built from a URI keeps that URI.
        Icon icon = PlatformApi.createAdaptiveIcon(uri);
        assertEquals(Icon.TYPE_URI_ADAPTIVE_BITMAP, icon.getType());
        assertEquals(uri, icon.getUri());
        EditorInfo info = new EditorInfo();
        info.initialSelStart = 5;
        info.initialSelEnd = 5;
        // With the cursor at 5, only "hello" lies before it, so asking for up to 10 characters
        // returns those 5.
        PlatformApi.setSurroundingSubText(info, "hello world");
        assertEquals("hello", info.getInitialTextBeforeCursor(10, 0).toString());
    }

    @Test
    public void loadTimeoutLogsTheStateThenReports608() {
        ShadowLog.clear();
        b_2 smash = new b_2();
        // Runs on the calling thread. It logs the state it found, then a failure with code 608.
        new LoadTimeoutTask(smash).run();
        assertEquals(List.of("load timed out state=LOAD_IN_PROGRESS", "load failed errorCode:608, errorMessage:load timed out"),
                ShadowLog.getLogsForTag("IronSource INTERNAL").stream().map(log -> log.msg).collect(Collectors.toList()));
        // The state is left at LOAD_FAILED.
        assertEquals("LOAD_FAILED", smash.i());
    }

    @Test
    public void waterfallLoadSendsBothEventsThenLoadsTheInstance() {
        List<Object> loaded = new ArrayList<>();
        b_2 smash = new b_2();
        smash.b = new AbstractAdapter() {
            @Override
            public void a(Context appContext, i_2 instance, b_2 from) {
                loaded.add(appContext);
                loaded.add(instance);
                loaded.add(from);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The provider is given the activity, yet the adapter below receives the application
        // context.
        ContextProvider.getInstance().updateAppContext(activity);
        i_2 instance = new i_2("1;2;3");
        new WaterfallLoadTask(smash, instance).run();
        // Two events are recorded in order before the adapter's load call. The second carries the
        // instance's text under ext1.
        assertEquals(List.of("83500", "83510 [[ext1, 1;2;3]]"), smash.events);
        assertEquals(List.of(context, instance, smash), loaded);
    }

    @Test
    public void scannerErrorDialogClosesTheScanner() {
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        // A null dialog is accepted, and selector 1 finishes the scanner's activity.
        new DialogClickListener(new com.journeyapps.barcodescanner.CaptureManager(scanner), 1).onClick(null, 0);
        assertTrue(scanner.isFinishing());
    }
}
