/*
 * Holds the two quote asset symbols, USDT first, then BTC.
 */
package app.util;

public interface QuoteAssetList {
    String[] QUOTE_ASSETS = new String[] {"USDT", "BTC"};
}
