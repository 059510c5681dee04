package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Helpers the screens share: JSON parsing, input fields, messages, SMS drafts and the device IMEI
 * numbers saved per type in the preferences file "1.0.3".
 */
object AppHelper {

    @JvmStatic
    fun fromJson(json: String, type: KClass<*>): Any = Gson().fromJson(json, type.java)

    /** The field's text without surrounding spaces. */
    @JvmStatic
    fun getText(input: EditText): String = input.text.toString().trim()

    @JvmStatic
    fun showToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Opens the messaging app with a draft of message to number; the user sends it there. */
    @JvmStatic
    fun sendSms(message: String, number: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "vnd.android-dir/mms-sms"
        intent.putExtra("address", number)
        intent.putExtra("sms_body", message)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    @JvmStatic
    fun getBlueImei(context: Context): String = imei(context, "blue")

    @JvmStatic
    fun getOrangeImei(context: Context): String = imei(context, "orange")

    @JvmStatic
    fun getGreenImei(context: Context): String = imei(context, "green")

    @JvmStatic
    fun getRedImei(context: Context): String = imei(context, "red")

    @JvmStatic
    fun isBlueImeiMissing(context: Context): Boolean = getBlueImei(context).isEmpty()

    private fun imei(context: Context, colour: String): String =
        context.getSharedPreferences("1.0.3", Context.MODE_PRIVATE)
            .getString("${colour}_device_imei_number", "").toString()

    /** True when a network is connected; otherwise a message asks the user to connect. */
    @JvmStatic
    fun checkInternetConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = manager.activeNetworkInfo?.isConnected == true
        if (!connected) showToast("Please check your internet connection", context)
        return connected
    }

    /** The API's 24-hour time "14:05:09" as "02:05 PM". */
    @JvmStatic
    fun formatTime(time: String?): String =
        SimpleDateFormat("hh:mm a", Locale.US).format(SimpleDateFormat("HH:mm:ss", Locale.US).parse(time!!)!!)

    /** Readies a screen for the action a tap starts: the focused field lets go and the keyboard closes. */
    @JvmStatic
    fun resetState(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
