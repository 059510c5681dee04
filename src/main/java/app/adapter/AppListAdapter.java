/*
 * Shows app-download rows in a RecyclerView, with rows inflated from row_view_app_list. Binding
 * only attaches a click handler. Through AdapterItemClickListener type 0, that handler forwards
 * the row position to the OnAppDownloadListener given at construction.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppDownloadModel;

import com.torvotor.R;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final ArrayList<AppDownloadModel> items;
    /**
     * Not final: AdapterItemClickListener reads it when a click arrives, so replacing it redirects
     * later clicks without rebinding.
     */
    public OnAppDownloadListener listener;

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(View view) {
            super(view);
        }
    }

    public interface OnAppDownloadListener {
        void onAppDownload(int position);
    }

    public AppListAdapter(ArrayList<AppDownloadModel> list, OnAppDownloadListener onAdapter) {
        // Kotlin's check throws NullPointerException for a null listener; the list is not checked,
        // so a null list fails later, in getItemCount.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdapter, "onAppDownloadAdapter");
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        Object appdownloadmodel = items.get(position);
        // Throws NullPointerException when the list holds null at this position.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appdownloadmodel, "list[position]");
        AppDownloadModel appDownloadModel = (AppDownloadModel) appdownloadmodel;
        // The position is captured at bind time; an insert or removal changes what a click reports
        // only after the row is bound again.
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_view_app_list, recyclerView, false);
        return new AppViewHolder(inflate);
    }
}
