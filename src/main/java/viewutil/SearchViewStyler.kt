package viewutil

import android.view.View
import android.widget.SearchView
import android.widget.TextView

/** Colours the query text, the hint and the plate behind the text of a framework SearchView. */
object SearchViewStyler {
    private fun queryText(searchView: SearchView): TextView? =
        searchView.findViewById(searchView.context.resources.getIdentifier("android:id/search_src_text", null, null))

    @JvmStatic
    fun setTextColor(searchView: SearchView, color: Int) {
        queryText(searchView)?.setTextColor(color)
    }

    @JvmStatic
    fun setHintTextColor(searchView: SearchView, color: Int) {
        queryText(searchView)?.setHintTextColor(color)
    }

    @JvmStatic
    fun setSearchPlateBackground(searchView: SearchView, color: Int) {
        searchView.findViewById<View>(searchView.context.resources.getIdentifier("android:id/search_plate", null, null))
            ?.setBackgroundColor(color)
    }
}
