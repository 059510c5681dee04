package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContactModel;

import com.torvotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class ContactListAdapter extends RecyclerView.d_2 {

    public final ArrayList<ContactModel> items;
    public OnContactOptionListener listener;

    public static final class ContactViewHolder extends RecyclerView.a0_2 {
        public ContactViewHolder(View view) {
            super(view);
        }
    }

    /**
     * onContactClick takes no position, so its handler cannot tell which row was tapped.
     */
    public interface OnContactOptionListener {
        void onCallClick(int position);
        void onContactClick();
        void onWhatsappClick(int position);
    }

    public ContactListAdapter(ArrayList<ContactModel> items, OnContactOptionListener listener) {
        z4.c.e(listener, "onOptionAdapter");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        Object contacts = items.get(position);
        z4.c.d(contacts, "list[position]");
        ContactModel contactModel = (ContactModel) contacts;
        View view = viewHolder.a;
        ((TextView) view.findViewById(R.id.tvName)).setText(contactModel.name);
        ((TextView) view.findViewById(R.id.tvSubText)).setText(contactModel.subtext);
        // Loads profilePic into the circular ivProfilePic view.
        Object options = com.bumptech.glide.b_2.d(viewHolder.a.getContext())
                .m(contactModel.profilePic)
                .n(false);
        ((com.bumptech.glide.l)options).getClass();
        ((com.bumptech.glide.l)(((com.bumptech.glide.l) options).f()))
                .v((CircleImageView) view.findViewById(R.id.ivProfilePic));
        // One row wires three listeners: the whole row goes to onContactClick, cvCalling through
        // AdapterItemClickListener type 1 to onCallClick, and cvWhatsapp to onWhatsappClick.
        viewHolder.a.setOnClickListener(new ContactClickListener(this, position, 0));
        ((CardView) viewHolder.a.findViewById(R.id.cvCalling)).setOnClickListener(new AdapterItemClickListener(this, position, 1));
        ((CardView) viewHolder.a.findViewById(R.id.cvWhatsapp)).setOnClickListener(new ContactClickListener(this, position, 1));
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView recyclerView) {
        z4.c.e(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_contact_list, recyclerView, false);
        z4.c.d(view, "v");
        return new ContactViewHolder(view);
    }
}
