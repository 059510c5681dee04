/*
 * Exercises the device screen, the more-commands and official-commands screens and the settings
 * screen, checking that each action opens an SMS draft with the expected body and address, or asks
 * for input first. Every test starts with a saved number and SEND_SMS granted, and device()
 * dismisses the slogan dialog before any tap. Drafts are read back as started intents through
 * next(), so a null next() proves that nothing was launched.
 */
package com.torvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.activity.DeviceListActivity;
import com.torvotor.activity.LoginActivity;
import com.torvotor.activity.MoreSmsActivity;
import com.torvotor.activity.OfficialSMSActivity;
import com.torvotor.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sms.SmsListFragment;

/** The device screen's SMS options, the SMS screens and the settings. */
public class DeviceScreenTest extends AppTest {

    @Before
    public void signedIn() {
        // The saved phone_number is the address that every draft must carry, and assertDraft
        // checks it.
        prefs().edit().putString("phone_number", "01712345678").commit();
        // With SEND_SMS granted, option taps go straight to a draft; the denied-permission test
        // revokes it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    }

    /** Opens the device screen for type and closes the slogan it shows on open. */
    static DeviceListActivity device(String type) throws InterruptedException {
        DeviceListActivity device = open(DeviceListActivity.class, type);
        // The slogan dialog is polled for rather than read at once, since it may appear only after
        // later looper work.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tvContinueAcceptSuccess) != null);
        dialog().findViewById(R.id.tvContinueAcceptSuccess).performClick();
        return device;
    }

    /**
     * A draft is identified by the SMS MIME type, the signed-in number as its address and the
     * exact body text.
     */
    static void assertDraft(Intent sms, String body) {
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("01712345678", sms.getStringExtra("address"));
        assertEquals(body, sms.getStringExtra("sms_body"));
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void optionsDraftTheirTypesCommandsAndSettingOpensWithTheType() throws Exception {
        // For type OV, rows 0 and 2 draft that type's commands, while row 3 instead opens
        // SettingActivity and passes the type on in the data extra.
        DeviceListActivity device = device("OV");
        RecyclerView options = device.findViewById(R.id.rvOption);
        tapRow(options, 0);
        assertDraft(next(device), "Dy123456");
        tapRow(options, 2);
        assertDraft(next(device), "SL URL#");
        tapRow(options, 3);
        Intent setting = next(device);
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("OV", setting.getStringExtra("data"));
    }

    @Test
    public void aPermanentlyDeniedSmsPermissionOnlyPointsToTheSettingsOnce() throws Exception {
        // Once SEND_SMS is denied, the option tap starts a permission-request screen instead of a
        // draft, and follow() then opens that screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.SEND_SMS);
        DeviceListActivity device = device("OV");
        tapRow(device.findViewById(R.id.rvOption), 0);
        Activity dexter = follow(device);
        // The dialogs shown so far are counted so that the assertion below can prove exactly one
        // more appears after the denial.
        int shown = ShadowDialog.getShownDialogs().size();
        // Delivers a denial result straight to the permission screen, as if the user had refused.
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("Need permissions", shadowOf((android.app.AlertDialog) dialog()).getTitle());
        // Only one intent with the permission-request action is queued on the device screen; the
        // null that follows shows no further screen was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(device).getAction());
        assertNull(next(device));
    }

    @Test
    public void linksBackAndLogout() throws Exception {
        DeviceListActivity device = device("BV");
        // Each link card starts a view intent whose data string is its link, and next() returns
        // those intents in the order tapped.
        device.findViewById(R.id.cvYoutube).performClick();
        assertEquals("https://www.youtube.com/channel/UCexamplechannel/featured", next(device).getDataString());
        device.findViewById(R.id.cvWhatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+10000000000", next(device).getDataString());
        device.findViewById(R.id.cvFacebook).performClick();
        assertEquals("fb://page/1000000000000000", next(device).getDataString());

        device.findViewById(R.id.btnLogout).performClick();
        // Logout asks for confirmation; pressing positive clears phone_number to empty and starts
        // LoginActivity.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", prefs().getString("phone_number", ""));
        assertEquals(LoginActivity.class.getName(), next(device).getComponent().getClassName());
        // The back arrow finishes the screen rather than starting another one.
        device.findViewById(R.id.ivBack).performClick();
        assertTrue(device.isFinishing());
    }

    @Test
    public void viewMoreListsFourCommandsAnd101AsksForANumber() throws Exception {
        DeviceListActivity device = device("OV");
        device.findViewById(R.id.cvViewMore).performClick();
        // View more starts MoreSmsActivity, which follow() opens with the intent the device screen
        // built.
        MoreSmsActivity more = (MoreSmsActivity) follow(device);
        RecyclerView list = more.findViewById(R.id.rvMoreOption);
        assertEquals(4, list.getAdapter().getItemCount());
        tapRow(list, 1);
        assertDraft(next(more), "CQGPS");

        // Row 3 starts nothing by itself and shows a number dialog instead.
        tapRow(list, 3);
        assertNull(next(more));
        Dialog ask = dialog();
        // Sending with the field still empty only shows a toast.
        ask.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter your personal phone number", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.etNumber, "01798765432");
        ask.findViewById(R.id.btnSend).performClick();
        // The entered number is placed between the 101# prefix and a trailing #, and the dialog
        // closes after sending.
        assertDraft(next(more), "101#01798765432#");
        assertFalse(ask.isShowing());
    }

    @Test
    public void officialListsTheTypesCommandsAndSosAsksFor11Digits() {
        // Type GV opens with its full device name and 25 command rows, and row 0 drafts PARAM# at
        // once.
        OfficialSMSActivity official = open(OfficialSMSActivity.class, "GV");
        assertEquals("Torvotor\nGreen chocolate version", text(official, R.id.tvDeviceName));
        RecyclerView list = official.findViewById(R.id.rvSms);
        assertEquals(25, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertDraft(next(official), "PARAM#");

        // Row 11 asks for a number: a 7-digit entry is refused with a toast and no draft, while an
        // 11-digit one becomes SOS,A,<number>#.
        tapRow(list, 11);
        Dialog ask = dialog();
        type(ask, R.id.etNumber, "0179876");
        ask.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter 11 digit personal phone number", ShadowToast.getTextOfLatestToast());
        assertNull(next(official));
        type(ask, R.id.etNumber, "01798765432");
        ask.findViewById(R.id.btnSend).performClick();
        assertDraft(next(official), "SOS,A,01798765432#");
    }

    @Test
    public void thePasswordLeadsToTheOfficialCommands() {
        SettingActivity setting = open(SettingActivity.class, "RED");
        // The saved SIM number is masked down to its last four digits: 01712345678 shows as seven
        // asterisks followed by 5678.
        assertEquals("*******5678", text(setting, R.id.tvSimNumber));
        setting.findViewById(R.id.cvDeviceSetting).performClick();
        Dialog password = dialog();
        // A wrong password keeps the dialog open and starts nothing; 1234 opens
        // OfficialSMSActivity with the same type and closes the dialog.
        type(password, R.id.etPassword, "9999");
        password.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(next(setting));
        type(password, R.id.etPassword, "1234");
        password.findViewById(R.id.btnSubmit).performClick();
        Intent official = next(setting);
        assertEquals(OfficialSMSActivity.class.getName(), official.getComponent().getClassName());
        assertEquals("RED", official.getStringExtra("data"));
        assertFalse(password.isShowing());
    }

    @Test
    public void updateNumberQueuesTheTypesCommandsAndSavesTheNumber() {
        SettingActivity setting = open(SettingActivity.class, "GV");
        EditText number = setting.findViewById(R.id.etCallNumber);
        // A 7-digit number is refused with a toast before anything is saved or queued.
        number.setText("0179876");
        setting.findViewById(R.id.cvUpdateNumber).performClick();
        assertEquals("Please enter 11 digit personal phone number", ShadowToast.getTextOfLatestToast());

        number.setText("01798765432");
        setting.findViewById(R.id.cvUpdateNumber).performClick();
        // After a valid number, the screen shows it, stores it under phone_number_Personal and
        // adds the command-queue fragment tagged customDialog.
        idle(100);
        assertEquals("01798765432", text(setting, R.id.tvCallNumber));
        assertEquals("01798765432", prefs().getString("phone_number_Personal", ""));
        SmsListFragment queue = (SmsListFragment) setting.getSupportFragmentManager().findFragmentByTag("customDialog");
        RecyclerView commands = queue.getView().findViewById(R.id.rvSmsList);
        // For GV the queue holds four commands built with the new number, and row 1 gives
        // CENTER,A,<number>#.
        assertEquals(4, commands.getAdapter().getItemCount());
        tapRow(commands, 1);
        assertDraft(next(setting), "CENTER,A,01798765432#");
        // Close removes the fragment, so the lookup by tag returns null afterwards.
        queue.getView().findViewById(R.id.tvClose).performClick();
        idle(100);
        assertNull(setting.getSupportFragmentManager().findFragmentByTag("customDialog"));
    }

    @Test
    public void backOnSettingAsksBeforeLeaving() {
        SettingActivity setting = open(SettingActivity.class, "BV");
        // Back shows a confirmation dialog: negative keeps the screen open and positive finishes
        // it.
        setting.getOnBackPressedDispatcher().onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(setting.isFinishing());
        setting.getOnBackPressedDispatcher().onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(setting.isFinishing());
    }
}
