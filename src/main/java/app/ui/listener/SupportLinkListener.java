/*
 * Handles taps on support links: kind 0 opens a video channel address through the activity's
 * openUrl with an empty second link, kind 1 acts as a back press, and any other kind starts a VIEW
 * intent for a chat link.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.torvotor.activity.DeviceListActivity;

public final class SupportLinkListener implements View.OnClickListener {
    public final int kind;
    public final DeviceListActivity activity;

    public SupportLinkListener(DeviceListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final DeviceListActivity activity = this.activity;
                activity.openUrl("https://www.youtube.com/channel/UCexamplechannel/featured"
                        , "");
                return;
            case 1:
                final ComponentActivity componentActivity = this.activity;
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                final Context context = this.activity;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
                    // If no app can handle the link, startActivity throws
                    // ActivityNotFoundException; it is caught and printed, so the tap just does
                    // nothing.
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }
}
