package navigation

import android.content.Intent
import android.view.View
import com.torvotor.activity.DeviceListActivity
import com.torvotor.activity.MoreSmsActivity

/** View More on the device screen (kind 1): opens the more commands for the device type in data. */
class ViewMoreClickListener(val kind: Int, val data: String?, val activityContext: DeviceListActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        activityContext.startActivity(Intent(activityContext, MoreSmsActivity::class.java).putExtra("data", data))
    }
}
