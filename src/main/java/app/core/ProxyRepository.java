package app.core;

import com.zalvelio.forbittrex.modules.settings.domain.model.PrAux;

import java.util.ArrayList;
import java.util.List;

/**
 * The proxies the exchange clients may route through. Two cursors walk the same list: the current
 * proxy of RetrofitProxyAdapter and the next proxy of ProxyRetrofitClient; each moves on when the
 * proxy it points at gets blocked. With an empty list every client connects directly.
 */
public class ProxyRepository {

    /** Marker for clients that follow proxy changes. */
    public interface ProxyObserver {
    }

    public interface ChangeListener {
        void onChanged();
    }

    private static ProxyRepository instance;

    private final ArrayList<PrAux> proxyList = new ArrayList<>();
    private final ArrayList<PrAux> blocked = new ArrayList<>();
    private final ArrayList<ProxyObserver> observers = new ArrayList<>();
    private final ArrayList<ChangeListener> changeListeners = new ArrayList<>();
    private int currentIndex = 0;
    private int nextIndex = 0;
    private boolean switchPending = false;
    private boolean refreshing = false;

    public static synchronized ProxyRepository getInstance() {
        if (instance == null) {
            instance = new ProxyRepository();
        }
        return instance;
    }

    /** Nothing has to load before the clients may run. */
    public boolean isReady() {
        return true;
    }

    public synchronized ArrayList<PrAux> getProxyList() {
        return new ArrayList<>(proxyList);
    }

    /** The proxies not blocked so far. */
    public synchronized ArrayList<PrAux> getAvailableProxies() {
        ArrayList<PrAux> list = new ArrayList<>();
        for (PrAux proxy : proxyList) {
            if (!blocked.contains(proxy)) list.add(proxy);
        }
        return list;
    }

    /** The available proxies that last worked, or all available ones when none is known to work. */
    public synchronized ArrayList<PrAux> getPreferredProxies() {
        ArrayList<PrAux> working = new ArrayList<>();
        for (PrAux proxy : getAvailableProxies()) {
            if (proxy.isWorking()) working.add(proxy);
        }
        return working.isEmpty() ? getAvailableProxies() : working;
    }

    /** The proxies on the given IP addresses, in the order of the addresses. */
    public synchronized ArrayList<PrAux> getProxiesForIPList(List<String> ipList) {
        ArrayList<PrAux> list = new ArrayList<>();
        for (String ip : ipList) {
            for (PrAux proxy : proxyList) {
                if (proxy.getIp() != null && proxy.getIp().equalsIgnoreCase(ip) && !list.contains(proxy)) list.add(proxy);
            }
        }
        return list;
    }

    /** The proxies on the given addresses first, then the other available ones. */
    public synchronized ArrayList<PrAux> getOrderedProxies(List<String> ipList) {
        ArrayList<PrAux> list = getProxiesForIPList(ipList);
        for (PrAux proxy : getAvailableProxies()) {
            if (!list.contains(proxy)) list.add(proxy);
        }
        return list;
    }

    /** The addresses of the proxies, comma separated, as the copy-trading broker registers them. */
    public synchronized String getCTBrokerIPAddresses() {
        StringBuilder ips = new StringBuilder();
        for (PrAux proxy : getAvailableProxies()) {
            if (ips.length() > 0) ips.append(",");
            ips.append(proxy.getIp());
        }
        return ips.toString();
    }

    public synchronized PrAux getCurrentProxy() {
        return currentIndex < proxyList.size() ? proxyList.get(currentIndex) : null;
    }

    public synchronized boolean hasCurrentProxy() {
        return getCurrentProxy() != null;
    }

    /** The current proxy answered with the given blocking code: it is dropped for the next one. */
    public synchronized void advanceCurrentProxy(int statusCode) {
        PrAux proxy = getCurrentProxy();
        if (proxy != null) {
            proxy.setWorking(false);
            if (!blocked.contains(proxy)) blocked.add(proxy);
            currentIndex++;
        }
    }

    public synchronized PrAux getNextProxy() {
        return nextIndex < proxyList.size() ? proxyList.get(nextIndex) : null;
    }

    public synchronized boolean hasNextProxy() {
        return getNextProxy() != null;
    }

    public synchronized void advanceNextProxy(int statusCode) {
        PrAux proxy = getNextProxy();
        if (proxy != null) {
            proxy.setWorking(false);
            if (!blocked.contains(proxy)) blocked.add(proxy);
            nextIndex++;
        }
    }

    /** True while a switch of the current proxy is in progress. */
    public synchronized boolean isProxySwitchPending() {
        return switchPending;
    }

    public synchronized void setDataFresh(boolean pending) {
        switchPending = pending;
    }

    public synchronized boolean isRefreshing() {
        return refreshing;
    }

    public synchronized void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public synchronized void addObserver(ProxyObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public synchronized void addChangeListener(ChangeListener listener) {
        if (!changeListeners.contains(listener)) changeListeners.add(listener);
    }

    public void notifyChangeListeners() {
        ArrayList<ChangeListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(changeListeners);
        }
        for (ChangeListener listener : listeners) {
            listener.onChanged();
        }
    }
}
