/*
 * Function type taking three parameters, with a three-argument invoke returning R.
 */
package app.functions

/**
 * 三参数 lambda 的函数类型接口。
 */
public interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
