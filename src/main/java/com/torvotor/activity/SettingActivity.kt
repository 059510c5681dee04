/*
 * Settings screen for a tracking device. It shows the stored SIM number masked and any saved
 * personal number, and sends a device-specific series of SMS commands when the user enters a new
 * personal number. Tapping the update card asks Dexter for SEND_SMS. The result arrives in
 * onPermissionsChecked, which calls saveCallNumber. saveCallNumber checks the input, picks
 * commands by the "data" intent extra and passes them to sendCommands, which fills
 * SmsListHolder.list and opens SmsListFragment. The number is then saved in the "1.0.3"
 * preferences under "phone_number_Personal", where onCreate reads it back. Back presses go through
 * exitCallback to a confirmation dialog.
 */
package com.torvotor.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.torvotor.R
import android.text.TextUtils
import app.ui.listener.DialogActionListener
import app.ui.listener.ExitDialogListener
import app.ui.listener.PasswordDialogListener
import app.ui.listener.ProgressActivity
import sms.SmsListFragment
import sms.SmsListHolder
import app.ui.NoOpClickListener
import util.AppHelper

/**
 * Implements MultiplePermissionsListener so the activity itself can be handed to Dexter as the
 * permission listener.
 */
class SettingActivity : ProgressActivity(),MultiplePermissionsListener {
    private val context = this@SettingActivity

