/*
 * Decides whether the "issue_string" database must be replaced and, on restore, replaces it with
 * the copy for the current supported language. isUpdateNeeded returns true when the language
 * differs from the one recorded at the last restore, when the database file is missing, or when
 * UpdateFileUtils reports an update source for the language's info file. performRestoreFromBackup
 * runs only when that check passes, then deletes every language's info file, refreshes the
 * language files from assets or the update folder, and copies the language's .db file over the
 * database. ZenbeToManager.updateDB asks the same check before resetting the database.
 */
package app.zenbeto;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;

import java.io.File;
import java.util.Locale;

import app.update2.UpdateFileUtils;
import app.util4.BaseFileUtils;
import app.util4.LocaleUtils;

public class ZenbeToOpenHelper extends FlowSQLiteOpenHelper {

	/**
	 * Set only at the end of a restore. While it is null or empty, a language change alone does
	 * not count as an update.
	 */
	public String previousLanguage;

	public ZenbeToOpenHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
		super(databaseDefinition, listener);
	}

	public final boolean isUpdateNeeded() {
		final String db_Name = "issue_string";
		// The device language is mapped to a supported locale string, and that string names the
		// per-language files.
		String language = LocaleUtils.SupportedLocale.findByLanguage(Locale.getDefault().getLanguage());
		if (!TextUtils.isEmpty(previousLanguage) && !previousLanguage.equalsIgnoreCase(language)) {
			return true;
		}
		DatabaseDefinition definition = FlowManager.getDatabase(db_Name);
		String databaseFilename = definition.getDatabaseFileName();
		File destDbFile = FlowManager.getContext().getDatabasePath(databaseFilename);
		if (!destDbFile.exists()) {
			return true;
		}
		String infoFileFileName = definition.getDatabaseName() + "_" + language + ".info";
		UpdateFileUtils.UpdateSource updateSource = UpdateFileUtils.getUpdateType(FlowManager.getContext(), UpdateFileUtils.StorageLocation.DATABASE, infoFileFileName);
		return updateSource != UpdateFileUtils.UpdateSource.NONE;
	}

	@Override
	public void performRestoreFromBackup() {
		if (!isUpdateNeeded()) {
			return;
		}

		final String db_Name = "issue_string";
		///////////////////////////////////////////////////
		// Database information file remove.
		DatabaseDefinition definition = FlowManager.getDatabase(db_Name);
		// Deletes the info file for each supported language, not only the current one.
		for (LocaleUtils.SupportedLocale supportLanguage : LocaleUtils.SupportedLocale.values()) {
			String infoFileFileName = definition.getDatabaseName() + "_" + supportLanguage.getLanguage() + ".info";
			File infoFile = FlowManager.getContext().getDatabasePath(infoFileFileName);
			if (infoFile.exists()) {
				infoFile.delete();
			}
		}

		///////////////////////////////////////////////////
		// Database file remove.
		String language = LocaleUtils.SupportedLocale.findByLanguage(Locale.getDefault().getLanguage());
		definition = FlowManager.getDatabase(db_Name);
		String databaseFilename = definition.getDatabaseFileName();
		File destDbFile = FlowManager.getContext().getDatabasePath(databaseFilename);
		String updateDbFileName = definition.getDatabaseName() + "_" + language + ".db";
		String infoFileFileName = definition.getDatabaseName() + "_" + language + ".info";
		UpdateFileUtils.UpdateSource updateSource = UpdateFileUtils.getUpdateType(
				FlowManager.getContext(), UpdateFileUtils.StorageLocation.DATABASE, infoFileFileName);

		if (updateSource == UpdateFileUtils.UpdateSource.FROM_ASSETS) {
			UpdateFileUtils.updateAssertFile(FlowManager.getContext(),
					UpdateFileUtils.StorageLocation.DATABASE, updateDbFileName, infoFileFileName);
		} else if (updateSource == UpdateFileUtils.UpdateSource.FROM_UPDATE_FOLDER) {
			UpdateFileUtils.updateUpdateFolderFile(FlowManager.getContext(),
					UpdateFileUtils.StorageLocation.DATABASE, updateDbFileName, infoFileFileName);
		}

		// The current database file is deleted before the copy replaces it.
		if (destDbFile.exists()) {
			destDbFile.delete();
		}

		String dbPath = destDbFile.getAbsolutePath();
		// The source path is the destination path with the database file name swapped for
		// "<name>_<language>.db", so the copy source sits in the same database directory.
		dbPath = dbPath.replace(databaseFilename, updateDbFileName);
		File updateDbFile = new File(dbPath);
		BaseFileUtils.copyFile(updateDbFile, destDbFile);

		// Recorded only after the copy, so the next check compares against the language just
		// installed.
		previousLanguage = language;
	}
}
