/*
 * Supplies each calling thread its own java.util.Random as javaRandom, creating it on that
 * thread's first access.
 */
package random.provider

import java.util.Random

class ImplStorageRandom : PlatformRandom() {

    // One Random instance per thread
    private val randomStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val javaRandom: Random
        get() = randomStorage.get()
}
