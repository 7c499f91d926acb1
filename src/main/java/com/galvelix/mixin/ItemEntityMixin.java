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
     * This runs after the original method, so field_7202 holds its post-collision value. An event
     * goes out only when that value is zero.
     */
    @Inject(method = "onPlayerCollision", at = @At("TAIL"))
    private void onPlayerCollision(class_1657 player, CallbackInfo ci) {
        if (this.field_7202 == 0) {
          String source = "player";
          String target = "any";
          String action = "pick_up";
          // The cast throws if the colliding class_1657 is not a class_3222.
          NetworkUtils.sendRecordEvent((class_3222) (Object) player, source, target, action);
        }
    }
}
