// Stand-in for kotlinx-coroutines' safe collector: a collector bound to the caller's context.
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext

class h(collector: kotlinx.coroutines.flow.d<Any?>, collectContext: CoroutineContext) {
    /**
     * This is empty and the constructor keeps neither argument, while kotlinx-coroutines' safe
     * collector holds both and releases its intercepted continuation.
     */
    fun releaseIntercepted() {
    }
}
