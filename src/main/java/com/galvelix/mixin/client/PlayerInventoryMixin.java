package com.galvelix.mixin.client;

import com.galvelix.TriggerManager;
import com.galvelix.triggers.Event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1661.class)
public class PlayerInventoryMixin {
    /**
     * Sent once per call at the final return, for single items and whole stacks alike, unless the
     * returned stack is empty because nothing was dropped. entireStack is ignored.
     */
    @Inject(method="dropSelectedItem", at = @At("TAIL"))
    public void dropSelectedItem(boolean entireStack, CallbackInfoReturnable<class_1799> cir) {
        if (cir.getReturnValue().method_7960()) return;
        String source = "player";
        String target = "any";
        String action = "drop";

        TriggerManager.getInstance().handleEvent(new Event(source, target, action));
    }
}
