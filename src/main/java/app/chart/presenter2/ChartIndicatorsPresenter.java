/*
 * Drives a chart screen whose shared state is the indicators list plus the selected period, style
 * and theme flag. On start, loadData restores saved indicators, reads the theme flag and the saved
 * period and style indices, fills both spinners and asks the view to load the chart. Adding,
 * updating and removing an indicator change the list and save the whole list through
 * saveFavorites. After that, pushIndicatorState reloads the chart from the current state. onResume
 * opens the add-indicator panel, onBackPressed shows the refreshed selector, and onPause and
 * onDestroy hide those panels.
 */
package app.chart.presenter2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvelio.forbittrex.modules.jalnebex.domain.model.ChartIndicatorItem;

import java.util.ArrayList;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.chart.presenter.ChartIndicatorPresenter;
import app.navigation.Navigator;
import app.view.OrderListCallback;
import app.util.TradingConstants;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChartIndicatorsPresenter extends BasePresenter {


    /**
     * This is the list the chart is drawn from; it is rebuilt from the repository on load and on
     * each selector refresh.
     */
    ArrayList<ChartIndicatorItem> indicators;

    private ArrayList periodNames;
    private String selectedPeriod;
    private int selectedPeriodIndex;
    private ArrayList styleNames;
    private String selectedStyle;
    private int selectedStyleIndex;
    /**
     * This holds the result of isDarkTheme and is forwarded as the last argument of loadChart.
     */
    private boolean hasSavedState = false;

    private OrderListCallback view;
    protected Context context;
    protected AppCompatActivity activity;
    private String symbolSuffix;
    private String symbolPrefix;
    private String exchangeName;
    private BillingController settingsStore;

    private ChartIndicatorPresenter indicatorRepository;

    public ChartIndicatorsPresenter(OrderListCallback view, Context context, AppCompatActivity activity, String assetShort, String quoteShort, String exchangeName) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.symbolSuffix = assetShort;
        this.symbolPrefix = quoteShort;
        this.exchangeName = exchangeName;

        settingsStore = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
        indicatorRepository = new ChartIndicatorPresenter(AndroidSchedulers.mainThread(), Schedulers.io(), context);

        this.indicators = new ArrayList<>();
    }

    public void onStart() {
        loadData();
    }

    public void onStop() {
    }

    public void onResume() {
        clearIndicators();
    }

    public void onPause() {
        showLoading();
    }

    public void onDestroy() {
        hideLoading();
    }

    private void loadData()  {
        view.hideLoading();

        // The cached list is copied into the existing list object rather than replacing it, so the
        // same list reference is kept.
        ArrayList cacheIndicators = indicatorRepository.getRecentTickers();
        this.indicators.clear();
        this.indicators.addAll(cacheIndicators);

        hasSavedState = settingsStore.isDarkTheme();

        selectedPeriodIndex = settingsStore.getChartPeriodIndex();
        this.periodNames = new ArrayList();
        for (String data : TradingConstants.ChartConstants.INTERVAL_LABELS) {
            this.periodNames.add(data);
        }
        // Labels and values are parallel arrays indexed by spinner position. For example, a saved
        // index of 2 shows label 2 and selects INTERVAL_VALUES[2], so the stored index must stay
        // within both arrays.
        selectedPeriod = TradingConstants.ChartConstants.INTERVAL_VALUES[selectedPeriodIndex];
        view.setupIntervalSpinner(this.periodNames, selectedPeriodIndex);

        selectedStyleIndex = settingsStore.getChartStyleIndex();
        this.styleNames = new ArrayList();
        for (String data : TradingConstants.ChartConstants.CHART_TYPES) {
            this.styleNames.add(data);
        }
        // The style uses the same scheme as the period: position i of CHART_TYPES maps to
        // CHART_TYPE_IDS[i].
        selectedStyle = TradingConstants.ChartConstants.CHART_TYPE_IDS[selectedStyleIndex];
        view.setupStyleSpinner(this.styleNames, selectedStyleIndex);

        // This string from placeOrder, built from the pair and exchange name, is passed straight
        // to loadChart as its third argument.
        String web = indicatorRepository.placeOrder(symbolSuffix, symbolPrefix, exchangeName);
        view.loadChart(symbolSuffix, symbolPrefix, web, indicators, selectedPeriod, selectedStyle, hasSavedState);
    }

    private void showLoading()  {
        view.hideAddIndicator();
    }

    private void hideLoading()  {
        view.hideIndicators();
    }

    private void refreshIndicatorList()  {
        ArrayList indicatorItems = indicatorRepository.getWatchedTickers();
        view.setupAddIndicators(indicatorItems);
    }

    private void updateIndicatorDisplay()  {
        ArrayList cacheIndicators = indicatorRepository.getRecentTickers();
        indicators.clear();
        indicators.addAll(cacheIndicators);

        // The view receives a copy, so changes made through the selector do not alter the internal
        // list directly.
        ArrayList data = new ArrayList(indicators);
        view.setupIndicatorsSelector(data);

        if (data.isEmpty()) {
            view.showIndicatorsSelectorEmpty();
        } else {
            view.hideIndicatorsSelectorEmpty();
        }
    }

    private void clearIndicators()  {
        view.showAddIndicator();
        refreshIndicatorList();
    }

    private void reloadIndicators()  {
        view.showIndicators();
        updateIndicatorDisplay();
    }

    private void pushIndicatorState()  {
        String web = indicatorRepository.placeOrder(symbolSuffix, symbolPrefix, exchangeName);
        view.loadChart(symbolSuffix, symbolPrefix, web, indicators, selectedPeriod, selectedStyle, hasSavedState);
    }

    public void onRefresh() {

    }

    public void onReset() {

    }

    /**
     * The item is marked selected and appended without checking for an existing identifier, so
     * adding it twice stores it twice. The full list is then saved, the selector refreshed, the
     * chart reloaded and the add panel hidden.
     */
    public void addIndicator(ChartIndicatorItem item) {
        if (item != null) {
            item.setSelected(true);
            this.indicators.add(item);
            indicatorRepository.saveFavorites(this.indicators);
            updateIndicatorDisplay();
            pushIndicatorState();
            showLoading();
        }
    }

    public void updateIndicator(ChartIndicatorItem item) {
        if (item != null) {
            // Items are matched case-insensitively by identifier, and only the first match is
            // updated. The chart reloads only on a match, but the list is saved either way.
            for (ChartIndicatorItem ticker : this.indicators) {
                if (ticker.getIdentifier().equalsIgnoreCase(item.getIdentifier())) {
                    ticker.setSelected(item.isSelected());
                    pushIndicatorState();
                    break;
                }
            }
            indicatorRepository.saveFavorites(this.indicators);
        }
    }

    public void removeIndicator(ChartIndicatorItem item) {
        if (item != null) {
            for (ChartIndicatorItem ticker : this.indicators) {
                if (ticker.getIdentifier().equalsIgnoreCase(item.getIdentifier())) {
                    // The loop breaks right after removal, so the for-each iterator never advances
                    // past a changed list.
                    this.indicators.remove(ticker);
                    indicatorRepository.saveFavorites(this.indicators);
                    break;
                }
            }
            // The reload depends on the selected flag of the item passed in, not on the stored
            // copy.
            if (item.isSelected()) pushIndicatorState();
            if (this.indicators == null || this.indicators.isEmpty()) {
                view.showIndicatorsSelectorEmpty();
            } else {
                view.hideIndicatorsSelectorEmpty();
            }
        }
    }

    public void onBackPressed() {
        reloadIndicators();
    }

    public void openChartOnTradingView()  {
        // The external symbol page address puts the quote before the asset.
        String url = "https://www.tradingview.com/symbols/Bybit-" + symbolPrefix + symbolSuffix;
        Navigator.openUrl(activity, url);
    }

    public void setSelectedPeriod(int index) {
        // Passing the current index does nothing; a new index is persisted, mapped to its interval
        // value and pushed to the chart.
        if (index != selectedPeriodIndex) {
            selectedPeriodIndex = index;
            settingsStore.setChartPeriodIndex(selectedPeriodIndex);
            selectedPeriod = TradingConstants.ChartConstants.INTERVAL_VALUES[selectedPeriodIndex];
            pushIndicatorState();
        }
    }

    public void setSelectedStyle(int index) {
        if (index != selectedStyleIndex) {
            selectedStyleIndex = index;
            settingsStore.setChartStyleIndex(selectedStyleIndex);
            selectedStyle = TradingConstants.ChartConstants.CHART_TYPE_IDS[selectedStyleIndex];
            pushIndicatorState();
        }
    }
}
