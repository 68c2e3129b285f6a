/*
 * A function type that also reports its arity, the number of parameters it takes.
 */
package runtime.support

interface ArityFunction<R>: Function<R> {
    val arity: Int
}
