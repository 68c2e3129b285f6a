package app.functions

/**
 * 五参数 lambda 的函数类型接口。
 */
public interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>
