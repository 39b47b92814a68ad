package app.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.preference.PreferenceManager
import app.settings.AppSettings
import com.brivilio.runplanner.notification.RunAlarmReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Class that manages the daily alarm. It sets the alarm, updates it when needed
 * and shuts it off in case the user has disabled notifications.
 *
 * @param[context] Application context
 */
class RunAlarmScheduler(val context: Context): SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
        private const val LOG_TAG = "[RunPlanner] RunAlarmScheduler"
    }

    /**
     * Request code 0 and the same receiver intent yield a matching PendingIntent each time.
     * setRepeating then replaces the earlier alarm, and cancel finds it.
     */
    private val alarmIntent: PendingIntent = PendingIntent.getBroadcast(
        context, 0,
        Intent(context, RunAlarmReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private val preferences: AppSettings

    init {
        val config = PreferenceManager.getDefaultSharedPreferences(context)
        // This must be assigned before the listener is registered, because the callback reads it.
        preferences = AppSettings(config)
        config.run {
            // The current setting is applied at startup. A missing key counts as disabled, so any
            // existing alarm is cancelled.
            updateAlarm(getBoolean("enableNotifications", false))
            // SharedPreferences keeps listeners only weakly, so this object must stay referenced
            // for changes to arrive.
            registerOnSharedPreferenceChangeListener(this@RunAlarmScheduler)
        }
    }

    /**
     * Updates the alarm status depending on user settings.
     *
     * @param enableNotifications User settings for whether to enable notifications or not
     */
    private fun updateAlarm(enableNotifications: Boolean) {
        when (enableNotifications) {
            true -> setAlarm()
            false -> cancelAlarm()
        }
    }

    /** Schedules a daily repeating alarm, first triggered at 5 a.m. the next day */
    private fun setAlarm() {
        Log.i(LOG_TAG, "Setting Alarm")
        try {
            val triggerTime = computeNextTriggerTime()
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC does not wake the device. A trigger while asleep is delivered at the next
            // wake-up.
            alarmManager.setRepeating(
                AlarmManager.RTC, triggerTime,
                AlarmManager.INTERVAL_DAY, alarmIntent
            )
        } catch (ex: Exception) {
            // Failures are only logged. The alarm stays unset until the setting changes again.
            logAlarmError("Can not set alarm", ex)
        }
    }

    /** Cancels alarm */
    private fun cancelAlarm() {
        Log.i(LOG_TAG, "Cancelling Alarm")
        try {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(alarmIntent)
        } catch (ex: Exception) {
            logAlarmError("Can not cancel alarm", ex)
        }
    }

    /**
     * Computes time of trigger as 5 a.m. the following day
     *
     * @return calculated time in milliseconds
     */
    private fun computeNextTriggerTime(): Long {
        return Calendar.getInstance(Locale.getDefault()).apply {
            // The day is advanced before the hour is set, so a call at 03:00 gives 05:00 tomorrow,
            // not two hours later.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 5)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.let {
            Log.i(
                LOG_TAG, "Alarm set to " + SimpleDateFormat(
                    "d MMM HH:mm",
                    Locale.getDefault()
                ).format(it.time)
            )
            it.timeInMillis
        }
    }

    /**
     * Simple convenience function for error logging.
     *
     * @param msg Error message
     * @param ex Exception object
     */
    private fun logAlarmError(msg: String, ex: Exception) {
        Log.e(LOG_TAG, "$msg: $ex")
    }

    /**
     * Callback used when preferences change. Currently only cares about `enableNotifications`.
     *
     * @param sharedPreferences User preferences
     * @param key String key of the changed preference entry
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Changes to other keys are ignored, and so is a null key.
        if (key != "enableNotifications")
            return
        updateAlarm(preferences.sharedPreferences.getBoolean("enableNotifications", false))
    }
}
