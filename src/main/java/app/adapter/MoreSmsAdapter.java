/*
 * Lists SMS entries in a RecyclerView, inflated from row_view_more_sms. Binding writes each
 * entry's smsHint into tvSms. It then attaches OptionClickListener type 1, which passes the row
 * position to the OnMoreSmsListener given at construction.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OfficialSmsModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class MoreSmsAdapter extends RecyclerView.Adapter {

    public final ArrayList<OfficialSmsModel> items;
    /**
     * Not final: OptionClickListener reads it when the click arrives, so a replacement applies to
     * rows that are already bound.
     */
    public OnMoreSmsListener listener;

    public static final class MoreSmsViewHolder extends RecyclerView.ViewHolder {
        public MoreSmsViewHolder(View view) {
            super(view);
        }
    }

    public interface OnMoreSmsListener {
        void onMoreSmsClick(int position);
    }

    public MoreSmsAdapter(ArrayList<OfficialSmsModel> list, OnMoreSmsListener onAdapter) {
        // Kotlin's check throws NullPointerException for a null listener; the list is not checked
        // here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdapter, "onMoreOptionAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreSmsViewHolder viewHolder = (MoreSmsViewHolder) holder;
        Object officialsmsmodel = items.get(position);
        // Throws NullPointerException when the list holds null at this position.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(officialsmsmodel, "list[position]");
        OfficialSmsModel officialSmsModel = (OfficialSmsModel) officialsmsmodel;
        ((TextView) viewHolder.itemView.findViewById(R.id.tvSms)).setText(officialSmsModel.smsHint);
        // Type 1 makes OptionClickListener cast its owner to this class; the position is fixed at
        // bind time.
        viewHolder.itemView.setOnClickListener(new OptionClickListener(this, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_more_sms, recyclerView, false);
        return new MoreSmsViewHolder(view);
    }
}
