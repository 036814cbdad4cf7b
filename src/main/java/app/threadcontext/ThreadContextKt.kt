/*
 * Sets and later undoes the thread state of a context's ThreadContextElements. updateThreadContext
 * returns a token that restoreThreadContext must get back with the same context. The token is a
 * marker when no such elements exist, the old value when there is one element, and otherwise a
 * ThreadContextState with every element and its old value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Restores the thread context element to its previous state as calculated by [updateThreadContext].
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path

    if (oldState is ThreadContextState) {
        // slow path
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            val value = oldState.values[i]
            element.restoreThreadContext(context, value)
        }
        return
    }

    // With a single element, oldState is that element's old value, and the element is found again
    // by a fold.
    @Suppress("UNCHECKED_CAST")
    val element = context.fold(null, FindThreadElement) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

/**
 * Updates context with [ThreadContextElement] elements.
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as a count or element found earlier, which skips the counting
    // fold.
    val countOrElement = oldState ?: context.fold(0, CountElements)!!
    return when {
        countOrElement == 0 -> NO_THREAD_ELEMENTS
        // Two or more elements: each one is updated and recorded in one pass.
        countOrElement is Int -> {
            // slow path -- use the fold
            context.fold(ThreadContextState(context, countOrElement), CollectThreadElements)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
