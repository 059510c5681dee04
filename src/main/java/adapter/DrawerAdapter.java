/*
 * Feeds a RecyclerView with drawer rows built from the items list. onCreateViewHolder inflates
 * row_view_drawer with the parent's context, without attaching it. onBindViewHolder fills the icon
 * and title from the DrawerModel at that position. Each bind gives the row a new
 * OptionClickListener that holds this adapter and the row's position. The list is the caller's
 * own, kept by reference, so a caller that changes it must notify the adapter itself.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OptionClickListener;
import app.model.DrawerModel;

import com.torvotor.R;

import java.util.ArrayList;

/**
 * The drawer's rows: each shows its image and title, and a tap hands the row's position to the
 * listener.
 */
public final class DrawerAdapter extends RecyclerView.Adapter {

    public final ArrayList<DrawerModel> items;
    /**
     * Not final, so the receiver of row taps can be replaced after construction; each row's click
     * handler is given the adapter, not this listener.
     */
    public OnMenuItemListener listener;

    public static final class DrawerViewHolder extends RecyclerView.ViewHolder {
        public DrawerViewHolder(View view) {
            super(view);
        }
    }

    public interface OnMenuItemListener {
        void onMenuItemSelected(int position);
    }

    public DrawerAdapter(ArrayList<DrawerModel> list, OnMenuItemListener onAdapter) {
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly, so it must stay below getItemCount; every bind looks
        // both views up again with findViewById.
        DrawerModel drawerModel = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.ivMenuIcon)).setImageResource(drawerModel.image);
        ((TextView) holder.itemView.findViewById(R.id.tvMenuTitle)).setText(drawerModel.title);
        // The default type of OptionClickListener sends the click to onMenuItemSelected.
        holder.itemView.setOnClickListener(new OptionClickListener(this, position, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new DrawerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_drawer, parent, false));
    }
}
