/*
 * Maps the login success toast to its Android string resource id.
 */
package com.dorvira.alyac.oauth.data.enum_

import com.dorvira.alyac.R.string as StringIds
enum class ToastString(val res: Int) {
    SUCCESS_LOGIN(StringIds.login_success)
}
