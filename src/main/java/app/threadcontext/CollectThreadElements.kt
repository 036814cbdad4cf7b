/*
 * Step for fold that calls updateThreadContext on each ThreadContextElement. It stores the
 * returned old value and the element at the state's index, then moves the index on. Other elements
 * pass through, and the same state object is returned.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

internal object CollectThreadElements : Lambda<ThreadContextState>(2), Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
        if (element is ThreadContextElement<*>) {
            val newValue = element.updateThreadContext(state.context)
            val index = state.index
            state.values[index] = newValue
            @Suppress("UNCHECKED_CAST")
            state.elements[index] = element as ThreadContextElement<Any?>
            state.index = index + 1 // update state index
        }
        return state
    }
}
