/*
 * Row model for one app's leftover entry. It holds the package name, the app name and the parent
 * path, each with an aes-prefixed counterpart, plus a category and a rank. It owns a list of
 * JunkDir rows, which link back to it through their appleftover_id column. The list is loaded
 * lazily from the database and saved together with this row.
 */
package ui;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class AppLeftOver extends BaseModel{
    /**
     * Column name constants matching the columns declared by AppLeftOverAdapter.
     */
    public static final String TABLE_NAME = "AppLeftOver";
    public static final String ID = "id";
    public static final String PACKAGENAME = "packageName";
    public static final String AESPACKAGENAME = "aesPackageName";
    public static final String APPNAME = "appName";
    public static final String PARENTPATH = "parentPath";
    public static final String CATEGORY = "category";
    public static final String RANK = "rank";

    public long id;

    public String packageName;

    public String aesPackageName;

    public String appName;

    public String parentPath;

    public String aesParentPath;

    public int category;

    public int rank;

    public List<JunkDir> junkDirList;

    //getter & setter
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getParentDir() {
        return parentPath;
    }

    public String getAesParentDir() {
        return aesParentPath;
    }

    public List<JunkDir> getJunkDirList() {
        // Queries once and caches the result. Children saved later by other code will not appear
        // until the field is reset to null, as the adapter's delete does.
        if(junkDirList == null){
            junkDirList = new Select().from(JunkDir.class).where(JunkDirAdapter.appleftover_id.is(id)).queryList();
        }
        return junkDirList;
    }

    @Override
    public boolean save(){
        boolean saved = super.save();

        if(junkDirList != null)
        {
            for (JunkDir junkDirEntry : junkDirList)
            {
                // The child save is evaluated before the &&, so every child is still attempted
                // after an earlier failure.
                saved = junkDirEntry.save() && saved;
            }
        }
        // Returns true only if the parent and every child save succeeded.
        return saved;
    }

    public void setAespackageName(String aesPackageName) {
        this.aesPackageName = aesPackageName;
    }

    public String getAespackageName() {
        return aesPackageName;
    }

    public void setAesParentDir(String aesParentPath) {
        this.aesParentPath = aesParentPath;
    }
}
