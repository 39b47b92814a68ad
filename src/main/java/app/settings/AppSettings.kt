package app.settings

import android.content.SharedPreferences
import java.text.DecimalFormat

/**
 * The user's preferences, and how the app shows distances.
 */
class AppSettings(val sharedPreferences: SharedPreferences) {
    /**
     * At most one decimal: 5.0 gives "5" and 10.25 gives "10.2".
     */
    fun formatDistance(distance: Float): String = DecimalFormat("0.#").format(distance)
}
