/*
 * Serializable generic pair whose toString prints as (first, second).
 */
package zk0

import java.io.Serializable

data class s_2<out A, out B>(public val first:A, public val second:B):Serializable {
    override fun toString(): String = "($first, $second)"
}
