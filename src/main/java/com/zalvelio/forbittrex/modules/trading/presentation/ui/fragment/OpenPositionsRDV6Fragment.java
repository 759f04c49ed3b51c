/*
 * Shows the user's open trading positions in a list and hosts the panels used to act on them:
 * closing a position, editing take-profit and stop-loss, changing leverage, moving margin, and a
 * broker order result card. The fragment is the passive view of OpenPositionsPresenter3, which
 * onActivityCreated builds from the arguments bundle. The presenter drives the screen through the
 * ClosePositionListener methods here, and user actions go back to presenter methods. The
 * close-position and take-profit/stop-loss layouts are inflated asynchronously, so their child
 * views are stored only once inflation finishes. Lifecycle callbacks pause and resume the
 * presenter's refreshing, and a position handed over before the presenter exists waits in
 * pendingResponse until onResume.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.utils.widget.LinearLayoutManagerWithSmoothScroller;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.base4.InflatedFragment;
import app.base3.ThemedActivity;
import app.core.AppSettings;
import app.core.UserPrefs;
import app.account.ui.ClosePositionListener;
import app.trading.presenter.OpenPositionsPresenter3;
import app.balance.AbstractOpenPositionAdapter;
import app.balance.OpenPositionsAdapter3;
import app.net.tls.SwipeTouchListener;
import app.util.AppStrings;
import app.util.DialogHelper;
import app.util.MarketFormatUtils;
import utils.MarketOptionsSheet;
import app.util.OrderTypeList;
import app.util.TradingConstants;
import app.util.TradingViews;

/**
 * Implements ClosePositionListener, and the instance is passed to the presenter twice in its
 * constructor, as the first and the fourth argument. Most members are either view callbacks
 * invoked by the presenter or listeners that call into it. Beyond those, the fragment holds only
 * view references, number formats and a few mode flags read from the arguments.
 */
public class OpenPositionsRDV6Fragment extends InflatedFragment implements ClosePositionListener {

    @BindView(R.id.openPositionsRecyclerView)
    @Nullable
    RecyclerView mOpenPositionsRecyclerView;

