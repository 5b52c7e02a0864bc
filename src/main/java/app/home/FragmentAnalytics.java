/*
 * Decides, per fragment, whether paused-screen analytics and a feature are enabled, whether enough
 * time has passed, and what Firebase event to send, all from the parsed PausedScreenConfig.
 * Fragments are matched to config entries by class simple name, and the config is re-read on every
 * call, so no result is cached. The outer static methods forward to the stateless Companion, and
 * goLanding sends any page except home back to the home tab.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import analytics.FirebaseTracker;
import app.event.EventType;
import app.home2.HomeFragment;
import com.dorvira.alyac.event.Event;
import intents.ActionType;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FragmentAnalytics {
    @NotNull
    public static final AnalyticsCompanion Companion = new AnalyticsCompanion(null);

    /**
     * Each static method here only forwards to the same-named Companion method, so Java callers
     * need no Companion reference.
     */
    public static final void goLanding(@NotNull Fragment fragment) {
        Companion.goLanding(fragment);
    }

    public static final boolean isAnalyticsEnable(@NotNull Fragment fragment) {
        return Companion.isAnalyticsEnable(fragment);
    }

    public static final boolean isFeatureEnable(@NotNull Fragment fragment) {
        return Companion.isFeatureEnable(fragment);
    }

    public static final boolean isTimeCheck(long timeMilliseconds) {
        return Companion.isTimeCheck(timeMilliseconds);
    }

    public static final void sendAnalytics(@NotNull Fragment fragment, long timeMilliseconds, @NotNull AnalyticsEventType eventInfo) {
        Companion.sendAnalytics(fragment, timeMilliseconds, eventInfo);
    }

    public static final class AnalyticsCompanion {
        /**
         * The marker argument is ignored; Companion is built with null.
         */
        public AnalyticsCompanion(DefaultConstructorMarker constructorMarker) {
        }

        /**
         * Returns the event name of the first config entry whose fragment name matches. It returns
         * an empty string when there is no config, no entry list, or a null name, and an empty
         * name makes sendAnalytics send nothing.
         */
        public static String getAnalyticsEventName(Fragment fragment) {
            Ref.ObjectRef<String> name = new Ref.ObjectRef<>();
            name.element = "";

            PausedScreenConfig config = PausedScreenConfig.Companion.getParseData();
            if (config != null) {
                List<PausedScreenConfig.FragmentInfo> fragmentInfos = config.getFragmentInfos();
                if (fragmentInfos != null) {
                    List<PausedScreenConfig.FragmentInfo> list = new ArrayList<>();
                    for (PausedScreenConfig.FragmentInfo element1 : fragmentInfos) {
                        PausedScreenConfig.FragmentInfo element2 = element1;
                        // Matching uses getSimpleName, so fragment classes with the same simple
                        // name in different packages share one config entry; the same rule holds
                        // in the methods below.
                        if (Intrinsics.areEqual(element2.getFragmentName(), fragment.getClass().getSimpleName())) {
                            list.add(element1);
                        }
                    }

                    // Only the first match is used; later entries with the same fragment name are
                    // ignored here.
                    PausedScreenConfig.FragmentInfo fragmentInfo = list.get(0);
                    String eventName = fragmentInfo != null ? fragmentInfo.getEventName() : null;
                    if (eventName == null) {
                        eventName = "";
                    }

                    name.element = eventName;
                }
            }

            return name.element;
        }

        /**
         * Does nothing for the home page itself. For any other fragment it turns off the host
         * activity's pending transition animation, when attached, and starts the show-home-tab
         * action as a button-click event.
         */
        public final void goLanding(@NotNull Fragment resumedFragment) {
            if (resumedFragment instanceof HomeFragment) {
                return;
            }

            Activity fragmentActivity = resumedFragment.getActivity();
            if (fragmentActivity != null) {
                fragmentActivity.overridePendingTransition(0, 0);
            }

            Event event = new Event(EventType.OnBtnClicked);
            ActionType.ShowMoveHomeTab.getItem().startAction(event);
        }

        /**
         * Reads the config interval as a string of hours and returns true once the elapsed
         * milliseconds reach it. No config, an unparsable string or a non-positive interval all
         * give false; parse errors are caught and ignored.
         */
        public final boolean isTimeCheck(long timeMilliseconds) {
            PausedScreenConfig config = PausedScreenConfig.Companion.getParseData();
            if (config != null) {
                try {
                    float time = Float.parseFloat(config.getInterval());
                    if (time <= 0.0f) {
                        return false;
                    }

                    // Example: interval "1.5" gives 1.5 × 3,600,000 = 5,400,000 ms, so 6,000,000
                    // returns true and 5,000,000 returns false. The product is a float, so large
                    // intervals compare approximately.
                    if (timeMilliseconds >= time * 3600000.0f) { // interval is given in hours
                        return true;
                    }
                } catch (Exception e) {
                }
            }

            return false;
        }

        /**
         * True when any config entry matching this fragment has analytics enabled; false when none
         * do, none match or the config is missing. The flag starts false and the scan stops at the
         * first enabled entry, so later entries cannot turn it back off.
         */
        public final boolean isAnalyticsEnable(@NotNull Fragment fragment) {
            var isAnalyticsEnabled = new Ref.BooleanRef();
            PausedScreenConfig config = PausedScreenConfig.Companion.getParseData();
            if (config != null) {
                List<PausedScreenConfig.FragmentInfo> fragmentInfos = config.getFragmentInfos();
                if (fragmentInfos != null) {
                    List<PausedScreenConfig.FragmentInfo> list = new ArrayList<>();
                    for (PausedScreenConfig.FragmentInfo fragmentInfo2 : fragmentInfos) {
                        PausedScreenConfig.FragmentInfo fragmentInfo = fragmentInfo2;
                        if (Intrinsics.areEqual(fragmentInfo.getFragmentName(), fragment.getClass().getSimpleName())) {
                            list.add(fragmentInfo2);
                        }
                    }

                    if (!list.isEmpty()) {
                        int index = 0;
                        while (index < list.size()) {
                            PausedScreenConfig.FragmentInfo element = list.get(index);
                            index++;
                            if (element.getAnalyticsEnable()) {
                                isAnalyticsEnabled.element = true;
                                break;
                            } else {
                                isAnalyticsEnabled.element = false;
                            }
                        }
                    }
                }
            }

            return isAnalyticsEnabled.element;
        }

        /**
         * Same matching and any-entry rule as isAnalyticsEnable, applied to each entry's feature
         * flag.
         */
        public final boolean isFeatureEnable(@NotNull Fragment fragment) {
            var isFeatureEnabled = new Ref.BooleanRef();
            PausedScreenConfig config = PausedScreenConfig.Companion.getParseData();
            if (config != null) {
                List<PausedScreenConfig.FragmentInfo> fragmentInfos = config.getFragmentInfos();
                if (fragmentInfos != null) {
                    List<PausedScreenConfig.FragmentInfo> list = new ArrayList<>();
                    for (PausedScreenConfig.FragmentInfo fragmentInfo2 : fragmentInfos) {
                        PausedScreenConfig.FragmentInfo fragmentInfo = fragmentInfo2;
                        if (Intrinsics.areEqual(fragmentInfo.getFragmentName(), fragment.getClass().getSimpleName())) {
                            list.add(fragmentInfo2);
                        }
                    }

                    if (!list.isEmpty()) {
                        int index = 0;
                        while (index < list.size()) {
                            PausedScreenConfig.FragmentInfo element = list.get(index);
                            index++;
                            if (element.getFeatureEnable()) {
                                isFeatureEnabled.element = true;
                                break;
                            } else {
                                isFeatureEnabled.element = false;
                            }
                        }
                    }
                }
            }

            return isFeatureEnabled.element;
        }

        /**
         * Sends one Firebase event named by the config event name plus the type's suffix, with the
         * elapsed time stored as a long under the type's parameter key. Example: config name
         * "Scan" with EVENT_BACK sends "Scan_Back" carrying Revisit_Time = timeMilliseconds.
         */
        public final void sendAnalytics(@NotNull Fragment fragment, long timeMilliseconds, @NotNull AnalyticsEventType eventType) {
            String eventName = getAnalyticsEventName(fragment);
            String suffix = eventType.getEventSuffix();
            String param = eventType.getEventParameter();
            // Skips sending if any part is empty, which includes every fragment without a matching
            // config entry.
            if (eventName.length() > 0 && suffix.length() > 0 && param.length() > 0) {
                String event = eventName.concat(suffix);
                Bundle bundle = new Bundle();
                bundle.putLong(param, timeMilliseconds);
                FirebaseTracker.INSTANCE.sendFirebaseEvent(event, bundle);
            }
        }
    }

    /**
     * Each constant pairs the suffix appended to the event name with the Bundle key that
     * sendAnalytics stores the time under.
     */
    public enum AnalyticsEventType {
        EVENT_CLICKED("_Clicked", "Time_On_Site"),
        EVENT_BACK("_Back", "Revisit_Time");

        /**
         * All constants in declaration order, built once and returned by getEntries.
         */
        private static final EnumEntries<AnalyticsEventType> entries = EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String eventParameter;

        @NotNull
        private final String eventSuffix;

        /**
         * Arguments come as (suffix, parameter), so in each constant the first string is the
         * suffix and the second is the key.
         */
        AnalyticsEventType(String eventSuffix, String eventParameter) {
            this.eventSuffix = eventSuffix;
            this.eventParameter = eventParameter;
        }

        @NotNull
        public static EnumEntries<AnalyticsEventType> getEntries() {
            return entries;
        }

        @NotNull
        public final String getEventParameter() {
            return eventParameter;
        }

        @NotNull
        public final String getEventSuffix() {
            return eventSuffix;
        }
    }
}
