/*
 * A second shared row-click handler, used by adapters that AdapterItemClickListener does not
 * cover. It stores the owning adapter, the row position and a type code. On a click it casts the
 * owner to the adapter class that the code names and forwards the position to that adapter's
 * listener.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.DrawerAdapter;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Kept as the general adapter type; the cast happens only when a click arrives, so a wrong
     * type code shows up then and not at bind time.
     */
    public final RecyclerView.Adapter owner;

    /**
     * The row position at bind time, passed on unchanged.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        // Types 0, 1 and 2 map to DemoVideoAdapter, MoreSmsAdapter and ListItemAdapter; any other
        // type is cast to the drawer's DrawerAdapter, so a mismatched owner throws.
        switch (type) {
            case 0:
                DemoVideoAdapter adapter = (DemoVideoAdapter) owner;
                adapter.listener.onVideoClick(position);
                return;
            case 1:
                MoreSmsAdapter adapter2 = (MoreSmsAdapter) owner;
                adapter2.listener.onMoreSmsClick(position);
                return;
            case 2:
                ListItemAdapter listItemAdapter = (ListItemAdapter) owner;
                listItemAdapter.listener.onListItemClick(position);
                return;
            default:
                DrawerAdapter drawerAdapter = (DrawerAdapter) owner;
                drawerAdapter.listener.onMenuItemSelected(position);
        }
    }

    /**
     * Takes owner, position and type in that order, so callers such as DemoVideoAdapter pass this,
     * position and their code.
     */
    public OptionClickListener(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }
}