    @BindView(R.id.errorView)
    ViewGroup mErrorView;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.loadingView)
    View mLoadingView;

    /**
     * Reassigned from the asynchronously inflated close-position layout in
     * inflateClosePositionView. bindCloseOrder hides it when the exchange info marks profit and
     * loss as hidden or unavailable.
     */
    @BindView(R.id.estimatedPNLValueView)
    @Nullable ViewGroup mEstimatedPNLValueView;
    /**
     * Outer close-position panel that showClosePosition slides in and hideClosePosition slides
     * out. bindListeners also gives it a swipe-down handler that resets the presenter's edit.
     */
    @BindView(R.id.closePositionsContainer)
    ViewGroup mClosePositionsContainer;

    /**
     * Parent into which inflateClosePositionView adds the asynchronously inflated close-position
     * layout. That callback checks this field before doing any work.
     */
    @BindView(R.id.closePositionsContainerView)
    ViewGroup mClosePositionsContainerView;

    @BindView(R.id.closePositionContainerView)
    @Nullable ViewGroup mClosePositionContainerView;

    @BindView(R.id.triggerPriceContainerView)
    @Nullable
    ViewGroup mTriggerPriceContainerView;

    @BindView(R.id.triggerPriceSignLabel)
    @Nullable TextView mTriggerPriceSignLabel;

    @BindView(R.id.triggerPriceValue)
    @Nullable EditText mTriggerPriceValue;

    @BindView(R.id.triggerPriceCurrencyLabel)
    @Nullable TextView mTriggerPriceCurrencyLabel;

    @BindView(R.id.triggerPriceAdderView)
    @Nullable
    View mTriggerPriceAdderView;

    @BindView(R.id.removeTriggerPriceButton)
    @Nullable
    View mRemoveTriggerPriceButton;

    @BindView(R.id.addTriggerPriceButton)
    @Nullable View mAddTriggerPriceButton;

    @BindView(R.id.lastPriceButton)
    @Nullable View mLastPriceButton;
    @BindView(R.id.markPriceButton)
    @Nullable View mMarkPriceButton;

    @BindView(R.id.indexPriceButton)
    @Nullable View mIndexPriceButton;

    @BindView(R.id.priceContainerView)
    @Nullable
    ViewGroup mPriceContainerView;

    @BindView(R.id.priceValue)
    @Nullable EditText mPriceValue;

    @BindView(R.id.priceCurrencyLabel)
    @Nullable TextView mPriceCurrencyLabel;

    @BindView(R.id.priceAdderView)
    @Nullable
    View mPriceAdderView;

    @BindView(R.id.removePriceButton)
    @Nullable View mRemovePriceButton;

    @BindView(R.id.addPriceButton)
    @Nullable View mAddPriceButton;

    @BindView(R.id.unitsContainerView)
    @Nullable
    ViewGroup mUnitsContainerView;

    @BindView(R.id.unitsSign)
    @Nullable TextView mUnitsSign;

    @BindView(R.id.unitsValue)
    @Nullable EditText mUnitsValue;

    @BindView(R.id.unitsCurrencyLabel)
    @Nullable TextView mUnitsCurrencyLabel;

    @BindView(R.id.unitsAdderView)
    @Nullable View mUnitsAdderView;

    @BindView(R.id.removeUnitsButton)
    @Nullable View mRemoveUnitsButton;

    @BindView(R.id.addUnitsButton)
    @Nullable View mAddUnitsButton;

    @BindView(R.id.limitButton)
    @Nullable View mLimitButton;

    @BindView(R.id.marketButton)
    @Nullable View mMarketButton;

    @BindView(R.id.units25Button)
    @Nullable View mUnits25Button;

    @BindView(R.id.units50Button)
    @Nullable View mUnits50Button;

    @BindView(R.id.units75Button)
    @Nullable View mUnits75Button;

    @BindView(R.id.units100Button)
    @Nullable View mUnits100Button;

    /**
     * Header views of the close panel, filled by bindCloseOrder. That method treats
     * mCloseOrderTypeLabel being non-null as its sign that the panel exists.
     */
    @BindView(R.id.closeOrderTypeLabel)
    @Nullable
    TextView mCloseOrderTypeLabel;

    @BindView(R.id.closeOrderMarketTitle)
    @Nullable
    TextView mCloseOrderMarketTitle;

    @BindView(R.id.closeOrderTradingMarketTitle)
    @Nullable
    TextView mCloseOrderTradingMarketTitle;

    @BindView(R.id.closeOrderMarketTag)
    @Nullable
    TextView mCloseOrderMarketTag;
    @BindView(R.id.closeOrderMarketIcon)
    @Nullable
    ImageView mCloseOrderMarketIcon;
    @BindView(R.id.closeOrderLeverageButton)
    @Nullable
    TextView mCloseOrderLeverageButton;
    @BindView(R.id.closeOrderSizeValue)
    @Nullable
    TextView mCloseOrderSizeValue;
    @BindView(R.id.closePositionEntryValue)
    @Nullable
    TextView mClosePositionEntryValue;

    @BindView(R.id.markEntryValueTitle)
    @Nullable
    TextView mMarkEntryValueTitle;
    @BindView(R.id.closePositionMarkValue)
    @Nullable
    TextView mClosePositionMarkValue;

    @BindView(R.id.closeOrderEstimatedPNLValueValue)
    @Nullable
    TextView mCloseOrderEstimatedPNLValueValue;

    @BindView(R.id.closeOrderEstimatedPNLValueFiat)
    @Nullable
    TextView mCloseOrderEstimatedPNLValueFiat;
    @BindView(R.id.closeOrderPNLInfoButton)
    @Nullable
    ImageView mCloseOrderPNLInfoButton;

    @BindView(R.id.confirmCloseButton)
    @Nullable
    TextView mConfirmCloseButton;
    /**
     * The three type buttons show the close mode through their selected state. showNoTriggerType
     * selects this one, while showTakeProfitTrigger and showStopLossTrigger select their own
     * button and reveal the trigger price row.
     */
    @BindView(R.id.closePositionTypeButton)
    @Nullable TextView mClosePositionTypeButton;

    @BindView(R.id.closePositionTypeTitleContainer)
    @Nullable ViewGroup mClosePositionTypeTitleContainer;

    @BindView(R.id.takeProfitTypeButton)
    @Nullable TextView mTakeProfitTypeButton;

    @BindView(R.id.takeProfitTypeTitleContainer)
    @Nullable ViewGroup mTakeProfitTypeTitleContainer;

    @BindView(R.id.stopLossTypeButton)
    @Nullable TextView mStopLossTypeButton;

    @BindView(R.id.stopLossTypeTitleContainer)
    @Nullable ViewGroup mStopLossTypeTitleContainer;

    @BindView(R.id.closeOptionsView)
    @Nullable ViewGroup mCloseOptionsView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    /**
     * Floating button whose click goes to presenter.hideEditor; showOptionsMenu anchors its popup
     * to it.
     */
    @BindView(R.id.optionsButton)
    FloatingActionButton mOptionsButton;

    @BindView(R.id.searchView)
    ViewGroup mSearchView;

    @BindView(R.id.searchFilter)
    EditText mSearchFilter;

    @BindView(R.id.swipe_refresh_layout)
    @Nullable
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Gets a generated id in onActivityCreated, so that a fragment placed in it can later be found
     * with findFragmentById and removed by hideOpenOrders.
     */
    @BindView(R.id.openOrdersRootLayout)
    FrameLayout mOpenOrdersRootLayout;

    /**
     * Parent that receives the asynchronously inflated take-profit/stop-loss layout;
     * hideTpSlContainer empties it.
     */
    @BindView(R.id.updateTpSlContainerView)
    ViewGroup mUpdateTpSlContainerView;

    /**
     * Outer take-profit/stop-loss panel that is made visible, animated and hidden. The inflation
     * callback checks it for null before attaching anything.
     */
    @BindView(R.id.updateTpSlContainer)
    ViewGroup mUpdateTpSlContainer;

    /**
     * Its text is passed unparsed to presenter.onLeverageEntered when the save leverage button is
     * clicked.
     */
    @BindView(R.id.leverageUpdateValue)
    EditText mLeverageUpdateValue;

    @BindView(R.id.transferMarginContainerView)
    ViewGroup mTransferMarginView;

    @BindView(R.id.availableMarginValue)
    TextView mAvailableMarginValue;

    @BindView(R.id.availableMarginView)
    ViewGroup mAvailableMarginView;

    @BindView(R.id.assignedMarginValue)
    TextView mAssignedMarginValue;

    /**
     * Amount field shared by the add, save and remove margin buttons, each of which sends its raw
     * text to a different presenter method.
     */
    @BindView(R.id.marginAmount)
    EditText mMarginAmount;

    @BindView(R.id.marginValueCoin)
    TextView mMarginValueCoin;

    @BindView(R.id.maxRemovableValue)
    TextView mMaxRemovableValue;

    @BindView(R.id.maxRemovableView)
    ViewGroup mMaxRemovableView;

    @BindView(R.id.addMarginViewButton)
    TextView mAddMarginViewButton;

    @BindView(R.id.removeMarginViewButton)
    TextView mRemoveMarginViewButton;

    /**
     * Switches between adding and removing margin; showTransferMargin installs its change
     * listener.
     */
    @BindView(R.id.marginTypesRadioGroup)
    RadioGroup mMarginTypesRadioGroup;

    @BindView(R.id.saveMarginViewButton)
    TextView mSaveMarginViewButton;

    @BindView(R.id.transferMarginTypeView)
    ViewGroup mTransferMarginTypeView;
    @BindView(R.id.leverageRadio0)
    AppCompatRadioButton mLeverageRadio0;
    @BindView(R.id.leverageRadio1)
    AppCompatRadioButton mLeverageRadio1;
    @BindView(R.id.leverageRadio2)
    AppCompatRadioButton mLeverageRadio2;
    @BindView(R.id.leverageRadio3)
    AppCompatRadioButton mLeverageRadio3;
    @BindView(R.id.leverageRadio4)
    AppCompatRadioButton mLeverageRadio4;
    @BindView(R.id.leverageRadio5)
    AppCompatRadioButton mLeverageRadio5;
    @BindView(R.id.leverageRadio6)
    AppCompatRadioButton mLeverageRadio6;
    @BindView(R.id.leverageRadio7)
    AppCompatRadioButton mLeverageRadio7;
    @BindView(R.id.leverageRadio8)
    AppCompatRadioButton mLeverageRadio8;
    @BindView(R.id.leverageRadioGroup)
    RadioGroup mLeverageRadioGroup;

    @BindView(R.id.updateLeverageView)
    ViewGroup mUpdateLeverageView;

    /**
     * Overlay shown while a leverage change is pending, with an animated GIF loaded into
     * mUpdateLeverageLoadingImage.
     */
    @BindView(R.id.updateLeverageLoadingView)
    View mUpdateLeverageLoadingView;

    @BindView(R.id.updateLeverageLoadingImage)
    ImageView mUpdateLeverageLoadingImage;

    @BindView(R.id.transferMarginLoadingView)
    View mTransferMarginLoadingView;

    @BindView(R.id.transferMarginLoadingImage)
    ImageView mTransferMarginLoadingImage;

    /**
     * Container passed to TradingViews.bindBrokerTradeView, which builds or reuses the broker
     * order card inside it.
     */
    @BindView(R.id.brokerOrderInfoContainerView)
    ViewGroup mBrokerOrderInfoContainerView;
    /**
     * Area whose swipe down calls presenter.onModeChanged, and which hideOpenOrders slides away.
     */
    @BindView(R.id.openOrdersContainer)
    ViewGroup mOpenOrdersContainer;

    /**
     * The broker order card currently built, or null when none is shown. hideBrokerOrderInfo
     * resets it to null after its exit animation, and showBrokerOrderInfo reads its visibility to
     * decide whether to animate it in.
     */
    ViewGroup brokerOrderInfoView;

    /**
     * Created in onActivityCreated, so it is null for anything called earlier. Callbacks that may
     * run before then, or from listeners that can outlive the view, check it, while others assume
     * it exists.
     */
    private OpenPositionsPresenter3 presenter;
    private Unbinder unbinder;

    /**
     * A position requested through showPosition while presenter was still null. onResume hands it
     * over with setPendingPosition and then clears it, so it is delivered once.
     */
    OpenPositionResponse pendingResponse;

    /**
     * Created on the first setPositions call and reused after that. refreshRows, refreshRowHolder
     * and refreshRowHeader dereference it, so they need that first call to have happened.
     */
    private AbstractOpenPositionAdapter positionsAdapter;

    /**
     * The host activity, cast to ThemedActivity in onActivityCreated; a host of another type makes
     * that cast throw ClassCastException.
     */
    private ThemedActivity hostActivity;

    /**
     * True while the fragment is hidden. It is set from the isHidden argument and then kept in
     * step by onHiddenChanged. It stops onCreateOptionsMenu from adding items and is the value
     * returned by isViewHidden.
     */
    private boolean hidden;

    /**
     * Root of the inflated take-profit/stop-loss layout, set when inflation finishes and reset to
     * null when that panel is hidden. The setTp… and setSl… setters do nothing while it is null.
     */
    View tpSlView;

    private MenuItem closedPositionsItem;

    /**
     * All four formats use the US locale so that the decimal separator is a dot whatever the
     * device locale. Their patterns and rounding modes are applied only in onActivityCreated.
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat indexFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat shortFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat fullFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * Compact mode from the isReduced argument. It suppresses the options menu and menu actions,
     * hides the market tag and disables the close options layout transition, and it is passed to
     * the presenter and the adapter.
     */
    private boolean reduced = false;
    /**
     * Read from the showCloseOptions argument and passed only to the positions adapter.
     */
    private boolean showCloseOptions = false;

    private boolean fromNewTrading = false;

    /**
     * Id generated at runtime and assigned to mOpenOrdersRootLayout; it stays 0 until
     * onActivityCreated.
     */
    int containerViewId = 0;

    /**
     * Public no-argument constructor, which Android needs in order to recreate the fragment by
     * reflection; all configuration comes from the arguments bundle instead.
     */
    public OpenPositionsRDV6Fragment() {
    }

    /**
     * Sets up everything that needs both the view and the host: the refresh gesture, the number
     * formats, the mode flags from the arguments and the presenter. It runs after onCreateView, so
     * the ButterKnife fields are already bound here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.hostActivity = (ThemedActivity) getActivity();
        // Applies the app's locale to the activity's base context before any strings are formatted
        // or the presenter is built.
        MarketFormatUtils.applyAppLocale(hostActivity.getBaseContext());

        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    ContextCompat.getColor(context, R.color.colorPrimary),
                    ContextCompat.getColor(context, R.color.colorPrimary)
            );
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is stopped at once. The reload itself runs through
                    // presenter.resumeRefresh, which reports progress through the fragment's own
                    // loading views.
                    mSwipeRefreshLayout.setRefreshing(false);
                    presenter.resumeRefresh();
                }
            });
        }


        // Rounding modes and patterns are set here. For example, fullFormat with DOWN and
        // "0.########" turns 0.123456789 into "0.12345678". shortFormat with DOWN and "0.##" turns
        // 12.50 into "12.5" and 20.00 into "20".
        priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        priceFormat.applyPattern("########.##########");
        indexFormat.setRoundingMode(RoundingMode.DOWN);
        indexFormat.applyPattern("0.00");

        shortFormat.setRoundingMode(RoundingMode.DOWN);
        shortFormat.applyPattern("0.##");

        fullFormat.setRoundingMode(RoundingMode.DOWN);
        fullFormat.applyPattern("0.########");

        // The flags are reset before the bundle is read, so a missing bundle leaves all booleans
        // false, the strings empty and the credentials null.
        hidden = false;
        reduced = false;
        fromNewTrading = false;
        String tradingMode = "";
        APICredentials apiCredentials = null;
        boolean hasInnerCloseOptions = false;
        String tradingMarket = "";
        String market = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            hidden = arguments.getBoolean("isHidden");
            reduced = arguments.getBoolean("isReduced");
            // containsKey keeps the defaults when these keys are absent. tradingMarket and market
            // below have no such guard, and Bundle.getString returns null for a missing key, so
            // they become null rather than empty when the bundle exists without them.
            if(arguments.containsKey("fromNewTrading"))
                fromNewTrading = arguments.getBoolean("fromNewTrading", false);
            if(arguments.containsKey("tradingMode")) {
                tradingMode = arguments.getString("tradingMode");
            }
            if(arguments.containsKey("API_CREDENTIALS_EXTRA")){
                apiCredentials = arguments.getParcelable("API_CREDENTIALS_EXTRA");
            }
            // Bundle.getBoolean yields false for a key that is absent.
            hasInnerCloseOptions = arguments.getBoolean("hasInnerCloseOptions");
            showCloseOptions = arguments.getBoolean("showCloseOptions");
            tradingMarket = arguments.getString("tradingMarket");
            market = arguments.getString("market");

        }
        // The presenter receives every option read above; configureFormats is called right after
        // construction, before anything else uses the presenter.
        presenter = new OpenPositionsPresenter3(this, context, hostActivity, this, reduced, hasInnerCloseOptions, tradingMarket, market, hidden, tradingMode, apiCredentials, fromNewTrading);
        presenter.configureFormats();
        // A fresh id for the open orders root, so its child fragment can be looked up by id later.
        containerViewId = ViewCompat.generateViewId();
        mOpenOrdersRootLayout.setId(containerViewId);

    }

    /**
     * Writes the request's price into the price field; a null request leaves the field as it is.
     * mPriceValue is dereferenced without a check, so the close panel must already be inflated.
     */
    @Override
    public void setPriceText(ClosePositionRequest request) {
            if(request != null) {
                String priceText = MarketFormatUtils.formatAmountFull(request.getPrice(), false, false, 8, 2);
                mPriceValue.setText(priceText);
            }

    }

    /**
     * Fills the close panel from the position and the draft request, then shows it. The list is
     * scrolled to the row first; the rest happens only when the position, request and outer panel
     * are all non-null. marketType is dereferenced and must not be null.
     */
    @Override
    public void showClosePosition(OpenPositionResponse activePosition, ClosePositionRequest request, int position, boolean animate, String marketType) {

        mOpenPositionsRecyclerView.smoothScrollToPosition(position);
        if(activePosition != null && request != null &&
                mClosePositionsContainer != null){
            mPriceContainerView.setVisibility(View.VISIBLE);
            ExchangeInfoItem ei = activePosition.getExchangeInfo();
            String priceLabel, unitsLabel;
            // Currency labels come from the exchange info when present. Otherwise they come from
            // the position's quote and base coins, with the base coin upper-cased.
            if(ei != null) {
                priceLabel = ei.getQuoteCurrency();
                unitsLabel = ei.getBaseCurrency();
            } else {
                priceLabel = activePosition.getQuoteCoin();
                unitsLabel = activePosition.getBaseCoin().toUpperCase();
            }
            // Units are labelled as contracts for the FUT_COIN_M market type, or when the exchange
            // info reports contract units or a contract size. Otherwise the base currency label
            // stays.
            if(marketType.equalsIgnoreCase("FUT_COIN_M")){
                unitsLabel = context.getString(R.string.contracts_short).toUpperCase();
            } else {
                if(ei != null && (ei.hasContractUnits() || ei.hasContractSize())) {
                    unitsLabel = context.getString(R.string.contracts_short).toUpperCase();
                }
            }
            mTriggerPriceCurrencyLabel.setText(priceLabel);
            mPriceCurrencyLabel.setText(priceLabel);
            mUnitsCurrencyLabel.setText(unitsLabel);
            String priceText = MarketFormatUtils.formatAmountFull(request.getPrice(), false, false, 8, 2);
            String orderType = request.getOrderType();
            mPriceValue.setEnabled(true);
            // A market order shows the localized word for market in the price field and disables
            // the field. Any other order type, or a null one, keeps the formatted price and an
            // enabled field.
            if(orderType != null && orderType.equalsIgnoreCase("Market")){
                priceText = context.getString(R.string.market);
                mPriceValue.setEnabled(false);
            }
            mPriceValue.setText(priceText);
            // The trigger price field is prefilled from the same request price as the limit price.
            String triggerPriceText = MarketFormatUtils.formatAmountFull(request.getPrice(), false, false, 8, 2);
            mTriggerPriceValue.setEnabled(true);
            mTriggerPriceValue.setText(triggerPriceText);
            // The units sign is "-" for a long position and "+" for a short one. The amount next
            // to it is shown as an absolute value, with 8 as formatFixedDigits' digit argument.
            if(activePosition.isLong()){
                mUnitsSign.setVisibility(View.VISIBLE);
                mUnitsSign.setText("-");
            } else {
                mUnitsSign.setVisibility(View.VISIBLE);
                mUnitsSign.setText("+");
            }
            String amountText = MarketFormatUtils.formatFixedDigits(Math.abs(request.getAmount()), 8, false);
            mUnitsValue.setText(amountText);
            // Market is selected here and limit cleared, whatever the request's order type.
            mLimitButton.setSelected(false);
            mMarketButton.setSelected(true);
            String triggerType = request.getTriggerType();
            // MARK_PRICE, LAST_PRICE and INDEX_PRICE are matched ignoring case, and each selects
            // just its own button. A null trigger type selects mark price, and an unmatched value
            // leaves the buttons untouched.
            if(triggerType != null) {
                if (triggerType.equalsIgnoreCase("MARK_PRICE")) {
                    mMarkPriceButton.setSelected(true);
                    mLastPriceButton.setSelected(false);
                    mIndexPriceButton.setSelected(false);
                } else if (triggerType.equalsIgnoreCase("LAST_PRICE")) {
                    mMarkPriceButton.setSelected(false);
                    mLastPriceButton.setSelected(true);
                    mIndexPriceButton.setSelected(false);
                } else if (triggerType.equalsIgnoreCase("INDEX_PRICE")) {
                    mMarkPriceButton.setSelected(false);
                    mLastPriceButton.setSelected(false);
                    mIndexPriceButton.setSelected(true);
                }
            } else {
                mLastPriceButton.setSelected(false);
                mMarkPriceButton.setSelected(true);
                mIndexPriceButton.setSelected(false);
            }
            // The units preset is reset to 100 percent each time the panel is shown.
            mUnits25Button.setSelected(false);
            mUnits50Button.setSelected(false);
            mUnits75Button.setSelected(false);
            mUnits100Button.setSelected(true);

            mClosePositionsContainer.setVisibility(View.VISIBLE);
            // Animated entry starts the panel 200 pixels below and transparent, then slides it to
            // 3 pixels while fading in. Without animation it is set straight to that final
            // position and opacity.
            if(animate) {
                mClosePositionsContainer.setTranslationY(200.0f);
                mClosePositionsContainer.setAlpha(0.0f);
                mClosePositionsContainer
                        .animate()
                        .translationY(3.0f)
                        .alpha(1.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                            }
                        });
            } else {
                mClosePositionsContainer.setTranslationY(3.0f);
                mClosePositionsContainer.setAlpha(1.0f);
            }

        }
    }

    /**
     * Hides the close panel, sliding it down by its own height and fading it out when animate is
     * true. The keyboard is hidden and the panel set to GONE only when the animation ends. The
     * null check is repeated there because onDestroy's unbind can clear the field by then.
     */
    @Override
    public void hideClosePosition(boolean animate) {
        if(mClosePositionsContainer != null){
            if(animate){
                mClosePositionsContainer
                        .animate()
                        .translationY(mClosePositionsContainer.getHeight())
                        .alpha(0.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                hideKeyboard();
                                if(mClosePositionsContainer != null)
                                    mClosePositionsContainer.setVisibility(View.GONE);
                            }
                        });
            } else {
                hideKeyboard();
                if(mClosePositionsContainer != null)
                    mClosePositionsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the leverage editor if it is bound.
     */
    @Override
    public void hideUpdateLeverage() {
        if(mUpdateLeverageView != null)
            mUpdateLeverageView.setVisibility(View.GONE);
    }

    /**
     * Switches the margin panel into remove mode: the maximum removable amount and the remove
     * button replace the available amount and the add button.
     */
    @Override
    public void showMaxRemovableView() {
        mAvailableMarginView.setVisibility(View.GONE);
        mMaxRemovableView.setVisibility(View.VISIBLE);
        mAddMarginViewButton.setVisibility(View.GONE);
        mRemoveMarginViewButton.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the margin transfer panel in add mode for the given position. The assigned, available
     * and maximum removable margins are formatted with 5 and true as formatAmountDisplay's
     * arguments and followed by the margin coin, which becomes an empty string when null. The add
     * button is checked before the change listener is installed, so on the first call that check
     * does not reach the presenter. On later calls, the listener from the previous call is still
     * attached when the check is made.
     */
    @Override
    public void showTransferMargin(OpenPositionResponse activePosition) {
        if(mTransferMarginView != null){
            mTransferMarginView.setVisibility(View.VISIBLE);

            mAvailableMarginView.setVisibility(View.VISIBLE);
            mMaxRemovableView.setVisibility(View.GONE);
            mAddMarginViewButton.setVisibility(View.VISIBLE);
            mRemoveMarginViewButton.setVisibility(View.INVISIBLE);
            mTransferMarginTypeView.setVisibility(View.GONE);
            String coin = "";
            if(activePosition.getMarginCoin() != null)
                coin = activePosition.getMarginCoin();
            String value = MarketFormatUtils.formatAmountDisplay(activePosition.getAssignedMargin(), 5, true) + " " + coin;
            mAssignedMarginValue.setText(value);
            value = MarketFormatUtils.formatAmountDisplay(activePosition.getAvailableMargin(), 5, true) + " " + coin;
            mAvailableMarginValue.setText(value);
            value = MarketFormatUtils.formatAmountDisplay(activePosition.getMaxRemovableMargin(), 5, true) + " " + coin;
            mMaxRemovableValue.setText(value);

            mSaveMarginViewButton.setVisibility(View.GONE);
            mAddMarginViewButton.setVisibility(View.VISIBLE);
            mMarginValueCoin.setText(activePosition.getMarginCoin());
            RadioButton radio = mMarginTypesRadioGroup.findViewById(R.id.addMarginButton);
            radio.setChecked(true);
            mMarginTypesRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Selecting add calls presenter.showKeypad and selecting remove calls
                    // presenter.showTips; other ids are ignored.
                    switch (checkedId){
                        case R.id.addMarginButton:
                            presenter.showKeypad();
                            break;
                        case R.id.removeMarginButton:
                            presenter.showTips();

                    }
                }
            });

        }
    }

    /**
     * Shows the leverage loading overlay and loads the raw loading GIF into its image with Glide
     * on every call.
     */
    @Override
    public void showUpdateLeverageLoading() {
        if(mUpdateLeverageLoadingView != null){
            mUpdateLeverageLoadingView.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.raw.loading).into(mUpdateLeverageLoadingImage);
        }
    }

    @Override
    public void hideUpdateLeverageLoading() {
        if(mUpdateLeverageLoadingView != null){
            mUpdateLeverageLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showUpdateLeverageLoading, for the margin transfer overlay.
     */
    @Override
    public void showTransferLoading() {
        if(mTransferMarginLoadingView != null){
            mTransferMarginLoadingView.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.raw.loading).into(mTransferMarginLoadingImage);
        }
    }

    @Override
    public void hideTransferLoading() {
        if(mTransferMarginLoadingView != null){
            mTransferMarginLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the take-profit/stop-loss panel visible and starts inflating its content. That content
     * is attached later by the inflation callback, so the panel can appear empty for a moment.
     * With animate true it slides up from 200 pixels to 3 and fades in; without it, the current
     * translation and alpha are left untouched.
     */
    @Override
    public void showTpSlContainer(ClosePositionRequest request, boolean acceptsTrigger, boolean animate) {
        if(mUpdateTpSlContainer != null){
            mUpdateTpSlContainer.setVisibility(View.VISIBLE);
            inflateTpSlContainer(request, acceptsTrigger);
            if(animate){
                mUpdateTpSlContainer.setTranslationY(200.0f);
                mUpdateTpSlContainer.setAlpha(0.0f);
                mUpdateTpSlContainer
                        .animate()
                        .translationY(3.0f)
                        .alpha(1.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                            }
                        });
            }
        }
    }

    /**
     * Hides the take-profit/stop-loss panel, after a slide-down and fade when animate is true.
     * Removing the inflated content and clearing tpSlView makes the setTp… and setSl… setters
     * inert until the panel is inflated again.
     */
    @Override
    public void hideTpSlContainer(boolean animate) {
        if(mUpdateTpSlContainer != null){
            if(animate){
                mUpdateTpSlContainer
                        .animate()
                        .translationY(mUpdateTpSlContainer.getHeight())
                        .alpha(0.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                hideKeyboard();
                                if(mUpdateTpSlContainer != null) {
                                    mUpdateTpSlContainer.setVisibility(View.GONE);
                                    mUpdateTpSlContainerView.removeAllViews();
                                    tpSlView = null;
                                }
                            }
                        });
            } else {
                // The non-animated path hides the container and removes the inflated view, just
                // as the animated path does.
                hideKeyboard();
                if(mUpdateTpSlContainer != null) {
                    mUpdateTpSlContainer.setVisibility(View.GONE);
                    mUpdateTpSlContainerView.removeAllViews();
                    tpSlView = null;
                }
            }
        }
    }

    /**
     * Asks for confirmation with a checkbox dialog. Accept calls presenter.submitClose and cancel
     * does nothing. The checkbox starts at awaitingConfirm, and each toggle is passed to
     * presenter.setAwaitingConfirm.
     */
    @Override
    public void showCloseOrdersConfirm(String coin, String amountText, boolean awaitingConfirm) {
        DialogHelper.INSTANCE.showCheckboxDialog(context, coin,
                amountText, context.getString(R.string.accept), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.submitClose();
                    }
                }, context.getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }, awaitingConfirm, context.getString(R.string.close_open_orders), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean checked) {
                        if(presenter != null)
                            presenter.setAwaitingConfirm(checked);
                        return null;
                    }
                });
    }

    /**
     * Updates only the available margin line, with 4 as the decimal argument where
     * showTransferMargin uses 5.
     */
    @Override
    public void setAvailableMargin(double onlyAvailableValue, String coinMargin) {
        String value = MarketFormatUtils.formatAmountDisplay(onlyAvailableValue,4, true) + " " + coinMargin;
        mAvailableMarginValue.setText(value);
    }

    @Override
    public void showPriceAdder() {
        if(mPriceAdderView != null){
            mPriceAdderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePriceAdder() {
        if(mPriceAdderView != null){
            mPriceAdderView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the fragment layout without attaching it, since the fragment manager attaches the
     * returned view, and binds the ButterKnife fields. The Unbinder is kept so onDestroy can
     * release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_open_positions_v6_rd, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Inflates the take-profit/stop-loss layout off the main thread with AsyncLayoutInflater. The
     * callback, which runs on the main thread, then wires every field and control of it. A null
     * request returns before inflating, leaving empty the panel that showTpSlContainer made
     * visible.
     */
    private void inflateTpSlContainer(ClosePositionRequest request, boolean acceptsTrigger) {
        if(request == null) return;
        new AsyncLayoutInflater(context)
                .inflate(R.layout.tp_sl_container_v2_view, null, new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(final View view, int resid, @Nullable ViewGroup parent) {
                        // The outer panel can have been unbound while inflation ran; in that case
                        // the inflated view is dropped.
                        if(mUpdateTpSlContainer != null) {
                            if (view != null) {
                                double tpPrice = request.getTpPrice();
                                double slPrice = request.getSlPrice();

                                // The comparison signs depend on the side. For a long position
                                // take profit is ">=" and stop loss "<=", and for a short one they
                                // are swapped. So a long's take profit is shown as triggering when
                                // the price rises to the target.
                                String tpAmountText = "<=";
                                if (!request.isShort()) {
                                    tpAmountText = ">=";
                                }
                                String slAmountText = ">=";
                                if (!request.isShort()) {
                                    slAmountText = "<=";
                                }
                                // Both price fields are labelled with the exchange info's quote
                                // currency, or with the request's margin coin when there is no
                                // exchange info.
                                ExchangeInfoItem ei = request.getExchangeInfo();
                                String coinMarginStr;
                                if (ei != null) {
                                    coinMarginStr = ei.getQuoteCurrency();
                                } else {
                                    coinMarginStr = request.getMarginCoin();
                                }

                                // Stored before the view is attached, so that setTpPriceValue and
                                // setSlPriceValue, called further down, can already find their
                                // fields through it.
                                tpSlView = view;
                                ViewGroup tpSlContainerView = view.findViewById(R.id.tpSlContainerView);
                                ImageView closeButton = view.findViewById(R.id.tpSlCloseButton);
                                EditText valueEditText = view.findViewById(R.id.tpFieldValue);
                                TextView tpSign = view.findViewById(R.id.tpSignLabel);
                                TextView tpCoin = view.findViewById(R.id.tpCurrencyLabel);
                                View tpAdderView = view.findViewById(R.id.tpAdderView);
                                ViewGroup removeTpValueButton = view.findViewById(R.id.removeTpButton);
                                ViewGroup addTpValueButton = view.findViewById(R.id.addTpButton);
                                TextView tpPercSign = view.findViewById(R.id.tpPercSignLabel);
                                EditText tpPercValue = view.findViewById(R.id.tpPercValue);
                                View tpSeekBarStep1Button = view.findViewById(R.id.tpSeekBarStep1Button);
                                View tpSeekBarStep2Button = view.findViewById(R.id.tpSeekBarStep2Button);
                                View tpSeekBarStep3Button = view.findViewById(R.id.tpSeekBarStep3Button);
                                View tpSeekBarStep4Button = view.findViewById(R.id.tpSeekBarStep4Button);
                                View tpSeekBarStep5Button = view.findViewById(R.id.tpSeekBarStep5Button);

                                View tpSeekBarStep1ButtonText = view.findViewById(R.id.tpSeekBarStep1Button2);
                                View tpSeekBarStep2ButtonText = view.findViewById(R.id.tpSeekBarStep2Button2);
                                View tpSeekBarStep3ButtonText = view.findViewById(R.id.tpSeekBarStep3Button2);
                                View tpSeekBarStep4ButtonText = view.findViewById(R.id.tpSeekBarStep4Button2);
                                View tpSeekBarStep5ButtonText = view.findViewById(R.id.tpSeekBarStep5Button2);

                                ViewGroup tpTriggerTypeButton = view.findViewById(R.id.tpTriggerTypeButton);

                                final IndicatorSeekBar tpSeekBar = view.findViewById(R.id.tpSeekBar);
                                final IndicatorSeekBar tpSeekBarAux = view.findViewById(R.id.tpSeekBarAux);
                                final IndicatorSeekBar tpSeekBarAux2 = view.findViewById(R.id.tpSeekBarAux2);

                                EditText slValueEditText = view.findViewById(R.id.slFieldValue);
                                TextView slSign = view.findViewById(R.id.slSignLabel);
                                TextView slCoin = view.findViewById(R.id.slCurrencyLabel);
                                View slAdderView = view.findViewById(R.id.slAdderView);
                                ViewGroup removeSlValueButton = view.findViewById(R.id.removeSlButton);
                                ViewGroup addSlValueButton = view.findViewById(R.id.addSlButton);
                                TextView slPercSign = view.findViewById(R.id.slPercSignLabel);
                                EditText slPercValue = view.findViewById(R.id.slPercValue);
                                View slSeekBarStep1Button = view.findViewById(R.id.slSeekBarStep1Button);
                                View slSeekBarStep2Button = view.findViewById(R.id.slSeekBarStep2Button);
                                View slSeekBarStep3Button = view.findViewById(R.id.slSeekBarStep3Button);
                                View slSeekBarStep4Button = view.findViewById(R.id.slSeekBarStep4Button);
                                View slSeekBarStep5Button = view.findViewById(R.id.slSeekBarStep5Button);
                                View slSeekBarStep1ButtonText = view.findViewById(R.id.slSeekBarStep1Button2);
                                View slSeekBarStep2ButtonText = view.findViewById(R.id.slSeekBarStep2Button2);
                                View slSeekBarStep3ButtonText = view.findViewById(R.id.slSeekBarStep3Button2);
                                View slSeekBarStep4ButtonText = view.findViewById(R.id.slSeekBarStep4Button2);
                                View slSeekBarStep5ButtonText = view.findViewById(R.id.slSeekBarStep5Button2);

                                ViewGroup slTriggerTypeButton = view.findViewById(R.id.slTriggerTypeButton);

                                final IndicatorSeekBar slSeekBar = view.findViewById(R.id.slSeekBar);
                                final IndicatorSeekBar slSeekBarAux = view.findViewById(R.id.slSeekBarAux);
                                final IndicatorSeekBar slSeekBarAux2 = view.findViewById(R.id.slSeekBarAux2);

                                TextView confirmCloseButton = view.findViewById(R.id.confirmCloseButton);

                                // Without trigger support, the reference labels and trigger type
                                // pickers of both sections are hidden.
                                if (!acceptsTrigger) {
                                    View view1 = view.findViewById(R.id.tpReferenceLabel);
                                    view1.setVisibility(View.GONE);
                                    view1 = view.findViewById(R.id.tpTriggerTypeButton);
                                    view1.setVisibility(View.GONE);
                                    view1 = view.findViewById(R.id.slReferenceLabel);
                                    view1.setVisibility(View.GONE);
                                    view1 = view.findViewById(R.id.slTriggerTypeButton);
                                    view1.setVisibility(View.GONE);

                                }
                                // The close icon only calls presenter.cancelEdit; it does not hide
                                // the panel itself.
                                closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (presenter != null)
                                            presenter.cancelEdit();
                                    }
                                });

                                tpSign.setText(tpAmountText);
                                tpCoin.setText(coinMarginStr);
                                // Done clears focus and hides the keyboard. The focus listener
                                // below then commits the value, so Done and tapping elsewhere take
                                // the same path.
                                valueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                                            valueEditText.clearFocus();
                                            MarketFormatUtils.hideKeyboard(context, valueEditText);
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                // On focus loss, the take-profit price text goes unparsed to
                                // presenter.setStopPriceValue, with true as its second argument.
                                valueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (!hasFocus) {
                                            String val = valueEditText.getText().toString();
                                            if (presenter != null)
                                                presenter.setStopPriceValue(val, true);
                                        }
                                    }
                                });
                                // The percent sign follows the price sign: ">=" gives "+" and "<="
                                // gives an en dash.
                                if (">=".equalsIgnoreCase(tpAmountText)) {
                                    tpPercSign.setText("+");
                                } else {
                                    if ("<=".equalsIgnoreCase(tpAmountText)) {
                                        tpPercSign.setText("\u2013");
                                    } else {
                                        tpPercSign.setText("");
                                    }
                                }
                                tpPercValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                                            tpPercValue.clearFocus();
                                            MarketFormatUtils.hideKeyboard(context, tpPercValue);
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                // On focus loss, the take-profit percent text is passed to
                                // presenter.setStopLossPercentText.
                                tpPercValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (!hasFocus) {
                                            String val = tpPercValue.getText().toString();
                                            if (presenter != null)
                                                presenter.setStopLossPercentText(val);
                                        }
                                    }
                                });

                                // A zero price shows an empty field. Otherwise the double is
                                // converted exactly to BigDecimal, scaled to 10 places with
                                // HALF_DOWN, then printed by fullFormat with at most 8 decimals
                                // rounded down. So 0.1, whose exact binary value is
                                // 0.1000000000000000055…, prints as "0.1". A NaN or infinite price
                                // makes BigDecimal throw, and the field keeps its layout text.
                                if (tpPrice == 0.0) {
                                    valueEditText.setText("");
                                } else {
                                    try {
                                        BigDecimal entryBD = new BigDecimal(tpPrice).setScale(10, RoundingMode.HALF_DOWN);
                                        valueEditText.setText(fullFormat.format(entryBD));
                                    } catch (Exception ignored) {
                                    }
                                }
                                // setTpPriceValue repeats the same formatting and also tags the
                                // field. It goes through runOnUiThread, which runs at once on the
                                // main thread, so the next line reads the text just written and
                                // sends it to the presenter as the initial value.
                                setTpPriceValue(tpPrice);
                                presenter.setStopPriceValue(valueEditText.getText().toString(), true);
                                // The trigger label starts at last price, whatever trigger the
                                // request holds.
                                setTpTriggerType("LAST_PRICE");
                                // Acts only on ACTION_DOWN and returns false, so the touch still
                                // reaches the view's normal handling. The view's integer tag is
                                // the percent sent to presenter.setStopLossPercent.
                                View.OnTouchListener tptouchListener = new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        int action = MotionEventCompat.getActionMasked(event);
                                        if (action != MotionEvent.ACTION_DOWN) return false;
                                        Integer val = (Integer) v.getTag();
                                        presenter.setStopLossPercent(val.intValue());
                                        return false;
                                    }

                                };
                                // The five step marks stand for 0, 5, 10, 15 and 20 percent.
                                tpSeekBarStep1Button.setTag(0);
                                tpSeekBarStep1Button.setOnTouchListener(tptouchListener);

                                tpSeekBarStep2Button.setTag(5);
                                tpSeekBarStep2Button.setOnTouchListener(tptouchListener);

                                tpSeekBarStep3Button.setTag(10);
                                tpSeekBarStep3Button.setOnTouchListener(tptouchListener);

                                tpSeekBarStep4Button.setTag(15);
                                tpSeekBarStep4Button.setOnTouchListener(tptouchListener);

                                tpSeekBarStep5Button.setTag(20);
                                tpSeekBarStep5Button.setOnTouchListener(tptouchListener);


                                // The text labels under the step marks send the same percentages
                                // on click rather than on touch down.
                                View.OnClickListener tpClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Integer val = (Integer) v.getTag();
                                        presenter.setStopLossPercent(val.intValue());
                                    }

                                };
                                tpSeekBarStep1ButtonText.setTag(0);
                                tpSeekBarStep1ButtonText.setOnClickListener(tpClickListener);

                                tpSeekBarStep2ButtonText.setTag(5);
                                tpSeekBarStep2ButtonText.setOnClickListener(tpClickListener);

                                tpSeekBarStep3ButtonText.setTag(10);
                                tpSeekBarStep3ButtonText.setOnClickListener(tpClickListener);

                                tpSeekBarStep4ButtonText.setTag(15);
                                tpSeekBarStep4ButtonText.setOnClickListener(tpClickListener);

                                tpSeekBarStep5ButtonText.setTag(20);
                                tpSeekBarStep5ButtonText.setOnClickListener(tpClickListener);
                                // Opens the presenter's stop trigger picker for the take-profit
                                // trigger type.
                                tpTriggerTypeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        presenter.showStopTriggerPicker();
                                    }
                                });
                                // Only changes made by the user are passed on. The first auxiliary
                                // bar mirrors the value, and the second is snapped down to a
                                // multiple of 5 by integer division, so 13 becomes 10 and 19
                                // becomes 15. The value then goes to presenter.setStopLossPercent.
                                tpSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                                    @Override
                                    public void onSeeking(SeekParams seekParams) {
                                        if (seekParams.fromUser) {
                                            int seekBarValue = tpSeekBar.getProgress();
                                            tpSeekBarAux.setProgress(seekBarValue);
                                            tpSeekBarAux2.setProgress((seekBarValue / 5) * 5);
                                            if (presenter != null)
                                                presenter.setStopLossPercent(seekBarValue);
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                                        tpSeekBar.setProgress(tpSeekBar.getProgress());
                                    }
                                });
                                // The indicator popup and its content view may be absent, hence
                                // the checks before the content is moved with negative padding and
                                // bottom offset.
                                if (tpSeekBar.getIndicator() != null) {
                                    View indicatorView = tpSeekBar.getIndicator().getContentView();
                                    if (indicatorView != null) {
                                        indicatorView.setPadding(0, 0, 0, -30);
                                        indicatorView.setBottom(-120);
                                    }
                                }


                                // The stop-loss section repeats the take-profit wiring with its
                                // own sign, coin and fields.
                                slSign.setText(slAmountText);
                                slCoin.setText(coinMarginStr);
                                slValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                                            slValueEditText.clearFocus();
                                            MarketFormatUtils.hideKeyboard(context, slValueEditText);
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                // On focus loss, the stop-loss price text is sent to
                                // presenter.setPriceValue, with true as its second argument.
                                slValueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (!hasFocus) {
                                            String val = slValueEditText.getText().toString();
                                            if (presenter != null)
                                                presenter.setPriceValue(val, true);
                                        }
                                    }
                                });
                                if (">=".equalsIgnoreCase(slAmountText)) {
                                    slPercSign.setText("+");
                                } else {

                                    if ("<=".equalsIgnoreCase(slAmountText)) {
                                        slPercSign.setText("\u2013");
                                    } else {
                                        slPercSign.setText("");
                                    }
                                }
                                // Done on the stop-loss percent field clears focus, which triggers
                                // the commit in the focus listener below.
                                slPercValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                                            slPercValue.clearFocus();
                                            MarketFormatUtils.hideKeyboard(context, slPercValue);
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                // On focus loss, the stop-loss percent text is passed to
                                // presenter.setTakeProfitPercentText.
                                slPercValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (!hasFocus) {
                                            String val = slPercValue.getText().toString();
                                            if (presenter != null)
                                                presenter.setTakeProfitPercentText(val);
                                        }
                                    }
                                });
                                // Same zero and formatting rules as the take-profit price above.
                                if (slPrice == 0.0) {
                                    slValueEditText.setText("");
                                } else {
                                    try {
                                        BigDecimal entryBD = new BigDecimal(slPrice).setScale(10, RoundingMode.HALF_DOWN);
                                        slValueEditText.setText(fullFormat.format(entryBD));
                                    } catch (Exception ignored) {
                                    }
                                }
                                setSlPriceValue(slPrice);
                                // Sends the initial stop-loss text to
                                // presenter.setPriceValue, just as the focus-loss
                                // handler above does.
                                presenter.setPriceValue(slValueEditText.getText().toString(), true);
                                // The stop-loss trigger label also starts at last price.
                                setSlTriggerType("LAST_PRICE");
                                // Same ACTION_DOWN rule as the take-profit steps; here the tag
                                // percent goes to presenter.setTakeProfitPercent.
                                View.OnTouchListener sltouchListener = new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        int action = MotionEventCompat.getActionMasked(event);
                                        if (action != MotionEvent.ACTION_DOWN) return false;
                                        Integer val = (Integer) v.getTag();
                                        presenter.setTakeProfitPercent(val.intValue());
                                        return false;
                                    }

                                };
                                slSeekBarStep1Button.setTag(0);
                                slSeekBarStep1Button.setOnTouchListener(sltouchListener);

                                slSeekBarStep2Button.setTag(5);
                                slSeekBarStep2Button.setOnTouchListener(sltouchListener);

                                slSeekBarStep3Button.setTag(10);
                                slSeekBarStep3Button.setOnTouchListener(sltouchListener);

                                slSeekBarStep4Button.setTag(15);
                                slSeekBarStep4Button.setOnTouchListener(sltouchListener);

                                slSeekBarStep5Button.setTag(20);
                                slSeekBarStep5Button.setOnTouchListener(sltouchListener);

                                View.OnClickListener slClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Integer val = (Integer) v.getTag();
                                        presenter.setTakeProfitPercent(val.intValue());
                                    }

                                };
                                slSeekBarStep1ButtonText.setTag(0);
                                slSeekBarStep1ButtonText.setOnClickListener(slClickListener);

                                slSeekBarStep2ButtonText.setTag(5);
                                slSeekBarStep2ButtonText.setOnClickListener(slClickListener);

                                slSeekBarStep3ButtonText.setTag(10);
                                slSeekBarStep3ButtonText.setOnClickListener(slClickListener);

                                slSeekBarStep4ButtonText.setTag(15);
                                slSeekBarStep4ButtonText.setOnClickListener(slClickListener);

                                slSeekBarStep5ButtonText.setTag(20);
                                slSeekBarStep5ButtonText.setOnClickListener(slClickListener);

                                // Opens the presenter's trigger picker for the stop-loss trigger
                                // type.
                                slTriggerTypeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        presenter.showTriggerPicker();
                                    }
                                });
                                // Mirrors the take-profit seek bar: only user changes count, the
                                // second auxiliary bar is snapped down to a multiple of 5, and the
                                // value is sent to presenter.setTakeProfitPercent.
                                slSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                                    @Override
                                    public void onSeeking(SeekParams seekParams) {
                                        if (seekParams.fromUser) {
                                            int seekBarValue = slSeekBar.getProgress();
                                            slSeekBarAux.setProgress(seekBarValue);
                                            slSeekBarAux2.setProgress((seekBarValue / 5) * 5);
                                            if (presenter != null)
                                                presenter.setTakeProfitPercent(seekBarValue);
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                                        slSeekBar.setProgress(slSeekBar.getProgress());
                                    }
                                });
                                if (slSeekBar.getIndicator() != null) {
                                    View indicatorView = slSeekBar.getIndicator().getContentView();
                                    if (indicatorView != null) {
                                        indicatorView.setPadding(0, 0, 0, -30);
                                        indicatorView.setBottom(-120);
                                    }
                                }

                                // The confirm button sends the whole take-profit/stop-loss edit
                                // with presenter.submitCurrent.
                                confirmCloseButton.setVisibility(View.VISIBLE);
                                confirmCloseButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (presenter != null)
                                            presenter.submitCurrent();
                                    }
                                });
                                // The view is attached only after every listener and initial value
                                // is in place.
                                mUpdateTpSlContainerView.addView(view);
                            }
                        }
                    }
                });
    }

    /**
     * The first call creates the adapter, its listener and the layout manager and attaches them;
     * later calls only pass the new list to the adapter. Nothing happens while the list view is
     * unbound.
     */
    @Override
    public void setPositions(ArrayList positions) {
        if(mOpenPositionsRecyclerView != null){
            if(positionsAdapter == null){
                positionsAdapter = new OpenPositionsAdapter3(getActivity(), positions, reduced, showCloseOptions);
                // Row events go to the presenter. A row tap calls openChart, details calls
                // closeSelectedPosition, close calls onPositionSelected with the row index, and
                // market close calls startEdit. Cancel calls selectPosition, edit calls
                // onPositionClicked, trail edit calls closePositionNow and footer calls
                // beginEditClose.
                positionsAdapter.setListener(new AbstractOpenPositionAdapter.Listener() {
                    @Override
                    public void onPositionClick(OpenPositionResponse position) {
                        if(presenter != null)
                            presenter.openChart(position);
                    }

                    @Override
                    public void onPositionDetailsClick(OpenPositionResponse position) {
                        if(presenter != null)
                            presenter.closeSelectedPosition(position);
                    }

                    @Override
                    public void onCloseClick(OpenPositionResponse position, int position_number) {
                        if(presenter != null)
                            presenter.onPositionSelected(position, position_number);
                    }

                    @Override
                    public void onMarketCloseClick(OpenPositionResponse position, int position_number) {
                        if(presenter != null)
                            presenter.startEdit(position);
                    }

                    @Override
                    public void onCancelClick(OpenPositionResponse position) {
                        if(presenter != null)
                            presenter.selectPosition(position);
                    }

                    @Override
                    public void onEditClick(OpenPositionResponse position, int position_number) {
                        if(presenter != null)
                            presenter.onPositionClicked(position, position_number);
                    }

                    @Override
                    public void onTrailEditClick(OpenPositionResponse position, int position_number) {
                        if(presenter != null)
                            presenter.closePositionNow(position, position_number);
                    }

                    @Override
                    public void onFooterClick(OpenPositionResponse position) {
                        if(presenter != null)
                            presenter.beginEditClose(position);
                    }
                });
                mOpenPositionsRecyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(context));
                // Declares that adapter changes do not change the list's own size, which lets
                // RecyclerView skip a full relayout on item updates.
                mOpenPositionsRecyclerView.setHasFixedSize(true);
                mOpenPositionsRecyclerView.setAdapter(positionsAdapter);
            } else {
                positionsAdapter.setPositions(positions);
            }
        }
    }

    /**
     * Rebinds only the footers of the given rows, pairing each item with the holder at the same
     * adapter index. Rows not currently laid out give a null holder, which is passed on to the
     * adapter as it is.
     */
    @Override
    public void refreshRows(ArrayList positions) {
        if(mOpenPositionsRecyclerView != null){
            int i = 0;
            for(Object obj : positions){
                OpenPositionResponse position = (OpenPositionResponse)obj;
                RecyclerView.ViewHolder holder = mOpenPositionsRecyclerView.findViewHolderForAdapterPosition(i);
                positionsAdapter.bindPositionFooter(position, holder);
                i += 1;
            }
        }
    }

    /**
     * Posts to the main looper, so it can be called from a background thread. The holder is looked
     * up when the post runs, not when it was queued.
     */
    @Override
    public void refreshRowHolder(OpenPositionResponse position, int position_number) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(mOpenPositionsRecyclerView != null){
                    RecyclerView.ViewHolder holder = mOpenPositionsRecyclerView.findViewHolderForAdapterPosition(position_number);
                    positionsAdapter.bindPositionDetails(position, holder);
                }
            }
        });
    }

    /**
     * Rebinds a row header on the calling thread; any exception from the lookup or the binding is
     * swallowed.
     */
    @Override
    public void refreshRowHeader(OpenPositionResponse position, int position_number) {
        if(mOpenPositionsRecyclerView != null){
            try {
                RecyclerView.ViewHolder holder = mOpenPositionsRecyclerView.findViewHolderForAdapterPosition(position_number);
                positionsAdapter.bindPosition(position, holder);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The message is set before the error view becomes visible; mErrorText itself is not
     * null-checked.
     */
    @Override
    public void showError(String value) {
        if(mErrorView != null){
            mErrorText.setText(value);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideError() {
        if(mErrorView != null)
            mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView(String value) {
        if(mEmptyView != null){
            mEmptyText.setText(value);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        if(mLoadingView != null)
            mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if(mLoadingView != null)
            mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showOptionsButton() {
        if(mOptionsButton != null){
            mOptionsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideOptionsButton() {
        if(mOptionsButton != null){
            mOptionsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a themed popup menu on the options button. Only the close_all item is handled, by
     * calling presenter.confirmCloseAll; other items return false.
     */
    @Override
    public void showOptionsMenu() {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.SCPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, mOptionsButton);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() != R.id.close_all)
                    return false;
                presenter.confirmCloseAll();
                return true;
            }
        });
        popupMenu.inflate(R.menu.open_positions_options_menu);
        popupMenu.show();
    }

    /**
     * The adder rows are the plus and minus controls beside the trigger price, price and units
     * fields. These methods only toggle their visibility, and only once the close panel has been
     * inflated.
     */
    @Override
    public void showTriggerPriceAdder() {
        if(mTriggerPriceAdderView != null) {
            mTriggerPriceAdderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTriggerPriceAdder() {
        if(mTriggerPriceAdderView != null) {
            mTriggerPriceAdderView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks take profit as the close type and shows the trigger price row, with coinMargin in its
     * sign label. The other type views are assumed bound whenever mClosePositionTypeButton is.
     */
    @Override
    public void showTakeProfitTrigger(String coinMargin) {
        if(mClosePositionTypeButton != null){

            mClosePositionTypeButton.setSelected(false);
            mTakeProfitTypeButton.setSelected(true);
            mStopLossTypeButton.setSelected(false);
            mTriggerPriceSignLabel.setText(coinMargin);
            mTriggerPriceContainerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStopLossTrigger(String coinMargin) {
        if(mClosePositionTypeButton != null){
            mClosePositionTypeButton.setSelected(false);
            mTakeProfitTypeButton.setSelected(false);
            mStopLossTypeButton.setSelected(true);
            mTriggerPriceSignLabel.setText(coinMargin);
            mTriggerPriceContainerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects the plain close type and hides the trigger price row.
     */
    @Override
    public void showNoTriggerType() {
        if(mClosePositionTypeButton != null){
            mClosePositionTypeButton.setSelected(true);
            mTakeProfitTypeButton.setSelected(false);
            mStopLossTypeButton.setSelected(false);
            mTriggerPriceContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the open orders area down by its height and fades it out. It then hides the area and
     * removes whatever fragment sits in the containerViewId container, using a transaction from
     * the host's support fragment manager. Any exception from the lookup, removal or commit is
     * swallowed.
     */
    @Override
    public void hideOpenOrders() {
        if(mOpenOrdersContainer != null){
            mOpenOrdersContainer
                    .animate()
                    .translationY(mOpenOrdersContainer.getHeight())
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if(mOpenOrdersContainer != null)
                                mOpenOrdersContainer.setVisibility(View.GONE);
                            try{
                                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                Fragment scannerFragment = getFragmentManager().findFragmentById(containerViewId);
                                transaction.remove(scannerFragment);
                                transaction.commit();

                            } catch(Exception ex) {

                            }

                        }
                    });
        }
    }

    /**
     * Returns the margin panel to add mode, the inverse of showMaxRemovableView.
     */
    @Override
    public void showMarginAvailable() {
        mAvailableMarginView.setVisibility(View.VISIBLE);
        mMaxRemovableView.setVisibility(View.GONE);
        mAddMarginViewButton.setVisibility(View.VISIBLE);
        mRemoveMarginViewButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the keyboard for whichever field has focus, checking them in the order leverage,
     * margin, trigger price, price, units; only the first focused one is cleared. A non-null
     * mUnitsValue is taken as the sign that the close panel, and so the trigger and price fields,
     * exist.
     */
    public void hideKeyboard() {
        if(mUnitsValue != null){
            if(mLeverageUpdateValue.isFocused()){
                mLeverageUpdateValue.clearFocus();
                MarketFormatUtils.hideKeyboard(getActivity(), mLeverageUpdateValue);
            } else if(mMarginAmount.isFocused()){
                mMarginAmount.clearFocus();
                MarketFormatUtils.hideKeyboard(getActivity(), mMarginAmount);
            } else if(mTriggerPriceValue.isFocused()) {
                mTriggerPriceValue.clearFocus();
                MarketFormatUtils.hideKeyboard(getActivity(), mTriggerPriceValue);
            } else if(mPriceValue.isFocused()) {
                mPriceValue.clearFocus();
                MarketFormatUtils.hideKeyboard(getActivity(), mPriceValue);
            } else if(mUnitsValue.isFocused()) {
                mUnitsValue.clearFocus();
                MarketFormatUtils.hideKeyboard(getActivity(), mUnitsValue);
            }

        }
    }

    /**
     * Puts the cursor after the last character so typing continues at the end; an empty field is
     * left alone.
     */
    @Override
    public void moveCursorToUnitsEnd() {
        if(mUnitsValue != null){
            int pos = mUnitsValue.getText().length();
            if(pos > 0)
                mUnitsValue.setSelection(pos);
        }
    }

    @Override
    public void moveCursorToTriggerEnd() {
        if(mTriggerPriceValue != null){
            int pos = mTriggerPriceValue.getText().length();
            if(pos > 0)
                mTriggerPriceValue.setSelection(pos);
        }
    }

    @Override
    public void moveCursorToPriceEnd() {
        if(mPriceValue != null){
            int pos = mPriceValue.getText().length();
            if(pos > 0)
                mPriceValue.setSelection(pos);
        }
    }

    /**
     * Installs the search and swipe listeners, so the ButterKnife fields it uses must already be
     * bound. Every text change sends the whole filter text to presenter.setSearchQuery.
     */
    @Override
    public void bindListeners() {
        mSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.setSearchQuery(mSearchFilter.getText().toString());
            }
        });
        // Only swipe down does anything here, calling presenter.onModeChanged; the other
        // directions are empty.
        mOpenOrdersContainer.setOnTouchListener(new SwipeTouchListener(context) {
            @Override
            public void onSwipeUp(){

            }
            @Override
            public void onSwipeDown(){
                if(presenter != null)
                    presenter.onModeChanged();

            }
            @Override
            public void onSwipeLeft(){

            }
            @Override
            public void onSwipeRight(){
            }
        });
        // Swipe down on the close panel resets the edit through presenter.onResetClicked, as the
        // close icon does.
        mClosePositionsContainer.setOnTouchListener(new SwipeTouchListener(context) {
            @Override
            public void onSwipeUp(){

            }
            @Override
            public void onSwipeDown(){
                if(presenter != null)
                    presenter.onResetClicked();

            }
            @Override
            public void onSwipeLeft(){

            }
            @Override
            public void onSwipeRight(){
            }
        });
    }

    @Override
    public void inflateClosePositionView() {

        new AsyncLayoutInflater(context)
                .inflate(R.layout.close_position_container_v2_view, null, new AsyncLayoutInflater.OnInflateFinishedListener() {
                    @Override
                    public void onInflateFinished(final View view, int resid, @Nullable ViewGroup parent) {
                        if(mClosePositionsContainerView != null){
                            if(view != null){
                                mClosePositionContainerView = view.findViewById(R.id.closePositionContainerView);
                                mTriggerPriceContainerView = view.findViewById(R.id.triggerPriceContainerView);
                                mTriggerPriceSignLabel = view.findViewById(R.id.triggerPriceSignLabel);
                                mTriggerPriceValue = view.findViewById(R.id.triggerPriceValue);
                                mTriggerPriceCurrencyLabel = view.findViewById(R.id.triggerPriceCurrencyLabel);
                                mTriggerPriceAdderView = view.findViewById(R.id.triggerPriceAdderView);
                                mRemoveTriggerPriceButton = view.findViewById(R.id.removeTriggerPriceButton);
                                mAddTriggerPriceButton = view.findViewById(R.id.addTriggerPriceButton);
                                mLastPriceButton = view.findViewById(R.id.lastPriceButton);
                                mMarkPriceButton = view.findViewById(R.id.markPriceButton);
                                mIndexPriceButton = view.findViewById(R.id.indexPriceButton);
                                mCloseOptionsView = view.findViewById(R.id.closeOptionsView);
                                mPriceContainerView = view.findViewById(R.id.priceContainerView);
                                mPriceValue = view.findViewById(R.id.priceValue);
                                mPriceCurrencyLabel = view.findViewById(R.id.priceCurrencyLabel);
                                mPriceAdderView = view.findViewById(R.id.priceAdderView);
                                mRemovePriceButton = view.findViewById(R.id.removePriceButton);
                                mAddPriceButton = view.findViewById(R.id.addPriceButton);
                                mUnitsContainerView = view.findViewById(R.id.unitsContainerView);
                                mUnitsSign = view.findViewById(R.id.unitsSign);
                                mUnitsValue = view.findViewById(R.id.unitsValue);
                                mUnitsCurrencyLabel = view.findViewById(R.id.unitsCurrencyLabel);
                                mUnitsAdderView = view.findViewById(R.id.unitsAdderView);
                                mRemoveUnitsButton = view.findViewById(R.id.removeUnitsButton);
                                mAddUnitsButton = view.findViewById(R.id.addUnitsButton);
                                mLimitButton = view.findViewById(R.id.limitButton);
                                mMarketButton = view.findViewById(R.id.marketButton);
                                mUnits25Button = view.findViewById(R.id.units25Button);
                                mUnits50Button = view.findViewById(R.id.units50Button);
                                mUnits75Button = view.findViewById(R.id.units75Button);
                                mUnits100Button = view.findViewById(R.id.units100Button);

                                mCloseOrderTypeLabel = view.findViewById(R.id.closeOrderTypeLabel);
                                mCloseOrderMarketTitle = view.findViewById(R.id.closeOrderMarketTitle);
                                mCloseOrderTradingMarketTitle = view.findViewById(R.id.closeOrderTradingMarketTitle);

                                mCloseOrderMarketTag = view.findViewById(R.id.closeOrderMarketTag);
                                mCloseOrderMarketIcon = view.findViewById(R.id.closeOrderMarketIcon);
                                mCloseOrderLeverageButton = view.findViewById(R.id.closeOrderLeverageButton);
                                mCloseOrderSizeValue = view.findViewById(R.id.closeOrderSizeValue);
                                mClosePositionEntryValue = view.findViewById(R.id.closePositionEntryValue);
                                mMarkEntryValueTitle = view.findViewById(R.id.markEntryValueTitle);

                                mClosePositionMarkValue = view.findViewById(R.id.closePositionMarkValue);
                                mEstimatedPNLValueView = view.findViewById(R.id.estimatedPNLValueView);
                                mCloseOrderEstimatedPNLValueValue = view.findViewById(R.id.closeOrderEstimatedPNLValueValue);
                                mCloseOrderEstimatedPNLValueFiat= view.findViewById(R.id.closeOrderEstimatedPNLValueFiat);
                                mCloseOrderPNLInfoButton = view.findViewById(R.id.closeOrderPNLInfoButton);

                                mConfirmCloseButton = view.findViewById(R.id.confirmCloseButton);

                                // The close icon resets the edit through presenter.onResetClicked.
                                ImageView closeButton = view.findViewById(R.id.closePositionContainerButton);
                                closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(presenter != null)
                                            presenter.onResetClicked();
                                    }
                                });

                                mClosePositionTypeButton = view.findViewById(R.id.closePositionTypeButton);
                                mClosePositionTypeTitleContainer = view.findViewById(R.id.closePositionTypeTitleContainer);
                                mClosePositionTypeTitleContainer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(presenter != null)
                                            presenter.setMarketCloseType();
                                    }
                                });
                                mTakeProfitTypeButton = view.findViewById(R.id.takeProfitTypeButton);
                                mTakeProfitTypeTitleContainer = view.findViewById(R.id.takeProfitTypeTitleContainer);
                                mTakeProfitTypeTitleContainer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(presenter != null)
                                            presenter.setTakeProfitMode();
                                    }
                                });
                                mStopLossTypeButton = view.findViewById(R.id.stopLossTypeButton);
                                mStopLossTypeTitleContainer = view.findViewById(R.id.stopLossTypeTitleContainer);
                                mStopLossTypeTitleContainer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(presenter != null)
                                            presenter.setStopLossMode();
                                    }
                                });
                                if(mLastPriceButton != null) {
                                    mLastPriceButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.setLastPriceAsTrigger();
                                        }
                                    });
                                }
                                if(mMarkPriceButton != null){
                                    mMarkPriceButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.setMarkPriceAsTrigger();
                                        }
                                    });
                                }
                                // The index price button stays only when
                                // OrderTypeList.TRIGGER_PRICE_TYPES contains INDEX_PRICE, compared
                                // ignoring case. With an empty list or no match, the button is
                                // hidden and gets no listener.
                                if(mIndexPriceButton != null){
                                    boolean indexTriggerIsAllowed = false;
                                    String[] triggerTypes = OrderTypeList.TRIGGER_PRICE_TYPES;
                                    if(triggerTypes.length > 0) {
                                        for (String triggerPriceType : triggerTypes) {
                                            if (triggerPriceType.equalsIgnoreCase("INDEX_PRICE")) {
                                                indexTriggerIsAllowed = true;
                                                break;
                                            }

                                        }
                                        if (indexTriggerIsAllowed) {
                                            mIndexPriceButton.setOnClickListener(new View.OnClickListener() {


                                                @Override
                                                public void onClick(View v) {
                                                    if(presenter != null)
                                                        presenter.setIndexPriceAsTrigger();
                                                }
                                            });
                                        } else {
                                            mIndexPriceButton.setVisibility(View.GONE);
                                        }
                                    } else {
                                        mIndexPriceButton.setVisibility(View.GONE);
                                    }
                                }
                                // The limit button calls presenter.fillAmountFromPosition and the
                                // market button calls presenter.setMarketTriggerType. Their
                                // selected state is set by showClosePosition and
                                // applyCloseRequest.
                                if (mLimitButton != null) {
                                    mLimitButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.fillAmountFromPosition();
                                        }
                                    });
                                }
                                if (mMarketButton != null){
                                    mMarketButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.setMarketTriggerType();
                                        }
                                    });
                                }
                                // Each preset selects itself, clears the other three and moves the
                                // units cursor to the end. It then passes its percentage, here 25,
                                // to presenter.setAmountPercent.
                                if (mUnits25Button != null){
                                    mUnits25Button.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            mUnits25Button.setSelected(true);
                                            mUnits50Button.setSelected(false);
                                            mUnits75Button.setSelected(false);
                                            mUnits100Button.setSelected(false);
                                            mUnitsValue.setSelection(mUnitsValue.getText().length());
                                            if(presenter != null)
                                                presenter.setAmountPercent(25);
                                        }
                                    });
                                }
                                if (mUnits50Button != null){
                                    mUnits50Button.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            mUnits25Button.setSelected(false);
                                            mUnits50Button.setSelected(true);
                                            mUnits75Button.setSelected(false);
                                            mUnits100Button.setSelected(false);
                                            mUnitsValue.setSelection(mUnitsValue.getText().length());
                                            if(presenter != null)
                                                presenter.setAmountPercent(50);
                                        }
                                    });
                                }
                                if (mUnits75Button != null){
                                    mUnits75Button.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            mUnits25Button.setSelected(false);
                                            mUnits50Button.setSelected(false);
                                            mUnits75Button.setSelected(true);
                                            mUnits100Button.setSelected(false);
                                            mUnitsValue.setSelection(mUnitsValue.getText().length());
                                            if(presenter != null)
                                                presenter.setAmountPercent(75);
                                        }
                                    });
                                }
                                if (mUnits100Button != null){
                                    mUnits100Button.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            mUnits25Button.setSelected(false);
                                            mUnits50Button.setSelected(false);
                                            mUnits75Button.setSelected(false);
                                            mUnits100Button.setSelected(true);
                                            mUnitsValue.setSelection(mUnitsValue.getText().length());
                                            if(presenter != null)
                                                presenter.setAmountPercent(100);
                                        }
                                    });
                                }
                                // Done clears focus, which runs the focus listener below: it
                                // commits the value, then calls setReduceOnlyView(false). The Done
                                // handler then calls setReduceOnlyView(false) once more.
                                mTriggerPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if(actionId == EditorInfo.IME_ACTION_DONE){
                                            mTriggerPriceValue.clearFocus();
                                            MarketFormatUtils.hideKeyboard(context, mTriggerPriceValue);
                                            if(presenter != null)
                                                presenter.setReduceOnlyView(false);
                                            return true;
                                        }

                                        return false;
                                    }
                                });
                                // Losing focus commits the trigger price text with
                                // presenter.setTriggerPrice. On either focus change, the focus
                                // state goes to presenter.setReduceOnlyView.
                                mTriggerPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if(!hasFocus){
                                            String value = mTriggerPriceValue.getText().toString();
                                            if(presenter != null)
                                                presenter.setTriggerPrice(value);
                                        }
                                        if(presenter != null)
                                            presenter.setReduceOnlyView(hasFocus);
                                    }
                                });
                                mPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if(actionId == EditorInfo.IME_ACTION_DONE){
                                            mPriceValue.clearFocus();
                                            MarketFormatUtils.hideKeyboard(context, mPriceValue);
                                            if(presenter != null)
                                                presenter.setReduceOnly(false);
                                            return true;
                                        }

                                        return false;
                                    }
                                });
                                // Losing focus commits the price text with
                                // presenter.setLimitPrice. On either focus change, the focus state
                                // goes to presenter.setReduceOnly.
                                mPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if(!hasFocus){
                                            String value = mPriceValue.getText().toString();
                                            if(presenter != null)
                                                presenter.setLimitPrice(value);
                                        }
                                        if(presenter != null)
                                            presenter.setReduceOnly(hasFocus);
                                    }
                                });
                                mUnitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                    @Override
                                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                        if(actionId == EditorInfo.IME_ACTION_DONE){
                                            mUnitsValue.clearFocus();
                                            MarketFormatUtils.hideKeyboard(context, mUnitsValue);
                                            if(presenter != null)
                                                presenter.setTriggerVisible(false);
                                            return true;
                                        }

                                        return false;
                                    }
                                });
                                // Losing focus commits the units text with
                                // presenter.setAmountValue and clears all percent presets, so none
                                // stays selected after a typed amount. The focus state goes to
                                // presenter.setTriggerVisible.
                                mUnitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if(!hasFocus){
                                            String value = mUnitsValue.getText().toString();
                                            if(presenter != null)
                                                presenter.setAmountValue(value);
                                            mUnits25Button.setSelected(false);
                                            mUnits50Button.setSelected(false);
                                            mUnits75Button.setSelected(false);
                                            mUnits100Button.setSelected(false);
                                        }
                                        if(presenter != null)
                                            presenter.setTriggerVisible(hasFocus);
                                    }
                                });
                                // The plus and minus buttons call presenter fill methods. Units
                                // use fillTrailingAmount and fillTrailingDistance, trigger price
                                // uses fillTakeProfitAbove and fillTakeProfitDistance, and price
                                // uses fillNextStopPrice and fillStopLossDistance.
                                if (mAddUnitsButton != null){
                                    mAddUnitsButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.fillTrailingAmount();

                                        }
                                    });
                                }
                                if (mRemoveUnitsButton != null){
                                    mRemoveUnitsButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.fillTrailingDistance();
                                        }
                                    });
                                }
                                if (mAddTriggerPriceButton != null){
                                    mAddTriggerPriceButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.fillTakeProfitAbove();
                                        }
                                    });
                                }
                                if (mRemoveTriggerPriceButton != null){
                                    mRemoveTriggerPriceButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.fillTakeProfitDistance();
                                        }
                                    });
                                }
                                if (mAddPriceButton != null){
                                    mAddPriceButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.fillNextStopPrice();
                                        }
                                    });
                                }
                                if (mRemovePriceButton != null){
                                    mRemovePriceButton.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if(presenter != null)
                                                presenter.fillStopLossDistance();
                                        }
                                    });
                                }

                                // The PnL info icon opens the popup built by showPnlInfoPopup.
                                mCloseOrderPNLInfoButton.setOnClickListener(new View.OnClickListener() {


                                    @Override
                                    public void onClick(View v) {

                                        showPnlInfoPopup();


                                    }
                                });
                                mConfirmCloseButton.setOnClickListener(new View.OnClickListener() {


                                    @Override
                                    public void onClick(View v) {
                                        if(presenter != null)
                                            presenter.submitClose();
                                    }
                                });
                                // In reduced mode the close options lose their layout transition,
                                // so visibility changes there happen without animation.
                                if(reduced)
                                    mCloseOptionsView.setLayoutTransition(null);

                                // Added only after all fields are assigned and all listeners are
                                // set.
                                mClosePositionsContainerView.addView(view);

                            }
                        }
                    }
                });


    }

    /**
     * Fills the trigger price field from the request, matching order types ignoring case. StopLoss
     * or STOP_LOSS_LIMIT use the stop-loss trigger price, and TakeProfit or TAKE_PROFIT_LIMIT use
     * the take-profit one. Any other or null order type clears the field.
     */
    @Override
    public void setTriggerPriceText(ClosePositionRequest request) {
        if(request != null) {
            String orderType = request.getOrderType();
            String triggerPriceText = "";
            if(orderType != null) {
                if(orderType.equalsIgnoreCase("StopLoss") ||
                        orderType.equalsIgnoreCase("STOP_LOSS_LIMIT")) {
                    triggerPriceText = MarketFormatUtils.formatAmountFull(request.getStopLossTriggerPrice(), false, false, 8, 2);
                } else if(orderType.equalsIgnoreCase("TakeProfit") ||
                        orderType.equalsIgnoreCase("TAKE_PROFIT_LIMIT")){
                    triggerPriceText = MarketFormatUtils.formatAmountFull(request.getTakeProfitTriggerPrice(), false, false, 8, 2);
                }
            }

            mTriggerPriceValue.setText(triggerPriceText);
        }

    }

    /**
     * Writes the request amount as it is, sign included, with 8 as formatFixedDigits' digit
     * argument. A null request changes nothing.
     */
    @Override
    public void setUnitsText(ClosePositionRequest request) {
        if(request != null) {
            String amountText = MarketFormatUtils.formatFixedDigits(request.getAmount(), 8, false);
            mUnitsValue.setText(amountText);
        }
    }

    /**
     * Each showAttention… method here shows the same info dialog titled with the localized
     * attention string. showInfoMessage uses the info title instead.
     */
    @Override
    public void showAttentionDialog(String message) {
        DialogHelper.INSTANCE.showInfoDialog(context,
                context.getString(R.string.attention),
                message);
    }

    @Override
    public void showUnitsContainer() {
        if(mUnitsContainerView != null){

            mUnitsContainerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideUnitsContainer() {
        if(mUnitsContainerView != null){

            mUnitsContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUnitsAdder() {
        if(mUnitsAdderView != null){

            mUnitsAdderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideUnitsAdder() {
        if(mUnitsAdderView != null){

            mUnitsAdderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPriceContainer() {
        if(mPriceContainerView != null){

            mPriceContainerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePriceContainer() {
        if(mPriceContainerView != null){

            mPriceContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideSearchView() {
        if(mSearchView != null){

            mSearchView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchView() {
        if(mSearchView != null){

            mSearchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if(mEmptyView != null)
            mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showAttentionMessage(String s) {
        DialogHelper.INSTANCE.showInfoDialog(context,
                context.getString(R.string.attention),
                s);
    }

    @Override
    public void showInfoMessage(String s) {
        DialogHelper.INSTANCE.showInfoDialog(context,
                context.getString(R.string.info),
                s);
    }

    /**
     * Bottom padding is 300 dp converted to pixels, and top padding is 28 raw pixels.
     * resetPositionsPadding sets all four sides back to 0.
     */
    @Override
    public void setPositionsPadding() {
        if(mOpenPositionsRecyclerView != null){
            int buttonsextra = MarketFormatUtils.dpToPixels(300);
            mOpenPositionsRecyclerView.setPadding(0, 28, 0, buttonsextra);
        }
    }

    @Override
    public void resetPositionsPadding() {
        if(mOpenPositionsRecyclerView != null){

            mOpenPositionsRecyclerView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Binds the broker order card, building it inside mBrokerOrderInfoContainerView or updating
     * the existing one. Whether it was already visible is read before rebinding. Only a card that
     * was not visible gets the swipe listener and the entry animation, so repeated updates of a
     * shown card just refresh its content.
     */
    @Override
    public void showBrokerOrderInfo(BrokerTradeResult orderResponse) {
        if(mBrokerOrderInfoContainerView != null && presenter != null){
            boolean isVisible = false;
            if(brokerOrderInfoView != null) {
                isVisible = brokerOrderInfoView.getVisibility() == View.VISIBLE;
            }

            // Tapping the card's content calls presenter.onViewPaused, and its close button calls
            // presenter.dismissEditor.
            brokerOrderInfoView = TradingViews.bindBrokerTradeView(orderResponse, mBrokerOrderInfoContainerView, brokerOrderInfoView, context, new TradingViews.BrokerTradeListener() {
                @Override
                public void onContentClicked() {
                    if(presenter != null)
                        presenter.onViewPaused();
                }

                @Override
                public void onCloseClicked() {
                    if(presenter != null)
                        presenter.dismissEditor();
                }
            });
            if(brokerOrderInfoView != null){
                if(!isVisible) {
                    // Swipe down on the card calls presenter.hideDialog; the other directions are
                    // ignored.
                    brokerOrderInfoView.setOnTouchListener(new SwipeTouchListener(context) {
                        @Override
                        public void onSwipeUp() {

                        }

                        @Override
                        public void onSwipeDown() {
                            if(presenter != null)
                                presenter.hideDialog();

                        }

                        @Override
                        public void onSwipeLeft() {

                        }

                        @Override
                        public void onSwipeRight() {
                        }
                    });
                    brokerOrderInfoView.setTranslationY(200.0f);
                    brokerOrderInfoView.setAlpha(0.0f);
                    brokerOrderInfoView.setVisibility(View.VISIBLE);
                    brokerOrderInfoView
                        .animate()
                        .translationY(3.0f)
                        .alpha(1.0f)
                        .setListener(null);
                }
            }
        }
    }

    /**
     * Slides the card down and fades it out, then hides it, empties the container and drops the
     * reference. The next showBrokerOrderInfo therefore builds a new card and animates it in.
     */
    @Override
    public void hideBrokerOrderInfo() {
        if(brokerOrderInfoView != null) {
            brokerOrderInfoView
                    .animate()
                    .translationY(brokerOrderInfoView.getHeight())
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if(brokerOrderInfoView != null)
                                brokerOrderInfoView.setVisibility(View.GONE);
                            if(mBrokerOrderInfoContainerView != null)
                                mBrokerOrderInfoContainerView.removeAllViews();
                            brokerOrderInfoView = null;

                        }
                    });
        }
    }

    /**
     * Delegates to TradingViews to hide the card's time progress part; with no card it does
     * nothing.
     */
    @Override
    public void hideBrokerInfo() {
        if(brokerOrderInfoView != null){
            TradingViews.hideBrokerTimeProgressContainer(brokerOrderInfoView);
        }
    }

    @Override
    public void setBrokerInfoProgress(int progress) {
        if(brokerOrderInfoView != null){
            TradingViews.setBrokerProgress(brokerOrderInfoView, progress);
        }
    }

    /**
     * Confirmation dialog whose accept button calls presenter.submitClose; cancel does nothing.
     */
    @Override
    public void showConfirmDialog(String title, String message) {
        DialogHelper.INSTANCE.showConfirmDialog(context,
                title,
                message,
                context.getString(R.string.accept),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                     presenter.submitClose();
                    }
                }, context.getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }, null, null);
    }

    /**
     * Fills the close panel header, the profit and loss lines and the entry and mark prices.
     * Nothing happens until the panel is inflated, or when the position or request is null. With
     * hide true the header part is skipped, and only the profit and loss and the price lines are
     * refreshed.
     */
    @Override
    public void bindCloseOrder(OpenPositionResponse position, ClosePositionRequest request, OpenPositionsPresenter3.OrderMode editMode, boolean hide) {
        if (mCloseOrderTypeLabel != null && position != null && request != null) {
            ExchangeInfoItem ei = position.getExchangeInfo();
            String marketType = position.getMarketType();
            boolean isCoinMFutures = false;
            if(marketType != null){
                if(marketType.equalsIgnoreCase("FUT_COIN_M"))
                    isCoinMFutures = true;
            }
            double amount = position.getAmount();
            // This format has no locale argument, so it uses the default locale's symbols, unlike
            // the US-locale fields. It prints up to 10 decimals without trailing zeros, so 0.5
            // gives "0.5" and 3.0 gives "3".
            DecimalFormat amountFormat = new DecimalFormat("#.##########");
            String amountText = amountFormat.format(amount);
            boolean isShort = true;
            if(position.isLong()) {
                isShort = false;
            }
            if(!hide) {
                // A short position gets the long_title label in the positive colour, and a long
                // one gets the short_title label in the negative colour. When the position has bid
                // and ask prices, the price title names ask for a short and bid for a long.
                // Otherwise it names last when the position uses the last price, and mark in every
                // other case.
                if (isShort) {
                    mCloseOrderTypeLabel.setText(context.getString(R.string.long_title));
                    mCloseOrderTypeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                    if (position.hasBidAskPrices()) {
                        mMarkEntryValueTitle.setText(String.format(context.getString(R.string.mark_entry_colon),
                                context.getString(R.string.ask)));
                    } else {
                        if (position.usesLastPrice()) {
                            mMarkEntryValueTitle.setText(String.format(context.getString(R.string.mark_entry_colon),
                                    context.getString(R.string.last)));
                        } else {
                            mMarkEntryValueTitle.setText(String.format(context.getString(R.string.mark_entry_colon),
                                    context.getString(R.string.mark)));
                        }
                    }
                } else {
                    mCloseOrderTypeLabel.setText(context.getString(R.string.short_title));
                    mCloseOrderTypeLabel.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                    if (position.hasBidAskPrices()) {
                        mMarkEntryValueTitle.setText(String.format(context.getString(R.string.mark_entry_colon),
                                context.getString(R.string.bid)));
                    } else {
                        if (position.usesLastPrice()) {
                            mMarkEntryValueTitle.setText(String.format(context.getString(R.string.mark_entry_colon),
                                    context.getString(R.string.last)));
                        } else {
                            mMarkEntryValueTitle.setText(String.format(context.getString(R.string.mark_entry_colon),
                                    context.getString(R.string.mark)));
                        }
                    }
                }
                String posAmountText = "";

                // A long size is prefixed with "+" in the positive colour. A short size is printed
                // as formatted, in the negative colour, with no sign added.
                if(position.isLong()) {
                    posAmountText = "+" + amountText;
                    mCloseOrderSizeValue.setText(posAmountText);
                    mCloseOrderSizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                } else {
                    posAmountText =  amountText;
                    mCloseOrderSizeValue.setText(posAmountText);
                    mCloseOrderSizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                }

                // Cross margin shows the localized cross word. Isolated margin shows the
                // position's leverage text. When that is null or empty, it shows the numeric
                // leverage scaled to 2 places, printed by shortFormat and followed by "x", so 12.5
                // gives "12.5x" and 20 gives "20x".
                String marginConfType = "";
                if(!position.isIsolated()) {
                    marginConfType = context.getString(R.string.cross);
                } else {
                    marginConfType = position.getLeverageText();
                    if(marginConfType == null || marginConfType.isEmpty()){
                        marginConfType = shortFormat.format(new BigDecimal(position.getLeverage()).setScale(2, RoundingMode.HALF_DOWN));
                        marginConfType += "x";
                    }
                }
                // Exchange info may be null here; without it the PnL is shown and no icon or tag
                // is set.
                if(ei != null && (ei.isPnlHidden() || ei.isPnlUnavailable())) {
                    mEstimatedPNLValueView.setVisibility(View.GONE);
                } else {
                    mEstimatedPNLValueView.setVisibility(View.VISIBLE);
                }

                mCloseOrderLeverageButton.setText(marginConfType);

                // The icon name comes from the exchange info, and EUR and USD switch to their
                // white variants in night mode. An empty path from buildCoinIconPath hides the
                // icon instead of loading it.
                String coinIconUrl = "";
                String icon = "";
                if(ei != null && ei.getIconCoin() != null)
                    icon = ei.getIconCoin();
                if(icon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                    icon = "eur_w";
                } else if (icon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
                    icon = "usd_w";
                }
                coinIconUrl = MarketFormatUtils.buildCoinIconPath(icon, context);
                if(coinIconUrl != null && !coinIconUrl.isEmpty()) {
                    Glide.with(context).load(coinIconUrl).into(mCloseOrderMarketIcon);
                    mCloseOrderMarketIcon.setVisibility(View.VISIBLE);
                } else {
                    mCloseOrderMarketIcon.setVisibility(View.GONE);
                }

                String marketTitle = position.getMarketTitle();
                String marketDerivativeTag = ei != null ? ei.getDerivativeTag() : null;

                mCloseOrderMarketTitle.setText(marketTitle);
                // Reduced mode removes the tag entirely. Otherwise a missing tag is made
                // INVISIBLE, which keeps its space in the layout.
                if (reduced) {
                    mCloseOrderMarketTag.setVisibility(View.GONE);
                } else {
                    if(marketDerivativeTag != null && !marketDerivativeTag.isEmpty()) {
                        mCloseOrderMarketTag.setText(marketDerivativeTag);
                        mCloseOrderMarketTag.setVisibility(View.VISIBLE);
                    } else {
                        mCloseOrderMarketTag.setVisibility(View.INVISIBLE);
                    }
                }
            }
            if(ei != null){
                if(ei.getPriceRounding() != 0){
                    ei.getPriceRounding();
                }
            }
            // The market coin, when present, is appended after a space to the entry and mark
            // prices.
            String baseMarketCoin = "";
            if(ei != null){
                if(ei.getMarketCoin() != null){
                    baseMarketCoin = ei.getMarketCoin();
                }
            }
            if(baseMarketCoin != null && !baseMarketCoin.isEmpty()){
                baseMarketCoin = " " + baseMarketCoin;
            }
            String fiatCoin = AppSettings.getInstance(context).getFiatCurrency();
            double bitcoinPrice = request.getCoinFiatPrice();
            String coinName = request.getPnlCoin();
            // Price decimals come from the exchange info, or are 8 without it; profit and loss
            // decimals come from the request.
            int displayedMarkPriceSetScale = ei != null ? ei.getPriceDecimals() : 8;
            int pnlRounding = request.getPnlDecimals();
            double pnl = request.getPnl();
            double markPrice = request.getMarkPrice();

            // Positive PnL gets the positive colour, negative PnL the negative colour, and exactly
            // zero the primary text colour.
            if(pnl > 0.0d){
                mCloseOrderEstimatedPNLValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
            } else if(pnl < 0.0d){
                mCloseOrderEstimatedPNLValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
            } else {
                mCloseOrderEstimatedPNLValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            }
            // The text is the amount, the PnL coin and the percentage in brackets, printed with
            // two decimals in the US locale, so 4.2 becomes "(4.20%)". Coin-M futures use the
            // position's percentage. Other markets use the request's percentage unless it is
            // exactly 0.0, and then the position's.
            String pnlText = MarketFormatUtils.formatAmountDecimals(pnl, pnlRounding) + " " + coinName;
            double pnlPercentageVal = 0.0d;
            if(marketType != null && isCoinMFutures){
                pnlPercentageVal = position.getPnlPercentage();
            } else {
                pnlPercentageVal = request.getPnlPercentage() != 0.0 ? request.getPnlPercentage() : position.getPnlPercentage();
            }

            String pnlPercentageText = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", pnlPercentageVal) + "%";
            pnlText += " (" + pnlPercentageText + ")";
            mCloseOrderEstimatedPNLValueValue.setText(pnlText);
            // The fiat line multiplies the request's coin fiat price by the PnL, for example 20000
            // × 0.5 = 10000. It formats the result with 2 as the digit argument and wraps it with
            // an approximately-equal sign and the fiat currency from AppSettings. A price of zero
            // or below clears the line.
            if (bitcoinPrice > 0.0d) {
                String finalFiatAmount = MarketFormatUtils.formatAmountRounded(bitcoinPrice * pnl, true, false, 2);
                finalFiatAmount = "(\u2248 " + finalFiatAmount + " " + fiatCoin + ")";
                mCloseOrderEstimatedPNLValueFiat.setText(finalFiatAmount);
            } else {
                mCloseOrderEstimatedPNLValueFiat.setText("");
            }

            // The entry price colour compares the request's mark price with the position's entry.
            // For a long, a higher mark is positive and an equal or lower one negative. For a
            // short it is the reverse, so equal counts as positive. With entry 100 and mark 105, a
            // long shows positive and a short negative.
            double entry = position.getEntryPrice();

            if(!isShort){
                if(markPrice > entry){
                    mClosePositionEntryValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                } else {
                    mClosePositionEntryValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                }
            } else {
                if(markPrice > entry){
                    mClosePositionEntryValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                } else {
                    mClosePositionEntryValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                }
            }
            // Entry and mark texts pass the price decimals as both digit arguments of
            // formatAmountFull. The mark text reads the position's mark price, not the request's,
            // which is the one used for the colour.
            String entryPriceText = MarketFormatUtils.formatAmountFull(position.getEntryPrice(), true, false, displayedMarkPriceSetScale, displayedMarkPriceSetScale) + baseMarketCoin;

            mClosePositionEntryValue.setText(entryPriceText);
            String markText = MarketFormatUtils.formatAmountFull(position.getMarkPrice(), true, false, displayedMarkPriceSetScale, displayedMarkPriceSetScale) + baseMarketCoin;

            mClosePositionMarkValue.setText(markText);

        }
    }

    /**
     * Declaring an options menu is what makes the framework call onCreateOptionsMenu below.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void hideTransferMargin() {
        if(mTransferMarginView != null)
            mTransferMarginView.setVisibility(View.GONE);
    }

    /**
     * Mirrors the request's order kind in the close panel; a null request changes nothing. A
     * market order selects market, shows the localized market word and disables the price field.
     * Otherwise limit is selected, the price is written and the cursor is placed after it for
     * editing.
     */
    @Override
    public void applyCloseRequest(ClosePositionRequest request) {
        if(request != null){
            if(request.isMarketOrder()){
                mLimitButton.setSelected(false);
                mMarketButton.setSelected(true);
                String marketText = context.getString(R.string.market);
                mPriceValue.setText(marketText);
                mPriceValue.setEnabled(false);
            } else {
                mLimitButton.setSelected(true);
                mMarketButton.setSelected(false);
                String priceText = MarketFormatUtils.formatAmountFull(request.getPrice(), false, false, 8, 2);
                mPriceValue.setText(priceText);
                mPriceValue.setEnabled(true);

                mPriceValue.setSelection(mPriceValue.getText().length());
            }
            // As in showClosePosition, a null trigger type selects mark price, and an unknown type
            // leaves the previous selection.
            String triggerType = request.getTriggerType();
            if(triggerType == null || triggerType.equalsIgnoreCase("MARK_PRICE")){
                mMarkPriceButton.setSelected(true);
                mLastPriceButton.setSelected(false);
                mIndexPriceButton.setSelected(false);
            } else if (triggerType.equalsIgnoreCase("LAST_PRICE")) {
                mMarkPriceButton.setSelected(false);
                mLastPriceButton.setSelected(true);
                mIndexPriceButton.setSelected(false);
            } else if(triggerType.equalsIgnoreCase("INDEX_PRICE")) {
                mMarkPriceButton.setSelected(false);
                mLastPriceButton.setSelected(false);
                mIndexPriceButton.setSelected(true);
            }
        }
    }

    /**
     * Replaces the host's menu with this fragment's items unless the fragment is reduced or
     * hidden; menu.clear removes items added earlier by others. Within this class,
     * presenter.onStart is called only here, so it runs when a non-reduced, visible fragment gets
     * its menu built.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if(reduced)
            return;
        if(hostActivity != null) {

            if(inflater != null) {

                if (!hidden) {

                    menu.clear();

                    inflater.inflate(R.menu.open_positions_fragment_menu, menu);

                    presenter.onStart();

                    closedPositionsItem = menu.findItem(R.id.closed_positions);

                    if(closedPositionsItem != null)
                        closedPositionsItem.setVisible(true);

                }

            }
        }
    }

    /**
     * In reduced mode no item is handled. The menu button opens the drawer when the host is
     * MainRDActivity. That branch has no return of its own, so control reaches the final return
     * false, as for unhandled items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(reduced)
            return false;
        switch(item.getItemId()) {
            case R.id.closed_positions:
                presenter.openFuturesDialog();
                return true;
            case R.id.refresh_positions:
                presenter.resumeRefresh();
                return true;
            case R.id.menuButton:
                if(hostActivity != null){
                    if(hostActivity instanceof MainRDActivity){
                        ((MainRDActivity)hostActivity).openDrawer();
                    }
                }
        }
        return false;
    }

    /**
     * Stops the presenter's refresh while the fragment is paused; onResume starts updates again.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.pauseRefresh();
    }

    /**
     * A position parked by showPosition is handed to the presenter before updates resume. It is
     * then cleared, so it is not shown again on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(pendingResponse != null){
            presenter.setPendingPosition(pendingResponse);
            pendingResponse = null;
        }

        presenter.resumeUpdates();
    }

    /**
     * Releases the ButterKnife bindings, the presenter's resources and the adapter's data.
     * Unbinding resets the bound view fields, which is why several animation end callbacks check
     * them again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(unbinder != null){
            unbinder.unbind();
        }

        if(presenter != null){
            presenter.releaseResources();
        }

        if(positionsAdapter != null){
            positionsAdapter.clear();
        }
    }

    /**
     * Keeps the hidden flag in step with show and hide transactions, and pauses the presenter
     * while hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        this.hidden = hidden;

        if(presenter != null){
            presenter.setPaused(hidden);
        }
    }

    @Override
    public boolean isViewHidden() {
        return hidden;
    }

    /**
     * Both this button and a swipe down on the open orders area call presenter.onModeChanged.
     */
    @OnClick(R.id.closeOpenOrdersButton)
    public void onCloseOpenOrdersButtonClicked() {
        if(presenter != null)
            presenter.onModeChanged();
    }

    /**
     * The options button calls presenter.hideEditor; it does not open the popup menu itself.
     */
    @OnClick(R.id.optionsButton)
    public void onOptionsButtonClicked() {
        presenter.hideEditor();
    }

    /**
     * Accepting calls presenter.closeAllNow; cancel does nothing.
     */
    @Override
    public void showConfirmCloseAll(String message) {
        DialogHelper.INSTANCE.showConfirmDialog(context,
                context.getString(R.string.attention),
                message,
                context.getString(R.string.accept),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.closeAllNow();
                    }
                }, context.getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }, null, null);
    }

    /**
     * Both the close and the transfer margin buttons call presenter.clearSelectedPosition; only
     * the second checks the presenter for null.
     */
    @OnClick(R.id.closeTransferMarginViewButton)
    public void onCloseTransferMarginViewButtonClicked() {
        presenter.clearSelectedPosition();
    }

    @OnClick(R.id.transferMarginViewButton)
    public void onTransferMarginViewButtonClicked() {
        if(presenter != null)
            presenter.clearSelectedPosition();
    }

    /**
     * Sends the leverage text unparsed to presenter.onLeverageEntered; the close button next to it
     * calls presenter.showInfo.
     */
    @OnClick(R.id.saveUpdateLeverageViewButton)
    public void onSaveUpdateLeverageViewButtonClicked() {
        presenter.onLeverageEntered(mLeverageUpdateValue.getText().toString());
    }

    @OnClick(R.id.closeUpdateLeverageViewButton)
    public void onCloseUpdateLeverageViewButtonClicked() {
        presenter.showInfo();
    }

    /**
     * The three margin buttons send the same amount text to different presenter methods: add to
     * onStopPercentEntered, save to onTriggerEntered and remove to onAmountEntered.
     */
    @OnClick(R.id.addMarginViewButton)
    public void onAddMarginButtonClicked() {
        if(mMarginAmount != null) {
            presenter.onStopPercentEntered(mMarginAmount.getText().toString());
        }
    }



    @OnClick(R.id.saveMarginViewButton)
    public void onSaveMarginButtonClicked() {
        if(mMarginAmount != null) {
            presenter.onTriggerEntered(mMarginAmount.getText().toString());
        }
    }

    @OnClick(R.id.removeMarginViewButton)
    public void onRemoveMarginButtonClicked() {
        if(mMarginAmount != null) {
            presenter.onAmountEntered(mMarginAmount.getText().toString());
        }
    }

    /**
     * True once mLimitButton has been bound by ButterKnife or assigned from the inflated close
     * panel.
     */
    @Override
    public boolean hasLimitButton() {
        return mLimitButton != null;
    }

    /**
     * Shows the estimated PnL explanation in a popup just below the mark/entry title, creating a
     * new window on each call. Outside touches dismiss it, and on older platform versions
     * PopupWindow only does that when it has a background drawable, which is why one is set below.
     */
    public void showPnlInfoPopup() {


        PopupWindow popupWindow = new PopupWindow(context);
        View popupView = getLayoutInflater().inflate(R.layout.popup_content_rd, null);

        // set the content view to the popup window
        popupWindow.setContentView(popupView);

        // set the height and width of the popup window
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // make the popup window focusable and dismissable outside of it
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // set the message text
        String messageText = context.getString(R.string.close_position_estimated_pnl_info);
        TextView messageTextView = popupView.findViewById(R.id.info);
        messageTextView.setText(messageText);

        // set a background drawable for the popup window
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // show the popup window
        popupWindow.showAsDropDown(mMarkEntryValueTitle);
    }


    /**
     * Public entry for the host to reload positions; it does nothing before the presenter exists.
     */
    public void requestRefresh(){
        if(presenter != null)
            presenter.resumeRefresh();
    }

    @Override
    public void showAttentionError(String message) {
        DialogHelper.INSTANCE.showInfoDialog(context,
                context.getString(R.string.attention),
                message
            );
    }

    @Override
    public void showAttentionAlert(String message) {
        DialogHelper.INSTANCE.showInfoDialog(context,
                context.getString(R.string.attention),
                message);
    }

    @Override
    public void showAttentionWarning(String message) {
        DialogHelper.INSTANCE.showInfoDialog(context,
                context.getString(R.string.attention),
                message);
    }

    /**
     * Hands the text to presenter.setExchange; it is ignored before the presenter exists.
     */
    public void applySearchFilter(String searchText) {
        if(presenter != null){
            presenter.setExchange(searchText);
        }
    }

    /**
     * Host refresh, the same reload as a swipe; has no effect before the presenter exists.
     */
    public void refreshPositions() {
        if (presenter != null) {
            presenter.resumeRefresh();
        }
    }

    /**
     * Delivers a position to show: straight to the presenter when it exists, otherwise kept in
     * pendingResponse for onResume. A second call before then replaces the first.
     */
    public void showPosition(OpenPositionResponse pos) {
        if(presenter != null)
            presenter.setPendingPosition(pos);
        else
            pendingResponse = pos;
    }

    @Override
    public void showAttentionNotice(String s) {
        DialogHelper.INSTANCE.showInfoDialog(context,
                context.getString(R.string.attention),
                s);
    }

    /**
     * Opens the market options sheet for the position's market symbol and id. The exchange info is
     * dereferenced without a check, so it must be present. A change in the sheet triggers
     * presenter.resumeRefresh.
     */
    @Override
    public void showPositionSettings(OpenPositionResponse position, int position_number) {
        MarketOptionsSheet.Companion.show(hostActivity.getSupportFragmentManager(), null,
                position.getExchangeInfo().getMarketSymbol(), position.getExchangeInfo().getMarketId(), true, true,
                new MarketOptionsSheet.Companion.OnChangedListener() {
                    @Override
                    public void onChanged() {
                        if(presenter != null)
                            presenter.resumeRefresh();
                    }
                });
    }

    /**
     * Writes a take-profit price into the inflated panel on the main thread, and does nothing
     * without the panel. The field's tag is set to notFromUI before its text changes. Zero shows
     * an empty field, and other values go through BigDecimal at 10 places HALF_DOWN and
     * fullFormat. Any exception is swallowed.
     */
    @Override
    public void setTpPriceValue(double entry) {
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tpSlView != null) try {
                    EditText valueEditText = tpSlView.findViewById(R.id.tpFieldValue);
                    if (valueEditText != null) {
                        valueEditText.setTag("notFromUI");
                        if (entry == 0.0) {
                            valueEditText.setText("");
                        } else {
                            BigDecimal entryBD = new BigDecimal(entry).setScale(10, RoundingMode.HALF_DOWN);
                            valueEditText.setText(fullFormat.format(entryBD));
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Stop-loss counterpart of setTpPriceValue, with the same tag and formatting.
     */
    @Override
    public void setSlPriceValue(double entry) {
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tpSlView != null) try {
                    EditText valueEditText = tpSlView.findViewById(R.id.slFieldValue);
                    if (valueEditText != null) {
                        valueEditText.setTag("notFromUI");
                        if (entry == 0.0) {
                            valueEditText.setText("");
                        } else {
                            BigDecimal entryBD = new BigDecimal(entry).setScale(10, RoundingMode.HALF_DOWN);
                            valueEditText.setText(fullFormat.format(entryBD));
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

    /** The market type (trading mode) the fragment's presenter is built with when the view is created again. */
    public void setMarketType(String marketType) {
        // Without an arguments bundle the value is dropped, and a presenter that is already built
        // is not affected.
        if (getArguments() != null) {
            getArguments().putString("tradingMode", marketType);
        }
    }

    /**
     * Sets the take-profit percent text and moves the three take-profit bars. The text is parsed
     * with parseDoubleOrZero and truncated to int, so "12.7" gives 12 on the main and first
     * auxiliary bars and 10 on the second. Any exception, such as from missing views, is
     * swallowed.
     */
    @Override
    public void setTpPercent(String percent) {
        if(tpSlView != null) try {
            EditText valueEditText = tpSlView.findViewById(R.id.tpPercValue);
            valueEditText.setText(percent);
            IndicatorSeekBar tpSeekBar = tpSlView.findViewById(R.id.tpSeekBar);
            IndicatorSeekBar tpSeekBarAux = tpSlView.findViewById(R.id.tpSeekBarAux);
            IndicatorSeekBar tpSeekBarAux2 = tpSlView.findViewById(R.id.tpSeekBarAux2);
            int doubleVal = (int)MarketFormatUtils.parseDoubleOrZero(percent);
            tpSeekBar.setProgress(doubleVal);
            tpSeekBarAux.setProgress(doubleVal);
            tpSeekBarAux2.setProgress((doubleVal/5) * 5);

        } catch (Exception ignored) {

        }
    }

    /**
     * Stop-loss counterpart of setTpPercent, so "7" gives 7, 7 and 5.
     */
    @Override
    public void setSlPercent(String percent) {
        if(tpSlView != null) try {
            EditText valueEditText = tpSlView.findViewById(R.id.slPercValue);
            valueEditText.setText(percent);
            IndicatorSeekBar slSeekBar = tpSlView.findViewById(R.id.slSeekBar);
            IndicatorSeekBar slSeekBarAux = tpSlView.findViewById(R.id.slSeekBarAux);
            IndicatorSeekBar slSeekBarAux2 = tpSlView.findViewById(R.id.slSeekBarAux2);
            int doubleVal = (int)MarketFormatUtils.parseDoubleOrZero(percent);
            slSeekBar.setProgress(doubleVal);
            slSeekBarAux.setProgress(doubleVal);
            slSeekBarAux2.setProgress((doubleVal/5) * 5);

        } catch (Exception ignored) {

        }
    }

    /**
     * Shows the localized name of the take-profit trigger type, matching mark, last and index
     * ignoring case. Any other value leaves the label unchanged. A null type throws inside the try
     * and is swallowed.
     */
    @Override
    public void setTpTriggerType(String type) {
        if(tpSlView != null) try {
            TextView valueEditText = tpSlView.findViewById(R.id.tpTriggerTypeValue);
            if(valueEditText != null) {
                if (type.equalsIgnoreCase("MARK_PRICE")) {
                    valueEditText.setText(AppStrings.Companion.getString(R.string.mark));
                } else if (type.equalsIgnoreCase("LAST_PRICE")) {
                    valueEditText.setText(AppStrings.Companion.getString(R.string.last));
                } else if (type.equalsIgnoreCase("INDEX_PRICE")) {
                    valueEditText.setText(AppStrings.Companion.getString(R.string.index));
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Stop-loss counterpart of setTpTriggerType, writing to the stop-loss trigger label.
     */
    @Override
    public void setSlTriggerType(String type) {
        if(tpSlView != null) try {
            TextView valueEditText = tpSlView.findViewById(R.id.slTriggerTypeValue);
            if(valueEditText != null) {
                if (type.equalsIgnoreCase("MARK_PRICE")) {
                    valueEditText.setText(AppStrings.Companion.getString(R.string.mark));
                } else if (type.equalsIgnoreCase("LAST_PRICE")) {
                    valueEditText.setText(AppStrings.Companion.getString(R.string.last));
                } else if (type.equalsIgnoreCase("INDEX_PRICE")) {
                    valueEditText.setText(AppStrings.Companion.getString(R.string.index));
                }
            }
        } catch (Exception ignored) {

        }
    }
}
