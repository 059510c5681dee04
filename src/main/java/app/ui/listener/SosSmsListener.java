/*
 * Builds an SMS by type, where 0 gives SOS,A,<number># and 1 gives CENTER,A,<number>#, and sends
 * it to the phone_number saved in preferences. Input must be at least 11 characters; shorter or
 * empty input shows a toast and keeps the dialog open.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.torvotor.activity.OfficialSMSActivity;

import util.AppHelper;

public final class SosSmsListener implements View.OnClickListener {
    public final EditText input;
    public final OfficialSMSActivity activity;
    public final int type;
    public final Dialog dialog;

    public SosSmsListener(EditText input, OfficialSMSActivity activity, int type, Dialog dialog) {
        this.input = input;
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean hasInput = false;
        if (AppHelper.getText(input).length() != 0) {
            hasInput = true;
        }
        if (hasInput) {
            // Counts characters, not digits, and sets no upper bound; for example, 01234567890
            // passes with length 11.
            if (AppHelper.getText(input).length() >= 11) {
                String prefix = "";
                switch (type) {
                    case 0:
                        prefix = "SOS,A,";
                        break;
                    case 1:
                        prefix = "CENTER,A,";
                        break;
                    default:
                        // An unknown type closes the dialog without sending.
                        dialog.dismiss();
                        return;

                }
                // For type 0 and input 01234567890, the message is SOS,A,01234567890#.
                String stringBuilder = prefix + AppHelper.getText(input) + '#';
                Context context = activity.activity;
                AppHelper.sendSms(stringBuilder, String.valueOf(context.getSharedPreferences("1.0.3", 0).getString("phone_number", "")), activity.activity);
                dialog.dismiss();
                return;
            }
            AppHelper.showToast("Please enter 11 digit personal phone number", activity.activity);
            return;
        }
        AppHelper.showToast("Please enter your personal phone number", activity.activity);
    }
}
