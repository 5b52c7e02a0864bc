/*
 * DBFlow model base holding the packageName key and the timestamp that subclasses share.
 */
package app.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BaseAppInfoModel extends BaseModel {
	public String packageName; //パッケージ名

	public long timestamp;

	public BaseAppInfoModel() {

	}

	public BaseAppInfoModel(String packageName) {
		this.packageName = packageName;
	}
}
