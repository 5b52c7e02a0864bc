package app.util4;

import android.content.Context;

public class DisplayUtils
{
	public static float convertDpToPixel(float dp, Context context)
	{
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
