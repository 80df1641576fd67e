/*
 * Stand-in for the Getui push SDK's GTTransmitMessage (an outside push service that can't be had
 * here): one pushed (pass-through) message and its payload bytes.
 */
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
