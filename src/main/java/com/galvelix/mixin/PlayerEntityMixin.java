/*
 * Declares injection points on class_1657 for dropItem, applyDamage, trySleep and attack, each
 * with an empty body, and sends heal and consumeItem on to LivingEntityMixin through super.
 * ServerPlayerEntityMixin extends this class and overrides each of these methods with one that
 * sends a record event.
 */
package com.galvelix.mixin;

import com.mojang.datafixers.util.Either;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3902;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin extends LivingEntityMixin {
    /**
     * Injected at RETURN, so cir carries the class_1542 result; trySleep also uses RETURN, so an
     * override can read the Either it returns.
     */
    @Inject(method = "dropItem", at = @At("RETURN"))
    public void dropItem(class_1799 stack, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {

    }

    @Inject(method = "applyDamage", at = @At("TAIL"))
    protected void applyDamage(class_1282 damageSource, float amount, CallbackInfo ci) {

    }

    @Inject(method = "trySleep", at = @At("RETURN"))
    public void trySleep(class_2338 pos, CallbackInfoReturnable<Either<class_1657.class_1658, class_3902>> cir) {

    }

    @Inject(method = "attack", at = @At("TAIL"))
    public void attack(class_1297 attackTarget, CallbackInfo ci) {

    }
    @Override
    public void heal(float amount, CallbackInfo ci) {
        super.heal(amount, ci);
    }

    @Override
    protected void consumeItem(CallbackInfo ci) {
        super.consumeItem(ci);
    }
}
