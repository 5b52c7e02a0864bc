package app.database;

/**
 * 应用包信息：包含应用基础信息
 */
public class PackageInfoModel extends BaseAppInfoModel {
    /**
     * 应用名称
     */
    public String appLabel;

    /**
     * 版本名, 如 "1.0"
     */
    public String versionName;

    /**
     * 版本号
     */
    public int versionCode;

    /**
     * 首次安装时间
     */
    public long firstInstallTime;

    /**
     * 权限
     */
    public String permission;

    /**
     * The adapter's newInstance creates the model with this constructor, then loadFromCursor fills
     * it.
     */
    public PackageInfoModel() {
        super();
    }

    public PackageInfoModel(String packageName) {
        super(packageName);
    }
}
