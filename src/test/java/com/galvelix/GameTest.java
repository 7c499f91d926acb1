/*
 * Boots the game once through Launcher's class loader and reaches Game and TriggerManager by
 * reflection, so every test drives the same running game and reads the same Overlay message list.
 * Each test notes the message count, plays semicolon-separated action lines and checks only what
 * arrived after that index. The two @Order tests leave lasting state, a full inventory and a
 * trigger pushed to its end, so they are placed after the unannotated tests, which JUnit gives a
 * middle default order.
 */
package com.galvelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import standin.loader.Launcher;

/** The mod as the stand-in loader starts it, with its mixins woven, in the stand-in game. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameTest {
    /**
     * Created before the game starts, so the posts made while the player joins and while triggers
     * are activated are all captured.
     */
    static Overlay overlay;
    static Method play;
    /**
     * What start printed, kept for the join check because stdout is put back once start ends.
     */
    static String startOutput;

    @BeforeAll
    static void start() throws Exception {
        overlay = new Overlay();
        PrintStream stdout = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        try {
            // Game and TriggerManager are reached by name through this loader, not by import, so
            // the calls go to the classes as this loader defines them.
            ClassLoader loader = Launcher.boot();
            Class<?> game = loader.loadClass("standin.game.Game");
            game.getMethod("start").invoke(null);
            play = game.getMethod("play", String.class);
            Class<?> managerClass = loader.loadClass("com.galvelix.TriggerManager");
            Object manager = managerClass.getMethod("getInstance").invoke(null);
            Method getNewTrigger = managerClass.getMethod("getNewTrigger", boolean.class);
            // Every trigger is activated here once, so later rows can expect progress for any
            // entry of triggers.json.
            overlay.activateEveryTrigger(() -> {
                try {
                    Object trigger = getNewTrigger.invoke(manager, false);
                    return trigger == null ? null : (String) trigger.getClass().getMethod("getId").invoke(trigger);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            });
        } finally {
            // Restored in finally so that a failed boot does not leave the rest of the run's
            // output swallowed.
            System.setOut(stdout);
        }
        startOutput = output.toString();
    }

    @AfterAll
    static void close() {
        overlay.close();
    }

    /**
     * Each piece is one Game.play call, and each call ends with a tick; "time night;use bed;time
     * day" makes three calls.
     */
    static void play(String lines) throws Exception {
        for (String line : lines.split(";")) {
            play.invoke(null, line);
        }
    }

    @Test
    void joinSendsTheResetPacket() {
        assertTrue(startOutput.contains("Sent reset event to: Player"));
    }

    @Test
    void sevenTriggersArePostedAtStart() {
        // Counts every DYNAMIC_TRIGGER post so far, including any made while start activated every
        // trigger.
        assertEquals(7, overlay.newTriggerIds().size());
    }

    @ParameterizedTest
    @CsvSource({
            "use chest, onUse/chest/use",
            "use furnace, onUse/furnace/use",
            "time night;use bed;time day, onUse/bed/use",
            "use crafting_table, onUse/crafting_table/use",
            "use stone, onUse/any/use",
            "time night;sleep;time day, onUse/bed/use",
            "hold Iron Pickaxe;swing, swingHand/pickaxe/use",
            "hold Iron Sword;attack, doAttack/any/attack",
            "drop, player/any/drop",
            "drop-selected, player/any/drop",
            "pickup, player/any/pick_up",
            "hurt, player/health/decrease",
            "heal, player/health/increase",
            "eat, player/item/eat",
            "light 3;light 10, presence/light_level/below",
            "light 15;light 10, presence/light_level/at",
            "break, block/any/destroy",
            "craft Stone Sword, crafting/any_tool/craft",
            "craft Bread, crafting/any/craft",
            "open, onOpen/inventory/open",
    })
    void eachActionMovesItsTrigger(String lines, String conditions) throws Exception {
        // Only messages from this row on are searched, since earlier rows or tests may have posted
        // for the same trigger.
        int from = overlay.messages.size();
        play(lines);
        assertFalse(overlay.progress(Overlay.triggerId(conditions), from).isEmpty());
    }

    /**
     * A delayed pickup, a swing without a pickaxe, a bed or sleep by day, and a drop with nothing
     * held; the world starts at day and every row above that sets night ends with time day.
     */
    @ParameterizedTest
    @ValueSource(strings = {"pickup 5", "hold Stick;swing", "use bed", "sleep", "hold;drop-selected"})
    void actionsThatRecordNothing(String lines) throws Exception {
        int from = overlay.messages.size();
        play(lines);
        // Equal sizes mean no message of any kind was posted, not just no progress for one
        // trigger.
        assertEquals(from, overlay.messages.size());
    }

    @Test
    @Order(Integer.MAX_VALUE - 1)
    void pickupRecordsNothingOnceTheInventoryIsFull() throws Exception {
        // Thirty-six pickups fill every slot whatever earlier pickups had taken, so the next one
        // finds no room.
        play("pickup;".repeat(36));
        int from = overlay.messages.size();
        play("pickup");
        assertEquals(from, overlay.messages.size());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void completedTriggerPostsItsGoalLast() throws Exception {
        // Eat has already moved this trigger in an earlier row, so with at least four eats in all
        // a last posted value of 3 means progress stopped there.
        String id = Overlay.triggerId("player/item/eat");
        int from = overlay.messages.size();
        for (int i = 0; i < 3; i++) {
            play("eat");
        }
        List<Integer> progress = overlay.progress(id, from);
        assertEquals(3, progress.get(progress.size() - 1));
    }
}
