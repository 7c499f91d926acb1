/*
 * Reports a use event to the shared TriggerManager whenever the injected onUse returns, tagging
 * the target from the block's runtime type. RETURN injection hooks every return statement, so each
 * call that returns sends one event, whichever path it exits by.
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
import net.minecraft.class_2281;
import net.minecraft.class_2304;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3865;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_4970.class)
public class AbstractBlockMixin {
    @Inject(method="onUse", at = @At("RETURN"))
    protected void onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        String source = "onUse";
        String target;
        String action = "use";

        // The cast to Object is needed because the compiler sees this mixin class rather than the
        // target; the first matching type wins, and blocks matching none get any.
        if((Object)this instanceof class_2304) {
            target = "crafting_block";
        } else if ((Object)this instanceof class_3865) {
            target="furnace";
        } else if((Object)this instanceof class_2281) {
            target = "chest";
        } else {
            target = "any";
        }

        // Checked after the chain, so a class_2244 becomes bed only when onUse returned
        // class_1269.field_5812, and otherwise keeps the target chosen above.
        if((Object)this instanceof class_2244) {
            if(cir.getReturnValue() == class_1269.field_5812) {
                target = "bed";
            }
        }

        TriggerManager.getInstance().handleEvent(new Event(source, target, action));
    }
}
