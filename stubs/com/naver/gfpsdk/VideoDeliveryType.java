// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: how a video MIME type is delivered.
package com.naver.gfpsdk;

public enum VideoDeliveryType {
    STREAMING,
    PROGRESSIVE,
    NOT_SUPPORT
}
