package net.minecraft;

/** Stand-in for Minecraft's BedBlock: it succeeds at night only. */
public class class_2244 extends class_2248 {
    @Override
    public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return world.day ? class_1269.field_5811 : class_1269.field_5812;
    }
}
