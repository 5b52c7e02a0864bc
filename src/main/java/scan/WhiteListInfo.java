/*
 * Holds a raw list and hands the same list back, typed as strings.
 */
package scan;

import java.util.List;

public final class WhiteListInfo {
    public final List whiteList;

    public WhiteListInfo(List list) {
        this.whiteList = list;
    }

    public List<String> getWhiteListInfoList() {
        return whiteList;
    }
}
