/*
 * Shows four SMS commands for the device type named by the "data" extra and prepares the tapped
 * one for sending. A tap stores the row in selectedIndex and starts a Dexter SEND_SMS check, and
 * onPermissionsChecked then reads selectedIndex, so the row must be stored first. sendSms either
 * asks for a phone number in a dialog or opens the messaging app with the target number and
 * command text filled in, and the user sends it there.
 */
package com.torvotor.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.torvotor.R
import base.BaseActivity
import util.AppHelper
import kotlinx.android.synthetic.main.activity_more_sms.*
import app.adapter.MoreSmsAdapter
import app.model.OfficialSmsModel
import app.ui.DialogClickHandler
import app.ui.listener.DialogActionListener
import app.ui.listener.SmsNumberListener

class MoreSmsActivity : BaseActivity(), MoreSmsAdapter.OnMoreSmsListener,
    MultiplePermissionsListener {

    /**
     * Position of the last tapped row: written by onMoreSmsClick and read by sendSms.
     */
    var selectedIndex: Int = DEFAULT_INDEX
    val messages = arrayListOf<OfficialSmsModel>()
    /**
     * The adapter is given this activity, which as OnMoreSmsListener supplies onMoreSmsClick.
     */
    val adapter = MoreSmsAdapter(messages, this)
    /**
     * Kept as a plain JVM field and used as the Context for dialogs, helpers and startActivity.
     */
    @JvmField val activity = this@MoreSmsActivity

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_sms)

        rvMoreOption.adapter = adapter

        ivBack.setOnClickListener { onBackPressed() }

        // A missing extra or any value other than the four below leaves the list empty, because
        // the nullable equals returns false for null.
        val data: String? = intent.getStringExtra("data")

        if (data.equals("RED")) {
            messages.add(OfficialSmsModel("FACTORY#", "Device  Format"))
            messages.add(OfficialSmsModel("RESET#", "Device restart"))
            messages.add(OfficialSmsModel("ACCALM,O#", "Key on incoming call off"))
            messages.add(OfficialSmsModel("ACCALM,1#", "Key on incoming call on"))
        }
        if (data.equals("GV")) {
            messages.add(OfficialSmsModel("FACTORY#", "Device  Format"))
            messages.add(OfficialSmsModel("RESET#", "Device restart"))
            messages.add(OfficialSmsModel("ACCALM,OFF#", "Key on incoming call off"))
            messages.add(OfficialSmsModel("ACCALM,ON,1,3#", "Key on incoming call on"))
        }
        if (data.equals("OV")) {
            messages.add(OfficialSmsModel("FORMAT", "Device  Format"))
            messages.add(OfficialSmsModel("CQGPS", "Device restart"))
            messages.add(OfficialSmsModel("D10#", "Key on incoming call off"))
            // For "OV" this is row 3, which sendSms matches by exact text to ask for a number
            // instead of opening the messaging app.
            messages.add(OfficialSmsModel("101#00000000000#", "Key on incoming call on"))
        }
        if (data.equals("BV")) {
            messages.add(OfficialSmsModel("FACTORY#", "Device  Format"))
            messages.add(OfficialSmsModel("RESET#", "Device restart"))
            messages.add(OfficialSmsModel("ACCONALM,ON,2#", "Key on incoming call on"))
            messages.add(OfficialSmsModel("ACCOFFALM,ON,2#", "Key on incoming call off "))
        }
    }

    override fun onMoreSmsClick(position: Int) {
        AppHelper.resetState(activity)
        selectedIndex = position
        // onSameThread delivers the result on the calling thread, the UI thread for a click, so
        // the dialogs and startActivity run there.
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.SEND_SMS).withListener(this).onSameThread()
            .check()
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Goes straight on to the system prompt without a custom rationale.
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // Granted sends, and permanent denial only shows the settings dialog. Any other denial
        // still opens the messaging app, because a prefilled draft needs no SEND_SMS, and then
        // shows the dialog.
        if (report.areAllPermissionsGranted()) {
            sendSms()
        }

        // check for permanent denial of any permission show alert dialog
        else if (report.isAnyPermissionPermanentlyDenied) {
            //open Settings Dialog
            showPermissionDialog()
        } else {
            //not granted: still open the messaging app, then explain the permission
            sendSms()
            showPermissionDialog()
        }
    }

    fun sendSms() {
        // With "OV", a tap on row 3 gives "101#00000000000#" and opens the number dialog, while
        // row 0 gives "FORMAT" and takes the else branch.
        if (messages[selectedIndex].sms.contentEquals("101#00000000000#")) {
            //this command needs a phone number, ask for it first
            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.add_personal_number)
            val btnOk: CardView = dialog.findViewById(R.id.btnSend)
            val etNumber: EditText = dialog.findViewById(R.id.etNumber)
            // SmsNumberListener gets the input field, the activity and the dialog, and handles the
            // OK tap.
            btnOk.setOnClickListener(
                SmsNumberListener(etNumber, activity, dialog)
            )
            dialog.show()
        } else {
            val msgToSend = messages[selectedIndex].sms
            // The number saved under "phone_number" is empty if it was never stored, and toString
            // turns the nullable result into a String.
            val phoneNumber =
                getSharedPreferences("1.0.3", MODE_PRIVATE).getString("phone_number", "")
                    .toString()

            // ACTION_VIEW with this MIME type opens a messaging app with "address" and "sms_body"
            // filled in, and this app sends nothing itself.
            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.type = "vnd.android-dir/mms-sms"
            sendIntent.putExtra(
                "address",
                phoneNumber
            ) // phone number the message goes to
            sendIntent.putExtra("sms_body", msgToSend)
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(activity, sendIntent, null)
        }
    }

    /**
     * Method to show AlertDialog if app does not have required permissions
     */
    fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.need_permissions))
        builder.setMessage(getString(R.string.this_app_needs_permissions_to_use_this_feature))
        // Both button handlers get code 1 here, while OfficialSMSActivity passes 2 to the same
        // classes.
        builder.setPositiveButton(
            getString(R.string.go_to_settings),
            DialogClickHandler(1, this@MoreSmsActivity)
        )
        builder.setNegativeButton(
            getString(R.string.cancel),
            DialogActionListener(1, this@MoreSmsActivity)
        )
        builder.show()
    }
}
