package listeners;

import android.app.Dialog;
import android.view.View;

import com.dalsavo.exam.browser.ExamActivity;

/** Dismisses the pin alert and pins the screen as the pin button does. */
public final class PinDialogListener implements View.OnClickListener {
    private final ExamActivity activity;
    private final Dialog dialog;

    public PinDialogListener(ExamActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.pinButton.performClick();
    }
}
