/*
 * Lists the run kinds with their label string and color resource, and maps each kind to the texts
 * and icon shown for it. getData builds a new RunTypeData on every call. It reuses the enum's
 * label as the name and adds a drawable, title and description for each kind.
 */
package app.run

import com.brivilio.runplanner.R

/**
 * Stored by name. The run sheet lists the types in this order.
 */
enum class RunType(@JvmField val label: Int, @JvmField val colorRes: Int) {
    /**
     * Default type of a new Run.
     */
    REGULAR(R.string.run_type_regular, R.color.run_regular),
    LONG(R.string.run_type_long, R.color.run_long),
    RACE(R.string.run_type_race, R.color.run_race),
    TEMPO(R.string.run_type_tempo, R.color.run_tempo),
    INTERVALS(R.string.run_type_intervals, R.color.run_intervals),
    FARTLEK(R.string.run_type_fartlek, R.color.run_fartlek),
    HILLS(R.string.run_type_hills, R.color.run_hills),
    RECOVERY(R.string.run_type_recovery, R.color.run_recovery);

    companion object {
        /**
         * The when covers every constant with no else branch, so a new constant fails to compile
         * until it gets a branch here.
         */
        fun getData(type: RunType): RunTypeData = when (type) {
            REGULAR -> RunTypeData(type.label, R.drawable.ic_run_regular, R.string.run_title_regular, R.string.run_description_regular)
            LONG -> RunTypeData(type.label, R.drawable.ic_run_long, R.string.run_title_long, R.string.run_description_long)
            RACE -> RunTypeData(type.label, R.drawable.ic_run_race, R.string.run_title_race, R.string.run_description_race)
            TEMPO -> RunTypeData(type.label, R.drawable.ic_run_tempo, R.string.run_title_tempo, R.string.run_description_tempo)
            INTERVALS -> RunTypeData(type.label, R.drawable.ic_run_intervals, R.string.run_title_intervals, R.string.run_description_intervals)
            FARTLEK -> RunTypeData(type.label, R.drawable.ic_run_fartlek, R.string.run_title_fartlek, R.string.run_description_fartlek)
            HILLS -> RunTypeData(type.label, R.drawable.ic_run_hills, R.string.run_title_hills, R.string.run_description_hills)
            RECOVERY -> RunTypeData(type.label, R.drawable.ic_run_recovery, R.string.run_title_recovery, R.string.run_description_recovery)
        }
    }
}
