// Stand-in for com.appunite.websocket.rx.messages.RxEventDisconnected (websockets-rxjava is not
// served by the Maven registry here): the socket closed, or failed with the given exception.
package com.appunite.websocket.rx.messages;

public class RxEventDisconnected extends RxEvent {
    private final Throwable exception;

    public RxEventDisconnected(Throwable exception) {
        this.exception = exception;
    }

    public Throwable exception() {
        return exception;
    }
}
