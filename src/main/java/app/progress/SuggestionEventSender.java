package app.progress;

import app.actions.SuggestionItem;
import analytics.ScreenFirebaseTracker;
import app.event.EventType;

import com.dorvira.alyac.event.Event;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SuggestionEventSender
{
    @NotNull
    public static final SuggestionEventSender INSTANCE;
    
    static {
        INSTANCE = new SuggestionEventSender();
    }

    /**
     * Sends one OnSuggest event per item, in list order. An empty list sends nothing.
     */
    public final void sendEvent(@NotNull final List<? extends SuggestionItem> suggestionItems) {
        Iterator<? extends SuggestionItem> iterator = suggestionItems.iterator();
        while (iterator.hasNext()) {
            ScreenFirebaseTracker.INSTANCE.sendEventAnalytics(iterator.next(), new Event(EventType.OnSuggest));
        }
    }
}
