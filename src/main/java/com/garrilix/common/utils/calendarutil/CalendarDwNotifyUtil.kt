/*
 * Manages one daily drinking-reminder event in the device calendar through the calendar content
 * provider. addCalendarNotify finds or creates a calendar with localCalendarId, inserts a
 * repeating event starting today at the given time, then attaches an alert reminder to the new
 * event's id. deleteCalendarNotify keeps no id; it removes events by the title and by the time
 * text stored as their description, so a reminder added twice is removed in one call.
 */
package com.garrilix.common.utils.calendarutil

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.garrilix.common.helper.ToastHelper
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily calendar event of one drinking reminder at [time] ("HH:mm"): added with an alert at
 * its start, repeating every day, or deleted. The event is found again by its title and time.
 */
class CalendarDwNotifyUtil(private val context: Context, private val time: String) {

    private val resolver = context.contentResolver

    /** Adds the event; with [showTip] the outcome is toasted. Returns whether it was added. */
    fun addCalendarNotify(showTip: Boolean): Boolean {
        // -1 marks that no calendar could be found or made; the insert is then skipped and the add
        // reports failure.
        val calendarId = localCalendarId(resolver, ACCOUNT) ?: -1
        // The time must be two numbers split by a colon; otherwise the index or toInt throws.
        val parts = time.split(":")
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parts[0].toInt())
            set(Calendar.MINUTE, parts[1].toInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, TITLE)
            put(CalendarContract.Events.DESCRIPTION, time)
            // The start is today at that time even if it has already passed; the daily rule
            // carries it forward.
            put(CalendarContract.Events.DTSTART, start.timeInMillis)
            // The provider needs a duration instead of an end time for a repeating event, and a
            // time zone on every event insert.
            put(CalendarContract.Events.DURATION, "PT10M")
            put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        val eventUri = if (calendarId < 0) null else resolver.insert(CalendarContract.Events.CONTENT_URI, event)
        if (eventUri != null) {
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri))
                // Zero minutes: the alert fires at the event's start.
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        }
        if (showTip) ToastHelper.showToast(if (eventUri != null) "喝水提醒已开启" else "日历提醒添加失败")
        // Only the event insert decides the result; the reminder insert is not checked.
        return eventUri != null
    }

    /** Deletes the event; with [showTip] the outcome is toasted. */
    fun deleteCalendarNotify(showTip: Boolean) {
        resolver.delete(CalendarContract.Events.CONTENT_URI,
            "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DESCRIPTION} = ?", arrayOf(TITLE, time))
        if (showTip) ToastHelper.showToast("喝水提醒已关闭")
    }

    companion object {
        private const val TITLE = "喝水提醒"
        private const val ACCOUNT = "cdxhb"
    }
}

/**
 * The first calendar on the device; a local one of [account] is made when there is none (null:
 * it could not be made).
 */
fun localCalendarId(resolver: ContentResolver, account: String): Long? {
    // The first calendar of any account is taken; use closes the cursor before the fallback runs.
    resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)?.use {
        if (it.moveToFirst()) return it.getLong(0)
    }
    val values = ContentValues().apply {
        put(CalendarContract.Calendars.NAME, account)
        put(CalendarContract.Calendars.ACCOUNT_NAME, account)
        put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, account)
        put(CalendarContract.Calendars.VISIBLE, 1)
        put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        put(CalendarContract.Calendars.OWNER_ACCOUNT, account)
        put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
    }
    // Only a sync adapter may create a calendar, so the insert names itself one, with the
    // account's name and the local account type.
    val uri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        .build()
    // The returned URI ends with the new calendar's id; a failed insert or an id that does not
    // parse gives null.
    return resolver.insert(uri, values)?.lastPathSegment?.toLongOrNull()
}
