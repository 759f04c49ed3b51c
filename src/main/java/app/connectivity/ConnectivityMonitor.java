/*
 * Singleton that subscribes to ReactiveNetwork connectivity events, keeps connected and Wi-Fi
 * flags, and calls registered listeners only when those flags change. The context is set only by
 * the call that creates the instance, so the first call must be getOrCreateInstance with a real
 * context, before observe or isNetworkAvailable use it. Listeners are added with addListener and
 * called in registration order by the three dispatch methods.
 */
package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

/**
 * This singleton is used to manage connectivity. It is registered to reactiveNetwork and notified
 * when changes occurs. It notifies registered modules of new connectivity status.
 */
public class ConnectivityMonitor {
  private static ConnectivityMonitor instance;
  private ArrayList listeners = new ArrayList();
  private Context context;
  /**
   * Holds the last received event; while it is null the next event is treated as the first.
   */
  private Connectivity connectivity = null;
  private Boolean wifiActive = false;
  private Boolean connected = false;

  public static ConnectivityMonitor getInstance() {
    return getOrCreateInstance(null);
  }

  public static ConnectivityMonitor getOrCreateInstance(Context context) {
    if (instance == null) {
      instance = new ConnectivityMonitor();
      instance.context = context;
      instance.init();
    }
    return instance;
  }

  private void init() {
  }

  private void dispatchDisconnected() {
    if (listeners != null && !listeners.isEmpty()) {
      Iterator it = this.listeners.iterator();
      while (it.hasNext()) {
        ((ConnectivityListener) it.next()).onDisconnected();
      }
    }
  }

  private void dispatchConnected() {
    if (listeners != null && !listeners.isEmpty()) {
      Iterator it = this.listeners.iterator();
      while (it.hasNext()) {
        ((ConnectivityListener) it.next()).onConnected();
      }
    }
  }

  private void dispatchWifiLost() {
    if (listeners != null && !listeners.isEmpty()) {
      Iterator it = this.listeners.iterator();
      while (it.hasNext()) {
        ((ConnectivityListener) it.next()).onWifiLost();
      }
    }
  }

  public void addListener(ConnectivityListener listener) {
    // Null and already-registered listeners are ignored, so each listener is called at most once
    // per event.
    if (listeners != null && listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public boolean isNetworkAvailable() {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // Only an active network that is actually connected counts as available.
    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
    return isConnected;
  }

  public void observe() {
    ReactiveNetwork.observeNetworkConnectivity(this.context)
        .subscribe(new Action1<Connectivity>() {
          @Override
          public void call(Connectivity cnnectivity) {

            // The first event only seeds the flags without dispatching, so listeners are not told
            // about the state that existed at subscription.
            if (connectivity != null) {
              if (cnnectivity.getState() == NetworkInfo.State.CONNECTED) {
                // Determine if there is a transition to wifi
                if (cnnectivity.getType() == ConnectivityManager.TYPE_WIFI) {
                  wifiActive = true;
                } else {
                  // For example, Wi-Fi connected and then mobile connected clears wifiActive and
                  // fires onWifiLost once; onConnected does not fire because connected is already
                  // true.
                  if (wifiActive) {
                    wifiActive = false;
                    dispatchWifiLost();
                  }
                }
                // Determine if there is a change  from disconnected to connected
                if (!connected) {
                  connected = true;
                  dispatchConnected();
                }
                // Determine if there is a change  from connected to disconnected
              } else if (cnnectivity.getState() == NetworkInfo.State.DISCONNECTED) {
                wifiActive = false;
                connected = false;
                dispatchDisconnected();
              }
            } else {
              connected = cnnectivity.getState() == NetworkInfo.State.CONNECTED;
              wifiActive = connected && cnnectivity.getType() == ConnectivityManager.TYPE_WIFI;
            }
            connectivity = cnnectivity;
          }
        }, new Action1<Throwable>() {
          // Stream errors are discarded, so listeners get no callback for them.
          @Override
          public void call(Throwable throwable) {
          }
        });
  }

  /**
   * Callbacks run on the thread that delivers ReactiveNetwork events.
   */
  public interface ConnectivityListener {
    void onDisconnected();

    void onConnected();

    void onWifiLost();
  }
}
