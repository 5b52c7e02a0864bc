/*
 * Base for items that carry the package name they act on. The name is an empty string until it is
 * set.
 */
package app.items;

public abstract class PackageNameItem extends BaseItem {
    public String currentPackageName = "";

    public String getCurrentPackageName() {
        return currentPackageName;
    }

    public void setCurrentPackageName(String currentPackageName) {
        this.currentPackageName = currentPackageName;
    }
}
