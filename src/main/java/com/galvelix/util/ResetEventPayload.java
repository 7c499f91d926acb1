/*
 * Defines an empty message identified as galvelix:reset_event, where only its type signals the
 * event.
 */
package com.galvelix.util;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ResetEventPayload() implements class_8710 {
    public static final class_8710.class_9154<ResetEventPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("galvelix", "reset_event"));

    /**
     * The codec wraps one fixed instance, since the record has no components to serialise.
     */
    public static final class_9139<class_9129, ResetEventPayload> CODEC = class_9139.method_56431(new ResetEventPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
