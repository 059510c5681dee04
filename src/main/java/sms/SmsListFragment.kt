package sms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListItemAdapter
import com.torvotor.R
import util.AppHelper

/**
 * Lists the queued commands (SmsListHolder.list). A tap opens that command's SMS draft to the
 * device's SIM number, so the user sends them one by one; Close ends the list.
 */
class SmsListFragment : DialogFragment(), ListItemAdapter.OnListItemListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sms_list, container, false)
        view.findViewById<RecyclerView>(R.id.rvSmsList).adapter = ListItemAdapter(SmsListHolder.list, this)
        view.findViewById<TextView>(R.id.tvClose).setOnClickListener { dismiss() }
        return view
    }

    override fun onListItemClick(position: Int) {
        val context = requireContext()
        val number = context.getSharedPreferences("1.0.3", Context.MODE_PRIVATE).getString("phone_number", "").toString()
        AppHelper.sendSms(SmsListHolder.list[position], number, context)
    }
}
