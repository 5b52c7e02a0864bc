package service;

import com.dorvira.alyac.engine.cleaner.process.whitelist.AppInfo;
import com.dorvira.alyac.event.Event;

import java.util.List;

import app.actions.ItemProvider;
import app.actions.PlainItem;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;

/**
 * Writes the white list out and stores how many of the listed apps are on it.
 */
public class WhiteListSave extends PlainItem {
    private final Permit appCount = PublicBoard.INSTANCE.requestPermit(BoardKey.MemoryWhiteListAppCount);

    @Override
    public void doStartAction(Event event) {
        WhiteListService whiteList = (WhiteListService) ServiceType.SyncWhiteList.getItem();
        whiteList.startAction(event);
        List<AppInfo> apps = ((WhiteListAppInfoRequest) ServiceType.RequestWhiteListAppInfo.getItem()).getCachedList();
        if (apps == null) {
            return;
        }
        int count = 0;
        for (AppInfo app : apps) {
            boolean onList = app.isSystem ? !whiteList.isUserRemoved(app.packageName)
                    : whiteList.isUserWhiteListed(app.packageName);
            if (onList) {
                count++;
            }
        }
        PublicBoard.INSTANCE.write(appCount, count);
    }

    @Override
    public ItemProvider getItemType() {
        return ServiceType.SaveWhiteListAppInfo;
    }
}
