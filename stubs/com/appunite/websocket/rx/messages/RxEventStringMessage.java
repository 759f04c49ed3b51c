// Stand-in for com.appunite.websocket.rx.messages.RxEventStringMessage (websockets-rxjava is not
// served by the Maven registry here): a text frame received.
package com.appunite.websocket.rx.messages;

import okhttp3.WebSocket;

public class RxEventStringMessage extends RxEvent {
    private final WebSocket sender;
    private final String message;

    public RxEventStringMessage(WebSocket sender, String message) {
        this.sender = sender;
        this.message = message;
    }

    public WebSocket sender() {
        return sender;
    }

    public String message() {
        return message;
    }
}
