package app.util4;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * Access to removable storage through the Storage Access Framework: the tree URI the user picked
 * (GrantSdCardAction, SdCardPermissionAction) is persisted and later used to delete files that the
 * plain File API may not touch.
 */
public class UriPermissionUtil
{
	public static boolean checkUseStorageAccessFramework()
	{
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	public static void takePersistableUriPermission(Context context, Uri uri)
	{
		if (context == null || uri == null)
			return;
		int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
		context.getContentResolver().takePersistableUriPermission(uri, flags);
	}

	/** True when the path lies on a storage volume other than the primary one, e.g. an SD card. */
	public static boolean isExternalPath(Context context, String path)
	{
		return getVolumeRoot(context, path) != null;
	}

	/** True when a persisted, writable tree permission covers the volume of the path. */
	public static boolean checkPersistedUriPermissions(Context context, String path)
	{
		return findTreeUri(context, path) != null;
	}

	/** Deletes the file through the persisted tree permission of its volume. */
	public static boolean delete(Context context, String path)
	{
		DocumentFile document = findDocument(context, path);
		return document != null && document.delete();
	}

	private static String getVolumeRoot(Context context, String path)
	{
		if (context == null || path == null)
			return null;
		File[] dirs = context.getExternalFilesDirs(null);
		// Index 0 is the primary storage; the others are removable volumes.
		for (int i = 1; i < dirs.length; i++)
		{
			if (dirs[i] == null)
				continue;
			String dir = dirs[i].getAbsolutePath();
			int index = dir.indexOf("/Android/data/");
			if (index <= 0)
				continue;
			String root = dir.substring(0, index);
			if (path.equals(root) || path.startsWith(root + "/"))
				return root;
		}
		return null;
	}

	private static Uri findTreeUri(Context context, String path)
	{
		String root = getVolumeRoot(context, path);
		if (root == null)
			return null;
		String volumeId = new File(root).getName();
		for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions())
		{
			if (!permission.isWritePermission())
				continue;
			Uri uri = permission.getUri();
			String treeId;
			try
			{
				treeId = DocumentsContract.getTreeDocumentId(uri);
			}
			catch (IllegalArgumentException e)
			{
				continue;
			}
			// A tree id has the form "<volume id>:<relative folder>".
			if (treeId.equals(volumeId + ":"))
				return uri;
		}
		return null;
	}

	private static DocumentFile findDocument(Context context, String path)
	{
		Uri treeUri = findTreeUri(context, path);
		if (treeUri == null)
			return null;
		String root = getVolumeRoot(context, path);
		DocumentFile document = DocumentFile.fromTreeUri(context, treeUri);
		String relative = path.substring(root.length());
		for (String part : relative.split("/"))
		{
			if (part.isEmpty())
				continue;
			if (document == null)
				return null;
			document = document.findFile(part);
		}
		return document;
	}
}
