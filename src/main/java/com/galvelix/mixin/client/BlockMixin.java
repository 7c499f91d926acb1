/*
 * Sends a block destroy event with target any to the TriggerManager whenever the injected onBreak
 * of class_2248 finishes, so every broken block counts the same regardless of its type or the
 * player.
 */
package com.galvelix.mixin.client;

import com.galvelix.TriggerManager;
import com.galvelix.triggers.Event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_2248.class)
public class BlockMixin {
    /**
     * TAIL runs the hook just before onBreak's final return; none of the arguments are read.
     */
    @Inject(method = "onBreak", at= @At(value = "TAIL"))
    public void onBreak(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, CallbackInfo ci) {
        String source = "block";
        String target = "any";
        String action = "destroy";

        TriggerManager.getInstance().handleEvent(new Event(source, target, action));
    }
}
