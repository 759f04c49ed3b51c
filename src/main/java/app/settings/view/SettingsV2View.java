package app.settings.view;

import java.util.ArrayList;

/**
 * View contract of the second settings screen driven by SettingsPresenter2: preference switches,
 * default amounts and multipliers, support links and the language list.
 */
public interface SettingsV2View {

    /**
     * Six preformatted strings, read positionally in the order declared.
     */
    void showSummaryDetails(String web, String twitter, String telegram, String facebook, String youtube, String medium);

    void setSubtitleText(String subtitle);

    void setDescriptionText(String text);

    /**
     * Low bound comes before high bound.
     */
    void setRange(double low, double high);

    /**
     * Ten state flags in fixed positional order; keep callers and implementations aligned when
     * editing.
     */
    void setFlags(boolean showPrices, boolean showBalances, boolean showTickers, boolean showCharts, boolean showDarkTheme, boolean showHistory, boolean showFees, boolean showPnl, boolean showPositions, boolean showSafeMode);

    /**
     * The index argument selects the current entry of the list.
     */
    void showList(ArrayList list, int selected);

    void showMessage(String message);

    /** Covers the settings with the loading view while work (a reload, a save) is in progress. */
    void hideLoader();

    void hideSpinner();

    void showOfflineState();

    void hideFilterState();

    void showSettingsPanel();

    void hideInfo();

    void setCheckedState(boolean checkedState);

    void setExpandedState(boolean expanded);

    void setToggle(boolean toggleOn);

    void setNotifyState(boolean notifyEnabled);

    void setEnabledMargin(boolean marginEnabled);

    void setOpenFlag(boolean openFlag);

    void setStatus(String prName);

    void hideAll();

    /** Removes the loading view again once that work has finished. */
    void showLoader();

    void setFilterLabel(String label);

    void showAddress(String label);

    void setUserName(String selectedSymbol);

    void setRefreshing(boolean autoHedge);

    void setSelectedState(boolean hedgeEnabled);

    void setTextWithFlag(String message, boolean isChecked);

    void showSnack(String message);

    void hideContent();

    void showProgressState();

    void hideSettingsPanel();

    void setColorValue(int orderAmount);

    void setPrice(double rangeMin);

    void setValue(double rangeMax);

    void setMaxVal(double stopLossPercentage);

    void setTotal(double buyMultiplier);

    void setPercentValue(double sellMultiplier);

    void setLoadingState(boolean loadingState);

    void setCancelable(boolean confirmCancel);

    void setEnabledState(boolean enabledState);

    void setSelectAll(boolean selectAll);

    void setAutoRefreshState(boolean autoRefresh);

    void setSwitchState(boolean switchOn);

    void setVisibleState(boolean showOrders);

    void showNoNetworkState();

    void showRefreshingState();

    void setQuery(String query);

    void showOfflineBannerView();

    void showSuccessState();

    void showTitle(String ipList);

    void setActive(boolean active);

    void hideConfirm();

    void showForm();

    void showLabel(String error);
}
