/*
 * Shows a splash layout with a fixed version label, then after three seconds opens the login
 * screen or the main screen depending on whether a phone number is stored. The check reads the
 * "phone_number" key from the same shared preferences file that MainActivity reads for its SIM
 * label. After starting the next screen it calls finishAffinity, so the splash and any activities
 * below it in the task are finished and Back does not return here.
 */
package com.torvotor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.torvotor.MainActivity;
import com.torvotor.R;

import base.BaseActivity;

import java.util.LinkedHashMap;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {
    public LinkedHashMap viewCache;

    public SplashActivity() { super(); viewCache = new LinkedHashMap<>(); }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        // Inline lookup that caches the version TextView under its id when it is found.
        View view = (View) viewCache.get(R.id.tvVersion);
        if (view == null) {
            view = findViewById(R.id.tvVersion);
            if (view != null) {
                viewCache.put(R.id.tvVersion, view);
            } else {
                view = null;
            }
        }
        TextView versionText = (TextView) view;
        versionText.setText((CharSequence) "Version 1.0.3");

        // Opens the login screen when no phone number is stored, otherwise the main screen.
        (new CountDownTimer(3000L, 1000L) {
            // The one-second ticks are ignored; only the end of the three seconds matters.
            @Override
            public final void onTick(long millisUntilFinished) {
            }

            @Override
            public final void onFinish() {
                Context context = SplashActivity.this;
                Activity activity;
                Intent intent;
                // A missing key gives the "" default with length 0, so a first launch goes to
                // LoginActivity; any saved number, such as "9876543210", leads to MainActivity.
                if (String.valueOf(context.getSharedPreferences("1.0.3", 0).getString("phone_number", "")).length() == 0) {
                    activity = SplashActivity.this;
                    intent = new Intent(activity, LoginActivity.class);
                } else {
                    activity = SplashActivity.this;
                    intent = new Intent(activity, MainActivity.class);
                }

                // Request code -1 means no result is delivered back, which fits because the splash
                // is finished right after.
                activity.startActivityForResult(intent, -1, null);
                SplashActivity.this.finishAffinity();
            }
        }).start();
    }
}
