package listeners;

import android.app.Dialog;

/** The cancel button: dismisses its dialog as the close button does. */
public final class CancelListener extends CloseListener {
    public CancelListener(Dialog dialog) {
        super(dialog);
    }
}
