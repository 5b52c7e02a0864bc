/*
 * Two-value enum that tells ALYAC from STAMP and carries no data of its own.
 */
package com.dorvira.alyac.reward.request.model

enum class ExpirationType {
    ALYAC, STAMP
}
