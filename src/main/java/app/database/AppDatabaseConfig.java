/*
 * Holds the DBFlow database name and schema version constants.
 */
package app.database;

//DBFlowの設定データ
public class AppDatabaseConfig {
	public static final String NAME = "AppManagementDatabase";
	public static final int VERSION = 1;
}
