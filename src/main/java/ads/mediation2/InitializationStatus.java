package ads.mediation2;

import org.jetbrains.annotations.NotNull;

/**
 * 초기화 상태
 */
public interface InitializationStatus {

    /**
     * 메시지 반환
     */
    @NotNull
    String getMessage();

    /**
     * 성공/실패 여부 반환
     */
    boolean getSuccess();
}
