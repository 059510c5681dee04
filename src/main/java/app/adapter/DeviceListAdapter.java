/*
 * Lists devices in a RecyclerView with a name and two images per row, and reports row taps to
 * OnDeviceOptionListener through AdapterItemClickListener type 2. Each bind starts two separate
 * Glide loads, image1 into ivImage1 and image2 into ivImage2. Both loads keep the memory cache on
 * and centre-crop.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DeviceModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    public final ArrayList<DeviceModel> items;
    /**
     * Public and not final; it is read when a click arrives, so replacing it redirects later
     * clicks.
     */
    public OnDeviceOptionListener listener;

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public DeviceViewHolder(View view) {
            super(view);
        }
    }

    public interface OnDeviceOptionListener {
        void onDeviceClick(int position);
    }

    public DeviceListAdapter(ArrayList<DeviceModel> list, OnDeviceOptionListener onAdapter) {
        // A null listener throws NullPointerException here; the list is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdapter, "onOptionAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        Object devicemodel = items.get(position);
        // Throws NullPointerException when the list holds null at this position.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(devicemodel, "list[position]");
        DeviceModel deviceModel = (DeviceModel) devicemodel;

        ((TextView) viewHolder.itemView.findViewById(R.id.deviceName)).setText(deviceModel.deviceName);
        ((com.bumptech.glide.RequestBuilder)
                (((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(viewHolder.itemView.getContext())
                        .load(deviceModel.image1))
                        .skipMemoryCache(false))
                        .centerCrop()))
                .into((ImageView) viewHolder.itemView.findViewById(R.id.ivImage1));
        ((com.bumptech.glide.RequestBuilder)
                (((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(viewHolder.itemView.getContext())
                        .load(deviceModel.image2))
                        .skipMemoryCache(false))
                        .centerCrop()))
                .into((ImageView) viewHolder.itemView.findViewById(R.id.ivImage2));
        // The position is the one at bind time; moves or removals change what a click reports only
        // after the row is bound again.
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_device_list, recyclerView, false);
        return new DeviceViewHolder(view);
    }
}
