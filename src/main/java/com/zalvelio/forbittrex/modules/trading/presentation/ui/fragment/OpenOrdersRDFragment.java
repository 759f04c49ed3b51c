/*
 * Shows the user's open trading orders in a paged list and lets them edit an order's trigger,
 * stop-limit, limit, trailing, units, take-profit and stop-loss values in two inline editor
 * panels. The fragment is a passive view: lifecycle events, toolbar and popup menu picks, row
 * actions, button clicks and field edits go to an OpenOrdersPresenter built in onActivityCreated,
 * and the presenter calls back through the OpenOrderCallback methods to fill the list, switch
 * panels and open dialogs. Launch flags read from the argument bundle decide whether the toolbar
 * menu is built. A host can register an OpenOrdersListener to get the measured content height when
 * the list or a panel changes, and to receive relayed row actions. onActivityCreated has to run
 * before any click, menu or presenter-driven call, because most handlers use the presenter without
 * a null check.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.base3.ThemedActivity;
import app.balance.OpenOrderAdapter;
import app.base4.InflatedFragment;
import app.net.tls.EndlessScrollListener;
import app.net.tls.SwipeTouchListener;
import app.trading.presenter.OpenOrdersPresenter;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import app.util.TradingViews;
import app.account.ui.OpenOrderCallback;

/**
 * Implements OpenOrderCallback so the presenter can drive every visible change. ButterKnife binds
 * the view fields in onCreateView and nulls them when onDestroy unbinds, which is why most
 * callback methods check the view they touch before using it.
 */
public class OpenOrdersRDFragment extends InflatedFragment implements OpenOrderCallback {

  /**
   * Callbacks to the embedding screen. onHeightChanged receives the result of getOpenOrdersHeight
   * after the list is filled in reduced mode or after an editor panel opens or closes. onAction
   * receives whatever the presenter passes to notifyListenerAction.
   */
  public interface OpenOrdersListener {
    void onHeightChanged(int height);

    void onAction(int position, String action);

        void onOrdersLoaded(int total, String orderQuantity);
}

  private Unbinder unbinder;

  /**
   * Set in onActivityCreated; it is tested against MainRDActivity before hiding the affiliate
   * button or opening the drawer, and a null value blocks the toolbar menu.
   */
  private ThemedActivity hostActivity;
  /**
   * Starts from the isHidden argument and is then kept up to date by onHiddenChanged. While it is
   * true, onCreateOptionsMenu builds nothing. The presenter reads it through isOrdersHidden2.
   */
  private boolean hidden;
  /**
   * Compact embedded mode. It suppresses the toolbar menu, makes onOptionsItemSelected ignore
   * every item, is handed to the adapter, and makes populateOrders push the new height to the
   * listener.
   */
  private boolean reduced = false;
  /**
   * Like reduced, fromPositions stops the toolbar menu from being built. chartDetail,
   * externalOrders and ownMarketSelector are only read from the arguments and passed to the
   * presenter constructor.
   */
  private boolean fromPositions = false;
  private boolean chartDetail = false;
  private boolean externalOrders = false;
  private boolean ownMarketSelector = false;

  /**
   * The last list given to setOrdersList. A list set before onActivityCreated reaches the
   * presenter through its constructor; later lists are also forwarded through presenter.setOrders.
   * It stays null if setOrdersList is never called.
   */
  private ArrayList orders;
  private OpenOrdersListener listener;


  /**
   * Captured in onCreateOptionsMenu and null until then, or for good in the modes that skip the
   * menu. That is why the show and hide methods test them first.
   */
  private MenuItem transactionsItem;
  private MenuItem notificationsItem;

  private MenuItem virtualItem;
  /**
   * pendingVirtualActive only matters while pendingVirtualState is true. A second setVirtualActive
   * call made before the menu exists overwrites it, so only the latest request is applied.
   */
  private boolean pendingVirtualState = false;
  private boolean pendingVirtualActive = false;

  /**
   * Created on the first populateOrders call together with the layout manager and scroll listener;
   * later calls reuse it. Methods that run before that first call find it null and do nothing,
   * except filterOrders.
   */
  private OpenOrderAdapter ordersAdapter;
  /**
   * Built and initialized in onActivityCreated and released in onDestroy; the field is never reset
   * to null afterwards.
   */
  private OpenOrdersPresenter presenter;

  /**
   * Measured together with the recycler in getOpenOrdersHeight; the larger of the two heights is
   * what the listener receives.
   */
  @BindView(R.id.mainContainer)
  View mMainContainer;

  @BindView(R.id.emptyView)
  ViewGroup mEmptyView;
  @BindView(R.id.empty_text)
  TextView mEmptyText;

  @BindView(R.id.errorView)
  ViewGroup mErrorView;
  @BindView(R.id.error_text)
  TextView mErrorText;

  @BindView(R.id.virtualOrdersLabel)
  TextView mVirtualOrdersLabel;

  @BindView(R.id.loadingView)
  View mLoadingView;

  @BindView(R.id.loadingImage)
  ImageView mLoadingImage;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  @BindView(R.id.openOrdersRecyclerView)
  RecyclerView mOpenOrdersRecyclerView;

  @BindView(R.id.optionsButton)
  FloatingActionButton mOptionsButton;

  /**
   * Editor panel for the trigger, OCO stop, limit price, trailing and units fields.
   * showReplaceOrderValues fills it and arranges its rows before making it visible.
   */
  @BindView(R.id.replaceOrderView)
  ViewGroup mReplaceOrderView;

  @BindView(R.id.replaceOrderLoadingView)
  ViewGroup mReplaceOrderLoadingView;

  @BindView(R.id.replaceOrderLoadingImage)
  ImageView mReplaceOrderLoadingImage;

  @BindView(R.id.replaceTpSlLoadingView)
  ViewGroup mReplaceTpSlLoadingView;

  @BindView(R.id.replaceTpSlLoadingImage)
  ImageView mReplaceTpSlLoadingImage;

  @BindView(R.id.replaceSlValue)
  EditText mReplaceSlValue;

  @BindView(R.id.replaceTpValue)
  EditText mReplaceTpValue;

  /**
   * Second editor panel, holding only the take-profit and stop-loss fields; showReplaceTpSl fills
   * it.
   */
  @BindView(R.id.replaceTpSlView)
  ViewGroup mReplaceTpSlView;

  @BindView(R.id.replaceUnitsView)
  ViewGroup mReplaceUnitsView;

  @BindView(R.id.replaceUnitsValue)
  EditText mReplaceUnitsValue;

  @BindView(R.id.replaceStopOCOPriceView)
  ViewGroup mReplaceStopOCOPriceView;

