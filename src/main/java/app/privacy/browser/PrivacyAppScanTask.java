/*
 * Scans the listed privacy-relevant apps on a background thread, keeps the launchable ones, adds a
 * default browser entry on older Android when its history issue is flagged, and sorts the result
 * by label. On completion the list is posted to page fragments as a ClearAblePrivacyAppCheckFinish
 * event. An optional TaskFinishListener also receives the first label and the item count.
 */
package app.privacy.browser;

import android.content.Context;
import android.os.AsyncTask;

import healthcheck.PreInstaller;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import event.bus.EventBuses;
import event.bus.EventTarget;

import safety.issue.IssueStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.log.Logger2;

import app.util4.PackageUtils;
import app.util4.VersionChecks;

/**
 * 사생활기록 보유한 앱 검사하는 태스크. 이 작업은 쓰레드 이용함.
 */
public class PrivacyAppScanTask extends AsyncTask<Void, Integer, List<PrivacyAppInfoItem>> {
    /**
     * Null when built with the one-argument constructor, so onPostExecute checks it before
     * calling.
     */
    public final TaskFinishListener listener; //태스크 종료 후 작업 콜백 리스너
    public final Context context;

    public PrivacyAppScanTask(Context context, TaskFinishListener listener) {
        this.context = context;
        this.listener = listener;

    }

    //리스너 없는 생성자
    public PrivacyAppScanTask(Context context) {
        this.context = context;
        this.listener = null;
    }

    @Override
    public final List<PrivacyAppInfoItem> doInBackground(Void... params) {
        List<PrivacyAppInfoItem> infoList = new ArrayList<>();

        for(int i = 0; i < AnalyticsAction.values().length; i++) {
            // Checked once per app so that a cancel from the fragment stops the loop early, and an
            // empty list is returned instead of partial results.
            if(isCancelled()) {
                return Collections.emptyList();
            }

            AnalyticsAction action = AnalyticsAction.values()[i];
            PrivacyAppInfo privacyApp = action.getPrivacyAppInfo();
            String packageName = privacyApp.getPackageName();
            //설치된 애플리케이션의 실행 가능 여부를 검사한다.
            if(!privacyApp.getPrivacyPackageInfo().isLaunchAble(context.getApplicationContext())) {
                continue;
            }

            try {
                //실행 가능 앱이라면?
                //해당 패키지의 라벨을 할당
                privacyApp.label = PackageUtils.getLabel(context.getApplicationContext(), packageName);
                // The ID uses the enum index i, so skipped apps leave gaps; for example, kept
                // indexes 0 and 2 give PAII 0 and PAII 2.
                PrivacyAppInfoItem item = new PrivacyAppInfoItem("PAII " + i, privacyApp);
                infoList.add(item);

            } catch (Exception e) {
                // A failure for one package is logged and that app is left out, and the loop
                // continues with the next one.
                Logger2.exception(e);
            }
        }

        //오마쉬멜로 이하의 버전이고, 기본 브라우저의 기록이 존재하는 경우
        if(!VersionChecks.isOverMashmallow() && PreInstaller.DefaultBrowserHistoryExist.getStatus().equalMoreSeriousThan(IssueStatus.Dangerous)) {
            DefaultBrowserPrivacy defaultBrowser = new DefaultBrowserPrivacy();
            // The label is set from the title string so the comparator can place this entry among
            // the app labels. The ID comes from the current list size.
            defaultBrowser.label = defaultBrowser.getTitleString(context);
            infoList.add(new PrivacyAppInfoItem("PAII " + infoList.size(), defaultBrowser));

        }

        // Sorting runs after the default browser entry is added, so that entry is ordered by label
        // along with the rest.
        Collections.sort(infoList, new AppLabelComparator());

        return infoList;
    }

    /**
     * AsyncTask runs this on the main thread only when the task was not cancelled, so a cancelled
     * scan posts nothing.
     */
    @Override
    public final void onPostExecute(List<PrivacyAppInfoItem> appInfoItems) {
        super.onPostExecute(appInfoItems);

        //post event
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.PrivacyAppInfoItems, appInfoItems);

        // The event is posted even for an empty list so the fragment can leave its loading state.
        EventBuses.postTo(EventType.ClearAblePrivacyAppCheckFinish, params, EventTarget.toPageFragments);

        if(listener != null) {
            String firstAppLabel = "";
            int count = 0;

            // A null or empty result reports an empty label and a count of 0; for example, no
            // launchable apps gives onTaskFinished("", 0).
            if(appInfoItems != null && !appInfoItems.isEmpty()) {
                firstAppLabel = appInfoItems.get(0).getPrivacyAppInfo().label;
                count = appInfoItems.size();
                listener.onTaskFinished(firstAppLabel, count);

            } else {
                //예외 데이터 처리
                listener.onTaskFinished(firstAppLabel, count);
            }
        }

    }
}
