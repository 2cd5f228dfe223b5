/*
 * Stand-in for the chat SDK's PacketHeader (not served): the header of a link packet: service and command ids, serial id, tag, result code.
 */
package com.qiyukf.nimlib.core.protocol;

import com.qiyukf.nimlib.core.protocol.pack.Pack;
import com.qiyukf.nimlib.core.protocol.pack.Unpack;

public class PacketHeader {
    private byte serviceId;
    private byte commandId;
    private short serialId;
    private byte tag;
    private short resCode;

    public PacketHeader() {
    }

    public PacketHeader(byte serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
    }

    public byte getServiceId() {
        return serviceId;
    }

    public byte getCommandId() {
        return commandId;
    }

    public short getSerialId() {
        return serialId;
    }

    public void setSerialId(short serialId) {
        this.serialId = serialId;
    }

    public short getResCode() {
        return resCode;
    }

    public void setResCode(short resCode) {
        this.resCode = resCode;
    }

    public void marshal(Pack pack) {
        pack.putByte(serviceId);
        pack.putByte(commandId);
        pack.putShort(serialId);
        pack.putByte(tag);
        pack.putShort(resCode);
    }

    public void unmarshal(Unpack unpack) {
        serviceId = unpack.popByte();
        commandId = unpack.popByte();
        serialId = unpack.popShort();
        tag = unpack.popByte();
        resCode = unpack.popShort();
    }
}
