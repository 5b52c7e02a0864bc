/*
 * Base for tab page fragments. It binds the view returned by the parent's onCreateView with the
 * subclass's getViewBind function and holds that binding from onCreateView until onDestroyView. It
 * calls init after the view is created, and subclasses also supply a tab icon resource plus an
 * event label and parameter.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dorvira.alyac.event.Event

abstract class TabBindingFragment<VB : ViewBinding> : BaseCardViewPageFragment() {

    var binding: VB? = null
    abstract fun getViewBind(): Function1<View, VB>

    abstract fun init()

    abstract fun tabIconResId(): Int

    /**
     * Returns the custom label.
     */
    abstract override fun getCustomLabel(event: Event?, connection: Annotation?): String?

    /**
     * Gets the parameter associated with the given event.
     */
    abstract override fun getParameter(event: Event?, connection: Annotation?): Bundle?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            if (it != null) {
                binding = getViewBind()(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive its view, which means any read after this point
        // sees null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
