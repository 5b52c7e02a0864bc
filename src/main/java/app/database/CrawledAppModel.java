/*
 * Adds a versionCode column to the packageName and timestamp model fields.
 */
package app.database;

public class CrawledAppModel extends BaseAppInfoModel {
	public int versionCode;

	public CrawledAppModel() {

	}
}
