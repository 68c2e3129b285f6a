package app.functions

/**
 * 无参数 lambda 的函数类型接口。
 */
public interface Function0<out R> : Function<R> {
    /**
     * Takes no arguments; R is covariant, so Function0<String> is a Function0<Any>.
     */
    fun invoke(): R
}
