/*
 * For the server player class, sends source, target and action strings through
 * NetworkUtils.sendRecordEvent in these cases: the player drops an item, ends a tick in bright or
 * dark light, swings a tool, takes damage, attacks, heals, eats or sleeps. Most handlers override
 * the empty ones inherited from PlayerEntityMixin, while tick and swingHand carry their own
 * injections. Each handler casts this through Object to class_3222, since the mixin class is not a
 * subtype of it at compile time.
 */
package com.galvelix.mixin;

import com.galvelix.util.NetworkUtils;
import com.mojang.datafixers.util.Either;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3902;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin extends PlayerEntityMixin {
    /**
     * Sends the same player/any/drop event for every drop, whatever the stack holds.
     */
    @Override
    public void dropItem(class_1799 stack, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
        String source = "player";
        String target = "any";
        String action = "drop";
        NetworkUtils.sendRecordEvent((class_3222) (Object) this, source, target, action);
    }

    @Inject(method= "tick", at = @At("TAIL"))
    public void tick(CallbackInfo ci) {
        class_3222 self = (class_3222) (Object) this;
        class_2338 blockPos = self.method_24515();
        class_3218 world = self.method_51469();
        // Sent on every tick the condition holds, not once on entering the range: light 6 sends
        // "below", 15 sends "at", and 7 to 14 send nothing.
        if (world != null) {
            int lightLevel = world.method_22339(blockPos);
            if (lightLevel < 7) {
                String source = "presence";
                String target = "light_level";
                String action = "below";
                NetworkUtils.sendRecordEvent(self, source, target, action);
            }
            else if(lightLevel >= 15) {
                String source = "presence";
                String target = "light_level";
                String action = "at";
                NetworkUtils.sendRecordEvent(self, source, target, action);
            }
        }
    }

    @Inject(method= "swingHand", at = @At("TAIL"))
    public void swingHand(class_1268 hand, CallbackInfo ci) {
        class_3222 self = (class_3222) (Object) this;
        String itemName = self.method_6047().method_7964().getString();
        String source = "swingHand";
        String target = "";
        String action = "use";
        // Order matters: "pickaxe" is tested before "axe", so a name like "Diamond Pickaxe" gives
        // target pickaxe, not axe, and the first match wins.
        for(String tool : new String[]{"hoe", "shovel", "pickaxe", "axe", "sword"}) {
            if(itemName.toLowerCase().contains(tool)) {
                target = tool;
                break;
            }
        }
        // A held item whose name contains none of the five words sends nothing.
        if(!target.isEmpty()) {
            NetworkUtils.sendRecordEvent(self, source, target, action);
        }
    }

    @Override
    protected void applyDamage(class_1282 damageSource, float amount, CallbackInfo ci) {
        // Sends health decrease each time applyDamage reaches its end, without looking at amount.
        super.applyDamage(damageSource, amount, ci);
        String source = "player";
        String target = "health";
        String action = "decrease";
        NetworkUtils.sendRecordEvent((class_3222) (Object) this, source, target, action);
    }

    @Override
    public void attack(class_1297 attackTarget, CallbackInfo ci) {
        class_3222 self = (class_3222) (Object) this;
        String source = "doAttack";
        // The target is the held item's name, not the attacked entity.
        String target = self.method_6047().method_7964().getString();
        String action = "attack";
        NetworkUtils.sendRecordEvent(self, source, target, action);
    }
    @Override
    public void heal(float amount, CallbackInfo ci) {
        super.heal(amount, ci);
        String source = "player";
        String target = "health";
        String action = "increase";
        NetworkUtils.sendRecordEvent((class_3222) (Object) this, source, target, action);
    }

    @Override
    protected void consumeItem(CallbackInfo ci) {
        super.consumeItem(ci);
        String source = "player";
        String target = "item";
        String action = "eat";
        NetworkUtils.sendRecordEvent((class_3222) (Object) this, source, target, action);
    }

    @Override
    public void trySleep(class_2338 pos, CallbackInfoReturnable<Either<class_1657.class_1658, class_3902>> cir) {
        // Only a right value in the returned Either sends the bed event; a left value sends
        // nothing.
        super.trySleep(pos, cir);
        cir.getReturnValue().ifRight(ignored -> {
            String source = "onUse";
            String target = "bed";
            String action = "use";
            NetworkUtils.sendRecordEvent((class_3222) (Object) this, source, target, action);
        });
    }
}
