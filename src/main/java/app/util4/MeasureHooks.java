package app.util4;

import android.view.View;
import android.view.ViewTreeObserver;

public class MeasureHooks
{
	/** Runs the callback once, after the first layout that gives the view a non-zero size. */
	public static void afterMeasured(final View view, final ChildMeasureCallback callback)
	{
		if (view == null || callback == null)
			return;
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0)
				{
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					callback.onAfterMeasured();
				}
			}
		});
	}
}
