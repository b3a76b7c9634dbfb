/*
 * Listener type for SCREEN_CLOSED; as a fun interface, a lambda can implement it.
 */
package io.beldemex.minecraft.containertooltips

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
fun interface ScreenClosedEvent {
    fun onScreenClosed(client: class_310)
}
