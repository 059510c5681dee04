/*
 * Handles menu taps for one of three actions picked by kind: 0 hands a page link to the activity,
 * 1 asks for confirmation before logging out, and any other value looks up the stored IMEI for the
 * screen's device type and requests its location. When no IMEI is stored for that type, the
 * activity's phone number dialog is shown instead of requesting.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torvotor.R;
import com.torvotor.activity.DeviceListActivity;

import app.ui.NoOpClickListener;

import util.ParamChecks;
import util.AppHelper;

public final class ActionMenuListener implements View.OnClickListener {
    /**
     * Branch selector; every value other than 0 and 1 takes the location path.
     */
    public final int kind;
    public final DeviceListActivity activity;

    public ActionMenuListener(DeviceListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                DeviceListActivity activity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String message = activity.getString(R.string.Are_you_want_to_exit);
                builder.setMessage(message);
                // Not cancellable, so a back press or an outside tap cannot dismiss it; the user
                // must choose yes or no.
                builder.setCancelable(false);
                String yesText = activity.getString(R.string.yes);
                // Kind 1 sends LogoutDialogListener to its default branch, which clears the stored
                // preferences and opens the login screen.
                DialogInterface.OnClickListener yesListener = new LogoutDialogListener(activity, 1);
                builder.setPositiveButton(yesText, yesListener);
                String noText = activity.getString(R.string.no);
                DialogInterface.OnClickListener noListener = new NoOpClickListener(1);
                builder.setNegativeButton(noText, noListener);
                builder.create().show();
                return;
            }
            final DeviceListActivity activity = this.activity;
            AppHelper.checkInternetConnection(activity.activityContext);
            // The device type arrives as the "data" extra of the launching intent; only BV, OV, GV
            // or RED get past the chain below.
            String deviceType = activity.getIntent().getStringExtra("data");
            String imei;
            if (ParamChecks.areEqual(deviceType, "BV")) {
                if (AppHelper.isBlueImeiMissing(activity.activityContext)) {
                    // Returns without requesting anything; each of the four types makes this same
                    // dialog call when its stored IMEI is empty.
                    activity.showPhoneNumberDialog(false, deviceType, false, -1);
                    return;
                }
                imei = AppHelper.getBlueImei(activity.activityContext);
            } else if (ParamChecks.areEqual(deviceType, "OV")) {
                boolean isEmpty = AppHelper.getOrangeImei(activity.activityContext).length() == 0;
                if (isEmpty) {
                    activity.showPhoneNumberDialog(false, deviceType, false, -1);
                    return;
                }
                imei = AppHelper.getOrangeImei(activity.activityContext);
            } else if (ParamChecks.areEqual(deviceType, "GV")) {
                boolean isEmpty = AppHelper.getGreenImei(activity.activityContext).length() == 0;
                if (isEmpty) {
                    activity.showPhoneNumberDialog(false, deviceType, false, -1);
                    return;
                }
                imei = AppHelper.getGreenImei(activity.activityContext);
            } else if (ParamChecks.areEqual(deviceType, "RED")) {
                boolean isEmpty = AppHelper.getRedImei(activity.activityContext).length() == 0;
                if (isEmpty) {
                    activity.showPhoneNumberDialog(false, deviceType, false, -1);
                    return;
                }
                imei = AppHelper.getRedImei(activity.activityContext);
            } else {
                // An unknown or absent type does nothing.
                return;
            }
            // Reached only with a non-empty IMEI for a known type.
            activity.requestLocation(imei, deviceType, false);
        } else {
            DeviceListActivity activity = this.activity;
            // Passes an app-scheme link first and a web link second; how they are tried is left to
            // openUrl.
            activity.openUrl("fb://page/1000000000000000", "https://www.facebook.com/example" +
                    ".page");
        }
    }
}
