package com.galvelix.util;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class NetworkUtils {
    
    // Канал для записи активности игрока
    public static final class_2960 RECORD_PACKET_ID = new class_2960("canopy", "record");

    // Канал для сброса на клиенте
    public static final class_2960 RESET_PACKET_ID = new class_2960("canopy", "reset");
    
    /**
     * Отправляет сигнал для записи активности.
     * Формат сообщения: источник::цель::действие
     */
    public static void sendRecordEvent(class_3222 player, String source, String target, String action) {
        class_2540 buf = PacketByteBufs.create();
        // The three fields stay separable only if none contains "::", e.g. "zombie::player::kill";
        // a null part becomes the text "null".
        String message = source + "::" + target + "::" + action;
        buf.method_10814(message);
        
        ServerPlayNetworking.send(player, RECORD_PACKET_ID, buf);
    }

    /**
     * Посылает клиенту пустой пакет сброса.
     */
    public static void sendResetEvent(class_3222 player) {
        // The reset packet has no payload: the channel id alone carries the signal.
        ServerPlayNetworking.send(player, RESET_PACKET_ID, PacketByteBufs.empty());
    }
}
