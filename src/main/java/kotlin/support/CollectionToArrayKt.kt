/*
 * Copies a collection's elements into arrays in the way Collection.toArray is expected to. The
 * first function returns a new array, and the second reuses the caller's array when it is large
 * enough. Both size the array from collection.size but follow the iterator. If more elements
 * arrive than expected, the array grows by about half each time; if fewer arrive, the array is
 * trimmed or null-terminated.
 */
package kotlin.support

/**
 * A shared zero-length array is returned for every empty result, so nothing new is allocated for
 * empty input.
 */
@JvmField
internal val EMPTY = arrayOfNulls<Any>(0)

internal fun copyToArray(collection: Collection<*>): Array<out Any?> {
    val spreadArgs = collection
    val size = spreadArgs.size
    if (size == 0) return EMPTY
    val it = spreadArgs.iterator()
    // size can disagree with the iterator, so an iterator that yields nothing still gives EMPTY.
    if (!it.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var inductionVariable = 0
    while (true) {
        result[inductionVariable] = it.next()
        if (++inductionVariable >= result.size) {
            if (!it.hasNext()) return result
            // Growth adds about half: 10 becomes (31 ushr 1) = 15. ushr reads a product that has
            // overflowed as unsigned. Once it passes 2^32, newSize is no larger than the current
            // length, so the array is capped at Int.MAX_VALUE - 2, or OutOfMemoryError is thrown
            // if it is already there.
            val newSize = (inductionVariable * 3 + 1) ushr 1
            if (newSize <= inductionVariable) {
                if (inductionVariable >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else
                result = result.copyOf(newSize)
        } else if (!it.hasNext()) return result.copyOf(inductionVariable)
    }
}


internal fun <T> copyToArray(collection: Collection<T>, array: Array<T?>): Array<T?> {
    val spreadArgs = collection
    val size = spreadArgs.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null // terminate array with null
        }
        return array
    }
    val it = spreadArgs.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null // terminate array with null
        }
        return array
    }
    // A new array takes the component type of the caller's array through reflection, so its
    // runtime type matches what the caller passed.
    var result = if (size <= array.size) array else {
        @Suppress("UNCHECKED_CAST")
        (java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>)
    }
    var inductionVariable = 0

    while (true) {
        result[inductionVariable] = it.next()
        if (++inductionVariable >= result.size) {
            if (!it.hasNext()) return result
            val newSize = (inductionVariable * 3 + 1) ushr 1
            if (newSize <= inductionVariable) {
                if (inductionVariable >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else
                result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            // In the caller's own array, one null after the last element marks the end and later
            // slots are left as they were; a newly allocated array is trimmed instead.
            if (result === array) {
                result[inductionVariable] = null // terminate array with null
            } else
                result = result.copyOf(inductionVariable)

            return result
        }
    }
}
