/*
 * Shows one open trading position and the controls for closing it, as a fragment that a
 * ClosePositionPresenter drives through the PositionCloseCallback methods. onCreateView inflates
 * and binds the views, and onActivityCreated then builds the presenter, which pushes data back
 * through showPositionDetails, showOrderType, showUnits and the dialog and loading methods. Taps
 * on the order type and amount buttons update their selected state here first and are then passed
 * on to the presenter. onResume starts the presenter and onPause cancels its timer, so work runs
 * only while the fragment is in the foreground. onDestroy releases the view bindings and stops the
 * presenter.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.util.ArrayList;

import app.base4.InflatedFragment;

import app.core.AppSettings;

import app.account.ui.PositionCloseCallback;

import app.trading.presenter.ClosePositionPresenter;

import app.core.UserPrefs;

import app.util.TradingConstants;
import app.util.MarketFormatUtils;
import app.util.DebugLog;
import app.util.DialogHelper3;

/**
 * Every view field is written by ButterKnife.bind in onCreateView and is usable only until unbind
 * runs in onDestroy. The presenter reaches these views only through the callback methods below.
 */
public class ClosePositionRDV5Fragment extends InflatedFragment implements PositionCloseCallback {

    /**
     * Set by casting the host activity in onActivityCreated. Any other host type throws
     * ClassCastException there.
     */
    private MainRDActivity mainActivity;

    @BindView(R.id.marketIcon) public ImageView mCurrencyIcon;
    @BindView(R.id.marketTitle) public TextView mMarketTitle;
    @BindView(R.id.tradingMarketTitle) public TextView mTradingMarket;
    @BindView(R.id.marketTag) public TextView mMarketTag;
    @BindView(R.id.leverageButton) public TextView mLeverageButton;
    @BindView(R.id.typeLabel) public TextView mTypeLabel;
    @BindView(R.id.sizeValue) public TextView mSizeValue;
    @BindView(R.id.marketButton) public View mMarketButton;
    @BindView(R.id.limitButton) public View mLimitButton;
    @BindView(R.id.priceValue) public EditText mPriceValue;
    @BindView(R.id.priceCurrencyLabel) public TextView mPriceCurrencyLabel;
    @BindView(R.id.unitsValue) public EditText mUnitsValue;
    @BindView(R.id.unitsCurrencyLabel) public TextView mUnitsCurrencyLabel;
    @BindView(R.id.units100Button) public View mUnits100Button;
    @BindView(R.id.units75Button) public View mUnits75Button;
    @BindView(R.id.units50Button) public View mUnits50Button;
    @BindView(R.id.units25Button) public View mUnits25Button;
    @BindView(R.id.upnlValue) public TextView mUpnlValue;
    @BindView(R.id.roeValue) public TextView mRoeValue;
    @BindView(R.id.roeFiat) public TextView mRoeFiat;
    @BindView(R.id.positionValueValue) public TextView mPositionValueValue;
    @BindView(R.id.positionValueFiat) public TextView mPositionValueFiat;
    @BindView(R.id.positionMarginValue) public TextView mPositionMarginValue;
    @BindView(R.id.positionMarginFiat) public TextView mPositionMarginFiat;
    @BindView(R.id.pnlValueValue) public TextView mPnlValueValue;
    @BindView(R.id.pnlValueFiat) public TextView mPnlValueFiat;
    @BindView(R.id.progressStartTitle) public TextView mProgressStartTitle;
    @BindView(R.id.progressStartValue) public TextView mProgressStartValue;
    @BindView(R.id.progressStartColor) public ImageView mProgressStartColor;
    @BindView(R.id.progressStartPoint) public ImageView mProgressStartPoint;
    @BindView(R.id.progressFloatTitle) public TextView mProgressFloatTitle;
    @BindView(R.id.progressFloatValue) public TextView mProgressFloatValue;
    @BindView(R.id.progressFloatColor) public ImageView mProgressFloatColor;
    @BindView(R.id.progressFloatPoint) public ImageView mProgressFloatPoint;
    @BindView(R.id.progressEndTitle) public TextView mProgressEndTitle;
    @BindView(R.id.progressEndValue) public TextView mProgressEndValue;
    @BindView(R.id.progressEndColor) public ImageView mProgressEndColor;
    @BindView(R.id.progressEndPoint) public ImageView mProgressEndPoint;
    /**
     * The weights of this view and mFloatingPointAuxView are set in showPositionDetails. Together
     * they decide where the middle marker sits along the price bar.
     */
    @BindView(R.id.floatingPointView) public RelativeLayout mFloatingPointView;
    @BindView(R.id.floatingBackgroundLeft) public View mFloatingBackgroundLeft;
    @BindView(R.id.floatingBackgroundAuxLeft) public View mFloatingBackgroundAuxLeft;
    @BindView(R.id.floatingBackgroundAuxRight) public View mFloatingBackgroundAuxRight;
    @BindView(R.id.floatingPointAuxView) public RelativeLayout mFloatingPointAuxView;
    @BindView(R.id.priceChart) LineChart mPriceChart;
    @BindView(R.id.priceChartContainer) public View mPriceChartContainer;
    @BindView(R.id.chartLoadingText) public TextView mChartLoadingText;

