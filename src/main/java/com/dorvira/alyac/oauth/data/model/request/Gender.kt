/*
 * Gender values sent in the sign-up request, including NONE.
 */
package com.dorvira.alyac.oauth.data.model.request

enum class Gender {
    M,
    F,
    NONE
}
