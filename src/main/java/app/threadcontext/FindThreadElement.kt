/*
 * Step for fold that keeps the first ThreadContextElement met in fold order, once found, and
 * yields null when there is none.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

internal object FindThreadElement : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(result: Any?, element: CoroutineContext.Element): Any? = when {
        result != null -> result
        element is ThreadContextElement<*> -> element
        else -> null
    }
}
