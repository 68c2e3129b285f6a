/*
 * Copies a collection into an array. The copy tolerates the collection's reported size disagreeing
 * with how many elements its iterator actually yields. Both functions start with an array of the
 * reported size and grow it when more elements arrive. When fewer arrive, they trim the array or
 * mark its end.
 */
package runtime.support

/**
 * A single shared zero-length array, returned for every empty collection.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toObjectArray(): Array<Any?> {
    var size = size

    if (size == 0)
        return EMPTY_ARRAY

    var iterator = iterator()
    if (!iterator.hasNext())
        return EMPTY_ARRAY

    var result = arrayOfNulls<Any>(size)
    var index = 0

    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext())
                return result

            // Grow by about half, capped just below Int.MAX_VALUE
            size = (3 * index + 1).ushr(1)
            if (size <= index)
                if (index < (Int.MAX_VALUE - 2)) {
                    size = Int.MAX_VALUE - 2
                } else {
                    throw OutOfMemoryError()
                }

            result = result.copyOf(size)
        } else if (!iterator.hasNext()) {
            // The iterator yielded fewer elements than size reported, so the array is cut down to
            // the count actually read.
            return result.copyOf(index)
        }
    }
}

/** Copies the elements of this collection into [array], or into a new array of its component type if [array] is too small. */
fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
    var size = size

    if (size == 0) {
        // A null in the first slot marks that no elements were written into the caller's array.
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    var iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    // The caller's array is reused when it is large enough. Otherwise a new array of the same
    // component type is created, so the result keeps the caller's element type.
    var result = if (size <= array.size) { array } else { java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?> }
    var index = 0

    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext())
                return result

            size = (3 * index + 1).ushr(1)
            if (size <= index)
                if (index < (Int.MAX_VALUE - 2)) {
                    size = Int.MAX_VALUE - 2
                } else {
                    throw OutOfMemoryError()
                }

            result = result.copyOf(size)
        } else if (!iterator.hasNext()) {
            // When the caller's larger array was filled, a null right after the last element marks
            // where the collection ended, and the rest of the array is left as it was.
            if (result === array) {
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}
