/*
 * Hooks the return of class_12392.method_76733 on the client and hands each class_3965 result to
 * InventoryRequest. The handler also passes the previous StaringContext and the entity's
 * method_73183 value, then stores the context that comes back for the next call.
 */
package io.beldemex.minecraft.containertooltips.mixin.client;

import io.beldemex.minecraft.containertooltips.InventoryRequest;

import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12392;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_12392.class)
public abstract class AttackRangeComponentMixin {
    /**
     * Added to each targeted instance; it starts null and is replaced on every call that reaches
     * handleInventoryRequest.
     */
    @Unique
    private InventoryRequest.StaringContext staringContext;

    @Inject(
        method = "method_76733",
        at = @At("RETURN")
    )
    private void getHitResult(class_1297 entity, float tickProgress, Predicate<class_1297> hitPredicate, CallbackInfoReturnable<class_239> callbackInfoReturnable) {
        if (callbackInfoReturnable.getReturnValue() instanceof class_3965 hitResult) {
            // Results whose method_17783 is field_1333 return early, so the stored context is left
            // unchanged rather than reset.
            if (hitResult.method_17783() == class_239.class_240.field_1333) return;
            staringContext = InventoryRequest.INSTANCE.handleInventoryRequest(hitResult, staringContext, entity.method_73183());
        }
    }
}
