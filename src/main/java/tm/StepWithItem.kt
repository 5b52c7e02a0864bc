package tm

/** One page of StepWithDialog: the string resource ids of its title, content and button. */
data class StepWithItem(
    val titleResId: Int,
    val contentResId: Int,
    val buttonResId: Int
)
