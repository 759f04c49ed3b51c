// Stand-in for com.appunite.websocket.rx.messages.RxEventBinaryMessage (websockets-rxjava is not
// served by the Maven registry here): a binary frame received.
package com.appunite.websocket.rx.messages;

import okhttp3.WebSocket;

public class RxEventBinaryMessage extends RxEvent {
    private final WebSocket sender;
    private final byte[] message;

    public RxEventBinaryMessage(WebSocket sender, byte[] message) {
        this.sender = sender;
        this.message = message;
    }

    public WebSocket sender() {
        return sender;
    }

    public byte[] message() {
        return message;
    }
}
