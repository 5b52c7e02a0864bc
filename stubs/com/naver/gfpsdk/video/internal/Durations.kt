// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: its VAST time conversions (a name the in-tree copy lacks), done by the in-tree ads.vast.TimeParser.
package com.naver.gfpsdk.video.internal

import ads.vast.TimeParser

/** A VAST clock time ("HH:MM:SS", "HH:MM:SS.mmm", ...) in milliseconds, or -1 when it isn't one. */
fun String?.toDuration(): Long = TimeParser.parseTime(this)

/** A VAST offset, as a clock time or a percentage of the given duration, in milliseconds; -1 when it isn't one. */
fun String?.toDuration(duration: Long): Long = TimeParser.parseTimeOrPercent(this, duration)
