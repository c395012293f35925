package com.dalsavo.exam.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;

public class Tools {
    /** A short tap vibration. */
    public static void vibrate_klik(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(30);
    }

    /** The config's update or redirect dialog; its button goes to handleDialogClick. */
    public static void showUpdateDialog(Activity activity) {
        AdsPref adsPref = new AdsPref(activity);
        new AlertDialog.Builder(activity)
                .setTitle(adsPref.getApp_dialog_title())
                .setMessage(adsPref.getApp_dialog_desc())
                .setCancelable(false)
                .setPositiveButton(adsPref.getApp_dialog_btn_ok(), new DialogClickListener(activity, 0))
                .show();
    }

    /** Opens the redirect address when the redirect is on ("1"), else the app's store page, and closes. */
    public static void handleDialogClick(Activity activity, DialogInterface dialog, int which) {
        AdsPref adsPref = new AdsPref(activity);
        String url = adsPref.getApp_redirect_status().equals("1") ? adsPref.getApp_redirect_url()
                : "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        dialog.dismiss();
        activity.finish();
    }
}
