/*
 * Row model for the ZenbeToModel table; the column-name constants back ZenbeToModelAdapter's
 * properties, and id is the primary key.
 */
package app.zenbeto;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ZenbeToModel extends BaseModel {

	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String MAIN = "primary_page_upper_contents";
	public static final String SEMI_FINISH = "progress_page_semi_finish_card_contents";
	public static final String NOTIFICATION = "notification_contents";

	// Plural divider and tokens
	public static final String PLURAL_DIVIDER_L = "#[";
	public static final String PLURAL_DIVIDER_R = "]=";
	public static final String TOKEN_PLURAL_ZERO = "zero";
	public static final String TOKEN_PLURAL_ONE = "one";
	public static final String TOKEN_PLURAL_TWO = "two";
	public static final String TOKEN_PLURAL_FEW = "few";
	public static final String TOKEN_PLURAL_MANY = "many";
	public static final String TOKEN_PLURAL_OTHER = "other";
	public static final String TOKEN_PLURAL_DEFAULT = "default";

	public enum ZenbeToCategory {
		Title,
		Status,
		Summary,
		Button
	}

	/**
	 * Primary key; insert, update, delete and exists all match rows by it.
	 */
	public String id;

	public String type;

	/**
	 * Field names differ from column names: main, semiFinish and notification map to the three
	 * contents columns, so the adapter names each one explicitly.
	 */
	public String main;

	public String semiFinish;

	public String notification;
}
