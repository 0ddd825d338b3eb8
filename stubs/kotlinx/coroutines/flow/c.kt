// Stand-in for kotlinx-coroutines' Flow (obfuscated c): collect is d.
package kotlinx.coroutines.flow

interface c<out T> {
    suspend fun d(collector: d<T>)
}
