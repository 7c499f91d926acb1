/*
 * Weaves a handler into the tail of class_1309's heal and consumeItem; each receives the method's
 * arguments plus a CallbackInfo and, as written here, does nothing.
 */
package com.galvelix.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    /**
     * These hooks are empty here. ServerPlayerEntityMixin overrides them with the event sending.
     */
    @Inject(method = "heal", at = @At("TAIL"))
    public void heal(float amount, CallbackInfo ci) {

    }

    @Inject(method = "consumeItem", at = @At("TAIL"))
    protected void consumeItem(CallbackInfo ci) {

    }
}
