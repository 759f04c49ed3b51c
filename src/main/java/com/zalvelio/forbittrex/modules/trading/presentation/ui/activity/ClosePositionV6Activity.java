/*
 * Shows an open leveraged position and lets the user choose how to close it: at market or at a
 * limit price, with a chosen part of the units. A ClosePositionPresenter, built in onCreate,
 * drives the screen through the PositionCloseCallback methods. configureClosePosition fills the
 * summary, the liquidation/entry/mark bar and the price chart, and the set and update methods keep
 * the price, units and order type inputs in step with a ClosePositionRequest. User actions go the
 * other way, from ButterKnife click handlers and the input listeners into presenter calls. The
 * brokerInfoView field is the state that the broker result, progress and hide methods share, and
 * it is cleared when the hide animation ends.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.BrokerTradeResult;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ClosePositionRequest;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.base3.ThemedActivity;
import app.core.AppSettings;
import app.core.UserPrefs;
import app.net.tls.SwipeTouchListener;
import app.trading.presenter.ClosePositionPresenter;
import app.util.TradingConstants;
import app.util.DebugLog;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingViews;
import app.account.ui.PositionCloseCallback;

public class ClosePositionV6Activity extends ThemedActivity implements PositionCloseCallback {


    //region  Variables
    private Unbinder unbinder;
    /**
     * Created in onCreate and used by every click handler and callback afterwards, so those
     * handlers depend on onCreate having run first.
     */
    private ClosePositionPresenter presenter;
    /**
     * Holds this activity and is assigned in onCreate; every resource, theme colour and dialog
     * lookup in the class goes through it.
     */
    private Context context;
    @BindView(R.id.progressStartValue)
    public TextView mProgressStartValue;
    @BindView(R.id.progressFloatValue)
    public TextView mProgressFloatValue;
    @BindView(R.id.progressEndValue)
    public TextView mProgressEndValue;
    @BindView(R.id.progressStartTitle)
    public TextView mProgressStartTitle;
    @BindView(R.id.progressFloatTitle)
    public TextView mProgressFloatTitle;
    @BindView(R.id.progressEndTitle)
    public TextView mProgressEndTitle;
    @BindView(R.id.progressStartPoint)
    public ImageView mProgressStartPoint;
    @BindView(R.id.progressFloatPoint)
    public ImageView mProgressFloatPoint;
    @BindView(R.id.progressEndPoint)
    public ImageView mProgressEndPoint;
    @BindView(R.id.progressStartColor)
    public ImageView mProgressStartColor;
    @BindView(R.id.progressFloatColor)
    public ImageView mProgressFloatColor;
    @BindView(R.id.progressEndColor)
    public ImageView mProgressEndColor;
    @BindView(R.id.positionValueValue)
    public TextView mPositionValueValue;
    @BindView(R.id.positionValueFiat)
    public TextView mPositionValueFiat;
    @BindView(R.id.positionMarginValue)
    public TextView mPositionMarginValue;
    @BindView(R.id.positionMarginFiat)
    public TextView mPositionMarginFiat;
    @BindView(R.id.marginRatioValue)
    public TextView mMarginRatioValue;
    @BindView(R.id.closeButton)
    public TextView mCloseButton;
    @BindView(R.id.marketTitle)
    public TextView mMarketTitle;
    @BindView(R.id.marketTag)
    public TextView mMarketTag;
    @BindView(R.id.marketIcon)
    public ImageView mCurrencyIcon;
    @BindView(R.id.typeLabel)
    public TextView mTypeLabel;
    @BindView(R.id.marketButton)
    public View mMarketButton;
    @BindView(R.id.limitButton)
    public View mLimitButton;
    @BindView(R.id.priceCurrencyLabel)
    public TextView mPriceCurrencyLabel;
    @BindView(R.id.units25Button)
    public View mUnits25Button;
    @BindView(R.id.units50Button)
    public View mUnits50Button;
    @BindView(R.id.units75Button)
    public View mUnits75Button;
    @BindView(R.id.units100Button)
    public View mUnits100Button;
    @BindView(R.id.leverageButton)
    public TextView mLeverageButton;
    @BindView(R.id.priceValue)
    public EditText mPriceValue;
    @BindView(R.id.unitsValue)
    public EditText mUnitsValue;
    @BindView(R.id.unitsSign)
    public TextView mUnitsSign;
    @BindView(R.id.showAddMarginButton)
    public TextView mShowAddMarginButton;
    @BindView(R.id.containerView)
    public View mContainerView;
    /**
     * Package-private, unlike most bound views. showLoading and hideLoading null-check it before
     * toggling visibility.
     */
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.floatingBackgroundLeft)
    public View mFloatingBackgroundLeft;
    @BindView(R.id.floatingBackgroundAuxLeft)
    public View mFloatingBackgroundAuxLeft;
    @BindView(R.id.floatingBackgroundAuxRight)
    public View mFloatingBackgroundAuxRight;
    @BindView(R.id.floatingPointView)
    public RelativeLayout mFloatingPointView;
    @BindView(R.id.floatingPointAuxView)
    public RelativeLayout mFloatingPointAuxView;
    @BindView(R.id.updateValuesView)
    public RelativeLayout mUpdateValuesView;
    @BindView(R.id.brokerOrderInfoContainerView)
    ViewGroup mBrokerOrderInfoContainerView;
    /**
     * Not bound by ButterKnife. It holds whatever view TradingViews.bindBrokerTradeView returns,
     * and the slide-in logic uses it being null or not visible to tell a first showing from an
     * update.
     */
    ViewGroup brokerInfoView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.upnlValue)
    public TextView mUpnlValue;
    @BindView(R.id.roeValue)
    public TextView mRoeValue;
    @BindView(R.id.tradingMarketTitle)
    public TextView mTradingMarket;
    @BindView(R.id.sizeValue)
    public TextView mSizeValue;
    @BindView(R.id.chartLoadingText)
    public TextView mChartLoadingText;
    @BindView(R.id.priceChart)
    LineChart mPriceChart;
    @BindView(R.id.priceChartContainer)
    public View mPriceChartContainer;
    @BindView(R.id.roeFiat)
    public TextView mRoeFiat;
    /**
     * Uses the US locale so the ratio always uses a dot decimal separator. Its rounding mode and
     * "0.00" pattern are only applied in initInputListeners; until then the locale's default
     * number pattern applies.
     */
    DecimalFormat ratioFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    /**
     * Also US-locale. initInputListeners gives it the "0.##" pattern with DOWN rounding, so
     * trailing zeros are dropped: a leverage of 10 shows as "10x" and 12.5 as "12.5x".
     */
    DecimalFormat leverageFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    @BindView(R.id.unitsCurrencyLabel)
    public TextView mUnitsCurrencyLabel;
    @BindView(R.id.unitsContainerView)
    public ViewGroup mUnitsContainerView;
    //endregion

    //region  Implementation
    //region  PositionCloseCallback implementation
    @Override
    public void setPriceFromRequest(ClosePositionRequest requestResult) {
        // A null request leaves the field as it is. The price is formatted from the request's
        // limit with the same formatAmountFull arguments that configureClosePosition uses.
        if (requestResult != null) {
            String formattedPrice = MarketFormatUtils.formatAmountFull(
                    requestResult.getLimit(), false, false,
                    8, 2
            );
            mPriceValue.setText(formattedPrice);
        }
    }

    @Override
    public void setUnitsFromRequest(ClosePositionRequest requestResult) {
        // The quantity is written without any sign handling. configureClosePosition instead writes
        // the absolute value and shows the direction in mUnitsSign.
        if (requestResult != null) {
            String formattedUnits = MarketFormatUtils.formatFixedDigits(
                    requestResult.getQuantity(),
                    8, false
            );
            mUnitsValue.setText(formattedUnits);
        }
    }

    @Override
    public void updateOrderTypeFromRequest(ClosePositionRequest requestResult) {
        if (requestResult != null) {
            String type = requestResult.getOrderType();
            // The match ignores case, and a null order type falls to the limit branch. In market
            // mode the field shows the localised "market" text and is disabled, so it cannot be
            // typed into.
            if (type != null && type.equalsIgnoreCase("Market")) {
                mLimitButton.setSelected(false);
                mMarketButton.setSelected(true);
                String strPrice = context.getString(R.string.market);
                mPriceValue.setText(strPrice);
                mPriceValue.setEnabled(false);
            } else {
                mLimitButton.setSelected(true);
                mMarketButton.setSelected(false);
                String formattedPrice = MarketFormatUtils.formatAmountFull(
                        requestResult.getLimit(), false, false,
                        8, 2
                );
                mPriceValue.setText(formattedPrice);
                mPriceValue.setEnabled(true);
                // Puts the cursor after the last character so the user can edit the limit price
                // from its end.
                mPriceValue.setSelection(mPriceValue.getText().length());
            }

        }

    }

    @Override
    public void configureClosePosition(OpenPositionResponse openResult, ClosePositionRequest requestResult) {

        DebugLog.logWithElapsed("PERFORM-TIME", "configureClosePosition Start");

        // May be null. Every later read of infoResult is guarded, falling back to values from
        // openResult or to defaults such as 8 price decimals.
        ExchangeInfoItem infoResult = openResult.getInfoItem();
        boolean isBuy;

        String userCurrency = AppSettings.getInstance(context).getUserCurrency();

        double markPrice = openResult.getMarkPrice();
        double quantity = openResult.getQuantity();
        // Prints up to ten decimals and drops trailing zeros, so 0.5 shows as "0.5". Unlike the
        // other formatters here, this one takes the device's default locale symbols.
        DecimalFormat formatter = new DecimalFormat("#.##########");
        String formattedQuantity = formatter.format(quantity);
        String typeText;
        isBuy = openResult.isBuy();
        // A long shows the quantity with an explicit "+" in green. A short shows the formatted
        // quantity as is, in red.
        if (isBuy) {
            typeText = context.getString(R.string.long_title).toUpperCase();
            mTypeLabel.setText(typeText);
            mTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
            mSizeValue.setText( "+" + formattedQuantity);
            mSizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else {
            typeText = context.getString(R.string.short_title).toUpperCase();
            mTypeLabel.setText(typeText);
            mTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
            mSizeValue.setText(formattedQuantity);
            mSizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }

        String formattedLeverage = "";
        boolean isCrossMargin = openResult.isCrossMargin();
        // Cross margin shows the localised "cross" label instead of a leverage number.
        if (isCrossMargin) {
            formattedLeverage = context.getString(R.string.cross);
        } else {
            BigDecimal tmpLeverage = new BigDecimal(openResult.getLeverage());
            // The leverage is rounded to two decimals before leverageFormat drops trailing zeros,
            // so 20 becomes "20x".
            tmpLeverage = tmpLeverage.setScale(2, RoundingMode.HALF_DOWN);
            formattedLeverage = leverageFormat.format(tmpLeverage) + "x";
        }

        mLeverageButton.setText(formattedLeverage);

        String coinName = "";


        if (infoResult != null && infoResult.getCurrency() != null) {
            coinName = infoResult.getCurrency();
        }

        // In night mode, EUR and USD switch to the "eur_w" and "usd_w" icon names before the icon
        // path is built. Other coins keep their own name.
        if (coinName.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            coinName = "eur_w";
        } else if (coinName.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
            coinName = "usd_w";
        }

        String currencyIcon = MarketFormatUtils.buildCoinIconPath(coinName, context);

        // With no icon path the view is GONE, so the icon takes no space. Otherwise Glide loads it
        // asynchronously.
        if (currencyIcon == null || currencyIcon.isEmpty()) {
            mCurrencyIcon.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(currencyIcon).into(mCurrencyIcon);
            mCurrencyIcon.setVisibility(View.VISIBLE);
        }

        String mainSymbol, mainTag, tradingMark;
        // Title values come from the exchange info item when present. Otherwise the market comes
        // from the position, the symbol is the upper-cased exchange, and there is no tag.
        if (infoResult != null) {
            tradingMark = infoResult.getTradingMarket();
            mainSymbol = infoResult.getBaseCurrency();
            mainTag = infoResult.getMarketTag();
        } else {
            tradingMark = openResult.getTradingMarket();
            mainSymbol = openResult.getExchange().toUpperCase();
            mainTag = "";
        }

        // A non-empty market is prefixed with " / " so that it reads as a pair next to the base
        // title.
        if (tradingMark != null && !tradingMark.isEmpty()) {
            tradingMark = " / " + tradingMark;
        }

        mMarketTitle.setText(mainSymbol);
        mTradingMarket.setText(tradingMark);

        if (mainTag != null && !mainTag.isEmpty()) {
            mMarketTag.setText(mainTag);
            mMarketTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space in the layout when there is no tag.
            mMarketTag.setVisibility(View.INVISIBLE);
        }

        // The info item may be null, as handled above. It must be loaded before the display suffix
        // and price decimals are read.
        if (infoResult != null) {
            infoResult.ensureLoaded();
        }
        String tickTag = infoResult != null ? infoResult.getUnitSuffix() : null;

        if (tickTag != null && !tickTag.isEmpty()) {
            // A leading space separates the suffix from the number it is appended to on the value
            // and price lines.
            tickTag = " " + tickTag;
        }

        // Converts USD to the user currency, so this acts as a multiplier for the fiat lines below.
        // When it is zero or less, the fiat labels are cleared instead of showing a meaningless
        // value.
        double userSubunit = CurrenciesRepository.getOrCreateInstance(context)
                .convertAmount("USD", userCurrency);
        // Decimal places used for the liquidation, entry and mark prices and for the margin ratio
        // scale. The default is 8 when there is no info item.
        int tmpTickDecimals = infoResult != null ? infoResult.getPriceDecimals() : 8;

        double amount = openResult.getUnrealisedPnl();
        // The unrealised PnL is always labelled in dollars here with four decimals. Its colour
        // follows the sign: green above zero, red below, and primary text at exactly zero.
        String formattedAmount = MarketFormatUtils.formatAmountDecimals(amount, 4) + " $";
        if (amount > 0) {
            mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (amount < 0) {
            mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        mUpnlValue.setText(formattedAmount);


        // The fiat line next to the ROE shows the unrealised PnL converted, not the ROE
        // percentage. For example, a PnL of 10 with a rate of 0.9 gives 9 in the user currency,
        // rounded to two decimals.
        if (userSubunit > 0) {
            String formattedFiat = MarketFormatUtils.formatAmountRounded(
                    amount * userSubunit, true, false, 2) + " " + userCurrency;
            mRoeFiat.setText(formattedFiat);
        } else {
            mRoeFiat.setText("");
        }

        double uRoePcnt = openResult.getUnrealisedRoePcnt();
        // US locale keeps the dot separator, so 3.5 becomes "3.50%". It is coloured by sign in the
        // same way as the PnL.
        String formattedRoe = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", uRoePcnt);
        formattedRoe += "%";
        if (uRoePcnt > 0) {
            mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (uRoePcnt < 0) {
            mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        mRoeValue.setText(formattedRoe);


        // Position value is followed by the unit suffix, and its fiat line uses the same
        // conversion rate.
        amount = openResult.getValue();
        formattedAmount = MarketFormatUtils.formatAmountFull(amount,
                true, false,
                4, 4) + tickTag;
        mPositionValueValue.setText(formattedAmount);

        if (userSubunit > 0) {
            String formattedFiat = MarketFormatUtils.formatAmountRounded(
                    amount * userSubunit, true, false, 2) + " " + userCurrency;
            mPositionValueFiat.setText(formattedFiat);
        } else {
            mPositionValueFiat.setText("");
        }

        // Margin is labelled in dollars with four decimals and converted with the same rate as the
        // lines above.
        amount = openResult.getPosMargin();
        formattedAmount = MarketFormatUtils.formatAmountFull(amount, true, false,
                4, 4) + " $";
        mPositionMarginValue.setText(formattedAmount);

        if (userSubunit > 0) {
            String formattedFiat = MarketFormatUtils.formatAmountRounded(
                    amount * userSubunit, true, false, 2) + " " + userCurrency;
            mPositionMarginFiat.setText(formattedFiat);
        } else {
            mPositionMarginFiat.setText("");
        }

        double maintMargin = openResult.getMaintMargin();
        double marginBalance = openResult.getMarginBalance();
        double marginRatio = 0;
        // With a margin balance of zero or less the ratio stays 0, which avoids dividing by zero
        // and shows green. For example, a maintenance margin of 5 over a balance of 20 gives 25%.
        if (marginBalance > 0) {
            marginRatio = maintMargin / marginBalance * 100;
        }

        // Thresholds are checked from the top: 75% or more is red, 50% up to 75% is yellow, and
        // anything lower is green. A maintenance margin of 30 over a balance of 40 gives exactly
        // 75, which is red.
        if (marginRatio >= 75) {
            mMarginRatioValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else if (marginRatio >= 50) {
            mMarginRatioValue.setTextColor(ContextCompat.getColor(context, R.color.paused_yellow));
        } else {
            mMarginRatioValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        }
        // The scale is set to the price decimals first, then ratioFormat truncates to two
        // decimals, so 25.678 shows as "25.67%".
        BigDecimal ratioBD = new BigDecimal(marginRatio);
        ratioBD = ratioBD.setScale(tmpTickDecimals, RoundingMode.HALF_DOWN);
        formattedAmount = ratioFormat.format(ratioBD) + "%";
        mMarginRatioValue.setText(formattedAmount);

        // The add-margin button is always hidden on this screen.
        mShowAddMarginButton.setVisibility(View.GONE);
        double liqPrice = openResult.getLiquidationPrice();
        double entryPrice = openResult.getLimit();
        double maxPivot, minPivot, floatPointWeight;

        String startTitle, startValue, floatTitle, floatValue, endTitle, endValue;
        int startColor, floatColor, endColor;
        int startDrawable = R.drawable.position_progress_entry;
        int floatDrawable, endDrawable;

        // The bar has three labelled points. For a long, liquidation is the start (minimum) and
        // the end is the higher of mark and entry. For a short, the lower of mark and entry is the
        // start and liquidation is the end (maximum).
        if (isBuy) {
            // Long position: liquidation on the left
            maxPivot = Math.max(markPrice, entryPrice);
            minPivot = liqPrice;
            // For a long, always the lower of mark and entry. This matches the float labels
            // chosen below, which show entry when in profit and mark when at a loss.
            floatPointWeight = markPrice > entryPrice ? entryPrice : markPrice;
            startTitle = context.getString(R.string.liq_minified_colon);
            startValue = MarketFormatUtils.formatAmountFull(liqPrice, true, false,
                    tmpTickDecimals, tmpTickDecimals) + tickTag;
            // In profit (mark above entry) the middle point is entry, shown in green, and mark
            // sits at the end. At a loss or at equal prices, mark is in the middle and entry sits
            // at the end, shown in red.
            if (markPrice > entryPrice) {
                // Win
                floatTitle = context.getString(R.string.entry_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(entryPrice, true, false,
                        tmpTickDecimals, tmpTickDecimals) + tickTag;
                endTitle = context.getString(R.string.mark_minified_colon);
                endValue = MarketFormatUtils.formatAmountFull(markPrice, true, false,
                        tmpTickDecimals, tmpTickDecimals) + tickTag;
                floatColor = R.attr.positiveGreen;
                endColor = R.attr.textPrimaryColor;
                floatDrawable = R.drawable.position_progress_entry;
                startColor = R.attr.textPrimaryColor;
                endDrawable = R.drawable.position_progress_mark;
                startDrawable = R.drawable.position_progress_liquidation;
            } else {
                // Lost
                floatTitle = context.getString(R.string.mark_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(markPrice, true, false,
                        tmpTickDecimals, tmpTickDecimals) + tickTag;
                endTitle = context.getString(R.string.entry_minified_colon);
                endValue = MarketFormatUtils.formatAmountFull(entryPrice, true, false,
                        tmpTickDecimals, tmpTickDecimals) + tickTag;
                floatColor = R.attr.textPrimaryColor;
                endColor = R.attr.negativeRed;
                floatDrawable = R.drawable.position_progress_mark;
                startColor = R.attr.textPrimaryColor;
                endDrawable = R.drawable.position_progress_entry;
                startDrawable = R.drawable.position_progress_liquidation;
            }
        } else { // Short position: liquidation on the right
            // For a short, the lower of mark and entry is the start of the bar and the higher one
            // is the floating middle point.
            minPivot = Math.min(markPrice, entryPrice);
            floatPointWeight = markPrice > entryPrice ? markPrice : entryPrice;
            // A short is at a loss when mark is above entry: entry is at the start in red and mark
            // floats. Otherwise mark is at the start and entry floats in green.
            if (markPrice > entryPrice) {
                // Lost
                startTitle = context.getString(R.string.entry_minified_colon);
                startValue = MarketFormatUtils.formatAmountFull(entryPrice, true, false,
                        tmpTickDecimals, tmpTickDecimals) + tickTag;
                floatTitle = context.getString(R.string.mark_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(markPrice, true, false,
                        tmpTickDecimals, tmpTickDecimals) + tickTag;
                startColor = R.attr.negativeRed;
                floatDrawable = R.drawable.position_progress_mark;
                floatColor = R.attr.textPrimaryColor;
            } else {
                // Win
                startTitle = context.getString(R.string.mark_minified_colon);
                startValue = MarketFormatUtils.formatAmountFull(markPrice, true, false,
                        tmpTickDecimals, tmpTickDecimals) + tickTag;
                floatTitle = context.getString(R.string.entry_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(entryPrice, true, false,
                        tmpTickDecimals, tmpTickDecimals) + tickTag;
                startColor = R.attr.textPrimaryColor;
                startDrawable = R.drawable.position_progress_mark;
                floatDrawable = R.drawable.position_progress_entry;
                floatColor = R.attr.positiveGreen;
            }
            // Whatever the result, the end point of a short always shows the liquidation price
            // with the liquidation drawable.
            endTitle = context.getString(R.string.liq_minified_colon);
            endValue = MarketFormatUtils.formatAmountFull(liqPrice, true, false,
                    tmpTickDecimals, tmpTickDecimals) + tickTag;
            endDrawable = R.drawable.position_progress_liquidation;
            endColor = R.attr.textPrimaryColor;
            maxPivot = liqPrice;
        }

        mProgressStartTitle.setText(startTitle);
        mProgressStartValue.setText(startValue);
        mProgressStartValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, startColor));
        mProgressStartColor.setImageDrawable(ContextCompat.getDrawable(context, startDrawable));
        mProgressStartPoint.setImageDrawable(ContextCompat.getDrawable(context, startDrawable));
        mProgressFloatTitle.setText(floatTitle);
        mProgressFloatValue.setText(floatValue);
        mProgressFloatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, floatColor));
        mProgressFloatColor.setImageDrawable(ContextCompat.getDrawable(context, floatDrawable));
        mProgressFloatPoint.setImageDrawable(ContextCompat.getDrawable(context, floatDrawable));
        mProgressEndTitle.setText(endTitle);
        mProgressEndValue.setText(endValue);
        mProgressEndValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, endColor));
        mProgressEndColor.setImageDrawable(ContextCompat.getDrawable(context, endDrawable));
        mProgressEndPoint.setImageDrawable(ContextCompat.getDrawable(context, endDrawable));

        // The coloured side of the bar follows the position. A long colours the right part green
        // or red and keeps the left neutral. A short colours the left part and keeps the right at
        // its neutral default.
        int rightBackgroundColor = R.attr.customBackground3;
        int leftBackgroundColor;
        if (isBuy) {
            rightBackgroundColor = markPrice > entryPrice ? R.attr.positiveGreen : R.attr.negativeRed;
            leftBackgroundColor = R.attr.customBackground3;
        } else if (markPrice > entryPrice) {
            leftBackgroundColor = R.attr.negativeRed;
        } else {
            leftBackgroundColor = R.attr.positiveGreen;
        }

        mFloatingBackgroundLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, leftBackgroundColor));
        mFloatingBackgroundAuxLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, leftBackgroundColor));
        mFloatingBackgroundAuxRight.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, rightBackgroundColor));

        // The float point's share of the range is scaled to a total weight of 110. Long example:
        // liquidation 80, entry 100, mark 110 gives a range of 80 to 110 with the float at 100, so
        // 66.67 × 1.1 is about 73.33, which becomes 73. Short example: entry 100, mark 90,
        // liquidation 120 gives (10/30) × 110, about 36.67, which becomes 36.
        int finalWeight = (int) (1.1f * ((floatPointWeight - minPivot) / (maxPivot - minPivot) * 100.0));
        // Zero is raised to 1 and values above 104 are capped, so both segments keep some width.
        // If the range is empty, 0/0 gives NaN, which casts to 0 and becomes 1, and a nonzero
        // value over zero gives infinity, which casts to Integer.MAX_VALUE and is capped at 104.
        if (finalWeight == 0) {
            finalWeight = 1;
        } else if (finalWeight > 104) {
            finalWeight = 104;
        }

        LinearLayout.LayoutParams pointViewParams = (LinearLayout.LayoutParams)
                mFloatingPointView.getLayoutParams();
        // The float view and its partner share a LinearLayout, so their weights split the width.
        // In the long example above the weights are 73 and 37.
        pointViewParams.weight = finalWeight;
        mFloatingPointView.setLayoutParams(pointViewParams);

        pointViewParams = (LinearLayout.LayoutParams)
                mFloatingPointAuxView.getLayoutParams();
        // Together the two weights always add up to 110, the same scale that the 1.1 factor
        // produces.
        pointViewParams.weight = 110 - finalWeight;
        mFloatingPointAuxView.setLayoutParams(pointViewParams);

        // Redraws the chart and its price lines from the same position object on each
        // configuration.
        updatePriceChart(openResult);

        // Request result

        if(requestResult != null) {
            // The price starts as the formatted limit and is replaced by the localised market text
            // for market orders. The field is enabled first so that only the market branch
            // disables it.
            String strPrice = MarketFormatUtils.formatAmountFull(
                    requestResult.getLimit(), false, false,
                    8, 2
            );
            String orderType = requestResult.getOrderType();
            mPriceValue.setEnabled(true);
            if(orderType != null && orderType.equalsIgnoreCase("Market")) {
                strPrice = context.getString(R.string.market);
                mPriceValue.setEnabled(false);
            }
            mPriceValue.setText(strPrice);
            mPriceCurrencyLabel.setText(openResult.getTradingMarket());
            // The sign shows the direction of the closing trade: "-" to reduce a long and "+" to
            // reduce a short. The quantity next to it is written as an absolute value.
            if(isBuy) {
                mUnitsSign.setVisibility(View.VISIBLE);
                mUnitsSign.setText("-");
            } else {
                mUnitsSign.setVisibility(View.VISIBLE);
                mUnitsSign.setText("+");
            }
            String formattedCantidad = MarketFormatUtils.formatFixedDigits(Math.abs(requestResult.getQuantity()),
                    8, false);
            mUnitsValue.setText(formattedCantidad);
            // The units are labelled with the same base symbol as the title, and the price with
            // the position's trading market.
            mUnitsCurrencyLabel.setText(mainSymbol);

            // The order type toggles follow the request's order type, and the units preset is
            // reset to 100%.
            boolean isMarketOrder = orderType != null && orderType.equalsIgnoreCase("Market");
            mLimitButton.setSelected(!isMarketOrder);
            mMarketButton.setSelected(isMarketOrder);
            mUnits25Button.setSelected(false);
            mUnits50Button.setSelected(false);
            mUnits75Button.setSelected(false);
            mUnits100Button.setSelected(true);

        }

        DebugLog.logWithElapsed("PERFORM-TIME", "configureClosePosition Finish");


    }

    /**
     * Plots the close of each history item against its position in the list and colours the line
     * by overall direction. It then adds the horizontal price lines and shows the chart. Repeated
     * calls reuse the existing data set instead of rebuilding it.
     */
    public void updatePriceChart(OpenPositionResponse openPositionItem) {

        if (openPositionItem == null) {
            return;
        }

        ArrayList<ChartHistoryTickerItem> publicHistoryItems = openPositionItem.getHistoryTicker();
        // Without history the chart is hidden and the loading text is left as it is.
        if (publicHistoryItems == null) {
            mPriceChart.setVisibility(View.INVISIBLE);
            return;
        }

        LineChart priceTickerChart = mPriceChart;
        LineDataSet lineDataSet;
        ArrayList<Entry> priceEntries = new ArrayList<>();
        float lowestClose = 999999f;
        float maxClose = 0.0f;

        int index = 0;
        float value;
        // The x value is the list index, starting at 0, so the points are evenly spaced whatever
        // times the items carry.
        for (ChartHistoryTickerItem item : publicHistoryItems) {
            value = (float) item.getClose();
            priceEntries.add(new Entry(index++, value));
            if (value < lowestClose) {
                lowestClose = value;
            }
            if (value > maxClose) {
                maxClose = value;
            }
        }

        // The loading text is hidden and the no-data text blanked before data is set, so an empty
        // entry list draws nothing rather than a message.
        mChartLoadingText.setVisibility(View.GONE);
        priceTickerChart.setNoDataText("");
        // If the chart already holds a data set, only its values are replaced and both the data
        // and the chart are told about the change. The styling below runs only the first time.
        if (priceTickerChart.getData() != null &&
                priceTickerChart.getData().getDataSetCount() > 0) {
            lineDataSet = (LineDataSet) priceTickerChart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(priceEntries);
            priceTickerChart.getData().notifyDataChanged();
            priceTickerChart.notifyDataSetChanged();
        } else {
            // The line is thin, with no point circles or value labels, and the area under it is
            // filled.
            lineDataSet = new LineDataSet(priceEntries, "");
            lineDataSet.setDrawIcons(false);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawFilled(true);

            // Styling
            priceTickerChart.setViewPortOffsets(0, 0, 0, 0);
            priceTickerChart.setDescription(null);
            priceTickerChart.getAxisLeft().setDrawLabels(false);
            priceTickerChart.getAxisRight().setDrawLabels(false);
            priceTickerChart.getXAxis().setDrawLabels(false);
            priceTickerChart.getLegend().setEnabled(false);
            priceTickerChart.setDrawGridBackground(false);
            priceTickerChart.setTouchEnabled(false);

            // Styling axis left and grid
            priceTickerChart.getAxisLeft().setEnabled(true);
            priceTickerChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
            priceTickerChart.getXAxis().setDrawAxisLine(false);
            priceTickerChart.getAxisLeft().setDrawGridLines(false);
            priceTickerChart.getXAxis().setDrawGridLines(false);
            priceTickerChart.getAxisRight().setDrawGridLines(false);

            // Axis Constraints
            priceTickerChart.getAxisLeft().setSpaceTop(30f);
            priceTickerChart.getAxisLeft().setSpaceBottom(30f);
            priceTickerChart.getAxisRight().setSpaceTop(30f);
            priceTickerChart.getAxisRight().setSpaceBottom(30f);

            // disable touch gestures
            priceTickerChart.setDragEnabled(false);
            priceTickerChart.setScaleEnabled(false);

            // if disabled, scaling can be done on x- and y-axis separately
            priceTickerChart.setPinchZoom(false);
            priceTickerChart.setDoubleTapToZoomEnabled(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData lineData = new LineData(dataSets);
            priceTickerChart.setData(lineData);

        }

        // Draw line colors
        if (publicHistoryItems != null && publicHistoryItems.size() > 1) {
            // With two or more points, a last close equal to or above the first uses the bid
            // colours and a lower last close uses the ask colours. Fill drawables need SDK 18 or
            // later; older versions get a flat fill colour.
            double firstVal = publicHistoryItems.get(0).getClose();
            double lastVal = publicHistoryItems.get(publicHistoryItems.size() - 1).getClose();
            if (lastVal >= firstVal) {
                lineDataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                    lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids));
                } else {
                    lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                }
            } else {
                lineDataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                    lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks));
                } else {
                    lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                }
            }
        } else {
            // With zero or one point there is no direction, so the bid colours are used.
            lineDataSet.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids));
            } else {
                lineDataSet.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
            }
        }

        // Limit lines are placed after the data so that they are drawn on the same axis range at
        // the next invalidate.
        updatePriceLines(openPositionItem);


        mPriceChart.invalidate();


        mPriceChart.setVisibility(View.VISIBLE);
    }


    /**
     * Rebuilds every horizontal price line on the chart's right axis: one per open order, then
     * entry, mark and liquidation.
     */
    private void updatePriceLines(OpenPositionResponse openPositionItem) {

        if (openPositionItem == null) {
            return;
        }

        if (mPriceChart == null) {
            return;
        }


        YAxis leftAxis = mPriceChart.getAxisRight();
        // Existing lines are removed first so that repeated updates do not stack duplicates.
        leftAxis.removeAllLimitLines();

        // Add limit lines OB
        ArrayList<OpenOrderResponse> openOrders = openPositionItem.getOpenOrders();
        if (openOrders != null) {
            for (OpenOrderResponse openOrderItem : openOrders) {
                try {

                    // Each line sits at the order's limit price unless the stop price is above
                    // zero, in which case the stop price is used.
                    float openOrderPrice = (float) openOrderItem.getLimit();

                    if (openOrderItem.getStopPrice() > 0) {
                        openOrderPrice = (float) openOrderItem.getStopPrice();
                    }

                    LimitLine theOrderLine = new LimitLine(openOrderPrice);
                    // Buy orders are drawn green and sell orders red, dashed with 6 units drawn
                    // and 12 skipped. An exception while building one order's line only drops that
                    // line.
                    if (openOrderItem.isBuy()) {
                        theOrderLine.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                    } else {
                        theOrderLine.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                    }
                    theOrderLine.enableDashedLine(6f, 12f, 0f);
                    theOrderLine.setLineWidth(1f);
                    leftAxis.addLimitLine(theOrderLine);
                } catch (Exception e) {
                }
            }
        }


        // Add entry price
        double entryPrice = openPositionItem.getLimit();
        // Entry and liquidation are solid lines, while mark is dashed like the orders. Each colour
        // comes from a theme attribute.
        LimitLine entryLine = new LimitLine((float) entryPrice);
        entryLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressEntryColor));
        entryLine.setLineWidth(1f);
        leftAxis.addLimitLine(entryLine);

        // Add mark price
        double markPrice = openPositionItem.getMarkPrice();
        LimitLine markLine = new LimitLine((float) markPrice);
        markLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressMarkColor));
        markLine.setLineWidth(1f);
        markLine.enableDashedLine(6f, 12f, 0f);
        leftAxis.addLimitLine(markLine);

        // Add liquidation price
        double liqPrice = openPositionItem.getLiquidationPrice();
        LimitLine liqLine = new LimitLine((float) liqPrice);
        liqLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressLiqColor));
        liqLine.setLineWidth(1f);
        leftAxis.addLimitLine(liqLine);

        // Forces a redraw so that the new lines appear even when this is called without a data
        // change.
        mPriceChart.invalidate();


    }
    //endregion

    //region Butterknife events
    @OnClick(R.id.backButton)
    public void onBackButtonPressed() {
        // Navigation goes through the presenter; a null presenter makes the back button do
        // nothing.
        if (presenter != null) {
            presenter.onNavigateUp();
        }
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClicked() {
        // Only asks the presenter for confirmation. The close itself happens when the dialog's
        // accept calls onConfirm.
        presenter.showConfirmation();
    }

    @OnClick(R.id.marketButton)
    public void onMarketButtonClicked() {
        // The toggle selection is updated locally before the presenter switches type. The
        // presenter may then push the new state back through updateOrderTypeFromRequest.
        mLimitButton.setSelected(false);
        mMarketButton.setSelected(true);
        presenter.selectMarketType();
    }

    @OnClick(R.id.limitButton)
    public void onLimitButtonClicked() {
        mLimitButton.setSelected(true);
        mMarketButton.setSelected(false);
        presenter.selectLimitType();
    }

    @OnClick(R.id.units25Button)
    public void onUnits25ButtonClicked() {
        // The four unit presets act as a radio group: each handler selects its own button and
        // clears the other three. The presenter then computes the amount.
        mUnits25Button.setSelected(true);
        mUnits50Button.setSelected(false);
        mUnits75Button.setSelected(false);
        mUnits100Button.setSelected(false);
        // Moves the cursor to the end of the current units text before the presenter changes the
        // amount.
        mUnitsValue.setSelection(mUnitsValue.getText().length());
        presenter.select25Percent();
    }

    @OnClick(R.id.units50Button)
    public void onUnits50ButtonClicked() {
        mUnits25Button.setSelected(false);
        mUnits50Button.setSelected(true);
        mUnits75Button.setSelected(false);
        mUnits100Button.setSelected(false);
        mUnitsValue.setSelection(mUnitsValue.getText().length());
        presenter.select50Percent();
    }

    @OnClick(R.id.units75Button)
    public void onUnits75ButtonClicked() {
        mUnits25Button.setSelected(false);
        mUnits50Button.setSelected(false);
        mUnits75Button.setSelected(true);
        mUnits100Button.setSelected(false);
        mUnitsValue.setSelection(mUnitsValue.getText().length());
        presenter.select75Percent();
    }

    @OnClick(R.id.units100Button)
    public void onUnits100ButtonClicked() {
        // Selects the full-amount preset, matching the 100% selection that configureClosePosition
        // sets by default.
        mUnits25Button.setSelected(false);
        mUnits50Button.setSelected(false);
        mUnits75Button.setSelected(false);
        mUnits100Button.setSelected(true);
        mUnitsValue.setSelection(mUnitsValue.getText().length());
        presenter.selectFullAmount();
    }

    //endregion

    //region  Activity overriden methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_position_v6);
        // Views must be bound before anything touches the annotated fields. The returned Unbinder
        // is released in onDestroy.
        this.unbinder = ButterKnife.bind(this);
        // Keeps the screen on while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // context must be set before the presenter is created, because every callback the
        // presenter triggers reads it.
        context = this;

        // The activity is passed in three argument positions and the last argument is null.
        presenter = new ClosePositionPresenter(this, this, this, null);
        // Called right after construction, once the views are bound and context is set.
        presenter.onCloseClicked();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause: the presenter starts on each resume and its timer is cancelled on
        // each pause.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onTimerCancelled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound first, then the presenter is stopped. Callbacks that arrive later find
        // null views where they are null-checked.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.onStop();
        }

    }
    //endregion

    @Override
    public void showLoading() {
        // Null checks let these be called safely after the views have been unbound.
        if (this.mLoadingView != null) {
            this.mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (this.mLoadingView != null) {
            this.mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        // Uses the same titled message dialog as showAlert. The false flag is passed unchanged to
        // DialogHelper3.
        DialogHelper3.showMessageDialog(
                context,
                context.getString(R.string.attention),
                message, false);
    }

    @Override
    public void showUnitsContainer() {
        // Shown and hidden by the presenter. The null check covers calls after unbinding.
        if(this.mUnitsContainerView != null) {
            this.mUnitsContainerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideUnitsContainer() {
        if(this.mUnitsContainerView != null) {
            this.mUnitsContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initInputListeners() {
        // Price
        ratioFormat.setRoundingMode(RoundingMode.DOWN);
        // The number formats used by configureClosePosition are configured here, so ratio and
        // leverage text only gets its final pattern once the presenter has called this method.
        ratioFormat.applyPattern("0.00");

        leverageFormat.setRoundingMode(RoundingMode.DOWN);
        leverageFormat.applyPattern("0.##");

        // Done on the keyboard only clears focus and hides the keyboard. The focus listener below
        // then reports the value, so Done and tapping away take the same path.
        mPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mPriceValue.clearFocus();
                    MarketFormatUtils.hideKeyboard(
                            ClosePositionV6Activity.this.getActivityContext(ClosePositionV6Activity.this),
                            mPriceValue
                    );
                    return true;
                }
                return false;
            }
        });

        mPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // The price is sent to the presenter only when the field loses focus, not on every
                // keystroke.
                if (!hasFocus) {
                    String data = mPriceValue.getText().toString();
                    presenter.onPriceChanged(data);
                }
            }
        });

        // Position amount
        mUnitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mUnitsValue.clearFocus();
                    MarketFormatUtils.hideKeyboard(
                            ClosePositionV6Activity.this.getActivityContext(ClosePositionV6Activity.this),
                            mUnitsValue
                    );
                    return true;
                }
                return false;
            }
        });

        // Losing focus sends the typed amount to the presenter and clears all four preset toggles,
        // since a typed amount is no longer one of the presets.
        mUnitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String data = mUnitsValue.getText().toString();
                    presenter.onAmountChanged(data);
                    mUnits25Button.setSelected(false);
                    mUnits50Button.setSelected(false);
                    mUnits75Button.setSelected(false);
                    mUnits100Button.setSelected(false);
                }
            }
        });

    }



    //endregion

    @Override
    public void showConfirmDialog(String title, String message) {
        // Confirm
        DialogHelper3.showAcceptDialog(context, title, message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Confirming calls onConfirm on the presenter; closing the dialog in any other way
                // calls nothing.
                ClosePositionV6Activity.this.presenter.onConfirm();
            }
        });
    }

    @Override
    public void showDismissableDialog(String message) {
        // Pressing the button and cancelling the dialog both call onDismiss, so the presenter sees
        // the same event either way.
        DialogHelper3.showCancelableDialog(
                context,
                context.getString(R.string.info),
                message,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.onDismiss();
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        presenter.onDismiss();
                    }
                });
    }

    @Override
    public void showAlert(String message) {
        // Same dialog as showError, with the "attention" title and the false flag.
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.attention),
                message, false);
    }

    @Override
    public void showBrokerTradeResult(BrokerTradeResult result) {
        // Nothing happens without a container or a presenter, because the listeners below call
        // into the presenter.
        if (mBrokerOrderInfoContainerView != null) {
            if (presenter != null) {

                // Read before binding, because the bind may replace brokerInfoView. This flag
                // decides whether this call is a first showing or an update.
                boolean isShowing = brokerInfoView != null && brokerInfoView.getVisibility() == View.VISIBLE;

                // The previous view is passed in and the result replaces it. Tapping the content
                // retries through the presenter, and closing asks for a reload.
                brokerInfoView = TradingViews.bindBrokerTradeView(result,
                        mBrokerOrderInfoContainerView,
                        brokerInfoView,
                        context, new TradingViews.BrokerTradeListener() {
                            @Override
                            public void onContentClicked() {
                                if (ClosePositionV6Activity.this.presenter != null) {
                                    ClosePositionV6Activity.this.presenter.onRetry();
                                }

                            }

                            @Override
                            public void onCloseClicked() {
                                if (ClosePositionV6Activity.this.presenter != null) {
                                    ClosePositionV6Activity.this.presenter.onReloadRequested();
                                }
                            }
                        });

                // Only a view that was not already visible gets the swipe listener and the
                // slide-in, so updates to a shown result do not replay the animation.
                if (brokerInfoView != null && !isShowing) {

                    // Swiping down cancels the presenter's timer; the other swipe directions are
                    // ignored.
                    brokerInfoView.setOnTouchListener(new SwipeTouchListener(context) {
                        @Override
                        public void onSwipeDown() {
                            if (ClosePositionV6Activity.this.presenter != null) {
                                ClosePositionV6Activity.this.presenter.onTimerCancelled();
                            }
                        }

                        @Override
                        public void onSwipeRight() {
                        }

                        @Override
                        public void onSwipeLeft() {
                        }

                        @Override
                        public void onSwipeUp() {
                        }

                    });

                    // Do the slide in
                    brokerInfoView.setTranslationY(200f);
                    // The view starts 200 pixels lower and fully transparent, then animates to 3
                    // pixels and full opacity. The listener is cleared so that no end action left
                    // from an earlier hide runs.
                    brokerInfoView.setAlpha(0.0f);
                    brokerInfoView.setVisibility(View.VISIBLE);
                    brokerInfoView.animate()
                            .translationY(3f)
                            .alpha(1.0f)
                            .setListener(null);

                }
            }
        }
    }

    @Override
    public void hideBrokerInfoAnimated() {
        if (brokerInfoView != null) {
            // Slides the view down by its own height while fading it out, then clears it when the
            // animation ends.
            brokerInfoView.animate()
                    .translationY(brokerInfoView.getHeight())
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The end action hides the view, empties the container and nulls the
                            // field. The next showBrokerTradeResult then sees nothing showing and
                            // slides a new view in.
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
    public void setBrokerProgress(int progress) {
        // Progress updates with no broker view showing are ignored.
        if (brokerInfoView != null) {
            TradingViews.setBrokerProgress(brokerInfoView, progress);
        }
    }

    @Override
    public void hideBrokerInfo() {
        // Hides only the time-progress part of the broker view and leaves the rest on screen.
        if (brokerInfoView != null) {
            TradingViews.hideBrokerTimeProgressContainer(brokerInfoView);
        }
    }

    //endregion

    //region Helper methods
    @Override
    public void hideCloseButton() {
        // The null check lets the presenter call this after the views are unbound.
        if(this.mCloseButton != null) {
            this.mCloseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessor for the context field, used by the keyboard-hiding code in the input
     * listeners.
     */
    static Context getActivityContext(ClosePositionV6Activity activity) {
        return activity.context;
    }

    /**
     * Static accessor for the presenter field.
     */
    static ClosePositionPresenter getPresenter(ClosePositionV6Activity activity) {
        return activity.presenter;
    }

    //endregion

}
