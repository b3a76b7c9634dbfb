/*
 * Small working stand-in for Fabric API's array-backed events (see the README).
 */
package net.fabricmc.fabric.api.event

class Event<T>(private val type: Class<T>, private val invokerFactory: (Array<T>) -> T) {
    private val listeners = ArrayList<T>()
    private var invoker = build()

    @Suppress("UNCHECKED_CAST")
    private fun build() = invokerFactory(listeners.toArray(java.lang.reflect.Array.newInstance(type, 0) as Array<T>))

    fun invoker(): T = invoker

    /**
     * Unlike Fabric API, whose register rejects a null listener and locks while it rebuilds the
     * invoker, this stub adds any listener unchecked and without synchronization.
     */
    fun register(listener: T) {
        listeners += listener
        invoker = build()
    }
}

object EventFactory {
    @JvmStatic
    fun <T> createArrayBacked(type: Class<T>, invokerFactory: (Array<T>) -> T): Event<T> = Event(type, invokerFactory)
}
