// Stand-in for an InMobi ad SDK internal: an image asset of a native ad response (the SDK's internals aren't served).
package com.inmobi.media.ads.network.inmobiJson.model;

public final class Image {
}
