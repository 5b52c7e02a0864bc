package com.dorvira.alyac.reward.request.model

import e00.c_2

/**
 * Each c_2 key matches the constructor's type value, from 0 to 2.
 */
enum class TransactionType(val type: Int) {

    @c_2("0")
    ACCUMULATE(0),
    @c_2("1")
    USAGE(1),
    @c_2("2")
    EXPIRED(2),
}
