/*
 * Shows the screen for closing an open trading position. It fills in the side, leverage, market
 * label, profit figures with fiat conversions, and a three-point price bar running between
 * liquidation, entry and mark. It also draws a price-history chart with order and price lines, and
 * the close order form (type, price, amount). The activity passes itself to a
 * ClosePositionPresenter and exposes overridden callback methods that fill these views, while
 * clicks, field edits and lifecycle events are forwarded to the presenter. ButterKnife binds the
 * views in onCreate and unbinds them in onDestroy. The shared decimalFormat is changed by
 * setupInputListeners, which alters how configureClosePosition prints leverage when it runs later.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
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
import app.trading.presenter.ClosePositionPresenter;
import app.util.DebugLog;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;
import app.util.TradingViews;
import app.net.tls.SwipeTouchListener;
import app.account.ui.PositionCloseCallback;

/**
 * Keeps no position data of its own: the shown figures come from callback arguments plus
 * AppSettings and CurrenciesRepository lookups, and user actions are handed to presenter.
 */
public class ClosePositionV5Activity extends ThemedActivity implements PositionCloseCallback {
	/**
	 * Created in onCreate; onResume, onPause and onCloseButtonClicked call it without a null
	 * check, so they rely on onCreate having finished.
	 */
	private ClosePositionPresenter presenter;

	@BindView(R.id.marketIcon) public ImageView mCurrencyIcon;
	@BindView(R.id.marketTitle) public TextView mMarketTitle;
	@BindView(R.id.tradingMarketTitle) public TextView mTradingMarket;
	@BindView(R.id.marketTag) public TextView mMarketTag;

	@BindView(R.id.updateValuesView) public RelativeLayout mUpdateValuesView;

	@BindView(R.id.containerView) public View mContainerView;
	@BindView(R.id.loadingView) View mLoadingView;
	@BindView(R.id.loadingImage) ImageView mLoadingImage;
	/**
	 * Parent into which the broker result panel is bound; its children are all removed when the
	 * hide animation ends.
	 */
	@BindView(R.id.brokerOrderInfoContainerView) ViewGroup mBrokerOrderInfoContainerView;

	@BindView(R.id.typeLabel) public TextView mTypeLabel;
	@BindView(R.id.leverageButton) public TextView mLeverageButton;
	@BindView(R.id.closeButton) public TextView mCloseButton;

	@BindView(R.id.upnlValue) public TextView mUpnlValue;
	@BindView(R.id.roeFiat) public TextView mRoeFiat;
	@BindView(R.id.roeValue) public TextView mRoeValue;

	@BindView(R.id.sizeValue) public TextView mSizeValue;
	@BindView(R.id.unitsValue) public EditText mUnitsValue;
	@BindView(R.id.unitsCurrencyLabel) public TextView mUnitsCurrencyLabel;

	@BindView(R.id.marketButton) public View mMarketButton;
	@BindView(R.id.limitButton) public View mLimitButton;
	@BindView(R.id.priceValue) public EditText mPriceValue;
	@BindView(R.id.priceCurrencyLabel) public TextView mPriceCurrencyLabel;

	@BindView(R.id.units25Button) public View mUnits25Button;
	@BindView(R.id.units50Button) public View mUnits50Button;
	@BindView(R.id.units75Button) public View mUnits75Button;
	@BindView(R.id.units100Button) public View mUnits100Button;

	@BindView(R.id.floatingBackgroundAuxLeft) public View mFloatingBackgroundAuxLeft;
	@BindView(R.id.floatingBackgroundLeft) public View mFloatingBackgroundLeft;
	@BindView(R.id.floatingBackgroundAuxRight) public View mFloatingBackgroundAuxRight;
	/**
	 * mFloatingPointView and mFloatingPointAuxView share a LinearLayout weight total of 110, set
	 * in configureClosePosition to place the middle marker.
	 */
	@BindView(R.id.floatingPointView) public RelativeLayout mFloatingPointView;
	@BindView(R.id.floatingPointAuxView) public RelativeLayout mFloatingPointAuxView;

	@BindView(R.id.progressStartTitle) public TextView mProgressStartTitle;
	@BindView(R.id.progressStartColor) public ImageView mProgressStartColor;
	@BindView(R.id.progressStartPoint) public ImageView mProgressStartPoint;
	@BindView(R.id.progressStartValue) public TextView mProgressStartValue;

	@BindView(R.id.progressFloatTitle) public TextView mProgressFloatTitle;
	@BindView(R.id.progressFloatColor) public ImageView mProgressFloatColor;
	@BindView(R.id.progressFloatPoint) public ImageView mProgressFloatPoint;
	@BindView(R.id.progressFloatValue) public TextView mProgressFloatValue;

	@BindView(R.id.progressEndTitle) public TextView mProgressEndTitle;
	@BindView(R.id.progressEndColor) public ImageView mProgressEndColor;
	@BindView(R.id.progressEndPoint) public ImageView mProgressEndPoint;
	@BindView(R.id.progressEndValue) public TextView mProgressEndValue;

	@BindView(R.id.positionValueValue) public TextView mPositionValueValue;
	@BindView(R.id.positionValueFiat) public TextView mPositionValueFiat;
	@BindView(R.id.positionMarginValue) public TextView mPositionMarginValue;
	@BindView(R.id.positionMarginFiat) public TextView mPositionMarginFiat;
	@BindView(R.id.pnlValueValue) public TextView mPnlValueValue;
	@BindView(R.id.pnlValueFiat) public TextView mPnlValueFiat;

	@BindView(R.id.priceChart) LineChart mPriceChart;
	@BindView(R.id.priceChartContainer) public View mPriceChartContainer;
	@BindView(R.id.chartLoadingText) public TextView mChartLoadingText;

