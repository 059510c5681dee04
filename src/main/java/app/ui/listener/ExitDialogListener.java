package app.ui.listener;

import android.content.DialogInterface;

import com.torvotor.activity.SettingActivity;

/**
 * Kind 1 leaves the setting screen (Yes of the exit prompt); any other kind only closes the dialog.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public ExitDialogListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
