package click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torvotor.MainActivity;
import com.torvotor.R;
import com.torvotor.activity.LoginActivity;

import util.AppHelper;

/**
 * kind decides the action and the type target is cast to: 1 opens MainActivity's drawer, 2
 * dismisses a Dialog, and any other value saves LoginActivity's SIM number and opens the main
 * screen.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            MainActivity activity = (MainActivity) target;
            ((DrawerLayout) activity.getViewCached(R.id.drawerLayout)).openDrawer(GravityCompat.START);
        } else if (kind == 2) {
            ((Dialog) target).dismiss();
        } else {
            LoginActivity activity = (LoginActivity) target;
            String number = AppHelper.getText((EditText) activity.getViewCached(R.id.etSimNumber));
            if (number.length() == 0) {
                AppHelper.showToast("Please enter your device SIM number", activity);
                return;
            }
            // The same file and key that SplashActivity and MainActivity read.
            activity.getSharedPreferences("1.0.3", Context.MODE_PRIVATE).edit().putString("phone_number", number).apply();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
