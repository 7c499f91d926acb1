/*
 * Ticks only when start or play calls it, one tick per line, whereas Minecraft ticks on its own
 * timer; each tick runs the player's tick and then every END_CLIENT_TICK handler in registration
 * order.
 */
package standin.game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1734;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2304;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3865;
import net.minecraft.class_4970;
import standin.overlay.Webhook;

/**
 * Stand-in for Minecraft: a single-player game whose server player, Player, joins a world at day
 * with light level 10 and an empty hand, then does one action a line from standard input. The
 * game ticks once after the join and after every line, and exits at the end of input.
 */
public final class Game {
    private static final class_310 client = class_310.method_1551();
    private static final class_3218 world = new class_3218();
    private static final class_3222 player = new class_3222(world, "Player");
    private static final class_1661 inventory = player.method_31548();

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            play(line.trim());
        }
        System.exit(0);
    }

    public static void start() {
        Webhook.start();
        for (ServerPlayConnectionEvents.Join join : ServerPlayConnectionEvents.JOIN.handlers()) {
            join.onPlayReady(new class_3244(player), null, null);
        }
        client.field_1687 = world;
        tick();
    }

    public static void play(String line) {
        String[] words = line.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "hold" -> player.mainHandStack = new class_1799(new class_1792(argument.isEmpty() ? "Air" : argument));
            case "swing" -> player.swingHand(class_1268.field_5808);
            case "attack" -> player.attack(new class_1297(world));
            case "drop" -> player.dropItem(player.method_6047(), false);
            case "drop-selected" -> inventory.dropSelectedItem(false);
            // A bare pickup uses delay 0 and is taken; any other delay never counts down here,
            // unlike Minecraft, so the item is never picked up.
            case "pickup" -> new class_1542(world, argument.isEmpty() ? 0 : Integer.parseInt(argument)).onPlayerCollision(player);
            case "hurt" -> player.applyDamage(new class_1282(), 1);
            case "heal" -> player.heal(1);
            case "eat" -> player.consumeItem();
            case "light" -> world.light = Integer.parseInt(argument);
            case "time" -> world.day = !argument.equals("night");
            case "sleep" -> player.trySleep(player.method_24515());
            case "use" -> block(argument).onUse(null, world, player.method_24515(), player, class_1268.field_5808, null);
            case "break" -> new class_2248().onBreak(world, player.method_24515(), null, player);
            case "craft" -> new class_1734().onTakeItem(player, new class_1799(new class_1792(argument)));
            case "open" -> inventory.onOpen(player);
            default -> System.out.println("Unknown action: " + line);
        }
        tick();
    }

    private static class_4970 block(String name) {
        return switch (name) {
            case "chest" -> new class_2281();
            case "furnace" -> new class_3865();
            case "bed" -> new class_2244();
            case "crafting_table" -> new class_2304();
            default -> new class_2248();
        };
    }

    private static void tick() {
        player.tick();
        for (ClientTickEvents.EndTick endTick : ClientTickEvents.END_CLIENT_TICK.handlers()) {
            endTick.onEndTick(client);
        }
    }
}
