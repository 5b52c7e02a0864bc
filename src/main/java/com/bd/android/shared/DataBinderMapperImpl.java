package com.bd.android.shared;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import internal.BrIdNames;
import internal.LayoutIdLookup;

/** A Mapper class to generate binder objects for components */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created with no entries, so get() returns 0 for any layout id and the tag check below is not
     * reached.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is the only dependency, hence the capacity of 1.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Return the Binder object associated with {@code View} using mLayoutId as reference and setting
     * bindings with {@code View}.
     *
     * @param bindingComponent The bindingComponent that will be used by all bindings.
     * @param view The View used for calculating binding data.
     * @param layoutId The resource layout identifying a specific View.
     * @return A binding object.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // 0 means the layout is not in the lookup. A positive id requires the root view to carry a
        // tag.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the name registered for the given BR id.
     *
     * @param localId The BR id.
     * @return The name of the id, or null if it is unknown.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String localizedId = BrIdNames.names.get(localId);
        return localizedId;
    }

    /**
     * Gets the layout ids.
     *
     * @param tag The layout tag without encoding.
     * @return The layout id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same result as a null tag.
        final Integer tmpVal = LayoutIdLookup.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Return the Binder object associated with {@code View} using mLayoutId as reference and setting
     * bindings with {@code View}.
     *
     * @param bindingComponent The bindingComponent that will be used by all bindings.
     * @param views The Views used for calculating binding data.
     * @param layoutId The resource layout identifying a specific View.
     * @return A binding object.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns before views[0] is read, so an empty array cannot index out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
