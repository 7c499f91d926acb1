/*
 * Holds one trigger's text, icon, JSON conditions and progress. Gson fills instances by field
 * name; getEvent builds an Event from the source, target and action conditions, and getGoal gives
 * the count to reach, while the setters track progress and completion.
 */
package com.galvelix.triggers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class Trigger {
    String id;
    String description;
    String icon;
    JsonObject conditions;
    int currentProgress;
    int points;
    boolean completed;

    /**
     * Returns null rather than throwing when the JSON cannot be parsed, after printing the stack
     * trace, so callers must check for null.
     */
    public static Trigger fromJson(String json) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, Trigger.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * completed is not a parameter, so it starts false.
     */
    public Trigger(String id, String description, String icon, JsonObject conditions, int currentProgress, int points) {
        this.id = id;
        this.icon = icon;
        this.description = description;
        this.conditions = conditions;
        this.currentProgress = currentProgress;
        this.points = points;
    }

    /**
     * Each of source, target and action must be present; JsonObject.get returns null for a missing
     * key and the call then throws.
     */
    public Event getEvent() {
        return new Event(conditions.get("source").getAsString(), conditions.get("target").getAsString(), conditions.get("action").getAsString());
    }

    public int getGoal() {
        int goal;

        try {
            // Any failure falls back to 1: a missing goal gives null and an exception, as does a
            // non-numeric value.
            goal = conditions.get("goal").getAsInt();
        } catch (Exception e) {
            goal = 1;
        }

        return goal;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public JsonObject getConditions() {
        return conditions;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getPoints() {
        return points;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    public String toString() {
        return "Trigger{" +
                "id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", conditions=" + conditions +
                ", currentProgress=" + currentProgress +
                ", points=" + points +
                '}';
    }
}
