// Stand-in for a NAVER GFP ad SDK internal: an ad-mute reason row (the SDK's internals aren't served).
package com.naver.gfpsdk.internal.provider;

public final class b_2 {
}
