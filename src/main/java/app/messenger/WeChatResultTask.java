/*
 * Answers image or video list requests for the scanner built on the generic ImageFileGroup and
 * VideoFileGroup classes. It stores the chosen group and its undeleted items in the caller's map,
 * or leaves the map alone when RequestActionType is missing.
 */
package app.messenger;

import app.event.ParamKey;
import app.event.ParamMap;
import app.filegroup.ImageFileGroup;
import app.filegroup.VideoFileGroup;
import app.scan4.JunkScanner;

public class WeChatResultTask extends BaseCleanerTask {

    public static final String TAG = "il.l";

    public WeChatResultTask(JunkScanner scanner) {
        super(scanner);
    }

    @Override
    public void start(ParamMap paramMap) {
        if (paramMap.containsKey(ParamKey.RequestActionType)) {
            // The value must be a non-null MessengerListType. A missing group yields a null
            // AbsGroup and an empty GroupItemList.
            MessengerListType listType = (MessengerListType) paramMap.get(ParamKey.RequestActionType);
            if (listType.equals(MessengerListType.ImageList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(ImageFileGroup.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(ImageFileGroup.class));
            } else if (listType.equals(MessengerListType.VideoList)) {
                paramMap.put(ParamKey.AbsGroup, scanner.findAbsGroup(VideoFileGroup.class));
                paramMap.put(ParamKey.GroupItemList, getGroupItems(VideoFileGroup.class));
            }
        }
    }
}
