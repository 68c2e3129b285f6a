/*
 * A serializable function with a fixed arity, whose toString is produced by LambdaRenderer.
 */
package runtime.support

import java.io.Serializable

abstract class LambdaBase<R>(override val arity: Int): ArityFunction <R>, Serializable {

    override fun toString(): String {
        return LambdaRenderer.renderLambdaToString(this)
    }

}
