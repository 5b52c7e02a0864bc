/*
 * Deletes on API 24 and later using scoped directory access for secondary volumes. After a failed
 * direct delete, a mounted non-primary volume gets an access intent from StorageVolume, passed to
 * the callback. A primary or unknown volume falls back to SafFileAccess, and an unmounted volume
 * or a missing StorageManager fails.
 */
package com.bd.android.shared.fileaccess;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.util.List;

@RequiresApi(Build.VERSION_CODES.N)
public class SdaFileAccess extends FileAccess {

	public SdaFileAccess(Context context) {
		super(context);
		REQUEST_CODE = 102;
	}

	@Override
	public void delete(File file, FileAccessCallback callback) {
		if (!legacyDelete(file)) {
			StorageManager storageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
			if (storageManager == null) {
				callback.onDeleteFail();
				return;
			}
			StorageVolume volume = storageManager.getStorageVolume(file);
			if (volume != null &&!volume.isPrimary()) {
				if (Environment.MEDIA_MOUNTED.equals(volume.getState())) {
					// Ends true only if no persisted grant passes the root check, and is passed as
					// the third argument to onRequestAccess.
					boolean needsRoot = true;
					mFile = file;
					mCallback = callback;
					List<UriPermission> permissions = mContext.getContentResolver().getPersistedUriPermissions();
					for (UriPermission permission : permissions) {
						needsRoot = !isAppropriateRootUri(permission.getUri());
						if (!needsRoot)
							break;
					}
					// Access is requested first for the file's parent folder; a null intent falls
					// back to the whole volume.
					Intent intent = volume.createAccessIntent(file.getParent());
					if (intent == null) {
						intent = volume.createAccessIntent(null);
					}
					mCallback.onRequestAccess(intent, REQUEST_CODE, needsRoot);
				} else {
					callback.onDeleteFail();
				}
			} else {
				// The new instance's constructor resets the shared REQUEST_CODE to 101, so the
				// access result must come back with that code.
				new SafFileAccess(mContext).delete(file, callback);
			}
		} else {
			callback.onDeleteSuccess();
		}
	}

}
