/*
 * Keeps a set of active triggers on the client, counts matching events toward each trigger's goal,
 * and replaces a completed trigger after a random delay. New triggers are drawn at random from the
 * triggers.json resource, skipping ids already active. Each new trigger, progress step and removal
 * is posted as JSON to a local webhook. The single instance is built lazily, and its constructor
 * seeds triggers before any client is set. Events and regeneration both run on the client thread,
 * where activeTriggers is read and replaced.
 */
package com.galvelix;

import com.galvelix.triggers.Event;
import com.galvelix.triggers.Trigger;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class TriggerManager {
    private static TriggerManager instance = null;
    /**
     * Starts empty, not null, so the first getNewTrigger call can copy and grow it; entries are
     * appended only by getNewTrigger and dropped only by the regeneration task.
     */
    private Trigger[] activeTriggers = new Trigger[0];
    /**
     * Stays null until GalvelixClient's tick sets it once a world exists; getNewTrigger checks it
     * before writing to chat.
     */
    private class_310 client;
    private final Timer timer = new Timer(true);
    public static TriggerManager getInstance() {
        if (instance == null) {
            instance = new TriggerManager();
        }
        return instance;
    }

    private TriggerManager() {
        // Each call appends its pick to activeTriggers, so later iterations exclude earlier ids; a
        // null return just skips that slot, so fewer than seven triggers may start.
        for (int i = 0; i < 7; i++) {
            Trigger trigger = getNewTrigger(false);
            if (trigger != null) {
                generateAndSendTrigger(trigger);
            }
        }
        System.out.println("TriggerManager initialized!");
    }

    public class_310 getClient() {
        return client;
    }

    public void setClient(class_310 client) {
        this.client = client;
    }

    /**
     * Rereads and parses triggers.json on every call, picks one entry whose id is not active,
     * appends it as a new Trigger and returns it; any exception, such as an empty or non-array
     * file, is printed and yields null.
     */
    public Trigger getNewTrigger(boolean showToUser) {
        try (InputStream inputStream = getClass().getClassLoader().getResourceAsStream("assets/galvelix/triggers.json")) {
            if (inputStream == null) {
                System.err.println("Could not find triggers.json file.");
                return null;
            }

            // The \A delimiter makes the whole stream a single token, so next() returns the full
            // file, and an empty stream gives "" instead.
            Scanner scanner = new Scanner(inputStream).useDelimiter("\\A");
            String jsonContent = scanner.hasNext() ? scanner.next() : "";
            JsonArray triggersArray = JsonParser.parseString(jsonContent).getAsJsonArray();
            List<String> activeTriggerIds = new ArrayList<>();

            if (activeTriggers != null) {
                for (Trigger trigger : activeTriggers) {
                    if (trigger != null) {
                        activeTriggerIds.add(trigger.getId());
                    }
                }
            }

            JsonObject randomTriggerJson = null;
            // Draws as many random indices as the array has entries, with replacement, and keeps
            // the first whose id is not active; with 5 entries and 4 active, each draw has a 1 in
            // 5 chance, so all 5 draws can miss and null is returned, and an empty array skips the
            // loop.
            for (int attempts = 0; attempts < triggersArray.size(); attempts++) {
                int randomIndex = (int) (Math.random() * triggersArray.size());
                JsonObject potentialTriggerJson = triggersArray.get(randomIndex).getAsJsonObject();
                if (!activeTriggerIds.contains(potentialTriggerJson.get("id").getAsString())) {
                    randomTriggerJson = potentialTriggerJson;
                    break;
                }
            }

            if (randomTriggerJson == null) {
                System.err.println("No new triggers available to select.");
                scanner.close();
                return null;
            }

            // A missing key makes JsonObject.get return null, so the chained call throws and the
            // catch turns it into a null result.
            Trigger newTrigger = new Trigger(
                    randomTriggerJson.get("id").getAsString(),
                    randomTriggerJson.get("description").getAsString(),
                    randomTriggerJson.get("icon").getAsString(),
                    randomTriggerJson.get("conditions").getAsJsonObject(),
                    0,
                    randomTriggerJson.get("points").getAsInt()
            );
            activeTriggers = Arrays.copyOf(activeTriggers, activeTriggers.length + 1);
            activeTriggers[activeTriggers.length - 1] = newTrigger;

            System.out.println("New trigger added: " + newTrigger);

            if (showToUser && client != null) {
                client.field_1705.method_1743().method_1812(
                        class_2561.method_43470(
                                "New trigger available: " +
                                        newTrigger.getDescription().toLowerCase())
                );
            }

            scanner.close();
            return newTrigger;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void scheduleTriggerRegeneration(String triggerId) {
        // The delay is 240 plus 0 to 360 whole seconds, so 240 to 600 s; a random value of 0.5
        // gives 240 + 180 = 420 s.
        int delayInSeconds = 240 + (int)(Math.random() * 361);
        // One daemon timer serves every completion. run hands the regeneration to the client
        // thread, where events are handled and chat is shown.
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        client.execute(() -> {
                            System.out.println("Regenerating trigger with ID: " + triggerId);
                            // The completed trigger is still in activeTriggers here, so its id is
                            // excluded from the pick and the replacement cannot reuse it.
                            Trigger newTrigger = getNewTrigger(true);
                            if (newTrigger != null) {
                                generateAndSendTrigger(newTrigger);
                            }
                            // Drops the completed trigger by id only after the replacement has
                            // been appended, then tells the webhook to remove it.
                            activeTriggers = Arrays.stream(activeTriggers)
                                    .filter(trigger -> !trigger.getId().equals(triggerId))
                                    .toArray(Trigger[]::new);
                            removeTrigger(triggerId);
                        });
                    }
                },
                delayInSeconds * 1000L
        );
    }

    // A trigger whose target is "any" matches every event with the same source and action
    private boolean shouldHandleEvent(Event triggerEvent, Event event) {
        // Only a trigger-side "any" acts as a wildcard. An incoming "any" target matches nothing
        // extra.
        return triggerEvent.equals(event) ||
                (Objects.equals(triggerEvent.getSource(), event.getSource()) && Objects.equals(triggerEvent.getAction(), event.getAction()) && Objects.equals(triggerEvent.getTarget(), "any"));
    }

    /**
     * For each unfinished trigger whose event matches, adds one to progress until the goal is
     * reached; with a goal of 3, the first two matching events only report progress, and the third
     * also schedules regeneration.
     */
    public void handleEvent(Event event) {
        if (event == null) {
            return;
        }
        for (Trigger trigger : activeTriggers) {
            if (trigger == null || trigger.getCompleted()) {
                continue;
            }
            if (shouldHandleEvent(trigger.getEvent(), event)) {
                int goal = trigger.getGoal();
                // A trigger at its goal stays in the array until regeneration, and this check
                // stops it counting past the goal meanwhile.
                if (trigger.getCurrentProgress() < goal) {
                    trigger.setCurrentProgress(trigger.getCurrentProgress() + 1);
                    generateAndSendProgressUpdate(trigger);
                    if (trigger.getCurrentProgress() == goal) {
                        System.out.println("Trigger completed: " + trigger);
                        scheduleTriggerRegeneration(trigger.getId());
                    } else {
                        generateAndSendProgressUpdate(trigger);
                        System.out.println("Progress updated: " + trigger);
                    }
                }
            }
        }
    }

    public void updateTrigger (Trigger trigger) {

    }

    /**
     * Posts an UPDATE_DYNAMIC_PROGRESS payload whose data carries the same triggerId key used in
     * the DYNAMIC_TRIGGER payload.
     */
    private void generateAndSendProgressUpdate(Trigger trigger) {
        JsonObject progressData = new JsonObject();
        progressData.addProperty("triggerId", trigger.getId());
        progressData.addProperty("progress", trigger.getCurrentProgress());
        progressData.addProperty("goal", trigger.getGoal());
        progressData.addProperty("icon", trigger.getIcon());
        progressData.addProperty("delta", false);
        JsonObject payload = new JsonObject();
        payload.addProperty("type", "UPDATE_DYNAMIC_PROGRESS");
        payload.add("data", progressData);
        HttpHelper.sendHttpPost("http://localhost:18119/webhook", payload.toString());
    }

    /**
     * Announces a trigger with progress given as the string "0" and dynamic set to true, for both
     * the constructor's seed triggers and each regenerated one.
     */
    private void generateAndSendTrigger(Trigger trigger) {
        JsonObject triggerData = new JsonObject();
        triggerData.addProperty("triggerId", trigger.getId());
        triggerData.addProperty("description", trigger.getDescription());
        triggerData.addProperty("goal", trigger.getGoal());
        triggerData.addProperty("progress", "0");
        triggerData.addProperty("icon", trigger.getIcon());
        triggerData.addProperty("dynamic", true);
        JsonObject payload  = new JsonObject();
        payload.addProperty("type", "DYNAMIC_TRIGGER");
        payload.add("data", triggerData);
        HttpHelper.sendHttpPost("http://localhost:18119/webhook", payload.toString());
    }

    /**
     * Unlike the other two payloads, this one puts the id at top level under "id", with no data
     * object.
     */
    private void removeTrigger(String triggerId) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", "REMOVE_DYNAMIC_TRIGGER");
        payload.addProperty("id", triggerId);
        HttpHelper.sendHttpPost("http://localhost:18119/webhook", payload.toString());
    }


}
