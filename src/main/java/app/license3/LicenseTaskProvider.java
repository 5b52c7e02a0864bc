/*
 * Maps four string keys, including "LICENSE_EXPIRED_CHECK" used by
 * LicenseManager.checkLicenseExpire, to task instances created once in the constructor and sharing
 * the manager's injected context.
 */
package app.license3;

import java.util.HashMap;
import java.util.Map;

import app.task3.TaskProvider;

/**
 * 라이센스 관련 백그라운드 태스크들을 관리하는 Provider
 */
public final class LicenseTaskProvider extends TaskProvider {

    public final HashMap mTaskMap = new HashMap<>();

    public LicenseTaskProvider(LicenseManager manager) {
        // A null mContext makes this first constructor throw, because LicenseCheckTask rejects a
        // null context.
        mTaskMap.put("LICENSE_CHECK", new LicenseCheckTask(manager.mContext));
        mTaskMap.put("LICENSE_CHECK_IN_LOCAL", new LocalLicenseCheckTask(manager.mContext));
        mTaskMap.put("LICENSE_EXPIRED_CHECK", new LicenseExpireCheckTask(manager.mContext));
        mTaskMap.put("LICENSE_LEFT_DATE_CHECK_TASK", new PremiumExpiryTask(manager.mContext));
    }

    @Override
    public final Map getTaskMap() {
        return mTaskMap;
    }
}
