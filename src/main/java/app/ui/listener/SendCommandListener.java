/*
 * Handles the confirm button of an IMEI entry dialog. With text entered, it either posts an on or
 * off command for that IMEI or requests the device location, then closes the dialog. With an empty
 * field, it only shows a toast and leaves the dialog open.
 */
package app.ui.listener;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.torvotor.activity.DeviceListActivity;

import util.AppHelper;

public final class SendCommandListener implements View.OnClickListener {
    public final EditText input;
    public final DeviceListActivity activity;
    /**
     * True selects the command path, which uses mode; false selects the location path, which uses
     * showInfo.
     */
    public final boolean isOn;
    public final int mode;
    public final String type;
    public final boolean showInfo;
    public final Dialog dialog;

    public SendCommandListener(EditText input, DeviceListActivity activity, boolean isOn, int mode, String type, boolean showInfo, Dialog dialog) {
        this.input = input;
        this.activity = activity;
        this.isOn = isOn;
        this.mode = mode;
        this.type = type;
        this.showInfo = showInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean hasInput = false;
        if (AppHelper.getText(input).length() != 0) {
            hasInput = true;
        }
        if (hasInput) {
            if (isOn) {
                String imeiNo = null;
                switch (mode) {
                    case 0:
                        // The IMEI is URI-encoded for the path; for example, input 123 with mode 0
                        // gives send_command/123/off, while the raw text is passed along as the
                        // third argument.
                        imeiNo = AppHelper.getText(input);
                        imeiNo = new StringBuffer()
                                .append("send_command/" + Uri.encode(imeiNo) + "/off")
                                .toString();
                        activity.postCommand(imeiNo, type, AppHelper.getText(input));
                        break;
                    case 1:
                        imeiNo = AppHelper.getText(input);
                        imeiNo = new StringBuffer()
                                .append("send_command/" + Uri.encode(imeiNo) + "/on")
                                .toString();
                        activity.postCommand(imeiNo, type, AppHelper.getText(input));
                        break;
                    default:
                        // Other modes send nothing, yet the dialog is still dismissed below.
                        break;
                }
            } else {
                // showInfo is passed on with the request.
                activity.requestLocation(AppHelper.getText(input), type, showInfo);
            }
            dialog.dismiss();
            return;
        }
        AppHelper.showToast("Please enter device IMEI number", activity.activityContext);
    }

}
