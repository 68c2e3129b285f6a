package app.functions

/**
 * 四参数 lambda 的函数类型接口。
 */
public interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R>
