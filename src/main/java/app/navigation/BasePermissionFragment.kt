/*
 * Shows or hides a permission prompt layout on each resume, depending on what the subclass's
 * isPermissionRequired returns. When the prompt is shown, its content text is the summary of the
 * page that a PageRegistry returns for the subclass's permission item type. That summary is
 * rendered as HTML when StringUtils reports it to be HTML. The prompt's button gets a
 * SwitchClickListener built with this fragment and the button.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.actions.SuggestionItem
import app.callbacks2.TouchDispatcher
import app.cleaner.item.PageRegistry
import app.model.HtmlUtils
import app.util4.StringUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import ads.overlay.SwitchClickListener

abstract class BasePermissionFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onResume() {
		super.onResume()

		// This runs on every resume rather than once at creation, so the prompt's visibility
		// follows the latest answer of isPermissionRequired.
		if (isPermissionRequired()) {
			binding!!.root.findViewById<View>(R.id.inner_permission_layout).apply {
				visibility = View.VISIBLE
				setOnTouchListener(TouchDispatcher(3))
				findViewById<TextView>(R.id.text_view_permission_title).text = getString(R.string.permission_normal_dialog_title)
				findViewById<TextView>(R.id.text_view_permission_content).text = PageRegistry().let { pageRegistry ->
					pageRegistry.get(context, getPermissionItem().itemType).getSummary(context).let { summary ->
						if (StringUtils.isHtml(summary.toString())) HtmlUtils.fromHtml(summary.toString()) else summary
					}
				}
				findViewById<PrimaryProcessButton>(R.id.button_permission).apply {
					setResTitle(R.string.permission_normal_dialog_button)
					setOnClickListener(SwitchClickListener(21, this@BasePermissionFragment, this))
				}
			}
		} else {
			// Both branches dereference binding with !!, so this throws if onResume runs while no
			// view binding is set.
			binding!!.root.findViewById<View>(R.id.inner_permission_layout).visibility = View.GONE
		}
	}

	abstract fun getPermissionItem(): SuggestionItem

	abstract override fun getCustomLabel(event: Event?, connection: Annotation?): String?

	abstract override fun getParameter(event: Event?, connection: Annotation?): Bundle?

	abstract fun isPermissionRequired(): Boolean
}
