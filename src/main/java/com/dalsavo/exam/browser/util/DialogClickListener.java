package com.dalsavo.exam.browser.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;

/**
 * Dialog click handler that dispatches on an action code. The target's expected type depends on
 * that code.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target must match the action: an Activity for action 0, a CaptureManager for any other
     * value. Otherwise onClick throws ClassCastException.
     */
    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 is a distinct case; every other action value takes the default branch.
        switch (this.action) {
            // The button index is forwarded unchanged to Tools.handleDialogClick.
            case 0 -> Tools.handleDialogClick(
                    (Activity) this.target,
                    dialog,
                    which
            );
            default -> {
                // The cast throws if a non-CaptureManager target was paired with a non-zero action.
                CaptureManager scanner = (CaptureManager) this.target;
                scanner.activity.finish();
            }
        }
    }
}
