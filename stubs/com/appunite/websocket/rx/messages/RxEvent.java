// Stand-in for com.appunite.websocket.rx.messages.RxEvent (websockets-rxjava is not served by the
// Maven registry here): an event of a web socket observed through RxWebSockets.
package com.appunite.websocket.rx.messages;

public abstract class RxEvent {
}
