/*
 * Checks and requests the read and write calendar permissions, and writes one event with a
 * reminder into the calendar provider. addEvent first requires both permissions, then takes the
 * first row of the Calendars table as the target. It inserts the event in the device's default
 * time zone and then inserts a reminder tied to the new event's id. Any missing step makes it
 * return false.
 */
package com.vellara.app.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * Reminders in the phone's calendar: the calendar permissions, asked with request code 99, and an
 * event with a reminder at its start in the first calendar the phone has.
 */
object CalendarUtils {
    /**
     * The granted or refused result comes back to the activity's onRequestPermissionsResult under
     * this code.
     */
    const val REQUEST_CODE = 99

    private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    @JvmStatic
    fun hasPermission(context: Context): Boolean = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasCalendarPermission(context: Context): Boolean = hasPermission(context)

    @JvmStatic
    fun requestPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
    }

    /**
     * A null or non-Activity context requests nothing.
     */
    fun requestCalendarPermission(context: Context?) {
        (context as? Activity)?.let { requestPermission(it) }
    }

    /** Adds the event with a reminder at its start; false when the phone has no calendar. */
    @JvmStatic
    fun addEvent(context: Context, startMillis: Long, endMillis: Long, title: String, description: String): Boolean {
        if (!hasPermission(context)) return false
        // No sort order is given, so which calendar comes first is up to the provider.
        val calendarId = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID), null, null, null)?.use {
            // An empty table yields null, and the elvis below then returns false. use closes the
            // cursor in both cases.
            if (it.moveToFirst()) it.getLong(0) else null
        } ?: return false
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, startMillis)
            put(CalendarContract.Events.DTEND, endMillis)
            // Marks the event as having reminders, to match the reminder inserted below.
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
        val reminder = ContentValues().apply {
            // The event id is the last path segment of the returned URI; for example, …/events/42
            // gives 42.
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLong())
            // Zero minutes makes the alert fire at DTSTART.
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // The result of this insert is not checked, so true means the event row was written.
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        return true
    }
}
