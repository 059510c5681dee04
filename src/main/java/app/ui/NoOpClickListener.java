package app.ui;

import android.content.DialogInterface;

/**
 * Leaves the dialog to close itself; kind is stored but not used.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the button only closes the dialog.
    }

}
