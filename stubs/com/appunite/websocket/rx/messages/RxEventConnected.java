// Stand-in for com.appunite.websocket.rx.messages.RxEventConnected (websockets-rxjava is not served
// by the Maven registry here): the socket is open; sender() sends on it.
package com.appunite.websocket.rx.messages;

import okhttp3.WebSocket;

public class RxEventConnected extends RxEvent {
    private final WebSocket sender;

    public RxEventConnected(WebSocket sender) {
        this.sender = sender;
    }

    public WebSocket sender() {
        return sender;
    }
}
