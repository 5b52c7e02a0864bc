package cardbinders;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager of a list inside a home card; owner is the card binder that lays it out.
 */
public class CardLayoutManager extends GridLayoutManager {

    public final Object owner;

    public CardLayoutManager(Object owner, Context context, int spanCount) {
        super(context, spanCount);
        this.owner = owner;
    }
}
