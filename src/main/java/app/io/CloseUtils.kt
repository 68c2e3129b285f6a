/*
 * Closes a nullable resource, adding any close failure as suppressed to a given exception, else
 * rethrowing it.
 */
package app.io

import java.io.Closeable

fun Closeable?.closeAndSuppress(exception: Throwable?) {
    if (this == null) return

    if (exception == null) {
        close()
        return
    }

    try {
        this.close()
    } catch (e: Throwable) {
        exception.addSuppressed(e)
    }
}
