/*
 * A static entry point that wraps an array in an ArrayIterator.
 */
package runtime.support

object ArrayIterators {
    @JvmStatic
    fun <T> iteratorOf(array: Array<T>): Iterator<T> = ArrayIterator(array)
}
