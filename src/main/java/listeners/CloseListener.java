/*
 * Dismisses the dialog it was built with on every click. CancelListener reuses this unchanged.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/** Dismisses its dialog. */
public class CloseListener implements View.OnClickListener {
    private final Dialog dialog;

    public CloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
