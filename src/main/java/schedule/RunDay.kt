package schedule

/**
 * A day of the plan that holds a run, as RunDayBinding shows it. date is an epoch day.
 */
data class RunDay(val date: Long)
