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

public final class DemoVideoAdapter extends RecyclerView.d_2 {

    public final ArrayList<VideoModelResponse.Video> items;
    public OnDemoVideoListener listener;

    public static final class DemoVideoViewHolder extends RecyclerView.a0_2 {
        public DemoVideoViewHolder(View view) {
            super(view);
        }
    }

    public interface OnDemoVideoListener {
        void onVideoClick(int position);
    }

    public DemoVideoAdapter(ArrayList<VideoModelResponse.Video> list, OnDemoVideoListener onAdapter) {
        z4.c.e(onAdapter, "onDeviceManualVideoAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        DemoVideoViewHolder viewHolder = (DemoVideoViewHolder) holder;
        Object videomodel = items.get(position);
        z4.c.d(videomodel, "list[position]");
        VideoModelResponse.Video videoModel = (VideoModelResponse.Video) videomodel;

        TextView descriptionView = (TextView) viewHolder.a.findViewById(R.id.tvVideoDescription);
        String title = videoModel.getTitle();
        // A missing title shows as empty text instead of the text null.
        descriptionView.setText(title == null ? "" : title);
        // Any failure building or loading the thumbnail is printed and skipped; the title is
        // already set and the click listener is still attached.
        try {
            // The video id is the v query parameter of the stored URL; for v=abc the thumbnail
            // path ends in vi/abc/0.jpg, and with no v parameter the id becomes the text null.
            String thumbnailUrl = "http://img.youtube.com/vi/" + Uri.parse(videoModel.getVideo()).getQueryParameter("v") + "/0.jpg";
            com.bumptech.glide.m_2 with = com.bumptech.glide.b_2.d(viewHolder.a.getContext());
            with.getClass();
            t2.a_2 options = new com.bumptech.glide.l(with.c, with, Drawable.class, with.d).x(thumbnailUrl).n(false);
            ((com.bumptech.glide.l) options).getClass();
            ((com.bumptech.glide.l) ((com.bumptech.glide.l) options).f())
                    .v((ImageView) viewHolder.a.findViewById(R.id.ivVideoPlay));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Type 0 sends the click to onVideoClick with this row's position.
        viewHolder.a.setOnClickListener(new OptionClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView recyclerView) {
        z4.c.e(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_demo_video, recyclerView, false);

        z4.c.d(view, "v");
        return new DemoVideoViewHolder(view);
    }
}
