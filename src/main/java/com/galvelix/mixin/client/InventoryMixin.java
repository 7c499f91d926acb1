/*
 * Sends an open event with target inventory to the TriggerManager whenever onOpen is called on any
 * class_1263, at the start of that call.
 */
package com.galvelix.mixin.client;

import com.galvelix.TriggerManager;
import com.galvelix.triggers.Event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1263;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1263.class)
public interface InventoryMixin {
    /**
     * HEAD runs the hook before the onOpen body; the player argument is not read.
     */
    @Inject(method = "onOpen", at = @At("HEAD"))
    private void onOpen(class_1657 player, CallbackInfo ci) {
        String source = "onOpen";
        String target = "inventory";
        String action = "open";

        TriggerManager.getInstance().handleEvent(new Event(source, target, action));
    }
}
