/*
 * Drives TriggerManager directly, with no game running, against an Overlay that records what it
 * posts. The setup creates the overlay before getInstance, expects seven DYNAMIC_TRIGGER posts by
 * then, and activates every trigger. All tests share that one manager and message list, so each
 * reads only the messages after the count it took.
 */
package com.galvelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.galvelix.triggers.Event;
import com.galvelix.triggers.Trigger;
import com.galvelix.util.NetworkUtils;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TriggerManagerTest {
    static Overlay overlay;
    static TriggerManager manager;

    @BeforeAll
    static void activateEveryTrigger() throws IOException {
        overlay = new Overlay();
        manager = TriggerManager.getInstance();
        assertEquals(7, overlay.newTriggerIds().size());
        overlay.activateEveryTrigger(() -> {
            Trigger trigger = manager.getNewTrigger(false);
            return trigger == null ? null : trigger.getId();
        });
    }

    @AfterAll
    static void close() {
        overlay.close();
    }

    @Test
    void matchingEventMovesProgressByOneAndPostsIt() {
        int from = overlay.messages.size();
        manager.handleEvent(new Event("player", "health", "increase"));
        List<Integer> progress = overlay.progress(Overlay.triggerId("player/health/increase"), from);
        // Set.of(1) means at least one post was made and every post for this trigger carried 1.
        assertEquals(Set.of(1), Set.copyOf(progress));
    }

    @Test
    void onlyTheTriggerSideAnyIsAWildcard() {
        int from = overlay.messages.size();
        // The trigger's target any accepts Iron Sword, but an event whose target is any does not
        // match the trigger's specific pickaxe target, so nothing at all is posted.
        manager.handleEvent(new Event("doAttack", "Iron Sword", "attack"));
        assertEquals(Set.of(1), Set.copyOf(overlay.progress(Overlay.triggerId("doAttack/any/attack"), from)));

        from = overlay.messages.size();
        manager.handleEvent(new Event("swingHand", "any", "use"));
        assertEquals(from, overlay.messages.size());
    }

    @Test
    void progressStopsAtTheGoalAndCompletesOnce() {
        int from = overlay.messages.size();
        // Eleven events against a goal of 10: the last post is 10 and 10 appears only once, so the
        // eleventh event neither passes the goal nor completes it again.
        for (int i = 0; i <= 10; i++) {
            manager.handleEvent(new Event("block", "any", "destroy"));
        }
        List<Integer> progress = overlay.progress(Overlay.triggerId("block/any/destroy"), from);
        assertEquals(10, progress.get(progress.size() - 1));
        assertEquals(1, Collections.frequency(progress, 10));
    }

    @Test
    void missingOrBadGoalCountsAsOne() {
        JsonObject conditions = new JsonObject();
        // Both a missing goal and one that is not a number give 1.
        assertEquals(1, new Trigger("id", "description", "icon", conditions, 0, 1).getGoal());
        conditions.addProperty("goal", "abc");
        assertEquals(1, new Trigger("id", "description", "icon", conditions, 0, 1).getGoal());
    }

    @Test
    void noNewTriggerWhenAllAreActive() {
        // Holds only because the setup has already activated every trigger.
        assertNull(manager.getNewTrigger(false));
    }

    @Test
    void recordPacketBecomesAHandledEvent() {
        // Client initialisation comes first so the record packet sent below can be received and
        // handled.
        new GalvelixClient().onInitializeClient();
        int from = overlay.messages.size();
        NetworkUtils.sendRecordEvent(null, "player", "item", "eat");
        assertEquals(Set.of(1), Set.copyOf(overlay.progress(Overlay.triggerId("player/item/eat"), from)));
    }
}
