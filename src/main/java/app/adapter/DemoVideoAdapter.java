/*
 * Lists demo videos in a RecyclerView. Each row shows a title and a YouTube thumbnail image. Row
 * taps go to OnDemoVideoListener with the row position, through OptionClickListener type 0.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.R;
import com.torvotor.model.VideoModelResponse;

import java.util.ArrayList;

public final class DemoVideoAdapter extends RecyclerView.Adapter {

    public final ArrayList<VideoModelResponse.Video> items;
    /**
     * Read when a row is clicked, not when it is bound, so replacing it redirects later clicks.
     */
    public OnDemoVideoListener listener;

    public static final class DemoVideoViewHolder extends RecyclerView.ViewHolder {
        public DemoVideoViewHolder(View view) {
            super(view);
        }
    }

    public interface OnDemoVideoListener {
        void onVideoClick(int position);
    }

    public DemoVideoAdapter(ArrayList<VideoModelResponse.Video> list, OnDemoVideoListener onAdapter) {
        // A null listener throws NullPointerException; the list is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdapter, "onDeviceManualVideoAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DemoVideoViewHolder viewHolder = (DemoVideoViewHolder) holder;
        Object videomodel = items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videomodel, "list[position]");
        VideoModelResponse.Video videoModel = (VideoModelResponse.Video) videomodel;

        TextView descriptionView = (TextView) viewHolder.itemView.findViewById(R.id.tvVideoDescription);
        String title = videoModel.getTitle();
        // A null title shows as empty text instead of the word null.
        descriptionView.setText(title == null ? "" : title);
        try {
            // The thumbnail path is built from the v query parameter of the video address: for
            // v=abc it ends in vi/abc/0.jpg. With no v parameter, getQueryParameter returns null
            // and the path contains the text null.
            String thumbnailUrl = "http://img.youtube.com/vi/" + Uri.parse(videoModel.getVideo()).getQueryParameter("v") + "/0.jpg";
            com.bumptech.glide.RequestManager with = com.bumptech.glide.Glide.with(viewHolder.itemView.getContext());
            com.bumptech.glide.request.BaseRequestOptions options = with.as(Drawable.class).load(thumbnailUrl).skipMemoryCache(false);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) options).centerCrop())
                    .into((ImageView) viewHolder.itemView.findViewById(R.id.ivVideoPlay));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The position is captured at bind time and is read back unchanged on click.
        viewHolder.itemView.setOnClickListener(new OptionClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_demo_video, recyclerView, false);

        return new DemoVideoViewHolder(view);
    }
}
