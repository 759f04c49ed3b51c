package app.bots.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixOperationItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerCreateRenteNixResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.MarketItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.TickerResponse;
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.bots.BotManager;
import app.bots.view.RenteNixCallbacks;
import app.callbacks2.DoubleCallback;
import app.callbacks2.TickerCallback;
import app.chart.service.OrdersInteractor;
import app.core.AppSettings;
import app.navigation.Navigator;
import app.util.TradingConstants;

import callbacks3.BotResultCallback;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the create/edit trading bot screen (CreateRenteNixNewRDActivity). It hands the bot
 * being edited to the view, loads the markets, coins, prices, leverage limit and balances the
 * operations need, applies the edits of the operations list, and creates, re-creates or updates
 * the bot through BotManager (which stores it and places its first orders on the exchange).
 * Operation types: 0 buy, 1 sell, 2 stop loss, 3 buy stop, 4 trailing sell, 5 trailing buy.
 */
public class CreateRenteNixPresenter extends BasePresenter {

    /** Told when a step of the start sequence (see RenteNixStartListener) has run. */
    public interface ActionCallback {
        void onResult(boolean finished);
    }

    /** Told when a value the bot needs (leverage limit, balance) has been loaded. */
    public interface CompletionCallback {
        void onResult(boolean done);
    }

    private static final int MAX_OPERATIONS = 10;

    private final RenteNixCallbacks view;
    private final Context context;
    private final Activity activity;
    private final OrdersInteractor ordersInteractor;
    private final BillingController billingController;

    private String tradingMode = "EXCHANGE";
    private double maxLeverage = 0.0;
    private double futuresBalance = 0.0;
    private double quoteBalance = 0.0;
    private double baseBalance = 0.0;
    private RenteNixItem bot;

    // Launch flags (the extras of Navigator.openCreateRenteNixNew).
    private boolean updateBot;
    private boolean recreateBot;
    private boolean copyBot;
    private boolean fromSignalBot;
    private boolean virtualBot;

    private final ArrayList markets = new ArrayList();
    private final ArrayList coins = new ArrayList();
    private final ArrayList tradingModes = new ArrayList();
    private String selectedMarket = "USDT";
    private String selectedCoin = "";
    private double ask = 0.0;
    private double bid = 0.0;
    private double last = 0.0;
    private boolean shortDirection = false;
    private boolean destroyed = false;

    // Spinner options of the operation rows (RenteNixOperationAdapter).
    private final ArrayList unitsOptions = new ArrayList();
    private final ArrayList totalOptions = new ArrayList();
    private final ArrayList comparatorOptions = new ArrayList();
    private final ArrayList sellComparatorOptions = new ArrayList();
    private final ArrayList buyTriggerOptions = new ArrayList();
    private final ArrayList sellTriggerOptions = new ArrayList();
    private final ArrayList triggerSignOptions = new ArrayList();
    private final ArrayList priceSignOptions = new ArrayList();
    private final ArrayList fixedPropertyOptions = new ArrayList();
    private final ArrayList percentageTypeOptions = new ArrayList();
    private final ArrayList percentValues = new ArrayList();
    private final ArrayList extraOptions = new ArrayList();

