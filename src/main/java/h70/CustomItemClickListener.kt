package h70

/**
 * Receives the entry picked in a SpinnerBottomSheetDialog: its text and its position in the list.
 */
interface CustomItemClickListener {
    fun onItemClicked(item: String, position: Int)
}
