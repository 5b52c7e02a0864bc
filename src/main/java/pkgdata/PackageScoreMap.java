/*
 * Holds parsed PackageScore entries keyed by package name; getData returns this same map.
 */
package pkgdata;

import java.util.HashMap;
import java.util.Map;

public final class PackageScoreMap
{
    public HashMap packages;
    
    public Map<String, PackageScore> getData() {
        return this.packages;
    }
}
