/*
 * Checks the shared AppHelper utilities under Robolectric: reading each device type's IMEI from
 * preferences, converting 24-hour times to 12-hour form, and building the SMS draft intent that
 * sendSms starts.
 */
package com.torvotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import util.AppHelper;

/** The rules of the helpers that the screens share. */
public class AppHelperTest extends AppTest {

    @Test
    public void eachTypeReadsBackTheImeiSavedForIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Before any key is written the blue IMEI counts as missing; the helpers read the same
        // preferences file that prefs() writes.
        assertTrue(AppHelper.isBlueImeiMissing(app));
        prefs().edit().putString("blue_device_imei_number", "1").putString("orange_device_imei_number", "2")
                .putString("green_device_imei_number", "3").putString("red_device_imei_number", "4").commit();
        assertFalse(AppHelper.isBlueImeiMissing(app));
        // Joining the four getters gives 1234 only if each getter reads its own key, so a swapped
        // key shows up as a reordered string.
        assertEquals("1234", AppHelper.getBlueImei(app) + AppHelper.getOrangeImei(app) + AppHelper.getGreenImei(app) + AppHelper.getRedImei(app));
    }

    @Test
    public void formatTimeGivesTwelveHourTime() {
        // 14:05:09 becomes 02:05 PM, with the seconds dropped and the hour padded to two digits;
        // hour 00 maps to 12 AM rather than 00.
        assertEquals("02:05 PM", AppHelper.formatTime("14:05:09"));
        assertEquals("12:30 AM", AppHelper.formatTime("00:30:00"));
    }

    @Test
    public void sendSmsOpensADraftToTheNumber() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.sendSms("WHERE#", "01712345678", app);
        // sendSms starts an activity instead of sending, so the draft is taken from the
        // application's queue of started activities.
        Intent draft = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, draft.getAction());
        assertEquals("vnd.android-dir/mms-sms", draft.getType());
        assertEquals("01712345678", draft.getStringExtra("address"));
        assertEquals("WHERE#", draft.getStringExtra("sms_body"));
    }
}