    public CreateRenteNixPresenter(RenteNixCallbacks view, Context context, Activity activity) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.ordersInteractor = new OrdersInteractor(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        this.billingController = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        for (String market : billingController.getAvailableMarkets()) {
            markets.add(market);
        }
        String savedMarket = AppSettings.getInstance(context).getSelectedMarket();
        if (savedMarket != null && !savedMarket.isEmpty()) {
            selectedMarket = savedMarket;
        } else if (!markets.isEmpty()) {
            selectedMarket = (String) markets.get(0);
        }

        tradingModes.add("EXCHANGE");
        if (ordersInteractor.isFuturesAvailable()) {
            tradingModes.add("FUTURES");
        }

        // Percentages of the balance (buys) or of the bought units (sells).
        String[] percents = {"25%", "50%", "75%", "100%"};
        for (String percent : percents) {
            totalOptions.add(percent);
            unitsOptions.add(percent);
            percentValues.add(percent);
        }
        comparatorOptions.add("<=");
        comparatorOptions.add(">=");
        comparatorOptions.add("=");
        sellComparatorOptions.add("<=");
        sellComparatorOptions.add(">=");
        sellComparatorOptions.add("=");
        // Price of buys / sells: a bare arrow changes only the sign of the offset, "x%arrow" sets
        // the offset too; the first and last entries are the trigger directions of the row.
        String[] offsets = {"2.5", "5", "7.5", "10", "15", "20"};
        buyTriggerOptions.add("\u25bc");
        sellTriggerOptions.add("\u25b2");
        for (String offset : offsets) {
            buyTriggerOptions.add(offset + "%\u25bc");
            sellTriggerOptions.add(offset + "%\u25b2");
            // Trigger and stop offsets: downward (stop loss, trailing buy trigger, trailing sell
            // stop) and upward (buy stop, trailing sell trigger, trailing buy stop).
            triggerSignOptions.add(offset + "%\u25bc");
            priceSignOptions.add(offset + "%\u25b2");
        }
        buyTriggerOptions.add("\u25b2");
        sellTriggerOptions.add("\u25bc");
        fixedPropertyOptions.add("FIXED TOTAL");
        fixedPropertyOptions.add("FIXED UNITS");
        percentageTypeOptions.add("% FROM" + "\n" + "BUY OP");
        percentageTypeOptions.add("% FROM" + "\n" + "BALANCE");
        extraOptions.add("EARLY ORD." + "\n" + "OFF");
        extraOptions.add("EARLY ORD." + "\n" + "ON");
    }

    public void setLaunchFlags(boolean update, boolean recreate, boolean copy, boolean fromSignal, boolean virtual) {
        this.updateBot = update;
        this.recreateBot = recreate;
        this.copyBot = copy;
        this.fromSignalBot = fromSignal;
        this.virtualBot = virtual;
    }

    /** Shows the trading markets and the bot to edit. */
    public void initialize() {
        loadBot();
        // The bot's own market and mode stay selectable even where the lists lack them.
        if (indexOf(markets, selectedMarket) < 0) markets.add(selectedMarket);
        if (indexOf(tradingModes, tradingMode) < 0) tradingModes.add(tradingMode);
        view.onItemsUpdated(markets, indexOf(markets, selectedMarket));
        view.onListUpdated(tradingModes, indexOf(tradingModes, tradingMode));
        loadCoins();
    }

    /**
     * Shows the bot selected in BotManager (update, recreate, copy) or the one parsed from a
     * pending create-bot link; a new screen starts with an empty bot on the selected market.
     * Percentage-sized bots first get their limits loaded (RenteNixStartListener).
     */
    public void loadBot() {
        RenteNixItem selected;
        if (!fromSignalBot && (updateBot || recreateBot || copyBot)) {
            selected = BotManager.getInstance(context).getSelectedBot();
        } else {
            selected = BotManager.getInstance(context).parseBotFromUrl();
            BotManager.getInstance(context).clearRequestUrl();
        }

        if (selected == null) {
            bot = new RenteNixItem();
            bot.setTradingMarket(selectedMarket);
            bot.setTradingMode(tradingMode);
        } else if (updateBot && !recreateBot && !copyBot) {
            bot = selected;
        } else {
            // A re-created or copied bot is a new bot: it gets its own id when stored.
            bot = new RenteNixItem(selected, false);
            bot.setId("");
        }
        if (virtualBot) {
            bot.setVirtualBot("true");
        }

        setTradingMode(bot.getTradingMode());
        if (bot.getTradingMarket() != null && !bot.getTradingMarket().isEmpty()) {
            selectedMarket = bot.getTradingMarket();
        }
        selectedCoin = bot.getMarket() != null ? bot.getMarket() : "";
        view.onMarketChanged(selectedMarket);
        view.onSectionChanged(tradingMode);
        view.onRatioChanged(bot.getUpdateLeverage());
        if (!selectedCoin.isEmpty()) {
            selectCoin(selectedCoin);
        }
        new RenteNixStartListener(this, bot).onResult(true);
    }

    private void setTradingMode(String mode) {
        this.tradingMode = (mode == null || mode.isEmpty()) ? "EXCHANGE" : mode;
    }

    public String getTradingMode() {
        return tradingMode;
    }

