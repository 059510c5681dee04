/*
 * Each property calls findViewById every time it is read, so it returns whatever view the
 * activity's current layout holds under that id. ivBack has the same name as the property for
 * activity_more_sms in another package, so a caller imports only one of the two.
 */
package kotlinx.android.synthetic.main.activity_official_smsactivity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvotor.R

// The views of activity_official_smsactivity that OfficialSMSActivity reads as properties.
val Activity.rvSms: RecyclerView get() = findViewById(R.id.rvSms)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.tvDeviceName: TextView get() = findViewById(R.id.tvDeviceName)
val Activity.tvOpenDocument: TextView get() = findViewById(R.id.tvOpenDocument)
val Activity.tvOpenDocument1: TextView get() = findViewById(R.id.tvOpenDocument1)
val Activity.tvOpenDocument2: TextView get() = findViewById(R.id.tvOpenDocument2)
