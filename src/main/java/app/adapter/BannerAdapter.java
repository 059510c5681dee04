/*
 * Shows banner images in a RecyclerView, one row per item of the given list. Each row is inflated
 * from row_view_banner and bound by loading the item's image string into ivBannerImage with Glide.
 * This adapter takes no click listener.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.R;
import com.torvotor.model.BannerModel;

import java.util.ArrayList;

public final class BannerAdapter extends RecyclerView.Adapter {

    /**
     * Read on every count and bind; changes appear only after the RecyclerView is told of them.
     */
    public final ArrayList<BannerModel.BannerResponseItem> items;

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View view) {
            super(view);
        }
    }

    public BannerAdapter(ArrayList<BannerModel.BannerResponseItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        Object obj = this.items.get(position);
        // Throws NullPointerException when the list holds null here; this happens before the try
        // block, so it is not caught.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        BannerModel.BannerResponseItem bannerItems = (BannerModel.BannerResponseItem) obj;
        // Any exception while building or starting the load is printed and swallowed, so the row
        // is left without a new image and the bind does not fail.
        try {
            // Glide is tied to the row's context, and skipMemoryCache(false) keeps the memory
            // cache on, so a banner that is bound again can be served from memory.
            com.bumptech.glide.RequestManager with = com.bumptech.glide.Glide.with(viewHolder.itemView.getContext());
            String image = bannerItems.getImage();
            // Builds a Drawable request from the banner's image string, then loads it into
            // ivBannerImage resized to 630 by 314.
            com.bumptech.glide.request.BaseRequestOptions options = with.as(Drawable.class).load(image).skipMemoryCache(false);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) options).override(630, 314)).centerCrop()).into(
                    (ImageView) viewHolder.itemView.findViewById(R.id.ivBannerImage));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_banner, recyclerView, false);
        return new BannerViewHolder(view);
    }
}
