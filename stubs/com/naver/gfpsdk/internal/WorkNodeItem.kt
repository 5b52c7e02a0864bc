// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: an item of its work queue, cancelled through its token (a name the in-tree copy lacks).
package com.naver.gfpsdk.internal

open class WorkNodeItem(open val cancellationToken: CancellationToken?)
