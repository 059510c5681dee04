package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DeviceModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class DeviceListAdapter extends RecyclerView.d_2 {
    public final ArrayList<DeviceModel> items;
    public OnDeviceOptionListener listener;

    public static final class DeviceViewHolder extends RecyclerView.a0_2 {
        public DeviceViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the row position, not the DeviceModel itself.
     */
    public interface OnDeviceOptionListener {
        void onDeviceClick(int position);
    }

    public DeviceListAdapter(ArrayList<DeviceModel> list, OnDeviceOptionListener onAdapter) {
        z4.c.e(onAdapter, "onOptionAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        // Binds deviceName, then loads image1 and image2 into ivImage1 and ivImage2 through two
        // separate requests.
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        Object devicemodel = items.get(position);
        z4.c.d(devicemodel, "list[position]");
        DeviceModel deviceModel = (DeviceModel) devicemodel;

        ((TextView) viewHolder.a.findViewById(R.id.deviceName)).setText(deviceModel.deviceName);
        ((com.bumptech.glide.l)
                (((com.bumptech.glide.l) ((com.bumptech.glide.l) com.bumptech.glide.b_2.d(viewHolder.a.getContext())
                        .m(deviceModel.image1))
                        .n(false))
                        .f()))
                .v((ImageView) viewHolder.a.findViewById(R.id.ivImage1));
        ((com.bumptech.glide.l)
                (((com.bumptech.glide.l) ((com.bumptech.glide.l) com.bumptech.glide.b_2.d(viewHolder.a.getContext())
                        .m(deviceModel.image2))
                        .n(false))
                        .f()))
                .v((ImageView) viewHolder.a.findViewById(R.id.ivImage2));
        // Type 2 sends the click to onDeviceClick with this row's position.
        viewHolder.a.setOnClickListener(new AdapterItemClickListener(this, position, 2));
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView recyclerView) {
        z4.c.e(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_device_list, recyclerView, false);
        z4.c.d(view, "v");
        return new DeviceViewHolder(view);
    }
}
