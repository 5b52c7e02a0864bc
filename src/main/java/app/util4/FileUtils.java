package app.util4;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import app.log.Logger2;

/** BaseFileUtils's helpers (inherited) plus the media store and MIME ones. */
public class FileUtils extends BaseFileUtils
{
	/** Deletes a media store entry; gives the number of rows deleted, or -1 on an error. */
	public static int deleteFromUri(Context context, Uri uri)
	{
		try
		{
			return context.getContentResolver().delete(uri, null, null);
		}
		catch (Exception e)
		{
			Logger2.exception(e);
			return -1;
		}
	}

	/** The lower-case extension of the path, without the dot, e.g. "a/b.M4A" gives "m4a". */
	public static String getFileExtensionByText(String path)
	{
		return BaseFileUtils.getExtention(path).toLowerCase(Locale.ENGLISH);
	}

	/** The MIME type for the file's extension, or any type when it is unknown. */
	public static String getMimeType(File file)
	{
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtensionByText(file.getName()));
		return mimeType != null ? mimeType : "*/*";
	}
}