    public ArrayList getUnitsOptions() { return unitsOptions; }
    public ArrayList getTotalOptions() { return totalOptions; }
    public ArrayList getComparatorOptions() { return comparatorOptions; }
    public ArrayList getSellComparatorOptions() { return sellComparatorOptions; }
    public ArrayList getBuyTriggerOptions() { return buyTriggerOptions; }
    public ArrayList getSellTriggerOptions() { return sellTriggerOptions; }
    public ArrayList getTriggerSignOptions() { return triggerSignOptions; }
    public ArrayList getPriceSignOptions() { return priceSignOptions; }
    public ArrayList getFixedPropertyOptions() { return fixedPropertyOptions; }
    public ArrayList getPercentageTypeOptions() { return percentageTypeOptions; }
    public ArrayList getPercentValues() { return percentValues; }
    public ArrayList getExtraOptions() { return extraOptions; }

    // --- Markets, coins, prices

    public void onMarketPicked(int position) {
        if (position < 0 || position >= markets.size()) return;
        String market = (String) markets.get(position);
        if (market.equalsIgnoreCase(selectedMarket)) return;
        selectedMarket = market;
        billingController.saveSelectedMarket(market);
        bot.setTradingMarket(market);
        for (RenteNixOperationItem operation : bot.getOperationItems()) {
            operation.setTradingMarket(market);
        }
        selectedCoin = "";
        bot.setMarket("");
        view.onMarketChanged(market);
        view.onSymbolChanged("");
        loadCoins();
    }

    public void onTradingModePicked(int position) {
        if (position < 0 || position >= tradingModes.size()) return;
        String mode = (String) tradingModes.get(position);
        if (mode.equalsIgnoreCase(tradingMode)) return;
        setTradingMode(mode);
        bot.setTradingMode(mode);
        view.onSectionChanged(mode);
        if (!selectedCoin.isEmpty()) {
            selectCoin(selectedCoin);
        }
        new RenteNixStartListener(this, bot).onResult(true);
    }

