/*
 * Concrete binding for the screenshot test layout. The constructor maps three slots (the root and
 * two buttons by id), passes the buttons to the base class and schedules a first bind. No
 * variables exist, so the dirty flag only marks a pending bind, which executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TestScreenshotFragmentBindingImpl extends TestScreenshotFragmentBinding {

    /**
     * Button ids map to slots 1 and 2; slot 0 is the root ConstraintLayout found through its tag.
     */
    public static final android.util.SparseIntArray sIdsMap;

    static {
        sIdsMap = new android.util.SparseIntArray();
        sIdsMap.put(com.dorvira.alyac.R.id.screenshotBtn, 1);
        sIdsMap.put(com.dorvira.alyac.R.id.screenshot_induce_reset, 2);
    }

    public TestScreenshotFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, screenshotBtn and screenshotInduceReset.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sIdsMap));
    }
    private TestScreenshotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so a lookup by view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending bind until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set, yet nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on a variable, so the bind only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
