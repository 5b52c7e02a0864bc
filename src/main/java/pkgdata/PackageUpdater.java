/*
 * Contract for setting up and later updating stored per-package data, singly or by list.
 */
package pkgdata;

import java.util.List;

public interface PackageUpdater
{
    void initPackage(final String p0);
    
    void initPackageList(final List<String> p0);
    
    void updatePackage(final String p0);
    
    void updatePackageList(final List<String> p0);
}
