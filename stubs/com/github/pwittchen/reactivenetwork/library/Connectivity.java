// Stand-in for com.github.pwittchen.reactivenetwork.library.Connectivity (ReactiveNetwork for
// RxJava 1 is not served by the Maven registry here): the state and type of the active network.
package com.github.pwittchen.reactivenetwork.library;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connectivity {
    private final NetworkInfo.State state;
    private final int type;
    private final String typeName;

    private Connectivity(NetworkInfo.State state, int type, String typeName) {
        this.state = state;
        this.type = type;
        this.typeName = typeName;
    }

    /** The connectivity of the active network now (DISCONNECTED when there is none). */
    public static Connectivity create(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) return new Connectivity(NetworkInfo.State.DISCONNECTED, -1, "NONE");
        return new Connectivity(info.getState(), info.getType(), info.getTypeName());
    }

    public NetworkInfo.State getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Connectivity)) return false;
        Connectivity c = (Connectivity) o;
        return state == c.state && type == c.type;
    }

    @Override
    public int hashCode() {
        return state.hashCode() * 31 + type;
    }
}
