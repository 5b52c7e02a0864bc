/*
 * Reports storage capacity and free space, and locates cache, OBB, SD-card and OTG folders. When
 * VersionChecks.isOverO() is true and a context is given, sizes come from StorageStatsManager
 * through ExportedReceiverCompat. Otherwise, or after an IOException, they come from StatFs on the
 * data directory, plus external storage when it is not emulated. The total size, SD-card folder
 * and OTG list are cached in static fields shared by all callers.
 */
package app.util4;

import android.Manifest;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import compat.ExportedReceiverCompat;
import app.log.Logger2;
import app.storage2.ExternalStorage;

public class StorageUtils
{
	public static final String TAG = "sg.i0";
	
	/**
	 * Zero means not yet computed; once positive, it is returned from then on without being
	 * measured again.
	 */
	public static long TotalSize;
	/**
	 * Set by getSDCardDirectory and read by getSDCardCacheDir, so the lookup must run first.
	 */
	public static File sdCardDirectory;
	public static List otgDirectoryList;
	
	public static void clearAppsCache(Context paramContext, IPackageDataObserver paramIPackageDataObserver)
	{
		PackageManager pm = paramContext.getPackageManager();
		Method freeStorageAndNotifyMethod = null;
		
		try
		{
			// Scans PackageManager's public methods by name; the loop ends at the first match or
			// at the end of the array.
			Method[] methodArray = pm.getClass().getMethods();
			int method_count = methodArray.length;
			int i = 0;
			while (true)
			{
				if (i < method_count)
				{
					Method method = methodArray[i];
					if (method.getName().equals("freeStorageAndNotify"))
					{
						Class[] arrayOfClass2 = method.getParameterTypes();
						// Looks the method up again by its first two parameter types.
						freeStorageAndNotifyMethod = pm.getClass().getMethod("freeStorageAndNotify", new Class[] { arrayOfClass2[0], arrayOfClass2[1] });
					}
					else
					{
						i += 1;
						continue;
					}
				}
				break;
			}
			if (freeStorageAndNotifyMethod != null)
			{
				try
				{
					// Asks for the total data size minus one byte and passes the observer along.
					// If no method was found, nothing is called; reflection errors are only
					// logged.
					freeStorageAndNotifyMethod.invoke(pm, getTotalDataDirectorySize() - 1L, paramIPackageDataObserver);
				}
				catch(IllegalAccessException e)
				{
					Logger2.exception(e);
				}
				catch(InvocationTargetException e)
				{
					Logger2.exception(e);
				}
			}
		}
		catch(NoSuchMethodException e)
		{
			Logger2.exception(e);
		}
	}
	
	public static boolean isExternalStorageEmulated()
	{
		return Environment.isExternalStorageEmulated();
	}
	
	public static long getAvailableExternalStorageDirectorySize()
	{
		long l = 0L;
		
		String status = Environment.getExternalStorageState();
		// Read-only mounted storage still counts toward the size.
		if (Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(status))
		{
			StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// Bytes are blocks times block size, e.g. 1,000,000 × 4096 = 4,096,000,000.
			l = fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
		}
		
		return l;
	}
	
	public static long getAvailableDataDirectorySize()
	{
		StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
		return fs.getAvailableBlocksLong() * fs.getBlockSizeLong();
	}
	
	public static int getAvailablePercent(Context context)
	{
		// Float division, then rounding: 32 GB free of 128 GB gives 25. A zero total gives NaN or
		// Infinity before rounding.
		return Math.round((float) getAvailableSize(context) / getTotalSize(context) * 100);
	}
	
	public static long getAvailableSize(Context context)
	{
		if (VersionChecks.isOverO() && context != null)
		{
			try
			{
				final StorageStatsManager storageStatesManager = (StorageStatsManager)context.getSystemService(Context.STORAGE_STATS_SERVICE);
				final UUID uuid = StorageManager.UUID_DEFAULT;
				
				// An IOException falls through to the StatFs path below.
				return ExportedReceiverCompat.getFreeBytes(storageStatesManager);
			}
			catch(IOException e)
			{
				Logger2.exception(e);
			}
		}
		
		long availableSize = 0L;
		
		availableSize = getAvailableDataDirectorySize();
		// Emulated external storage is backed by the data partition, so adding it would count the
		// same space twice.
		if (isExternalStorageEmulated() == false)
		{
			availableSize += getAvailableExternalStorageDirectorySize();
		}
		
		return availableSize;
	}
	
