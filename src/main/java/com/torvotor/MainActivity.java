/*
 * Runs the home screen: a banner pager, a device list and a side drawer of profile entries, each
 * backed by its own list and an adapter built with this activity. onCreate attaches the three
 * adapters, fills the device and drawer lists, sends the slider-image request, and wires the
 * toolbar, animation and drawer listeners. Views are fetched through getViewCached, so repeated
 * lookups hit one map. onResume refreshes the masked SIM number from shared preferences each time
 * the screen comes back. A device tap opens DeviceListActivity with a code string chosen by the
 * device id.
 */
package com.torvotor;

import util.AppHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import api.ApiResponse;

import com.airbnb.lottie.LottieAnimationView;
import com.torvotor.activity.DeviceListActivity;
import com.torvotor.model.BannerModel;

import app.adapter.BannerAdapter;
import app.adapter.DeviceListAdapter;
import adapter.DrawerAdapter;
import app.model.DeviceModel;
import app.model.DrawerModel;
import app.ui.ItemListCallback;
import app.ui.NavigationDrawerListener;
import app.ui.PageChangeListener;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import network.ApiRequest;

import click.DismissClickListener;
import click.ViewClickListener;

/**
 * Serves as the listener for both the drawer menu adapter and the device adapter, which receive
 * this in their field initializers.
 */
