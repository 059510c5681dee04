/*
 * Links one request's lifecycle to the main activity's banner list. show and hide toggle the
 * progress bar. A success hides the bar, parses the JSON body into banner items, and appends them
 * to the activity's list before refreshing its adapter.
 */
package app.ui;

import util.AppHelper;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;

import com.torvotor.MainActivity;
import com.torvotor.R;

import app.model.BannerItemList;
import network.ApiRequest;
import kotlin.jvm.internal.Reflection;

public final class ItemListCallback implements ApiRequest.RequestCallback {
    public final MainActivity activity;

    public ItemListCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void show() {
        ProgressBar progressBar = (ProgressBar) this.activity.getViewCached(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        ProgressBar progressBar = (ProgressBar) this.activity.getViewCached(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A cancel does nothing here, so the progress bar keeps whatever visibility it had.
     */
    @Override
    public void onCancel() {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSuccess(String str) {
        ProgressBar progressBar = (ProgressBar) this.activity.getViewCached(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        try {
            // A parse failure is caught below and only logged, which leaves the banner list and
            // adapter unchanged.
            BannerItemList bannerItemList = (BannerItemList) AppHelper.fromJson(str, Reflection.getOrCreateKotlinClass(BannerItemList.class));
            // Items are appended, not replaced, so each successful response adds to the entries
            // already loaded.
            this.activity.bannerItems.addAll(bannerItemList);
            this.activity.bannerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
