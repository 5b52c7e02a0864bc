/*
 * Defines the event records used during ad mediation. A base event holds a category type, a value
 * string and the wall-clock time it was created. Subclasses attach the ad call request, its
 * response, the ad picked for an adapter, or an error. Mediation events always carry the MEDIATION
 * type and adapter events the ADAPTER type, while the value says what happened. The static create
 * methods at the end are the entry points: each builds one subclass and returns it as a BaseEvent,
 * so callers that need the extra data must cast back to the subclass.
 */
package ad.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.encoding.CallbackAdapter;

public class AdEvent {

    /**
     * Category strings stored in BaseEvent.type: MediationEvent always passes MEDIATION and
     * AdapterEvent always passes ADAPTER, whatever value the caller gives.
     */
    public static final String MEDIATION = "MEDIATION";
    public static final String ADAPTER = "ADAPTER";

    /**
     * Value strings that describe what happened. createRequestedAdCall,
     * createReceivedAdCallResponse and createTriedToPickAdapter fix their values to the first
     * three of this group.
     */
    public static final String REQUESTED_AD_CALL = "REQUESTED_AD_CALL";
    public static final String RECEIVED_AD_CALL_RESPONSE = "RECEIVED_AD_CALL_RESPONSE";
    public static final String TRIED_TO_PICK_ADAPTER = "TRIED_TO_PICK_ADAPTER";
    public static final String OCCURRED_MEDIATION_ERROR = "OCCURRED_MEDIATION_ERROR";
    public static final String REACHED_TO_EMPTY_RENDER_TYPE = "REACHED_TO_EMPTY_RENDER_TYPE";

    public static final String REQUESTED = "REQUESTED";
    public static final String LOADED = "LOADED";
    public static final String RENDERED = "RENDERED";
    public static final String DESTROYED = "DESTROYED";
    public static final String REQUESTED_TO_PROVIDER = "REQUESTED_TO_PROVIDER";
    public static final String ATTACHED = "ATTACHED";

    public static final String OCCURRED_RENDERED_IMPRESSION = "OCCURRED_RENDERED_IMPRESSION";
    public static final String OCCURRED_VIEWABLE_IMPRESSION = "OCCURRED_VIEWABLE_IMPRESSION";
    public static final String CLICKED = "CLICKED";
    public static final String MUTED = "MUTED";
    public static final String OCCURRED_LOAD_ERROR = "OCCURRED_LOAD_ERROR";
    public static final String OCCURRED_START_ERROR = "OCCURRED_START_ERROR";

    public static final String TRACKED_VIEW ="TRACKED_VIEW";
    public static final String UNTRACKED_VIEW ="UNTRACKED_VIEW";

    public static final String COMPLETED = "COMPLETED";
    public static final String PAUSED = "PAUSED";
    public static final String RESUMED = "RESUMED";
    public static final String SKIPPED = "SKIPPED";
    public static final String CLOSED = "CLOSED";

    /**
     * The timestamp is read from System.currentTimeMillis when the constructor runs, so it marks
     * when the event was created, not when it is later handled.
     */
    public static class BaseEvent {
        public final String type;
        public final String value;
        public final long timestamp;

        public BaseEvent(@NonNull String type, @NonNull String value) {
            this.type = type;
            this.value = value;
            this.timestamp = System.currentTimeMillis();
        }

