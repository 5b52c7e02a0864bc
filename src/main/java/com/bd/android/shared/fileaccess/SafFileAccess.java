/*
 * Deletes through the Storage Access Framework: a direct delete is tried first, then, for a file
 * on removable storage, each persisted tree grant in turn. Only when no grant is accepted does the
 * callback get an intent to pick a document tree. A file on non-removable storage that resists the
 * direct delete fails at once.
 */
package com.bd.android.shared.fileaccess;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.os.Environment;

import java.io.File;
import java.util.List;

public class SafFileAccess extends FileAccess {

	public SafFileAccess(Context context) {
		super(context);
		// Overwrites the static code shared by every FileAccess instance.
		REQUEST_CODE = 101;
	}
	@Override
	public void delete(File file, FileAccessCallback callback) {
		if (!legacyDelete(file)) {
			if (Environment.isExternalStorageRemovable(file)) {
				mFile = file;
				mCallback = callback;
				List<UriPermission> permissions = mContext.getContentResolver().getPersistedUriPermissions();
				for (UriPermission permission : permissions) {
					// deleteFile returns true once it has started a background delete, so the loop
					// stops at the first tree that covers the file.
					if (deleteFile(permission.getUri()))
						return;
				}
				mCallback.onRequestAccess(buildIntent(), REQUEST_CODE, true);
				return;
			}
			callback.onDeleteFail();
		} else {
			callback.onDeleteSuccess();
		}
	}

	private Intent buildIntent() {
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
		return intent;
	}
}
