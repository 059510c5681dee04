package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotor.R;
import com.torvotor.model.BannerModel;

import java.util.ArrayList;

public final class BannerAdapter extends RecyclerView.d_2 {

    public final ArrayList<BannerModel.BannerResponseItem> items;

    public static final class BannerViewHolder extends RecyclerView.a0_2 {
        public BannerViewHolder(View view) {
            super(view);
        }
    }

    public BannerAdapter(ArrayList<BannerModel.BannerResponseItem> items) {
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        Object obj = this.items.get(position);
        z4.c.d(obj, "list[position]");
        BannerModel.BannerResponseItem bannerItems = (BannerModel.BannerResponseItem) obj;
        // Image failures are printed and swallowed so one bad banner does not break binding of the
        // row.
        try {
            com.bumptech.glide.m_2 with = com.bumptech.glide.b_2.d(viewHolder.a.getContext());
            String image = bannerItems.getImage();
            with.getClass();
            // Builds a Drawable request from the banner's image string, then loads it into
            // ivBannerImage with 630 and 314 passed to i().
            t2.a_2 options = new com.bumptech.glide.l(with.c, with, Drawable.class, with.d).x(image).n(false);
            ((com.bumptech.glide.l) options).getClass();
            ((com.bumptech.glide.l) ((com.bumptech.glide.l) ((com.bumptech.glide.l) options).i(630, 314)).f()).v(
                    (ImageView) viewHolder.a.findViewById(R.id.ivBannerImage));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView recyclerView) {
        z4.c.e(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_banner, recyclerView, false);
        z4.c.d(view, "v");
        return new BannerViewHolder(view);
    }
}
