/*
 * Reports screen lifecycle to listeners, client side only. SCREEN_OPENED fires after
 * class_437.method_25423 completes and SCREEN_CLOSED after method_25419 completes, each passing
 * the class_310.method_1551 instance. ChatHudMixin raises the same closed event too.
 */
package io.beldemex.minecraft.containertooltips.mixin.client;

import io.beldemex.minecraft.containertooltips.ScreenEventsKt;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public class ScreenMixin {
    /**
     * The full descriptor (II)V selects the overload taking two ints, matching this handler's
     * width and height parameters.
     */
    @Inject(
            method = "method_25423(II)V",
            at = @At("TAIL")
    )
    private void init(int width, int height, CallbackInfo callbackInfo) {
        ScreenEventsKt.getSCREEN_OPENED().invoker().onScreenOpened(class_310.method_1551());
    }

    @Inject(
            method = "method_25419",
            at = @At("TAIL")
    )
    private void close(CallbackInfo callbackInfo) {
        ScreenEventsKt.getSCREEN_CLOSED().invoker().onScreenClosed(class_310.method_1551());
    }
}