  @BindView(R.id.replaceStopOCOPriceValue)
  EditText mReplaceStopOCOPriceValue;

  @BindView(R.id.replacePriceView)
  ViewGroup mReplacePriceView;

  @BindView(R.id.replacePriceValue)
  EditText mReplacePriceValue;

  @BindView(R.id.replaceTriggerPriceView)
  ViewGroup mReplaceTriggerPriceView;

  @BindView(R.id.replaceTriggerPriceValue)
  EditText mReplaceTriggerPriceValue;

  @BindView(R.id.replaceTrailingStopView)
  ViewGroup mReplaceTrailingStopView;

  @BindView(R.id.replaceTrailingStopValue)
  EditText mReplaceTrailingStopValue;

  /**
   * Parent for the broker trade card. animateOutBrokerInfo empties it when the card's exit
   * animation ends.
   */
  @BindView(R.id.brokerOrderInfoContainerView)
  ViewGroup mBrokerOrderInfoContainerView;

  /**
   * Card view returned by TradingViews.bindBrokerTradeView and passed back to it on the next call.
   * It goes back to null only after the exit animation, so the next showBrokerOrderInfo treats the
   * card as new and animates it in again.
   */
  ViewGroup brokerInfoView;

  // loadmore
  private boolean loadingMore = false;
  /**
   * loadingMore is set when the scroll listener asks for another page and cleared in appendOrders.
   * canLoadMore is set in populateOrders and appendOrders. The scroll listener installed in
   * populateOrders reads both flags.
   */
  private boolean canLoadMore = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call Android never invokes onCreateOptionsMenu or onOptionsItemSelected for
    // this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_open_orders_rd, container, false);
    // Binds every @BindView field and @OnClick handler to the inflated layout. The unbinder is
    // kept so onDestroy can undo the binding.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The cast throws ClassCastException if the host activity does not extend ThemedActivity.
    hostActivity = (ThemedActivity) getActivity();
    MarketFormatUtils.applyAppLocale(hostActivity.getBaseContext());

