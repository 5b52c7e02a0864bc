/*
 * Data holder for network-side facts about one app: download count, latest version code and its
 * release date, approval rate, and ad and notification-spam scores.
 */
package app.database;

/**
 * 网络信息: 封装应用的下载量、版本及评分等信息
 */
public class AdwareScoreInfo extends BaseAppInfoModel {
    /**
     * 应用下载量
     */
    public long downloadCount;

    /**
     * 最新版本号
     */
    public int latestVersionCode;

    /**
     * 应用好评率
     */
    public float userPercent;

    /**
     * 最新版本的日期
     */
    public long releaseDate;

    /**
     * 广告评分
     */
    public int adwareScore;

    /**
     * 通知滥发评分
     */
    public int notificationScore;

    public AdwareScoreInfo() {
        super();
    }

    public AdwareScoreInfo(String packageName) {
        super(packageName);
    }
}
