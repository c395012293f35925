/*
 * Shows the battery level as a whole percent in the given TextView on each battery broadcast it
 * receives.
 */
package com.dalsavo.exam.browser.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

/** Writes the battery level in percent from ACTION_BATTERY_CHANGED. */
public class BatteryReceiver extends BroadcastReceiver {
    private final TextView text;

    public BatteryReceiver(TextView text) {
        this.text = text;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Converted to percent with integer division: level 21 on a scale of 50 gives 2100 / 50 =
        // 42. A missing level reads as 0 and a missing scale as 100.
        text.setText(level * 100 / scale + "%");
    }
}