    @BindView(R.id.closeButton) public TextView mCloseButton;

    // LOADING
    @BindView(R.id.loadingView) View mLoadingView;
    @BindView(R.id.loadingImage) ImageView mLoadingImage;

    /**
     * Kept so that onDestroy can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    @BindView(R.id.containerView) public View mContainerView;

    /**
     * Created in onActivityCreated. onPause, onResume and the click handlers use it without a null
     * check, so they rely on that step having already run. The fragment lifecycle orders
     * onActivityCreated before onResume.
     */
    private ClosePositionPresenter presenter;

    /**
     * Nothing on screen changes when the presenter reports that it is ready or that it has
     * stopped.
     */
    @Override
    public void onPresenterReady() {

    }

    @Override
    public void onPresenterStopped() {

    }

    /**
     * Runs after onCreateView, so the bound views exist by the time the presenter can call back
     * into them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity = (MainRDActivity) getActivity();
        // The app locale is applied before the presenter is built, so it is in place before any
        // value is formatted into the views.
        MarketFormatUtils.applyAppLocale(mainActivity.getBaseContext());

        // The fragment is passed twice, both as the owning fragment and as the callback that
        // receives the results.
        presenter = new ClosePositionPresenter(this, context, mainActivity ,this);
        // Called once at creation rather than from a button tap, so the presenter's close flow
        // starts as soon as the host activity is ready.
        presenter.onCloseClicked();
    }

    /**
     --------------------------------------------------------------------------------
     -   FRAGMENT LIFECICLE
     --------------------------------------------------------------------------------
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the host's options menu callbacks.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here (attachToRoot is false), because the
        // fragment manager attaches it itself.
        View viewToBind = inflater.inflate(R.layout.close_position_v5_view, container, false);
        unbinder = ButterKnife.bind(this, viewToBind);
        return viewToBind;
    }

    /**
     * Both null checks cover a fragment that is destroyed before onCreateView or onActivityCreated
     * has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null){
            unbinder.unbind();
        }
        if (presenter!=null){
            presenter.onStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with presenter.onStart in onResume, so every resume restarts the presenter's
        // timed work and every pause stops it.
        presenter.onTimerCancelled();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();

    }

    /**
     --------------------------------------------------------------------------------
     -   UI CONTROLS LISTENERS
     --------------------------------------------------------------------------------
     */
    @OnClick(R.id.marketButton)
    public void onMarketButtonClicked(){

        // The selection is changed locally before the presenter is told. The toggle therefore
        // reflects the tap at once, and showOrderType can set it again later.
        mLimitButton.setSelected(false);
        mMarketButton.setSelected(true);

        presenter.selectMarketType();
    }

    @OnClick(R.id.limitButton)
    public void onLimitButtonClicked(){

        mLimitButton.setSelected(true);
        mMarketButton.setSelected(false);

        presenter.selectLimitType();
    }

    /**
     * Each amount button selects itself and clears the other three, so exactly one of 25, 50, 75
     * and 100 percent is highlighted. The presenter then works out the quantity for the chosen
     * share.
     */
    @OnClick(R.id.units100Button)
    public void onUnits100ButtonClicked() {

        mUnits25Button.setSelected(false);
        mUnits50Button.setSelected(false);
        mUnits75Button.setSelected(false);
        mUnits100Button.setSelected(true);

        presenter.selectFullAmount();
    }

