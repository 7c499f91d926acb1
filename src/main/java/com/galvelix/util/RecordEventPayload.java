/*
 * Defines a network message carrying three strings (source, target, action), identified as
 * galvelix:record_event and serialised by a codec that pairs each component with its accessor.
 */
package com.galvelix.util;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RecordEventPayload(String source, String target, String action) implements class_8710 {
    public static final class_8710.class_9154<RecordEventPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("galvelix", "record_event"));

    /**
     * Components are read and written in the listed order, source then target then action, so both
     * ends must keep this order.
     */
    public static final class_9139<class_9129, RecordEventPayload> CODEC = class_9139.method_56436(
        class_9135.field_48554, RecordEventPayload::source,
        class_9135.field_48554, RecordEventPayload::target,
        class_9135.field_48554, RecordEventPayload::action,
        RecordEventPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
