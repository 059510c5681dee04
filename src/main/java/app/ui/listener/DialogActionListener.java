/*
 * Dispatches a dialog button press by kind, casting target to the type that kind expects: kinds 0
 * to 2 close one of three activities, kind 3 opens the system app details settings, and kinds 4, 5
 * and any other value retry a pending network request. A target of the wrong type for its kind
 * fails with a ClassCastException at the cast.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torvotor.activity.DeviceListActivity;
import com.torvotor.activity.MoreSmsActivity;
import com.torvotor.activity.OfficialSMSActivity;
import com.torvotor.activity.SettingActivity;

import network.ApiRequest;
import network.BaseRequest;
import network.JsonRequest;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                final DeviceListActivity activity = (DeviceListActivity) target;
                dialog.cancel();
                Intent intent = activity.getIntent();
                // Result code 0 equals Activity.RESULT_CANCELED, so the caller sees a cancelled
                // result carrying the original launching intent.
                activity.setResult(0, intent);
                activity.finish();
                return;
            }
            case 1: {
                final MoreSmsActivity activity = (MoreSmsActivity) target;
                dialog.cancel();
                Intent intent = activity.getIntent();
                activity.setResult(0, intent);
                activity.finish();
                return;
            }
            case 2: {
                final OfficialSMSActivity activity = (OfficialSMSActivity) target;
                dialog.cancel();
                Intent intent = activity.getIntent();
                activity.setResult(0, intent);
                activity.finish();
                return;
            }
            case 3: {
                final SettingActivity activity = (SettingActivity) target;
                dialog.cancel();
                // The package URI makes the settings screen open this app's details page; NEW_TASK
                // lets it start apart from this activity, which then finishes.
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", "com.torvotor", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 4: {
                final BaseRequest request = (BaseRequest) target;
                // Kinds 4, 5 and the default differ only in the class cast, each calling retry and
                // then dismissing rather than cancelling the dialog.
                request.retry();
                dialog.dismiss();
                return;
            }
            case 5: {
                final JsonRequest jsonRequest = (JsonRequest) target;
                jsonRequest.retry();
                dialog.dismiss();
                return;
            }
            // Also catches every kind above 5 and any negative kind, so target must then be an
            // ApiRequest.
            default: {
                final ApiRequest apiRequest = (ApiRequest) target;
                apiRequest.retry();
                dialog.dismiss();
            }
        }
    }
}
