/*
 * Shows the login layout and attaches two click handlers: a DismissClickListener on the floating
 * card and a ViewClickListener on the first text view, both built with code 3 and this activity.
 * Views come from getViewCached, which caches each id after its first successful lookup.
 */
package com.torvotor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torvotor.R;

import base.BaseActivity;

import java.util.LinkedHashMap;

import click.DismissClickListener;
import click.ViewClickListener;

public final class LoginActivity extends BaseActivity {
    /**
     * Points to this same object and is set in the constructor.
     */
    public final LoginActivity activity;
    public LinkedHashMap viewCache;

    public LoginActivity() {super(); activity = this; viewCache = new LinkedHashMap<>(); }

    // Looks up a view by id, caching it for later calls.
    public final View getViewCached(int viewId) {
        LinkedHashMap cache = this.viewCache;
        View cached = (View)cache.get(viewId);
        View view = cached;
        // Only a non-null result is stored, so a missing id is looked up again on every call.
        if (cached == null) {
            view = this.findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        // Both lookups depend on the layout set just above; MainActivity uses codes 1 and 2 with
        // the same listener classes.
        CardView floatingCard = (CardView)this.getViewCached(R.id.floating);
        floatingCard.setOnClickListener((View.OnClickListener)(new DismissClickListener(3, this)));
        TextView firstText = (TextView)this.getViewCached(R.id.tvFirstText);
        firstText.setOnClickListener((View.OnClickListener)(new ViewClickListener(3, this)));
    }

    public static final int DEFAULT_CODE = 0;

}
