// Stand-in for com.appunite.websocket.rx.RxWebSockets (websockets-rxjava is not served by the Maven
// registry here), built on OkHttp's WebSocket: subscribing opens the socket and emits
// RxEventConnected, then RxEventStringMessage / RxEventBinaryMessage for each frame, and
// RxEventDisconnected when it closes or fails (the observable then completes). Unsubscribing
// closes the socket.
package com.appunite.websocket.rx;

import com.appunite.websocket.rx.messages.RxEvent;
import com.appunite.websocket.rx.messages.RxEventBinaryMessage;
import com.appunite.websocket.rx.messages.RxEventConnected;
import com.appunite.websocket.rx.messages.RxEventDisconnected;
import com.appunite.websocket.rx.messages.RxEventStringMessage;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class RxWebSockets {
    private final OkHttpClient client;
    private final Request request;

    public RxWebSockets(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public Observable<RxEvent> webSocketObservable() {
        return Observable.create((Subscriber<? super RxEvent> subscriber) -> {
            WebSocket socket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(new RxEventConnected(webSocket));
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(new RxEventStringMessage(webSocket, text));
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(new RxEventBinaryMessage(webSocket, bytes.toByteArray()));
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(code, reason);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    finish(null);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    finish(t);
                }

                private void finish(Throwable t) {
                    if (subscriber.isUnsubscribed()) return;
                    subscriber.onNext(new RxEventDisconnected(t));
                    subscriber.onCompleted();
                }
            });
            subscriber.add(Subscriptions.create(() -> socket.close(1000, null)));
        });
    }
}
