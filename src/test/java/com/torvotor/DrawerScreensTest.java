/*
 * Checks the three screens reached from the drawer: the manual's video list, the contact cards'
 * call and chat buttons, and the about text with its back arrow. The about test opens the drawer
 * on MainActivity and draws frames around the row tap so that the drawer's animations run before
 * the started screen is followed.
 */
package com.torvotor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.activity.drawer.AboutUsActivity;
import com.torvotor.activity.drawer.ContactUsActivity;
import com.torvotor.activity.drawer.DeviceManualActivity;

import org.junit.Test;

/** The user manual, contact us and about us screens. */
public class DrawerScreensTest extends AppTest {

    @Test
    public void theManualListsTheDemoVideosAndATapOpensOne() throws Exception {
        DeviceManualActivity manual = open(DeviceManualActivity.class, null);
        RecyclerView videos = manual.findViewById(R.id.rvDemoVideo);
        // The video list fills only after the network answers, so the test waits for two items and
        // then idles again so that the row views are bound before they are read.
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        idle(100);
        assertEquals("Setting the personal number",
                ((TextView) videos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvVideoDescription)).getText().toString());
        // A tap on the second video starts a view intent carrying that video's link.
        tapRow(videos, 1);
        Intent video = next(manual);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=setdemo0002", video.getDataString());
    }

    @Test
    public void aContactsCardsCallAndWriteToItsNumber() {
        ContactUsActivity contacts = open(ContactUsActivity.class, null);
        RecyclerView list = contacts.findViewById(R.id.rvContact);
        // The buttons sit inside each card's row view, so they are found through the view holder:
        // the second card dials its own number, and the first card's chat button opens its link.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cvCalling).performClick();
        Intent call = next(contacts);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+10000000002", call.getDataString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvWhatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=+10000000001", next(contacts).getDataString());
    }

    @Test
    public void aboutOpensFromTheDrawerAndShowsItsText() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.ivToolBar).performClick();
        // frames() runs the opening animation so the drawer list can be tapped; the second call
        // lets the drawer close before the started screen is followed.
        frames(main);
        tapRow(main.findViewById(R.id.rvProfileContent), 2);
        frames(main);
        AboutUsActivity about = (AboutUsActivity) follow(main);
        assertEquals(about.getString(R.string.about_text), text(about, R.id.tvAbout));
        about.findViewById(R.id.ivBack).performClick();
        assertEquals(true, about.isFinishing());
    }
}
