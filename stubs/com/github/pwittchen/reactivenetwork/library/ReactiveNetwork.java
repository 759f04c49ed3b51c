// Stand-in for com.github.pwittchen.reactivenetwork.library.ReactiveNetwork (ReactiveNetwork for
// RxJava 1 is not served by the Maven registry here): emits the current connectivity, then each
// change announced by the system's connectivity broadcast, until unsubscribed.
package com.github.pwittchen.reactivenetwork.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public final class ReactiveNetwork {
    private ReactiveNetwork() {
    }

    public static Observable<Connectivity> observeNetworkConnectivity(final Context context) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return Observable.create((Subscriber<? super Connectivity> subscriber) -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (!subscriber.isUnsubscribed()) subscriber.onNext(Connectivity.create(appContext));
                }
            };
            appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            subscriber.add(Subscriptions.create(() -> appContext.unregisterReceiver(receiver)));
            subscriber.onNext(Connectivity.create(appContext));
        }).distinctUntilChanged();
    }
}
