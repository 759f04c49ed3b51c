/*
 * Maps the resolved spot and linear instrument-info endpoints to their paired local JSON file
 * names. Equal resolved keys make Map.ofEntries throw during initialization.
 */
package app.util;

import java.util.Map;

public interface ExchangeUrls {
    Map EXCHANGE_INFO_URLS = EntryMapFactory.toEntryMap(
            app.network.ExchangeEndpoint.resolve("https://api.bybit.com/v5/market/instruments-info?category=spot&limit=1000"), "apiExchangeInfo.json",
            app.network.ExchangeEndpoint.resolve("https://api.bybit.com/v5/market/instruments-info?category=linear&limit=1000"), "fapiExchangeInfo.json");
}
