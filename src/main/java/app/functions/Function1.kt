package app.functions

/**
 * 单参数 lambda 的函数类型接口。
 */
public interface Function1<in P1, out R> : Function<R> {
    /**
     * P1 is contravariant, so Function1<Any, R> can stand in for Function1<String, R>.
     */
    fun invoke(p1: P1): R
}
