package sms

/** Hands the commands that SettingActivity queues to the SmsListFragment it shows next. */
object SmsListHolder {
    var list: List<String> = emptyList()
}
