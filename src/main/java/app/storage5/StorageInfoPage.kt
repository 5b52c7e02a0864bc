/*
 * Sets up a bottom sheet that always shows its close button and hides the underlined row once the
 * do-not-show-again setting is on; row and button clicks go to DialogDismissListener with 0 and 1.
 */
package app.storage5

import android.graphics.Paint
import android.view.View
import app.bottomsheet.CustomBottomSheet
import app.pages.migration.PageSettings

class StorageInfoPage : CustomBottomSheet() {

    /**
     * The positive, negative and shown callbacks do nothing; all of this sheet's click handling is
     * set up in onInitialized.
     */
    override fun onPositiveClicked() {
    }

    override fun onNegativeClicked() {
    }

    override fun onShown() {
    }

    override fun onInitialized() {
        dontAgainLayout.visibility =
            if (PageSettings.doNotShowAgainStorageInfo) View.GONE else View.VISIBLE
        dontAgainView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        dontAgainLayout.setOnClickListener(DialogDismissListener(this, 0))
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener(DialogDismissListener(this, 1))
    }
}
