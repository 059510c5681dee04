/*
 * Acts on a dialog button press for the device list screen: kind 0 sends the user to the system
 * details page for this app, and any other kind logs out by clearing the shared preferences file
 * and returning to the login screen.
 */
package app.ui.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torvotor.activity.DeviceListActivity;
import com.torvotor.activity.LoginActivity;

public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DeviceListActivity activity;

    public LogoutDialogListener(DeviceListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                final DeviceListActivity activity = this.activity;
                dialogInterface.cancel();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", "com.torvotor", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            default: {
                final DeviceListActivity activity = this.activity;
                Context context = activity.activityContext;
                // Removes every value in this file, including the saved device IMEIs and the
                // phone_number entry read by the SMS listeners.
                context.getSharedPreferences("1.0.3", 0).edit().clear().apply();
                Context toastContext = activity.activityContext;
                Toast.makeText(toastContext, "Logout Successfully", Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                // A negative request code means no result is delivered back, so this acts as a
                // plain start.
                activity.startActivityForResult(loginIntent, -1, null);
                // Closes this activity and those beneath it that share its affinity, so pressing
                // back cannot return to the logged-out list.
                activity.finishAffinity();
            }
        }
    }
}
