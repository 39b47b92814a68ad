/*
 * Holds one plan week, keyed by its Monday, and derives its span and whether today falls inside it
 * or after it. weekId and pendingWeekType sit outside the constructor, so data class equality
 * ignores them.
 */
package app.training

import java.time.LocalDate

/**
 * A week of the plan, stored in the weeks table. date is the epoch day of its Monday; weekType is
 * 1 TRAINING, 2 RECOVERY, 3 TAPERING, 4 NO_RUNNING or 5 RACE, and 0 for none.
 */
data class Week(
    @JvmField var date: Long,
    @JvmField var weekType: Int,
    @JvmField var note: String?
) {
    @JvmField
    var weekId: Long = 0

    /**
     * The week sheet's choice, copied to weekType only on save.
     */
    @JvmField
    var pendingWeekType: Int = weekType

    /**
     * Epoch day of the Sunday: a week starting on day 100 ends on day 106.
     */
    val endDate: Long
        get() = date + 6

    /**
     * Both ends are inclusive, and the clock is read on each access.
     */
    val isCurrent: Boolean
        get() = LocalDate.now().toEpochDay() in date..endDate

    /**
     * A week that has already ended: it is neither deleted from its menu nor followed by a new week.
     */
    val isLocked: Boolean
        get() = endDate < LocalDate.now().toEpochDay()
}
