package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.brivilio.runplanner.R

/**
 * Creates the main notification channel.
 *
 * @param[context] Android context used to access system resources.
 */
class NotificationsManager(val context: Context) {
    companion object {
        private const val LOG_TAG = "[RunPlanner] NotificationsManager"
    }

    /**
     * Constructing the object does all the work, so every new instance registers the channel
     * again. On API levels below 26 the constructor does nothing, because notification channels
     * only exist from Android O on.
     */
    init {
        // Create Main Notification channel for APIs >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications must be posted with this exact channel ID to land here. Low importance
            // lets them appear without making a sound.
            val channel = NotificationChannel(
                "com.example.runplanner.mainchannel",
                context.getString(R.string.main_channel_name),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = context.getString(R.string.main_channel_description)
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating a channel with an existing ID leaves its user-chosen settings alone, so
            // repeated construction is harmless.
            notificationManager.createNotificationChannel(channel)

            Log.i(LOG_TAG, "Main Notifications channel created")
        }
    }
}