    /** Polls every 500 ms until the open markets of the selected trading market are loaded. */
    private void loadCoins() {
        if (destroyed) return;
        ArrayList openMarkets = ordersInteractor.getOpenMarkets(selectedMarket);
        if (openMarkets == null || openMarkets.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadCoins();
                }
            }, 500);
            return;
        }
        coins.clear();
        for (Object market : openMarkets) {
            coins.add(((MarketItem) market).getMarketCurrency().toUpperCase());
        }
        view.onSearchResults(coins, selectedCoin);
    }

    /** Coins of the selected trading market that start with the text written. */
    public void searchCoin(String query) {
        String prefix = query == null ? "" : query.trim().toUpperCase();
        ArrayList results = new ArrayList();
        for (Object coin : coins) {
            if (((String) coin).startsWith(prefix)) {
                results.add(coin);
            }
        }
        view.onSearchResults(results, query);
    }

    public void selectCoin(String coin) {
        if (coin == null || coin.isEmpty()) return;
        boolean coinChanged = !coin.equalsIgnoreCase(selectedCoin);
        selectedCoin = coin.toUpperCase();
        bot.setMarket(selectedCoin);
        for (RenteNixOperationItem operation : bot.getOperationItems()) {
            operation.setMarket(selectedCoin);
            operation.setTradingMarket(selectedMarket);
        }
        ExchangeInfoItem info = ordersInteractor.getExchangeInfoForMarket(selectedMarket, selectedCoin, tradingMode);
        if (info != null) {
            bot.setExchangeInfo(info);
            bot.setSymbol(info.getSymbol());
            maxLeverage = info.getMaxLeverage();
            view.onLimitChanged("leverage", maxLeverage, maxLeverage <= 0.0);
        }
        view.onSymbolChanged(selectedCoin);
        view.onExchangeSelected(selectedMarket, selectedCoin, info);
        fetchTicker(coinChanged);
        loadBalances();
    }

    public void fetchTicker() {
        fetchTicker(false);
    }

    /** reprice: the coin or market changed, so the buys and sells take the new coin's bid and ask. */
    private void fetchTicker(final boolean reprice) {
        if (selectedCoin.isEmpty()) return;
        ordersInteractor.loadTicker(selectedMarket, selectedCoin, true, new TickerCallback() {
            @Override
            public void onResult(TickerResponse ticker, GenericError error) {
                if (destroyed || error != null || ticker == null) return;
                ask = ticker.getAsk();
                bid = ticker.getBid();
                last = ticker.getLast();
                bot.setAskPrice(ask);
                bot.setBidPrice(bid);
                bot.setLastPrice(last);
                view.onPriceChanged(last);
                if (!reprice) return;
                for (RenteNixOperationItem operation : bot.getOperationItems()) {
                    if (operation.getOperationType() == 0 || operation.getOperationType() == 1) {
                        setMarketPrice(operation);
                        refresh(operation);
                    }
                }
            }
        });
    }

    /** Balances of the trading market (what buys spend) and of the coin (what sells sell). */
    private void loadBalances() {
        String accountIndex = String.valueOf(AppSettings.getInstance(context).getSelectedAccountIndex());
        ordersInteractor.loadBalance(selectedMarket, accountIndex, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError genericError) {
                if (destroyed || genericError != null) return;
                quoteBalance = value;
                view.onLimitChanged("quoteBalance", value, false);
            }
        });
        ordersInteractor.loadBalance(selectedCoin, accountIndex, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError genericError) {
                if (destroyed || genericError != null) return;
                baseBalance = value;
                view.onLimitChanged("baseBalance", value, false);
            }
        });
    }

    // --- Templates

    public void openTemplates() {
        Navigator.openBotTemplatesList(activity);
    }

    /**
     * Replaces the operations with the ones of the template picked in BotTemplatesRDActivity
     * (its result: the template id, and whether it is one of the user's own templates).
     */
    public void applyTemplate(String templateId, boolean customTemplate) {
        if (templateId == null) return;
        BotTemplateItem template = null;
        if (customTemplate) {
            for (Object item : BotManager.getInstance(context).getBotTemplates()) {
                if (templateId.equals(((BotTemplateItem) item).getId())) {
                    template = (BotTemplateItem) item;
                    break;
                }
            }
        } else {
            template = BotManager.getInstance(context).getBotTemplate(templateId, false);
        }
        if (template == null) return;
        RenteNixItem fromTemplate = new RenteNixItem(template, selectedMarket, selectedCoin, bot.getExchangeInfo());
        bot.getOperationItems().clear();
        for (RenteNixOperationItem operation : fromTemplate.getOperationItems()) {
            bot.getOperationItems().add(operation);
        }
        applyBotItem(this, bot);
    }

    public void openTutorial() {
        Navigator.openRenteNixTutorial(activity, false);
    }

    // --- Operations

    public void addOperation(int operationType) {
        if (bot.getOperationItems().size() >= MAX_OPERATIONS) {
            view.showError(context.getString(R.string.add_operations_to_bot_error));
            return;
        }
        RenteNixOperationItem operation = new RenteNixOperationItem();
        operation.setOperationType(operationType);
        operation.setTradingMarket(selectedMarket);
        operation.setMarket(selectedCoin);
        operation.setFirstOp(bot.getOperationItems().isEmpty());
        operation.setLeverage(String.valueOf(bot.getUpdateLeverage()));
        if (operationType == 0 || operationType == 1) {
            // Buys start below the price, sells above it.
            String sign = operationType == 0 ? "\u25bc" : "\u25b2";
            operation.setDynPriceSign(sign);
            operation.setDynTriggerPriceSign(sign);
            setMarketPrice(operation);
        }
        if (operationType == 1 || operationType == 2 || operationType == 4) {
            operation.setShouldShowSellPercSpinner(true);
        }
        bot.getOperationItems().add(operation);
        view.onOperationOpen(operation);
    }

    /** Buys start at the bid, sells at the ask. */
    private void setMarketPrice(RenteNixOperationItem operation) {
        operation.setPrice(operation.getOperationType() == 0 ? bid : ask);
    }

    public void removeOperation(RenteNixOperationItem operation) {
        bot.getOperationItems().remove(operation);
        view.onOperationRemove(operation);
        if (!bot.getOperationItems().isEmpty()) {
            bot.getOperationItems().get(0).setFirstOp(true);
        }
    }

    private void refresh(RenteNixOperationItem operation) {
        view.onOperationEdit(operation);
    }

    private static double parse(String value) {
        if (value == null) return 0.0;
        try {
            return Double.parseDouble(value.replace(",", ".").trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static double percentOf(ArrayList options, int position) {
        if (position < 0 || position >= options.size()) return 0.0;
        return parse(((String) options.get(position)).replace("%", ""));
    }

    public void setPrice(RenteNixOperationItem operation, String value) {
        operation.setPrice(parse(value));
        if (operation.getPrice() > 0 && operation.getUnits() > 0) {
            operation.setTotal(operation.getPrice() * operation.getUnits());
        }
        refresh(operation);
    }

    public void setUnits(RenteNixOperationItem operation, String value) {
        operation.setUnits(parse(value));
        operation.setTotal(operation.getUnits() * operation.getPrice());
        refresh(operation);
    }

    public void setTotal(RenteNixOperationItem operation, String value) {
        operation.setTotal(parse(value));
        if (operation.getPrice() > 0) {
            operation.setUnits(operation.getTotal() / operation.getPrice());
        }
        refresh(operation);
    }

    public void setTriggerPrice(RenteNixOperationItem operation, String value) {
        operation.setTriggerPrice(parse(value));
        refresh(operation);
    }

    public void setTopRangePrice(RenteNixOperationItem operation, String value) {
        operation.setTopRangePrice(parse(value));
        refresh(operation);
    }

    public void setStopOffset(RenteNixOperationItem operation, String value) {
        operation.setStopOffset(parse(value));
        refresh(operation);
    }

    public void setMultiplier(RenteNixOperationItem operation, String value) {
        operation.setMultiplier(parse(value));
        refresh(operation);
    }

    public void setTriggerOffset(RenteNixOperationItem operation, String value) {
        operation.setDynTriggerPriceOffset(Math.abs(parse(value)));
        refresh(operation);
    }

    public void setPriceOffset(RenteNixOperationItem operation, String value) {
        operation.setDynPriceOffset(Math.abs(parse(value)));
        refresh(operation);
    }

    public void setUnitsPercentage(RenteNixOperationItem operation, String value) {
        operation.setDynamicUnits(true);
        operation.setDynUnitsPerc(parse(value));
        refresh(operation);
    }

    /** Buys: share of the trading market balance (or of the futures balance) to spend. */
    public void selectTotalPercentage(RenteNixOperationItem operation, int position) {
        double percent = percentOf(totalOptions, position);
        operation.setBuyPercentage(percent);
        double balance = isFuturesMode(this) ? futuresBalance : quoteBalance;
        operation.setTotal(balance * percent / 100.0);
        if (operation.getPrice() > 0) {
            operation.setUnits(operation.getTotal() / operation.getPrice());
        }
        refresh(operation);
    }

    /** Sells: share of the units bought (or of the coin balance) to sell. */
    public void selectUnitsPercentage(RenteNixOperationItem operation, int position) {
        double percent = percentOf(unitsOptions, position);
        operation.setSellPercentage(percent);
        if (!operation.isPfbModifier()) {
            operation.setUnits(baseBalance * percent / 100.0);
            operation.setTotal(operation.getUnits() * operation.getPrice());
        }
        refresh(operation);
    }

    public void selectSellPercentageType(RenteNixOperationItem operation, int position) {
        operation.setCustomModifier(position == 0 ? "PFB" : "N");
        refresh(operation);
    }

    public void selectFixedProperty(RenteNixOperationItem operation, int position) {
        operation.setCustomModifier(position == 0 ? "FT" : "N");
        refresh(operation);
    }

    public void selectComparator(RenteNixOperationItem operation, int position) {
        ArrayList options = operation.isDynamicPrices() ? comparatorOptions : sellComparatorOptions;
        if (position >= 0 && position < options.size()) {
            operation.setComparatorSymbol((String) options.get(position));
        }
        refresh(operation);
    }

    /**
     * Buys and sells: index 0 is the row's default trigger direction, any other the opposite one.
     * Other rows: a preset trigger offset (downward for stop loss and trailing buy, upward for
     * buy stop and trailing sell).
     */
    public void selectTriggerSign(RenteNixOperationItem operation, int position) {
        int type = operation.getOperationType();
        if (type == 0 || type == 1) {
            ArrayList options = type == 0 ? buyTriggerOptions : sellTriggerOptions;
            operation.setDynTriggerPriceSign((String) options.get(position == 0 ? 0 : options.size() - 1));
        } else {
            ArrayList options = (type == 2 || type == 5) ? triggerSignOptions : priceSignOptions;
            if (position >= 0 && position < options.size()) {
                String[] parts = ((String) options.get(position)).split("%");
                operation.setDynTriggerPriceOffset(parse(parts[0]));
                operation.setDynTriggerPriceSign(parts[1]);
            }
        }
        // A downward move of 100% or more is impossible.
        if ("\u25bc".equalsIgnoreCase(operation.getDynTriggerPriceSign()) && operation.getDynTriggerPriceOffset() >= 100.0) {
            operation.setDynTriggerPriceOffset(0.0);
        }
        refresh(operation);
    }

    /** Buys and sells: the sign, or the sign and offset, of the price from its reference. */
    public void selectPriceSign(RenteNixOperationItem operation, int position) {
        ArrayList options = operation.getOperationType() == 0 ? buyTriggerOptions : sellTriggerOptions;
        if (position >= 0 && position < options.size()) {
            String option = (String) options.get(position);
            if (option.length() == 1) {
                operation.setDynPriceSign(option);
            } else {
                String[] parts = option.split("%");
                operation.setDynPriceOffset(parse(parts[0]));
                operation.setDynPriceSign(parts[1]);
            }
        }
        refresh(operation);
    }

    /** Trailing rows: a preset stop offset (downward for trailing sells, upward for trailing buys). */
    public void selectStopOffset(RenteNixOperationItem operation, int position) {
        ArrayList options = operation.getOperationType() == 5 ? priceSignOptions : triggerSignOptions;
        if (position >= 0 && position < options.size()) {
            operation.setStopOffset(parse(((String) options.get(position)).split("%")[0]));
        }
        refresh(operation);
    }

    public void setClose(RenteNixOperationItem operation, boolean close) {
        operation.setClose(close);
        refresh(operation);
    }

    public void setMoveStop(RenteNixOperationItem operation, boolean moveStop) {
        operation.setMoveStop(moveStop);
        refresh(operation);
    }

    /** Switches the operation between a fixed price and a price offset from the ask/bid. */
    public void toggleDynamicPrices(RenteNixOperationItem operation) {
        operation.setDynamicPrices(!operation.isDynamicPrices());
        operation.setDynPriceReference(operation.isBuyOperation() ? "BID" : "ASK");
        refresh(operation);
    }

    // --- Leverage

    /** Leverage levels up to the market's maximum, for the leverage picker. */
    public void openLeverageLevels() {
        if (maxLeverage <= 0) {
            fetchLeverageLimitsWith(this, null);
        }
        double max = maxLeverage > 0 ? maxLeverage : 100.0;
        double[] steps = {1, 2, 3, 5, 10, 20, 25, 50, 100};
        ArrayList levels = new ArrayList();
        int selected = -1;
        for (double step : steps) {
            if (step <= max) {
                if (step == bot.getUpdateLeverage()) selected = levels.size();
                levels.add(String.valueOf((int) step));
            }
        }
        view.onListChanged(levels, selected);
    }

    public void setLeverageDirection(boolean isShort) {
        this.shortDirection = isShort;
        view.onFlagChanged("short", isShort);
    }

    /**
     * Sets the bot's leverage (1 to the market maximum) and the leverage of the operations of the
     * chosen side: long = buy operations, short = sell operations.
     */
    public void updateLeverage(String value) {
        double leverage = parse(value);
        if (value == null || value.trim().isEmpty()) {
            view.showError(context.getString(R.string.introduce_leverage_value_error_text));
            return;
        }
        if (leverage < 1 || (maxLeverage > 0 && leverage > maxLeverage)) {
            view.showError(context.getString(R.string.invalid_leverage_value_error));
            return;
        }
        bot.setUpdateLeverage(leverage);
        for (RenteNixOperationItem operation : bot.getOperationItems()) {
            if (operation.isBuyOperation() != shortDirection) {
                operation.setLeverage(String.valueOf(leverage));
            }
        }
        view.onRatioChanged(leverage);
    }

    // --- Save

    private boolean validate() {
        if (selectedCoin == null || selectedCoin.isEmpty()) {
            view.showError(context.getString(R.string.write_coin_to_start_trading_bot));
            return false;
        }
        if (bot.getOperationItems().isEmpty()) {
            view.showError(context.getString(R.string.add_operations_to_bot_error));
            return false;
        }
        RenteNixOperationItem first = bot.getOperationItems().get(0);
        if (first.isBuyOperation() && first.getUnits() <= 0 && first.getTotal() <= 0 && first.getBuyPercentage() <= 0) {
            view.showError(context.getString(R.string.introduce_units_error));
            return false;
        }
        return true;
    }

    /** Stores the edits of an existing bot, or creates the new one. */
    public void save() {
        if (!validate()) return;
        bot.setTradingMarket(selectedMarket);
        bot.setMarket(selectedCoin);
        bot.setTradingMode(tradingMode);
        bot.rebuildStrings();
        if (updateBot && !recreateBot && !copyBot) {
            BotManager.getInstance(context).updateBot(bot);
            view.onFinish();
        } else {
            if (bot.getCreationDate() <= 0) {
                bot.setCreationDate(System.currentTimeMillis() / 1000.0);
            }
            submitBot(bot, true, ask, bid);
        }
    }

    /**
     * Creates (createBot) or starts an existing bot with the current ask and bid (the references
     * of dynamic prices); the view gets the result or the error. A bot stored without a broker
     * result (onError without an error) reaches the view as onBotCreated(null).
     */
    private void submitBot(RenteNixItem bot, boolean createBot, double buyPrice, double sellPrice) {
        view.setLoading(true);
        BotManager.getInstance(context).startBot(bot, createBot, buyPrice, sellPrice, new BotResultCallback() {
            @Override
            public void onSuccess(BrokerCreateRenteNixResult result) {
                // PREPARING only tells the order is being placed: the screen waits for the results.
                if (destroyed || result != null && result.getStatus() == TradingConstants.TaskState.PREPARING) return;
                view.setLoading(false);
                // BotManager reports a failed creation as a null result.
                if (result == null) {
                    view.showError(context.getString(R.string.generic_error));
                } else if (result.getStatus() == TradingConstants.TaskState.ERROR && result.getGenericError() != null) {
                    view.showError(result.getGenericError().getErrorMessage());
                } else {
                    view.onBotCreated(result);
                }
            }

            @Override
            public void onError(GenericError error) {
                if (destroyed) return;
                view.setLoading(false);
                if (error != null && error.getErrorMessage() != null) {
                    String message = error.getErrorMessage();
                    if (message.isEmpty()) {
                        message = context.getString(R.string.generic_error);
                    } else if (message.equalsIgnoreCase("APIKEY_INVALID")) {
                        message = context.getString(R.string.invalid_api_keys_error);
                    }
                    view.showError(message);
                } else {
                    view.onBotCreated(null);
                }
            }
        });
    }

    public void onResume() {
        fetchTicker();
    }

    public void onDestroy() {
        destroyed = true;
        ordersInteractor.dispose();
        BotManager.getInstance(context).clearSelectedBot();
    }

    private static int indexOf(ArrayList values, String value) {
        for (int i = 0; i < values.size(); i++) {
            if (((String) values.get(i)).equalsIgnoreCase(value)) return i;
        }
        return -1;
    }

    static boolean isFuturesMode(CreateRenteNixPresenter presenter) {
        return presenter.tradingMode != null && presenter.tradingMode.toUpperCase().startsWith("FUT");
    }

    static void applyBotItem(CreateRenteNixPresenter presenter, RenteNixItem bot) {
        presenter.view.onBotSelected(bot);
    }

    /** Reads the market's maximum leverage from the loaded exchange info and tells the view. */
    static void fetchLeverageLimitsWith(CreateRenteNixPresenter presenter, CompletionCallback callback) {
        RenteNixItem bot = presenter.bot;
        ExchangeInfoItem info = null;
        if (bot != null) {
            info = bot.getExchangeInfo();
            if (info == null) {
                info = OrdersRepository.getInstance(presenter.context).getExchangeInfo(bot.getTradingMarket(), bot.getMarket(), bot.getTradingMode());
            }
        }
        presenter.maxLeverage = info != null ? info.getMaxLeverage() : 0.0;
        presenter.view.onLimitChanged("leverage", presenter.maxLeverage, presenter.maxLeverage <= 0.0);
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /** Loads the futures wallet balance of the selected account and tells the view. */
    static void loadFuturesBalanceWith(final CreateRenteNixPresenter presenter, final CompletionCallback callback) {
        String accountIndex = String.valueOf(AppSettings.getInstance(presenter.context).getSelectedAccountIndex());
        RenteNixItem bot = presenter.bot;
        String currency = bot != null && bot.getTradingMarket() != null && !bot.getTradingMarket().isEmpty() ? bot.getTradingMarket() : "USDT";
        presenter.ordersInteractor.loadBalance(currency, accountIndex, new DoubleCallback() {
            @Override
            public void onResult(double value, GenericError genericError) {
                if (genericError == null) {
                    presenter.futuresBalance = value;
                    presenter.view.onLimitChanged("balance", value, false);
                }
                if (callback != null) {
                    callback.onResult(genericError == null);
                }
            }
        });
    }
}