    @OnClick(R.id.units75Button)
    public void onUnits75ButtonClicked() {

        mUnits25Button.setSelected(false);
        mUnits50Button.setSelected(false);
        mUnits75Button.setSelected(true);
        mUnits100Button.setSelected(false);

        presenter.select75Percent();
    }

    @OnClick(R.id.units50Button)
    public void onUnits50ButtonClicked() {

        mUnits25Button.setSelected(false);
        mUnits50Button.setSelected(true);
        mUnits75Button.setSelected(false);
        mUnits100Button.setSelected(false);

        presenter.select50Percent();
    }

    @OnClick(R.id.units25Button)
    public void onUnits25ButtonClicked() {

        mUnits25Button.setSelected(true);
        mUnits50Button.setSelected(false);
        mUnits75Button.setSelected(false);
        mUnits100Button.setSelected(false);

        presenter.select25Percent();
    }

    /**
     --------------------------------------------------------------------------------
     -   UI FROM PRESENTER
     --------------------------------------------------------------------------------
     */
    @Override
    public void onUnitsUpdated(int units) {

    }

    @Override
    public void onPriceUpdated() {

    }

    @Override
    public void onPositionRequestSent(ClosePositionRequest request) {

    }

    @Override
    public void onTradeResult(BrokerTradeResult tradeResult) {

    }

    @Override
    public void onTradeStarted() {

    }

    @Override
    public void onTradeFinished() {

    }

    @Override
    public void onPositionClosed() {

    }

