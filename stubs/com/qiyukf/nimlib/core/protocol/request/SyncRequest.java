/*
 * Stand-in for the chat SDK's SyncRequest (not served): asks the server for what changed since the given counters.
 */
package com.qiyukf.nimlib.core.protocol.request;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.core.codec.property.Property;

public class SyncRequest extends Request {
    private Property property;

    public SyncRequest() {
        super((byte) 5, (byte) 1);
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }
}
