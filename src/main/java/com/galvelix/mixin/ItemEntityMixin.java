package com.galvelix.mixin;

import com.galvelix.util.NetworkUtils;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {
    @Shadow
    private int field_7202;

    /**
     * This runs where the original method hands the item to the player, so nothing is sent while
     * the pickup delay runs or when the inventory has no room. Only a server player is sent the
     * event.
     */
    @Inject(method = "onPlayerCollision", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6103(Lnet/minecraft/class_1297;I)V"))
    private void onPlayerCollision(class_1657 player, CallbackInfo ci) {
        if (this.field_7202 == 0 && player instanceof class_3222) {
          String source = "player";
          String target = "any";
          String action = "pick_up";
          NetworkUtils.sendRecordEvent((class_3222) player, source, target, action);
        }
    }
}
