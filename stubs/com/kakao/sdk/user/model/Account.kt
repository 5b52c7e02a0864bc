// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: the account part of a user's profile.
package com.kakao.sdk.user.model

class Account(val email: String?)
