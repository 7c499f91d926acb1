package com.galvelix.triggers;

import java.util.Objects;

/**
 * What the player did, as (source, target, action), for example ("block", "any", "destroy").
 * Two events are equal when all three parts are.
 */
public class Event {
    private final String source;
    private final String target;
    private final String action;

    public Event(String source, String target, String action) {
        this.source = source;
        this.target = target;
        this.action = action;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public String getAction() {
        return action;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Event)) {
            return false;
        }
        Event event = (Event) o;
        return Objects.equals(source, event.source) && Objects.equals(target, event.target) && Objects.equals(action, event.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, target, action);
    }
}
