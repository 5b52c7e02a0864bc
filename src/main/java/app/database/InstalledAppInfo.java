package app.database;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

//インストール済みアプリの情報
public class InstalledAppInfo extends BaseQueryModel {
	/**
	 * Filled from the PackageInfoModel, LocalInfo and AdwareScoreInfo join. This is a query model with
	 * no table of its own, so nothing here is saved.
	 */
	public String packageName; //パッケージ名

	public String appLabel; //アプリ名

	public String versionName; //バージョン名

	public int versionCode; //バージョンコード

	public long firstInstallTime; //インストールした日時

	public long usingTimeInAMonth; //利用時間-月間

	public long lastUsingTime; //最終利用日時

	public long usingStorageSize; //ストレージ使用量

	public long dataNetworkUsageInAMonth; //通信量-月間

	public boolean isBlack;

	public boolean isWhite;

	public int userScore;

	public int userPercent;

	//プッシュ通知スコア
	public int notificationScore;

	//広告スコア
	public int adwareScore;

	//最新バージョン
	public int latestVersionCode;

	//ダウンロード数
	public long downloadCount;

	/**
	 * InstalledAppInfoAdapter.newInstance uses this to create each result row.
	 */
	public InstalledAppInfo() {
	}

	public InstalledAppInfo(String packageName) {
		this.packageName = packageName;
	}
}
