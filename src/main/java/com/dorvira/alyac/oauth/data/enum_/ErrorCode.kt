/*
 * Lists HTTP status codes, each constant carrying its numeric code.
 */
package com.dorvira.alyac.oauth.data.enum_

enum class ErrorCode(val code: Int) {
    ERR401(401),
    ERR403(403),
    ERR404(404),
    ERR406(406),
    ERR409(409),
    ERR500(500),
    ERR503(503)
}
