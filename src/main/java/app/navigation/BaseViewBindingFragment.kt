package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dorvira.alyac.event.Event

abstract class BaseViewBindingFragment<VB : ViewBinding> : BasePageFragment() {

    @JvmField
    var binding: VB? = null
    abstract fun getViewBind(): Function1<View, VB>

    abstract fun init()
    /**
     * Lets callers check before using binding!!, because binding is null outside the view
     * lifetime.
     */
    fun hasBinding() = binding != null

    /**
     * Returns the custom label.
     */
    abstract override fun getCustomLabel(event: Event?, connection: Annotation?): String?

    /**
     * Gets the parameter associated with the given event.
     */
    abstract override fun getParameter(event: Event?, connection: Annotation?): Bundle?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)?.run {
            binding = getViewBind()(this)
        }

        // Throws if super returned no view, since binding is never set in that case.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super, so hasBinding() is already false during super.onDestroyView().
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
