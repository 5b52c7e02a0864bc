/*
 * Keeps push-registration state as preferences named "FcmPush", each property reading and writing
 * through a PrefBase delegate: the token, client id, last registration outcome, and last app
 * version, OS version, language and ad-push consent time.
 */
package app.fcm

import app.prefs.base.PrefBase

class FcmPushSettings : PrefBase() {
    override val name: String
        get() = tagName
    private val tagName = "FcmPush"

    private val tokenDelegate = stringDelegator()
    var token by tokenDelegate

    private val clientIdDelegate = stringDelegator()
    var clientId by clientIdDelegate

    /**
     * Reads true until a result is stored.
     */
    private val lastRegistrationResultDelegate = booleanDelegator(true)
    var lastRegistrationResult by lastRegistrationResultDelegate

    private val lastAppVersionDelegate = intDelegator()
    var lastAppVersion by lastAppVersionDelegate

    private val lastOsVersionDelegate = intDelegator()
    var lastOsVersion by lastOsVersionDelegate

    private val lastLanguageDelegate = stringDelegator()
    var lastLanguage by lastLanguageDelegate

    /**
     * Reads 0L until a consent time is stored.
     */
    private val lastSendAdPushConsentTimeDelegate = longDelegator(0L)
    var lastSendAdPushConsentTime by lastSendAdPushConsentTimeDelegate
}
