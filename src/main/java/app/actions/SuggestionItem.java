/*
 * Base class for actionable suggestion items. Construction subscribes special items to the
 * item-action bus and taxi hub, refreshes status-updatable items and maps the class to its item
 * type. startAction is the entry point: it may redirect to a permission request action, otherwise
 * it records the item, sends analytics and then calls doStartAction. The static arrays hold the
 * registered item providers per group, and ItemUtils walks the AdSlot categories to collect,
 * classify, look up and refresh items.
 */
package app.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import analytics.AnalyticsEventSource;
import analytics.FirebaseTracker;
import app.event.EventListener;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan5.ActableItemRecorder;
import event.bus.EventBuses;
import event.bus.EventTarget;
import registry.ClassNameRegistry;
import safety.issue.IssueStatus;
import org.greenrobot.eventbus.Subscribe;

public abstract class SuggestionItem implements EventListener, Comparable<SuggestionItem>, AnalyticsEventSource {
    /**
     * Each array is set by its register method below and stays null until then.
     */
    public static ItemProvider[] informationTypes;
    public static ItemProvider[] otherSuggestionTypes;
    public static ItemProvider[] preferenceTypes;
    public static ItemProvider[] userInterfaceTypes;
    public Event additionalEvent;

    public abstract void doStartAction(Event event);

    public abstract ItemProvider getItemType();

    public abstract boolean isSpecialItem();

    /**
     * Calls overridable methods while the subclass is still being built, so isSpecialItem,
     * updateStatus and getItemType overrides must not rely on the subclass's own fields.
     */
    public SuggestionItem() {
        if (isSpecialItem()) {
            // Only special items subscribe, so only they get events through
            // subscribeActableItemEvent.
            EventBuses.registerBusStop(EventTarget.toItemActions, this);
            EventTaxiHub.registerTaxiDestination(this);
        }
        if (this instanceof StatusUpdatable) {
            ((StatusUpdatable) this).updateStatus();
        }
        if (getItemType() != null) {
            // Maps the runtime class to its item type, so startAction can later look up the name
            // to record.
            ClassNameRegistry.INSTANCE.registerClassName(getClass(), getItemType());
        }
    }

    /**
     * Stores the given array as is, replacing any earlier registration.
     */
    public static void registerUserInterfaceTypes(ItemProvider[] itemTypes) {
        userInterfaceTypes = itemTypes;
    }

    public static void registerPreferenceTypes(ItemProvider[] itemTypes) {
        preferenceTypes = itemTypes;
    }

    public static void registerInformationTypes(ItemProvider[] itemTypes) {
        informationTypes = itemTypes;
    }

    public static void registerOtherSuggestionTypes(ItemProvider[] itemTypes) {
        otherSuggestionTypes = itemTypes;
    }

    public void setAdditionalEvent(Event event) {
        this.additionalEvent = event;
    }

    public Event getAdditionalEvent() {
        return this.additionalEvent;
    }

    public final void startAction(Event event) {
        boolean redirected = false;
        // A null event or null params counts as needing a permission check; otherwise the
        // NeedPagePermission flag decides, read with a default of true.
        boolean needPermission = event == null || event.params == null || event.params.getBoolean(ParamKey.NeedPagePermission, true);
        if (needPermission) {
            // A pending permission issue sends the event to the permission request action instead.
            if (this instanceof PermissionAware) {
                PermissionAware permissionAware = (PermissionAware) this;
                // Warning or anything more serious blocks this item's own action.
                if (permissionAware.getPermissionIssue().getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
                    redirected = true;
                    ParamMap additionalEventParameter = permissionAware.getAdditionalEventParameter();
                    if (additionalEventParameter != null) {
                        // Extra parameters are merged into the event's params before the event is
                        // forwarded.
                        event.params.putAll(additionalEventParameter);
                    }
                    // The request action runs through its own startAction, so it gets its own
                    // permission check, recording and analytics.
                    permissionAware.getPermissionRequestAction().getItem().startAction(event);
                }
            }
            if (redirected) {
                // A redirected call skips recording, analytics and doStartAction for this item.
                return;
            }
        }
        if (getItemType() != null) {
            // Records the name registered for this class in the constructor.
            ActableItemRecorder.INSTANCE.record(ClassNameRegistry.INSTANCE.getOriginalName(getClass()));
        }
        FirebaseTracker instance = FirebaseTracker.INSTANCE;
        AnalyticsEventSource analyticsEventSource = this;
        instance.sendEventAnalytics(analyticsEventSource, event);
        // The item's own action runs last, after recording and analytics.
        doStartAction(event);
    }

