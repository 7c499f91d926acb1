/*
 * Turns Forge player events into source, target and action string triples, and sends every triple
 * through recordEvent. recordEvent reads the world flag. When it is true, the triple goes straight
 * to the TriggerManager singleton as an Event. When it is false, the triple is logged and sent to
 * that player as a TriggerRecord message. The only instance state is a weakly held set of
 * containers, which makes container use count once per Container object. Tool swings from
 * interactions and attacks share onSwing, which takes its target from the held item's display
 * name.
 */
package com.galvelix;

import com.galvelix.triggers.Event;
import com.galvelix.utils.EventNetworkUtil;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.ContainerFurnace;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerOpenContainerEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class EventsListener {
    /**
     * This is a set view over a WeakHashMap, so a Container stays in it only while something else
     * still references it. add returns false for a container that is already present, and that is
     * what makes it count only once.
     */
    private final Set<Container> countedContainers = Collections.newSetFromMap(new WeakHashMap<Container, Boolean>());

    /**
     * A null world drops the event. On the client (world flag true) the event is handled here. On
     * the server it is logged and sent to the player through EventNetworkUtil.
     */
    private void recordEvent(EntityPlayer player, String source, String target, String action) {
        World world = player.func_130014_f_();
        if(world != null) {
            if (!world.field_72995_K) System.out.println(String.format("Recording event >|\tsource: %s\t|\ttarget: %s\t|\taction: %s", source, target, action));

            // The flag that gates the log line also picks the route, so each event is either
            // handled here or sent over the network, never both.
            if(world.field_72995_K)
                TriggerManager.getInstance().handleEvent(new Event(source, target, action));
            else EventNetworkUtil.sendEventToPlayer(player, source, target, action);
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // The block type is not inspected, so every break by a player records target "any".
        recordEvent(event
                .getPlayer(), "block", "any", "destroy");
    }

    @SubscribeEvent
    public void onBlockPlace(BlockEvent.PlaceEvent event) {
        recordEvent(event
                .player, "block", "any", "place");
    }

    @SubscribeEvent
    public void onContainerOpen(PlayerOpenContainerEvent event) {
        // The player's own ContainerPlayer is excluded so that only other containers count.
        // Furnace and chest get their own targets, and every other container becomes "any".
        // The event comes on every tick while a container is open, so each container counts once.
        if(!countedContainers.add(event.entityPlayer.field_71070_bA)) return;
        // The add above runs before these type checks, so the player's own ContainerPlayer is put
        // in the set too. Furnace is tested before chest.
        if(event.entityPlayer.field_71070_bA instanceof ContainerFurnace)
            recordEvent(event.entityPlayer, "onUse", "furnace", "use");
        else if(event.entityPlayer.field_71070_bA instanceof ContainerChest)
            recordEvent(event.entityPlayer, "onUse", "chest", "use");
        else if(!(event.entityPlayer.field_71070_bA instanceof ContainerPlayer)) {
            // Only containers that fall into the "any" branch have their object printed.
            System.out.println(event.entityPlayer.field_71070_bA);
            recordEvent(event.entityPlayer, "onUse", "any", "use");
        }
    }

    /**
     * Finds the first tool word contained in the lowercased display name of what func_71045_bC
     * returns. "Diamond Pickaxe" fails hoe and shovel, then matches pickaxe. Because "pickaxe"
     * comes before "axe" in the array and also contains "axe", a pickaxe is never reported as an
     * axe.
     */
    private void onSwing(EntityPlayer player) {
        System.out.println(player.func_71045_bC());
        // This guard keeps func_82833_r from being called when nothing is returned, and in that
        // case nothing is recorded.
        if(player.func_71045_bC() == null) return;
        String name = player.func_71045_bC().func_82833_r();
        System.out.println(name);
        String source = "swingHand";
        String target = "";
        String action = "use";
        for(String tool : new String[]{"hoe", "shovel", "pickaxe", "axe", "sword"}) {
            System.out.println(name + " testing with " + tool);
            if(name.toLowerCase().contains(tool)){
                target = tool;
                break;
            }
        }
        // An empty target means no tool word matched the name, so non-tool items record nothing.
        if(!target.isEmpty()) recordEvent(player, source, target, action);
    }

    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Every PlayerInteractEvent counts as a swing, whatever kind of interaction it is. Only
        // the held item decides whether anything is recorded.
        onSwing(event.entityPlayer);
    }

    @SubscribeEvent
    public void onAttackEntity(AttackEntityEvent event) {
        // Attacks go through the same held-item check as interactions.
        onSwing(event.entityPlayer);
    }

    @SubscribeEvent
    public void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {

        String source = "crafting";
        String target = "any";
        String action = "craft";

        ItemStack stack = event.crafting;
        Item item = stack.func_77973_b();
        // An ItemTool or any subclass becomes "any_tool". Everything else keeps "any".
        if(item instanceof ItemTool) {
            target = "any_tool";
        }

        recordEvent(event.player, source, target, action);
    }

    @SubscribeEvent
    public void onSleep(PlayerSleepInBedEvent event) {
        // The event is recorded whatever event.result holds.
        System.out.println(event.result);
        recordEvent(event.entityPlayer, "onUse", "bed", "use");
    }

    @SubscribeEvent
    public void onDropItem(ItemTossEvent event) {
        recordEvent(event.player, "player", "any", "drop");
    }

    @SubscribeEvent
    public void onPickupItem(EntityItemPickupEvent event) {
        recordEvent(event.entityPlayer, "player", "any", "pick_up");
    }

    @SubscribeEvent
    public void onTick(TickEvent.PlayerTickEvent event) {
        EntityPlayer player = event.player;
        World world = player.func_130014_f_();
        // This runs only when the world flag is false, so the light check happens on the sending
        // side and each qualifying tick sends one message.
        if(world == null || world.field_72995_K)
            return;

        String source = "presence";
        String target = "light_level";

        BlockPos pos = player.func_180425_c();
        if(pos == null) return;
        int lightLevel = world.func_175699_k(pos);
        // Light 6 or lower records "below", 15 or higher records "at", and 7 through 14 record
        // nothing.
        if(lightLevel < 7) {
            String action = "below";
            recordEvent(player, source, target, action);
        } else if(lightLevel >= 15) {
            String action = "at";
            recordEvent(player, source, target, action);
        }
    }

    /**
     * Every finished item use is reported as "eat", whatever the item is.
     */
    @SubscribeEvent
    public void onItemConsumed(PlayerUseItemEvent.Finish event) {
        // Get the player from the event
        recordEvent(event.entityPlayer, "player", "item", "eat");
    }

    @SubscribeEvent
    public void onDamaged(LivingHurtEvent event) {
        // Check if the entity hurt is a player
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            // The damage amount is not used. Any hurt player records a decrease.
            recordEvent(player, "player", "health", "decrease");
        }
    }

    @SubscribeEvent
    public void onHealed(LivingHealEvent event) {
        // Check if the entity healed is a player
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.entity;
            // The heal amount is ignored, just as the damage amount is in onDamaged.
            recordEvent(player, "player", "health", "increase");
        }
    }
}
