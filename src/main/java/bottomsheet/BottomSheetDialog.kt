/*
 * Shows a remote-configured promotional bottom sheet and records when the user asks not to see it
 * again. The caller sets backgroundImage and passes a BottomSheetModel in the arguments under
 * DATA. onCreateView reads the model and picks a layout from it, and onViewCreated fills whichever
 * views that layout has. Closing, cancelling or tapping the option link sends an analytics action
 * and then calls BottomSheetManager.putDoNotShowAgain with a suppression time. The OptionType enum
 * decides the link text and that time from the model's optionType.
 */
package bottomsheet

import app.actions.ActionItem
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.popups.bottomsheet.BottomSheetModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.event.EventType
import app.log.Logger2
import app.task2.MultiTaskRunnable
import app.util4.theDayAfter
import bottomsheet.BottomSheetOptionBinder as BottomSheetOption
import java.util.Calendar
import java.util.Locale

class BottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Read from arguments in onCreateView; when it is null no view is created and onViewCreated
     * does nothing with it.
     */
    private var bottomSheetModel: BottomSheetModel? = null
    /**
     * Created in onViewCreated on the main looper, so posted runnables run on the UI thread after
     * the current layout pass.
     */
    private var handler: Handler? = null
    /**
     * A plain field set by the caller before showing, not stored in the arguments Bundle.
     */
    var backgroundImage : Bitmap? = null

    companion object {
        const val DATA = "data"

        /**
         * The arguments are assigned only when args is non-null, so newInstance() leaves the
         * fragment with no arguments and onCreateView then returns no view.
         */
        fun newInstance(args: Bundle? = null) : BottomSheetDialog {
            return synchronized(BottomSheetDialog::class.java) {
                BottomSheetDialog().apply {
                    args?.let { argument -> arguments = argument }
                }
            }
        }

        /**
         * Commits with state loss so it can run after onSaveInstanceState; any
         * IllegalStateException is swallowed and the sheet is simply not shown.
         */
        fun BottomSheetDialog.showAllowingStateLoss(fragmentManager: FragmentManager, tag: String) {
            try {
                fragmentManager.beginTransaction().let {
                    it.add(this, tag)
                    it.commitAllowingStateLoss()
                }
            }
            catch (e : IllegalStateException) {
            }
        }
    }

    /**
     * Parses showPerDay as a day count, and an empty or unparsable value counts as 0, which stores
     * nothing. For example "3" stores the time theDayAfter(3) gives for the model id. The dialog
     * is dismissed in every case, even with no model.
     */
    private fun dismissAndRemember() {
        bottomSheetModel?.let {
            val days: Int = try {
                if (it.showPerDay.isNotEmpty()) Integer.parseInt(it.showPerDay) else 0
            }
            catch (e: Exception) {
                0
            }

            if (days != 0) {
                BottomSheetManager.putDoNotShowAgain(it.id, Calendar.getInstance().theDayAfter(days).timeInMillis)
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * Public entry point for code outside the class to close the sheet with the same suppression
     * rule as the close button.
     */
    fun dismissSheet() = dismissAndRemember()

    /**
     * Runs when the dialog is cancelled rather than dismissed; it logs a close event before
     * applying the showPerDay suppression.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        CloseAnalyticsAction().startAction(Event(EventType.SendAnalytics))
        dismissAndRemember()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog_theme)
    }

    /**
     * An empty or null buttonText selects the image layout and any other value selects the text
     * layout, so the model's fields decide which views exist in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bottomSheetModel = arguments?.getParcelable(DATA)
        // The view analytics event is sent each time a view is created, including when the model
        // is null.
        ViewAnalyticsAction().startAction(Event(EventType.SendAnalytics))
        return when {
            bottomSheetModel == null -> {
                null
            }
            bottomSheetModel?.buttonText.isNullOrEmpty() -> {
                val inflater = LayoutInflater.from(this@BottomSheetDialog.context)
                inflater.inflate(R.layout.bottom_sheet_dialog_fragment_image_type, container, false)
            }
            else -> {
                val inflater = LayoutInflater.from(this@BottomSheetDialog.context)
                inflater.inflate(R.layout.bottom_sheet_dialog_fragment_text_type, container, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handler = Handler(Looper.getMainLooper())

        // Each lookup is nullable because the two layouts hold different views, and a view that is
        // absent is just skipped.
        view.findViewById<TextView?>(R.id.text_view_close)?.setOnClickListener(
            AnalyticsClickListener(
                this
            )
        )
        bottomSheetModel?.let { bottomSheetModel ->
            try {
                // Stops all binding if the fragment has no context.
                val context = context ?: return

                view.findViewById<TextView?>(R.id.text_view_not_show_anymore)?.let { textView ->
                    OptionType.findType(bottomSheetModel.optionType).setOption(context, textView, bottomSheetModel, this, HideAnalyticsAction())
                }
                view.findViewById<TextView?>(R.id.text_view_title)?.text = bottomSheetModel.title
                view.findViewById<TextView?>(R.id.text_view_content)?.text = bottomSheetModel.content
                view.findViewById<Button?>(R.id.button_confirm)?.let { button ->
                    button.text = bottomSheetModel.buttonText
                    // Posts a MultiTaskRunnable for the confirm button with the view, the model's
                    // actionUrl and this dialog.
                    handler?.post(
                        MultiTaskRunnable(R.id.button_confirm, 4, view, bottomSheetModel.actionUrl, this)
                    )
                }
                view.findViewById<ImageView?>(R.id.image_view_src)?.let {
                    // Without a bitmap, the `?: return` leaves onViewCreated at this point, so no
                    // runnable is posted for the image.
                    backgroundImage?.let { image ->
                        it.setImageBitmap(image)
                        handler?.post(
                            MultiTaskRunnable(R.id.image_view_src, 4, view, bottomSheetModel.actionUrl, this)
                        )
                    } ?: return
                }
            }
            catch (e: Exception) {
                // Any failure while binding is logged and the sheet closes without recording a
                // suppression time.
                Logger2.exception(e)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Reacts only to clicks whose id is text_view_close; other ids are ignored.
     */
    private class AnalyticsClickListener(val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(v?.id) {
                R.id.text_view_close -> {
                    bottomSheetDialog.CloseAnalyticsAction().startAction(Event(EventType.SendAnalytics))
                    bottomSheetDialog.dismissAndRemember()
                }
            }
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    internal inner class TouchAnalyticsAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            // Builds the parameter name from a fixed prefix and the model id, and a null model
            // puts the text "null" in the name.
            return AnalyticsEvents.INSTANCE.getParam("C_Dialog_Touch_${bottomSheetModel?.id}")
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    private inner class ViewAnalyticsAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("C_Dialog_View_${bottomSheetModel?.id}")
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    private inner class HideAnalyticsAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("C_Dialog_Hide_${bottomSheetModel?.id}")
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    internal inner class CloseAnalyticsAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("C_Dialog_Close_${bottomSheetModel?.id}")
        }
    }

    /**
     * Each constant pairs a code from model.optionType with the text of the "do not show" link and
     * the time until which the sheet stays suppressed after a tap.
     */
    private enum class OptionType(val type: String) : BottomSheetOption {
        NUMBER("n") {
            // An empty or non-numeric days value falls back to 7 days; "14" suppresses for the
            // time theDayAfter(14) gives.
            override fun getTime(bottomSheetModel: BottomSheetModel): Long = if (bottomSheetModel.days.isEmpty()) {
                Calendar.getInstance().theDayAfter(7).timeInMillis
            }
            else {
                try {
                    Calendar.getInstance().theDayAfter(Integer.parseInt(bottomSheetModel.days)).timeInMillis
                } catch (e: NumberFormatException) {
                    Calendar.getInstance().theDayAfter(7).timeInMillis
                }
            }

            override fun setOption(
                context: Context,
                textView: TextView,
                bottomSheetModel: BottomSheetModel,
                bottomSheetDialog: BottomSheetDialog,
                analyticsAction: ActionItem
            ) {
                val days = if (bottomSheetModel.days.isEmpty()) {
                    7
                }
                else {
                    Integer.parseInt(bottomSheetModel.days)
                }

                // The day count is passed as a format argument of the string resource, so the link
                // shows the same number getTime uses.
                textView.text = String.format(context.getString(R.string.bottom_sheet_do_not_show_anymore, days))
                textView.setOnClickListener {
                    analyticsAction.startAction(Event(EventType.SendAnalytics))
                    BottomSheetManager.putDoNotShowAgain(bottomSheetModel.id, getTime(bottomSheetModel))
                    bottomSheetDialog.dismiss()
                }
            }
        },
        DO_NOT_SHOW_AGAIN("d") {
            // Suppresses the sheet until the model's end date, which covers the rest of its
            // display window.
            override fun getTime(bottomSheetModel: BottomSheetModel): Long = bottomSheetModel.endDateLong

            override fun setOption(
                context: Context,
                textView: TextView,
                bottomSheetModel: BottomSheetModel,
                bottomSheetDialog: BottomSheetDialog,
                analyticsAction: ActionItem
            ) {
                textView.text = context.getString(R.string.bottom_sheet_do_not_show_again)
                textView.setOnClickListener {
                    analyticsAction.startAction(Event(EventType.SendAnalytics))
                    BottomSheetManager.putDoNotShowAgain(bottomSheetModel.id, getTime(bottomSheetModel))
                    bottomSheetDialog.dismissAllowingStateLoss()
                }
            }
        };

        abstract override fun getTime(bottomSheetModel: BottomSheetModel): Long
        abstract override fun setOption(context: Context, textView: TextView, bottomSheetModel: BottomSheetModel, bottomSheetDialog: BottomSheetDialog, analyticsAction: ActionItem)

        companion object {
            // Compares the lowercased code with each type, so "N" and "n" both give NUMBER; an
            // unknown code such as "x" also gives NUMBER.
            fun findType(type: String) : OptionType {
                values().forEach { optionType ->
                    if (type.lowercase(Locale.ROOT) == optionType.type)
                        return optionType
                }
                return NUMBER
            }
        }
    }
}
