/*
 * Gives the default random source as a thread-local provider.
 */
package platform

import random.provider.RandomBase
import random.threadlocal.ThreadLocalRandomProvider

object platformImplementations {
    fun createDefaultRandom(): RandomBase = ThreadLocalRandomProvider()
}
