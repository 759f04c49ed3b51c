/*
 * Holds the result of one key check as an account index, a trading mode and a validity flag. It is
 * built either from its parts or by parsing back the underscore-joined string that toString
 * produces.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

public class APIKeyStatus {

    private int accountIndex;
    private String tradingMode;
    private boolean valid;

    public APIKeyStatus(int accountIndex, String tradingMode, boolean valid) {
        this.accountIndex = accountIndex;
        this.tradingMode = tradingMode;
        this.valid = valid;
    }

    /**
     * Starts from account 1, no mode and invalid, and a null string or one with fewer than three
     * underscore-separated parts keeps those defaults. For example "2_live_TRUE" gives index 2,
     * mode "live" and valid true; a non-numeric first part makes Integer.valueOf throw.
     */
    public APIKeyStatus(String keyStatus) {
        this.accountIndex = 1;
        this.tradingMode = null;
        this.valid = false;

        if (keyStatus != null) {
            final String[] split = keyStatus.split("_");

            if (split.length >= 3) {
                this.accountIndex = Integer.valueOf(split[0]);
                this.tradingMode = split[1];
                this.valid = split[2].equalsIgnoreCase("true");
            }
        }
    }

    public int getAccountIndex() {
        return this.accountIndex;
    }

    public String getTradingMode() {
        return this.tradingMode;
    }

    public boolean isValid() {
        return this.valid;
    }

    @Override
    public String toString() {
        String validStr = valid ? "true" : "false";

        return this.accountIndex + "_" + this.tradingMode + "_" + validStr;
    }
}
