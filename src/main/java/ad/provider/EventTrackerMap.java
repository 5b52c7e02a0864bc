/*
 * Keeps an insertion-ordered map from TrackingEvent to mutable lists of EventTracker, backed by a
 * LinkedHashMap. Each Map method forwards to a named method such as count, getKeys, hasTrackers or
 * getTrackers, and those read or write the backing map directly. The typed entry points reject
 * null keys and values through Kotlin null checks, while the Object-typed Map methods treat a key
 * of the wrong type as absent. addTracker and addAllTrackers create a key's list when it is first
 * needed. appendPostfix then rebuilds every list in place so that progress and non-progress
 * trackers carry a given postfix.
 */
package ad.provider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.naver.gfpsdk.internal.EventTracker;
import com.naver.gfpsdk.internal.NonProgressEventTracker;
import com.naver.gfpsdk.internal.ProgressEventTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMutableMap;

public final class EventTrackerMap implements Map<TrackingEvent, List<EventTracker>>, KMutableMap {
    /**
     * Trackers are keyed by TrackingEvent identity as its equals/hashCode define it. The stored lists are
     * handed out live, not copied.
     */
    public final java.util.Map<TrackingEvent, List<EventTracker>> trackers = new LinkedHashMap();

    public int count() {
        return this.trackers.size();
    }

    public boolean isEmpty() {
        return this.trackers.isEmpty();
    }

    public final int size() {
        return count();
    }

    public Set<TrackingEvent> getKeys() {
        return this.trackers.keySet();
    }

    public final Set<TrackingEvent> keySet() {
        return getKeys();
    }

    public Collection<List<EventTracker>> getTrackerLists() {
        return this.trackers.values();
    }

    public final Collection<List<EventTracker>> values() {
        return getTrackerLists();
    }

    public Set<Map.Entry<TrackingEvent, List<EventTracker>>> getEntries() {
        return this.trackers.entrySet();
    }

    public final Set<Map.Entry<TrackingEvent, List<EventTracker>>> entrySet() {
        return getEntries();
    }

    /**
     * The instanceof test also covers null, so a null or foreign key gives false instead of a
     * ClassCastException or a failed null check.
     */
    public final boolean containsKey(Object key) {
        if (key instanceof TrackingEvent) {
            return hasTrackers((TrackingEvent) key);
        }
        return false;
    }

    public boolean hasTrackers(TrackingEvent key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.trackers.containsKey(key);
    }

    public final boolean containsValue(Object value) {
        // Only values that the Kotlin runtime treats as mutable lists are searched. Any other
        // object, including null, gives false without touching the map.
        if (!TypeIntrinsics.isMutableList(value)) {
            return false;
        }
        return containsTrackers((List) value);
    }

    public boolean containsTrackers(List<EventTracker> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.trackers.containsValue(value);
    }

    /**
     * A key that is not an TrackingEvent gives null rather than throwing, as the Map contract allows.
     */
    public final List<EventTracker> get(Object key) {
        if (key instanceof TrackingEvent) {
            return getTrackers((TrackingEvent) key);
        }
        return null;
    }

    /**
     * Returns null when the key has no entry. Otherwise it returns the stored list itself, so
     * changes made through it show up in the map.
     */
    public List<EventTracker> getTrackers(TrackingEvent key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (List) this.trackers.get(key);
    }

    /**
     * Returns the list that was replaced, or null for a new key. A null key or value fails the
     * Kotlin null check before the map is changed.
     */
    public List<EventTracker> put(TrackingEvent key, List<EventTracker> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return (List) this.trackers.put(key, value);
    }

    /**
     * A key that is not an TrackingEvent removes nothing and returns null.
     */
    public final List<EventTracker> remove(Object key) {
        if (key instanceof TrackingEvent) {
            return removeTrackers((TrackingEvent) key);
        }
        return null;
    }

    public List<EventTracker> removeTrackers(TrackingEvent key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (List) this.trackers.remove(key);
    }

    public void putAll(Map<? extends TrackingEvent, ? extends List<EventTracker>> from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.trackers.putAll(from);
    }

    public void clear() {
        this.trackers.clear();
    }

    /**
     * The fresh list returned for a missing key is not stored in the map. Adding to it does not
     * register any trackers; use addTracker or addAllTrackers for that.
     */
    public final List<EventTracker> getTrackersOrEmpty(TrackingEvent key) {
        Intrinsics.checkNotNullParameter(key, "key");
        List<EventTracker> trackers = (List) get((Object) key);
        return trackers != null ? trackers : new ArrayList();
    }

    /**
     * The list is created and stored on the first call for a key, and later calls append to that
     * same list. Duplicates are not filtered: adding one tracker twice leaves a list of two.
     */
    public final List<EventTracker> addTracker(TrackingEvent key, EventTracker eventTracker) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        List<EventTracker> trackerList = (List) get((Object) key);
        if (trackerList == null) {
            trackerList = new ArrayList();
            put(key, trackerList);
        }
        trackerList.add(eventTracker);
        return trackerList;
    }

    /**
     * The entry is created even when eventTrackers is empty. Adding an empty list for an unknown
     * key still makes hasTrackers return true for that key, with an empty list stored.
     */
    public final List<EventTracker> addAllTrackers(TrackingEvent key, List<? extends EventTracker> eventTrackers) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(eventTrackers, "eventTrackers");
        List<EventTracker> trackerList = (List) get((Object) key);
        if (trackerList == null) {
            trackerList = new ArrayList();
            put(key, trackerList);
        }
        trackerList.addAll(eventTrackers);
        return trackerList;
    }

    /**
     * Changes this map in place and returns it so calls can be chained. Each key gets a new list,
     * so any list obtained earlier from getTrackers no longer belongs to the map.
     */
    public final EventTrackerMap appendPostfix(String postfix) {
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        for (Map.Entry<TrackingEvent, List<EventTracker>> entry : entrySet()) {
            TrackingEvent adItem = entry.getKey();
            Iterable<EventTracker> entryTrackers = (Iterable) entry.getValue();
            // The initial capacity is the current list's size, because each tracker maps to
            // exactly one output element.
            Collection updatedTrackers = new ArrayList(CollectionsKt.collectionSizeOrDefault(entryTrackers, 10));
            for (EventTracker it : entryTrackers) {
                Object obj;
                if (it instanceof ProgressEventTracker) {
                    // The three middle values are kept from the tracker; only the uri and postfix
                    // are set.
                    ProgressEventTracker tracker = (ProgressEventTracker) it;
                    obj = tracker.copy(it.getUri(), tracker.getOneTime(), tracker.getOffset(), tracker.getFired(), postfix);
                } else if (it instanceof NonProgressEventTracker) {
                    // The two booleans are kept from the tracker, so only the uri and postfix are
                    // applied to the copy.
                    NonProgressEventTracker tracker = (NonProgressEventTracker) it;
                    obj = tracker.copy(it.getUri(), tracker.getOneTime(), tracker.getFired(), postfix);
                } else {
                    // Trackers of any other type are carried over as the same instance, without a
                    // postfix.
                    obj = it;
                }
                updatedTrackers.add(obj);
            }
            // The key is already present, so put only replaces its value and does not structurally
            // change the LinkedHashMap. The entrySet iteration above is therefore not invalidated.
            put(adItem, CollectionsKt.toMutableList((List) updatedTrackers));
        }
        return this;
    }
}
