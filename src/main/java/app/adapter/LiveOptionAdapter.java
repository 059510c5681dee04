/*
 * Lists live options as text rows in a RecyclerView, inflated from row_view_live_option. Binding
 * writes each option's name into tvLiveOption. It then attaches AdapterItemClickListener type 3,
 * which passes the row position to the OnLiveOptionListener given at construction.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OptionModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class LiveOptionAdapter extends RecyclerView.Adapter {

    public final ArrayList<OptionModel> items;
    /**
     * Not final: the click handler reads it when the click arrives, so a replacement takes effect
     * for rows that are already bound.
     */
    public OnLiveOptionListener listener;

    public static final class LiveOptionViewHolder extends RecyclerView.ViewHolder {
        public LiveOptionViewHolder(View view) {
            super(view);
        }
    }

    public interface OnLiveOptionListener {
        void onLiveOptionClick(int position);
    }

    public LiveOptionAdapter(ArrayList<OptionModel> list, OnLiveOptionListener onAdapter) {
        // Kotlin's check throws NullPointerException for a null listener; a null list fails later,
        // in getItemCount.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdapter, "onLiveOptionAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveOptionViewHolder viewHolder = (LiveOptionViewHolder) holder;
        Object optionmodel = items.get(position);
        // Throws NullPointerException when the list holds null at this position.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optionmodel, "list[position]");
        OptionModel optionModel = (OptionModel) optionmodel;
        ((TextView) viewHolder.itemView.findViewById(R.id.tvLiveOption)).setText(optionModel.optionName);
        // Type 3 makes AdapterItemClickListener cast its owner to this class; the position is
        // fixed at bind time.
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_live_option, recyclerView, false);
        return new LiveOptionViewHolder(view);
    }
}
