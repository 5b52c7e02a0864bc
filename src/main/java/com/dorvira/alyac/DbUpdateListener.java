package com.dorvira.alyac;

import com.dorvira.alyac.satelite.AYSateliteMgr;
import com.dorvira.alyac.satelite.AYXmlParser;
import com.dorvira.alyac.util.TimeUtils;

/**
 * Applies a database update the cloud sent and records the update time; a failed exchange tells
 * the user when the update is overdue. The service stops when the exchange ends or can't start.
 */
class DbUpdateListener implements com.dorvira.alyac.cloud.AppScanStarter.Listener {
    private final AYAbstractCheckUpdateService service;

    DbUpdateListener(AYAbstractCheckUpdateService service) {
        this.service = service;
    }

    @Override
    public void onSateLitePreOperation(int netState) {
        service.checking = true;
    }

    @Override
    public void onSateLiteReceived(int netState, String dataXml) {
        if (netState != AYSateliteMgr.NET_STATE_UPDATE_DATABASE) {
            return;
        }
        try {
            AYXmlParser.xmlDataUpdate data = (AYXmlParser.xmlDataUpdate) new AYXmlParser(dataXml).parse();
            if (AYApp.getApp().updateDataFromServer(data, true)) {
                AYApp.getApp().getSettings().lastUpdateTime().set(Long.valueOf(TimeUtils.currentTime()));
            }
        } catch (ClassCastException e) {
            // A reply of another kind updates nothing.
        }
        AYApp.getApp().getSettings().lastCheckTime().set(Long.valueOf(TimeUtils.currentTime()));
    }

    @Override
    public void onSateLiteError(int netState, String error) {
        service.notifyUpdateOverdue();
    }

    @Override
    public void onSateLitePostOperation(int netState) {
        service.finishService();
    }

    @Override
    public void onCanceledWithWifiDisabled(int netState) {
        service.finishService();
    }

    @Override
    public void onCanceledWith3GDiabled(int netState) {
        service.finishService();
    }
}
