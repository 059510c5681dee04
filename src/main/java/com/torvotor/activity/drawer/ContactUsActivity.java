/*
 * Lists two fixed contacts through ContactListAdapter and acts on that adapter's callbacks.
 * onCreate attaches the adapter before the rows are added, then calls notifyDataSetChanged. A call
 * tap opens the dialer with that contact's number filled in. A WhatsApp tap views a send link for
 * the number, and the contact tap, which carries no position, opens the phone's contact list.
 */
package com.torvotor.activity.drawer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.R;

import java.util.ArrayList;

import app.adapter.ContactListAdapter;
import app.model.ContactModel;
import base.BaseActivity;

/**
 * The vendor's contacts: a call card dials one, a WhatsApp card opens a chat with it.
 */
public final class ContactUsActivity extends BaseActivity implements ContactListAdapter.OnContactOptionListener {
    public final ArrayList<ContactModel> items = new ArrayList<>();
    public final ContactListAdapter adapter = new ContactListAdapter(items, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_contact_us);
        ((RecyclerView) findViewById(R.id.rvContact)).setAdapter(adapter);
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());
        items.add(new ContactModel("Customer care", R.drawable.contact_us, "+10000000001"));
        items.add(new ContactModel("Technical support", R.drawable.user_manual, "+10000000002"));
        // The adapter was set while items was empty and is not told of the adds any other way.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCallClick(int position) {
        // ACTION_DIAL only fills in the number; the user places the call, so no call permission is
        // needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items.get(position).phoneNo)));
    }

    // No position comes with this click, so it opens the phone's contacts.
    @Override
    public final void onContactClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
    }

    @Override
    public final void onWhatsappClick(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + items.get(position).phoneNo)));
    }
}
