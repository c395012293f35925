/*
 * Timer task that reports a load timeout to its b_2 object when it fires: it logs the object's i()
 * value, then passes an IronSourceError with code 608 to m.
 */
package app.loader;

import com.ironsource.mediationsdk.demandOnly.b_2;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.TimerTask;

public final class LoadTimeoutTask extends TimerTask {
    public b_2 adapter;

    public LoadTimeoutTask(b_2 smash) {
        adapter = smash;
    }

    @Override
    public final void run() {
        IronLog.INTERNAL.verbose("load timed out state=" + adapter.i());
        adapter.m(new IronSourceError(608, "load timed out"));
    }
}
