/*
 * Runnable that sends two events through the b_2 object's l method, codes 83500 and 83510. The
 * second carries the i_2 waterfall string under "ext1". It then calls a on the object's b field
 * with the application context, the i_2 instance and the b_2 object itself.
 */
package app.loader;

import android.content.Context;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.demandOnly.b_2;
import com.ironsource.mediationsdk.i_2;
import com.ironsource.mediationsdk.logger.IronLog;

public final class WaterfallLoadTask implements Runnable {
    public b_2 adapter;
    public i_2 instance;

    public WaterfallLoadTask(b_2 smash, i_2 instance) {
        adapter = smash;
        this.instance = instance;
    }

    @Override
    public final void run() {
        adapter.l(83500, null);
        IronLog.INTERNAL.verbose("auction waterfallString = " + instance.a());
        adapter.l(83510, new Object[][]{{"ext1", instance.a()}});
        // The context comes from the shared ContextProvider singleton, not from this task's
        // fields.
        Context applicationContext = ContextProvider.getInstance().getApplicationContext();
        adapter.b.a(applicationContext, instance, adapter);
    }
}
