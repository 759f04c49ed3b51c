/*
 * Maps the resolved demo spot and linear instrument-info endpoints to their paired local JSON file
 * names. If both resolve to equal keys, Map.ofEntries throws and the interface fails to
 * initialize.
 */
package app.util;

import java.util.Map;

public interface DemoExchangeUrls {
        Map DEMO_EXCHANGE_INFO_URLS = DemoEntryMapFactory.toEntryMap(
            app.network.ExchangeEndpoint.resolve("https://api-demo.bybit.com/v5/market/instruments-info?category=spot&limit=1000"),    "apiExchangeInfoTsnt.json",
            app.network.ExchangeEndpoint.resolve("https://api-demo.bybit.com/v5/market/instruments-info?category=linear&limit=1000"), "fapiExchangeInfoTsnt.json");
}
