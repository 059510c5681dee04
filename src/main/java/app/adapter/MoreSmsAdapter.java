package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OfficialSmsModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class MoreSmsAdapter extends RecyclerView.d_2 {

    /**
     * Uses the same OfficialSmsModel as OfficialSmsAdapter, but rows here show only smsHint.
     */
    public final ArrayList<OfficialSmsModel> items;
    public OnMoreSmsListener listener;

    public static final class MoreSmsViewHolder extends RecyclerView.a0_2 {
        public MoreSmsViewHolder(View view) {
            super(view);
        }
    }

    public interface OnMoreSmsListener {
        void onMoreSmsClick(int position);
    }

    public MoreSmsAdapter(ArrayList<OfficialSmsModel> list, OnMoreSmsListener onAdapter) {
        z4.c.e(onAdapter, "onMoreOptionAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        MoreSmsViewHolder viewHolder = (MoreSmsViewHolder) holder;
        Object officialsmsmodel = items.get(position);
        z4.c.d(officialsmsmodel, "list[position]");
        OfficialSmsModel officialSmsModel = (OfficialSmsModel) officialsmsmodel;
        ((TextView) viewHolder.a.findViewById(R.id.tvSms)).setText(officialSmsModel.smsHint);
        // Type 1 of OptionClickListener sends the click to onMoreSmsClick with this row's
        // position.
        viewHolder.a.setOnClickListener(new OptionClickListener(this, position, 1));
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView recyclerView) {
        z4.c.e(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_more_sms, recyclerView, false);
        z4.c.d(view, "v");
        return new MoreSmsViewHolder(view);
    }
}
