/*
 * Declares two client-side Fabric events that pass a class_310 to their listeners. Each uses an
 * array-backed invoker, which loops over the listeners registered so far. Registering a new
 * listener rebuilds the array, so later invocations see it.
 */
@file:Environment(EnvType.CLIENT)

package io.beldemex.minecraft.containertooltips

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.event.Event
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_310

// Each event forwards the client to every registered listener in turn.
val SCREEN_OPENED: Event<ScreenOpenedEvent> = EventFactory.createArrayBacked(ScreenOpenedEvent::class.java) { listeners: Array<ScreenOpenedEvent> ->
    ScreenOpenedEvent { client: class_310 ->
        for (listener in listeners) {
            // Listeners run in registration order, and an exception thrown by one stops the
            // listeners after it.
            listener.onScreenOpened(client)
        }
    }
}

val SCREEN_CLOSED: Event<ScreenClosedEvent> = EventFactory.createArrayBacked(ScreenClosedEvent::class.java) { listeners: Array<ScreenClosedEvent> ->
    ScreenClosedEvent { client: class_310 ->
        for (listener in listeners) {
            listener.onScreenClosed(client)
        }
    }
}
