/*
 * Covers the start of the app: the splash screen's choice between login and main, login saving the
 * SIM number, the main screen's device rows and drawer rows, and the animation view that opens the
 * app list. Some tests write phone_number partway through, so that the next step takes the other
 * branch.
 */
package com.torvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.activity.DeviceListActivity;
import com.torvotor.activity.DownloadAppActivity;
import com.torvotor.activity.LoginActivity;
import com.torvotor.activity.SplashActivity;
import com.torvotor.activity.drawer.AboutUsActivity;
import com.torvotor.activity.drawer.ContactUsActivity;
import com.torvotor.activity.drawer.DeviceManualActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Splash, login, main screen, drawer and the app list. */
public class LaunchTest extends AppTest {

    private static String splashTarget() {
        // A fresh splash is built on each call so that it reads the current preferences; after
        // 3000 ms of app time it has finished and started its next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 1.0.3", text(splash, R.id.tvVersion));
        idle(3000);
        assertTrue(splash.isFinishing());
        return next(splash).getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWithoutNumberAndMainWithOne() {
        // With no saved number the splash goes to login; once phone_number is set, the same check
        // goes to main.
        assertEquals(LoginActivity.class.getName(), splashTarget());
        prefs().edit().putString("phone_number", "01712345678").commit();
        assertEquals(MainActivity.class.getName(), splashTarget());
    }

    @Test
    public void loginSavesTheNumberAndOpensMainWithItMasked() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // Submitting with an empty field shows a toast and starts nothing.
        login.findViewById(R.id.floating).performClick();
        assertEquals("Please enter your device SIM number", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));

        ((EditText) login.findViewById(R.id.etSimNumber)).setText("01712345678");
        login.findViewById(R.id.floating).performClick();
        // A valid submit saves the number and starts main, which masks all but the last four
        // digits: seven asterisks then 5678.
        assertEquals("01712345678", prefs().getString("phone_number", ""));
        MainActivity main = (MainActivity) follow(login);
        assertEquals("Sim Number *******5678", text(main, R.id.tvSimNumber));
    }

    @Test
    public void aDeviceTapOpensTheDeviceScreenWithItsType() {
        MainActivity main = open(MainActivity.class, null);
        RecyclerView devices = main.findViewById(R.id.rvDeviceList);
        // The list holds two devices: row 0 passes BV and row 1 passes GV in the data extra to
        // DeviceListActivity.
        assertEquals(2, devices.getAdapter().getItemCount());
        tapRow(devices, 0);
        assertEquals("BV", next(main).getStringExtra("data"));
        tapRow(devices, 1);
        Intent intent = next(main);
        assertEquals(DeviceListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("GV", intent.getStringExtra("data"));
    }

    private static Intent drawerRow(MainActivity main, int row) {
        // The toolbar icon opens the drawer, and frames() advances its animation so that
        // isDrawerOpen holds before a row is tapped.
        main.findViewById(R.id.ivToolBar).performClick();
        frames(main);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(8388611));
        tapRow(main.findViewById(R.id.rvProfileContent), row);
        frames(main);
        // currentPage is checked after every row, and the helper returns whatever intent the row
        // started, or null when it started none.
        assertEquals(2255, main.currentPage);
        return next(main);
    }

    @Test
    public void eachDrawerRowLeadsWhereItSays() {
        MainActivity main = open(MainActivity.class, null);
        // Rows 0 to 2 start the three drawer screens, and rows 3 and 4 both open the same link.
        assertEquals(DeviceManualActivity.class.getName(), drawerRow(main, 0).getComponent().getClassName());
        assertEquals(ContactUsActivity.class.getName(), drawerRow(main, 1).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), drawerRow(main, 2).getComponent().getClassName());
        assertEquals("http://vendor.example/app_live/PDF/privacy_policy.html", drawerRow(main, 3).getDataString());
        assertEquals("http://vendor.example/app_live/PDF/privacy_policy.html", drawerRow(main, 4).getDataString());

        // Row 5 is logout: with a number saved it starts nothing and shows a dialog, whose
        // positive button clears the number and starts login.
        prefs().edit().putString("phone_number", "01712345678").commit();
        assertNull(drawerRow(main, 5));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", prefs().getString("phone_number", ""));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theAnimationOpensTheAppList() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // Tapping the animation view starts DownloadAppActivity, which lists four apps.
        main.findViewById(R.id.animate).performClick();
        DownloadAppActivity apps = (DownloadAppActivity) follow(main);
        assertEquals(4, ((RecyclerView) apps.findViewById(R.id.rvAppDownload)).getAdapter().getItemCount());
    }
}
