/*
 * Writes the LineImageScanner group for ImageList, or the LineVideoScanner group for VideoList,
 * into the caller's map along with that group's undeleted items. A request without
 * RequestActionType is left untouched.
 */
package app.messenger;

import app.event.ParamKey;
import app.event.ParamMap;
import app.filegroup.LineImageScanner;
import app.filegroup.LineVideoScanner;
import app.scan4.JunkScanner;

public final class LineResultTask extends BaseCleanerTask {

    public LineResultTask(JunkScanner scanner) {
        super(scanner);
    }

    @Override
    public void start(ParamMap paramMap) {
        if (paramMap.containsKey(ParamKey.RequestActionType)) {
            // Expects a non-null MessengerListType. When the scanner lacks the group, AbsGroup is
            // null and the item list is empty.
            MessengerListType listType = (MessengerListType) paramMap.get(ParamKey.RequestActionType);
            if (listType.equals(MessengerListType.ImageList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(LineImageScanner.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(LineImageScanner.class));
            } else if (listType.equals(MessengerListType.VideoList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(LineVideoScanner.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(LineVideoScanner.class));
            }
        }
    }
}
