/*
 * Shows a list of app download entries in a RecyclerView and registers this activity as the
 * adapter's download listener. onCreate inflates the layout, finds the list through a cached
 * lookup, and attaches the adapter over the items list.
 */
package com.torvotor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.adapter.AppListAdapter;
import app.model.AppDownloadModel;

public final class DownloadAppActivity extends BaseActivity implements AppListAdapter.OnAppDownloadListener {
    public final ArrayList<AppDownloadModel> items = new ArrayList<>();
    public final AppListAdapter adapter = new AppListAdapter(items, this);
    public LinkedHashMap viewCache;

    public DownloadAppActivity() { super();  viewCache = new LinkedHashMap<>(); }

    @Override
    public final void onAppDownload(int pos) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_download_app);
        // Checks the cache first, then calls findViewById and stores only a non-null view. The
        // list then receives four default AppDownloadModel entries after the adapter is attached.
        View view = (View) viewCache.get(R.id.rvAppDownload);
        if (view == null) {
            view = findViewById(R.id.rvAppDownload);
            if (view != null) {
                viewCache.put(R.id.rvAppDownload, view);
            } else {
                view = null;
            }
        }
        ((RecyclerView)view).setAdapter((RecyclerView.Adapter)this.adapter); this.items.add(new AppDownloadModel()); this.items.add(new AppDownloadModel()); this.items.add(new AppDownloadModel()); this.items.add(new AppDownloadModel()); }

}
