/*
 * Shows the fixed activity_about_us layout, whose back image closes the screen with finish().
 */
package com.torvotor.activity.drawer;

import android.os.Bundle;

import com.torvotor.R;

import base.BaseActivity;

/**
 * About the app and its maker.
 */
public final class AboutUsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about_us);
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
    }
}