    @Override
    public abstract void onEvent(Event event);

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void subscribeActableItemEvent(Event event) {
        onEvent(event);
    }

    @Override
    public int compareTo(@NonNull SuggestionItem suggestionItem) {
        // Default ordering treats every pair of items as equal; PrioritizedItem overrides it.
        return 0;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return null;
    }

    public static class ItemUtils {
        /**
         * Builds priority buckets only for the OtherSuggestion and Advertise slots.
         */
        public static Map<AdSlot, Map<Priority, LinkedList<SuggestionItem>>> classifyItems() {
            Map<AdSlot, Map<Priority, LinkedList<SuggestionItem>>> itemMap = new HashMap<>();
            itemMap.put(AdSlot.OtherSuggestion, collectPriorityItems(AdSlot.OtherSuggestion));
            itemMap.put(AdSlot.Advertise, collectPriorityItems(AdSlot.Advertise));
            return itemMap;
        }

        public static Map<Priority, LinkedList<SuggestionItem>> collectPriorityItems(AdSlot category) {
            Map<Priority, LinkedList<SuggestionItem>> map = new HashMap<>();
            // getTypes must not return null for these slots, unlike in fromName and
            // updateItemStates, which check for it.
            ItemProvider[] types = category.getTypes();
            int length = types.length;
            int i = 0;
            while (i < length) {
                SuggestionItem item = types[i].getItem();
                // A PrioritizedItem goes into the bucket for its current priority, for example
                // High; any other item goes into Low.
                if (item instanceof PrioritizedItem) {
                    Priority priority = ((Prioritized) item).getPriority();
                    // Buckets are created on first use, so the map holds keys only for priorities
                    // that occur.
                    if (!map.containsKey(priority)) {
                        map.put(priority, new LinkedList<>());
                    }
                    map.get(priority).add(item);
                } else {
                    if (!map.containsKey(Priority.Low)) {
                        map.put(Priority.Low, new LinkedList<>());
                    }
                    map.get(Priority.Low).add(item);
                }
                i++;
            }
            return map;
        }

        public static List<SuggestionItem> collectItems(AdSlot adSlot, Priority priority) {
            // Uses every type of the slot as the candidate list.
            return collectItems(Arrays.asList(adSlot.getTypes()), priority);
        }

        /**
         * Keeps prioritized items at or above the threshold and every other item; with Middle,
         * High and Middle items stay, Low and NotImportant drop out, plain items stay.
         */
        public static List<SuggestionItem> collectItems(List<? extends ItemProvider> types, Priority priority) {
            ArrayList<SuggestionItem> items = new ArrayList<>();
            for (ItemProvider type : types) {
                SuggestionItem item = type.getItem();
                if (item instanceof PrioritizedItem) {
                    if (((Prioritized) item).getPriority().equalHigherThan(priority)) {
                        items.add(item);
                    }
                } else {
                    items.add(item);
                }
            }
            return items;
        }

        // Item types are enum constants, so they are matched by their constant name.
        public static ItemProvider fromName(String str) {
            // Scans slots in enum order and returns the first type whose constant name equals str.
            for (AdSlot category : AdSlot.values()) {
                if (category.getTypes() != null) {
                    for (ItemProvider itemType : category.getTypes()) {
                        // The cast to Enum throws ClassCastException for a provider that is not an
                        // enum.
                        if (((Enum) itemType).name().equals(str)) {
                            return itemType;
                        }
                    }
                }
            }
            // Reached when no slot has a type by that name.
            return null;
        }

        /**
         * Refreshes every StatusUpdatable item in each slot that has types.
         */
        public static void updateItemStates() {
            for (AdSlot category : AdSlot.values()) {
                if (category.getTypes() != null) {
                    for (ItemProvider type : category.getTypes()) {
                        if (type.getItem() instanceof StatusUpdatable) {
                            ((StatusUpdatable) type.getItem()).updateStatus();
                        }
                    }
                }
            }
        }
    }
}
