package app.functions

/**
 * 九参数 lambda 的函数类型接口。
 */
public interface Function9<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, out R> : Function<R>
