/*
 * Answers an image or video list request by writing the KakaoImageScanner or KakaoVideoScanner
 * group, plus its undeleted items, into the caller's map. Without a RequestActionType key, nothing
 * is written.
 */
package app.messenger;

import app.event.ParamKey;
import app.event.ParamMap;
import app.filegroup.KakaoImageScanner;
import app.filegroup.KakaoVideoScanner;
import app.scan4.JunkScanner;

public final class KakaoResultTask extends BaseCleanerTask {

    public KakaoResultTask(JunkScanner scanner) {
        super(scanner);
    }

    @Override
    public void start(ParamMap paramMap) {
        if (paramMap.containsKey(ParamKey.RequestActionType)) {
            // Must be a non-null MessengerListType. A missing group is stored as a null AbsGroup
            // alongside an empty GroupItemList.
            MessengerListType listType = (MessengerListType) paramMap.get(ParamKey.RequestActionType);
            if (listType.equals(MessengerListType.ImageList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(KakaoImageScanner.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(KakaoImageScanner.class));
            } else if (listType.equals(MessengerListType.VideoList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(KakaoVideoScanner.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(KakaoVideoScanner.class));
            }
        }
    }
}