    /**
     * Worked example for the SIM masking: the regex replaces each word character that has at least
     * four more word characters after it, so "01712345678" shows as "*******5678". A missing
     * preference gives "" and an empty label.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        // Show the SIM number with all but the last four characters masked
        findViewById<TextView>(R.id.tvSimNumber).text=
            context.getSharedPreferences("1.0.3", MODE_PRIVATE).getString("phone_number", "").toString().replace("\\w(?=\\w{4})".toRegex(), "*")

        // The call-number label is only overwritten when a personal number has been saved;
        // otherwise the layout's own text stays.
        if (context.getSharedPreferences("1.0.3", MODE_PRIVATE).getString("phone_number_Personal", "").toString().isNotEmpty()){
            findViewById<TextView>(R.id.tvCallNumber).text = context.getSharedPreferences("1.0.3", MODE_PRIVATE).getString("phone_number_Personal", "").toString()
        }

        // The device-setting card and the orange, blue and red device rows all open the same
        // password dialog with a null bundle.
        findViewById<CardView>(R.id.cvDeviceSetting).setOnClickListener {
            showPasswordDialog(null)
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<CardView>(R.id.cvUpdateNumber).setOnClickListener {
            // Dexter reports the outcome to onPermissionsChecked because this activity is passed
            // as the listener.
            Dexter.withContext(context).withPermissions(
                Manifest.permission.SEND_SMS,
            ).withListener(this).check()
        }

        findViewById<LinearLayout>(R.id.llOrange).setOnClickListener {
            showPasswordDialog(null)
        }
        findViewById<LinearLayout>(R.id.llBlueDevice).setOnClickListener {
            showPasswordDialog(null)
        }
        // Unlike the other device rows, the green row shows a plain description dialog and asks
        // for no password.
        findViewById<LinearLayout>(R.id.llGreenDevice).setOnClickListener {
            val layoutInflater = LayoutInflater.from(this)
            val dialog = AlertDialog.Builder(this).create()
            val view = layoutInflater.inflate(R.layout.device_description_dialog, null)
            dialog.setTitle("GREEN GS BOX")
            dialog.setView(view)
            dialog.show()
        }
        findViewById<LinearLayout>(R.id.llRedDevice).setOnClickListener {
            showPasswordDialog(null)
        }
        // Registering exitCallback makes back presses open the exit confirmation instead of
        // finishing the activity at once.
        onBackPressedDispatcher.addCallback(this@SettingActivity, exitCallback)
    }

    /**
     * Builds the password prompt from the activity_password layout. Checking the password and what
     * follows is left to PasswordDialogListener, which gets the field, this activity, the dialog
     * and the bundle.
     */
    private fun showPasswordDialog(bundle: Bundle?) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.activity_password)
        val btnSubmit = dialog.findViewById<CardView>(R.id.btnSubmit)
        val etPassword = dialog.findViewById<EditText>(R.id.etPassword)
        btnSubmit.setOnClickListener(PasswordDialogListener(etPassword, this, dialog, bundle))
        dialog.show()
    }

    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.need_permissions))
        builder.setMessage(getString(R.string.this_app_needs_permissions_to_use_this_feature))

        builder.setPositiveButton(
            getString(R.string.go_to_settings),
            DialogActionListener(3,this)
        )
        builder.setNegativeButton(getString(R.string.cancel), ExitDialogListener(this, 0))
        builder.show()
    }


    /**
     * Three outcomes: all granted saves the number; permanently denied only shows the settings
     * prompt and saves nothing; denied but still askable both saves the number and shows the
     * settings prompt.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
           saveCallNumber()
        } else {
            if (report.isAnyPermissionPermanentlyDenied) {
                showPermissionDialog()
            } else {
                saveCallNumber()
                showPermissionDialog()
            }
        }
    }

    /**
     * Continues the request without showing a rationale of its own; a null token leaves the
     * request unanswered.
     */
    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
        token?.continuePermissionRequest()
    }

    /**
     * The field must hold at least 11 characters. For example, "0171234567" (10) is rejected with
     * a toast, while 11 or more characters are accepted; the text is not checked for digits here.
     */
    private fun saveCallNumber(){

        if (AppHelper.getText(findViewById<EditText>(R.id.etCallNumber)).isEmpty()) {
            AppHelper.showToast("Please enter your personal phone number", context)
        } else if (AppHelper.getText(findViewById<EditText>(R.id.etCallNumber)).length < 11) {
            AppHelper.showToast("Please enter 11 digit personal phone number",context,)
        } else {
            //sending sms
           val stNumber = AppHelper.getText(findViewById<EditText>(R.id.etCallNumber))
            // If the extra is missing or matches none of the four names, no branch runs and no SMS
            // is queued, but the number is still shown and saved below.
            val deviceName = intent.getStringExtra("data")
            when {
                TextUtils.equals(deviceName, "BV") -> {
                    // Each branch puts the entered number into its command strings and passes them
                    // in the order they are to be listed.
                    sendCommands("Superbegin", "ACCONALM,ON,2#", "SOS,A,${stNumber},,#", "POWERALM,ON,2,2,2#", "CALLTIMES#1")
                }
                TextUtils.equals(deviceName, "OV") -> {
                    sendCommands("101#${stNumber}#", "ACCLOCK,123456,1", "CALLTIMES#1", "acccall123456,1", "ACCLT,123456,1", "121#")
                }
                TextUtils.equals(deviceName, "GV") -> {
                    sendCommands("SOS,A,${stNumber}#", "CENTER,A,${stNumber}#", "ACCALM,ON,1,3#", "SENALM,OFF#")
                }
                TextUtils.equals(deviceName, "RED") -> {
                    sendCommands("SOS,A,${stNumber}#", "ACCALM,1#", "CALLSET,1,5#", "121#")
                }
            }
            findViewById<TextView>(R.id.tvCallNumber).text =
                AppHelper.getText(findViewById<EditText>(R.id.etCallNumber))


            // apply() writes in the background; the value is read back from the same preferences
            // file by onCreate on the next visit.
            val pNumber = AppHelper.getText(findViewById<EditText>(R.id.etCallNumber))
            context
                .getSharedPreferences("1.0.3", MODE_PRIVATE).edit()
                .putString("phone_number_Personal", pNumber).apply()
            // Clearing the field means a second tap on the update card fails the empty check until
            // a number is typed again.
            findViewById<EditText>(R.id.etCallNumber).setText("")
        }
    }

    /**
     * Enabled from creation, so it handles every back press while this activity is registered on
     * the dispatcher.
     */
    private val exitCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitDialog()
        }
    }

    /**
     * Not cancelable, so the user must choose Yes, handled by ExitDialogListener with 1, or No,
     * handled by NoOpClickListener.
     */
    private fun exitDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(getString(R.string.Are_you_want_to_exit))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes),
                ExitDialogListener(context, 1)
            )
            .setNegativeButton(getString(R.string.no), NoOpClickListener(2))
            .show()
    }

    /**
     * Keeps only the non-empty arguments, in argument order, so callers can pass between one and
     * six commands. For example, the "RED" branch passes four and the list gets four entries.
     */
    fun sendCommands(command1: String = "", command2: String = "", command3: String = "", command4: String = "", command5: String = "", command6: String = "",) {
        try {
            val list: MutableList<String> = ArrayList()
            if (command1.isNotEmpty()) list.add(command1)
            if (command2.isNotEmpty()) list.add(command2)
            if (command3.isNotEmpty()) list.add(command3)
            if (command4.isNotEmpty()) list.add(command4)
            if (command5.isNotEmpty()) list.add(command5)
            if (command6.isNotEmpty()) list.add(command6)

            // SmsListHolder.list is shared state that the fragment reads; it is replaced before
            // the fragment is shown so it holds this call's commands.
            SmsListHolder.list = list
            val dialogFragment = SmsListFragment()
            dialogFragment.show(supportFragmentManager, "customDialog")
            dialogFragment.isCancelable = false
        } catch (e: java.lang.Exception) {
            Toast.makeText(context, "SMS sending failed!", Toast.LENGTH_SHORT).show()
        }

    }
}
