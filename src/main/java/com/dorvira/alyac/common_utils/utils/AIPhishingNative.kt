package com.dorvira.alyac.common_utils.utils

/*
Token 데이터를 획득하기 위한 시스템 라이브러리 로드 및 네이티브 연결
 */

class AIPhishingNative {
    companion object {
        /**
         * Runs when AIPhishingNative is initialized, so the library is loaded before getTokenData
         * resolves.
         */
        init {
            System.loadLibrary("CommonNative")
        }
    }

    external fun getTokenData(): String
}
