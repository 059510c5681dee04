/*
 * Handles the two contact-row clicks that are not calls: type 0 calls onContactClick with no
 * position, and any other type calls onWhatsappClick with the stored position.
 */
package app.adapter;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {

    /**
     * Only 0 is special; every other value means the WhatsApp card.
     */
    public final int type;

    /**
     * Typed as ContactListAdapter, so no cast is needed here.
     */
    public final ContactListAdapter owner;

    public final int position;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ContactListAdapter adapter = owner;
                adapter.listener.onContactClick();
                return;
            default:
                ContactListAdapter contactListAdapter = owner;
                contactListAdapter.listener.onWhatsappClick(position);
        }
    }

    public ContactClickListener(ContactListAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }
}
