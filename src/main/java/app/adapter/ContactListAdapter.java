/*
 * Shows contacts in a RecyclerView and sends three kinds of tap to one OnContactOptionListener.
 * Binding fills the name, the subtext and a round profile picture loaded with Glide, then attaches
 * three handlers. The whole row reports onContactClick, the calling card reports onCallClick with
 * the position, and the WhatsApp card reports onWhatsappClick with the position.
 */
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

public final class ContactListAdapter extends RecyclerView.Adapter {

    public final ArrayList<ContactModel> items;
    /**
     * Public and not final; both click classes read it when the click arrives, so replacing it
     * affects rows that are already bound.
     */
    public OnContactOptionListener listener;

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public ContactViewHolder(View view) {
            super(view);
        }
    }

    public interface OnContactOptionListener {
        void onCallClick(int position);
        void onContactClick();
        void onWhatsappClick(int position);
    }

    public ContactListAdapter(ArrayList<ContactModel> items, OnContactOptionListener listener) {
        // A null listener throws NullPointerException here; the list is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "onOptionAdapter");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        Object contacts = items.get(position);
        // Throws NullPointerException when the list holds null at this position.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contacts, "list[position]");
        ContactModel contactModel = (ContactModel) contacts;
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tvName)).setText(contactModel.name);
        ((TextView) view.findViewById(R.id.tvSubText)).setText(contactModel.subtext);
        // Loads profilePic into ivProfilePic with the memory cache left on and centre cropping;
        // unlike the banner adapter, this load is not wrapped in a try block.
        Object options = com.bumptech.glide.Glide.with(viewHolder.itemView.getContext())
                .load(contactModel.profilePic)
                .skipMemoryCache(false);
        ((com.bumptech.glide.RequestBuilder)(((com.bumptech.glide.RequestBuilder) options).centerCrop()))
                .into((CircleImageView) view.findViewById(R.id.ivProfilePic));
        // The whole row goes through ContactClickListener type 0, which passes no position, so
        // this callback alone does not say which contact was tapped.
        viewHolder.itemView.setOnClickListener(new ContactClickListener(this, position, 0));
        ((CardView) viewHolder.itemView.findViewById(R.id.cvCalling)).setOnClickListener(new AdapterItemClickListener(this, position, 1));
        ((CardView) viewHolder.itemView.findViewById(R.id.cvWhatsapp)).setOnClickListener(new ContactClickListener(this, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_contact_list, recyclerView, false);
        return new ContactViewHolder(view);
    }
}