    // All three refresh spinner colors use the same primary color, so the indicator does not cycle
    // through colors.
    mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
            ContextCompat.getColor(context, R.color.colorPrimary),
            ContextCompat.getColor(context, R.color.colorPrimary));

    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The swipe indicator is stopped at once, so it never stays spinning while the presenter
        // reloads.
        mSwipeRefreshLayout.setRefreshing(false);
        presenter.reloadConfig();
      }
    });

    // These defaults apply only when no bundle was passed. When a bundle exists but lacks a key,
    // getBoolean returns false and getString returns null. For example, hideOptions stays true
    // only with no bundle at all, and tradingMarket becomes null rather than an empty string if
    // its key is missing.
    hidden = false;
    reduced = false;
    chartDetail = false;
    String tradingMarket = "";
    String market = "";
    boolean isSingleMarket = false;
    boolean hideOptions = true;
    if (getArguments() != null) {
      hidden = getArguments().getBoolean("isHidden");
      reduced = getArguments().getBoolean("isReduced");
      fromPositions = getArguments().getBoolean("isFromPositions");
      chartDetail = getArguments().getBoolean("isChartDetail");
      externalOrders = getArguments().getBoolean("isExternalOrders");
      ownMarketSelector = getArguments().getBoolean("ownMarketSelector");
      isSingleMarket = getArguments().getBoolean("isSingleMarket");
      hideOptions = getArguments().getBoolean("hideOptions");
      tradingMarket = getArguments().getString("tradingMarket");
      market = getArguments().getString("market");
    }
    // The fragment is passed twice, once as the view and once as the callback. orders is whatever
    // setOrdersList stored earlier, possibly null. initialize runs right after construction so the
    // presenter can start its work before onResume.
    presenter = new OpenOrdersPresenter(this, context, hostActivity, this, reduced, chartDetail, externalOrders, orders, ownMarketSelector,
            isSingleMarket, hideOptions, tradingMarket, market);
    presenter.initialize();

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // In reduced, fromPositions or hidden mode, or before the host activity is known, no items are
    // created. The item fields then stay null, and the callback methods that show, hide or restyle
    // them do nothing.
    if (reduced || fromPositions || hostActivity == null || inflater == null || hidden) {
      return;
    }

    // Removes items already in the shared toolbar menu so that only this fragment's items are
    // shown.
    menu.clear();
    inflater.inflate(R.menu.open_orders_fragment_menu, menu);
    transactionsItem = menu.findItem(R.id.transactions);
    notificationsItem = menu.findItem(R.id.activate_notifications);

    virtualItem = menu.findItem(R.id.virtual);

    // Applies a setVirtualActive request that arrived before virtualItem existed, then clears the
    // flag so it is not applied again on a later rebuild.
    if (pendingVirtualState) {
      setVirtualActive(pendingVirtualActive);
      pendingVirtualState = false;
    }

    if (hostActivity instanceof MainRDActivity) {
      ((MainRDActivity) hostActivity).hideAffiliateButton();
    }

    // Lets the presenter apply item visibility and icons now that the items exist. This is how
    // hide requests made before the menu was built can take effect. It is skipped if the menu is
    // built before the presenter.
    if (presenter != null) {
      presenter.refreshSettingsUI();
    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returning false in reduced mode leaves every item to the activity or other fragments.
    if (reduced) {
      return false;
    }

    switch (item.getItemId()) {
      // The drawer case breaks rather than returning true, so the method still returns false for
      // it after the drawer opens.
      case R.id.menuButton:
        if (hostActivity != null && hostActivity instanceof MainRDActivity) {
          ((MainRDActivity) hostActivity).openDrawer();
        }
        break;
      case R.id.refresh_orders:
        presenter.reloadConfig();
        return true;
      case R.id.activate_notifications:
        presenter.toggleLiveTrading();
        return true;
      case R.id.virtual:
        presenter.toggleVirtualBalance();
        return true;
      case R.id.transactions:
        presenter.onOpenTradeHistory();
        return true;
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Pairs with stopPolling in onPause: polling is restarted each time the fragment resumes and
    // stopped each time it pauses.
    presenter.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.stopPolling();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unbinding nulls the bound views, and isViewDestroyed depends on that. The listener is
    // dropped so the host is not called after destruction.
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (presenter != null) {
      presenter.destroy();
    }
    listener = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Hiding only records the flag. Becoming visible again asks the presenter to resume, as
    // onResume does.
    this.hidden = hidden;
    if (!hidden && presenter != null) {
      presenter.onResume();
    }
  }

  /**
   * Measures the recycler and the main container at an exact MEASURED_SIZE_MASK width with an
   * unspecified height, so each reports its full content height rather than its on-screen height.
   * It returns the larger height, plus 20 when the container is the taller one. For example, list
   * 600 and container 640 give 660, while list 700 and container 640 give 700. It returns 0 when
   * the views are unbound.
   */
  public int getOpenOrdersHeight() {
    int height = 0;
    if (mOpenOrdersRecyclerView != null) {
      mOpenOrdersRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.UNSPECIFIED);

      int ordersHeight = mOpenOrdersRecyclerView.getMeasuredHeight();

      mMainContainer.measure(View.MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.UNSPECIFIED);

      int mainContainerHeight = mMainContainer.getMeasuredHeight();

      height = Math.max(ordersHeight, mainContainerHeight);
      // The extra 20 is added only when the container outgrows the list; equal heights get no
      // padding.
      if (mainContainerHeight > ordersHeight) {
        height += 20;
      }
    }
    return height;
  }

  public void reloadOrders() {
    refreshOrders(false);
  }

  /**
   * Clears the selection before the reload when asked, so the reload runs without the old
   * selection. Nothing happens before the presenter exists.
   */
  public void refreshOrders(boolean clearSelection) {
    if (presenter != null) {
      if (clearSelection) {
        presenter.clearSelection();
      }
      presenter.reloadConfig();
    }
  }

  /**
   * Makes the item visible and sets the on or off icon. An alpha of 125 out of 255 shows the off
   * icon at about half opacity, and both icons are tinted white.
   */
  @Override
  public void setNotificationsActive(boolean isActive) {
    if (notificationsItem != null) {
      notificationsItem.setVisible(true);

      if (isActive) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icn_ord_notifications_toolbar_on);
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), getResources().getColor(R.color.white));
        notificationsItem.setIcon(drawable);
      } else {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icn_ord_notifications_toolbar_off);
        drawable.setAlpha(125);
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), getResources().getColor(R.color.white));
        notificationsItem.setIcon(drawable);
      }
    }
  }

  @OnClick(R.id.optionsButton)
  public void onOptionsButtonClicked() {
    // The presenter decides whether to respond; it can call showOptionsMenu to open the popup
    // anchored to this button.
    presenter.onOptionsRequested();
  }

  @Override
  public void showError(String message) {
    if (mErrorView != null) {
      mErrorText.setText(message);
      mErrorView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Stores the list for the presenter constructor in case the presenter does not exist yet, and
   * forwards it right away if it does.
   */
  public void setOrdersList(ArrayList orderList) {
    orders = orderList;
    if (presenter != null) {
      presenter.setOrders(orderList);
    }
  }

  public void setListener2(OpenOrdersListener listener) {
    this.listener = listener;
  }

  @Override
  public void filterOrders(String marketName) {
    // Depends on populateOrders having created the adapter first; the adapter drops the rows for
    // the given market.
    ordersAdapter.removeOrder(marketName);
  }

  @Override
  public void showMaintenanceError() {
    // Like the premium, max-orders and disabled errors below, this shows a dialog with an
    // attention title and no button callback.
    DialogHelper3.showInfoDialog(
            context,
            context.getString(R.string.attention),
            context.getString(R.string.filled_orders_service_maintenance_error),
            null
    );
  }

  @Override
  public void showPremiumFeatureError() {
    DialogHelper3.showInfoDialog(
            context,
            context.getString(R.string.attention),
            context.getString(R.string.filled_orders_premium_feature_error),
            null
    );
  }

  @Override
  public void showMaxOrdersError(int maxOrders) {
    // String.format fills the resource's placeholder with maxOrders. The resource string has to
    // contain a matching format specifier for an int.
    String info = String.format(context.getString(R.string.filled_orders_max_orders_error), maxOrders);
    DialogHelper3.showInfoDialog(
            context,
            context.getString(R.string.attention),
            info,
            null
    );
  }

  @Override
  public void showFilledOrdersDisabledError() {
    DialogHelper3.showInfoDialog(
            context,
            context.getString(R.string.attention),
            context.getString(R.string.filled_orders_disabled_error),
            null
    );
  }

  @Override
  public void showVirtualNotLoggedIn() {
    DialogHelper3.showAcceptRejectDialog(
            context,
            context.getString(R.string.attention),
            context.getString(R.string.virtual_orders_user_not_logged_message),
            new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
              }
            }
    );
  }

  @Override
  public void onCancelAllDone() {
  }

  @Override
  public void showOptionsMenu() {
    // The ContextThemeWrapper applies PopupMenuStyle to the popup without changing the fragment's
    // theme.
    Context wrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
    PopupMenu popup = new PopupMenu(wrapper, mOptionsButton);
    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Only the cancel-all entry is handled, and it only asks the presenter for a confirmation.
        // Any other id returns false.
        switch (item.getItemId()) {
          case R.id.cancel_all:
            presenter.showCancelAllConfirmation();
            return true;
        }
        return false;
      }
    });
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.open_orders_options_menu, popup.getMenu());
    popup.show();
  }

  @Override
  public void showOptionsButton() {
    if (mOptionsButton != null) {
      mOptionsButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideOptionsButton() {
    if (mOptionsButton != null) {
      mOptionsButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void showLoading() {
    if (mLoadingView != null) {
      mLoadingView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideLoading() {
    if (mLoadingView != null) {
      mLoadingView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showOrderErrorDialog(OpenOrderResponse order, String errorMessage) {
    // Accepting the dialog asks the presenter to cancel that specific order for the current mode.
    // The order parameter is captured by the anonymous callback.
    DialogHelper3.showAcceptDialog(
            context,
            context.getString(R.string.attention),
            errorMessage,
            new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.cancelOrderForMode(order);
              }
            }
    );
  }

  @Override
  public void showOrderCancelError() {
    DialogHelper3.showMessageDialog(
            context,
            context.getString(R.string.attention),
            context.getString(R.string.order_could_not_cancel_error),
            false
    );
  }

  @Override
  public void showErrorMessage(String title, String message) {
    DialogHelper3.showMessageDialog(
            context,
            title,
            message,
            false
    );
  }

  @Override
  public void showAttentionMessage(String message) {
    DialogHelper3.showMessageDialog(
            context,
            context.getString(R.string.attention),
            message,
            false
    );
  }

  @Override
  public void showAlertMessage(String message) {
    DialogHelper3.showMessageDialog(
            context,
            context.getString(R.string.attention),
            message,
            false
    );
  }

  @Override
  public void showInfoDialog(String message) {
    // Accepting this dialog calls cancelAllOrdersForMode on the presenter, so it is more than a
    // notice.
    DialogHelper3.showAcceptDialog(
            context,
            context.getString(R.string.attention),
            message,
            new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(MaterialDialog dialog, DialogAction which) {
                presenter.cancelAllOrdersForMode();
              }
            }
    );
  }

  @Override
  public void showEmptyMessage(String message) {
    // The text is set before the view is shown, so the old message never appears. Nothing happens
    // once the views are unbound.
    if (mEmptyView != null) {
      mEmptyText.setText(message);
      mEmptyView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideTransactionsItem() {
    // No request is stored when the item does not exist yet. refreshSettingsUI, called from
    // onCreateOptionsMenu, lets the presenter apply it later.
    if (transactionsItem != null) {
      transactionsItem.setVisible(false);
    }
  }

  @Override
  public void hideNotificationsItem() {
    if (notificationsItem != null) {
      notificationsItem.setVisible(false);
    }
  }

  @Override
  public void hideVirtualItem() {
    if (virtualItem != null) {
      virtualItem.setVisible(false);
    }
  }

  /**
   * The first call builds the adapter, layout manager and scroll listener. Later calls only swap
   * the data through setOrders.
   */
  @Override
  public void populateOrders(ArrayList orders, int pageNumber, int visibleThreshold, boolean canRequestNextPage) {
    if (ordersAdapter == null) {
      // The adapter gets the list given here, the reduced flag and whether a next page can be
      // requested.
      ordersAdapter = new OpenOrderAdapter(getActivity(), orders, reduced, canRequestNextPage);
      // Each row action is forwarded to the presenter together with the tapped order. The broker
      // action also passes the adapter position.
      ordersAdapter.setListener(new OpenOrderAdapter.OrderActionListener() {
        @Override
        public void onEditOrder(OpenOrderResponse order) {
          presenter.onStopLossClick(order);
        }

        @Override
        public void onEditTpsl(OpenOrderResponse order) {
          presenter.onTakeProfitClick(order);
        }

        @Override
        public void onRowClick(OpenOrderResponse order) {
          presenter.onSelectOrder(order);
        }

        @Override
        public void onCancelOrder(OpenOrderResponse order) {
          presenter.confirmCancelOrder(order);
        }

        @Override
        public void onBrokerOrderClick(OpenOrderResponse order, int position) {
          presenter.showBrokerLabel(order, position);
        }

        @Override
        public void onNotifToggle(OpenOrderResponse order) {
          presenter.onCancelOrderRequested(order);
        }
      });

      LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
      mOpenOrdersRecyclerView.setLayoutManager(mLayoutManager);
      // Declares that adapter changes never change the RecyclerView's own size, so data updates do
      // not force a relayout of its parent.
      mOpenOrdersRecyclerView.setHasFixedSize(true);
      mOpenOrdersRecyclerView.setAdapter(ordersAdapter);

      // This listener is installed only once. visibleThreshold is captured from the first call, so
      // later calls with another threshold do not change it.
      mOpenOrdersRecyclerView.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
        @Override
        public int getVisibleThreshold() {
          return visibleThreshold;
        }

        @Override
        public boolean isLoading() {
          return OpenOrdersRDFragment.this.canLoadMore;
        }

        @Override
        public boolean isLastPage() {
          return OpenOrdersRDFragment.this.loadingMore;
        }

        @Override
        protected void loadMore() {
          // loadingMore stays true until appendOrders receives the next page.
          OpenOrdersRDFragment.this.loadingMore = true;
          presenter.loadNextPage();
        }
      });
    } else {
      ordersAdapter.setOrders(orders, canRequestNextPage);
    }

    if (pageNumber > 1) {
      ordersAdapter.addLoadingRow2();
      this.canLoadMore = false;
    } else {
      this.canLoadMore = true;
    }

    // Only reduced mode reports the height after the list is filled. The editor panels report it
    // in every mode when a listener is set.
    if (listener != null && reduced) {
      int height = getOpenOrdersHeight();
      listener.onHeightChanged(height);
    }
  }

  @Override
  public void appendOrders(ArrayList orders, boolean canLoadMoreOrders) {
    // Pages that arrive before populateOrders has created the adapter are dropped.
    if (ordersAdapter != null) {
      // The trailing loading row is removed before the new orders are added, so it does not end up
      // between two pages.
      ordersAdapter.removeLoadingRow2();
      this.loadingMore = false;
      this.canLoadMore = canLoadMoreOrders;
      ordersAdapter.addOrders2(orders);
      if (!canLoadMoreOrders) {
        ordersAdapter.addLoadingRow2();
      }
    }
  }

  /**
   * The toolbar menu may not exist yet. In that case the request and its state are remembered and
   * onCreateOptionsMenu applies them later.
   */
  @Override
  public void setVirtualActive(boolean isActive) {
    if (virtualItem == null) {
      pendingVirtualState = true;
      pendingVirtualActive = isActive;
    } else {
      // Made visible again in case hideVirtualItem hid it earlier. As with notifications, the off
      // icon is shown at alpha 125 out of 255.
      virtualItem.setVisible(true);
      if (isActive) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icn_virtual_on);
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), getResources().getColor(R.color.white));
        virtualItem.setIcon(drawable);
      } else {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icn_virtual_off);
        drawable.setAlpha(125);
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), getResources().getColor(R.color.white));
        virtualItem.setIcon(drawable);
      }
    }
  }

  @Override
  public void showVirtualOrdersLabel() {
    if (mVirtualOrdersLabel != null) {
      mVirtualOrdersLabel.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideVirtualOrdersLabel() {
    if (mVirtualOrdersLabel != null) {
      mVirtualOrdersLabel.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideEmptyView() {
    if (mEmptyView != null) {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public void hideErrorView() {
    if (mErrorView != null) {
      mErrorView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showReplaceTpSlLoading() {
    if (mReplaceTpSlLoadingView != null) {
      mReplaceTpSlLoadingView.setVisibility(View.VISIBLE);
      // Glide loads the raw GIF into the image each time the spinner is shown; hiding only changes
      // visibility.
      Glide.with(context).asGif().load(R.raw.loading).into(mReplaceTpSlLoadingImage);
    }
  }

  @Override
  public void hideReplaceTpSlLoading() {
    if (mReplaceTpSlLoadingView != null) {
      mReplaceTpSlLoadingView.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean isReplaceFieldFocused() {
    // Covers the trailing, trigger, limit price and units fields of the order editor panel.
    // isTpSlFieldFocused covers the take-profit and stop-loss panel.
    return (mReplaceTrailingStopValue != null && mReplaceTrailingStopValue.isFocused()) ||
            (mReplaceTriggerPriceValue != null && mReplaceTriggerPriceValue.isFocused()) ||
            (mReplacePriceValue != null && mReplacePriceValue.isFocused()) ||
            (mReplaceUnitsValue != null && mReplaceUnitsValue.isFocused());
  }

  @Override
  public boolean isTpSlFieldFocused() {
    return (mReplaceTpValue != null && mReplaceTpValue.isFocused()) ||
            (mReplaceSlValue != null && mReplaceSlValue.isFocused());
  }

  /**
   * Clearing focus fires the focus listeners installed in showReplaceOrderValues and
   * showReplaceTpSl, so the text of each focused field goes to the presenter before its keyboard
   * is hidden.
   */
  @Override
  public void clearFocusedFields() {
    if (mReplaceTrailingStopValue != null && mReplaceTrailingStopValue.isFocused()) {
      mReplaceTrailingStopValue.clearFocus();
      MarketFormatUtils.hideKeyboard(this.getActivity(), mReplaceTrailingStopValue);
    }
    if (mReplaceTriggerPriceValue != null && mReplaceTriggerPriceValue.isFocused()) {
      mReplaceTriggerPriceValue.clearFocus();
      MarketFormatUtils.hideKeyboard(this.getActivity(), mReplaceTriggerPriceValue);
    }
    if (mReplacePriceValue != null && mReplacePriceValue.isFocused()) {
      mReplacePriceValue.clearFocus();
      MarketFormatUtils.hideKeyboard(this.getActivity(), mReplacePriceValue);
    }
    if (mReplaceUnitsValue != null && mReplaceUnitsValue.isFocused()) {
      mReplaceUnitsValue.clearFocus();
      MarketFormatUtils.hideKeyboard(this.getActivity(), mReplaceUnitsValue);
    }
    if (mReplaceTpValue != null && mReplaceTpValue.isFocused()) {
      mReplaceTpValue.clearFocus();
      MarketFormatUtils.hideKeyboard(this.getActivity(), mReplaceTpValue);
    }
    if (mReplaceSlValue != null && mReplaceSlValue.isFocused()) {
      mReplaceSlValue.clearFocus();
      MarketFormatUtils.hideKeyboard(this.getActivity(), mReplaceSlValue);
    }
  }

  @Override
  public void refreshAdapter() {
    // Both adapter calls do nothing until populateOrders has created the adapter.
    if (ordersAdapter != null) {
      ordersAdapter.resetAllNotified();
    }
  }

  @Override
  public void highlightOrder(OpenOrderResponse order) {
    if (ordersAdapter != null) {
      ordersAdapter.resetNotified(order);
    }
  }

  @Override
  public void updateOrderViewHolder(int position, String message) {
    if (ordersAdapter != null) {
      // findViewHolderForAdapterPosition returns null when that row is not laid out, for example
      // when it is scrolled off screen.
      RecyclerView.ViewHolder holder = mOpenOrdersRecyclerView.findViewHolderForAdapterPosition(position);
      ordersAdapter.showInfoPopup2(holder, message);
    }
  }

  @Override
  public void showBrokerOrderInfo(BrokerTradeResult brokerTradeResult) {
    // Does nothing when the views are unbound or before the presenter exists.
    if (mBrokerOrderInfoContainerView == null || presenter == null) {
      return;
    }

    // Read before rebinding, because bindBrokerTradeView may return the same view. The touch
    // listener and entry animation are applied only when the card was not already showing.
    boolean brokerInfoPresent = brokerInfoView != null && brokerInfoView.getVisibility() == View.VISIBLE;
    brokerInfoView = TradingViews.bindBrokerTradeView(brokerTradeResult, mBrokerOrderInfoContainerView, brokerInfoView, this.context, new TradingViews.BrokerTradeListener() {
      @Override
      public void onCloseClicked() {
        if (presenter == null){
          return;
        }
        presenter.hideProgress();
      }

      @Override
      public void onContentClicked() {
        if (presenter == null){
          return;
        }
        presenter.stopRefreshAndShow();
      }
    });
    if (brokerInfoView != null && !brokerInfoPresent) {
      // Only a downward swipe does anything, and it tells the presenter the progress was hidden;
      // the other directions are ignored.
      brokerInfoView.setOnTouchListener(new SwipeTouchListener(context) {
        @Override
        public void onSwipeDown() {
          if (presenter == null){
            return;
          }
          presenter.onProgressHidden();
        }

        @Override
        public void onSwipeLeft() {
        }

        @Override
        public void onSwipeRight() {
        }

        @Override
        public void onSwipeUp() {
        }
      });


      // The card starts 200 px lower and fully transparent, then slides up to a 3 px offset while
      // fading in. setListener(null) clears the end listener left by animateOutBrokerInfo;
      // otherwise that listener would run when this animation ends, remove the card and null the
      // field.
      brokerInfoView.setTranslationY(200);
      brokerInfoView.setAlpha(0);
      brokerInfoView.setVisibility(View.VISIBLE);
      brokerInfoView.animate().translationY(3).alpha(1f).setListener(null);
    }
  }

  @Override
  public void updateOrder(OpenOrderResponse order, int position, boolean defaultRow) {
    if (ordersAdapter != null) {
      RecyclerView.ViewHolder holder = mOpenOrdersRecyclerView.findViewHolderForAdapterPosition(position);
      // A bound row is updated in place. Otherwise notifyItemChanged makes the row rebind when it
      // next appears.
      if (holder != null) {
        ordersAdapter.updateOpOffset(order, holder, defaultRow);
      } else {
        ordersAdapter.notifyItemChanged(position);
      }

    }
  }

  @Override
  public boolean isOrdersHidden2() {
    return hidden;
  }

  /**
   * Unbinding in onDestroy clears the bound views, so a missing list means the views are gone.
   */
  @Override
  public boolean isViewDestroyed() {
    // Works because ButterKnife nulls this field on unbind; before onCreateView it is also null
    // and reports true.
    return mOpenOrdersRecyclerView == null;
  }

  @Override
  public void showReplaceOrderValues(double triggerPrice, double stopLimitPrice, double limitPrice, double units, double trailingPercentage) {
    if (mReplaceOrderView == null) {
      return;
    }

    // Formatting with the US locale gives a dot as decimal separator whatever the device locale
    // is. The pattern allows up to 8 fraction digits with no grouping, and RoundingMode.DOWN cuts
    // extra digits. Example: 0.123456789 becomes 0.1234567890 after setScale and is shown as
    // "0.12345678".
    DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    format.setRoundingMode(RoundingMode.DOWN);
    format.applyPattern("0.########");

    // new BigDecimal(double) keeps the exact binary value, such as 0.1000000000000000055… for 0.1.
    // setScale(10) trims that first, so the formatter then prints "0.1".
    BigDecimal bd = new BigDecimal(triggerPrice);
    bd = bd.setScale(10, RoundingMode.HALF_DOWN);
    mReplaceTriggerPriceValue.setText(format.format(bd));
    // Pressing Done sends the text to the presenter, hides the keyboard and consumes the event.
    // Each call replaces the field's earlier editor and focus listeners, because a view holds only
    // one of each.
    mReplaceTriggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          String amount = mReplaceTriggerPriceValue.getText().toString();
          if (presenter != null) {
            presenter.onStopPriceEdited(amount);
          }
          MarketFormatUtils.hideKeyboard(context, mReplaceTriggerPriceValue);
          return true;
        }
        return false;
      }
    });
    // Leaving the field also sends its text, so an edit reaches the presenter even when Done is
    // not pressed.
    mReplaceTriggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          String amount = mReplaceTriggerPriceValue.getText().toString();
          if (presenter != null) {
            presenter.onStopPriceEdited(amount);
          }
        }
      }
    });

    // The OCO stop field uses the same formatting and the same Done and focus-loss handling,
    // reporting to onStopLimitEdited.
    bd = new BigDecimal(stopLimitPrice);
    bd = bd.setScale(10, RoundingMode.HALF_DOWN);
    mReplaceStopOCOPriceValue.setText(format.format(bd));
    mReplaceStopOCOPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          String amount = mReplaceStopOCOPriceValue.getText().toString();
          if (presenter != null) {
            presenter.onStopLimitEdited(amount);
          }
          MarketFormatUtils.hideKeyboard(context, mReplaceStopOCOPriceValue);
          return true;
        }
        return false;
      }
    });
    mReplaceStopOCOPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          String amount = mReplaceStopOCOPriceValue.getText().toString();
          if (presenter != null) {
            presenter.onStopLimitEdited(amount);
          }
        }
      }
    });

    // The trailing percentage is formatted like a price, so 2.5 shows as "2.5". Its edits go to
    // onTrailingEdited.
    bd = new BigDecimal(trailingPercentage);
    bd = bd.setScale(10, RoundingMode.HALF_DOWN);
    mReplaceTrailingStopValue.setText(format.format(bd));
    mReplaceTrailingStopValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          String amount = mReplaceTrailingStopValue.getText().toString();
          if (presenter != null) {
            presenter.onTrailingEdited(amount);
          }
          MarketFormatUtils.hideKeyboard(context, mReplaceTrailingStopValue);
          return true;
        }
        return false;
      }
    });
    mReplaceTrailingStopValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          String amount = mReplaceTrailingStopValue.getText().toString();
          if (presenter != null) {
            presenter.onTrailingEdited(amount);
          }
        }
      }
    });

    // The limit price field reports Done and focus loss to onLimitPriceEdited.
    bd = new BigDecimal(limitPrice);
    bd = bd.setScale(10, RoundingMode.HALF_DOWN);
    mReplacePriceValue.setText(format.format(bd));
    mReplacePriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          String amount = mReplacePriceValue.getText().toString();
          if (presenter != null) {
            presenter.onLimitPriceEdited(amount);
          }
          MarketFormatUtils.hideKeyboard(context, mReplacePriceValue);
          return true;
        }
        return false;
      }
    });
    mReplacePriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          String amount = mReplacePriceValue.getText().toString();
          if (presenter != null) {
            presenter.onLimitPriceEdited(amount);
          }
        }
      }
    });

    // The units field reports to onQuantityEdited. Eight fraction digits cap the precision shown
    // for quantities too.
    bd = new BigDecimal(units);
    bd = bd.setScale(10, RoundingMode.HALF_DOWN);
    mReplaceUnitsValue.setText(format.format(bd));
    mReplaceUnitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          String amount = mReplaceUnitsValue.getText().toString();
          if (presenter != null) {
            presenter.onQuantityEdited(amount);
          }
          MarketFormatUtils.hideKeyboard(context, mReplaceUnitsValue);
          return true;
        }
        return false;
      }
    });
    mReplaceUnitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          String amount = mReplaceUnitsValue.getText().toString();
          if (presenter != null) {
            presenter.onQuantityEdited(amount);
          }
        }
      }
    });

    // Written as "not greater than zero", so zero, negative values and NaN all take the first
    // branch. For example, stopLimitPrice 0 places trailing below the OCO view and units below the
    // price view.
    if (!(stopLimitPrice > 0)) {
      // No OCO stop price: trailing stop goes below the OCO stop view, units below the price view
      RelativeLayout.LayoutParams triggerLayout = (RelativeLayout.LayoutParams) mReplaceTriggerPriceView.getLayoutParams();
      // removeRule drops only the BELOW anchor; any other rules on the trigger view stay as they
      // are.
      triggerLayout.removeRule(RelativeLayout.BELOW);
      // Passing the edited params back through setLayoutParams makes the view request a new layout
      // with the changed rules.
      mReplaceTriggerPriceView.setLayoutParams(triggerLayout);

      RelativeLayout.LayoutParams trailingLayout = (RelativeLayout.LayoutParams) mReplaceTrailingStopView.getLayoutParams();
      trailingLayout.addRule(RelativeLayout.BELOW, R.id.replaceStopOCOPriceView);
      mReplaceTrailingStopView.setLayoutParams(trailingLayout);

      RelativeLayout.LayoutParams unitsLayout = (RelativeLayout.LayoutParams) mReplaceUnitsView.getLayoutParams();
      unitsLayout.addRule(RelativeLayout.BELOW, R.id.replacePriceView);
      mReplaceUnitsView.setLayoutParams(unitsLayout);

    } else {
      // OCO stop price present: trigger price goes below the price view, units below the OCO stop view
      RelativeLayout.LayoutParams triggerLayout = (RelativeLayout.LayoutParams) mReplaceTriggerPriceView.getLayoutParams();
      triggerLayout.addRule(RelativeLayout.BELOW, R.id.replacePriceView);
      mReplaceTriggerPriceView.setLayoutParams(triggerLayout);

      RelativeLayout.LayoutParams trailingLayout = (RelativeLayout.LayoutParams) mReplaceTrailingStopView.getLayoutParams();
      trailingLayout.removeRule(RelativeLayout.BELOW);
      mReplaceTrailingStopView.setLayoutParams(trailingLayout);

      RelativeLayout.LayoutParams unitsLayout = (RelativeLayout.LayoutParams) mReplaceUnitsView.getLayoutParams();
      unitsLayout.addRule(RelativeLayout.BELOW, R.id.replaceStopOCOPriceView);
      mReplaceUnitsView.setLayoutParams(unitsLayout);

    }

    // Unlike populateOrders, this reports the height whenever a listener is set, whether or not
    // the fragment is in reduced mode.
    if (listener != null) {
      int height = getOpenOrdersHeight();
      listener.onHeightChanged(height);
    }
    mReplaceOrderView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showReplaceTriggerPrice() {
    if (mReplaceTriggerPriceView != null) {
      mReplaceTriggerPriceView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideReplaceTriggerPrice() {
    if (mReplaceTriggerPriceView != null) {
      mReplaceTriggerPriceView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showReplaceStopOcoPrice() {
    if (mReplaceStopOCOPriceView != null) {
      mReplaceStopOCOPriceView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideReplaceStopOcoPrice() {
    if (mReplaceStopOCOPriceView != null) {
      mReplaceStopOCOPriceView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showReplacePrice() {
    if (mReplacePriceView != null) {
      mReplacePriceView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideReplacePrice() {
    if (mReplacePriceView != null) {
      mReplacePriceView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showReplaceTrailingStop() {
    if (mReplaceTrailingStopView != null) {
      mReplaceTrailingStopView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideReplaceTrailingStop() {
    if (mReplaceTrailingStopView != null) {
      mReplaceTrailingStopView.setVisibility(View.GONE);
    }
  }

  /**
   * The height is reported after the panel is gone, so the host can shrink the area it gives this
   * fragment.
   */
  @Override
  public void hideReplaceOrderView() {
    if (mReplaceOrderView != null) {
      mReplaceOrderView.setVisibility(View.GONE);
    }

    if (listener != null) {
      int height = getOpenOrdersHeight();
      listener.onHeightChanged(height);
    }
  }

  @Override
  public void hideReplaceTpSlView() {
    if (mReplaceTpSlView != null) {
      mReplaceTpSlView.setVisibility(View.GONE);
    }
    if (listener != null) {
      int height = getOpenOrdersHeight();
      listener.onHeightChanged(height);
    }
  }

  @Override
  public void dismissBrokerInfo() {
    // Both broker helpers do nothing when no card is shown.
    if (brokerInfoView != null) {
      TradingViews.hideBrokerTimeProgressContainer(brokerInfoView);
    }
  }

  @Override
  public void offsetBrokerInfo(int top) {
    if (brokerInfoView != null) {
      TradingViews.setBrokerProgress(brokerInfoView, top);
    }
  }

  @Override
  public void animateOutBrokerInfo() {
    // The card slides down by its own height while fading out. When the animation ends it is
    // hidden, the container is emptied and the field is nulled, so the next showBrokerOrderInfo
    // builds and animates a new card. The null checks cover views unbound before the animation
    // ends.
    if (brokerInfoView != null) {
      brokerInfoView.animate().translationY(brokerInfoView.getHeight())
              .alpha(0f)
              .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  super.onAnimationEnd(animation);
                  if (brokerInfoView != null) {
                    brokerInfoView.setVisibility(View.GONE);
                  }
                  if (mBrokerOrderInfoContainerView != null) {
                    mBrokerOrderInfoContainerView.removeAllViews();
                  }
                  brokerInfoView = null;
                }
              });
    }
  }

  @Override
  public void showReplaceTpSl(double replaceTp, double replaceSl) {
    if (mReplaceTpSlView == null) {
      return;
    }

    // Same US-locale, 8-digit, truncating format as the order editor. A take-profit of 1234.5
    // shows as "1234.5" with no grouping separator.
    DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    format.setRoundingMode(RoundingMode.DOWN);
    format.applyPattern("0.########");

    BigDecimal bd = new BigDecimal(replaceTp);
    bd = bd.setScale(10, RoundingMode.HALF_DOWN);
    mReplaceTpValue.setText(format.format(bd));
    // Done and focus loss both send the take-profit text to the presenter, and Done also hides the
    // keyboard.
    mReplaceTpValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          String amount = mReplaceTpValue.getText().toString();
          if (presenter != null) {
            presenter.onTakeProfitEdited(amount);
          }
          MarketFormatUtils.hideKeyboard(context, mReplaceTpValue);
          return true;
        }
        return false;
      }
    });
    mReplaceTpValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          String amount = mReplaceTpValue.getText().toString();
          if (presenter != null) {
            presenter.onTakeProfitEdited(amount);
          }
        }
      }
    });

    bd = new BigDecimal(replaceSl);
    bd = bd.setScale(10, RoundingMode.HALF_DOWN);
    mReplaceSlValue.setText(format.format(bd));
    // Stop-loss edits go to onStopLossEdited under the same rules.
    mReplaceSlValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          String amount = mReplaceSlValue.getText().toString();
          if (presenter != null) {
            presenter.onStopLossEdited(amount);
          }
          MarketFormatUtils.hideKeyboard(context, mReplaceSlValue);
          return true;
        }
        return false;
      }
    });
    mReplaceSlValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          String amount = mReplaceSlValue.getText().toString();
          if (presenter != null) {
            presenter.onStopLossEdited(amount);
          }
        }
      }
    });

    // The height goes to the listener before the panel is made visible, in every mode.
    if (listener != null) {
      int height = getOpenOrdersHeight();
      listener.onHeightChanged(height);
    }
    mReplaceTpSlView.setVisibility(View.VISIBLE);
  }

  @Override
  public void setReplaceUnits(double units) {
    // Exactly zero clears the field instead of showing "0". Other values are truncated to 8
    // digits, so 0.000000009 appears as "0". NaN or infinite values make new BigDecimal throw, and
    // the field then keeps its previous text.
    if (units == 0d) {
      mReplaceUnitsValue.setText("");
    } else {
      try {
        BigDecimal bd = new BigDecimal(units);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);

        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.########");

        mReplaceUnitsValue.setText(format.format(bd));
      } catch (Exception e) {

      }
    }
  }

  /**
   * Same zero, truncation and exception rules as setReplaceUnits, applied to the limit price
   * field.
   */
  @Override
  public void setReplacePrice(double price) {
    if (price == 0d) {
      mReplacePriceValue.setText("");
    } else {
      try {
        BigDecimal bd = new BigDecimal(price);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);

        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.########");

        mReplacePriceValue.setText(format.format(bd));
      } catch (Exception e) {

      }
    }
  }

  /**
   * Same rules for the OCO stop field. Zero clears it, which matches how showReplaceOrderValues
   * treats a zero stop-limit as absent.
   */
  @Override
  public void setReplaceStopOcoPrice(double stopOcoPrice) {
    if (stopOcoPrice == 0d) {
      mReplaceStopOCOPriceValue.setText("");
    } else {
      try {
        BigDecimal bd = new BigDecimal(stopOcoPrice);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);

        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.########");

        mReplaceStopOCOPriceValue.setText(format.format(bd));
      } catch (Exception e) {

      }
    }
  }

  /**
   * Same zero and formatting rules, for the trigger price field.
   */
  @Override
  public void setReplaceTriggerPrice(double triggerPrice) {
    if (triggerPrice == 0d) {
      mReplaceTriggerPriceValue.setText("");
    } else {
      try {
        BigDecimal bd = new BigDecimal(triggerPrice);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);

        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.########");

        mReplaceTriggerPriceValue.setText(format.format(bd));
      } catch (Exception e) {

      }
    }
  }

  /**
   * Same zero and formatting rules, for the take-profit field of the second panel.
   */
  @Override
  public void setReplaceTp(double tpPrice) {
    if (tpPrice == 0d) {
      mReplaceTpValue.setText("");
    } else {
      try {
        BigDecimal bd = new BigDecimal(tpPrice);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);

        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.########");

        mReplaceTpValue.setText(format.format(bd));
      } catch (Exception e) {

      }
    }
  }

  /**
   * Same zero and formatting rules, for the stop-loss field.
   */
  @Override
  public void setReplaceSl(double slPrice) {
    if (slPrice == 0d) {
      mReplaceSlValue.setText("");
    } else {
      try {
        BigDecimal bd = new BigDecimal(slPrice);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);

        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.########");

        mReplaceSlValue.setText(format.format(bd));
      } catch (Exception e) {

      }
    }
  }

  /**
   * Same zero and formatting rules for the trailing field, even though it holds a percentage.
   */
  @Override
  public void setReplaceTrailingStop(double trailingPrice) {
    if (trailingPrice == 0d) {
      mReplaceTrailingStopValue.setText("");
    } else {
      try {
        BigDecimal bd = new BigDecimal(trailingPrice);
        bd = bd.setScale(10, RoundingMode.HALF_DOWN);

        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        format.setRoundingMode(RoundingMode.DOWN);
        format.applyPattern("0.########");

        mReplaceTrailingStopValue.setText(format.format(bd));
      } catch (Exception e) {

      }
    }
  }

  @Override
  public void showReplaceOrderLoading() {
    // Like the take-profit and stop-loss spinner, the GIF is reloaded each time and left as is
    // when hidden.
    if (mReplaceOrderLoadingView != null) {
      mReplaceOrderLoadingView.setVisibility(View.VISIBLE);
      Glide.with(context).asGif().load(R.raw.loading).into(mReplaceOrderLoadingImage);
    }
  }

  @Override
  public void hideReplaceOrderLoading() {
    if (mReplaceOrderLoadingView != null) {
      mReplaceOrderLoadingView.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.closeReplaceOrderViewButton)
  public void onCloseReplaceOrderViewButtonClicked() {
    // Closing the order editor asks the presenter to end editing; it does not hide the panel
    // itself.
    presenter.onEditorClosed();
  }

  @OnClick(2131300124)
  public void onReplaceOrderViewButtonClicked() {
    presenter.onEditorClosed();
  }

  @OnClick(2131300148)
  public void onReplaceTpSlViewButtonClicked() {
    presenter.onEditorClosed();
  }

  @Override
  public void onNoOpAction() {
  }

  @Override
  public void notifyListenerAction(int position, String action) {
    // Actions are dropped when no host listener is registered or after onDestroy has cleared it.
    if (listener != null) {
      listener.onAction(position, action);
    }
  }

  /**
   * Each minus or plus button asks the presenter to step its value down or up. The trigger buttons
   * step the stop price, and the OCO buttons step the stop limit.
   */
  @OnClick(R.id.replaceTriggerPriceRemoveButton)
  public void onReplaceTriggerPriceRemoveButton() {
    presenter.stepDownStopPrice();
  }

  @OnClick(R.id.replaceTriggerPriceAddButton)
  public void onReplaceTriggerPriceAddButtonClicked() {
    presenter.stepUpStopPrice();
  }

  @OnClick(R.id.replaceOCOPriceRemoveButton)
  public void onReplaceOCOPriceRemoveButton() {
    presenter.stepDownStopLimit();
  }

  @OnClick(R.id.replaceOCOPriceAddButton)
  public void onReplaceOCOPriceAddButtonClicked() {
    presenter.stepUpStopLimit();
  }

  @OnClick(R.id.replacePriceRemoveButton)
  public void onReplacePriceRemoveButton() {
    presenter.stepDownLimitPrice();
  }

  @OnClick(R.id.replacePriceAddButton)
  public void onReplacePriceAddButtonClicked() {
    presenter.stepUpLimitPrice();
  }

  @OnClick(R.id.replaceUnitsRemoveButton)
  public void onReplaceUnitsRemoveButtonClicked() {
    presenter.stepDownQuantity();
  }

  @OnClick(R.id.replaceUnitsAddButton)
  public void onReplaceUnitsAddButtonClicked() {
    presenter.stepUpQuantity();
  }

  @OnClick(R.id.replaceTrailingStopRemoveButton)
  public void onReplaceTrailingStopRemoveButton() {
    presenter.stepDownTrailing();
  }

  @OnClick(R.id.replaceTrailingStopAddButton)
  public void onReplaceTrailingStopAddButtonClicked() {
    presenter.stepUpTrailing();
  }

  @OnClick(R.id.saveReplaceOrderButton)
  public void onSaveReplaceOrderButtonClicked() {
    // Saves the order editor's values; the take-profit and stop-loss panel has its own save below.
    presenter.saveStopChanges();
  }

  @OnClick(R.id.replaceTpRemoveButton)
  public void onReplaceTpRemoveButton() {
    presenter.stepDownTakeProfit();
  }

  @OnClick(R.id.replaceTpAddButton)
  public void onReplaceTpAddButtonClicked() {
    presenter.stepUpTakeProfit();
  }

  @OnClick(R.id.replaceSlRemoveButton)
  public void onReplaceSlRemoveButtonClicked() {
    presenter.stepDownStopLoss();
  }

  @OnClick(R.id.replaceSlAddButton)
  public void onReplaceSlAddButtonClicked() {
    presenter.stepUpStopLoss();
  }

  @OnClick(R.id.saveReplaceTpSlButton)
  public void onSaveReplaceTpSlButtonClicked() {
    // Saves the take-profit and stop-loss values through a separate presenter call from the order
    // editor save.
    presenter.saveStopLossChanges();
  }

  @OnClick(R.id.closeReplaceTpSlViewButton)
  public void onCloseReplaceTpSlViewButtonClicked() {
    // Closing this panel calls onNoChanges, while the order editor's close button calls
    // onEditorClosed.
    presenter.onNoChanges();
  }
}