        public String getValue() {
            return value;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Fixes the type to MEDIATION, so only the value differs between mediation events.
     */
    public static class MediationEvent extends BaseEvent {
        public MediationEvent(@NonNull String value) {
            super(MEDIATION, value);
        }
    }

    public static class AdCallRequestEvent extends MediationEvent {
        public final Map<String, String> headers;
        public final List<String> providerClasses;

        /**
         * The provider classes are turned into a list through ObjectList.mapSimpleNames. The raw
         * casts bridge the Set of classes to the List<String> field without a generic type check.
         */
        public <T> AdCallRequestEvent(@NonNull String value, @NonNull Map<String, String> headers, @NonNull Set<Class<? extends T>> providerClassSet) {
            super(value);
            // The headers map is kept by reference, so later changes the caller makes to it show
            // through getHeaders.
            this.headers = headers;
            providerClasses = (List<String>) (List) new ObjectList((Collection) providerClassSet).mapSimpleNames(new CallbackAdapter(22));
        }

        public List<String> getProviderClasses() {
            return providerClasses;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }

    public static class AdCallResponseEvent extends MediationEvent {
        public final com.naver.gfpsdk.internal.AdCallResponse adCallResponse;

        public AdCallResponseEvent(@NonNull String value, @NonNull com.naver.gfpsdk.internal.AdCallResponse adCallResponse) {
            super(value);
            this.adCallResponse = adCallResponse;
        }

        public com.naver.gfpsdk.internal.AdCallResponse getAdCallResponse() {
            return adCallResponse;
        }
    }

    public static class AdapterTriedEvent extends MediationEvent {
        public final com.naver.gfpsdk.internal.Ad adapterInfo;

        public AdapterTriedEvent(@NonNull String value, @NonNull com.naver.gfpsdk.internal.Ad adapterInfo) {
            super(value);
            this.adapterInfo = adapterInfo;
        }

        public com.naver.gfpsdk.internal.Ad getAdapterInfo() {
            return adapterInfo;
        }
    }

    /**
     * Although it carries an error, this class extends MediationEvent, so its type is MEDIATION.
     */
    public static class ErrorEvent extends MediationEvent {
        public final GfpError error;

        public ErrorEvent(@NonNull String value, @NonNull GfpError error) {
            super(value);
            this.error = error;
        }

        public GfpError getError() {
            return error;
        }
    }

    public static class AdapterEvent extends BaseEvent {
        public final String adapterName;

        public AdapterEvent(@NonNull String value, @NonNull String adapterName) {
            super(ADAPTER, value);
            this.adapterName = adapterName;
        }

        public String getAdapterName() {
            return adapterName;
        }
    }

    /**
     * Extends AdapterEvent, so an event built here has type ADAPTER and carries both the adapter
     * name and the error.
     */
    public static class MediationErrorEvent extends AdapterEvent {
        public final GfpError error;

        public MediationErrorEvent(@NonNull String value, @NonNull String adapterName, @NonNull GfpError error) {
            super(value, adapterName);
            this.error = error;
        }

        public GfpError getError() {
            return error;
        }
    }

    /**
     * The generic T only constrains the class set and is not stored. The event's value is fixed to
     * REQUESTED_AD_CALL.
     */
    public static <T> BaseEvent createRequestedAdCall(@NonNull Map<String, String> headers,
                                                      @NonNull Set<Class<? extends T>> providerClassSet) {
        return new AdCallRequestEvent(REQUESTED_AD_CALL, headers, providerClassSet);
    }

    public static BaseEvent createReceivedAdCallResponse(@NonNull com.naver.gfpsdk.internal.AdCallResponse adCallResponse) {
        return new AdCallResponseEvent(RECEIVED_AD_CALL_RESPONSE, adCallResponse);
    }

    public static BaseEvent createTriedToPickAdapter(@NonNull com.naver.gfpsdk.internal.Ad ad) {
        return new AdapterTriedEvent(TRIED_TO_PICK_ADAPTER, ad);
    }

    /**
     * The argument named type becomes the event's value. The event's type is always MEDIATION
     * because ErrorEvent extends MediationEvent.
     */
    public static BaseEvent createError(@NonNull String type, @NonNull GfpError error) {
        return new ErrorEvent(type, error);
    }

    /**
     * Here too the argument named type is stored as the value, and the event's type is ADAPTER.
     */
    public static BaseEvent createAdapterEvent(@NonNull String type, @NonNull String adapterName) {
        return new AdapterEvent(type, adapterName);
    }

    public static BaseEvent createAdapterError(@NonNull String type, @NonNull String adapterName, @NonNull GfpError error) {
        return new MediationErrorEvent(type, adapterName, error);
    }
}
