package app.navigation;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one data-bound row of a BaseListAdapter. bind hands the model, the view model and the
 * row's position to the layout's variables (ids as in BindingKeys) and applies them at once.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /** BindingKeys id of the "model" variable. */
    private static final int VARIABLE_MODEL = 4;
    /** BindingKeys id of the "position" variable. */
    private static final int VARIABLE_POSITION = 5;
    /** BindingKeys id of the "viewModel" variable. */
    private static final int VARIABLE_VIEW_MODEL = 6;

    private final ViewDataBinding binding;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void bind(T model, ViewModel viewModel) {
        ViewDataBinding binding = getBinding();
        binding.setVariable(VARIABLE_MODEL, model);
        binding.setVariable(VARIABLE_VIEW_MODEL, viewModel);
        binding.setVariable(VARIABLE_POSITION, getBindingAdapterPosition());
        binding.executePendingBindings();
    }
}
