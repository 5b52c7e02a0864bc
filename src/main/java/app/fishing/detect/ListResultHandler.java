/*
 * Reacts to data for the exclusion list screen. Kind 0 receives the list of excluded items,
 * reverses it, appends it to the fragment's adapter and then refreshes the empty state. Any other
 * kind receives a loading flag and shows either the progress bar or the body, never both.
 */
package app.fishing.detect;

import java.util.Collections;
import java.util.List;

import app.databinding.DraleNoExcludeListBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ListResultHandler implements Function1 {

    /**
     * 0 handles a list result; any other value handles the loading flag.
     */
    public final int kind;
    public final DraleNoExcludeListFragment fragment;

    public ListResultHandler(DraleNoExcludeListFragment draleNoExcludeListFragment, int i) {
        this.kind = i;
        this.fragment = draleNoExcludeListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DraleNoExcludeListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                if (list != null) {
                    // The list is reversed in place, so the object the caller passed in is
                    // reversed too.
                    Collections.reverse(list);
                    fragment.getMAdapter().addAll(list);
                    // The empty state is refreshed only after the items have been added to the
                    // adapter.
                    fragment.updateEmptyState();
                }
                return Unit.INSTANCE;
                
            default:
                // The flag must be non-null, because booleanValue is called on it directly.
                Boolean bool = (Boolean) obj;
                DraleNoExcludeListBinding binding = fragment.getBinding();
                // When true, the progress bar is VISIBLE (0) and the body is GONE (8); when false,
                // the reverse.
                binding.progressBarExclude.setVisibility(bool.booleanValue() ? 0 : 8);
                DraleNoExcludeListBinding binding2 = fragment.getBinding();
                binding2.layoutFrameBody.setVisibility(!bool.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
        }
    }
}
