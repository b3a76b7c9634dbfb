/*
 * Fires SCREEN_CLOSED with the class_310.method_1551 instance whenever class_338.method_73206
 * finishes, client side only.
 */
package io.beldemex.minecraft.containertooltips.mixin.client;

import io.beldemex.minecraft.containertooltips.ScreenEventsKt;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_338;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public class ChatHudMixin {
    /**
     * At TAIL the handler runs just before the method's final return; the class_408 value being
     * returned is neither read nor changed.
     */
    @Inject(
        method = "method_73206",
        at = @At("TAIL")
    )
    private void removeScreen(CallbackInfoReturnable<class_408> cir) {
        ScreenEventsKt.getSCREEN_CLOSED().invoker().onScreenClosed(class_310.method_1551());
    }
}
