/*
 * Hosts the alarm settings page, using an AlarmPreferenceAdapter as its card adapter. Between
 * onCreate and onDestroy it is registered with the event hub as the AlarmPreferencePageFragment
 * destination, so events posted to that page reach onEvent. An OnMoveToPage event sends a focus
 * request to the common preference page and closes this page.
 */
package app.settings2;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.lang.annotation.Annotation;

import app.card.EventBusStop;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.navigation.BaseCardViewPageFragment;
import app.settings.ActionRegistry;
import event.bus.PageFragmentType;

public class AlarmPreferenceFragment extends BaseCardViewPageFragment {

    public final AlarmPreferenceAdapter adapter = new AlarmPreferenceAdapter();

    public AlarmPreferenceFragment() {
    }

    @Override
    public String getCustomLabel(Event event, Annotation joinPoint) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation joinPoint) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_alarm_preference;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister call in onDestroy, or the hub keeps this fragment
        // registered after it is gone.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.AlarmPreferencePageFragment, this);
    }

    @Override
    public void onDestroy() {
        // Unregistering first means the hub stops delivering to this page before the base class
        // tears it down.
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.AlarmPreferencePageFragment, this);

        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        if (event.type == EventType.OnMoveToPage) {
            // Ask the common preference page to focus the real-time detection item, then leave this page
            ParamMap paramMap = new ParamMap(getClass());
            paramMap.put(ParamKey.ItemAction, ActionRegistry.AntiVirusRealTimeDetect.getItem());
            EventTaxiHub.postTo(EventType.RequestFocusItem, paramMap, PageFragmentType.CommonPreferencePageFragment);
            popBackStackFragment();
        }
    }

    @Override
    public final EventBusStop getCardAdapter() {
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every card when the page returns, so toggles changed on other pages show their
        // current state.
        adapter.notifyDataSetChanged();
    }
}
