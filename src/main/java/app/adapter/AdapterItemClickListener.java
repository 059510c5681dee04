/*
 * One click handler shared by several list adapters. It stores the adapter, the row position and a
 * type code. On a click it casts the adapter to the class that the code names and calls that
 * adapter's listener with the position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterItemClickListener implements View.OnClickListener {

    /**
     * Must match the owner's class: 0 app list, 1 contact list call card, 2 device list, 3 live
     * options, 4 official SMS, and any other value MainOptionAdapter; a mismatch throws
     * ClassCastException when clicked.
     */
    public final int type;

    public final RecyclerView.Adapter owner;

    /**
     * Fixed when the row is bound. The adapter's listener field is read only when the click
     * arrives, so a listener swapped in after binding still receives the click.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AppListAdapter adapter = (AppListAdapter) owner;
                adapter.listener.onAppDownload(position);
                return;
            case 1:
                ContactListAdapter adapter2 = (ContactListAdapter) owner;
                adapter2.listener.onCallClick(position);
                return;
            case 2:
                DeviceListAdapter deviceListAdapter = (DeviceListAdapter) owner;
                deviceListAdapter.listener.onDeviceClick(position);
                return;
            case 3:
                LiveOptionAdapter liveOptionAdapter = (LiveOptionAdapter) owner;
                liveOptionAdapter.listener.onLiveOptionClick(position);
                return;
            case 4:
                OfficialSmsAdapter officialSmsAdapter = (OfficialSmsAdapter) owner;
                officialSmsAdapter.listener.onOfficialSmsClick(position);
                return;
            default:
                MainOptionAdapter mainOptionAdapter = (MainOptionAdapter) owner;
                mainOptionAdapter.listener.onOptionClick(position);
        }
    }

    public AdapterItemClickListener(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }
}
