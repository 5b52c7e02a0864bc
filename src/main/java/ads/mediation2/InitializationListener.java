package ads.mediation2;

import org.jetbrains.annotations.NotNull;

/**
 * 광고 SDK 초기화 완료 후 호출되는 리스너
 */
public interface InitializationListener {

    /**
     * 광고 SDK 가 초기화를 완료했을 때 호출
     *
     * @param status 초기화 상태
     */
    void onInitializationComplete(@NotNull InitializationStatus status);
}
