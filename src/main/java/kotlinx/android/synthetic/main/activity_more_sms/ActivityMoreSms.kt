package kotlinx.android.synthetic.main.activity_more_sms

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torvotor.R

// The views of activity_more_sms that MoreSmsActivity reads as properties.
val Activity.rvMoreOption: RecyclerView get() = findViewById(R.id.rvMoreOption)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
