package com.galvelix.utils;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Wire format is three fields in the order source, target, action. Each is a 4-byte length
 * followed by that many bytes, so "block" becomes 5 and then 5 bytes.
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
        // The read order must match the write order in toBytes. Both sides use the platform
        // default charset.
        int sourceLen = buf.readInt();
        this.source = new String(buf.readBytes(sourceLen).array());

        int targetLen = buf.readInt();
        this.target = new String(buf.readBytes(targetLen).array());

        int actionLen = buf.readInt();
        this.action = new String(buf.readBytes(actionLen).array());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        byte[] sourceBytes = source.getBytes();
        buf.writeInt(sourceBytes.length);
        buf.writeBytes(sourceBytes);

        byte[] targetBytes = target.getBytes();
        buf.writeInt(targetBytes.length);
        buf.writeBytes(targetBytes);

        byte[] actionBytes = action.getBytes();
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
