/*
 * Defines a source of random bits whose companion is a shared default. The companion forwards
 * every nextBits call to one generator, created once by platformImplementations when the companion
 * is initialized.
 */
package random.provider

import java.io.Serializable
import platform.platformImplementations

public abstract class RandomBase {

	public abstract fun nextBits(): Int

	public companion object DefaultRandom : RandomBase(), Serializable {
		private val instance: RandomBase = platformImplementations.createDefaultRandom()

		// Serialized stand-in that resolves back to this companion on deserialization
		private object SerializedForm : Serializable {
			private const val serialVersionUID = 0L

			private fun readResolve(): Any = RandomBase
		}

		/**
		 * Serializing the companion writes SerializedForm instead, so deserializing never yields a
		 * second DefaultRandom.
		 */
		private fun writeReplace(): Any = SerializedForm

		override fun nextBits(): Int = instance.nextBits()
	}
}
