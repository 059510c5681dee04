package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OfficialSmsModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class OfficialSmsAdapter extends RecyclerView.d_2 {

    public final ArrayList<OfficialSmsModel> items;
    public OnOfficialSmsListener listener;

    public static final class OfficialSmsViewHolder extends RecyclerView.a0_2 {
        public OfficialSmsViewHolder(View view) {
            super(view);
        }
    }

    public interface OnOfficialSmsListener {
        void onOfficialSmsClick(int position);
    }

    public OfficialSmsAdapter(ArrayList<OfficialSmsModel> list, OnOfficialSmsListener onAdapter) {
        z4.c.e(onAdapter, "onOfficialSmsAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        OfficialSmsViewHolder viewHolder = (OfficialSmsViewHolder) holder;
        Object smsmodel = items.get(position);
        z4.c.d(smsmodel, "list[position]");
        // Rows show both the sms text and its smsHint, unlike MoreSmsAdapter.
        OfficialSmsModel officialSmsModel = (OfficialSmsModel) smsmodel;

        ((TextView) viewHolder.a.findViewById(R.id.tvSms)).setText(officialSmsModel.sms);
        ((TextView) viewHolder.a.findViewById(R.id.tvHint)).setText(officialSmsModel.smsHint);
        // Type 4 of AdapterItemClickListener sends the click to onOfficialSmsClick with this row's
        // position.
        viewHolder.a.setOnClickListener(new AdapterItemClickListener(this, position, 4));
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView recyclerView) {
        z4.c.e(recyclerView, "parent");

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_official_sms, recyclerView, false);
        z4.c.d(view, "v");
        return new OfficialSmsViewHolder(view);
    }
}
