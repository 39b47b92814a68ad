/*
 * Handles the daily alarm broadcast by looking up the run planned for today and, if there is one,
 * posting a notification with its distance and run type. onReceive hands the work to a coroutine.
 * goAsync keeps the broadcast open until that coroutine has finished its database read and the
 * notify call.
 */
package com.brivilio.runplanner.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.run.RunType
import com.brivilio.runplanner.R
import com.brivilio.runplanner.RunPlannerApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Receives the daily alarm and posts a notification about today's planned run. */
class RunAlarmReceiver : BroadcastReceiver() {
    companion object {
        private const val CHANNEL_ID = "com.example.runplanner.mainchannel"
        private const val NOTIFICATION_ID = 1
    }

    override fun onReceive(context: Context, intent: Intent) {
        val app = context.applicationContext as RunPlannerApplication
        // goAsync lets the work go on after onReceive returns, so the finally block must call
        // finish on every path, including a failed query.
        val pending = goAsync()
        GlobalScope.launch {
            try {
                val today = LocalDate.now()
                // The week starts on the Monday on or before today; weekDay is 0 on Monday.
                val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                // For example, on a Wednesday dayOfWeek.value is 3, so the query asks for weekDay
                // 2 of the week whose date is that Monday's epoch day. When several runs match,
                // only the first is used.
                val run = app.data.dao.getRunsForWeekDay(monday.toEpochDay(), today.dayOfWeek.value - 1)
                    .firstOrNull()
                if (run != null) {
                    val text = context.getString(
                        R.string.notification_text,
                        app.settings.formatDistance(run.distance),
                        context.getString(run.type.label)
                    )
                    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(RunType.getData(run.type).iconRes)
                        .setContentTitle(context.getString(R.string.notification_title))
                        .setContentText(text)
                        .setAutoCancel(true)
                        .build()
                    // Because the id is fixed, each day's notification replaces the one before it.
                    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
                }
            } finally {
                pending.finish()
            }
        }
    }
}
