package com.galvelix.utils;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Wire format is three fields in the order source, target, action. Each is a 4-byte length
 * followed by that many UTF-8 bytes, so "block" becomes 5 and then 5 bytes.
 */
public class TriggerRecord implements IMessage {
    private String source;
    private String target;

    private String action;

    /**
     * Required no-arg constructor. The fields stay null until fromBytes fills them.
     */
    public TriggerRecord() { }

    public TriggerRecord(String source, String target, String action) {
        this.source = source;
        this.target = target;
        this.action = action;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The read order must match the write order in toBytes. Both sides use UTF-8.
        byte[] sourceBytes = new byte[buf.readInt()];
        buf.readBytes(sourceBytes);
        this.source = new String(sourceBytes, StandardCharsets.UTF_8);

        byte[] targetBytes = new byte[buf.readInt()];
        buf.readBytes(targetBytes);
        this.target = new String(targetBytes, StandardCharsets.UTF_8);

        byte[] actionBytes = new byte[buf.readInt()];
        buf.readBytes(actionBytes);
        this.action = new String(actionBytes, StandardCharsets.UTF_8);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        byte[] sourceBytes = source.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(sourceBytes.length);
        buf.writeBytes(sourceBytes);

        byte[] targetBytes = target.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(targetBytes.length);
        buf.writeBytes(targetBytes);

        byte[] actionBytes = action.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(actionBytes.length);
        buf.writeBytes(actionBytes);
    }

    public String getSource() {
        return this.source;
    }

    public String getTarget() {
        return this.target;
    }

    public String getAction() { return this.action; }
}
