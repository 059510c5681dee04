/*
 * Binds each OptionModel to a row of row_view_main_option: the Lottie view plays the model's icon
 * animation and the text shows its name. Each bind attaches a new AdapterItemClickListener that
 * holds this adapter and the row's position. The nested OptionClickListener interface is a
 * different type from the OptionClickListener class in this same package, which the other adapters
 * use.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OptionModel;

import com.airbnb.lottie.LottieAnimationView;
import com.torvotor.R;

import java.util.ArrayList;

/**
 * The device screen's four options, each an animated icon and a name.
 */
public final class MainOptionAdapter extends RecyclerView.Adapter {

    public final ArrayList<OptionModel> items;
    /**
     * Inside this file the nested interface shadows the same-named package class, so code here
     * that needs the class must use its full name.
     */
    public OptionClickListener listener;

    public static final class MainOptionViewHolder extends RecyclerView.ViewHolder {
        public MainOptionViewHolder(View view) {
            super(view);
        }
    }

    public interface OptionClickListener {
        void onOptionClick(int position);
    }

    public MainOptionAdapter(ArrayList<OptionModel> list, OptionClickListener onAdapter) {
        items = list;
        listener = onAdapter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // setAnimation runs on every bind, including when a recycled row is shown again.
        OptionModel optionModel = items.get(position);
        ((LottieAnimationView) holder.itemView.findViewById(R.id.lavOption)).setAnimation(optionModel.icon);
        ((TextView) holder.itemView.findViewById(R.id.tvOption)).setText(optionModel.optionName);
        // The default type of AdapterItemClickListener sends the click to onOptionClick.
        holder.itemView.setOnClickListener(new AdapterItemClickListener(this, position, 5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new MainOptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_main_option, parent, false));
    }
}
