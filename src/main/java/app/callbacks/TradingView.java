/*
 * Large set of callbacks a trading screen implements: show and hide calls for its panels, such as
 * prices, balance, orders, trades, history, chart and bots, along with loading and progress
 * indicators, info, warning and error dialogs, and text setters that take one to three strings.
 * Apart from the one documented method, no method here has a default body, so each implementer
 * must write every one.
 */
package app.callbacks;

public interface TradingView {

    void reset();

    void refresh();

    void showDetails();

    void clearFields();

    void openSettings();

    void showPlaceholder();

    /**
     * Counterpart of showPlaceholder; the interface does not make the two calls alternate.
     */
    void hidePlaceholder();

    void showPrices();

    void showErrorDialog(String title, String message);

    void showWarningDialog(String title, String message);

    void hideLoading();

    void showEmptyState();

    void showPairMessage(String messageText, String subMessageText);

    void showDetailsPanel();

    void showBadge();

    /**
     * Counterpart of showBadge, with no order required between the two.
     */
    void hideBadge();

    void navigateBack();

    void showTimer();

    void showBalance();

    void showContent();

    void showIcon();

    void showOrders();

    /**
     * Paired with hideLoading, declared earlier; neither call depends on the other having been
     * made.
     */
    void showLoading();

    void showToast(String message);

    void showSummary();

    void onCancel();

    void showMessage(String messageText);

    void showCapital(String messageText);

    void showAlias(String messageText);

    /**
     * Besides showPumpInfo, this is the only callback that takes three strings.
     */
    void showTriple(String messageText, String subMessageText, String messageCount);

    void hideWarning();

    void showPair(String text, String messageText);

    void showHeader();

    void hideSpinner();

    void hideProgressBar();

    /**
     * Counterpart of hideProgressBar, declared just above.
     */
    void showProgressBar();

    void showCount();

    void hideHistory();

    void showInfoDialog(String title, String message);

    void showDivider();

    void showSubtitle(String messageText);

    void showFooter();

    void showTitle(String messageText);

    void showVolume();

    void showTrades();

    void hideBalance();

    void showBots();

    void showHistory();

    void showChart();

    void showZone(String messageText);

    void showError();

    void showLabel(String messageText);

    void showEmptyMessage(String messageText);

    void enableActions();

    void showNote(String messageText);

    void showRetry();

    void showSaved();

    void disableActions();

    void showRefresh();

    void resetView();

    void showWarning(String messageText);

    void showEmail(String email);

    void showTag(String messageText);

    void showBillingUnavailable();

    void showScreen();

    void showCaption(String messageText);

    void showCancelled();

    /**
     * The three strings are a price, a label and a description text, in that order.
     */
    void showPumpInfo(String price, String label, String text);

}
