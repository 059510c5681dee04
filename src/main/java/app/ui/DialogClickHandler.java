/*
 * Runs the action for a dialog button: logging out, opening the system app-details settings
 * screen, or cancelling a pending request. The constructor fixes which action runs and the object
 * it acts on, and each click performs exactly one branch.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torvotor.MainActivity;
import com.torvotor.activity.LoginActivity;
import com.torvotor.activity.MoreSmsActivity;
import com.torvotor.activity.OfficialSMSActivity;

import network.ApiRequest;
import network.BaseRequest;
import network.JsonRequest;

/**
 * kind decides both the action and the type target is cast to. 0 is MainActivity, 1
 * MoreSmsActivity, 2 OfficialSMSActivity, 3 BaseRequest, 4 JsonRequest, and any other
 * value ApiRequest. A mismatched pair throws ClassCastException.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        if (i == 0) {
            MainActivity activity = (MainActivity) target;
            // Clears every key in this preferences file, so the next session starts with no saved
            // login data; apply writes in the background.
            activity.activity.getSharedPreferences("1.0.3", Context.MODE_PRIVATE).edit().clear().apply();
            Toast.makeText(activity.activity, "Logout Successfully", Toast.LENGTH_SHORT).show();
            // A negative request code means no result comes back, so this works like a plain
            // activity start.
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), -1, null);
            // Closes this activity and the ones below it in the task that share its affinity, so
            // Back cannot return to the logged-out screens.
            activity.finishAffinity();
        } else if (i == 1) {
            MoreSmsActivity activity = (MoreSmsActivity) target;
            // The dialog is cancelled before the settings screen opens, and the activity then
            // finishes, so the user does not come back to it from settings.
            dialog.cancel();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", "com.torvotor", null));
            // The new-task flag lets the settings screen run in its own task, apart from this
            // app's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else if (i == 2) {
            OfficialSMSActivity activity = (OfficialSMSActivity) target;
            dialog.cancel();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", "com.torvotor", null));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else if (i == 3) {
            BaseRequest request = (BaseRequest) target;
            // The request's callback is told about the cancel before the dialog goes away, so its
            // owner can react while the dialog is still showing.
            request.callback.onCancel();
            dialog.dismiss();
        } else if (i == 4) {
            JsonRequest request = (JsonRequest) target;
            request.callback.onCancel();
            dialog.dismiss();
        } else {
            ApiRequest request = (ApiRequest) target;
            request.callback.onCancel();
            dialog.dismiss();
        }
    }

}
