/*
 * Holds a host address, port, user name, password and secure flag, plus a working flag that starts
 * false. Each named getter calls a short one-letter method, so both sets of names return the same
 * results. isValid needs a non-empty address and a positive numeric port, and hasCredentials needs
 * a non-empty user name and a non-empty password.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

import app.util.MarketFormatUtils;

public class PrAux {
    private String ip;
    private String port;
    private String user;
    private String pass;
    private boolean secure;
    private boolean isWorking;

    /**
     * Starts as not working until setWorking() marks it otherwise.
     */
    public PrAux(String ipAddress, String port, String username, String password, boolean isSecure) {
        ip = ipAddress;
        this.port = port;
        user = username;
        pass = password;
        secure = isSecure;
        isWorking = false;
    }

    public String a() {
        return ip;
    }

    public boolean isWorking() {
        return isWorking;
    }

    public String c() {
        return pass;
    }

    public String getPort() {
        return port;
    }

    /**
     * Gives 0 when the port is null or not numeric, so isValid() rejects it. A numeric string too large
     * for an int makes Integer.valueOf throw.
     */
    public int e() {
        return (port != null && MarketFormatUtils.isNumeric(port)) ? Integer.valueOf(port) : 0;
    }

    public String f() {
        return user;
    }

    /**
     * User name and password must both be non-null and non-empty; if either is missing the result
     * is false.
     */
    public boolean g() {
        return user != null && !user.isEmpty() && pass != null && !pass.isEmpty();
    }

    public boolean h() {
        return secure;
    }

    /**
     * Relies on e(), so a port of "0" or a non-numeric port gives false even when an address is
     * set.
     */
    public boolean i() {
        return ip != null && !ip.isEmpty() && e() > 0;
    }

    public void j(boolean working) {
        isWorking = working;
    }

    public String getIp() {
        return a();
    }

    public String getPass() {
        return c();
    }

    public int getPortNumber() {
        return e();
    }

    public String getUser() {
        return f();
    }

    public boolean hasCredentials() {
        return g();
    }

    public boolean isSecure() {
        return h();
    }

    public boolean isValid() {
        return i();
    }

    /**
     * Only stores the flag; it does not check isValid() first.
     */
    public void setWorking(boolean working) {
        j(working);
    }
}
