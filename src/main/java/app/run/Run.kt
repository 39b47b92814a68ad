/*
 * Holds one planned run with its outcome and display helpers. runId, extraFlag and selectedRunType
 * sit outside the constructor, so data class equality, copy and hashCode ignore them.
 */
package app.run

/**
 * A planned run, stored in the runs table. sentiment is 0 for none, 1 GREAT, 2 GOOD, 3 BAD.
 */
data class Run @JvmOverloads constructor(
    @JvmField var weekId: Long,
    @JvmField var weekDay: Int,
    @JvmField var distance: Float = 0f,
    @JvmField var status: RunStatus = RunStatus.CREATED,
    @JvmField var preRunCompleted: Boolean = false,
    @JvmField var type: RunType = RunType.REGULAR,
    @JvmField var note: String? = null,
    @JvmField var time: Long? = null,
    @JvmField var sentiment: Int = 0
) {
    @JvmField
    var runId: Long = 0

    /**
     * Set on a run the planner made and has not saved yet.
     */
    @JvmField
    var extraFlag: Boolean = false

    /**
     * The run sheet's choice, copied to type only on save.
     */
    @JvmField
    var selectedRunType: RunType = type

    /**
     * Looked up on every read from the saved type, not from selectedRunType.
     */
    val typeData: RunTypeData
        get() = RunType.getData(type)
}
