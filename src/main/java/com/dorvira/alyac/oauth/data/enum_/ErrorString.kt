/*
 * Maps the login error case to its Android string resource id.
 */
package com.dorvira.alyac.oauth.data.enum_

import com.dorvira.alyac.R.string as StringIds
enum class ErrorString(val res: Int) {
    ERROR_LOGIN(StringIds.login_error)
}
