package listeners;

import android.app.Activity;
import android.view.View;

/** Ends the exam: unpins the screen and closes the activity. */
public final class ExitListener implements View.OnClickListener {
    private final Activity activity;

    public ExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopLockTask();
        activity.finish();
    }
}
