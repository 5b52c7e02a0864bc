/*
 * Extends the DBFlow SQLite open helper so that, after the normal restore-from-backup step, the
 * "FileCleaner" database file can be replaced. UpdateFileUtils is asked where a replacement comes
 * from, keyed by the database name plus ".info". If any source is reported, the open database is
 * closed when its file exists. The file is then copied in from the app assets or from the update
 * folder.
 */
package app.filecleaner2;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;

import java.io.File;

import app.update2.UpdateFileUtils;

public class FileCleanerDatabase extends FlowSQLiteOpenHelper {

	public FileCleanerDatabase(DatabaseDefinition databaseDefinition, DatabaseHelperListener databaseHelperListener) {
		super(databaseDefinition, databaseHelperListener);
	}

	@Override
	public void performRestoreFromBackup() {

		// The standard DBFlow restore runs first, so any file replacement below is applied on top
		// of its result.
		super.performRestoreFromBackup();

		DatabaseDefinition databaseDefinition = FlowManager.getDatabase("FileCleaner");
		String fileName = databaseDefinition.getDatabaseFileName();
		File impFile = FlowManager.getContext().getDatabasePath(fileName);
		String assertInfoFile = databaseDefinition.getDatabaseName() + ".info";
		UpdateFileUtils.UpdateSource fileSource = UpdateFileUtils.getUpdateType(FlowManager.getContext()
				, UpdateFileUtils.StorageLocation.DATABASE, assertInfoFile);


		// NONE means no replacement source was found, and the restored database is left as it is.
		if (fileSource != UpdateFileUtils.UpdateSource.NONE) {
			if (impFile.exists()) {
				// Closing happens only when the database file already exists, and before either
				// copy writes over it.
				closeDB();
			}
			if (fileSource == UpdateFileUtils.UpdateSource.FROM_ASSETS) {
				UpdateFileUtils.updateAssertFile(FlowManager.getContext(),
						UpdateFileUtils.StorageLocation.DATABASE, fileName, assertInfoFile);
			}else if (fileSource == UpdateFileUtils.UpdateSource.FROM_UPDATE_FOLDER) {
				UpdateFileUtils.updateUpdateFolderFile(FlowManager.getContext(),
						UpdateFileUtils.StorageLocation.DATABASE, fileName, assertInfoFile);
			}
		}
	}
}
