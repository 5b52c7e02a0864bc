package app.util4;

import java.io.Closeable;

public class IoUtils
{
	/** Closes quietly; null is allowed. */
	public static void safeClose(Closeable closeable)
	{
		if (closeable == null)
			return;
		try
		{
			closeable.close();
		}
		catch (Exception ignored)
		{
		}
	}
}
