/*
 * Declares the display and navigation callbacks a trading screen implements for its presenter.
 * These cover dialogs, lists, accounts, orders, tabs, navigation-drawer items, and review or
 * rating prompts. Seven methods have empty default bodies: showScreen, showErrorRes, hideLoading,
 * clearSearch, updateAccount, hideKeyboard and hideEmptyState. An implementer can therefore skip
 * those and must still implement every other method. Several methods take an int position or index
 * alongside their data, so the view can target a specific item or tab.
 */
package view;

import com.zalvelio.forbittrex.modules.settings.domain.model.CustomSupportMessageInfo;
import com.zalvelio.forbittrex.modules.settings.domain.model.NewAnnouncementInfo;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.AccountsInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem;

import java.util.ArrayList;

import affiliate3.AmountSummary;

public interface TradingView {

    /**
     * Empty default; calling it on an implementation that doesn't override it does nothing.
     */
    default void showScreen(String screenName) { }
    void showLoading();
    void showDialogMessage(String message);
    default void showErrorRes(int messageId) { }
    void showToast(String message);
    void dismissDialog();
    default void hideLoading() { }
    void setRefreshing(boolean flag);
    /**
     * Hands the view a raw list together with a position for it to use.
     */
    void showItems(ArrayList items, int pos);
    default void clearSearch() { }
    void onBack();
    void showEmptyList();
    void showUrl(String url);
    void showSuccess(String message);
    void showAnnouncement(NewAnnouncementInfo info);
    void showFilter(AmountSummary amountSummary);
    void showCount(int pos);
    void showAccount(AccountsInfoItem info);
    void showSupportMessage(CustomSupportMessageInfo info);
    void setSwitchChecked(boolean flag);
    /**
     * Empty default, unlike showAccount and showAccountInfo, which every implementation must
     * provide.
     */
    default void updateAccount(AccountsInfoItem info, boolean spotAccess, int pos) { }
    void showNoAccounts();
    void showOrderResult(OrderDetailResponse response);
    void showOrderDetail(OrderDetailResponse orderDetailResponse, String orderId);
    void showPrice(String message, int pos);
    void showNoInternet();
    void showProgress(int pos);
    void showEmptyState();
    void showWarning(String message);
    void navigateBack();
    void showTab(int pos);
    void refreshList();
    default void hideKeyboard() { }

    /**
     * These three calls select, add or remove one navigation-drawer item at a time.
     */
    void selectNavDrawerItem(KTNavDrawerInfoItem navDrawerItem);
    void addNavDrawerItem(KTNavDrawerInfoItem navDrawerItem);
    void removeNavDrawerItem(KTNavDrawerInfoItem navDrawerItem);
    default void hideEmptyState() { }
    void setItemSelected(int tradingMode, boolean selected);
    void setButtonEnabled(String availableStyle, boolean enabled);

    /**
     * Takes an int id, while showErrorRes above takes a message id and defaults to doing nothing.
     */
    void showError(int pIdRes);
    void showBackgroundCover();
    void hideSearchMarketView();
    void showAccountInfo(AccountsInfoItem pAccountItem, boolean pShowDetails, int pSelectedIndex);
    void hideAccountInfo();
    void showTitle(String pMessage);
    void requestReview();
    void setupViews();
    void showRatingDialog();
    void logScreen(String pScreenName);
}
