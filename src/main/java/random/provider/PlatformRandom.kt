/*
 * Base class for random sources that delegate to a java.util.Random instance.
 */
package random.provider

import java.util.Random

/** Draws its bits from a java.util.Random that subclasses supply. */
abstract class PlatformRandom : RandomBase() {
    abstract val javaRandom: Random

    /**
     * Every call draws one full 32-bit value from that Random.
     */
    override fun nextBits(): Int = javaRandom.nextInt()
}
