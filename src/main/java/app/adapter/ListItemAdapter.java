/*
 * Shows each queued command string as a row of text and reports the tapped row's position.
 * onCreateViewHolder inflates row_view_list_item unattached, and onBindViewHolder sets tvItem to
 * the string at that position. Every bind attaches a new click handler that carries the position.
 * The list is the caller's, held by reference rather than copied.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.R;

import java.util.List;

/**
 * One row per queued SMS command.
 */
public final class ListItemAdapter extends RecyclerView.Adapter {

    /**
     * SmsListFragment passes SmsListHolder.list here; if that property is later reassigned, this
     * adapter keeps the list it was built with.
     */
    public final List<String> items;
    public OnListItemListener listener;

    public static final class ListItemViewHolder extends RecyclerView.ViewHolder {
        public ListItemViewHolder(View view) {
            super(view);
        }
    }

    public interface OnListItemListener {
        void onListItemClick(int position);
    }

    public ListItemAdapter(List<String> list, OnListItemListener onAdapter) {
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tvItem)).setText(items.get(position));
        // Type 2 of OptionClickListener sends the click to onListItemClick.
        holder.itemView.setOnClickListener(new OptionClickListener(this, position, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new ListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_list_item, parent, false));
    }
}
