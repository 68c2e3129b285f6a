package runtime.support

import core.FunctionType

interface ArityFunction<R>: FunctionType<R> {
    /**
     * Number of parameters the function takes.
     */
    val arity: Int
}
