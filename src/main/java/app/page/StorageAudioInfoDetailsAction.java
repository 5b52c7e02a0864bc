/*
 * Shows AudioStorageInfoFragment for ShowStorageAudioInfoDetailsPage and makes sure the base start
 * always receives a non-null parameter map.
 */
package app.page;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamMap;
import app.storage3.AudioStorageInfoFragment;
import intents.ActionType;

/**
 * 오디오 정리 페이지
 */
public class StorageAudioInfoDetailsAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return AudioStorageInfoFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowStorageAudioInfoDetailsPage;
    }

    @Override
    public final void doStartAction(Event event) {
        ParamMap params = event.params;
        // A missing map is replaced by a new one built from the event's sender, and the event is
        // rebuilt with the same type around it.
        if (params == null) {
            params = new ParamMap(event.getSender());
        }
        super.doStartAction(new Event(event.type, params));
    }
}