    /**
     * Fills the whole screen from one position response in this order: the header, then the four
     * money figures, then the three-point price bar, then the chart, then the price and units
     * inputs when a request is given. The bar always lists prices from low to high, and each
     * point's drawable marks which price it is. Timing logs mark the start and the end of the
     * method.
     */
    @Override
    public void showPositionDetails(OpenPositionResponse response, ClosePositionRequest request) {
        DebugLog.logWithElapsed("PERFORM-TIME", "configureClosePosition Start");

        // This may be null. The icon and title code below checks it and falls back to fields taken
        // directly from the response.
        ExchangeInfoItem infoItem = response.getInfoItem();

        // This account currency code is appended to every fiat line below.
        String accountCurrencyCode = AppSettings.getInstance(context).getCurrencyCode();
        double markPrice = response.getMarkPrice();
        // The sign gives the direction, and a quantity of 0 is shown as a short.
        double quantity = response.getQuantity();
        boolean isPositionLong = (quantity > 0);

        if (isPositionLong){
            mTypeLabel.setText(context.getString(R.string.long_title).toUpperCase());
            mTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
            // A long is shown with an explicit plus sign. A short's quantity is printed as it is.
            mSizeValue.setText("+"+ MarketFormatUtils.formatFixedDigits(quantity, 8, false));
            mSizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }else{
            mTypeLabel.setText(context.getString(R.string.short_title).toUpperCase());
            mTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
            mSizeValue.setText(MarketFormatUtils.formatFixedDigits(quantity, 8, false));
            mSizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }

        // Cross margin shows the cross label. Otherwise the leverage is printed with an x suffix,
        // so a leverage of 10 becomes "10x".
        String leverageText = response.isCrossMargin() ? context.getString(R.string.cross) : String.valueOf(response.getLeverage()) +"x";
        mLeverageButton.setText((leverageText));

        // LOAD ICONS
        String iconKey = "";
        // The key stays an empty string when there is no info item or no currency.
        if (infoItem != null && infoItem.getCurrency() != null) {
            iconKey = infoItem.getCurrency();
        }

        // In night mode the EUR and USD keys are swapped for the "eur_w" and "usd_w" keys. The
        // match ignores case, so "eur" is swapped as well.
        if (iconKey.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            iconKey = "eur_w";
        } else if (iconKey.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
            iconKey = "usd_w";
        }

        String coinIconUrl = MarketFormatUtils.buildCoinIconPath(iconKey, context);
        // A null or empty path hides the icon, so no image from an earlier load is left visible.
        if (coinIconUrl != null && !coinIconUrl.isEmpty()) {
            Glide.with(context)
                    .load(coinIconUrl)
                    .into(mCurrencyIcon);

            mCurrencyIcon.setVisibility(View.VISIBLE);
        } else {
            mCurrencyIcon.setVisibility(View.GONE);
        }

        String leftTradingPair = "";
        String rightTradingPair = "";
        String marketTag = "";
        // With an info item, the title shows the base currency and the second label shows the
        // quote currency, for example "XBT" followed by " / USD". Without one, the title shows the
        // exchange name in upper case and the second label shows the trading market.
        if (infoItem != null) {
            leftTradingPair = infoItem.getQuoteCurrency();
            rightTradingPair = infoItem.getBaseCurrency();
            marketTag = infoItem.getMarketTag();
        } else {
            leftTradingPair = response.getTradingMarket();
            rightTradingPair = response.getExchange().toUpperCase();
        }

        // The slash is added only for a non-empty value, so a missing quote leaves no dangling
        // separator.
        if (leftTradingPair != null && !leftTradingPair.isEmpty()) {
            leftTradingPair = " / " + leftTradingPair;
        }
        mMarketTitle.setText(rightTradingPair);
        mTradingMarket.setText(leftTradingPair);

        if (marketTag != null && !marketTag.isEmpty()) {
            mMarketTag.setText(marketTag);
            mMarketTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the header layout does not
            // shift.
            mMarketTag.setVisibility(View.INVISIBLE);
        }

        String coinSymbol = response.getInfoItem().getCoinSymbol();
        if (coinSymbol != null && !coinSymbol.isEmpty()){
            // The leading space lets the symbol be appended straight after a number.
            coinSymbol = " " + coinSymbol;
        }

        String unitSuffix = response.getInfoItem().getUnitSuffix();
        if (unitSuffix != null && !unitSuffix.isEmpty()){
            unitSuffix = " " + unitSuffix;
        }

        // Each rate multiplies a native amount into fiat. A rate that is not positive blanks the
        // matching fiat line below instead of showing a zero or negative conversion.
        double tradeRateToUSD = CurrenciesRepository.getOrCreateInstance(context).convertAmount(response.getTradingMarket(), "USD");
        double accountRateToUSD = CurrenciesRepository.getOrCreateInstance(context).convertAmount("USD", "USD");

        // One decimal count is used for all three prices on the bar, so liquidation, entry and
        // mark line up.
        int quoteDecimals = response.getInfoItem().getPriceDecimals();

        double upnl = response.getUnrealisedPnl();

        String upnlStr = MarketFormatUtils.formatAmountDecimals(upnl, 6);
        upnlStr += " ₿";
        // The colour follows the sign: green above zero, red below zero, and the primary text
        // colour at exactly zero. The ROE, position value, margin and PnL figures below use the
        // same three-way rule.
        if (upnl > 0){
            mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }else if (upnl < 0){
            mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }else{
            mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        mUpnlValue.setText(upnlStr);

        if (accountRateToUSD > 0f){
            // The fiat value is the native amount times the account rate, rounded to 2 decimals.
            // An amount of 0.25 with a rate of 4 gives 1.00, followed by the account currency
            // code.
            String pnlFiat = MarketFormatUtils.formatAmountRounded((upnl * accountRateToUSD), true, false, 2);
            pnlFiat += " " + accountCurrencyCode;
            mRoeFiat.setText(pnlFiat);
        }else{
            mRoeFiat.setText("");
        }

        double roe = response.getUnrealisedRoePcnt();
        // The US locale always uses a dot as the decimal separator, whatever the device locale is.
        // A ROE of 12.3 becomes "12.30%".
        String roeStr = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", roe);
        roeStr += "%";
        if (roe > 0){
            mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }else if (roe < 0){
            mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }else{
            mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        mRoeValue.setText(roeStr);

        double positionValue = response.getValue();
        int posDecimals = response.getPositionValueDecimals();
        // The position value uses its own decimal count from the response rather than a fixed one.
        String positionValueTitle = MarketFormatUtils.formatAmountFull(positionValue, true, false, posDecimals, posDecimals);
        positionValueTitle += coinSymbol;

        if (positionValue > 0){
            mPositionValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }else if (positionValue < 0){
            mPositionValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }else{
            mPositionValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        mPositionValueValue.setText(positionValueTitle);

        if (tradeRateToUSD > 0f){
            // Unlike the other fiat lines, this one uses the trading market rate and also
            // multiplies by the mark price. A value of 2 with a rate of 1 and a mark of 50 gives
            // 100.00.
            String posVal = MarketFormatUtils.formatAmountRounded((positionValue * tradeRateToUSD * markPrice), true, false, 2);
            posVal += " " + accountCurrencyCode;
            mPositionValueFiat.setText(posVal);
        }else {
            mPositionValueFiat.setText("");
        }

        double posMargin = response.getPosMargin();
        // The margin is shown with 4 decimals, while the PnL figures use 6.
        String posMarginStr = MarketFormatUtils.formatAmountFull(posMargin, true, false, 4, 4);
        posMarginStr += " ₿";

        if (posMargin > 0){
            mPositionMarginValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }else if (posMargin < 0){
            mPositionMarginValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }else{
            mPositionMarginValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        mPositionMarginValue.setText(posMarginStr);

        if (accountRateToUSD > 0f){
            String pnlFiat = MarketFormatUtils.formatAmountRounded((posMargin * accountRateToUSD), true, false, 2);
            pnlFiat += " " + accountCurrencyCode;
            mPositionMarginFiat.setText(pnlFiat);
        }else{
            mPositionMarginFiat.setText("");
        }


        double pnl = response.getPnlValue();
        String pnlStr = MarketFormatUtils.formatAmountFull(pnl, true, false, 6, 6);
        pnlStr += " ₿";

        if (pnl > 0){
            mPnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }else if (pnl < 0){
            mPnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }else{
            mPnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        mPnlValueValue.setText(pnlStr);

        if (accountRateToUSD > 0f){
            String pnlFiat = MarketFormatUtils.formatAmountRounded((pnl * accountRateToUSD), true, false, 2);
            pnlFiat += " " + accountCurrencyCode;
            mPnlValueFiat.setText(pnlFiat);
        }else{
            mPnlValueFiat.setText("");
        }

        double liqPrice = response.getLiquidationPrice();
        // The limit field is used as the entry price: it is labelled as entry on the bar below and
        // compared against the mark price.
        double avgAsset = response.getLimit();
        int colorLINE2 = R.drawable.position_progress_entry;

        // These are the prices at the low end and the high end of the bar.
        double maxRange = 0;
        double minRange = 0;

        // CONFIGURE TITLES
        String title1 = "";
        String value1 = "";
        int colorLINE1 = R.drawable.position_progress_liquidation;

        String title2 = "";
        String value2 = "";

        String title3 = "";
        String value3 = "";
        int colorLINE3 = R.drawable.position_progress_mark;


        // For a long, slot 1 is always the liquidation price at the low end. Slots 2 and 3 hold
        // the lower and then the higher of entry and mark. With liq 90, entry 100 and mark 110,
        // the bar reads Liq 90, Entry 100, Mark 110. With mark 95 it reads Liq 90, Mark 95, Entry
        // 100. When mark equals entry, the else branch runs and mark takes slot 2.
        if (isPositionLong){

            title1 = context.getString(R.string.liq_minified_colon);
            value1 = MarketFormatUtils.formatAmountFull(liqPrice, true, false, quoteDecimals, quoteDecimals);
            value1 += unitSuffix;

            maxRange = Math.max(markPrice, avgAsset);
            minRange = liqPrice;

            if (markPrice > avgAsset){

                title2 = context.getString(R.string.entry_minified_colon);
                value2 = MarketFormatUtils.formatAmountFull(avgAsset, true, false, quoteDecimals, quoteDecimals);
                value2 += unitSuffix;

                title3 = context.getString(R.string.mark_minified_colon);
                value3 = MarketFormatUtils.formatAmountFull(markPrice, true, false, quoteDecimals, quoteDecimals);
                value3 += unitSuffix;

                colorLINE3 = R.drawable.position_progress_mark;
                colorLINE2 = R.drawable.position_progress_entry;
                colorLINE1 = R.drawable.position_progress_liquidation;

            }else{
                title2 = context.getString(R.string.mark_minified_colon);
                value2 = MarketFormatUtils.formatAmountFull(markPrice, true, false, quoteDecimals, quoteDecimals);
                value2 += unitSuffix;

                title3 = context.getString(R.string.entry_minified_colon);
                value3 = MarketFormatUtils.formatAmountFull(avgAsset, true, false, quoteDecimals, quoteDecimals);
                value3 += unitSuffix;

                colorLINE3 = R.drawable.position_progress_entry;
                colorLINE2 = R.drawable.position_progress_mark;
                colorLINE1 = R.drawable.position_progress_liquidation;
            }


        }else{

            // For a short, slot 3 is always the liquidation price at the high end. Slots 1 and 2
            // hold the lower and then the higher of mark and entry. With entry 100, mark 105 and
            // liq 120, the bar reads Entry 100, Mark 105, Liq 120. When mark equals entry, mark
            // takes slot 1.
            maxRange = liqPrice;
            minRange = Math.min(markPrice, avgAsset);

            if (markPrice > avgAsset){

                title1 = context.getString(R.string.entry_minified_colon);
                value1 = MarketFormatUtils.formatAmountFull(avgAsset, true, false, quoteDecimals, quoteDecimals);
                value1 += unitSuffix;

                title2 = context.getString(R.string.mark_minified_colon);
                value2 = MarketFormatUtils.formatAmountFull(markPrice, true, false, quoteDecimals, quoteDecimals);
                value2 += unitSuffix;

                colorLINE1 = R.drawable.position_progress_entry;
                colorLINE2 = R.drawable.position_progress_mark;

            }else{
                title1 = context.getString(R.string.mark_minified_colon);
                value1 = MarketFormatUtils.formatAmountFull(markPrice, true, false, quoteDecimals, quoteDecimals);
                value1 += unitSuffix;

                title2 = context.getString(R.string.entry_minified_colon);
                value2 = MarketFormatUtils.formatAmountFull(avgAsset, true, false, quoteDecimals, quoteDecimals);
                value2 += unitSuffix;

                colorLINE1 = R.drawable.position_progress_mark;
                colorLINE2 = R.drawable.position_progress_entry;

            }

            title3 = context.getString(R.string.liq_minified_colon);
            value3 = MarketFormatUtils.formatAmountFull(liqPrice, true, false, quoteDecimals, quoteDecimals);
            value3 += unitSuffix;

            colorLINE3 = R.drawable.position_progress_liquidation;
        }

        // PROGRESS TITLES
        mProgressStartTitle.setText(title1);
        mProgressStartValue.setText(value1);
        // Each slot's drawable is used for both its colour swatch and its point marker, so the two
        // always match.
        mProgressStartColor.setImageDrawable(ContextCompat.getDrawable(context, colorLINE1));
        mProgressStartPoint.setImageDrawable(ContextCompat.getDrawable(context, colorLINE1));

        mProgressFloatTitle.setText(title2);
        mProgressFloatValue.setText(value2);
        mProgressFloatColor.setImageDrawable(ContextCompat.getDrawable(context, colorLINE2));
        mProgressFloatPoint.setImageDrawable(ContextCompat.getDrawable(context, colorLINE2));

        mProgressEndTitle.setText(title3);
        mProgressEndValue.setText(value3);
        mProgressEndColor.setImageDrawable(ContextCompat.getDrawable(context, colorLINE3));
        mProgressEndPoint.setImageDrawable(ContextCompat.getDrawable(context, colorLINE3));

        // Only one side of the bar is coloured by PnL. It is the right side for a long and the
        // left side for a short, green for a profit and red for a loss. The other side keeps the
        // neutral background. A short with mark above entry is a loss and gets red here.
        int aux_color_right = R.attr.customBackground3;
        int aux_color_left = R.attr.customBackground3;
        if (isPositionLong){
            if (markPrice > avgAsset){
                aux_color_right = R.attr.positiveGreen;
            }else{
                aux_color_right = R.attr.negativeRed;
            }
        }else{
            if (markPrice > avgAsset){
                aux_color_left = R.attr.negativeRed;
            }else{
                aux_color_left = R.attr.positiveGreen;
            }
        }

        // Both left background views share the left colour, and only the right auxiliary view
        // takes the right colour.
        mFloatingBackgroundLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, aux_color_left));
        mFloatingBackgroundAuxLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, aux_color_left));
        mFloatingBackgroundAuxRight.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, aux_color_right));