	public static File getExternalCacheDir(Context paramContext, String serialPackageName)
	{
		File cacheDir = paramContext.getExternalCacheDir();
		if (cacheDir != null)
		{
			// Swaps this app's package name for serialPackageName everywhere in the path. The
			// fallback path below is returned without checking that it exists.
			String cacheDirPath = cacheDir.getAbsolutePath().replace(paramContext.getPackageName(), serialPackageName);
			File result = new File(cacheDirPath);
			if (result.exists())
			{
				return result;
			}
		}
		
		return new File(getExternalStorageDirectory(), "/Android/data/" + serialPackageName + "/cache/");
	}
	
	public static File getExternalStorageDirectory()
	{
		File builtinExternalStorage = Environment.getExternalStorageDirectory();
		
		// Prefers this fixed mount point whenever it exists.
		File defaultExternalStorage = new File("/storage/emmc/");
		if (defaultExternalStorage.exists())
		{
			return defaultExternalStorage;
		}
		
		return builtinExternalStorage;
	}
	
	public static List<File> getOTGDirectoryList(Context context, boolean isForceUpdate)
	{
		// Reuses the cached list unless a refresh is forced or nothing is cached yet.
		if (isForceUpdate || otgDirectoryList == null)
		{
			otgDirectoryList = ExternalStorage.getOTGFolderList(context, true);
		}
		
		return otgDirectoryList;
	}
	
	public static File getObbFolder(Context context, String serialPackageName)
	{
		String cacheCurrentPackageName = context.getObbDir().getAbsolutePath().replace(context.getPackageName(), serialPackageName);
		
		File cacheDir = new File(cacheCurrentPackageName);
		if (cacheDir.exists())
		{
			return cacheDir;
		}
		
		cacheDir = new File(getExternalStorageDirectory(), "/Android/obb/" + serialPackageName + "/");
		
		return cacheDir;
	}
	
	public static File getSDCardCacheDir(String packageName)
	{
		// Null until getSDCardDirectory has found a folder, or if that folder or its cache
		// subfolder is missing.
		if (sdCardDirectory == null || !sdCardDirectory.exists())
		{
			return null;
		}
		
		File cacheDir = new File(sdCardDirectory, "/Android/data/" + packageName + "/cache/");
		return cacheDir.exists() ? cacheDir : null;
	}
	
	public static File getSDCardDirectory(Context context, boolean isForceUpdate)
	{
		if (isForceUpdate || sdCardDirectory == null)
		{
			sdCardDirectory = ExternalStorage.getSDCardFolder(context, true);
		}
		
		return sdCardDirectory;
	}
	
	public static long getTotalDataDirectorySize()
	{
		StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
		return fs.getBlockCountLong() * fs.getBlockSizeLong();
	}
	
	public static long getTotalExternalStorageDirectorySize()
	{
		long result = 0L;
		
		String status = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(status))
		{
			StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			result = fs.getBlockCountLong() * fs.getBlockSizeLong();
		}
		
		return result;
	}
	
	public static long getTotalSize(Context context)
	{
		if (TotalSize > 0L)
		{
			return TotalSize;
		}
		
		if (VersionChecks.isOverO() && context != null)
		{
			try
			{
				final StorageStatsManager storageStatesManager = (StorageStatsManager)context.getSystemService(Context.STORAGE_STATS_SERVICE);
				final UUID uuid = StorageManager.UUID_DEFAULT;
				// Caches the result in TotalSize for every later call.
				TotalSize = ExportedReceiverCompat.getTotalBytes(storageStatesManager);
				return TotalSize;
			}
			catch(IOException e)
			{
				Logger2.exception(e);
			}
		}
		
		TotalSize = getTotalDataDirectorySize();
		if (isExternalStorageEmulated() == false)
		{
			TotalSize += getTotalExternalStorageDirectorySize();
		}
		
		return TotalSize;
	}
	
	public static int getUsingPercent(Context context)
	{
		// The complement of the rounded available share, so the two percentages always sum to 100.
		return 100 - getAvailablePercent(context);
	}
	
	public static long getUsingSize(Context context)
	{
		// Total and available are read separately, so available space can change between the two
		// reads.
		return getTotalSize(context) - getAvailableSize(context);
	}
	
	public static boolean hasExternalStorage()
	{
		boolean result = false;
		
		String status = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(status) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(status))
		{
			result = true;
		}
		
		return result;
	}
	
	public static boolean hasStoragePermission(Context context)
	{
		// When VersionChecks.isOverR() is true, the all-files access check decides. Otherwise
		// READ_EXTERNAL_STORAGE does.
		if (VersionChecks.isOverR())
		{
			return Environment.isExternalStorageManager();
		}
		
		return PermissionUtils.hasSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
	}
}
