// Stand-in for the NAVER ads video SDK, which Maven Central doesn't serve: the common type of the events a VAST ad player and its views dispatch (a name the in-tree copy lacks).
package com.naver.ads.video.player

interface VastEventProvider
