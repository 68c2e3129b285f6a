/*
 * Names a lambda by its first generic interface with the "app.functions." prefix removed. If the
 * class implements no interface, it falls back to the class name.
 */
package runtime.support

object LambdaRenderer {
    /** Renders a lambda as the function type it implements, e.g. "Function1<java.lang.Integer, java.lang.String>". */
    @JvmStatic
    fun renderLambdaToString(lambda: LambdaBase<*>): String =
        lambda.javaClass.genericInterfaces.firstOrNull()?.toString()?.removePrefix("app.functions.") ?: lambda.javaClass.name
}
