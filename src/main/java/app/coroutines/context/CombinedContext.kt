/*
 * Holds coroutine context elements as an immutable chain that leans left: each node keeps one
 * element, and `left` holds the rest, ending in a context that is not a node. get walks from the
 * outermost node inward, so the outermost element for a key is found first. plus folds the added
 * context in, replacing elements that share a key and moving any ContinuationInterceptor to the
 * outermost place. minusKey rebuilds only the nodes above the removed element, and equals uses
 * size together with key lookups.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext constructor(val left: CoroutineContext, val element: CoroutineContext.Element) : CoroutineContext, Serializable {
    /**
     * Equal when both chains hold the same number of elements and every element of this chain is
     * found in other by key with an equal value, so order doesn't matter.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is CombinedContext &&
            other.size() == size() &&
            other.containsAll(this)

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        when {
            context === EmptyCoroutineContext -> this
            else -> context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                when {
                    // Only that key was present, so the result is the bare element and not a node.
                    removed === EmptyCoroutineContext -> element
                    else -> {
                        // make sure interceptor is always last in the context (and thus takes priority)
                        val interceptor = removed[ContinuationInterceptor]
                        when {
                            interceptor == null -> CombinedContext(removed, element)
                            else -> CombinedContext(
                                removed.minusKey(ContinuationInterceptor).let { c ->
                                    when {
                                        c === EmptyCoroutineContext -> element
                                        else -> CombinedContext(c, element)
                                    }
                                },
                                interceptor
                            )
                        }
                    }
                }
            }
        }

    /**
     * Folding left first makes operation see elements from the innermost outward.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Checks each node's own element, then moves left; the final context, which is not a node,
     * answers the lookup itself.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * The sum of every element's hash ignores order, which matches equals ignoring order.
     */
    override fun hashCode(): Int = element.hashCode() + left.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If the outermost element has the key, removing it leaves exactly `left`.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning the same instance when the key is absent lets callers detect no change
            // with ===.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Elements are joined in fold order, e.g. "[A, B]".
     */
    override fun toString(): String = "[" + fold("", ElementJoiner) + "]"
    fun size(): Int {
        var cur = this
        // Starts at 2 for this node's element and the context at the end of the chain; each
        // further node adds one.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The end of the chain is treated as a single element.
                return contains((next as CoroutineContext.Element))
            }
        }
    }

    /**
     * Membership means the element found by key equals the given one.
     */
    private operator fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element
}
