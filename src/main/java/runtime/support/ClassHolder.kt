/*
 * A declaration container that can also hand back the Java Class it stands for.
 */
package runtime.support

import reflection.DeclarationContainer

interface ClassHolder : DeclarationContainer {
    val javaClass: Class<*>
}
