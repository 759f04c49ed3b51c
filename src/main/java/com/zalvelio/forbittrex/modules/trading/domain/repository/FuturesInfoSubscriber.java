/*
 * Second stage of the instrument load. It turns the linear futures list into ExchangeInfoItems,
 * labels each as dated or perpetual for display, and replaces the repository's futures cache with
 * them. It then finishes the stream of the ExchangeInfoSubscriber that started it. The value
 * emitted is the spot exchange cache from the first stage; futures items reach the repository only
 * through handleExchangeInfo and the futures cache. Errors go straight downstream with no retry.
 */
package com.zalvelio.forbittrex.modules.trading.domain.repository;

import androidx.core.util.Pair;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.bybit.BYBFuturesExchangeInfoResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.util.ArrayList;
import java.util.Date;

import rx.Subscriber;

import app.util.MarketFormatUtils;

class FuturesInfoSubscriber extends Subscriber {
    /**
     * Gives access to the downstream subscriber and, through the loader, to the shared repository.
     */
    final ExchangeInfoSubscriber parent;

    FuturesInfoSubscriber(ExchangeInfoSubscriber parentRef) {
        parent = parentRef;
    }

    public void handleFuturesInfo(BYBFuturesExchangeInfoResponse futuresExchangeInfoResponse) {
        String contractLabel;
        // A missing reply or list emits the spot cache with an empty GenericError and leaves the
        // futures cache unchanged.
        if (futuresExchangeInfoResponse == null || futuresExchangeInfoResponse.getList() == null) {
            GenericError genericError = new GenericError();
            parent.subscriber.onNext(new Pair(OrdersRepository.getExchangeCache(parent.loader.repository), genericError));
            parent.subscriber.onCompleted();
            return;
        }
        // The working map is cleared so that only entries from this reply are copied into the
        // cache.
        OrdersRepository.getFuturesItems(parent.loader.repository).clear();
        for (BYBFuturesExchangeInfoResponse.FuturesExchangeInfo futuresExchangeInfo : futuresExchangeInfoResponse.getList()) {
            String pair = futuresExchangeInfo.getSymbol();
            String quoteCurrency = futuresExchangeInfo.getQuoteCoin();
            String baseCurrency = futuresExchangeInfo.getBaseCoin();
            String baseCurrencyName = futuresExchangeInfo.getBaseCoin();
            ExchangeInfoItem futuresExchangeInfoItem = new ExchangeInfoItem();
            futuresExchangeInfoItem.setSymbol(pair);
            futuresExchangeInfoItem.setSymbolName(futuresExchangeInfo.getSymbol());
            futuresExchangeInfoItem.setCoinName(CurrenciesRepository.getOrCreateInstance(OrdersRepository.getContext(parent.loader.repository)).getCoinName(baseCurrency));
            // Any contract type other than LinearFutures, compared without case, takes the
            // perpetual branch below.
            if (futuresExchangeInfo.getContractType().equalsIgnoreCase("LinearFutures")) {
                futuresExchangeInfoItem.setInverse(false);
                futuresExchangeInfoItem.setPerpetual(false);
                futuresExchangeInfoItem.setLinear(true);
                // The expiry date is the last dash-separated part of the symbol
                try {
                    if (pair.contains("-")) {
                        String[] parts = pair.split("-");
                        // split drops trailing empty strings, so a symbol made only of dashes
                        // gives an empty array, and that array is caught here.
                        if (parts.length > 0) {
                            String expStr = parts[parts.length - 1];
                            Date edate = OrdersRepository.getMonthDayFormat(parent.loader.repository).parse(expStr);
                            String dateMStr = OrdersRepository.getDisplayDateFormat(parent.loader.repository).format(edate);
                            // The formatted date gets its first letter uppercased and the rest
                            // lowercased, then is wrapped in parentheses; for example, a formatted
                            // value "xYZ" becomes "(Xyz)".
                            contractLabel = "(" + dateMStr.substring(0, 1).toUpperCase() + dateMStr.substring(1).toLowerCase() + ")";
                        } else {
                            contractLabel = "";
                        }
                    } else {
                        contractLabel = "";
                    }
                } catch (Exception e) {
                    // A parse failure, or an empty formatted date that makes substring throw,
                    // leaves the label empty.
                    e.printStackTrace();
                    contractLabel = "";
                }
            } else {
                // The perpetual branch sets perpetual and linear to true and inverse to false, and
                // uses a fixed label.
                futuresExchangeInfoItem.setInverse(false);
                futuresExchangeInfoItem.setPerpetual(true);
                futuresExchangeInfoItem.setLinear(true);
                contractLabel = "(Perp.)";
            }
            futuresExchangeInfoItem.setQuoteCoin(quoteCurrency);
            futuresExchangeInfoItem.setBaseCoin(baseCurrency);
            futuresExchangeInfoItem.setTradingMarket(quoteCurrency);
            futuresExchangeInfoItem.setMarket(baseCurrency);
            futuresExchangeInfoItem.setQuoteCoinName(quoteCurrency);
            futuresExchangeInfoItem.setBaseCoinName(baseCurrency);
            futuresExchangeInfoItem.setBaseCoinLower(baseCurrencyName != null ? baseCurrencyName.toLowerCase() : "");
            futuresExchangeInfoItem.setQuoteCurrency(futuresExchangeInfo.getQuoteCoin());
            futuresExchangeInfoItem.setBaseCurrency(futuresExchangeInfo.getBaseCoin());
            futuresExchangeInfoItem.setSettleCoin(futuresExchangeInfo.getSettleCoin());
            futuresExchangeInfoItem.setContractLabel(contractLabel);
            // The short label uses the same text as the full label.
            futuresExchangeInfoItem.setContractLabelShort(contractLabel);
            futuresExchangeInfoItem.setBasePrecisionScale(futuresExchangeInfo.getBasePrecisionScale());
            futuresExchangeInfoItem.setTickSizeScale(futuresExchangeInfo.getTickSizeScale());
            futuresExchangeInfoItem.setTickSizeFivePosition(futuresExchangeInfo.getTickSizeFivePosition());
            futuresExchangeInfoItem.setMinOrderQty(String.valueOf(futuresExchangeInfo.getLotSizeFilter().getMinOrderQty()));
            futuresExchangeInfoItem.setTickSize(String.valueOf(futuresExchangeInfo.getPriceFilter().getTickSize()));
            futuresExchangeInfoItem.setTickSizeValue(futuresExchangeInfo.getPriceFilter().getTickSizeValue());
            futuresExchangeInfoItem.setBasePrecision(futuresExchangeInfo.getLotSizeFilter().getBasePrecision());
            futuresExchangeInfoItem.setQtyStep(futuresExchangeInfo.getLotSizeFilter().getQtyStep());
            futuresExchangeInfoItem.setMaxOrderQty(futuresExchangeInfo.getLotSizeFilter().getMaxOrderQty());
            // The leverage filter is optional; when it is absent, max leverage is left unset on
            // the item.
            if (futuresExchangeInfo.getLeverageFilter() != null) {
                futuresExchangeInfoItem.setMaxLeverage(futuresExchangeInfo.getLeverageFilter().getMaxLeverage());
            }
            futuresExchangeInfoItem.setMarketType("FUTURES");
            OrdersRepository.handleExchangeInfo(parent.loader.repository, pair, futuresExchangeInfoItem, "FUTURES");
        }
        // The cache is replaced as a whole, and the working map is cleared for the next load.
        OrdersRepository.getFuturesCache(parent.loader.repository).clear();
        OrdersRepository.getFuturesCache(parent.loader.repository).putAll(OrdersRepository.getFuturesItems(parent.loader.repository));
        OrdersRepository.getFuturesItems(parent.loader.repository).clear();
        // This emit and completion end the whole instrument load started by SpotInfoLoader.
        parent.subscriber.onNext(new Pair(OrdersRepository.getExchangeCache(parent.loader.repository), null));
        parent.subscriber.onCompleted();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the spot stage, there is no broker-API retry, and the loading flag is not touched
        // here.
        parent.subscriber.onError(e);
    }

    @Override
    public void onNext(Object o) {
        handleFuturesInfo((BYBFuturesExchangeInfoResponse) o);
    }
}
