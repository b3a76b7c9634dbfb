/*
 * Hooks the return of class_1297.method_5745 and passes every class_3965 result to
 * InventoryRequest, along with the entity's own method_73183 value. The returned StaringContext is
 * kept on that entity and fed back in on the next call. Unlike AttackRangeComponentMixin, no
 * result is skipped based on method_17783.
 */
package io.beldemex.minecraft.containertooltips.mixin.client;

import io.beldemex.minecraft.containertooltips.InventoryRequest;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public abstract class PlayerRayCastClientMixin {
    /**
     * Shadow binds to the target class's own method_73183, which supplies the third argument
     * below.
     */
    @Shadow
    public abstract class_1937 method_73183();

    /**
     * Each instance keeps its own context, separate from the one held by
     * AttackRangeComponentMixin.
     */
    @Unique
    private InventoryRequest.StaringContext staringContext;

    @Inject(
        method = "method_5745",
        at = @At("RETURN")
    )
    private void onRayCast(CallbackInfoReturnable<class_239> callbackInfoReturnable) {
        if (callbackInfoReturnable.getReturnValue() instanceof class_3965 hitResult) {
            staringContext = InventoryRequest.INSTANCE.handleInventoryRequest(hitResult, staringContext, method_73183());
        }
    }
}
