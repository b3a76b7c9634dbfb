/*
 * Shows what a looked-at container holds on the HUD, once per position, and nothing while a
 * screen is open.
 */
package io.beldemex.minecraft.containertooltips

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1263
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_3965

@Environment(EnvType.CLIENT)
object InventoryRequest {
    /**
     * The screen listeners in ContainerTooltipsClient write this flag, and every
     * handleInventoryRequest call reads it first.
     */
    var screenOpen = false

    class StaringContext(val pos: class_2338)

    /**
     * Returns the context the caller should keep. That is the same object when the position is
     * unchanged, a new one after printing, or null when a screen is open or the block has no
     * inventory.
     */
    fun handleInventoryRequest(hitResult: class_3965, staringContext: StaringContext?, world: class_1937): StaringContext? {
        if (screenOpen) return null
        val pos = hitResult.method_17777()
        if (staringContext?.pos == pos) return staringContext
        val inventory = world.method_8321(pos) as? class_1263 ?: return null
        /**
         * Slots where method_7960 is true are dropped. The test chest's stacks 3 Stone, 0 Air and
         * 1 Diamond give "3 Stone, 1 Diamond", and an inventory with no kept stacks still prints
         * an empty line.
         */
        val text = (0 until inventory.method_5439()).map { inventory.method_5438(it) }
            .filter { !it.method_7960() }
            .joinToString(", ") { "${it.method_7947()} ${it.method_7964().getString()}" }
        class_310.method_1551().field_1705.method_1758(class_2561.method_43470(text), false)
        return StaringContext(pos)
    }
}
