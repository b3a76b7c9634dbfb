/*
 * Client entrypoint: tells InventoryRequest whether a screen is open.
 */
package io.beldemex.minecraft.containertooltips

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
class ContainerTooltipsClient : ClientModInitializer {
    /**
     * Both listeners only flip InventoryRequest.screenOpen. While it is true,
     * handleInventoryRequest returns null before reading the hit, so nothing reaches the HUD.
     */
    override fun onInitializeClient() {
        SCREEN_OPENED.register(ScreenOpenedEvent { InventoryRequest.screenOpen = true })
        SCREEN_CLOSED.register(ScreenClosedEvent { InventoryRequest.screenOpen = false })
    }
}
