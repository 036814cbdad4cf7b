package collections

import java.util.Arrays

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

/**
 * Returns an array containing all of the elements of this collection, in iteration order.
 *
 * Copes with collections whose size changes while they are iterated.
 */
fun Collection<*>.copyToArray(): Array<Any?> {
    // size is only used to pick the first array length. The loop follows the iterator, so a
    // collection that changes size mid-iteration yields exactly the elements it returned.
    val collectionSize = size
    if (collectionSize == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result: Array<Any?> = arrayOfNulls<Any?>(collectionSize)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows by half, so 10 becomes (31 ushr 1) = 15. If index * 3 overflows Int, the
            // result can drop to index or below, and the check below catches that.
            var newSize = ((index * 3) + 1) ushr 1
            if (newSize <= index) {
                // grow to the largest array size the VM reliably allows
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = Arrays.copyOf(result, newSize)
        } else {
            if (!iterator.hasNext()) return Arrays.copyOf(result, index)
        }
    }
}

/**
 * Copies the elements of this collection into [array] if they fit, otherwise into a new array
 * of the same component type. When [array] is larger than needed, the slot after the last
 * element is set to null.
 */
fun <T> Collection<*>.copyToArray(array: Array<T?>?): Array<T?> {
    if (array == null) throw NullPointerException()
    val collectionSize = size
    if (collectionSize == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    } else {
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        } else {
            @Suppress("UNCHECKED_CAST")
            var result: Array<T?> =
                if (collectionSize <= array.size) array else java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType,
                    collectionSize
                ) as Array<T?>

            var index = 0
            while (true) {
                @Suppress("UNCHECKED_CAST")
                result[index++] = iterator.next() as T?
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    var newSize = ((index * 3) + 1) ushr 1
                    if (newSize <= index) {
                        // grow to the largest array size the VM reliably allows
                        if (index >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }

                    result = Arrays.copyOf(result, newSize)
                } else {
                    if (!iterator.hasNext()) {
                        // A caller's array with room to spare gets null after the last element. An
                        // array allocated here is trimmed to the element count instead.
                        if (result === array) {
                            array[index] = null
                        } else {
                            result = Arrays.copyOf(result, index)
                        }
                        return result
                    }
                }
            }
        }
    }
}
