/*
 * Receives the JSON reply to a slogan request, shows and hides a progress dialog around the call,
 * and displays the slogan text in an info dialog when one is present.
 */
package app.ui.listener;

import android.app.Dialog;

import com.torvotor.activity.DeviceListActivity;
import com.torvotor.model.SloganResponse;

import org.json.JSONObject;

import util.AppHelper;
import network.JsonRequest;
import kotlin.jvm.internal.Reflection;

public final class SloganCallback implements JsonRequest.JsonCallback {
    public final Dialog dialog;
    public final DeviceListActivity activity;

    public SloganCallback(Dialog dialog, DeviceListActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void show() {
        this.dialog.show();
    }

    @Override
    public final void hide() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // Closed first, so the progress dialog goes away even if parsing fails.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            String json = response.toString();
            // The JSONObject is turned back into text so the shared JSON helper can map it onto
            // the response model.
            SloganResponse.Response sloganResponse = (SloganResponse.Response) AppHelper.fromJson(json, Reflection.getOrCreateKotlinClass(SloganResponse.Response.class));
            String sologun = sloganResponse.getSologun();
            // A null or empty slogan shows nothing; parse errors are printed and ignored.
            if (!(sologun == null || sologun.length() == 0)) {
                DeviceListActivity.showInfoDialog(activity, new StringBuilder().append(sloganResponse.getSologun()), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
