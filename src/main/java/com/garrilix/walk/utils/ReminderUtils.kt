/*
 * Keeps one daily calendar event with an alert in step with a stored on/off flag. setRemind first
 * makes sure calendar read and write permission is held, asking for it and calling itself again
 * once it is granted. It then deletes any event it stored before. When turning on, it inserts a
 * new repeating event and its alert and stores the event's id. isRemindOn reads only the flag.
 */
package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garrilix.common.utils.calendarutil.localCalendarId
import com.garrilix.walk.R
import unnamed.PreferenceUtils
import unnamed.ValueCallback
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily sign-in reminder: a calendar event repeating every day at [REMIND_HOUR], with an
 * alert. Whether it is on, and its event id, are kept in the app's settings.
 */
class ReminderUtils {

    companion object {
        const val REMIND_HOUR = 9
        private const val KEY_ON = "sign_in_remind_on"
        private const val KEY_EVENT = "sign_in_remind_event"
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        @JvmStatic
        fun isRemindOn(context: Context): Boolean = PreferenceUtils.getBoolean(KEY_ON)
    }

    /**
     * Turns the reminder [on] or off. Without calendar permission it asks for it and changes
     * nothing until it is granted; then it sets the reminder asked for (through the activity's
     * ActivityResultRegistry, or with [requestCode] where the activity has none). [callback] gets
     * the stored state afterwards.
     */
    fun setRemind(requestCode: Int, activity: Activity, callback: ValueCallback<Boolean, Unit>?, on: Boolean) {
        if (PERMISSIONS.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }) {
            // Without an ActivityResultRegistry the answer goes to the activity's own permission
            // result, and nothing here calls setRemind again.
            if (activity !is ComponentActivity) return ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
            lateinit var ask: ActivityResultLauncher<Array<String>>
            // Registered with a key rather than against a lifecycle, so it must be unregistered by
            // hand, which the callback does first. The launcher is lateinit because the callback
            // refers to the very launcher it is being assigned to.
            ask = activity.activityResultRegistry.register(KEY_ON, ActivityResultContracts.RequestMultiplePermissions()) {
                ask.unregister()
                // An empty result map would pass all(), hence the isNotEmpty test. A denial leaves
                // the reminder and the flag unchanged.
                if (it.isNotEmpty() && it.values.all { granted -> granted }) setRemind(requestCode, activity, callback, on)
            }
            ask.launch(PERMISSIONS)
            return
        }
        val resolver = activity.contentResolver
        val old = PreferenceUtils.getString(KEY_EVENT)
        // The old event is removed whether turning on or off, so turning on twice leaves one
        // event, not two.
        if (old.isNotEmpty()) {
            resolver.delete(CalendarContract.Events.CONTENT_URI, "${CalendarContract.Events._ID}=?", arrayOf(old))
            PreferenceUtils.putString(KEY_EVENT, "")
        }
        if (on) {
            // If the account has no calendar, this returns before the flag is stored or callback
            // is called. The only change is then the deleted old event.
            val calendarId = localCalendarId(activity.contentResolver,
                activity.getString(R.string.sign_in_remind_account)) ?: return
            // Always tomorrow at REMIND_HOUR:00, even when called before that hour today; a call
            // at 08:00 first alerts 25 hours later.
            val start = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, REMIND_HOUR)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val event = resolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, activity.getString(R.string.sign_in_remind_title))
                put(CalendarContract.Events.DESCRIPTION, activity.getString(R.string.sign_in_remind_desc))
                put(CalendarContract.Events.DTSTART, start.timeInMillis)
                // A repeating event takes a duration, here ten minutes, in place of an end time.
                put(CalendarContract.Events.DURATION, "PT10M")
                put(CalendarContract.Events.RRULE, "FREQ=DAILY")
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.HAS_ALARM, 1)
            }) ?: return
            // The new row's id is the last segment of the inserted URI. It becomes the reminder's
            // EVENT_ID and the key that the next call deletes.
            val eventId = event.lastPathSegment ?: return
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId.toLong())
                // Zero minutes, so the alert fires at the event's start.
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            })
            PreferenceUtils.putString(KEY_EVENT, eventId)
        }
        PreferenceUtils.putBoolean(KEY_ON, on)
        callback?.invoke(on)
    }
}
