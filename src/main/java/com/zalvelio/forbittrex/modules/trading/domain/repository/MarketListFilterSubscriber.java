/*
 * Narrows a loaded list of market summaries to the ones the market list should show, using the
 * search text and filter held by a MarketListLoader. It receives the (summaries, error) pair from
 * the loader's summary request and builds a new list. It then sets each kept item's price decimals
 * through the repository's price formatter and emits the new list with the upstream error passed
 * along. A non-empty query takes priority over the filter. Otherwise the filter selects a special
 * selection, or is matched against trading markets or futures quote currencies.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import app.core.AppSettings;
import favorites2.FavoritesCache;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.favorites.domain.model.FavoriteItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketSummaryItem;

import java.util.ArrayList;
import java.util.Collections;

import rx.Subscriber;

class MarketListFilterSubscriber extends Subscriber<Pair<ArrayList<MarketSummaryItem>, GenericError>> {

    final MarketListLoader loader;

    final Subscriber subscriber;

    MarketListFilterSubscriber(MarketListLoader loader, Subscriber subscriber) {
        this.loader = loader;
        this.subscriber = subscriber;
    }

    /**
     * Each received pair produces exactly one emission downstream, followed by onCompleted.
     */
    public void filterMarkets(Pair<ArrayList<MarketSummaryItem>, GenericError> marketList) {

        ArrayList<MarketSummaryItem> marketListFiltered = new ArrayList<>();

        // A null input or null list still emits an empty filtered list, passing any upstream
        // error along.
        if (marketList != null && marketList.first != null) {
            ArrayList<MarketSummaryItem> marketSummaries = marketList.first;
            if (marketSummaries != null) {

                String filterBy = loader.filter;
                String query = loader.query;

                // A query is matched as a case-insensitive substring against the trading market,
                // then the currency, then the symbol with "-" and "/" removed; continue keeps a
                // summary from being added twice. For example, query "BtcUsdt" lowercases to
                // "btcusdt", which misses values such as "BTC" or "USDT" on their own but matches
                // symbol "BTC/USDT" once it is normalized to "BTCUSDT".
                if (query != null && !query.isEmpty()) {

                    query = query.toLowerCase();
                    // Apply the query
                    for (MarketSummaryItem marketSummary : marketSummaries) {

                        if (marketSummary.getTradingMarket().toLowerCase().contains(query)) {
                            marketListFiltered.add(marketSummary);
                            continue;
                        }

                        if (marketSummary.getCurrency().toLowerCase().contains(query)) {
                            marketListFiltered.add(marketSummary);
                            continue;
                        }

                        String normalizedSymbol = marketSummary.getSymbol();
                        if (normalizedSymbol != null) {
                            normalizedSymbol = normalizedSymbol.replace("-", "");
                            normalizedSymbol = normalizedSymbol.replace("/", "");
                            if (normalizedSymbol.toLowerCase().contains(query)) {
                                marketListFiltered.add(marketSummary);
                            }
                        }
                    }
                } else {
                    // This filter value keeps every summary, in its original order.
                    if (filterBy != null && filterBy.equalsIgnoreCase("\u2611\ufe0f")) {
                        for (MarketSummaryItem marketSummary : marketSummaries) {
                            marketListFiltered.add(marketSummary);
                        }
                    } else if (filterBy != null && filterBy.equalsIgnoreCase("\u2b50")) {
                        // Favorites are read for the loader's market type, and the output follows
                        // favorite order. A summary is added once for each favorite it matches,
                        // either by trading market plus currency or by a non-empty symbol, so a
                        // summary that matches two favorites appears twice.
                        ArrayList<FavoriteItem> favorites = FavoritesCache.getInstance(OrdersRepository.getContext(loader.repository)).getFavorites(loader.marketType);
                        if (favorites != null) {
                            for (FavoriteItem favorite : favorites) {
                                // Check the favorites
                                for (MarketSummaryItem item : marketSummaries) {
                                    if (item.getTradingMarket().equalsIgnoreCase(favorite.getTradingMarket()) && item.getCurrency().equalsIgnoreCase(favorite.getMarket())) {
                                        marketListFiltered.add(item);
                                    } else if (item.getSymbol() != null && favorite.getSymbol() != null && (!favorite.getSymbol().isEmpty()) && item.getSymbol().equalsIgnoreCase(favorite.getSymbol())) {
                                        marketListFiltered.add(item);
                                    }
                                }
                            }
                        }
                    } else if (filterBy != null && filterBy.equalsIgnoreCase("\ud83d\udd52")) {
                        // Recent
                        ArrayList<MarketItem> recentMarkets = AppSettings.getInstance(OrdersRepository.getContext(loader.repository)).getRecentMarkets(loader.marketType);
                        if (recentMarkets != null) {

                            // Reversing the list returned by getRecentMarkets makes the output
                            // follow the reverse of its stored order. Matching is by symbol,
                            // ignoring case, and recent entries with no loaded summary are
                            // skipped.
                            Collections.reverse(recentMarkets);

                            for (MarketItem item : recentMarkets) {
                                for (MarketSummaryItem market : marketSummaries) {
                                    if (market.getSymbol() != null && market.getSymbol().equalsIgnoreCase(item.getSymbol())) {
                                        marketListFiltered.add(market);
                                    }
                                }
                            }
                        }

                    } else if (loader.marketType.equalsIgnoreCase("FUTURES")) {

                        // For futures, the filter is compared with each summary's quote currency
                        // from its info item, and summaries without an info item are left out.
                        // Reaching this branch requires loader.marketType to be non-null.
                        for (MarketSummaryItem market : marketSummaries) {
                            // Check with the quote currency
                            if (market.getInfoItem() != null && market.getInfoItem().getQuoteCurrency().equalsIgnoreCase(loader.filter)) {
                                marketListFiltered.add(market);
                            }
                        }

                    } else {
                        // Use the filter value for specific market
                        for (MarketSummaryItem marketSummary : marketSummaries) {

                            // A null filter matches nothing here, because equalsIgnoreCase(null)
                            // returns false, so the result is empty.
                            if (marketSummary.getTradingMarket().equalsIgnoreCase(filterBy)) {
                                marketListFiltered.add(marketSummary);
                            }
                        }
                    }
                }

                // Decimals are resolved from the trading market, the currency, the last price and
                // the market type. They are written onto the summary objects themselves, so the
                // change is visible wherever those same objects are held.
                for (MarketSummaryItem summaryItem : marketListFiltered) {
                    int decimals = OrdersRepository.getPriceFormatter(OrdersRepository.getContext(loader.repository)).resolveMaxDecimals(summaryItem.getTradingMarket(), summaryItem.getCurrency(), summaryItem.getLast(), loader.marketType);
                    summaryItem.setPriceMaxDecimals(decimals);
                }
            }
        }

        // Any upstream error travels with the filtered list; a null input pair gives an empty list
        // with a null error.
        subscriber.onNext(new Pair<>(marketListFiltered, marketList != null ? marketList.second : null));
        subscriber.onCompleted();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        subscriber.onError(e);
    }

    @Override
    public void onNext(Pair<ArrayList<MarketSummaryItem>, GenericError> o) {
        filterMarkets(o);
    }
}
