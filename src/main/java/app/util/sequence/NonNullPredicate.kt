/*
 * Returns true for any non-null argument and false for null.
 */
package app.util.sequence

@PublishedApi
internal object NonNullPredicate : (Any?) -> Boolean {

    override fun invoke(p: Any?): Boolean = p != null
}
