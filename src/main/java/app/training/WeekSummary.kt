package app.training

/**
 * One point of a weekly chart: x is the epoch day of the week's Monday, y a distance.
 */
data class WeekSummary(
    @JvmField val x: Long,
    @JvmField val y: Float
)
