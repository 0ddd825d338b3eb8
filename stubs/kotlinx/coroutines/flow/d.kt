// Stand-in for kotlinx-coroutines' FlowCollector (obfuscated d); its callers call no member of it.
package kotlinx.coroutines.flow

interface d<in T>
