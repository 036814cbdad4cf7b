/*
 * Step for fold that joins element strings with ", ", turning elements A then B into "A, B".
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

object ElementJoiner : Lambda<String>(2), Function2<String, CoroutineContext.Element, String> {
    override fun invoke(acc: String, element: CoroutineContext.Element): String =
        when {
            acc.isEmpty() -> element.toString()
            else -> "$acc, $element"
        }
}
