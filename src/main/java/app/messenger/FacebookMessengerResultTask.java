/*
 * Fills the request map with one group and its undeleted items: the FacebookMessengerImageScanner
 * group for ImageList, or the FacebookMessengerVideoScanner group for VideoList. Without a
 * RequestActionType key the map is left unchanged.
 */
package app.messenger;

import app.event.ParamKey;
import app.event.ParamMap;
import app.filegroup.FacebookMessengerImageScanner;
import app.filegroup.FacebookMessengerVideoScanner;
import app.scan4.JunkScanner;

public class FacebookMessengerResultTask extends BaseCleanerTask {

    public static final String TAG = "il.e";

    public FacebookMessengerResultTask(JunkScanner scanner) {
        super(scanner);
    }

    @Override
    public void start(ParamMap paramMap) {
        if (paramMap.containsKey(ParamKey.RequestActionType)) {
            // The value must be a non-null MessengerListType. If the scanner has no such group,
            // AbsGroup is stored as null while GroupItemList is an empty list.
            MessengerListType listType = (MessengerListType) paramMap.get(ParamKey.RequestActionType);
            if (listType.equals(MessengerListType.ImageList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(FacebookMessengerImageScanner.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(FacebookMessengerImageScanner.class));
            } else if (listType.equals(MessengerListType.VideoList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(FacebookMessengerVideoScanner.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(FacebookMessengerVideoScanner.class));
            }
        }
    }
}
