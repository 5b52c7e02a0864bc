package ads.mediation2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * UnifiedAd API wrapper
 */
public final class UnifiedAdApiWrapper extends com.naver.gfpsdk.AdLoader {

    /**
     * @param unifiedAdApi 광고 API 객체
     */
    public UnifiedAdApiWrapper(@NotNull com.naver.gfpsdk.UnifiedAdApi unifiedAdApi) {
        // Java requires super() first, so the not-null check runs only after the superclass has
        // received the argument.
        super(unifiedAdApi);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unifiedAdApi, "unifiedAdApi");
    }

    /**
     * 광고 API 빌더
     */
    public static final class UnifiedAdBuilder extends com.naver.gfpsdk.AdLoader.BaseBuilder {

        /**
         * @param context 애플리케이션 context
         * @param adParam 광고 기본 정보와 요청 변수
         */
        public UnifiedAdBuilder(@NotNull Context context, @NotNull AdParam adParam) {
            super(context, adParam);
            // These checks likewise run after super has already received both arguments.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adParam, "adParam");
        }

        /**
         * Returns this typed as UnifiedAdBuilder, so chained calls keep the subclass type.
         */
        @NotNull
        @Override
        public UnifiedAdBuilder getBuilder() {
            return this;
        }
    }
}
