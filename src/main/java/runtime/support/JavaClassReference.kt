/*
 * Wraps a Java Class as a ClassHolder. Two instances are equal exactly when they wrap the same
 * Class, and hashCode follows that Class so it agrees with equals.
 */
package runtime.support

class JavaClassReference(private val jClass: Class<*>, moduleName: String) :
    ClassHolder {

    public override val javaClass: Class<*>
        get() = jClass


    public override fun equals(other: Any?): Boolean {
        return other is JavaClassReference && javaClass == other.javaClass
    }

    public override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    public override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
