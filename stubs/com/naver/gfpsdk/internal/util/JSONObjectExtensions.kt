// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the helper type the native-asset JSON factories implement (a name the in-tree copy lacks).
package com.naver.gfpsdk.internal.util

interface JSONObjectExtensions
