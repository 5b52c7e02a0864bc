// Stand-in for the dexopsagent ad library's banner-info value (not in the tree): the ads info response as the server sent it.
package com.elnolin.dexopsagent.advertisement

typealias ElnoLinAdVO = AdsInfoResponse
