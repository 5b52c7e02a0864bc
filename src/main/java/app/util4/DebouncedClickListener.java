/*
 * A click listener that passes the clicked view to action only when at least intervalMillis has
 * passed since the last accepted click. Clicks inside the window are dropped, not queued.
 */
package app.util4;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener
{
	public final long intervalMillis;
	public final Function1 action;
	/**
	 * Starts at 0, so the first click passes whenever the wall clock is at or above
	 * intervalMillis.
	 */
	public long lastClickTime;

	public DebouncedClickListener(long intervalMillis, @NotNull Function1 action)
	{
		this.intervalMillis = intervalMillis;
		this.action = action;
	}

	@Override
	public void onClick(@NotNull View view)
	{
		long currentTime = System.currentTimeMillis();

		// With an interval of 500, clicks at t, t+300 and t+600 run, drop and run; the time is
		// measured from the last accepted click, not the last click.
		if(currentTime - lastClickTime >= intervalMillis)
		{
			lastClickTime = currentTime;
			action.invoke(view);
		}
	}
}
