/*
 * Lists official SMS entries in a RecyclerView, inflated from row_view_official_sms. Binding
 * writes the message text into tvSms and the hint into tvHint. It then attaches
 * AdapterItemClickListener type 4, which passes the row position to the OnOfficialSmsListener
 * given at construction.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OfficialSmsModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class OfficialSmsAdapter extends RecyclerView.Adapter {

    public final ArrayList<OfficialSmsModel> items;
    /**
     * Not final: it is read when a click arrives, so a replacement redirects clicks on rows that
     * are already bound.
     */
    public OnOfficialSmsListener listener;

    public static final class OfficialSmsViewHolder extends RecyclerView.ViewHolder {
        public OfficialSmsViewHolder(View view) {
            super(view);
        }
    }

    public interface OnOfficialSmsListener {
        void onOfficialSmsClick(int position);
    }

    public OfficialSmsAdapter(ArrayList<OfficialSmsModel> list, OnOfficialSmsListener onAdapter) {
        // Kotlin's check throws NullPointerException for a null listener; the list is not checked
        // here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdapter, "onOfficialSmsAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfficialSmsViewHolder viewHolder = (OfficialSmsViewHolder) holder;
        Object smsmodel = items.get(position);
        // Throws NullPointerException when the list holds null at this position.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(smsmodel, "list[position]");
        OfficialSmsModel officialSmsModel = (OfficialSmsModel) smsmodel;

        ((TextView) viewHolder.itemView.findViewById(R.id.tvSms)).setText(officialSmsModel.sms);
        ((TextView) viewHolder.itemView.findViewById(R.id.tvHint)).setText(officialSmsModel.smsHint);
        // Type 4 makes AdapterItemClickListener cast its owner to this class; the position is
        // fixed at bind time and only changes when the row is bound again.
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {

        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_official_sms, recyclerView, false);
        return new OfficialSmsViewHolder(view);
    }
}
