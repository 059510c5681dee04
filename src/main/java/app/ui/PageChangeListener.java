/*
 * Restarts the activity's banner timer, cancelling then starting it, whenever the pager selects a
 * page, so each swipe resets the banner timing from zero.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.torvotor.MainActivity;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public PageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageSelected(int i) {
        MainActivity mainActivity = activity;
        mainActivity.bannerTimer.cancel();
        mainActivity.bannerTimer.start();
    }

}
