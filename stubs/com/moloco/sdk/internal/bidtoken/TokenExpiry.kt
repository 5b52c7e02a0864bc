// Stand-in for the Moloco SDK: when a bid token expires, as read from the token (a name the in-tree copy lacks).
package com.moloco.sdk.internal.bidtoken

data class TokenExpiry(val expiresAt: Long)
