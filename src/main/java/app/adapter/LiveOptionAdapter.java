package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OptionModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class LiveOptionAdapter extends RecyclerView.d_2 {

    public final ArrayList<OptionModel> items;
    public OnLiveOptionListener listener;

    public static final class LiveOptionViewHolder extends RecyclerView.a0_2 {
        public LiveOptionViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the row position; callers look up the OptionModel in their own list.
     */
    public interface OnLiveOptionListener {
        void onLiveOptionClick(int position);
    }

    public LiveOptionAdapter(ArrayList<OptionModel> list, OnLiveOptionListener onAdapter) {
        z4.c.e(onAdapter, "onLiveOptionAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        LiveOptionViewHolder viewHolder = (LiveOptionViewHolder) holder;
        Object optionmodel = items.get(position);
        z4.c.d(optionmodel, "list[position]");
        OptionModel optionModel = (OptionModel) optionmodel;
        ((TextView) viewHolder.a.findViewById(R.id.tvLiveOption)).setText(optionModel.optionName);
        // Type 3 sends the click to onLiveOptionClick with this row's position.
        viewHolder.a.setOnClickListener(new AdapterItemClickListener(this, position, 3));
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView recyclerView) {
        z4.c.e(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_live_option, recyclerView, false);
        z4.c.d(view, "v");
        return new LiveOptionViewHolder(view);
    }
}
