package app.dispatch;



import app.databinding.FragmentPageImageComparisonDetailBinding;
import app.ui.imagecompare.ImageComparisonDetailFragment;

/**
 * Runs one of several callbacks, chosen by {@code action}, on {@code target} with an int {@code value}.
 */
public final class IntCallbackDispatcher implements Runnable {
    public final int action;
    public final Object target;
    public final int value;

    /**
     * Argument order is target, value, action, unlike CallbackDispatcher.
     */
    public IntCallbackDispatcher(Object target, int value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 9:
                ImageComparisonDetailFragment imageComparisonDetailFragment = (ImageComparisonDetailFragment) this.target;
                // min clamps value to the last index of the current group: size 3 and value 5 give
                // 2. The pager still receives value unchanged; only the two calls below use min.
                // An empty group gives -1.
                int min = Math.min(imageComparisonDetailFragment.getViewModel().getCurrentGroup().getValue().size() - 1, this.value);
                ((FragmentPageImageComparisonDetailBinding) imageComparisonDetailFragment.getBinding()).viewPagerDetail.setCurrentItem(this.value, false);
                imageComparisonDetailFragment.getFileSize(min);
                imageComparisonDetailFragment.getTitleCount(min);
                return;
            default:
                throw new IllegalArgumentException("No callback of action " + action);
        }
    }
}
