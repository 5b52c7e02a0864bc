/*
 * On an ImageList or VideoList request, puts the WhatsAppImageScanner or WhatsAppVideoScanner
 * group and that group's undeleted items into the caller's map. Maps without RequestActionType
 * come back unchanged.
 */
package app.messenger;

import app.event.ParamKey;
import app.event.ParamMap;
import app.filegroup.WhatsAppImageScanner;
import app.filegroup.WhatsAppVideoScanner;
import app.scan4.JunkScanner;

public class WhatsAppResultTask extends BaseCleanerTask {

    public static final String TAG = "il.m";

    public WhatsAppResultTask(JunkScanner scanner) {
        super(scanner);
    }

    @Override
    public void start(ParamMap paramMap) {
        if (paramMap.containsKey(ParamKey.RequestActionType)) {
            // Needs a non-null MessengerListType. If the group is absent, AbsGroup is null and
            // GroupItemList is empty.
            MessengerListType listType = (MessengerListType) paramMap.get(ParamKey.RequestActionType);
            if (listType.equals(MessengerListType.ImageList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(WhatsAppImageScanner.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(WhatsAppImageScanner.class));
            } else if (listType.equals(MessengerListType.VideoList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(WhatsAppVideoScanner.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(WhatsAppVideoScanner.class));
            }
        }
    }
}
