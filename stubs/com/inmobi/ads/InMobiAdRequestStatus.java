// Stand-in for the InMobi ad SDK's InMobiAdRequestStatus (an ad request's status; the SDK isn't served).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
