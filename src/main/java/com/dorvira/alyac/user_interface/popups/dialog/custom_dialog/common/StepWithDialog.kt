/*
 * Builds a paged, step-by-step dialog from three parallel int arrays of title, content and button
 * resources passed in the event's bundle data. Each index becomes one StepWithItem. The list feeds
 * a StepWithAdapter on the ViewPager2, and swiping is turned off, so the pager's listener drives
 * the steps.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.common

import android.content.Context
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog
import app.event.ParamKey as EventParamKey
import app.dialog.DialogInfo
import tm.StepWithAdapter
import tm.StepWithItem
import tm.StepWithListener

class StepWithDialog(context: Context) : CustomDialog(context) {

    /**
     * Assigned only when the bundle passes every check in bindDialogData. Because it is lateinit,
     * reading it before then throws.
     */
    lateinit var stepWithDialogAdapter: StepWithAdapter
    @BindView(R.id.view_pager_dialog)
    lateinit var viewpager: ViewPager2

    override fun bindDialogData(info: DialogInfo) {
        event.params.run {
            if (containsKey(EventParamKey.DialogBundleData)) {
                // An empty bundle is the fallback, and it then fails the key check below.
                val stepWithBundle = getBundle(EventParamKey.DialogBundleData, bundleOf())

                // All three arrays are required; if any key is missing, the pager gets no adapter.
                if (stepWithBundle.containsKey(STEP_WITH_TITLE)
                    && stepWithBundle.containsKey(STEP_WITH_CONTENT)
                    && stepWithBundle.containsKey(STEP_WITH_BUTTON)
                ) {
                    val stepWithTitle = stepWithBundle.getIntArray(STEP_WITH_TITLE)
                    val stepWithContent = stepWithBundle.getIntArray(STEP_WITH_CONTENT)
                    val stepWithButton = stepWithBundle.getIntArray(STEP_WITH_BUTTON)

                    // The sizes must match so every index exists in all three arrays. For example,
                    // titles [a, b], contents [c, d] and buttons [e, f] give steps (a, c, e) and
                    // (b, d, f), while sizes 2, 2 and 3 build nothing.
                    if (stepWithTitle?.size == stepWithContent?.size
                        && stepWithContent?.size == stepWithButton?.size
                    ) {
                        val stepWithItem = ArrayList<StepWithItem>()
                        stepWithTitle?.let {
                            stepWithContent?.let {
                                stepWithButton?.let {
                                    for (i in stepWithTitle.indices) {
                                        stepWithItem.add(
                                            StepWithItem(
                                                stepWithTitle[i],
                                                stepWithContent[i],
                                                stepWithButton[i]
                                            )
                                        )
                                    }
                                    stepWithDialogAdapter = StepWithAdapter(
                                        stepWithItem,
                                        StepWithListener(viewpager, this@StepWithDialog)
                                    )
                                    viewpager.adapter = stepWithDialogAdapter
                                    // With swiping disabled, pages change only through code
                                    // holding the pager, such as the StepWithListener it was given
                                    // above.
                                    viewpager.isUserInputEnabled = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClickNeutralButton() {

    }

    override fun onClickNegativeButton() {

    }

    override fun onClickPositiveButton() {

    }

    /**
     * Keys a sender must use for the three int arrays inside the bundle data.
     */
    companion object {
        const val STEP_WITH_BUTTON = "STEP_WITH_BUTTON"
        const val STEP_WITH_CONTENT = "STEP_WITH_CONTENT"
        const val STEP_WITH_TITLE = "STEP_WITH_TITLE"
    }
}
