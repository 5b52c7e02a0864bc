/*
 * Answers an activity-context request by posting a ResponseActivityContext event to every bus,
 * with MainActivity as the param map's source.
 */
package app.home;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

import app.event.EventListener;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;

/** 액티비티 컨택스트 요청 핸들러 */
public final class ActivityContextRequestHandler implements EventListener {
  @Override
  public void onEvent(Event event) {
    ParamMap params = new ParamMap(MainActivity.class);
    // The original event's sender is echoed back under Requester, so the response names who asked.
    params.put(ParamKey.Requester, event.params.getSender());
    EventBuses.postToAll(EventType.ResponseActivityContext, params);
  }
}
