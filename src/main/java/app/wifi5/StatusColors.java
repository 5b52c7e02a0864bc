/*
 * Supplies three gradient colours for a status display, chosen by a danger flag: the end colour
 * twice, then the begin colour, from the danger or safe palette.
 */
package app.wifi5;

import android.content.Context;

import com.dorvira.alyac.R;

import provider.IconProvider;
import app.resource.ResourceUtils;

public class StatusColors implements IconProvider {

	/**
	 * The cast resolves to the Boolean overload; a null value throws NullPointerException when
	 * unboxed in the if.
	 */
	@Override
	public Object get(Context context, Object value) {
		return get(context, (Boolean) value);
	}

	public Integer[] get(Context context, Boolean danger) {
		if (danger) {
            return new Integer[] { ResourceUtils.getColor(context, R.color.status_color_danger_end),
                    ResourceUtils.getColor(context, R.color.status_color_danger_end), ResourceUtils.getColor(context, R.color.status_color_danger_begin) };
		}
        return new Integer[] { ResourceUtils.getColor(context, R.color.status_color_safe_end),
                ResourceUtils.getColor(context, R.color.status_color_safe_end), ResourceUtils.getColor(context, R.color.status_color_safe_begin) };
	}

}
