/*
 * Pairs a week with its runs, as the weeks flow emits them.
 */
package app.training

import app.run.Run

data class WeekWithRuns(
    val week: Week,
    val runs: List<Run>
)
