package ad.view;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.request.RequestCall;
import app.request.RequestCallback;
import app.request.RequestResponse;

/**
 * Process-wide cache of ad-mute reasons. fetching and fetched give three states: idle, in flight
 * and loaded. Both flags and callbacks change only under lock.
 */
public final class AdMuteReasonCache {
    @GuardedBy("lock")
    public static boolean fetching;
    @GuardedBy("lock")
    public static boolean fetched;
    @NotNull
    public static final AdMuteReasonCache INSTANCE = new AdMuteReasonCache();
    @NotNull
    public static final List<com.naver.gfpsdk.internal.provider.AdMuteFeedback> reasons = new ArrayList<>();
    // Guard 와 상호 배제 락을 위한 lock.
    @NotNull
    public static final Object lock = new Object();
    @GuardedBy("lock")
    @NotNull
    public static final List<FetchCallback> callbacks = new ArrayList<>();

    public static final Object getLock() {
        return lock;
    }

    @NotNull
    public final List<com.naver.gfpsdk.internal.provider.AdMuteFeedback> getReasons() {
        return reasons;
    }

    @NotNull
    public final List<FetchCallback> getCallbacks() {
        return callbacks;
    }

    public final boolean isFetched() {
        return fetched;
    }

    public final boolean isFetching() {
        return fetching;
    }

    public final void setFetched(boolean value) {
        AdMuteReasonCache.fetched = value;
    }

    public final void setFetching(boolean value) {
        AdMuteReasonCache.fetching = value;
    }

    /**
     * 광고성 피드백 사유를 불러오는 스태틱 함수.
     *
     * @param callback 피드백사유 Fetch 완료, 혹은 실패(혹은 이미 Fetched 처리되어 있는 경우) 1회 호출되는 콜백.
     */
    public static final void fetchAdMuteReasons(@NotNull FetchCallback callback) {
        synchronized (lock) {
            AdMuteReasonCache cache = INSTANCE;
            if (cache.isFetching()) {
                // 현재 Fetch하고 있는 상태라면, 콜백만 저장.
                cache.getCallbacks().add(callback);
            } else if (cache.isFetched()) {
                // 이미 Fetch 되어 있는 상태라면, callback 바로 호출.
                callback.onFetchCompleted();
            } else {
                // 이외 상태라면, Fetch 시작.
                cache.setFetching(true);

                // 콜백 저장.
                cache.getCallbacks().add(callback);

                // Only one request is in flight at a time: fetching stays true until onFailure or
                // onResponse clears it, and later callers just queue. Mask 3 takes the defaults
                // for both leading arguments.
                ThemeResolver.createWithTagsDefault(null, null, 3, null).enqueue(new RequestCallback() {
                    @Override
                    public void onFailure(@NotNull RequestCall caller, @NotNull Exception exception) {
                        synchronized (AdMuteReasonCache.getLock()) {
                            AdMuteReasonCache cache = AdMuteReasonCache.INSTANCE;
                            cache.setFetching(false);
                            // Failure leaves fetched false, so the next call starts a fresh
                            // request instead of reporting the failure again.
                            cache.setFetched(false);

                            // 실패했더라도 콜백을 전달.
                            for (FetchCallback fetchCallback : cache.getCallbacks()) {
                                fetchCallback.onFetchFailed("Failed to receive reasons for the AdMute. "
                                        + exception.getMessage());
                            }

                            // 콜백들은 모두 호출하였으니 제거.
                            AdMuteReasonCache.INSTANCE.getCallbacks().clear();
                        }
                    }

                    @Override
                    public void onResponse(@NotNull RequestCall caller, @NotNull RequestResponse response) {
                        synchronized (AdMuteReasonCache.getLock()) {
                            AdMuteReasonCache cache = AdMuteReasonCache.INSTANCE;
                            cache.setFetching(false);
                            cache.setFetched(true);

                            // Fetch 완료되었으니 기존에 받아온 데이터는 삭제, 받아온 데이터만 추가.
                            cache.getReasons().clear();
                            // The body is cast to AdMuteFeedbackResponse; its feedbacks list replaces the reasons entirely,
                            // so reasons from an earlier fetch never mix in.
                            cache.getReasons().addAll(
                                    ((com.naver.gfpsdk.internal.provider.AdMuteFeedbackResponse) response.getBody()).getFeedbacks());

                            // 성공이니까 성공 콜백.
                            for (FetchCallback fetchCallback : cache.getCallbacks()) {
                                fetchCallback.onFetchCompleted();
                            }

                            // 콜백들은 모두 호출하였으니 제거.
                            AdMuteReasonCache.INSTANCE.getCallbacks().clear();
                        }
                    }
                });
            }
        }
    }
}
