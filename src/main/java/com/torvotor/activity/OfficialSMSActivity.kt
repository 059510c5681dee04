/*
 * Lists the SMS commands for the device type named by the "data" extra, labels the screen with
 * that type and wires its document buttons. onOfficialSmsClick stores the tapped row and starts a
 * Dexter SEND_SMS check, and onPermissionsChecked reads that row, so the order of these two steps
 * matters. Once the permission is granted, the SOS and CENTER entries open a number dialog handled
 * by SosSmsListener. Every other entry opens the messaging app with the stored target number and
 * the command text filled in for the user to send. openPdf shows a PDF URL in an external viewer,
 * or a toast when no viewer is installed.
 */
package com.torvotor.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.torvotor.R
import base.BaseActivity
import kotlinx.android.synthetic.main.activity_official_smsactivity.*
import app.adapter.OfficialSmsAdapter
import app.model.OfficialSmsModel
import app.ui.DialogClickHandler
import app.ui.listener.DialogActionListener
import app.ui.listener.PdfViewListener
import app.ui.listener.ProductPdfListener
import app.ui.listener.SosSmsListener

class OfficialSMSActivity : BaseActivity(), OfficialSmsAdapter.OnOfficialSmsListener,
    MultiplePermissionsListener {

    /**
     * Kept as a plain JVM field; it is the Context for dialogs and startActivity and is handed to
     * SosSmsListener.
     */
    @JvmField val activity: OfficialSMSActivity = this@OfficialSMSActivity
    /**
     * Position of the last tapped row: written by onOfficialSmsClick before the permission check
     * and read in onPermissionsChecked.
     */
    var selectedIndex: Int = DEFAULT_INDEX
    val messages = arrayListOf<OfficialSmsModel>()
    /**
     * This activity is passed to the adapter and, as OnOfficialSmsListener, supplies
     * onOfficialSmsClick.
     */
    val adapter = OfficialSmsAdapter(messages, this)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_official_smsactivity)

        rvSms.adapter = adapter

        ivBack.setOnClickListener { onBackPressed() }

        //list based on type here
        val data: String? = intent.getStringExtra("data")

        // The four ifs test one value against distinct strings, so at most one matches. A missing
        // extra or any other value leaves the list empty and the label unset, because the nullable
        // equals gives false for null. Rows added per type: OV 18, GV 25, RED 24, BV 22.
        if (data.equals("OV")) {
            tvDeviceName.text = "Torvotor\nOrange chocolate version"
            messages.add(OfficialSmsModel("FORMAT", "(factory data reset)"))
            messages.add(OfficialSmsModel("CXZT", "(device status)"))
            messages.add(OfficialSmsModel("CQGPS", "(gps restart)"))
            messages.add(OfficialSmsModel("121#", "(vibration call off)"))
            messages.add(OfficialSmsModel("122#", "(vibration call on)"))
            messages.add(OfficialSmsModel("SL IE", "(IMEI  number)"))
            messages.add(OfficialSmsModel("SL RT", "(restart device)"))
            messages.add(OfficialSmsModel("SK VR", "(version)"))
            messages.add(OfficialSmsModel("SL FT", "(Restore equipment factory setting)"))
            messages.add(OfficialSmsModel("SL DP192.168.1.1#7981#", "(switch server)"))
            messages.add(OfficialSmsModel("SL URL#", "(google link map)"))
            messages.add(OfficialSmsModel("G1234", "(google link map)"))
            messages.add(OfficialSmsModel("move123456 300", "(move Incoming call 300 meter)"))
            messages.add(OfficialSmsModel("CQ", "(equipment restart)"))
            messages.add(OfficialSmsModel("APN,gpinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,robiinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,airtelinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,banglalinkinternet#", "NA"))
            // OV wires only tvOpenDocument, to ProductPdfListener with index 0, and leaves
            // tvOpenDocument1 and tvOpenDocument2 untouched.
            tvOpenDocument.setOnClickListener(ProductPdfListener(this, 0))
        }
        if (data.equals("GV")) {
            tvDeviceName.text = "Torvotor\nGreen chocolate version"
            messages.add(OfficialSmsModel("PARAM#", "(device bio-data)"))
            messages.add(OfficialSmsModel("STATUS#", "(gps+ gsm signal)"))
            messages.add(OfficialSmsModel("FACTORY#", "(new set-up)"))
            messages.add(OfficialSmsModel("RESET#", "(restart device)"))
            messages.add(OfficialSmsModel("ACCALM,ON,1,3#", "(call incoming)"))
            messages.add(OfficialSmsModel("ACCALM,OFF#", "(call off)"))
            messages.add(OfficialSmsModel("SENALM,ON,1#", "(vibration call on)"))
            messages.add(OfficialSmsModel("SENALM,OFF#", "(vibration call off)"))
            messages.add(OfficialSmsModel("POWERALM,OFF#", "(battery cut call off)"))
            messages.add(OfficialSmsModel("POWERALM,ON,1#", "(battery cut call on)"))
            messages.add(OfficialSmsModel("POWER0#", "(S116T- sms off)"))
            // This is row 11 of the GV list: onPermissionsChecked matches its exact text and calls
            // showAddNumberDialog(0) instead of opening the messaging app.
            messages.add(OfficialSmsModel("SOS,A,00000000000#", "NA"))
            messages.add(OfficialSmsModel("CENTER,A,00000000000#", "NA"))
            messages.add(OfficialSmsModel("CENTER,D#", "(number delete)"))
            messages.add(OfficialSmsModel("CLEAR#", "(data full memory)"))
            messages.add(OfficialSmsModel("VERSION#", "(gps model version)"))
            messages.add(OfficialSmsModel("APN,gpinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,robiinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,airtelinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,banglalinkinternet#", "NA"))
            messages.add(OfficialSmsModel("SERVER,1,gps.whatsgps.com,6801,0#", "NA"))
            messages.add(OfficialSmsModel("URL#", "(sms location google link)"))
            messages.add(OfficialSmsModel("WHERE#", "(speed)"))
            messages.add(OfficialSmsModel("SPEED,ON,80,1#", "(speed sms alert on)"))
            messages.add(OfficialSmsModel("SPEED,OFF#", "(sms alert off)"))
            // GV is the only type that sets visibility and text on its buttons. It uses three of
            // them, each with its own listener and index: PdfViewListener 1, ProductPdfListener 1
            // and PdfViewListener 2.
            tvOpenDocument1.visibility = View.VISIBLE
            tvOpenDocument1.text = "S06A"
            tvOpenDocument1.setOnClickListener(PdfViewListener(this, 1))

            tvOpenDocument2.visibility = View.VISIBLE
            tvOpenDocument2.text = "S102A"
            tvOpenDocument2.setOnClickListener(ProductPdfListener(this, 1))

            tvOpenDocument.visibility = View.VISIBLE
            tvOpenDocument.text = "S116MINI"
            tvOpenDocument.setOnClickListener(PdfViewListener(this, 2))
        }
        if (data.equals("RED")) {
            tvDeviceName.text = "Torvotor\nRed chocolate version"
            messages.add(OfficialSmsModel("FACTORY#", "(gps new setup)"))
            messages.add(OfficialSmsModel("PARAM#", "(device history)"))
            messages.add(OfficialSmsModel("RESET#", "(restart)"))
            messages.add(OfficialSmsModel("FORMAT#", "(new setting)"))
            messages.add(OfficialSmsModel("121#", "(vibration call off)"))
            messages.add(OfficialSmsModel("122#", "(vibration call on)"))
            messages.add(OfficialSmsModel("ACCALM,1#", "(calling on)"))
            messages.add(OfficialSmsModel("ACCALM,0#", "(calling off)"))
            messages.add(OfficialSmsModel("URL#", "(map location)"))
            messages.add(OfficialSmsModel("G1234", "(link location)"))
            messages.add(OfficialSmsModel("DY", "(lock)"))
            messages.add(OfficialSmsModel("KY", "(unlock)"))
            messages.add(OfficialSmsModel("CQ", "(restart gps)"))
            messages.add(OfficialSmsModel("POWERALM,ON,3#", "(calling on)"))
            messages.add(OfficialSmsModel("POWERALM,ON,0#", "(call + sms close)"))
            messages.add(OfficialSmsModel("PWDSW,ON#", "(pass on)"))
            messages.add(OfficialSmsModel("PWDSW,OFF#", "(pass off)"))
            messages.add(OfficialSmsModel("PASSWORD,123456,521642#", "(new password)"))
            messages.add(OfficialSmsModel("DY,521642#", "(pass lock)"))
            messages.add(OfficialSmsModel("KY,521642#", "pass unlock"))
            messages.add(OfficialSmsModel("APN,gpinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,robiinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,airtelinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,banglalinkinternet#", "NA"))
            // RED wires tvOpenDocument to ProductPdfListener with index 2.
            tvOpenDocument.setOnClickListener(ProductPdfListener(this, 2))
        }
        if (data.equals("BV")) {
            tvDeviceName.text = "Torvotor\nBlue chocolate version"
            messages.add(OfficialSmsModel("WHERE#", "(map location)"))
            messages.add(OfficialSmsModel("Superbegin", "(gps number format)"))
            messages.add(OfficialSmsModel("PARAM#", "(gps history)"))
            messages.add(OfficialSmsModel("FACTORY#", "(gps new setup)"))
            messages.add(OfficialSmsModel("RESET#", "(gps restart)"))
            messages.add(OfficialSmsModel("STATUS#", "(gps status)"))
            messages.add(OfficialSmsModel("ACCONALM,ON,2#", "(key on call on)"))
            messages.add(OfficialSmsModel("ACCOFFALM,ON,2#", "(key on call off)"))
            // This is row 8 of the BV list and has the same text as GV row 12, so it also leads to
            // showAddNumberDialog(1).
            messages.add(OfficialSmsModel("CENTER,A,00000000000#", "NA"))
            messages.add(OfficialSmsModel("CENTER,D#", "(center number delete)"))
            messages.add(OfficialSmsModel("SOSALM,OFF#", "(sosalm off)"))
            messages.add(OfficialSmsModel("SOSALM,ON,1#", "(sos alm on)"))
            messages.add(OfficialSmsModel("SENALM,ON,2#", "(vibration call on)"))
            messages.add(OfficialSmsModel("SENALM,OFF#", "(vibration call off)"))
            messages.add(OfficialSmsModel("POWERALM,ON,2,2,2#", "(call on)"))
            messages.add(OfficialSmsModel("POWERALM,OFF#", "(call off)"))
            messages.add(OfficialSmsModel("SPEED,ON,5,30,1#", "NA"))
            messages.add(OfficialSmsModel("SPEED,OFF#", "NA"))
            messages.add(OfficialSmsModel("APN,gpinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,robiinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,airtelinternet#", "NA"))
            messages.add(OfficialSmsModel("APN,banglalinkinternet#", "NA"))
            // BV wires the same button to PdfViewListener with index 3.
            tvOpenDocument.setOnClickListener(PdfViewListener(this, 3))
        }
        // Called once, after every row for the type has been added.
        adapter.notifyDataSetChanged()
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Goes on to the system prompt without a custom rationale.
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // When granted, the two special entries get a number dialog and the rest open the
        // messaging app. Permanent denial only shows the settings dialog. Any other denial still
        // opens the messaging app, because a prefilled draft needs no SEND_SMS, and then shows the
        // dialog.
        if (report.areAllPermissionsGranted()) {
            when {
                // The match is on exact text, so any other string falls to else. With GV, a tap on
                // row 11 gives code 0 and row 12 gives code 1.
                messages[selectedIndex].sms.contentEquals(
                    "SOS,A,00000000000#"
                ) -> showAddNumberDialog(0)
                messages[selectedIndex].sms.contentEquals(
                    "CENTER,A,00000000000#"
                ) -> showAddNumberDialog(1)
                else -> {
                    val msgToSend = messages[selectedIndex].sms
                    // The number saved under "phone_number" is empty if it was never stored, and
                    // toString turns the nullable result into a String.
                    val phoneNumber =
                        getSharedPreferences("1.0.3", MODE_PRIVATE).getString("phone_number", "")
                            .toString()

                    // Opens a messaging app with "address" and "sms_body" filled in, and the user
                    // sends from there.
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

        }

        // check for permanent denial of any permission show alert dialog
        else if (report.isAnyPermissionPermanentlyDenied) {
            //open Settings Dialog
            showPermissionDialog()
        } else {
            //not granted: still open the messaging app, then explain the permission
            val msgToSend = messages[selectedIndex].sms
            // Builds the same draft as the granted else branch before the permission dialog is
            // shown.
            val phoneNumber =
                getSharedPreferences("1.0.3", MODE_PRIVATE).getString("phone_number", "").toString()

            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.type = "vnd.android-dir/mms-sms"
            sendIntent.putExtra(
                "address",
                phoneNumber
            ) // phone number the message goes to
            sendIntent.putExtra("sms_body", msgToSend)
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(activity, sendIntent, null)
            // The permission dialog is created on this activity after the messaging app has been
            // started.
            showPermissionDialog()
        }
    }

    /**
     * opens the pdf file and show on a pdf reader
     */
    fun openPdf(url: String) {

        //make an intent with "FLAG_ACTIVITY_CLEAR_TOP" flag to open a pdf viewer
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The PDF MIME type restricts matching apps to those that handle PDFs, and the parsed
            // URL is passed to them as the data.
            intent.setDataAndType(Uri.parse(url), "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // startActivity throws this when no installed app accepts the intent; the user then
            // gets a long toast and stays on this screen.
            Toast.makeText(this, "No PDF Viewer Installed", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Asks for the phone number that goes into the selected command
     */
    fun showAddNumberDialog(code: Int) {
        // custom dialog
        val dialog = Dialog(activity)
        // This is the same layout that MoreSmsActivity uses for its number dialog, and the OK card
        // and the input field are looked up inside the dialog.
        dialog.setContentView(R.layout.add_personal_number)
        val btnOk: CardView = dialog.findViewById(R.id.btnSend)
        val etNumber: EditText = dialog.findViewById(R.id.etNumber)

        // The code passes through unchanged: 0 from the SOS entry and 1 from the CENTER entry.
        btnOk.setOnClickListener(
            SosSmsListener(
                etNumber,
                activity,
                code,
                dialog
            )
        )
        dialog.show()
    }

    /**
     * Shows an alert dialog to the user when the permission is not
     * granted
     */
    fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.need_permissions))
        builder.setMessage(getString(R.string.this_app_needs_permissions_to_use_this_feature))
        // Both button handlers get code 2 here, while MoreSmsActivity passes 1.
        builder.setPositiveButton(
            getString(R.string.go_to_settings),
            DialogClickHandler(2, this@OfficialSMSActivity)
        )
        builder.setNegativeButton(
            getString(R.string.cancel),
            DialogActionListener(2, this@OfficialSMSActivity)
        )
        builder.show()
    }

    override fun onOfficialSmsClick(position: Int) {
        // The row is stored before the check because onPermissionsChecked indexes messages with
        // it, and unlike MoreSmsActivity no AppHelper.resetState call comes first.
        selectedIndex = position
        // onSameThread delivers the result on this thread, the UI thread for a click, so the
        // dialogs and startActivity run there.
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.SEND_SMS).withListener(this).onSameThread()
            .check()
    }
}
