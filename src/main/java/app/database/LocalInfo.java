/*
 * Data holder for facts gathered on the device about one installed app: usage times, storage and
 * monthly data use, APK hash, black and white sample flags and a user score.
 */
package app.database;

/**
 * 本地应用信息：封装本地应用一些信息
 */
public class LocalInfo extends BaseAppInfoModel{
    /**
     * Sentinel -1 marking a time or amount that was never recorded; two fields below start out
     * with it.
     */
    public static long NOT_RECORDED = -1L;
    /**
     * 最近使用时间
     */
    public long lastUsingTime = NOT_RECORDED;

    /**
     * 存储占用大小
     */
    public long usingStorageSize;

    /**
     * 每月流量使用, 不记录的话为 -1L
     */
    public long dataNetworkUsageInAMonth = NOT_RECORDED;

    /**
     * 月使用时长
     */
    public long usingTimeInAMonth;

    /**
     * APK SHA256 值
     */
    public String sha256;

    /**
     * 是否是黑样本
     */
    public boolean isBlack;

    /**
     * 是否是白样本
     */
    public boolean isWhite;

    /**
     * 用户评分
     */
    public int userScore;

    public LocalInfo() {
        super();
    }

    public LocalInfo(String packageName) {
        super(packageName);
    }
}
