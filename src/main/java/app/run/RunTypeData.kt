package app.run

/**
 * Texts and icon shown for a run type.
 */
class RunTypeData(
    @JvmField val nameResId: Int,
    @JvmField val iconRes: Int,
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int
)
