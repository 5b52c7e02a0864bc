package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * A page whose layout (getLayoutResId) is a data binding layout: the view the base class inflates
 * is bound, and the binding is kept in binding for the view's lifetime. A page that overrides
 * viewModel (set by onCreate) has it bound to the layout's viewModel variable.
 */
abstract class BaseBindingFragment<VB : ViewDataBinding> : BasePageFragment() {

    lateinit var binding: VB

    open val viewModel: ViewModel?
        get() = null

    fun requireBinding(): VB = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            binding = DataBindingUtil.bind(view)!!
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setVariable(VARIABLE_VIEW_MODEL, viewModel)
        }
        return view
    }

    private companion object {
        /** BindingKeys id of the "viewModel" variable. */
        const val VARIABLE_VIEW_MODEL = 6
    }
}
