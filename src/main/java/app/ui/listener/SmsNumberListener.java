/*
 * Sends the entered number as an SMS in the form 101#<number>#, for example 101#5550100#, to the
 * phone number saved in preferences; an empty field only shows a toast and keeps the dialog open.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.torvotor.activity.MoreSmsActivity;

import util.AppHelper;

public final class SmsNumberListener implements View.OnClickListener {
    public final EditText input;
    public final MoreSmsActivity activity;
    public final Dialog dialog;

    public SmsNumberListener(EditText input, MoreSmsActivity activity, Dialog dialog) {
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean hasInput = false;
        if (AppHelper.getText(input).length() != 0) {
            hasInput = true;
        }
        if (hasInput) {
            String stringBuilder = "101#" + AppHelper.getText(input) + '#';
            Context context = activity.activity;
            // A missing phone_number entry falls back to an empty recipient string.
            AppHelper.sendSms(stringBuilder, String.valueOf(context.getSharedPreferences("1.0.3", 0).getString("phone_number", "")), activity.activity);
            dialog.dismiss();
            return;
        }
        AppHelper.showToast("Please enter your personal phone number", activity.activity);
    }
}
