/*
 * Sends a fixed onUse, furnace, use event to the TriggerManager from the injected onUse of
 * class_2363, without looking at the call's result.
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
import net.minecraft.class_2338;
import net.minecraft.class_2363;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_2363.class)
public class AbstractFurnaceBlockMixin {
    /**
     * TAIL places the hook before the method's final return only, so if onUse leaves through an
     * earlier return no event is sent.
     */
    @Inject(method = "onUse", at = @At(value = "TAIL"))
    protected void onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        String source = "onUse";
        String target = "furnace";
        String action = "use";

        TriggerManager.getInstance().handleEvent(new Event(source, target, action));
    }
}