        // These names are swapped relative to their contents: maxRangeAux holds the low end of the
        // bar and minRangeAux holds the high end.
        double maxRangeAux = minRange;
        double minRangeAux = maxRange;

        // slot 2 price: lower of mark and entry for a long, higher for a short
        double title2Aux = isPositionLong ? Math.min(markPrice, avgAsset) : Math.max(markPrice, avgAsset);

        // The float point's share of the bar is (slot 2 price − low end) / (high end − low
        // end). Example for a long with liq 90, entry 100 and mark 110: (100 − 90) / (110 − 90) =
        // 0.5.
        double maxValSnap = title2Aux - maxRangeAux;
        double minValSnap = minRangeAux - maxRangeAux;
        double percentSnap = (maxValSnap/minValSnap);
        // Continuing the example: 0.5 × 100 = 50, scaled by 1.1 to about 55, then truncated to 55.
        // For the short example, (105 − 100) / (120 − 100) = 0.25, which becomes 27.5 and is
        // truncated to 27.
        percentSnap = percentSnap * 100.0;

        percentSnap = percentSnap * 1.1f;
        percentSnap = (int) percentSnap;
        // A zero result is raised to 1 and anything above 104 is capped at 104, so neither part of
        // the bar collapses to nothing. If all three prices are equal, the division is 0/0 and
        // gives NaN. The int cast turns NaN into 0, which then becomes 1.
        percentSnap = percentSnap == 0 ? 1 : percentSnap;
        percentSnap = percentSnap > 104 ? 104 : percentSnap;

