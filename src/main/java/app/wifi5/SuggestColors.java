/*
 * Supplies a begin and end colour pair for a suggestion display, taken from the marked palette
 * when the flag is true and the solved palette otherwise.
 */
package app.wifi5;

import android.content.Context;

import com.dorvira.alyac.R;

import provider.IconProvider;
import app.resource.ResourceUtils;

public class SuggestColors implements IconProvider {

	/**
	 * Delegates to the Boolean overload; a null value fails when unboxed, and a non-Boolean throws
	 * ClassCastException.
	 */
	@Override
	public Object get(Context context, Object value) {
		return get(context, (Boolean) value);
	}

	public int[] get(Context context, Boolean danger) {
		if (danger) {
            return new int[] { ResourceUtils.getColor(context, R.color.suggest_color_marked_begin),
                    ResourceUtils.getColor(context, R.color.suggest_color_marked_end) };
        }
        return new int[] { ResourceUtils.getColor(context, R.color.suggest_color_solved_begin),
                ResourceUtils.getColor(context, R.color.suggest_color_solved_end)};
	}

}
