package app.functions

/**
 * 两参数 lambda 的函数类型接口。
 */
public interface Function2<in P1, in P2, out R> : Function<R> {
    /**
     * Both parameters are contravariant and the result covariant, as in Function1.
     */
    fun invoke(p1: P1, p2: P2): R
}
