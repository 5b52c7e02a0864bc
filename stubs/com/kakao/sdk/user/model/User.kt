// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: a user's profile.
package com.kakao.sdk.user.model

class User(val id: Long?, val kakaoAccount: Account?)