	/**
	 * Current broker result panel, or null when none is shown; set by showBrokerOrderInfo and
	 * reset to null after hideBrokerOrderInfoAnimated finishes.
	 */
	ViewGroup brokerOrderInfoView;

	/**
	 * The activity itself, assigned in onCreate; used for resources, theme colors, Glide and
	 * dialogs.
	 */
	private Context context;

	private Unbinder unbinder;
	/**
	 * US-locale number format used for the leverage label. setupInputListeners switches it to
	 * rounding DOWN with pattern "0.##", so leverage text depends on which runs first; a leverage
	 * of 2.5 prints "2.5x" either way.
	 */
	DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it; every
        // @BindView field stays null until the next line.
        setContentView(R.layout.activity_close_position_v5);
		unbinder = ButterKnife.bind(this);

        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		context = ClosePositionV5Activity.this;
		// Built only after binding and context assignment, so any callback the presenter triggers
		// straight away can already reach the views.
		presenter = new ClosePositionPresenter(this, this, this, null);
		presenter.onCloseClicked();
    }

	@Override
	public void onDestroy() {
		// After unbind the bound view fields are released, which is why later callbacks such as
		// showLoading guard against null views.
		super.onDestroy();

		if(unbinder != null) {
			unbinder.unbind();
		}

		if(presenter != null) {
			presenter.onStop();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Lifecycle relay: resume goes to presenter.onResume, and onPause below sends
		// onTimerCancelled.
		presenter.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.onTimerCancelled();
	}

	@OnClick(R.id.backIcon)
	public void onBackButtonPressed() {
		if(presenter != null) {
			presenter.onNavigateUp();
		}
	}

	@OnClick(R.id.closeButton)
	public void onCloseButtonClicked() {
		// No null check on presenter here, unlike onBackButtonPressed.
		presenter.showConfirmation();
	}

	@OnClick(R.id.marketButton)
	public void onMarketButtonClicked() {
		// The toggle state is set locally first so the tap shows at once; updatePriceField can
		// later resync both toggles from the request.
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
		// Exactly one of the four percentage buttons ends up selected. The cursor is moved to the
		// end of the current amount text before the presenter is told; a typed amount later clears
		// all four in setupInputListeners.
		mUnits25Button.setSelected(true);
		mUnits50Button.setSelected(false);
		mUnits75Button.setSelected(false);
		mUnits100Button.setSelected(false);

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
		mUnits25Button.setSelected(false);
		mUnits50Button.setSelected(false);
		mUnits75Button.setSelected(false);
		mUnits100Button.setSelected(true);

		mUnitsValue.setSelection(mUnitsValue.getText().length());
		presenter.selectFullAmount();
	}


	@Override
	public void configureClosePosition(OpenPositionResponse position, ClosePositionRequest closeRequest) {
		// Fills the whole screen from one position and an optional close request. Step order:
		// header labels, profit and value figures, the three-point price bar, the chart, then the
		// order form; the start and finish are logged with elapsed time under the same tag.
		DebugLog.logWithElapsed("PERFORM-TIME", "configureClosePosition Start");

		// May be null; every later use of marketInfo has a fallback.
		ExchangeInfoItem marketInfo = position.getMarketInfo();

		String mainFiatCurrency = AppSettings.getInstance(context).getMainFiatCurrency();

		// Size label
		double positionSize = position.getSize();
		// Up to ten fraction digits with trailing zeros dropped, e.g. 1.25000 prints as "1.25".
		String sizeStr = new DecimalFormat("#.##########").format(positionSize);

		boolean isLongPosition = position.isLong();
		// A long gets a "+" prefix and green text; a short shows the number as returned, with no
		// sign added, in red.
		if (isLongPosition) {
			mTypeLabel.setText(context.getString(R.string.long_title).toUpperCase());
			mTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));
			mSizeValue.setText("+"+sizeStr);
			mSizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
		} else {
			mTypeLabel.setText(context.getString(R.string.short_title).toUpperCase());
			mTypeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));
			mSizeValue.setText(sizeStr);
			mSizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
		}

		String leverageStr;
		boolean isCrossMargin = position.isCrossMargin();
		// Cross margin shows the localized "cross" text instead of a number; otherwise leverage is
		// set to two decimals with HALF_DOWN, formatted by decimalFormat and suffixed with "x".
		if (isCrossMargin) {
			leverageStr = context.getString(R.string.cross);
		} else {
			leverageStr = decimalFormat.format(new BigDecimal(position.getLeverage()).setScale(2, RoundingMode.HALF_DOWN)) + "x";
		}
		mLeverageButton.setText(leverageStr);

		// 1.- Icon
		String symbolIconUrl = "";
		if (marketInfo != null && marketInfo.getIconSymbol() != null) {
			symbolIconUrl = marketInfo.getIconSymbol();
		}
		// The match is case-insensitive; only in night mode are EUR and USD replaced by "eur_w"
		// and "usd_w" before the icon path is built, any other symbol passes through unchanged.
		if(symbolIconUrl.equalsIgnoreCase("EUR")) {
			if(UserPrefs.getInstanceWithContext(context).isNightModeEnabled()){
				symbolIconUrl = "eur_w";
			}
		} else
		if(symbolIconUrl.equalsIgnoreCase("USD")) {
			if(UserPrefs.getInstanceWithContext(context).isNightModeEnabled()) {
				symbolIconUrl = "usd_w";
			}
		}
		symbolIconUrl = MarketFormatUtils.buildCoinIconPath(symbolIconUrl, context);
		// The icon view is hidden when the built path is null or empty, so a missing icon leaves
		// no blank image.
		boolean showIcon = (symbolIconUrl != null) && !symbolIconUrl.isEmpty();
		if (showIcon) {
			Glide.with(context).load(symbolIconUrl).into(mCurrencyIcon);
			mCurrencyIcon.setVisibility(View.VISIBLE);
		} else {
			mCurrencyIcon.setVisibility(View.GONE);
		}

		// 2.- Pair Label
		String coinName = "";
		String tradingMarketName = "";
		String contractType = "";
		// Without marketInfo the label falls back to the position's quote currency and upper-cased
		// base currency, and contractType stays "", so the tag below becomes INVISIBLE and keeps
		// its layout space.
		if(marketInfo != null) {
			tradingMarketName = marketInfo.getTradingMarketName();
			coinName = marketInfo.getCoinName();
			contractType = marketInfo.getMarketTag();
		} else {
			tradingMarketName = position.getQuoteCurrency();
			coinName = position.getBaseCurrency().toUpperCase();
		}

		// The separator is added only to a non-empty name, e.g. "USDT" becomes " / USDT", while an
		// empty name stays empty.
		if (tradingMarketName != null && !tradingMarketName.isEmpty()) {
			tradingMarketName = " / " + tradingMarketName;
		}

		mMarketTitle.setText(coinName);
		mTradingMarket.setText(tradingMarketName);
		if (contractType != null && !contractType.isEmpty()) {
			mMarketTag.setText(contractType);
			mMarketTag.setVisibility(View.VISIBLE);
		} else {
			mMarketTag.setVisibility(View.INVISIBLE);
		}

		double currentPrice = position.getMarkPrice();
		// marketInfo may be null, as handled above.
		int priceDecimals = marketInfo != null ? marketInfo.getPriceDecimals() : 8;

		// A leading space is added so the code can be appended straight to a number, e.g. "0.5"
		// plus " BTC".
		String positionSizeCurrency = marketInfo != null ? marketInfo.getValueCurrency() : "";
		if (positionSizeCurrency != null && !positionSizeCurrency.isEmpty()) {
			positionSizeCurrency = " " + positionSizeCurrency;
		}

		String quoteCurrency = marketInfo != null ? marketInfo.getPriceCurrency() : "";
		if (quoteCurrency != null && !quoteCurrency.isEmpty()) {
			quoteCurrency = " " + quoteCurrency;
		}

		String quoteCurrencyCode = position.getQuoteCurrency();
		// Rate for turning quote-currency amounts into the main fiat; a non-positive result leaves
		// the position value fiat label blank.
		double quoteToUsdRate = CurrenciesRepository.getOrCreateInstance(context).convertAmount(quoteCurrencyCode, mainFiatCurrency);
		// BTC to the main fiat currency goes through the repository like any other pair. The
		// BTC-denominated amounts below (uPnL, margin, realized PnL) are multiplied by this rate,
		// and each fiat label is blank when the rate is not positive.
		double usdToUsdRate = CurrenciesRepository.getOrCreateInstance(context).convertAmount("BTC", mainFiatCurrency);

		// Calculate profits
		double upnl = position.getUnrealizedPnl();
		// Unrealized PnL is shown with six decimals and the ₿ sign; its color is green above zero,
		// red below and primary text at exactly zero.
		String upnlValueStr = MarketFormatUtils.formatAmountDecimals(upnl, 6)+" \u20bf";
		if (upnl > 0) {
			mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
		} else if (upnl < 0) {
			mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
		} else {
			mUpnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
		}
		mUpnlValue.setText(upnlValueStr);

		if (usdToUsdRate > 0) {
			// Example: upnl 0.001 with a rate of 30000 passes 30.0 to formatAmountRounded with two
			// decimals, followed by a space and the fiat code.
			String fiatProfitValueStr = MarketFormatUtils.formatAmountRounded(upnl * usdToUsdRate, true, false, 2) + " " + mainFiatCurrency;
			mRoeFiat.setText(fiatProfitValueStr);
		} else {
			mRoeFiat.setText("");
		}

		double roe = position.getRoe();
		// The US locale forces a "." separator regardless of device settings, e.g. 12.3 gives
		// "12.30%" and -4.5 gives "-4.50%".
		String roeValue = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", roe)+"%";
		if (roe > 0) {
			mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
		} else if (roe < 0) {
			mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
		} else {
			mRoeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
		}
		mRoeValue.setText(roeValue);

		double marginAmount;
		double realProfitAmount;

		double positionValue = position.getPositionValue();
		// The same decimal count is passed for both decimal parameters of formatAmountFull.
		int valueThousandDecimals = position.getPositionValueDecimals();
		int valueDecimals = valueThousandDecimals;
		String positionValueText = MarketFormatUtils.formatAmountFull(positionValue, true, false, valueThousandDecimals, valueDecimals)+positionSizeCurrency;
		mPositionValueValue.setText(positionValueText);
		// Example: value 2, mark price 100 and quote rate 0.9 give 2 × 100 × 0.9 = 180 before
		// formatting.
		if (quoteToUsdRate > 0) {
			// The position value is converted as value × mark price × quote-to-fiat rate. The fiat
			// label stays empty when no positive quote rate is available.
			String fiatPositionValue = MarketFormatUtils.formatAmountRounded(quoteToUsdRate * positionValue * currentPrice, true, false, 2) + " " + mainFiatCurrency;
			mPositionValueFiat.setText(fiatPositionValue);
		} else {
			mPositionValueFiat.setText("");
		}

		// Margin is shown with four decimals and the ₿ sign, and converted with the same BTC rate
		// as the uPnL.
		marginAmount = realProfitAmount = position.getMargin();
		int marginThousandDecimals = 4;
		int marginDecimals = 4;
		String marginAmountText = MarketFormatUtils.formatAmountFull(marginAmount, true, false, marginThousandDecimals, marginDecimals)+" \u20bf";
		mPositionMarginValue.setText(marginAmountText);
		if (usdToUsdRate > 0) {
			String convertedMarginAmountText = MarketFormatUtils.formatAmountRounded(marginAmount * usdToUsdRate, true, false, 2) + " " + mainFiatCurrency;
			mPositionMarginFiat.setText(convertedMarginAmountText);
		} else {
			mPositionMarginFiat.setText("");
		}

		// Realized PnL is shown with six decimals and colored by sign, zero in primary text.
		realProfitAmount = position.getRealizedPnl();
		int realProfitThousandDecimals = 6;
		int realProfitDecimals = 6;
		String realProfitAmountText = MarketFormatUtils.formatAmountFull(realProfitAmount, true, false, realProfitThousandDecimals, realProfitDecimals)+" \u20bf";
		if (realProfitAmount > 0) {
			mPnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
		} else if (realProfitAmount < 0) {
			mPnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
		} else {
			mPnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
		}
		mPnlValueValue.setText(realProfitAmountText);
		if (usdToUsdRate > 0) {
			String convertedProfitText = MarketFormatUtils.formatAmountRounded(usdToUsdRate * realProfitAmount, true, false, 2) + " " + mainFiatCurrency;
			mPnlValueFiat.setText(convertedProfitText);
		} else {
			mPnlValueFiat.setText("");
		}

		// Drawing ranges
		double floatPosition;
		double minRange;
		double maxRange;

		// These three prices drive both the progress bar here and the horizontal lines in
		// updateLimitLines.
		double markPrice = position.getMarkPrice();
		double entryPrice = position.getEntryPrice();
		double liquidationPrice = position.getLiquidationPrice();

		String startTitleText;
		String startValueText;
		String  floatTitleText;
		String  floatValueText;
		String  endTitleText;
		String  endValueText;

		int startColorAttr;
		int startDrawableId;
		// Defaults that the branches below overwrite; a long always keeps liquidation at the start
		// point, a short always puts it at the end.
		startDrawableId = R.drawable.position_progress_liquidation;
		startColorAttr = R.attr.textPrimaryColor;

		int floatColorAttr;
		int floatDrawableId;
		floatDrawableId = R.drawable.position_progress_entry;
		floatColorAttr = R.attr.textPrimaryColor;

		int endColorAttr;
		int endDrawableId;
		endDrawableId = R.drawable.position_progress_mark;
		endColorAttr = R.attr.textPrimaryColor;

		String entryPriceText = context.getString(R.string.entry_minified_colon);
		String markPriceText = context.getString(R.string.mark_minified_colon);
		String liquidationPriceText = context.getString(R.string.liq_minified_colon);
		// Long layout, e.g. liquidation 80, entry 100, mark 110: start liq 80, float entry 100 in
		// green, end mark 110. With mark 95 the float becomes mark 95 and the end entry 100 in
		// red. A mark equal to entry takes the else branch.
		if (isLongPosition) {
			maxRange = Math.max(markPrice, entryPrice);
			floatPosition = (markPrice > entryPrice) ? entryPrice : markPrice;
			minRange = liquidationPrice;

			startTitleText = liquidationPriceText;
			startValueText = MarketFormatUtils.formatAmountFull(liquidationPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;
			if (markPrice > entryPrice) {
				floatTitleText = entryPriceText;
				floatValueText = MarketFormatUtils.formatAmountFull(entryPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;

				endTitleText = markPriceText;
				endValueText = MarketFormatUtils.formatAmountFull(markPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;

				floatColorAttr = R.attr.positiveGreen;
				endColorAttr = R.attr.textPrimaryColor;

				floatDrawableId = R.drawable.position_progress_entry;
				startDrawableId = R.drawable.position_progress_liquidation;
				endDrawableId = R.drawable.position_progress_mark;
			} else {
				floatTitleText = markPriceText;
				floatValueText = MarketFormatUtils.formatAmountFull(markPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;

				endTitleText = entryPriceText;
				endValueText = MarketFormatUtils.formatAmountFull(entryPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;

				floatColorAttr = R.attr.textPrimaryColor;
				endColorAttr = R.attr.negativeRed;

				floatDrawableId = R.drawable.position_progress_mark;
				startDrawableId = R.drawable.position_progress_liquidation;
				endDrawableId = R.drawable.position_progress_entry;
			}

			// Each of the three points gets a title, a value text and color, and one drawable used
			// for both its color swatch and its marker.
			mProgressStartTitle.setText(startTitleText);
			mProgressStartValue.setText(startValueText);
			mProgressStartValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, startColorAttr));
			mProgressStartColor.setImageDrawable(ContextCompat.getDrawable(context, startDrawableId));
			mProgressStartPoint.setImageDrawable(ContextCompat.getDrawable(context, startDrawableId));

			mProgressFloatTitle.setText(floatTitleText);
			mProgressFloatValue.setText(floatValueText);
			mProgressFloatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, floatColorAttr));
			mProgressFloatColor.setImageDrawable(ContextCompat.getDrawable(context, floatDrawableId));
			mProgressFloatPoint.setImageDrawable(ContextCompat.getDrawable(context, floatDrawableId));

			mProgressEndTitle.setText(endTitleText);
			mProgressEndValue.setText(endValueText);
			mProgressEndValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, endColorAttr));
			mProgressEndColor.setImageDrawable(ContextCompat.getDrawable(context, endDrawableId));
			mProgressEndPoint.setImageDrawable(ContextCompat.getDrawable(context, endDrawableId));
		} else {
			// Short layout, e.g. entry 100, mark 90, liquidation 120: start mark 90, float entry
			// 100 in green, end liq 120. With mark 105 the start becomes entry 100 in red and the
			// float mark 105. A mark equal to entry takes the else branch.
			minRange = Math.min(markPrice, entryPrice);
			floatPosition = (markPrice > entryPrice) ? markPrice : entryPrice;
			maxRange = liquidationPrice;

			if (markPrice > entryPrice) {
				startTitleText = entryPriceText;
				startValueText = MarketFormatUtils.formatAmountFull(entryPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;

				floatTitleText = markPriceText;
				floatValueText = MarketFormatUtils.formatAmountFull(markPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;

				floatColorAttr = R.attr.textPrimaryColor;
				startColorAttr = R.attr.negativeRed;

				startDrawableId = R.drawable.position_progress_entry;
				floatDrawableId = R.drawable.position_progress_mark;
			} else {
				startTitleText = markPriceText;
				startValueText = MarketFormatUtils.formatAmountFull(markPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;

				floatTitleText = entryPriceText;
				floatValueText = MarketFormatUtils.formatAmountFull(entryPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;

				floatColorAttr = R.attr.positiveGreen;
				startColorAttr = R.attr.textPrimaryColor;

				startDrawableId = R.drawable.position_progress_mark;
				floatDrawableId = R.drawable.position_progress_entry;
			}

			// For a short the end point is always liquidation, in primary text.
			endTitleText = liquidationPriceText;
			endValueText = MarketFormatUtils.formatAmountFull(liquidationPrice, true, false, priceDecimals, priceDecimals)+quoteCurrency;
			endDrawableId = R.drawable.position_progress_liquidation;
			endColorAttr = R.attr.textPrimaryColor;

			mProgressStartTitle.setText(startTitleText);
			mProgressStartValue.setText(startValueText);
			mProgressStartValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, startColorAttr));
			mProgressStartColor.setImageDrawable(ContextCompat.getDrawable(context, startDrawableId));
			mProgressStartPoint.setImageDrawable(ContextCompat.getDrawable(context, startDrawableId));

			mProgressFloatTitle.setText(floatTitleText);
			mProgressFloatValue.setText(floatValueText);
			mProgressFloatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, floatColorAttr));
			mProgressFloatColor.setImageDrawable(ContextCompat.getDrawable(context, floatDrawableId));
			mProgressFloatPoint.setImageDrawable(ContextCompat.getDrawable(context, floatDrawableId));

			mProgressEndTitle.setText(endTitleText);
			mProgressEndValue.setText(endValueText);
			mProgressEndValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, endColorAttr));
			mProgressEndColor.setImageDrawable(ContextCompat.getDrawable(context, endDrawableId));
			mProgressEndPoint.setImageDrawable(ContextCompat.getDrawable(context, endDrawableId));
		}

		int leftColorAttr;
		int leftAuxColorAttr;
		int rightAuxColorAttr;
		// The colored segment is the stretch between entry and mark. On a long it is the right
		// auxiliary part. On a short it is the left part. Green means a profit (a long's mark above
		// entry, a short's mark at or below it) and red a loss.
		if (isLongPosition) {
			leftColorAttr = R.attr.customBackground3;
			leftAuxColorAttr = R.attr.customBackground3;
			if (markPrice > entryPrice) {
				rightAuxColorAttr = R.attr.positiveGreen;
			} else {
				rightAuxColorAttr = R.attr.negativeRed;
			}
		} else {
			rightAuxColorAttr = R.attr.customBackground3;
			if (markPrice > entryPrice) {
				leftColorAttr = R.attr.negativeRed;
				leftAuxColorAttr = R.attr.negativeRed;
			} else {
				leftColorAttr = R.attr.positiveGreen;
				leftAuxColorAttr = R.attr.positiveGreen;
			}
		}

		mFloatingBackgroundLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, leftColorAttr));
		mFloatingBackgroundAuxLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, leftAuxColorAttr));
		mFloatingBackgroundAuxRight.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, rightAuxColorAttr));

		// Example for the long above: (100 − 80) / (110 − 80) × 100 × 1.1 = 73.3, truncated to 73,
		// so the right weight is 110 − 73 = 37. For the short above: (100 − 90) / (120 − 90) × 110
		// = 36.7, giving 36 and 74.
		int floatingProgress = (int)(1.1F * ((floatPosition - minRange) / (maxRange - minRange) * 100.0));
		// Zero is raised to 1 and anything above 104 is capped at 104. When floatPosition,
		// minRange and maxRange are all equal, 0/0 is NaN, which casts to 0 and so becomes 1.
		if (floatingProgress == 0) {
			floatingProgress = 1;
		} else if (floatingProgress > 104) {
			floatingProgress = 104;
		}

		LinearLayout.LayoutParams leftViewLayoutParam = (LinearLayout.LayoutParams) mFloatingPointView.getLayoutParams();
		leftViewLayoutParam.weight = floatingProgress;
		mFloatingPointView.setLayoutParams(leftViewLayoutParam);

		LinearLayout.LayoutParams rightViewLayoutParam = (LinearLayout.LayoutParams) mFloatingPointAuxView.getLayoutParams();
		// The right view takes the rest of the 110 total, so the two views split the row in the
		// ratio of the two weights.
		rightViewLayoutParam.weight = 110 - leftViewLayoutParam.weight;
		mFloatingPointAuxView.setLayoutParams(rightViewLayoutParam);

		// Chart
		updatePriceChart(position);

		// ClosePositionRequest data
		if (closeRequest != null) {
			// The order form is filled only when a close request is given; with null the fields
			// keep whatever they showed before.
			String closePriceText = MarketFormatUtils.formatAmountFull(closeRequest.getPrice(), false, false, 8, 2);

			String closeOrderType = closeRequest.getOrderType();

			mPriceValue.setEnabled(true);
			// A "Market" type, matched case-insensitively, replaces the price with the localized
			// market text and disables the field; any other type, null included, leaves the
			// request price editable.
			if (closeOrderType != null && closeOrderType.equalsIgnoreCase("Market")) {
				closePriceText = context.getString(R.string.market);
				mPriceValue.setEnabled(false);
			}
			mPriceValue.setText(closePriceText);
			mPriceCurrencyLabel.setText(position.getQuoteCurrency());

			if (isLongPosition) {
				// A long shows "-" and a short "+" beside the amount, while the amount itself is
				// shown as an absolute value with eight fixed digits.
				mUnitsSign.setVisibility(View.VISIBLE);
				mUnitsSign.setText("-");
			} else {
				mUnitsSign.setVisibility(View.VISIBLE);
				mUnitsSign.setText("+");
			}

			String closeAmountText = MarketFormatUtils.formatFixedDigits(Math.abs(closeRequest.getAmount()), 8, false);
			mUnitsValue.setText(closeAmountText);
			mUnitsCurrencyLabel.setText(coinName);

			// The type toggles are resynced from the request, and the 100% button is marked
			// whenever a request is applied here.
			boolean isMarketOrder = closeOrderType != null && closeOrderType.equalsIgnoreCase("Market");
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
	 * Does nothing for a null position and hides the chart when the history list is null.
	 * Otherwise each close price becomes an Entry whose x value is its index, 0, 1, 2 and so on.
	 */
	public void updatePriceChart(OpenPositionResponse position) {
		if (position != null) {
			ArrayList<ChartHistoryTickerItem> closePrices = position.getPriceHistory();
			if(closePrices != null) {
				LineChart lineChart = mPriceChart;

				ArrayList<Entry> valueList = new ArrayList<>();

				float maxValue = 0;
				float minValue = 999999;
				int pos = 0;
				for (ChartHistoryTickerItem chatItem : closePrices) {
					float price = (float) chatItem.getClose();
					valueList.add(new Entry(pos, price));

					pos++;

					if (price < minValue) {
						minValue = price;
					}
					if (price > maxValue) {
						maxValue = price;
					}
				}

				mChartLoadingText.setVisibility(View.GONE);
				lineChart.setNoDataText("");

				LineDataSet set1;
				// The first call builds the dataset and the chart's fixed styling. Later calls
				// swap the values into dataset 0 and notify both the data and the chart, so the
				// styling is applied once per chart.
				if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
					set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
					set1.setValues(valueList);
					lineChart.getData().notifyDataChanged();
					lineChart.notifyDataSetChanged();
				} else {
					// create a dataset and give it a type
					set1 = new LineDataSet(valueList, "");
					set1.setDrawIcons(false);
					set1.setLineWidth(1f);
					set1.setDrawCircleHole(false);
					set1.setDrawCircles(false);
					set1.setDrawValues(false);
					set1.setDrawFilled(true);

					// Zero offsets with labels, legend, grid, touch, drag and zoom all off make a
					// static sparkline that fills its view.
					lineChart.setViewPortOffsets(0, 0, 0, 0);
					// Disable Line Description
					lineChart.setDescription(null);
					lineChart.getAxisLeft().setDrawLabels(false);
					lineChart.getAxisRight().setDrawLabels(false);
					lineChart.getXAxis().setDrawLabels(false);
					lineChart.getLegend().setEnabled(false);

					lineChart.setDrawGridBackground(false);
					lineChart.setTouchEnabled(false);

					lineChart.getAxisLeft().setEnabled(true);
					lineChart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);

					lineChart.getXAxis().setDrawAxisLine(false);
					lineChart.getAxisLeft().setDrawGridLines(false);
					lineChart.getXAxis().setDrawGridLines(false);
					lineChart.getAxisRight().setDrawGridLines(false);

					// The top and bottom spacing on both axes leaves 30 percent of the range as
					// headroom above and below the line.
					lineChart.getAxisLeft().setSpaceTop(30f);
					lineChart.getAxisLeft().setSpaceBottom(30f);

					lineChart.getAxisRight().setSpaceTop(30f);
					lineChart.getAxisRight().setSpaceBottom(30f);

					lineChart.setDragEnabled(false);
					lineChart.setScaleEnabled(false);
					lineChart.setPinchZoom(false);
					lineChart.setDoubleTapToZoomEnabled(false);

					ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
					dataSets.add(set1); // add the data sets
					// create a data object with the data sets
					LineData data = new LineData(dataSets);
					// set data
					lineChart.setData(data);
				}

				// Color follows the trend: a last close at or above the first uses the bid line
				// color and fade, a lower one the ask style. For example, closes 10, 12, 9 end
				// below 10, so ask. Fewer than two points always use the bid style.
				if(closePrices.size()> 1) {
					double startPrice = closePrices.get(0).getClose();
					double endPrice = closePrices.get(closePrices.size() - 1).getClose();

					if (endPrice >= startPrice) {
						set1.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
						// A gradient fill drawable is used only on API 18 and above; older devices
						// get a flat fill color.
						if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
							// drawables only supported on api level 18 and above
							Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
							set1.setFillDrawable(drawable);
						} else {
							set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
						}
					} else {
						set1.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
						if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
							// drawables only supported on api level 18 and above
							Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks);
							set1.setFillDrawable(drawable);
						} else {
							set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
						}
					}
				} else {
					set1.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
					if(com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
						// drawables only supported on api level 18 and above
						Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
						set1.setFillDrawable(drawable);
					} else {
						set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
					}
				}

				// Limit lines are rebuilt every time the data is updated, and invalidate then
				// redraws the chart.
				updateLimitLines(position);

				lineChart.invalidate();

				lineChart.setVisibility(View.VISIBLE);
			} else {
				mPriceChart.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Removes every limit line on the right axis first so repeated calls do not stack lines. It
	 * then adds one line per open order, followed by entry, mark and liquidation lines.
	 */
	private void updateLimitLines(OpenPositionResponse position) {
		if (position != null && mPriceChart != null) {
			AxisBase axisRight = mPriceChart.getAxisRight();
			axisRight.removeAllLimitLines();

			ArrayList<OpenOrderResponse> recloseOrderList = position.getOpenOrders();

			if (recloseOrderList != null) {
				for (OpenOrderResponse recloseOrderItem : recloseOrderList) {
					// A failure while reading one order is swallowed by the catch, so the
					// remaining orders and the three position lines are still drawn.
					try {
						double orderPrice = recloseOrderItem.getLimit();
						// A positive trigger price replaces the limit price: limit 50 with trigger
						// 48 draws at 48, while trigger 0 keeps 50.
						if (recloseOrderItem.getTriggerPrice() > 0) {
							orderPrice = recloseOrderItem.getTriggerPrice();
						}
						float limitLine = (float) orderPrice;
						LimitLine limitBuyOrder = new LimitLine(limitLine);
						// Sell orders are red and buy orders green, all dashed with 6 on and 12
						// off.
						if (!recloseOrderItem.isBuy()) {
							limitBuyOrder.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
						} else {
							limitBuyOrder.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
						}
						limitBuyOrder.enableDashedLine(6, 12, 0);
						limitBuyOrder.setLineWidth(1f);
						axisRight.addLimitLine(limitBuyOrder);
					} catch (Exception ignored) {
					}
				}
			}

			// Entry and liquidation are solid lines and mark is dashed, each colored from its own
			// theme attribute.
			LimitLine limitEntry = new LimitLine((float) position.getEntryPrice());
			limitEntry.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressEntryColor));
			limitEntry.setLineWidth(1f);
			axisRight.addLimitLine(limitEntry);

			LimitLine limitMark = new LimitLine((float) position.getMarkPrice());
			limitMark.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressMarkColor));
			limitMark.setLineWidth(1f);
			limitMark.enableDashedLine(6, 12, 0);
			axisRight.addLimitLine(limitMark);

			LimitLine limitLiquidation = new LimitLine((float) position.getLiquidationPrice());
			limitLiquidation.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressLiqColor));
			limitLiquidation.setLineWidth(1f);
			axisRight.addLimitLine(limitLiquidation);

			mPriceChart.invalidate();
		}
	}

	@Override
	public void showLoading() {
		// The null check lets the presenter call this after onDestroy has unbound the views.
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
	public void showConfirmDialog(String title, String text) {
		// Only the accept button's callback is wired, and it sends onConfirm to the presenter.
		DialogHelper3.showAcceptDialog(context, title, text, new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				presenter.onConfirm();
			}
		});
	}

	@Override
	public void showInfoDialog(String text) {
		// Both the button and a cancel reach presenter.onDismiss, so the presenter hears about the
		// dialog closing either way.
		DialogHelper3.showCancelableDialog(context, context.getString(R.string.info), text, new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
				presenter.onDismiss();
			}
		}, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				presenter.onDismiss();
			}
		});
	}

	@Override
	public void showAttentionDialog(String text) {
		// showAttentionDialog and showAlertDialog make the same call with the same title.
		DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), text, false);
	}

	@Override
	public void showAlertDialog(String text) {
		DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), text, false);
	}

	/**
	 * Declared here but bound in onCreate like the other views; configureClosePosition writes the
	 * order sign into it.
	 */
	@BindView(R.id.unitsSign)
	public TextView mUnitsSign;

	@Override
	public void setPriceFromRequest(ClosePositionRequest closeRequest) {
		if (closeRequest != null) {
			// Uses the same price formatting as configureClosePosition but touches only the price
			// field.
			String closePriceText = MarketFormatUtils.formatAmountFull(closeRequest.getPrice(), false, false, 8, 2);
			mPriceValue.setText(closePriceText);
		}
	}

	@Override
	public void showUnitsValue(ClosePositionRequest closeRequest) {
		if (closeRequest != null) {
			// Amount formatted to eight fixed digits.
			String unitsText = MarketFormatUtils.formatFixedDigits(closeRequest.getAmount(), 8, false);
			mUnitsValue.setText(unitsText);
		}
	}

	@Override
	public void hideCloseButton() {
		if (mCloseButton != null) {
			mCloseButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void updatePriceField(ClosePositionRequest closeRequest) {
		// "Market", matched case-insensitively, selects the market toggle, shows the localized
		// text and disables the field. Any other type selects limit, shows the request price,
		// enables the field and puts the cursor at the end.
		if (closeRequest != null) {
			String orderType = closeRequest.getOrderType();
			if (orderType != null && orderType.equalsIgnoreCase("Market")) {
				mLimitButton.setSelected(false);
				mMarketButton.setSelected(true);

				String formattedPrice = context.getString(R.string.market);
				mPriceValue.setText(formattedPrice);
				mPriceValue.setEnabled(false);
			} else {
				mLimitButton.setSelected(true);
				mMarketButton.setSelected(false);

				String formattedPrice = MarketFormatUtils.formatAmountFull(closeRequest.getPrice(), false, false, 8, 2);
				mPriceValue.setText(formattedPrice);
				mPriceValue.setEnabled(true);
				mPriceValue.setSelection(mPriceValue.getText().length());
			}
		}
	}

	@Override
	public void setupInputListeners() {

		// Changes the shared decimalFormat, so a leverage label built after this call uses the
		// "0.##" pattern with DOWN rounding.
		decimalFormat.setRoundingMode(RoundingMode.DOWN);
		decimalFormat.applyPattern("0.##");

		mPriceValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done clears focus, which fires the focus listener below with hasFocus false and
				// sends the text to the presenter. Returning true consumes the action, while any
				// other action returns false and keeps default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					mPriceValue.clearFocus();
					MarketFormatUtils.hideKeyboard(context, mPriceValue);
					return true;
				}
				return false;
			}
		});
		mPriceValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The text is sent only when focus is lost, passed as typed.
				if (!hasFocus) {
					String newPrice = mPriceValue.getText().toString();
					presenter.onPriceChanged(newPrice);
				}
			}
		});

		mUnitsValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					mUnitsValue.clearFocus();
					MarketFormatUtils.hideKeyboard(context, mUnitsValue);
					return true;
				}
				return false;
			}
		});
		mUnitsValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String newAmount = mUnitsValue.getText().toString();
					presenter.onAmountChanged(newAmount);

					// After a typed amount, none of the percentage buttons stays marked.
					mUnits25Button.setSelected(false);
					mUnits50Button.setSelected(false);
					mUnits75Button.setSelected(false);
					mUnits100Button.setSelected(false);
				}
			}
		});
	}

	@Override
	public void hideUpdateValuesView() {
		if(mUpdateValuesView != null) {
			mUpdateValuesView.setVisibility(View.GONE);
		}
	}

	@Override
	public void showUpdateValuesView() {
		if(mUpdateValuesView != null) {
			mUpdateValuesView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideBrokerOrderInfo() {
		// No-op when no broker panel exists; the view work is done by TradingViews.
		if (brokerOrderInfoView != null) {
			TradingViews.hideBrokerTimeProgressContainer(brokerOrderInfoView);
		}
	}

	@Override
	public void setBrokerOrderInfoTranslation(int translation) {
		if(brokerOrderInfoView != null) {
			TradingViews.setBrokerProgress(brokerOrderInfoView, translation);
		}
	}

	@Override
	public void showBrokerOrderInfo(BrokerTradeResult brokerTradeResult) {
		// Needs both the container and the presenter, since the panel's listeners call back into
		// presenter.
		if(mBrokerOrderInfoContainerView != null && presenter != null) {
			// Read before binding, because bindBrokerTradeView may return a different view. Only a
			// panel that was not already visible gets the swipe listener and the entry animation,
			// so refreshing a visible panel does not replay them.
			boolean brokerInfoAlreadyShown = (brokerOrderInfoView != null) && brokerOrderInfoView.getVisibility() == View.VISIBLE;

			// Receives the current panel, which may be null, and the returned view replaces
			// brokerOrderInfoView.
			ViewGroup brokerTradeView = TradingViews.bindBrokerTradeView(
					brokerTradeResult,
					mBrokerOrderInfoContainerView,
					brokerOrderInfoView,
					context,
					new TradingViews.BrokerTradeListener() {
						@Override
						public void onContentClicked() {
							// Tapping the content sends onTimerCancelled, and the close control
							// sends onReloadRequested.
							if (presenter != null) {
								presenter.onTimerCancelled();
							}
						}

						@Override
						public void onCloseClicked() {
							if (presenter != null) {
								presenter.onReloadRequested();
							}
						}
					}
			);

			brokerOrderInfoView = brokerTradeView;


			if(brokerOrderInfoView != null && !brokerInfoAlreadyShown ) {
				brokerOrderInfoView.setOnTouchListener(new SwipeTouchListener(context) {
					@Override
					public void onSwipeDown() {
						// Only a downward swipe is handled, sending onRetry; the other directions
						// do nothing.
						if (presenter != null) {
							presenter.onRetry();
						}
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

				// Starts 200 pixels below its place and fully transparent, then animates to a
				// translation of 3 and full opacity. setListener(null) clears the end listener
				// left by hideBrokerOrderInfoAnimated; ViewPropertyAnimator keeps a listener
				// across animations, so without this the slide-in would end by hiding and
				// detaching the panel.
				brokerOrderInfoView.setTranslationY(200);
				brokerOrderInfoView.setAlpha(0);
				brokerOrderInfoView.setVisibility(View.VISIBLE);
				int finalTranslation = 3;
				brokerOrderInfoView
						.animate()
						.translationY(finalTranslation)
						.alpha(1)
						.setListener(null);
			}
		}
	}

	@Override
	public void hideBrokerOrderInfoAnimated() {
		if(brokerOrderInfoView != null) {
			// Slides down by the panel's own height while fading out.
			int endTranslation = brokerOrderInfoView.getHeight();
			brokerOrderInfoView.animate()
					.translationY(endTranslation)
					.alpha(0)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animator) {
							super.onAnimationEnd(animator);
							// At the end the panel is hidden, the container emptied and the field
							// nulled, so the next showBrokerOrderInfo builds a fresh panel and
							// animates it in.
							if (brokerOrderInfoView != null) {
								brokerOrderInfoView.setVisibility(View.GONE);
							}
							if (mBrokerOrderInfoContainerView != null) {
								mBrokerOrderInfoContainerView.removeAllViews();
							}
							brokerOrderInfoView = null;
						}
					});
		}
	}
}
