package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/** Returns a [Class] instance for the specified type [T]. */
val <T : Any> KClass<T>.java: Class<T>
    @Suppress("UNCHECKED_CAST")
    get() {
        // Assumes every KClass here is class-based; any other implementation makes this cast throw
        // ClassCastException.
        val container = this as ClassBasedDeclarationContainer
        return container.jClass as java.lang.Class<T>
    }

/** Returns the boxed wrapper class when the underlying class is primitive. */
val <T : Any> KClass<T>.javaObjectType: Class<T>
    @Suppress("UNCHECKED_CAST")
    get(){
        val container = this as ClassBasedDeclarationContainer
        val clazz = container.jClass as java.lang.Class<T>
        // Non-primitive classes, including ones already boxed, are returned unchanged.
        if (!clazz.isPrimitive) return clazz

        // Matches on the primitive's type name, so int maps to java.lang.Integer and void to
        // java.lang.Void.
        return when (clazz.name) {
            "boolean" -> Class.forName("java.lang.Boolean")
            "char" -> Class.forName("java.lang.Character")
            "byte" -> Class.forName("java.lang.Byte")
            "short" -> Class.forName("java.lang.Short")
            "int" -> Class.forName("java.lang.Integer")
            "float" -> Class.forName("java.lang.Float")
            "double" -> Class.forName("java.lang.Double")
            "long" -> Class.forName("java.lang.Long")
            "void" -> Class.forName("java.lang.Void")
            else -> clazz
        } as Class<T>
    }

 /** Returns a [KClass] instance for the specified type [T]. */
val <T : Any> Class<T>.kotlin: KClass<T>
    @Suppress("UNCHECKED_CAST")
    get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>
