/*
 * Loads the manual's demo videos and opens one when it is tapped. onCreate attaches the adapter to
 * the empty items list and starts an ApiRequest with this screen as its callback. The request's
 * show and hide calls toggle the progress bar around it. onSuccess parses the body with Gson into
 * a VideoList, appends it to items and refreshes the adapter. A tap then views that video's string
 * as a URI.
 */
package com.torvotor.activity.drawer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.R;
import com.torvotor.model.VideoModelResponse;

import java.util.ArrayList;

import api.ApiResponse;
import app.adapter.DemoVideoAdapter;
import app.model.VideoList;
import base.BaseActivity;
import kotlin.jvm.internal.Reflection;
import network.ApiRequest;
import util.AppHelper;

/**
 * The user manual: demo videos from the API; a tap opens the video.
 */
public final class DeviceManualActivity extends BaseActivity implements DemoVideoAdapter.OnDemoVideoListener, ApiRequest.RequestCallback {
    public final ArrayList<VideoModelResponse.Video> items = new ArrayList<>();
    public final DemoVideoAdapter adapter = new DemoVideoAdapter(items, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_device_manual);
        ((RecyclerView) findViewById(R.id.rvDemoVideo)).setAdapter(adapter);
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
        // The tag names the request in the application's queue; if the request fails,
        // BaseRequest's dialog can send the same GET again through retry.
        new ApiRequest(this, "https://203.0.113.10/api/v1/get_demo_videos", new ApiResponse(), "demoVideoResponseObserver", this).execute();
    }

    @Override
    public final void onVideoClick(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).getVideo())));
    }

    @Override
    public final void show() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public final void hide() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(String response) {
        items.addAll((VideoList) AppHelper.fromJson(response, Reflection.getOrCreateKotlinClass(VideoList.class)));
        // Without this refresh, the rows added from the answer would not show.
        adapter.notifyDataSetChanged();
    }
}
