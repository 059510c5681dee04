/*
 * Runs the screens against the API server named by the torvotor.api property and checks what they
 * show. Each test opens a screen through AppTest's helpers and uses waitFor until the asynchronous
 * answer has arrived. It then checks views, toasts, started intents or preferences. Some tests
 * point the property at an address where requests fail; apiBack puts back the value read when the
 * class loaded after every test.
 */
package com.torvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.toolbox.StringRequest;

import com.torvotor.activity.DeviceListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import api.ApiResponse;
import network.ApiRequest;

/** What the app fetches from the API (the stand-in here). */
public class ApiTest extends AppTest {
    /**
     * Read once when the class loads; BaseRequest swaps its API prefix for this value, so every
     * request in these tests goes where the property points.
     */
    private static final String API = System.getProperty("torvotor.api");
    /**
     * Saved as device IMEIs in preferences before a screen opens, or typed into a screen's IMEI
     * field.
     */
    private static final String BLUE = "866104023179743";
    private static final String GREEN = "866104023179750";

    @After
    public void apiBack() {
        System.setProperty("torvotor.api", API);
    }

    /**
     * Waits until the showing dialog has a tvHeader matching the header string, so another dialog
     * shown first does not end the wait; then returns that dialog.
     */
    static Dialog infoDialog(int header) throws InterruptedException {
        String title = RuntimeEnvironment.getApplication().getString(header);
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tvHeader) != null
                && text(dialog(), R.id.tvHeader).equals(title));
        return dialog();
    }

    @Test
    public void bannersFillThePagerThatAdvancesEveryThreeSeconds() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // Two banners are expected from the server; a gone progress bar shows that hide ran once
        // the answer came.
        waitFor(() -> main.bannerItems.size() == 2);
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getItemCount());
        // replaceAll keeps only the text after the last slash, so the host that serves the image
        // does not matter.
        assertEquals("banner-blue.png", main.bannerItems.get(0).getImage().replaceAll(".*/", ""));
        // 3100 ms is just past one three-second step, so two steps move the pager from page 0 to 1
        // and then back to 0.
        idle(3100);
        assertEquals(1, pager.getCurrentItem());
        idle(3100);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theSloganShowsWhenTheDeviceScreenOpens() throws Exception {
        open(DeviceListActivity.class, "GV");
        Dialog slogan = infoDialog(R.string.slogan);
        assertEquals("Your vehicle, always within reach", text(slogan, R.id.tvMessage));
        slogan.findViewById(R.id.tvContinueAcceptSuccess).performClick();
        assertTrue(!slogan.isShowing());
    }

    @Test
    public void onlineDateTimeShowsTheLastReportOrTheServersMessage() throws Exception {
        // commit writes synchronously, so the IMEIs are stored before the device screens open and
        // read them.
        prefs().edit().putString("blue_device_imei_number", BLUE).putString("red_device_imei_number", "123").commit();
        DeviceListActivity blue = DeviceScreenTest.device("BV");
        tapRow(blue.findViewById(R.id.rvLiveOption), 2);
        Dialog info = infoDialog(R.string.live_date_time);
        // The reported time shows in formatTime's 12-hour form.
        assertEquals("Torvotor Blue\n\nWednesday\n16-12-2026\n02:05 PM", text(info, R.id.tvMessage));

        DeviceListActivity red = DeviceScreenTest.device("RED");
        tapRow(red.findViewById(R.id.rvLiveOption), 0);
        // With IMEI 123 saved for red, the result expected is the server's message as a toast
        // rather than the info dialog.
        waitFor(() -> "No device is registered with IMEI 123".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlineLockWithANewImeiSendsTheCommandAndSavesIt() throws Exception {
        DeviceListActivity blue = DeviceScreenTest.device("BV");
        tapRow(blue.findViewById(R.id.rvLiveOption), 0);
        Dialog ask = dialog();
        // Sending with the IMEI field empty only shows a toast and keeps the dialog open for the
        // next try.
        ask.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter device IMEI number", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.etNumber)).setText(BLUE);
        ask.findViewById(R.id.btnSend).performClick();
        // The lock answer comes asynchronously, so the test waits for the saved IMEI; by then the
        // lock toast is the latest one.
        waitFor(() -> BLUE.equals(prefs().getString("blue_device_imei_number", "")));
        assertEquals("Engine locked", ShadowToast.getTextOfLatestToast());

        // The blue IMEI is now saved, so the unlock row is expected to send without asking for
        // one.
        tapRow(blue.findViewById(R.id.rvLiveOption), 1);
        waitFor(() -> "Engine unlocked".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLiveLocationCardOpensTheMapAtTheTrackersPlace() throws Exception {
        prefs().edit().putString("green_device_imei_number", GREEN).commit();
        DeviceListActivity green = DeviceScreenTest.device("GV");
        green.findViewById(R.id.cvLiveLocation).performClick();
        waitFor(() -> shadowOf(green).peekNextStartedActivity() != null);
        Intent map = next(green);
        assertEquals("https://maps.google.com/maps?q=22.356851,91.783182", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
    }

    @Test
    public void cancelAllCancelsTheRequestsQueuedUnderTheTag() {
        TorvoTorApplication app = TorvoTorApplication.holder.getInstance();
        // Only the cancellation is checked here, not what the request would fetch.
        StringRequest request = new StringRequest(API + "get_slogan", response -> {
        }, error -> {
        });
        app.addToRequestQueue(request, "tagged");
        app.cancelAll("tagged");
        assertTrue(request.isCanceled());
    }

    @Test
    public void aFailedRequestOffersRetryAndCancel() throws Exception {
        // Makes every request fail, so BaseRequest shows its AlertDialog with Retry and Cancel.
        System.setProperty("torvotor.api", "http://127.0.0.1:9/api/v1/");
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> dialog() instanceof androidx.appcompat.app.AlertDialog && dialog().isShowing());
        // Restored before Retry, so the repeated execute reaches the working server and the
        // banners load.
        System.setProperty("torvotor.api", API);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> main.bannerItems.size() == 2);

        System.setProperty("torvotor.api", "http://127.0.0.1:9/api/v1/");
        AtomicInteger cancelled = new AtomicInteger();
        // The URL starts with BaseRequest.API, so the property still sends it to the failing
        // address.
        new ApiRequest(main, "https://203.0.113.10/api/v1/get_slogan", new ApiResponse(), "test", new ApiRequest.RequestCallback() {
            public void show() {
            }

            public void hide() {
            }

            public void onSuccess(String response) {
            }

            public void onCancel() {
                cancelled.incrementAndGet();
            }
        }).execute();
        waitFor(() -> dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        // Cancel must reach the callback's onCancel exactly once, through the cancel kind that
        // ApiRequest gives the dialog.
        assertEquals(1, cancelled.get());
    }
}
