/*
 * Returns null for any argument, and LazyListBuilder uses it as the content type of every row.
 */
package chatview

object NullKeySelector : (Any?) -> Nothing? {
    override fun invoke(msg: Any?): Nothing? {
        return null
    }
}
