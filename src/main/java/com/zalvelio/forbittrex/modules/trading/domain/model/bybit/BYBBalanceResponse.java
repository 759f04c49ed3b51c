/*
 * Holds a wallet balance reply whose result carries a list of account entries. Each entry has
 * account-level totals and a coin list of per-currency balances. getBalancesByAccountType scans
 * that list and returns the coin list of one entry. It picks either the first entry or the entry
 * whose type matches the caller's name, mapping "EXCHANGE" to "SPOT" and "FUTURES" to "CONTRACT".
 * getBalances passes its unified flag on as the take-first switch. All amounts stay as the strings
 * received, and nothing here parses them.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public class BYBBalanceResponse extends BYBAPIResponseBaseObject{
    @SerializedName("result")
    private BalanceResultObject result;

    /**
     * The first matching entry in list order wins, and all names are compared ignoring case. For
     * example, accountType "futures" over entries [SPOT, CONTRACT] skips the first entry and
     * returns the coins of the second. With getFirst true, the first entry's coins come back
     * whatever its type. accountType must be non-null unless getFirst is set. A matched entry
     * without a coin array yields null, not an empty list.
     */
    public ArrayList getBalancesByAccountType(String accountType, boolean getFirst) {
        if ((result != null) && (result.getList() != null) && !result.getList().isEmpty()) {
            Iterator it = result.getList().iterator();

            while (it.hasNext()) {
                BalanceResponseObject item = (BalanceResponseObject) it.next();

                if (getFirst) {
                    return item.getBalances();
                }

                if (accountType.equalsIgnoreCase("EXCHANGE") &&
                        item.accountType.equalsIgnoreCase("SPOT")) {
                    return item.getBalances();
                }

                if (accountType.equalsIgnoreCase("FUTURES") &&
                        item.accountType.equalsIgnoreCase("CONTRACT")) {
                    return item.getBalances();
                }
            }
        }

        // A missing result, a missing or empty list, or no matching entry all give a new empty
        // list.
        return new ArrayList<>();
    }

    public class BalanceResultObject {
        @SerializedName("list")
        ArrayList<BalanceResponseObject> list;

        public ArrayList getList() {
            return list;
        }
    }

    public class BalanceResponseObject {
        @SerializedName("totalEquity")
        String totalEquity;
        @SerializedName("accountIMRate")
        String accountIMRate;
        @SerializedName("totalMarginBalance")
        String totalMarginBalance;
        @SerializedName("totalPerpUPL")
        String totalPerpUPL;
        @SerializedName("accountMMRate")
        String accountMMRate;
        @SerializedName("totalWalletBalance")
        String totalWalletBalance;
        @SerializedName("accountLTV")
        String accountLTV;
        @SerializedName("totalMaintenanceMargin")
        String totalMaintenanceMargin;
        /**
         * Elements are CurrencyBalanceObject, and getBalances returns this same list object under
         * its raw type.
         */
        @SerializedName("coin")
        ArrayList<CurrencyBalanceObject> balances;
        @SerializedName("accountType")
        String accountType;
        @SerializedName("totalAvailableBalance")
        String totalAvailableBalance;

        public ArrayList getBalances() {
            return balances;
        }
    }

    /**
     * One currency's balance inside an account entry. Each field is the raw string from the reply,
     * or null when that key was absent.
     */
    public class CurrencyBalanceObject {
        @SerializedName("borrowAmount")
        String borrowAmount;
        @SerializedName("cumRealisedPnl")
        String cumRealisedPnl;
        @SerializedName("spotHedgingQty")
        String spotHedgingQty;
        @SerializedName("totalPositionMM")
        String totalPositionMM;
        @SerializedName("marginCollateral")
        String marginCollateral;
        @SerializedName("totalOrderIM")
        String totalOrderIM;
        @SerializedName("locked")
        String locked;
        @SerializedName("usdValue")
        String usdValue;
        @SerializedName("availableToBorrow")
        String availableToBorrow;
        @SerializedName("collateralSwitch")
        String collateralSwitch;
        @SerializedName("totalPositionIM")
        String totalPositionIM;
        @SerializedName("equity")
        String equity;
        @SerializedName("availableToWithdraw")
        String availableToWithdraw;
        @SerializedName("coin")
        String coin;
        @SerializedName("walletBalance")
        String walletBalance;
        @SerializedName("unrealisedPnl")
        String unrealisedPnl;

        public String getAvailableToWithdraw() {
            return availableToWithdraw;
        }

        public String getCoin() {
            return coin;
        }

        public String getCumRealisedPnl() {
            return cumRealisedPnl;
        }

        public String getEquity() {
            return equity;
        }

        public String getLocked() {
            return locked;
        }

        public String getTotalOrderIM() {
            return totalOrderIM;
        }

        public String getTotalPositionIM() {
            return totalPositionIM;
        }

        public String getTotalPositionMM() {
            return totalPositionMM;
        }

        public String getUnrealisedPnl() {
            return unrealisedPnl;
        }

        public String getWalletBalance() {
            return walletBalance;
        }

        /** The amount free to use, which the exchange reports as available to withdraw. */
        public String getAvailable() {
            return availableToWithdraw;
        }
    }

    /**
     * Passes the unified flag as getFirst, so with unified set the first account entry is returned
     * without checking its type. Otherwise accountType picks the entry as described for
     * getBalancesByAccountType.
     */
    public ArrayList getBalances(String accountType, boolean unified) {
        return getBalancesByAccountType(accountType, unified);
    }
}