public final class MainActivity extends BaseActivity implements DrawerAdapter.OnMenuItemListener, DeviceListAdapter.OnDeviceOptionListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Maps Integer view ids to views already found; getViewCached is the only code that fills it.
     */
    public LinkedHashMap viewCache;
    /**
     * Lets anonymous classes and helpers reach this activity as a MainActivity or Context without
     * an outer-this expression.
     */
    public final MainActivity activity = this;
    /**
     * Holds the id of the last drawer item chosen in onMenuItemSelected; the starting value stays
     * until the first selection.
     */
    public int currentPage = 2255;
    public final ArrayList<DrawerModel> profileItems = new ArrayList<>();
    /**
     * The adapter holds the same list object, so items added to profileItems appear once
     * notifyDataSetChanged is called.
     */
    public final DrawerAdapter profileAdapter = new DrawerAdapter(profileItems, this);
    public final ArrayList<DeviceModel> deviceItems = new ArrayList<>();
    public final DeviceListAdapter deviceAdapter = new DeviceListAdapter(deviceItems, this);
    public final ArrayList<BannerModel.BannerResponseItem> bannerItems = new ArrayList<>();
    public final BannerAdapter bannerAdapter = new BannerAdapter(bannerItems);

    // Moves the banner pager to the next page, wrapping back to the first one after the last.
    public final CountDownTimer bannerTimer = new CountDownTimer(3000L, 3000L) {
        // Fires once, 3000 ms after the timer is started; the single tick interval equals the
        // total, and the empty onTick ignores it.
        @Override
        public final void onFinish() {
            try {
                ViewPager2 pager = (ViewPager2) MainActivity.this.getViewCached(R.id.viewPager);
                Integer currentItem = pager != null ? pager.getCurrentItem() : null;
                // Example with three banners: index 0 goes to 1 and 1 goes to 2, while index 2
                // equals size minus 1, so the else branch resets to page 0.
                if (currentItem.intValue() < MainActivity.this.bannerItems.size() - 1) {
                    ViewPager2 targetPager = (ViewPager2) MainActivity.this.getViewCached(R.id.viewPager);
                    if (targetPager != null) {
                        ViewPager2 sourcePager = (ViewPager2) MainActivity.this.getViewCached(R.id.viewPager);
                        Integer item = sourcePager != null ? sourcePager.getCurrentItem() : null;
                        // Reads the current item again and moves one page forward.
                        targetPager.setCurrentItem(item.intValue() + 1);
                    }
                } else {
                    ViewPager2 targetPager = (ViewPager2) MainActivity.this.getViewCached(R.id.viewPager);
                    if (targetPager != null) {
                        targetPager.setCurrentItem(0);
                    }
                }
            } catch (Exception e) {
                // Any exception during the page change is printed and swallowed, so a failed
                // advance leaves the pager on its current page.
                e.printStackTrace();
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {}
    };

    public MainActivity() { super(); viewCache = new LinkedHashMap<>(); }

    // Looks up a view by id, caching it for later calls.
    public final View getViewCached(int viewId) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(viewId);
        // On a cache miss findViewById runs; only non-null results are stored, so an id not yet in
        // the layout is looked up again on the next call.
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onDeviceClick(int pos) {
        // Resets app state through AppHelper before any navigation happens.
        AppHelper.resetState(activity);
        // Each id check runs on its own. A matching id puts a code string in the "data" extra for
        // DeviceListActivity, here "BV", and an id outside 1 to 4 starts nothing.
        if ((this.deviceItems.get(pos)).id == 1) {
            Bundle extras = new Bundle();
            extras.putString("data", "BV");
            Intent intent = new Intent(this, DeviceListActivity.class);
            intent.putExtras(extras);
            // A negative request code makes this act like startActivity, so no result is delivered
            // back to this activity.
            this.startActivityForResult(intent, -1, null);
        }

        if ((this.deviceItems.get(pos)).id == 2) {
            Bundle extras = new Bundle();
            extras.putString("data", "OV");
            Intent intent = new Intent(this, DeviceListActivity.class);
            intent.putExtras(extras);
            this.startActivityForResult(intent, -1, null);
        }

        if ((this.deviceItems.get(pos)).id == 3) {
            Bundle extras = new Bundle();
            extras.putString("data", "GV");
            Intent intent = new Intent(this, DeviceListActivity.class);
            intent.putExtras(extras);
            this.startActivityForResult(intent, -1, null);
        }

        if ((this.deviceItems.get(pos)).id == 4) {
            Bundle extras = new Bundle();
            extras.putString("data", "RED");
            Intent intent = new Intent(this, DeviceListActivity.class);
            intent.putExtras(extras);
            this.startActivityForResult(intent, -1, null);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        // setContentView must run before these lookups, because getViewCached searches the
        // inflated layout.
        View view = this.getViewCached(R.id.viewPager);
        ViewPager2 viewPager2 = (ViewPager2) view;
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setAdapter((RecyclerView.Adapter) this.bannerAdapter);
        // The page-change callback receives this activity.
        PageChangeListener pageListener = new PageChangeListener(this);
        viewPager2.registerOnPageChangeCallback(pageListener);
        ((RecyclerView)this.getViewCached(R.id.rvProfileContent)).setAdapter((RecyclerView.Adapter)this.profileAdapter);
        ((RecyclerView)this.getViewCached(R.id.rvDeviceList)).setAdapter((RecyclerView.Adapter)this.deviceAdapter);
        // Devices are added after the adapter is attached. notifyDataSetChanged() is called once,
        // after all the adds.
        this.deviceItems.add(new DeviceModel(1, R.drawable.logo01, R.drawable.logo01, "Zentor\nBlue Chocolate Version"));
        // The first constructor argument is the id that onDeviceClick compares against.
        this.deviceItems.add(new DeviceModel(3, R.drawable.logo03, R.drawable.logo03, "Zentor\nGreen Chocolate Version"));
        this.deviceAdapter.notifyDataSetChanged();
            ApiResponse response = new ApiResponse();
            ItemListCallback callback = new ItemListCallback(MainActivity.this.activity);
            // Sends the slider-image request with the activity, an ApiResponse, the observer name
            // "bannerImageResponseObserver" and an ItemListCallback; this method adds nothing to
            // bannerItems itself.
            ApiRequest request = new ApiRequest(MainActivity.this.activity, "https://203.0.113.10/api/v1/get_slider_images", response, "bannerImageResponseObserver", callback);
            request.execute();

            ((ImageView)this.getViewCached(R.id.ivToolBar)).setOnClickListener((View.OnClickListener)(new DismissClickListener(1, this)));
            ((LottieAnimationView)this.getViewCached(R.id.animate)).setOnClickListener((View.OnClickListener)(new ViewClickListener(2, this)));
            // Drawer open and close events go to a NavigationDrawerListener that holds this
            // activity.
            DrawerLayout drawerLayout = (DrawerLayout)this.getViewCached(R.id.drawerLayout);
            DrawerLayout.DrawerListener drawerListener = (DrawerLayout.DrawerListener)(new NavigationDrawerListener(this));
            drawerLayout.addDrawerListener(drawerListener);
            ArrayList<DrawerModel> items = this.profileItems;
            String title = this.getString(R.string.user_manual);
            // Drawer entries get ids 5 through 10 in display order, from the user manual down to
            // logout.
            items.add(new DrawerModel(5, R.drawable.user_manual, title));
            items = this.profileItems;
            title = this.getString(R.string.contact_us);
            items.add(new DrawerModel(6, R.drawable.contact_us, title));
            items = this.profileItems;
            title = this.getString(R.string.about_us);
            items.add(new DrawerModel(7, R.drawable.about_us, title));
            items = this.profileItems;
            title = this.getString(R.string.privacy_policy);
            items.add(new DrawerModel(8, R.drawable.privacy_policy, title));
            items = this.profileItems;
            title = this.getString(R.string.term_condition);
            items.add(new DrawerModel(9, R.drawable.terms_conditions, title));
            items = this.profileItems;
            title = this.getString(R.string.logout);
            items.add(new DrawerModel(10, R.drawable.logout, title));
            // A single notifyDataSetChanged after all six adds refreshes the drawer list in one
            // pass.
            this.profileAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onResume() {
        super.onResume();
        TextView textView = (TextView)this.getViewCached(R.id.tvSimNumber);
        StringBuilder builder = (new StringBuilder()).append("Sim Number ");
        Context context = this.activity;
        // Reads the stored phone number, or an empty string when none is saved, from the same
        // preferences file that SplashActivity checks.
        String number = String.valueOf(context.getSharedPreferences("1.0.3", 0).getString("phone_number", ""));
        // Masks every character except the last four.
        Pattern pattern = Pattern.compile("\\w(?=\\w{4})");
        // Each word character followed by at least four more is replaced, so "9876543210" becomes
        // "******3210"; a number of four or fewer characters is shown unchanged.
        number = pattern.matcher(number).replaceAll("*");
        // This runs on every resume, so a number saved on another screen shows up when the user
        // returns here.
        textView.setText(builder.append(number).toString());
    }

    @Override
    public final void onMenuItemSelected(int menuItemId) {
        // Stores the chosen id first, then closes the drawer only if it is open at the start edge.
        this.currentPage = menuItemId;
        boolean isOpen = ((DrawerLayout)this.getViewCached(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START);
        if (isOpen) {
            DrawerLayout drawerLayout = (DrawerLayout)this.getViewCached(R.id.drawerLayout);
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

}
