package app.util4;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.log.Logger2;

public class BaseFileUtils
{
	/** Authority of the app's FileProvider, as the installer code names it. */
	public static final String PROVIDER_AUTHORITY = "com.dorvira.alyac.provider";

	public static boolean exist(String path)
	{
		return path != null && new File(path).exists();
	}

	public static boolean delete(String path)
	{
		return path != null && delete(new File(path));
	}

	/** Deletes a file, or a folder with all it holds. */
	public static boolean delete(File file)
	{
		if (file == null || !file.exists())
			return false;
		if (file.isDirectory())
		{
			File[] children = file.listFiles();
			if (children != null)
				for (File child : children)
					delete(child);
		}
		return file.delete();
	}

	public static long getDirectorySize(File file)
	{
		if (file == null || !file.exists())
			return 0;
		if (!file.isDirectory())
			return file.length();
		long size = 0;
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				size += getDirectorySize(child);
		return size;
	}

	/** The part after the last dot of the name, without the dot; "" when there is none. */
	public static String getExtention(String fileName)
	{
		if (fileName == null)
			return "";
		int slash = fileName.lastIndexOf('/');
		int dot = fileName.lastIndexOf('.');
		if (dot < 0 || dot < slash)
			return "";
		return fileName.substring(dot + 1);
	}

	public static boolean isSamePath(String path1, String path2)
	{
		if (path1 == null || path2 == null)
			return false;
		try
		{
			return new File(path1).getCanonicalPath().equals(new File(path2).getCanonicalPath());
		}
		catch (IOException e)
		{
			return new File(path1).getAbsolutePath().equals(new File(path2).getAbsolutePath());
		}
	}

	public static void copyStream(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1)
			out.write(buffer, 0, read);
		out.flush();
	}

	public static boolean copyFile(File src, File dst)
	{
		if (src == null || !src.exists() || dst == null)
			return false;
		InputStream in = null;
		OutputStream out = null;
		try
		{
			File parent = dst.getParentFile();
			if (parent != null && !parent.exists())
				parent.mkdirs();
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			copyStream(in, out);
			return true;
		}
		catch (IOException e)
		{
			Logger2.exception(e);
			return false;
		}
		finally
		{
			IoUtils.safeClose(in);
			IoUtils.safeClose(out);
		}
	}

	public static InputStream openAssetsInputFile(Context context, String fileName)
	{
		try
		{
			return context.getAssets().open(fileName);
		}
		catch (IOException e)
		{
			Logger2.exception(e);
			return null;
		}
	}

	public static boolean copyAssetToFile(Context context, String assetName, File dst)
	{
		InputStream in = openAssetsInputFile(context, assetName);
		if (in == null)
			return false;
		OutputStream out = null;
		try
		{
			out = new FileOutputStream(dst);
			copyStream(in, out);
			return true;
		}
		catch (IOException e)
		{
			Logger2.exception(e);
			return false;
		}
		finally
		{
			IoUtils.safeClose(in);
			IoUtils.safeClose(out);
		}
	}

	public static Uri getUriForFile(Context context, File file)
	{
		return FileProvider.getUriForFile(context, PROVIDER_AUTHORITY, file);
	}

	/** Asks the media scanner to index the given files, so gallery and file apps see the change. */
	public static void requestScanFile(Context context, String... paths)
	{
		if (context == null || paths == null || paths.length == 0)
			return;
		MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
	}
}
