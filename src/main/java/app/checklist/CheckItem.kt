package app.checklist

/**
 * A pre-run step, stored in the pre_run_step table; checked is its isChecked column.
 */
data class CheckItem @JvmOverloads constructor(
    @JvmField var name: String,
    @JvmField var description: String? = null,
    @JvmField var id: Long = 0,
    @JvmField var checked: Boolean = false
) {
    /**
     * Set on a step made on the Today screen and not saved yet, so saving inserts it.
     */
    @JvmField
    var isNew: Boolean = false
}
