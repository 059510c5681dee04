package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppDownloadModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.d_2 {

    public final ArrayList<AppDownloadModel> items;
    public OnAppDownloadListener listener;

    public static final class AppViewHolder extends RecyclerView.a0_2 {
        public AppViewHolder(View view) {
            super(view);
        }
    }

    public interface OnAppDownloadListener {
        void onAppDownload(int position);
    }

    public AppListAdapter(ArrayList<AppDownloadModel> list, OnAppDownloadListener onAdapter) {
        z4.c.e(onAdapter, "onAppDownloadAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int a() {
        // Row count follows the backing list passed in.
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        Object appdownloadmodel = items.get(position);
        z4.c.d(appdownloadmodel, "list[position]");
        AppDownloadModel appDownloadModel = (AppDownloadModel) appdownloadmodel;
        // Type 0 sends the click to listener.onAppDownload with this row's position.
        viewHolder.a.setOnClickListener(new AdapterItemClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.a0_2 e(RecyclerView recyclerView) {
        z4.c.e(recyclerView, "parent");
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself, while the
        // parent still supplies layout params.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_app_list, recyclerView, false);
        z4.c.d(inflate, "v");
        return new AppViewHolder(inflate);
    }
}
