/*
 * Reports using a class_2244 block with target bed, but only for calls whose result is
 * class_1269.field_5812; other results send nothing.
 */
package com.galvelix.mixin.client;

import com.galvelix.TriggerManager;
import com.galvelix.triggers.Event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_2244.class)
public class BedBlockMixin {
    /**
     * RETURN hooks every return statement, so the check below sees whatever value onUse is about
     * to hand back on any path.
     */
    @Inject(method="onUse", at = @At("RETURN"))
    protected void onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // Compared by identity; any other returned value skips the event entirely.
        if(cir.getReturnValue() == class_1269.field_5812) {
            String source = "onUse";
            String target = "bed";
            String action = "use";
            TriggerManager.getInstance().handleEvent(new Event(source, target, action));
        }
    }
}
