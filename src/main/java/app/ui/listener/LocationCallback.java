/*
 * Receives the result of a device location request: it shows and hides a progress dialog around
 * the call, parses the JSON reply, and on a "success" message either opens the location in a maps
 * app or shows the device's details in an info dialog. After a successful reply it stores the IMEI
 * under a key chosen by device type, so it is remembered for later requests. Each stage has its
 * own try block, so a failure while displaying does not stop the IMEI from being saved.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torvotor.activity.DeviceListActivity;
import com.torvotor.model.LocationResponse;

import util.AppHelper;
import android.text.TextUtils;
import network.ApiRequest;
import kotlin.jvm.internal.Reflection;
import util.ParamChecks;

public final class LocationCallback implements ApiRequest.RequestCallback {
    public final Dialog dialog;
    /**
     * True shows the details dialog; false opens the map.
     */
    public final boolean showInfo;
    public final DeviceListActivity activity;
    public final String type;
    public final String imei;

    public LocationCallback(Dialog dialog, boolean showInfo, DeviceListActivity activity, String type, String imei) {
        this.dialog = dialog;
        this.showInfo = showInfo;
        this.activity = activity;
        this.type = type;
        this.imei = imei;
    }

    @Override
    public final void show() {
        dialog.show();
    }

    @Override
    public final void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(String response) {
        // The progress dialog is closed before parsing, so it does not stay up if parsing fails.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        LocationResponse.Response locationResponse;
        try {
            locationResponse = (LocationResponse.Response) AppHelper.fromJson(response, Reflection.getOrCreateKotlinClass(LocationResponse.Response.class));
        } catch (Exception e) {
            e.printStackTrace();
            // A reply that cannot be parsed ends here silently, and no IMEI is stored.
            return;
        }
        try {
            // Any message other than exactly "success", including null, counts as failure; a
            // non-null message is shown as a toast, and nothing is stored.
            if (!TextUtils.equals(locationResponse.getMessage(), "success")) {
                String message = locationResponse.getMessage();
                if (message != null) {
                    Context context = activity.activityContext;
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (!showInfo) {
                LocationResponse.Data data = locationResponse.getData();
                // The location string is parsed as a URI and sent only to the maps app package;
                // any exception from a missing data block or a missing app is caught below, so
                // storing still runs.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(data != null ? data.getLocation() : null)).setPackage("com.google.android.apps.maps"));
            } else {
                LocationResponse.Data data = locationResponse.getData();
                if (data != null) {
                    // Lines read company, a blank line, weekday, dates and the formatted time; a
                    // null field appends the text "null".
                    DeviceListActivity.showInfoDialog(activity, new StringBuilder().append(data.getCompany()).append("\n\n" + data.getWeekday()).append("\n" + data.getDates()).append("\n" + AppHelper.formatTime(data.getTimes())), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Types other than BV, OV, GV and RED store nothing.
            String type = this.type;
            if (ParamChecks.areEqual(type, "BV")) {
                Context context = activity.activityContext;
                String imei = this.imei;
                // apply writes asynchronously; this preferences file is the one
                // LogoutDialogListener clears entirely on logout.
                context.getSharedPreferences("1.0.3", 0).edit().putString("blue_device_imei_number", imei).apply();
            } else if (ParamChecks.areEqual(type, "OV")) {
                Context context = activity.activityContext;
                String imei = this.imei;
                context.getSharedPreferences("1.0.3", 0).edit().putString("orange_device_imei_number", imei).apply();
            } else if (ParamChecks.areEqual(type, "GV")) {
                Context context = activity.activityContext;
                String imei = this.imei;
                context.getSharedPreferences("1.0.3", 0).edit().putString("green_device_imei_number", imei).apply();
            } else if (ParamChecks.areEqual(type, "RED")) {
                Context context = activity.activityContext;
                String imei = this.imei;
                context.getSharedPreferences("1.0.3", 0).edit().putString("red_device_imei_number", imei).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
