package com.naver.gfpsdk.provider.internal.admute

/**
 * 지원하는 AdMuteButtonsLayout의 타입을 관리하는 클래스
 */
@Retention(AnnotationRetention.SOURCE)
internal annotation class AdMuteButtonsLayoutType {
    /**
     * Other ints still pass at runtime, because SOURCE retention drops the annotation.
     */
    companion object {
        /**
         * 버튼들을 한 줄로 배치하는 타입
         */
        const val LINEAR_LAYOUT_TYPE = 0

        /**
         * 버튼들을 열 단위의 격자로 배치하는 타입
         */
        const val GRID_LAYOUT_TYPE = 1
    }
}