        // The float view takes percentSnap and the auxiliary view takes the rest of 110, so the
        // marker sits at that share of the bar. In the example, 55 and 55 put it in the middle.
        // Both parents must be LinearLayouts, or the casts throw.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFloatingPointView.getLayoutParams();
        layoutParams.weight = (float) percentSnap;
        mFloatingPointView.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) mFloatingPointAuxView.getLayoutParams();
        layoutParams.weight = (100.0f * 1.1f) - (float) percentSnap;
        mFloatingPointAuxView.setLayoutParams(layoutParams);

        // The chart is drawn from the same response, after the bar is done.
        updatePriceChart(response);

        // CONFIGURE PRICE
        if (request != null) {
            String priceStr = MarketFormatUtils.formatAmountFull(request.getLimit(), false, false, 8, 2);
            String orderType = request.getOrderType();

            // The field is re-enabled first so that a Market state from an earlier call does not
            // leave it locked. A Market order then shows the market label and disables typing.
            mPriceValue.setEnabled(true);
            if (orderType != null && orderType.equalsIgnoreCase("Market")) {
                priceStr = context.getString(R.string.market);
                mPriceValue.setEnabled(false);
            }
            mPriceValue.setText(priceStr);
            mPriceCurrencyLabel.setText(response.getTradingMarket());

            // SET INITIAL VALUES
            String unitsValue = MarketFormatUtils.formatFixedDigits(request.getQuantity(), 8, false);
            mUnitsValue.setText(unitsValue);
            // The units label uses the same text as the market title, which is the base currency
            // or the exchange name.
            mUnitsCurrencyLabel.setText(rightTradingPair);

            // The toggles are reset to Market and 100 percent each time the details are shown.
            mLimitButton.setSelected(false);
            mMarketButton.setSelected(true);

            mUnits25Button.setSelected(false);
            mUnits50Button.setSelected(false);
            mUnits75Button.setSelected(false);
            mUnits100Button.setSelected(true);
        }

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        DebugLog.logWithElapsed("PERFORM-TIME", "configureClosePosition Finish");

    }

    @Override
    public void showConfirmDialog(String title, String message) {
        // Only the accept callback reaches presenter.onConfirm. Closing the dialog any other way
        // sends nothing to the presenter.
        DialogHelper3.showAcceptDialog(context,
                title,
                message,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.onConfirm();
                    }
                }
        );
    }

    @Override
    public void showOrderType(ClosePositionRequest request) {

        // A null request leaves the controls unchanged. Any order type other than "Market" in any
        // letter case, including a null type, is treated as a limit order and shows the request's
        // limit price in an editable field.
        if (request != null) {
            String orderType = request.getOrderType();

            if (orderType != null && orderType.equalsIgnoreCase("Market")) {
                mLimitButton.setSelected(false);
                mMarketButton.setSelected(true);

                String marketText = context.getString(R.string.market);
                mPriceValue.setText(marketText);
                mPriceValue.setEnabled(false);
            }else{
                mLimitButton.setSelected(true);
                mMarketButton.setSelected(false);

                String priceStr = MarketFormatUtils.formatAmountFull(request.getLimit(), false, false, 8, 2);
                mPriceValue.setText(priceStr);
                mPriceValue.setEnabled(true);
            }
        }
    }

    @Override
    public void showLoading() {
        // The null check covers calls made before the views are bound or after onDestroy has
        // unbound them.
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
    public void showUnits(ClosePositionRequest request) {

        // Only the units text changes here. The percentage buttons keep the selection set by their
        // click handlers.
        if (request != null) {
            String unitsValue = MarketFormatUtils.formatFixedDigits(request.getQuantity(), 8, false);
            mUnitsValue.setText(unitsValue);
        }
    }

    @Override
    public void showErrorDialog(String message) {
        // Errors and warnings are shown the same way, with the same attention title.
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showWarningDialog(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showErrorMessage(String message){
    }

    /**
     * Plots the close prices in the response's ticker history as a filled line, coloured by
     * whether the last close is below the first. A null response leaves the chart as it is. A null
     * history hides the chart while keeping its space.
     */
    public void updatePriceChart(OpenPositionResponse response) {

        if (response == null) {
            return;
        }

        ArrayList<ChartHistoryTickerItem> chartData = response.getHistoryTicker();
        if (chartData == null) {
            mPriceChart.setVisibility(View.INVISIBLE);
            return;
        }

        LineChart chart = mPriceChart;

        ArrayList<Entry> yVals = new ArrayList<Entry>();

        int count = 0;
        float minVal = 999999f;
        float maxVal = 0f;
        // Each close price becomes one point whose x value is its index, so the points are evenly
        // spaced whatever their timestamps are.
        for (ChartHistoryTickerItem historyItem : chartData) {
            float val =  (float) historyItem.getClose();
            yVals.add(new Entry(count, val));
            count++;
            if (val < minVal) minVal = val;
            if (val > maxVal) maxVal = val;
        }

        // The loading text is hidden and the no-data text is blanked, so an empty history shows an
        // empty chart rather than a message.
        mChartLoadingText.setVisibility(View.GONE);
        chart.setNoDataText("");

        LineDataSet set1;
        // The first call builds and styles the data set once. Later calls only swap its values,
        // and both notify calls are needed for the chart to recompute its range from the new
        // points.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet)chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
        else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yVals, "");

            set1.setDrawIcons(false);

            set1.setLineWidth(1f);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);

            set1.setDrawFilled(true);

            // Zero viewport offsets, with all labels, grid lines and the legend turned off, let
            // the line fill the container from edge to edge.
            chart.setViewPortOffsets(0f, 0f, 0f, 0f);
            chart.setDescription(null);

            chart.getAxisLeft().setDrawLabels(false);
            chart.getAxisRight().setDrawLabels(false);
            chart.getXAxis().setDrawLabels(false);

            chart.getLegend().setEnabled(false);
            chart.setDrawGridBackground(false);
            // Touch, drag and zoom are all off, so the chart stays a static preview.
            chart.setTouchEnabled(false);

            chart.getAxisLeft().setEnabled(true);
            chart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
            chart.getXAxis().setDrawAxisLine(false);

            chart.getAxisLeft().setDrawGridLines(false);
            chart.getXAxis().setDrawGridLines(false);
            chart.getAxisRight().setDrawGridLines(false);

            chart.setDragEnabled(false);
            chart.setScaleEnabled(false);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }


        int colorLine;
        int colorFill;

        // UP TREDN ROI
        if (chartData.size() > 1) {

            double openMarket = chartData.get(0).getClose();
            double lastMarket = chartData.get(chartData.size() - 1).getClose();
            boolean isNegative = !(lastMarket >= openMarket);

            if (isNegative) {
                colorLine = R.color.orderbook_ask_line;
                colorFill = R.color.orderbook_ask_line;
            }
            else{
                colorLine = R.color.orderbook_bid_line;
                colorFill = R.color.orderbook_bid_line;
            }
        }
        else{
            colorLine = R.color.orderbook_bid_line;
            colorFill = R.color.orderbook_bid_line;
        }

        set1.setColor(ContextCompat.getColor(context, colorLine));

        // On API 18 and later the fill is a gradient drawable that matches the line colour. Older
        // versions get a flat fill colour instead.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable;
            if (colorFill == R.color.orderbook_ask_line) {
                drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks);
            }
            else{
                drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
            }
            set1.setFillDrawable(drawable);
        }
        else {
            set1.setFillColor(ContextCompat.getColor(context, colorFill));
        }

        // IF CHARTS DATA, SHOW THE ENTIRE CHART
        chart.getAxisRight().removeAllLimitLines();

        // The chart is redrawn with the new values and colours, then made visible again in case an
        // earlier null history hid it.
        chart.invalidate();

        chart.setVisibility(View.VISIBLE);
    }

}
