/*
 * Acts on the drawer's close event alone and ignores slide, open and state changes. The pending
 * choice is read from the activity's currentPage field. Values 0 to 2 start in-app screens, 3 and
 * 4 open the privacy page in a browser, and 5 asks before logging out.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torvotor.MainActivity;
import com.torvotor.R;
import com.torvotor.activity.drawer.AboutUsActivity;
import com.torvotor.activity.drawer.ContactUsActivity;
import com.torvotor.activity.drawer.DeviceManualActivity;

/**
 * Opens the screen the user chose once the drawer has closed, and then clears the choice.
 */
public final class NavigationDrawerListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;

    public NavigationDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View view) {
    }

    @Override
    public void onDrawerClosed(View view) {
        // Any value outside 0 to 5 runs no branch and only resets the field below.
        MainActivity mainActivity = this.activity;
        int i = mainActivity.currentPage;
        if (i == 0) {
            Intent intent = new Intent(mainActivity, DeviceManualActivity.class);
            // Request code -1 asks for no result, so this works like a plain activity start.
            mainActivity.startActivityForResult(intent, -1, null);
        } else if (i == 1) {
            Intent intent = new Intent(mainActivity, ContactUsActivity.class);
            mainActivity.startActivityForResult(intent, -1, null);
        } else if (i == 2) {
            Intent intent = new Intent(mainActivity, AboutUsActivity.class);
            mainActivity.startActivityForResult(intent, -1, null);
        } else if (i == 3) {
            // When no installed app can handle the view intent, startActivity throws; the error is
            // caught and logged, and the drawer keeps working.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://vendor.example/app_live/PDF/privacy_policy.html"));
                mainActivity.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 4) {
            // Choice 4 opens the same privacy page as choice 3.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://vendor.example/app_live/PDF/privacy_policy.html"));
                mainActivity.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 5) {
            // The dialog cannot be dismissed by Back or an outside tap, so the user must pick a
            // button. Yes uses handler kind 0, which clears preferences and returns to login. No
            // uses a listener that does nothing, so the button only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setMessage(mainActivity.getString(R.string.Are_you_want_to_exit));
            builder.setCancelable(false);
            builder.setPositiveButton(mainActivity.getString(R.string.yes), new DialogClickHandler(0, mainActivity));
            builder.setNegativeButton(mainActivity.getString(R.string.no), new NoOpClickListener(0));
            builder.create().show();
        }
        // 2255 matches no drawer item, so nothing is pending after this.
        mainActivity.currentPage = 2255;
    }

}
