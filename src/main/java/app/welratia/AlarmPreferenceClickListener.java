/*
 * On click, asks the alarm preference page to open by posting a page-move event to that fragment
 * through the event hub.
 */
package app.welratia;

import android.view.View;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.settings.ActionRegistry;
import event.bus.PageFragmentType;

/**
 * 알림 설정 페이지로 이동하는 이벤트를 전송하는 명령
 */
public final class AlarmPreferenceClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ParamMap params = new ParamMap(AlarmPreferenceClickListener.class);
        // The real-time detection item is named as the one to focus, and it is passed as the
        // constant's name string rather than the constant itself.
        params.put(ParamKey.RequestFocusItemName, ActionRegistry.AntiVirusRealTimeDetect.name());

        EventTaxiHub.postTo(EventType.OnMoveToPage, params, PageFragmentType.AlarmPreferencePageFragment);
    }
}
