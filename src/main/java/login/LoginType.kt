package login

/**
 * The account a user signed in with; NONE before any login.
 */
enum class LoginType {
    NONE,
    KAKAO,
    NAVER,
    GOOGLE,
    FACEBOOK
}
