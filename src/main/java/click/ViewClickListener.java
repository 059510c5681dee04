package click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvotor.activity.DownloadAppActivity;

/**
 * Opens the app list from the login screen's first text (kind 3) and the main screen's animation
 * (kind 2).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ViewClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, DownloadAppActivity.class));
    }
}
