/*
 * Returns ThreadLocalRandom.current() on every access, so each thread gets its own generator.
 */
package random.threadlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.provider.PlatformRandom

class ThreadLocalRandomProvider : PlatformRandom() {

    override val javaRandom: Random
        get() = ThreadLocalRandom.current()
}
