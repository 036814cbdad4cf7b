/*
 * Step for fold that counts ThreadContextElements. It starts at 0, becomes the element itself
 * after the first one, 2 after the second, and then goes up by one for each further element.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

internal object CountElements : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? = when {
        element !is ThreadContextElement<*> -> countOrElement
        countOrElement == 0 -> element
        countOrElement is Int -> countOrElement + 1
        else -> 2 // more than one -- proceed to slow path
    }
}
