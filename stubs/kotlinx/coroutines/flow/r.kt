// Stand-in for kotlinx-coroutines' catch helper (obfuscated flow.r): collects a flow and returns what it threw.
package kotlinx.coroutines.flow

object r {
    @JvmStatic
    suspend fun a(flow: c<Any?>, collector: d<Any?>): Throwable? {
        return try {
            flow.d(collector)
            null
        } catch (e: Throwable) {
            // Every throwable is returned, while kotlinx-coroutines rethrows cancellation and
            // collector-side exceptions instead of returning them.
            e
        }
    }
}
