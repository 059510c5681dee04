/*
 * Runs the device control screen: a grid of four fixed actions and a list of online actions, both
 * filled in onCreate and shaped by the "data" extra ("BV", "OV", "GV" or "RED") that picks the
 * device variant. Tapping a main action first goes through a Dexter SEND_SMS check.
 * onPermissionsChecked then calls dispatchSelectedOption, which either opens the SMS app with a
 * fixed body addressed to phoneNumber or opens SettingActivity. Online actions read the variant's
 * stored IMEI through AppHelper and call postCommand or requestLocation, or ask for the IMEI first
 * with showPhoneNumberDialog. Each network call gets a new non-cancelable progress dialog and a
 * callback, and SendCommandCallback saves the IMEI under a variant-specific key only after the
 * server answers with status "200".
 */
package com.torvotor.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat.startActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api.ApiResponse

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.torvotor.R

import util.AppHelper
import base.BaseActivity
import network.ApiRequest
import network.JsonRequest
import click.DismissClickListener
import navigation.ViewMoreClickListener

import app.adapter.LiveOptionAdapter
import app.adapter.MainOptionAdapter
import app.model.OptionModel
import app.ui.listener.ActionMenuListener
import app.ui.listener.LocationCallback
import app.ui.listener.SendCommandListener
import app.ui.listener.SloganCallback
import app.ui.listener.SupportLinkListener

/**
 * Acts as the listener for both adapters and for the Dexter result, so option clicks and
 * permission results all come back into the methods of this class.
 */
