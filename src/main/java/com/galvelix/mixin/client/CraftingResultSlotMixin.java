/*
 * Reports a crafting event whenever a result is taken from a class_1734 slot, using target
 * any_tool instead of any when the item's text contains a tool word.
 */
package com.galvelix.mixin.client;

import com.galvelix.TriggerManager;
import com.galvelix.triggers.Event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1734.class)
public class CraftingResultSlotMixin {
    /**
     * HEAD runs before the slot's own handling of the taken stack.
     */
    @Inject(method="onTakeItem", at=@At(value = "HEAD"))
    public void onTakeItem(class_1657 player, class_1799 stack, CallbackInfo ci) {
        String source = "crafting";
        String target = "any";
        String action = "craft";

        class_1792 item = stack.method_7909();
        String itemName = item.method_7848().getString();
        // Matching is by lowercase substring and the first hit wins: Iron Pickaxe becomes iron
        // pickaxe, which contains axe, so the target is any_tool; Stick matches none and stays
        // any.
        String[] tools = {"hoe", "shovel", "axe", "pickaxe", "sword"};
        for(String tool : tools) {
            if(itemName.toLowerCase().contains(tool)) {
                target = "any_tool";
                break;
            }
        }

        TriggerManager.getInstance().handleEvent(new Event(source, target, action));
    }
}
