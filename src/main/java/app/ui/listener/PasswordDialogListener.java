/*
 * Handles the confirm tap of the setting screen's password dialog. The trimmed input is checked
 * first for being empty and then against the setting_password string resource. Either failure
 * shows a toast and leaves the dialog open. On a match the dialog closes and OfficialSMSActivity
 * starts with the setting screen's own data extra passed on, plus any extras in bundle.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.torvotor.R;
import com.torvotor.activity.OfficialSMSActivity;
import com.torvotor.activity.SettingActivity;

import util.AppHelper;

/**
 * Checks the password typed into the setting screen's dialog; the right one opens the full command
 * list for the screen's device type.
 */
public final class PasswordDialogListener implements View.OnClickListener {
    public final EditText input;
    public final SettingActivity activity;
    public final Dialog dialog;
    public final Bundle bundle;

    public PasswordDialogListener(EditText input, SettingActivity activity, Dialog dialog, Bundle bundle) {
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        String password = AppHelper.getText(input);
        if (password.length() == 0) {
            AppHelper.showToast("Please enter the password", activity);
            return;
        }
        if (!password.equals(activity.getString(R.string.setting_password))) {
            AppHelper.showToast("Wrong password", activity);
            return;
        }
        dialog.dismiss();
        Intent intent = new Intent(activity, OfficialSMSActivity.class);
        // data is copied before bundle is merged, so a data key inside bundle replaces it.
        intent.putExtra("data", activity.getIntent().getStringExtra("data"));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