class DeviceListActivity : BaseActivity(), MainOptionAdapter.OptionClickListener,
    MultiplePermissionsListener,
    LiveOptionAdapter.OnLiveOptionListener {
    /**
     * The activity itself, as a public JVM field typed as DeviceListActivity, so the listener and
     * callback objects created here can call back into it; SendCommandCallback reaches its
     * preferences through it.
     */
    @JvmField val activityContext = this@DeviceListActivity
    /**
     * Index into mainOptions of the last tapped main action. It is set in onOptionClick before the
     * permission check and read later in dispatchSelectedOption, because the permission result
     * arrives in a separate callback.
     */
    private var selectedIndex = 0
    /**
     * Target number for every SMS intent. It is reloaded from preferences key phone_number on each
     * onResume and is empty when no number is stored.
     */
    var phoneNumber = ""
    private val mainOptions = ArrayList<OptionModel>()
    /**
     * The adapter holds this same list, so items added to mainOptions later appear only after
     * notifyDataSetChanged.
     */
    private val mainOptionAdapter = MainOptionAdapter(mainOptions, this)
    private val liveOptions = ArrayList<OptionModel>()
    /**
     * Same arrangement as the main options: the list is filled in onCreate after the adapter is
     * built around it.
     */
    private val liveOptionAdapter = LiveOptionAdapter(liveOptions, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_home)

        val rvOption = findViewById<RecyclerView>(R.id.rvOption)
        rvOption.adapter = mainOptionAdapter
        // dispatchSelectedOption branches on these ids 1 to 4, and the order here makes index
        // equal id minus one. For example, tapping Location gives index 2 and id 3.
        mainOptions.add(OptionModel(1, R.raw.lock_animation_black, "Lock"))
        mainOptions.add(OptionModel(2, R.raw.unlock_icon, "Unlock"))
        mainOptions.add(OptionModel(3, R.raw.location, "Location"))
        mainOptions.add(OptionModel(4, R.raw.setting_icon_animation, "Setting"))
        // Needed because the adapter was attached before the items were added.
        mainOptionAdapter.notifyDataSetChanged()

        val rvLiveOption =
            findViewById<RecyclerView>(R.id.rvLiveOption)

        // Only "BV" gets Online Lock and Online Unlock, shown in a three-column grid. Every other
        // value, null included, gets only Online Date Time in one column, so onLiveOptionClick
        // cases 1 and 2 can be reached only for "BV".
        val opt = intent?.getStringExtra("data")
        if (opt == "BV") {
            liveOptions.add(OptionModel(1, "Online Lock", 4))
            liveOptions.add(OptionModel(2, "Online Unlock", 4))
            rvLiveOption.layoutManager = GridLayoutManager(rvLiveOption.context, 3)
        } else {
            rvLiveOption.layoutManager = GridLayoutManager(rvLiveOption.context, 1)
        }
        // Added last in both branches, so its index is 2 for "BV" and 0 otherwise.
        // onLiveOptionClick looks options up by id, not index, so both layouts work.
        liveOptions.add(OptionModel(3, "Online Date Time", 4))
        liveOptionAdapter.notifyDataSetChanged()
        rvLiveOption.adapter = liveOptionAdapter

        val cvYoutube = findViewById<androidx.cardview.widget.CardView>(R.id.cvYoutube)
        cvYoutube.setOnClickListener(SupportLinkListener(activityContext, 0))
        val cvWhatsapp = findViewById<androidx.cardview.widget.CardView>(R.id.cvWhatsapp)
        cvWhatsapp.setOnClickListener(SupportLinkListener(activityContext, 2))
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(SupportLinkListener(activityContext, 1))
        val btnLogout = findViewById<TextView>(R.id.btnLogout)
        btnLogout.setOnClickListener(ActionMenuListener(activityContext, 1))
        val cvFacebook = findViewById<androidx.cardview.widget.CardView>(R.id.cvFacebook)
        cvFacebook.setOnClickListener(ActionMenuListener(activityContext, 0))
        val cvLive = findViewById<androidx.cardview.widget.CardView>(R.id.cvLiveLocation)
        cvLive.setOnClickListener(ActionMenuListener(activityContext, 2))
        val cvViewMore = findViewById<androidx.cardview.widget.CardView>(R.id.cvViewMore)
        // Reads the variant extra again and hands it, possibly null, to the view-more listener.
        val data = intent?.getStringExtra("data")
        cvViewMore.setOnClickListener(ViewMoreClickListener(1, data, activityContext = activityContext))

        // Not shown in this method. It is handed to SloganCallback, which is the only place that
        // receives it.
        val progressDialog = Dialog(activityContext, R.style.TransparentDialog)
        val view: View = LayoutInflater.from(activityContext).inflate(R.layout.progress_dialog, null)
        progressDialog.setContentView(view)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = "Please Wait...."
        // Not cancelable, so back press and outside taps do not close it; it has to be dismissed
        // in code.
        progressDialog.setCancelable(false)
        // The transparent background lets the inflated progress layout show without the default
        // dialog frame.
        progressDialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val apiResponse = ApiResponse()
        // Runs on every onCreate, so a recreated activity, for example after rotation, fetches the
        // slogan again.
        JsonRequest(activityContext, apiResponse, SloganCallback(progressDialog, activityContext)).execute()
    }
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Read here rather than in onCreate, so a number stored while another screen was on top is
        // picked up when this screen returns.
        phoneNumber = activityContext
            .getSharedPreferences("1.0.3", Context.MODE_PRIVATE)
            .getString("phone_number", "")
            .toString()
    }

    /**
     * Tries link with ACTION_VIEW. If that throws, for example ActivityNotFoundException when no
     * app can handle it, fallbackLink is opened instead. A failure while opening the fallback is
     * not caught and goes up to the caller.
     */
    fun openUrl(link: String, fallbackLink: String) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(link)
            startActivity(i)
        } catch (e: Exception) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(fallbackLink)
            startActivity(i)
            e.printStackTrace()
        }
    }
    @SuppressLint("SetTextI18n")
    fun showPhoneNumberDialog(isLiveOption: Boolean = false, data: String? = "", isAdd: Boolean, liveOptionId: Int) {
        val dialog = Dialog(activityContext)
        dialog.setContentView(R.layout.add_personal_number)

        val btnSend = dialog.findViewById<androidx.cardview.widget.CardView>(R.id.btnSend)
        val etPhoneNumber = dialog.findViewById<EditText>(R.id.etNumber)
        etPhoneNumber.hint = "Enter your device IMEI number"
        etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
        val tvCallNumber = dialog.findViewById<TextView>(R.id.tvCallSetting)
        tvCallNumber.text = "Device IMEI Number"

        btnSend.setOnClickListener(
            SendCommandListener(
                etPhoneNumber,
                activityContext,
                isAdd,
                liveOptionId,
                data,
                isLiveOption,
                dialog
            )
        )
        dialog.show()
    }

    /**
     * Sends a command path relative to the API base; for example, url "send_command/<imei>/on" is
     * appended to the base. type and imei are not part of the request. SendCommandCallback uses
     * them to store the IMEI under the variant's key once the server confirms.
     */
    fun postCommand(url: String, type: String?, imei: String) {
        val progressDialog = Dialog(activityContext, R.style.TransparentDialog)
        val view: View = LayoutInflater.from(activityContext).inflate(R.layout.progress_dialog, null)
        progressDialog.setContentView(view)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = "Please Wait...."
        progressDialog.setCancelable(false)
        progressDialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val sb = StringBuffer()
        sb
            .append("https://203.0.113.10/api/v1/")
            .append(url)

        val apiResponse = ApiResponse()
        // Uses the same tag as requestLocation, so both kinds of request are sent under one tag.
        ApiRequest(/* context = */ activityContext,
            /* url = */ sb.toString(),
            /* apiResponse = */ apiResponse,
            /* tag = */ "reqLocationData",
            /* callback = */
            SendCommandCallback(progressDialog, activityContext, type, imei)).execute()
    }

    /**
     * Fetches the current location for imei from get_current_location/<imei>. showInfo, the
     * variant and the IMEI are passed through to LocationCallback, and every caller in this class
     * passes showInfo true.
     */
    fun requestLocation(imei: String, type: String?, showInfo: Boolean) {
        val progressDialog = Dialog(activityContext, R.style.TransparentDialog)
        val view: View = LayoutInflater.from(activityContext).inflate(R.layout.progress_dialog, null)
        progressDialog.setContentView(view)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = "Please Wait...."
        progressDialog.setCancelable(false)
        progressDialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val apiResponse = ApiResponse()
        val sb = StringBuffer()
        sb
            .append("https://203.0.113.10/api/v1/")
            .append("get_current_location/" + imei)
        ApiRequest(/* context = */ activityContext,
            /* url = */ sb.toString(),
            /* apiResponse = */ apiResponse,
            /* tag = */ "reqLocationData",
            /* callback = */ LocationCallback(progressDialog, showInfo, activityContext, type, imei)).execute()
    }

    /**
     * Clears the shared helper state, then records which option was tapped before the SMS
     * permission check starts. The result comes back in onPermissionsChecked, which reads
     * selectedIndex.
     */
    override fun onOptionClick(index: Int) {
        AppHelper.resetState(activityContext)
        selectedIndex = index
        // onSameThread delivers the listener callbacks on the calling thread, here the main
        // thread, so dispatchSelectedOption can start activities directly.
        Dexter.withContext(this)
            .withPermissions(
                android.Manifest.permission.SEND_SMS
            )
            .withListener(this)
            .onSameThread()
            .check()

    }

    /**
     * Offers a shortcut to this app's system details page, where the user can grant the permission
     * by hand. Cancel only closes the dialog.
     */
    private fun showPermissionDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.need_permissions))
        builder.setMessage(getString(R.string.this_app_needs_permissions_to_use_this_feature))
        builder.setPositiveButton(getString(R.string.go_to_settings)) { _, _ ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", this.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->
        }
        builder.show()
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Goes straight on to the system permission prompt without showing an explanation first.
        token?.continuePermissionRequest()
    }
    /**
     * Finds the tapped option's id and acts for the current variant. Ids 1 to 3 open the SMS app
     * with that variant's fixed body; id 4 builds an intent to SettingActivity that carries the
     * variant. A missing or unknown variant does nothing.
     */
    private fun dispatchSelectedOption() {
        // Must be read before the local below, which hides the activity's intent property for the
        // rest of the method.
        val opt = intent?.getStringExtra("data")
        var intent: Intent? = null
        if (opt == "BV") {
            if (mainOptions[selectedIndex].id == 1) {
                // ACTION_VIEW with the SMS MIME type opens a messaging app with the address and
                // body filled in; nothing is sent from this code.
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "RELAY,1#")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }
            if (mainOptions[selectedIndex].id == 2) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "RELAY,0#")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }

            if (mainOptions[selectedIndex].id == 3) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "WHERE#")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }
            if (mainOptions[selectedIndex].id == 4) {
                // Passes the variant on to SettingActivity under the same key, data, that this
                // screen reads.
                val b = Bundle()
                b.putString("data", "BV")
                intent = Intent(this, SettingActivity::class.java)
                intent.putExtras(b)
            }
        } else if (opt == "OV") {
            if (mainOptions[selectedIndex].id == 1) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "Dy123456")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }
            if (mainOptions[selectedIndex].id == 2) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "Ky123456")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }

            if (mainOptions[selectedIndex].id == 3) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "SL URL#")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }
            if (mainOptions[selectedIndex].id == 4) {
                val b = Bundle()
                b.putString("data", "OV")

                intent = Intent(this, SettingActivity::class.java)
                intent.putExtras(b)
            }
        } else if (opt == "GV") {
            if (mainOptions[selectedIndex].id == 1) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "RELAY,1#")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }
            if (mainOptions[selectedIndex].id == 2) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "RELAY,0#")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }

            if (mainOptions[selectedIndex].id == 3) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "URL#")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }
            if (mainOptions[selectedIndex].id == 4) {
                val b = Bundle()
                b.putString("data", "GV")
                intent = Intent(this, SettingActivity::class.java)
                intent.putExtras(b)
            }
        } else if (opt == "RED") {
            if (mainOptions[selectedIndex].id == 1) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "Dy")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }
            if (mainOptions[selectedIndex].id == 2) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "Ky")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }

            if (mainOptions[selectedIndex].id == 3) {
                val smsIntent = Intent(Intent.ACTION_VIEW)
                smsIntent.type = "vnd.android-dir/mms-sms"
                smsIntent.putExtra("address", phoneNumber)
                smsIntent.putExtra("sms_body", "URL#")
                smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(activityContext, smsIntent, null)
            }
            if (mainOptions[selectedIndex].id == 4) {
                val b = Bundle()
                b.putString("data", "RED")
                intent = Intent(this, SettingActivity::class.java)
                intent.putExtras(b)
            }
        }

        // Only the settings option opens another screen
        if (intent == null) return
        // A negative request code means no result is delivered back, so this acts as a plain
        // start.
        startActivityForResult(intent, -1, null)
    }
    /**
     * Granted: the action runs. Permanently denied: only the settings dialog is shown, since the
     * system prompt will not appear again. Denied this time only: the action still runs, because
     * it only opens the SMS app or settings screen and sends nothing itself, and then the settings
     * dialog is shown as well.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            dispatchSelectedOption()
        } else {
            if (report.isAnyPermissionPermanentlyDenied) {
                showPermissionDialog()
            } else {
                dispatchSelectedOption()
                showPermissionDialog()
            }
        }
    }

    /**
     * Looks options up by id because the list contents depend on the variant; outside BV, index 0
     * is the date-time option with id 3.
     */
    override fun onLiveOptionClick(index: Int) {
        AppHelper.resetState(activityContext)
        // Unlike the main options, this path passes the variant on to the dialog and the callbacks
        // as type.
        val data = intent?.getStringExtra("data")
        when(liveOptions[index].id) {
            // Reachable only for BV. With no stored blue IMEI it asks for one; otherwise it sends
            // the off command path for that IMEI.
            1 -> {
                if (AppHelper.isBlueImeiMissing(activityContext)) {
                    showPhoneNumberDialog(isLiveOption = true, data = data, isAdd = true, liveOptionId = 0)
                } else {
                    val imei = AppHelper.getBlueImei(activityContext)
                    postCommand("send_command/$imei/off", data, imei)
                }
            }

            // Same as case 1, but with the on path and liveOptionId 1.
            2 -> {
                if (AppHelper.isBlueImeiMissing(activityContext)) {
                    showPhoneNumberDialog(isLiveOption = true, data = data, isAdd = true, liveOptionId = 1)
                } else {
                    val imei = AppHelper.getBlueImei(activityContext)
                    postCommand("send_command/$imei/on", data, imei)
                }
            }

            // Each variant checks its own stored IMEI: blue uses isBlueImeiMissing, and the others
            // test for an empty string. A variant outside the four listed does nothing.
            3 -> {
                if(data == "BV") {
                    if(AppHelper.isBlueImeiMissing(activityContext)) {
                        showPhoneNumberDialog(isLiveOption = true, data = data, isAdd = false, -1)
                    } else {
                        val imei = AppHelper.getBlueImei(activityContext)
                        requestLocation(imei, data, true)
                    }
                } else if(data == "OV") {
                    if(AppHelper.getOrangeImei(activityContext).isEmpty()) {
                        showPhoneNumberDialog(isLiveOption = true, data = data, isAdd = false, -1)
                    } else {
                        val imei = AppHelper.getOrangeImei(activityContext)
                        requestLocation(imei, data, true)
                    }
                } else if(data == "GV") {
                    if(AppHelper.getGreenImei(activityContext).isEmpty()) {
                        showPhoneNumberDialog(isLiveOption = true, data = data, isAdd = false, -1)
                    } else {
                        val imei = AppHelper.getGreenImei(activityContext)
                        requestLocation(imei, data, true)
                    }
                } else if(data == "RED") {
                    if(AppHelper.getRedImei(activityContext).isEmpty()) {
                        showPhoneNumberDialog(isLiveOption = true, data = data, isAdd = false, -1)
                    } else {
                        val imei = AppHelper.getRedImei(activityContext)
                        requestLocation(imei, data, true)
                    }
                }
            }
        }
    }

    /**
     * Handles the response to postCommand. It dismisses the progress dialog and shows the server
     * message; only when the response field is "200" does it store imei under the preference key
     * for type.
     */
    class SendCommandCallback(private val dialog: Dialog,
                              private val activityContext: DeviceListActivity,
                              private val type: String?,
                              private val imei: String) :
        ApiRequest.RequestCallback {

        override fun show() {
            dialog.show()
        }

        /**
         * Dismisses only if the dialog is showing, so a call after onSuccess has already dismissed
         * it does nothing.
         */
        override fun hide() {
            if (dialog.isShowing) dialog.dismiss()
        }

        override fun onSuccess(response: String) {
            if (dialog.isShowing) dialog.dismiss()
            var apiResponse: ApiResponse
            try {
                apiResponse = AppHelper.fromJson(
                    response,
                    ApiResponse::class
                ) as ApiResponse
                // Any status other than "200", including a missing one, shows the message and
                // returns before the IMEI is saved, so a rejected command leaves the stored IMEI
                // unchanged. A parse failure returns with no toast.
                val status = apiResponse.entries["response"].asString()
                if (status == null || status != "200") {
                    val msg = apiResponse.entries["message"].asString()
                    if (msg != null) {
                        Toast.makeText(activityContext.activityContext, msg, Toast.LENGTH_SHORT).show()
                    }
                    return
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return
            }
            // Reached only on status "200". A failed message lookup is printed and does not stop
            // the save below.
            try {
                val msg = apiResponse.entries["message"].asString()
                if (msg != null) {
                    Toast.makeText(activityContext.activityContext, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (x: Exception) {
                    x.printStackTrace()
                    return
                }
            }

            // Writes to the same preferences file that onResume reads, and apply writes to disk in
            // the background. A type outside the four variants saves nothing.
            try {
                if (type == "BV") {
                    activityContext.activityContext.getSharedPreferences(
                        "1.0.3",
                        Context.MODE_PRIVATE
                    )
                        .edit().putString("blue_device_imei_number", imei)?.let { it.apply() }
                } else if (type == "OV") {
                    activityContext.activityContext.getSharedPreferences(
                        "1.0.3",
                        Context.MODE_PRIVATE
                    )
                        .edit().putString("orange_device_imei_number", imei)?.let { it.apply() }
                } else if (type == "GV") {
                    activityContext.activityContext.getSharedPreferences(
                        "1.0.3",
                        Context.MODE_PRIVATE
                    )
                        .edit().putString("green_device_imei_number", imei)?.let { it.apply() }
                } else if (type == "RED") {
                    activityContext.activityContext.getSharedPreferences(
                        "1.0.3",
                        Context.MODE_PRIVATE
                    )
                        .edit().putString("red_device_imei_number", imei)?.let { it.apply() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }

        override fun onFinish() {}
    }

    companion object {
        /**
         * JvmStatic also makes this callable from Java as DeviceListActivity.showInfoDialog,
         * without the Companion instance.
         */
        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun showInfoDialog(activityContext: DeviceListActivity, msg: StringBuilder, isSlogan: Boolean) {
            val dialog = Dialog(activityContext, R.style.TransparentDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_input);
            if (isSlogan) {
                val tvHeader = dialog.findViewById(R.id.tvHeader) as TextView
                tvHeader.setText(activityContext.getString(R.string.slogan))
            } else {
                val tvHeader = dialog.findViewById(R.id.tvHeader) as TextView
                tvHeader.setText(activityContext.getString(R.string.live_date_time))
            }

            val tvMsg = dialog.findViewById(R.id.tvMessage) as TextView
            tvMsg.text = msg
            val tvDismiss = dialog.findViewById(R.id.tvContinueAcceptSuccess) as TextView
            tvDismiss.setOnClickListener(DismissClickListener(2, dialog))
            dialog.show()
        }
    }
}
