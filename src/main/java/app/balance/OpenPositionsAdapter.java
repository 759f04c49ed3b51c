/*
 * Shows each open trading position as a RecyclerView row: side and size, leverage, market,
 * unrealised and realised PnL, ROE, value and margin with fiat amounts, a three-point bar placing
 * liquidation, entry and mark prices, and a small close-price chart with horizontal price lines.
 * bindPosition drives each bind. It fills the text views, computes the bar weights, and then calls
 * bindOrders (outside reduced mode) and bindChart, which both end in updateLimitLines. Clicks go
 * to an optional OpenPositionListener. The map ordersFragments, keyed by position symbol, is
 * shared by bindOrders, the delayed height lookups and removeOrdersFragments, which replaceItems
 * and clearItems run before they change the list.
 */
package app.balance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.currencies.domain.repository.CurrenciesRepository;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenOrderResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OpenOrdersRDFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core.AppSettings;
import app.core.UserPrefs;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * Rows hold OpenPositionResponse objects in an untyped list. Each is cast back when read, so the
 * list must contain only that type.
 */
public class OpenPositionsAdapter extends RecyclerView.Adapter {

    /**
     * Used for strings, theme colours, settings, Glide and conversion rates. It is also cast to
     * AppCompatActivity whenever an orders fragment is added or removed.
     */
    private Context context;
    /**
     * The adapter's own copy of the positions. It is created in the constructor and only cleared
     * or refilled afterwards, so changes to the caller's list do not reach it.
     */
    private ArrayList items;
    /**
     * Fixed at construction. It picks the reduced row layout, hides the market tag and skips the
     * orders section. Inside MainRDActivity it also hides the leverage view.
     */
    private boolean reducedMode;
    /**
     * May stay null; every click handler checks it at click time, so a listener set after binding
     * still receives clicks.
     */
    private OpenPositionListener listener;
    /**
     * Maps a position symbol to the OpenOrdersRDFragment last committed for it. A later put for
     * the same symbol replaces the earlier entry.
     */
    private HashMap ordersFragments;

    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");

    /**
     * All three formats use the US locale, so the decimal separator is a dot whatever the device
     * locale. The constructor sets their patterns and rounding modes.
     */
    DecimalFormat priceFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat amountFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat leverageFormat = (DecimalFormat) DecimalFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);


    // Adapter
    public OpenPositionsAdapter(Context context, ArrayList positions, boolean reducedMode) {
        // The incoming list is copied rather than kept, and a null list leaves the adapter empty
        // instead of failing later in getItemCount or bindPosition.
        this.context = context;
        this.items = new ArrayList();
        if (positions != null) {
            this.items.addAll(positions);
        }

        this.ordersFragments = new HashMap();
        this.reducedMode = reducedMode;

        priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        priceFormat.applyPattern("########.##########");

        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00");

        // DOWN with "0.##" cuts the leverage to at most two decimals and drops trailing zeros. For
        // example 10.00 becomes "10" and 12.50 becomes "12.5".
        leverageFormat.setRoundingMode(RoundingMode.DOWN);
        leverageFormat.applyPattern("0.##");
    }

    // Methods
    public void replaceItems(ArrayList positions) {
        // Fragments from the previous list are detached first because the map is keyed by symbol.
        // Without this, the next bind of a symbol would find a fragment that still sits in some
        // row's container and treat it as current.
        removeOrdersFragments();
        if (items != null) {
            items.clear();
            if (positions != null) {
                items.addAll(positions);
            }

            // The full rebind that follows finds an empty fragment map, so bindOrders creates and
            // commits a new fragment for every row that has orders.
            notifyDataSetChanged();
        }
    }

    /**
     * Detaches all orders fragments and empties the list. Unlike replaceItems it sends no change
     * notification to the RecyclerView.
     */
    public void clearItems() {
        removeOrdersFragments();
        items.clear();
    }

    /**
     * Each stored fragment is removed in its own transaction. commitAllowingStateLoss lets the
     * removal go through even after the activity has saved its state.
     */
    private void removeOrdersFragments() {
        if (ordersFragments != null) {
            Set set = ordersFragments.entrySet();
            for (Object o : set) {
                Map.Entry mentry = (Map.Entry) o;
                // Any exception, such as a context that is not an AppCompatActivity, is swallowed
                // per fragment, so the remaining fragments are still removed.
                try {
                    OpenOrdersRDFragment fragment = (OpenOrdersRDFragment) mentry.getValue();
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commitAllowingStateLoss();
                } catch (Exception ex) {
                    // Do nothing
                }
            }

            // The map is emptied even when some removals failed, so findOrdersFragment returns
            // null for every symbol until bindOrders stores new fragments.
            ordersFragments.clear();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public PositionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v;
        if (reducedMode) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_position_reduced_rd_v5_row, null);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_position_rd_v5_row, null);
        }

        PositionViewHolder vh = new PositionViewHolder(v);
        return vh;
    }

    /**
     * Fills one recycled row from the position at the given index. A row may still show the
     * previous position's data, so each section sets text, colour and visibility in every branch
     * rather than only in the branches that change them.
     */
    public void bindPosition(final PositionViewHolder holder, int position) {
        final OpenPositionResponse response = (OpenPositionResponse) items.get(position);
        final ExchangeInfoItem exchange = response.getInfoItem();
        // The user's fiat currency code is both the target of the rate lookup below and the suffix
        // on every fiat amount.
        String balanceCurrency = AppSettings.getInstance(context).getUserFiatCurrency();
        // The mark price stands for the current coin price. It is used for the progress bar and
        // the mark price labels.
        double coinPrice = response.getMarkPrice();

        double contracts = response.getQuantity();
        // Pattern "#.##########" drops trailing zeros and keeps up to ten decimals; 2.50 is shown
        // as "2.5". Only the long branch uses this text. The short branch writes the raw double
        // text from String.valueOf.
        String contractsDisplay = new DecimalFormat("#.##########").format(contracts);

        // Side
        boolean isBuy = response.isBuy();
        // The side decides the label text and background, the sign and colour of the size, and
        // later the whole layout of the progress bar.
        if (isBuy) {
            // Long: Buy
            holder.typeLabel.setText(context.getString(R.string.long_title).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_positive_button));

            holder.sizeValue.setText("+" + contractsDisplay);
            holder.sizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else {
            holder.typeLabel.setText(context.getString(R.string.short_title).toUpperCase());
            holder.typeLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_negative_button));

            holder.sizeValue.setText(String.valueOf(contracts));
            holder.sizeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        }

        // Leverage
        String leverageText;
        // Cross margin shows a fixed localized word. Otherwise the leverage string is parsed as a
        // decimal after every "x" is removed, so it must hold a number once that letter is gone.
        if (response.isCrossMargin()) {
            leverageText = context.getString(R.string.cross);
        } else {
            BigDecimal bd = new BigDecimal(response.getLeverage().replace("x", ""));
            // HALF_DOWN rounds an exact half down: "12.345x" becomes 12.34. leverageFormat then
            // drops trailing zeros, so "10x" ends as 10.00, then "10" and "10x".
            bd = bd.setScale(2, RoundingMode.HALF_DOWN);
            leverageText = leverageFormat.format(bd);
            leverageText += "x";
        }

        holder.leverageButton.setText(leverageText);
        // The handler captures this bind's response. A later bind of the same row replaces the
        // handler, so a click always reports the position currently shown.
        holder.leverageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeverageClick(response);
                }
            }
        });

        // Buttons
        if (context instanceof MainRDActivity) {
            if (reducedMode) {
                holder.leverageView.setVisibility(View.GONE);
            } else {
                holder.leverageView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.leverageView.setVisibility(View.VISIBLE);
        }

        // Market icon
        String marketIcon = "";
        // Without exchange info or an icon name, the name stays empty, and that empty name is what
        // gets passed to buildCoinIconPath.
        if (exchange != null && exchange.getIconName() != null) {
            marketIcon = exchange.getIconName();
        }

        // In night mode the EUR and USD icon names are replaced by the fixed names eur_w and
        // usd_w. The comparison ignores case, so "eur" matches too.
        if (marketIcon.equalsIgnoreCase("EUR") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled() == true) {
            marketIcon = "eur_w";
        } else if (marketIcon.equalsIgnoreCase("USD") && UserPrefs.getInstanceWithContext(context).isNightModeEnabled() == true) {
            marketIcon = "usd_w";
        }
        // buildCoinIconPath turns the icon name into something Glide can load. A null or empty
        // result hides the icon instead of leaving the previous row's image.
        marketIcon = MarketFormatUtils.buildCoinIconPath(marketIcon, context);

        if (marketIcon != null && !marketIcon.isEmpty()) {
            // Glide loads asynchronously into the ImageView, so the icon can appear after the rest
            // of the row is already drawn.
            Glide.with(context).load(marketIcon).into(holder.marketIcon);
            holder.marketIcon.setVisibility(View.VISIBLE);
        } else {
            holder.marketIcon.setVisibility(View.GONE);
        }

        // Market + Trading market
        String symbol = response.getSymbol();
        String time = "";
        String tradingMarket;
        String market;
        // Exchange info is preferred for the market names and tag. Without it the names come from
        // the response, the exchange name is upper-cased, and the tag stays empty.
        if (exchange != null) {
            tradingMarket = exchange.getTradingMarket();
            market = exchange.getMarket();
            time = exchange.getMarketTag();
        } else {
            tradingMarket = response.getTradingMarket();
            market = response.getExchange().toUpperCase();
        }

        // Only a non-empty trading market gets the slash. Market "ABC" with trading market "USD"
        // shows "ABC" next to "/USD", and an empty trading market stays empty.
        if (tradingMarket != null && !tradingMarket.isEmpty()) {
            tradingMarket = "/" + tradingMarket;
        }

        holder.marketTitle.setText(market);
        holder.tradingMarketTitle.setText(tradingMarket);

        // Reduced mode removes the tag from the layout. An empty tag only makes it INVISIBLE,
        // which keeps its space so the title does not shift between rows.
        if (reducedMode) {
            holder.marketTag.setVisibility(View.GONE);
        } else if (time != null && time.isEmpty() == false) {
            holder.marketTag.setText(time);
            holder.marketTag.setVisibility(View.VISIBLE);
        } else {
            holder.marketTag.setVisibility(View.INVISIBLE);
        }

        // Currencies
        String currencyCoin = "";
        if (exchange != null && exchange.getUnitLabel() != null) {
            currencyCoin = exchange.getUnitLabel();
        }
        if (currencyCoin != null && currencyCoin.isEmpty() == false) {
            currencyCoin = " " + currencyCoin;
        }

        // The quote currency gets a leading space and is appended to every trading-market amount:
        // "0.5" becomes "0.5 USD". Without exchange info, amounts carry no unit.
        String tradingMarketCurrency = "";
        if (exchange != null && exchange.getQuoteCurrencyDisplay() != null) {
            tradingMarketCurrency = exchange.getQuoteCurrencyDisplay();
        }
        if (tradingMarketCurrency != null && tradingMarketCurrency.isEmpty() == false) {
            tradingMarketCurrency = " " + tradingMarketCurrency;
        }

        // Fiat values
        double balanceToFiat = CurrenciesRepository.getOrCreateInstance(context).convertAmount(response.getTradingMarket(), balanceCurrency);
        // The same rate, used for the PnL, margin and realised PnL fiat lines.
        double balanceToFiat2 = balanceToFiat;

        // Decimals
        int coinDecimals = 8;
        if (exchange != null) {
            coinDecimals = exchange.getPriceDecimals();
        }

        // PNL
        double pnl = response.getUnrealisedPnl();
        String pnlValue = MarketFormatUtils.formatAmountDecimals(pnl, 6) + tradingMarketCurrency;
        if (pnl > 0) {
            holder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (pnl < 0) {
            holder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.upnlValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        holder.upnlValue.setText(pnlValue);

        // The fiat amount of the unrealised PnL goes into the roeFiat view. A PnL of 0.002 at a
        // rate of 30000 gives 60, which is shown with two decimals followed by the fiat code.
        if (balanceToFiat2 > 0) {
            double uPNL4 = pnl * balanceToFiat2;
            String uPNL4Display = MarketFormatUtils.formatAmountRounded(uPNL4, true, false, 2) + " " + balanceCurrency;
            holder.roeFiat.setText(uPNL4Display);
        } else {
            holder.roeFiat.setText("");
        }

        // ROE
        double roe = response.getUnrealisedRoePcnt();
        String roeValue = String.format(TradingConstants.LocaleConstants.US_LOCALE, "%.2f", roe) + "%";
        if (roe > 0) {
            holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (roe < 0) {
            holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.roeValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        holder.roeValue.setText(roeValue);

        // Size
        double value = response.getValue();
        // The position value uses the response's own decimal count as both the minimum and the
        // maximum, so every row of one position shows the same number of digits.
        int positionDecimals = response.getPositionValueDecimals();
        String positionSize = MarketFormatUtils.formatAmountFull(value, true, false, positionDecimals, positionDecimals) + tradingMarketCurrency;
        holder.positionValueValue.setText(positionSize);

        if (balanceToFiat > 0) {
            // The value is counted in the trading market, so the fiat size is value times its rate:
            // value 650, rate 1 gives 650.
            double positionSize2 = value * balanceToFiat;
            String positionSizeFiat = MarketFormatUtils.formatAmountRounded(positionSize2, true, false, 2) + " " + balanceCurrency;
            holder.positionValueFiat.setText(positionSizeFiat);
        } else {
            holder.positionValueFiat.setText("");
        }

        // Position Margin
        double posMargin = response.getPosMargin();
        // The margin always shows four decimals, and its fiat line uses the same rate as the PnL
        // lines.
        String posMarginFull = MarketFormatUtils.formatAmountFull(posMargin, true, false, 4, 4) + tradingMarketCurrency;
        holder.positionMarginValue.setText(posMarginFull);

        if (balanceToFiat2 > 0) {
            double posMargin4 = posMargin * balanceToFiat2;
            String posMargin4Display = MarketFormatUtils.formatAmountRounded(posMargin4, true, false, 2) + " " + balanceCurrency;
            holder.positionMarginFiat.setText(posMargin4Display);
        } else {
            holder.positionMarginFiat.setText("");
        }

        // PNL (Realised)
        double pnl2 = response.getRealisedPnl();
        String pnlValue2 = MarketFormatUtils.formatAmountFull(pnl2, true, false, 6, 6) + tradingMarketCurrency;
        if (pnl2 > 0) {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
        } else if (pnl2 < 0) {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
        } else {
            holder.pnlValueValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
        }
        holder.pnlValueValue.setText(pnlValue2);

        if (balanceToFiat2 > 0) {
            double uPNL4 = pnl2 * balanceToFiat2;
            String uPNL4Display = MarketFormatUtils.formatAmountRounded(uPNL4, true, false, 2) + " " + balanceCurrency;
            holder.pnlValueFiat.setText(uPNL4Display);
        } else {
            holder.pnlValueFiat.setText("");
        }

        // Progress bars
        double liq = response.getLiquidationPrice();
        double entry = response.getLimit();

        double maxValue;
        double minValue;
        double floatPointValue;
        String startTitle;
        String startValue;
        String floatTitle;
        String floatValue;
        String endTitle;
        String endValue;

        int startColorResId;
        int floatColorResId;
        int endColorResId;

        int leftBackground;
        int floatingBackground;
        int startImageResource = R.drawable.position_progress_mark;
        int floatImageResource = R.drawable.position_progress_entry;
        int endImageResource;

        // Long: liquidation is always the start and the higher of mark and entry is the end.
        // Liquidation 100, entry 150, mark 200 takes the green branch: the float point is the
        // entry at 150 and the end is the mark at 200.
        if (isBuy == true) {
            // Long: liquidation at the start
            maxValue = Math.max(coinPrice, entry);
            minValue = liq;
            leftBackground = R.attr.customBackground3;

            startTitle = context.getString(R.string.liq_minified_colon);
            startValue = MarketFormatUtils.formatAmountFull(liq, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
            startColorResId = R.attr.textPrimaryColor;
            startImageResource = R.drawable.position_progress_liquidation;

            // A mark equal to the entry takes the red branch. The mark then becomes the float
            // point and the entry the end.
            if (coinPrice > entry) {
                // Green
                floatPointValue = entry;
                floatingBackground = R.attr.positiveGreen;

                floatTitle = context.getString(R.string.entry_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(entry, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
                floatColorResId = R.attr.positiveGreen;
                floatImageResource = R.drawable.position_progress_entry;

                endTitle = context.getString(R.string.mark_minified_colon);
                endValue = MarketFormatUtils.formatAmountFull(coinPrice, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
                endColorResId = R.attr.textPrimaryColor;
                endImageResource = R.drawable.position_progress_mark;
            } else {
                // Red
                floatPointValue = coinPrice;
                floatingBackground = R.attr.negativeRed;

                floatTitle = context.getString(R.string.mark_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(coinPrice, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
                floatColorResId = R.attr.textPrimaryColor;
                floatImageResource = R.drawable.position_progress_mark;

                endTitle = context.getString(R.string.entry_minified_colon);
                endValue = MarketFormatUtils.formatAmountFull(entry, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
                endColorResId = R.attr.negativeRed;
                endImageResource = R.drawable.position_progress_entry;
            }
        } else {
            // Short: liquidation at the end
            minValue = Math.min(coinPrice, entry);
            maxValue = liq;
            floatingBackground = R.attr.customBackground3;

            // A mark above the entry is a loss for a short. The entry is the start, drawn in red,
            // and the mark floats. Otherwise the mark starts and the entry floats in green.
            if (coinPrice > entry) {
                // Red
                floatPointValue = coinPrice;
                leftBackground = R.attr.negativeRed;

                startTitle = context.getString(R.string.entry_minified_colon);
                startValue = MarketFormatUtils.formatAmountFull(entry, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
                startColorResId = R.attr.negativeRed;
                startImageResource = R.drawable.position_progress_entry;

                floatTitle = context.getString(R.string.mark_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(coinPrice, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
                floatColorResId = R.attr.textPrimaryColor;
                floatImageResource = R.drawable.position_progress_mark;
            } else {
                // Green
                floatPointValue = entry;
                leftBackground = R.attr.positiveGreen;

                // This branch does not reassign the start and float images, so they keep their
                // initial values: the mark image at the start and the entry image at the float
                // point.
                startTitle = context.getString(R.string.mark_minified_colon);
                startValue = MarketFormatUtils.formatAmountFull(coinPrice, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
                startColorResId = R.attr.textPrimaryColor;

                floatTitle = context.getString(R.string.entry_minified_colon);
                floatValue = MarketFormatUtils.formatAmountFull(entry, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
                floatColorResId = R.attr.positiveGreen;
            }

            endTitle = context.getString(R.string.liq_minified_colon);
            endValue = MarketFormatUtils.formatAmountFull(liq, true, false, coinDecimals, coinDecimals) + tradingMarketCurrency;
            endColorResId = R.attr.textPrimaryColor;
            endImageResource = R.drawable.position_progress_liquidation;
        }

        // UI: Progress bars values
        holder.progressStartTitle.setText(startTitle);
        holder.progressStartValue.setText(startValue);
        holder.progressStartValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, startColorResId));
        holder.progressStartColor.setImageDrawable(ContextCompat.getDrawable(context, startImageResource));
        holder.progressStartPoint.setImageDrawable(ContextCompat.getDrawable(context, startImageResource));

        holder.progressFloatTitle.setText(floatTitle);
        holder.progressFloatValue.setText(floatValue);
        holder.progressFloatValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, floatColorResId));
        holder.progressFloatColor.setImageDrawable(ContextCompat.getDrawable(context, floatImageResource));
        holder.progressFloatPoint.setImageDrawable(ContextCompat.getDrawable(context, floatImageResource));

        holder.progressEndTitle.setText(endTitle);
        holder.progressEndValue.setText(endValue);
        holder.progressEndValue.setTextColor(MarketFormatUtils.resolveThemeColor(context, endColorResId));
        holder.progressEndColor.setImageDrawable(ContextCompat.getDrawable(context, endImageResource));
        holder.progressEndPoint.setImageDrawable(ContextCompat.getDrawable(context, endImageResource));

        // The two left views take the profit or loss colour of the part before the float point.
        // The right view takes the colour of the part after it.
        holder.floatingBackgroundLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, leftBackground));
        holder.floatingBackgroundAuxLeft.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, leftBackground));
        holder.floatingBackgroundAuxRight.setBackgroundColor(MarketFormatUtils.resolveThemeColor(context, floatingBackground));

        // The share of the range below the float point is scaled by 1.1 so that a full range
        // equals the 110 total weight of the two views. With liquidation 100, entry 150 and mark
        // 200, the float point is at 50%, which gives 55.
        double percentage = ((floatPointValue - minValue) / (maxValue - minValue) * 100) * 1.1f;
        int percentageInt = (int) percentage;
        // Zero becomes 1 so the float view never collapses, and anything above 104 becomes 104 so
        // the other view keeps a weight of at least 6. Equal ends give NaN or infinity; the int
        // cast turns NaN into 0 (then 1) and positive infinity into the int maximum (then 104).
        if (percentageInt == 0) {
            percentageInt = 1; // Avoid 0 value
        } else if (percentageInt > 104) {
            percentageInt = 104;
        }

        int floatPoint = percentageInt;
        LinearLayout.LayoutParams paramsMark1 = (LinearLayout.LayoutParams) holder.floatingPointView.getLayoutParams();
        paramsMark1.weight = floatPoint;
        holder.floatingPointView.setLayoutParams(paramsMark1);

        // The two weights always add up to 110. In the example the float view gets 55 and this
        // view gets the remaining 55.
        double floatPposition = 110 - floatPoint;
        LinearLayout.LayoutParams paramsMark2 = (LinearLayout.LayoutParams) holder.floatingPointAuxView.getLayoutParams();
        paramsMark2.weight = (float)floatPposition;
        holder.floatingPointAuxView.setLayoutParams(paramsMark2);

        if (reducedMode == false) {
            // Each row gets a view id of its own on its first bind and keeps it, because the
            // orders fragment is attached by container id: rows must not share an id, and a
            // fragment's id tells which row holds it.
            if (holder.ordersRootLayout.getId() == R.id.openPositionsOrdersRootLayout)
                holder.ordersRootLayout.setId(ViewCompat.generateViewId());
            // A null orders list hides both the button and the "no orders" label. An empty list
            // shows the label only, and a non-empty list shows the button with its count.
            ArrayList orders = response.getOpenOrders();
            if (orders != null) {
                if (orders.isEmpty() == false) {
                    // bindOrders also sets the button and label from the same list, so the lines
                    // after it set the same state a second time.
                    bindOrders(response, holder);

                    // Set orders button
                    holder.noOrdersText.setVisibility(View.GONE);
                    holder.showOrdersButton.setVisibility(View.VISIBLE);
                    final String ordersButtonText = context.getString(R.string.see_orders) + " (" + orders.size() + ")";
                    holder.showOrdersButton.setText(ordersButtonText);
                } else {
                    holder.noOrdersText.setVisibility(View.VISIBLE);
                    holder.showOrdersButton.setVisibility(View.GONE);
                }
            } else {
                holder.showOrdersButton.setVisibility(View.GONE);
                holder.noOrdersText.setVisibility(View.GONE);
            }

            // The handler reads the response captured at this bind, so the count it restores
            // always belongs to the position shown when the row was last bound.
            holder.showOrdersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening makes the container INVISIBLE rather than VISIBLE. It takes part in
                    // layout but is not drawn until the fragment reports a height, which avoids
                    // showing a container of the wrong size.
                    if (holder.ordersContainer.getVisibility() == View.GONE) {
                        holder.showOrdersButton.setText(context.getString(R.string.hide_orders));
                        holder.ordersContainer.setVisibility(View.INVISIBLE);
                        Handler h = new android.os.Handler();
                        // The fragment's commit only runs later on the main thread, so the height
                        // is read after 100 ms rather than right away.
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (holder != null) {
                                    // The fragment is looked up by symbol, the same key bindOrders
                                    // stores it under; a null result counts as no height yet.
                                    OpenOrdersRDFragment fragment = findOrdersFragment(symbol);
                                    int ordersHeight = fragment != null ? fragment.getOpenOrdersHeight() : 0;

                                    if (ordersHeight > 0) {
                                        ViewGroup.LayoutParams params = holder.ordersContainer.getLayoutParams();
                                        params.height = ordersHeight;
                                        holder.ordersContainer.setLayoutParams(params);
                                        holder.ordersContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        // A zero height gets a single retry after another 300 ms.
                                        // If it is still zero, the container stays INVISIBLE even
                                        // though the button already says hide.
                                        new android.os.Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (holder != null) {
                                                    OpenOrdersRDFragment fragmentRetry = findOrdersFragment(symbol);
                                                    int ordersHeight = fragmentRetry != null ? fragmentRetry.getOpenOrdersHeight() : 0;

                                                    if (ordersHeight > 0) {
                                                        ViewGroup.LayoutParams params = holder.ordersContainer.getLayoutParams();
                                                        params.height = ordersHeight;
                                                        holder.ordersContainer.setLayoutParams(params);
                                                        holder.ordersContainer.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        }, 300);
                                    }
                                }
                            }
                        }, 100);
                    } else {
                        // Closing hides the container and restores the "see orders (n)" text with
                        // the count from the current orders list. Without a list the button text
                        // is cleared.
                        holder.ordersContainer.setVisibility(View.GONE);
                        ArrayList orders = response.getOpenOrders();
                        if (orders != null) {
                            final String ordersButtonText = context.getString(R.string.see_orders) + " (" + orders.size() + ")";
                            holder.showOrdersButton.setText(ordersButtonText);
                        } else {
                            holder.showOrdersButton.setText("");
                        }
                    }
                }
            });
        } else {
            holder.showOrdersButton.setVisibility(View.GONE);
            holder.noOrdersText.setVisibility(View.GONE);
        }

        // Price
        bindChart(response, holder);

        // User actions
        holder.priceChartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(response);
                }
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(response);
                }
            }
        });

        // Only reports the tap; any change to the position is left to the listener.
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(response);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The cast is valid because onCreateViewHolder only ever creates PositionViewHolder
        // instances.
        bindPosition((PositionViewHolder) h, position);
    }

    public void setListener(OpenPositionListener listener) {
        this.listener = listener;
    }

    /**
     * Attaches or updates the orders fragment for one row, then sets the orders button and the
     * chart's price lines. It expects ordersRootLayout to already carry the id generated in
     * bindPosition, because the fragment is placed by that id.
     */
    public void bindOrders(final OpenPositionResponse response, RecyclerView.ViewHolder h) {
        if (response == null || h == null) {
            return;
        }

        final PositionViewHolder holder = (PositionViewHolder) h;
        final String symbol = response.getSymbol();
        final OpenOrdersRDFragment fragment = findOrdersFragment(symbol);
        // An existing fragment in this row's container only has its data replaced; adding it
        // again would duplicate the transaction. The row's container is tagged with the symbol
        // whose fragment it got last. A fragment left in another row (the position was bound
        // into a recycled row) is removed below and a new one placed here.
        if (fragment != null && fragment.getId() == holder.ordersRootLayout.getId() && symbol.equals(holder.ordersRootLayout.getTag())) {
            // Update orders (do not init again)
            fragment.setOrdersList(response.getOpenOrders());
        } else {
            // The new fragment is told through its arguments to run in reduced form with orders
            // supplied from outside, and it gets the trading market and exchange names. The orders
            // list itself is handed over directly rather than through the bundle.
            final OpenOrdersRDFragment customFragment = new OpenOrdersRDFragment();
            Bundle args = new Bundle();
            args.putBoolean("isHidden", false);
            args.putBoolean("isReduced", true);
            args.putBoolean("isExternalOrders", true);
            args.putString("tradingMarket", response.getTradingMarket());
            args.putString("market", response.getExchange());
            customFragment.setArguments(args);
            customFragment.setOrdersList(response.getOpenOrders());

            // The fragment tag is the same symbol used as the map key, so the fragment manager and
            // findOrdersFragment agree on which fragment belongs to which position.
            String fragmentTag = response.getSymbol();

            int customViewId = holder.ordersRootLayout.getId();
            try {
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // commit() here can throw when state is already saved or when context is not an
                // AppCompatActivity; the fragment is then not stored in the map, so the next
                // bind will try to attach it again. Once stored, removeOrdersFragments can detach
                // it when the list is replaced or cleared.
                // This symbol's fragment left in another row goes; replace also removes another
                // symbol's fragment still in this row's container.
                if (fragment != null)
                    transaction.remove(fragment);
                // replace clears whatever fragment this container held before. commit only
                // schedules the transaction, which is why the height reads elsewhere are delayed.
                transaction.replace(customViewId, customFragment, fragmentTag);
                transaction.commit();
                // The map and the container tag are updated only after commit returned. A failed
                // commit leaves both unchanged, so the next bind takes the create path again.
                ordersFragments.put(symbol, customFragment);
                holder.ordersRootLayout.setTag(symbol);
            } catch (Exception ex) {
                // Do nothing
            }

            // The listener is set even when the commit failed. Because the commit is only
            // scheduled, the listener is already in place when the fragment first runs.
            customFragment.setListener2(new OpenOrdersRDFragment.OpenOrdersListener() {
                @Override
                public void onHeightChanged(int height) {
                    // A height of zero or less is ignored, so the container keeps its last known
                    // height.
                    if (height > 0) {
                        ViewGroup.LayoutParams params = holder.ordersContainer.getLayoutParams();
                        params.height = height;
                        holder.ordersContainer.setLayoutParams(params);
                    }
                }

                /** An action on one of the row's orders changes the position row, so it is redrawn. */
                @Override
                public void onAction(int position, String action) {
                    // The row's current adapter position is used rather than the index from bind
                    // time. NO_POSITION, such as a row that was removed meanwhile, skips the
                    // redraw.
                    int row = holder.getAdapterPosition();
                    if (row != RecyclerView.NO_POSITION) {
                        notifyItemChanged(row);
                    }
                }

                @Override
                public void onOrdersLoaded(int orderscount, String loadedSymbol) {
                    // Zero loaded orders switches the row to the "no orders" state and closes the
                    // container, even if the user had opened it.
                    if (orderscount == 0) {
                        holder.noOrdersText.setVisibility(View.VISIBLE);
                        holder.showOrdersButton.setVisibility(View.GONE);
                        holder.ordersContainer.setVisibility(View.GONE);
                    } else {
                        Handler h = new android.os.Handler();
                        // When orders load, the height is read after 250 ms. A positive height
                        // sizes the container and makes it VISIBLE, so the list can open without a
                        // tap on the button.
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (holder != null) {
                                    OpenOrdersRDFragment fragment = findOrdersFragment(symbol);
                                    if (fragment != null) {
                                        int ordersHeight = fragment.getOpenOrdersHeight();

                                        if (ordersHeight > 0) {
                                            ViewGroup.LayoutParams params = holder.ordersContainer.getLayoutParams();
                                            params.height = ordersHeight;
                                            holder.ordersContainer.setLayoutParams(params);
                                            holder.ordersContainer.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }, 250);
                    }
                }
            });

        }

        // Set orders button
        ArrayList orders = response.getOpenOrders();
        if (orders != null) {
            if (orders.isEmpty() == false) {
                holder.noOrdersText.setVisibility(View.GONE);
                holder.showOrdersButton.setVisibility(View.VISIBLE);
                final String ordersButtonText = context.getString(R.string.see_orders) + " (" + orders.size() + ")";
                holder.showOrdersButton.setText(ordersButtonText);
            } else {
                holder.noOrdersText.setVisibility(View.VISIBLE);
                holder.showOrdersButton.setVisibility(View.GONE);
            }
        } else {
            holder.showOrdersButton.setVisibility(View.GONE);
            holder.noOrdersText.setVisibility(View.GONE);
        }

        // Limit lines
        updateLimitLines(response, holder);
    }

    /**
     * The lookup is by symbol only. The returned fragment may sit in another row's container,
     * which bindOrders checks through its id and the container tag.
     */
    private OpenOrdersRDFragment findOrdersFragment(String key) {
        if (ordersFragments != null) {
            OpenOrdersRDFragment fragment = (OpenOrdersRDFragment) ordersFragments.get(key);
            return fragment;
        } else {
            return null;
        }
    }

    /**
     * Draws the close-price history as a line chart, reusing the chart's data set when the row
     * already has one. A null history makes the chart INVISIBLE, so the row keeps its height.
     */
    public void bindChart(final OpenPositionResponse response, RecyclerView.ViewHolder h) {
        if (h == null || response == null) {
            return;
        }

        final PositionViewHolder holder = (PositionViewHolder) h;
        final ArrayList list = response.getHistoryTicker();
        if (list != null) {
            LineChart chart = holder.priceChart;

            // Price history
            ArrayList<Entry> prices = new ArrayList<>();
            float min_price = 999999;
            float max_price = 0;
            int i = 0;
            // Each close becomes a point whose x is its index in the history list, so the points
            // are evenly spaced whatever their timestamps.
            for (Object o : list) {
                ChartHistoryTickerItem item = (ChartHistoryTickerItem) o;
                float price = (float) item.getClose();
                prices.add(new Entry(i, price));
                i++;

                // Pre-setup
                if (price < min_price) {
                    min_price = price;
                }
                if (price > max_price) {
                    max_price = price;
                }
            }

            // Views
            holder.chartLoadingText.setVisibility(View.GONE);
            chart.setNoDataText("");

            LineDataSet set1;

            // A recycled chart already has a styled data set, so only its values are replaced and
            // both data and chart are told they changed. The styling below runs only the first
            // time a chart view gets data.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
                set1.setValues(prices);
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                set1 = new LineDataSet(prices, "");
                set1.setDrawIcons(false);

                set1.setLineWidth(1f);
                set1.setDrawCircleHole(false);
                set1.setDrawCircles(false);
                set1.setDrawValues(false);
                set1.setDrawFilled(true);

                // Set the chart defaults
                chart.setViewPortOffsets(0, 0, 0, 0);
                chart.setDescription(null);
                chart.getAxisLeft().setDrawLabels(false);
                chart.getAxisRight().setDrawLabels(false);
                chart.getXAxis().setDrawLabels(false);
                chart.getLegend().setEnabled(false);
                chart.setDrawGridBackground(false);
                chart.setTouchEnabled(false);

                chart.getAxisLeft().setEnabled(true);
                chart.getAxisLeft().setAxisLineColor(Color.TRANSPARENT);
                chart.getXAxis().setDrawAxisLine(false);
                chart.getAxisLeft().setDrawGridLines(false);
                chart.getXAxis().setDrawGridLines(false);
                chart.getAxisRight().setDrawGridLines(false);
                // 30% spare space above and below the data keeps the line and the price lines away
                // from the view's edges.
                chart.getAxisLeft().setSpaceTop(30f);
                chart.getAxisLeft().setSpaceBottom(30f);

                chart.getAxisRight().setSpaceTop(30f);
                chart.getAxisRight().setSpaceBottom(30f);

                // enable / disable interactions
                chart.setDragEnabled(false);
                chart.setScaleEnabled(false);
                chart.setPinchZoom(false);
                chart.setDoubleTapToZoomEnabled(false);

                // create a data object with the datasets
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1); // add the data sets
                LineData data = new LineData(dataSets);

                // Set data
                chart.setData(data);
            }

            boolean isBuy = true;
            // The colour compares the first and last close. A rise or no change counts as up, and
            // a history of fewer than two points is also drawn as up.
            if (list.size() > 1) {
                ChartHistoryTickerItem min = (ChartHistoryTickerItem) list.get(0);
                double min_val = min.getClose();

                ChartHistoryTickerItem max = (ChartHistoryTickerItem) list.get(list.size() - 1);
                double max_val = max.getClose();

                if (max_val >= min_val) {
                    isBuy = true;
                } else {
                    isBuy = false;
                }
            }

            if (isBuy == true) {
                set1.setColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_bids);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_bid_line));
                }
            } else {
                set1.setColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_orderbook_asks);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(ContextCompat.getColor(context, R.color.orderbook_ask_line));
                }
            }

            // Open order limits
            updateLimitLines(response, holder);

            holder.priceChart.setVisibility(View.VISIBLE);

        } else {
            holder.priceChart.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Draws horizontal lines on the right axis: one dashed line per open order, then a solid entry
     * line, a dashed mark line and a solid liquidation line. All old lines are removed first so
     * repeated binds do not stack them.
     */
    private void updateLimitLines(OpenPositionResponse response, RecyclerView.ViewHolder h) {
        if (response == null || h == null) {
            return;
        }

        PositionViewHolder holder = (PositionViewHolder) h;
        if (holder.priceChart == null) {
            return;
        }

        AxisBase axisRight = holder.priceChart.getAxisRight();
        axisRight.removeAllLimitLines();

        ArrayList<OpenOrderResponse> orders = response.getOpenOrders();
        if (orders != null) {
            for (OpenOrderResponse order : orders) {
                // Each order is wrapped in its own try, so an order that throws is skipped and the
                // rest are still drawn.
                try {
                    // An order with a trigger price above zero is drawn at that price; otherwise
                    // it is drawn at its limit. Buy orders are green and sell orders red.
                    float limitPriceFloat = (float) order.getLimit();
                    if (order.getTriggerPrice() > 0) {
                        limitPriceFloat = (float) order.getTriggerPrice();
                    }

                    LimitLine orderLine = new LimitLine(limitPriceFloat);
                    if (order.isBuy()) {
                        orderLine.setLineColor(ResourceUtils.getColor(context, R.color.positive_green));
                    } else {
                        orderLine.setLineColor(ResourceUtils.getColor(context, R.color.negative_red));
                    }

                    orderLine.enableDashedLine(6f, 12f, 0);
                    orderLine.setLineWidth(1f);
                    axisRight.addLimitLine(orderLine);
                } catch (Exception ex) {
                    // Do nothing
                }
            }
        }

        // The entry, mark and liquidation lines are added even when there are no orders, using the
        // same three prices as the progress bar.
        LimitLine entryLine = new LimitLine((float) response.getLimit());
        entryLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressEntryColor));
        entryLine.setLineWidth(1f);
        axisRight.addLimitLine(entryLine);

        LimitLine markLine = new LimitLine((float) response.getMarkPrice());
        markLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressMarkColor));
        markLine.setLineWidth(1f);
        markLine.enableDashedLine(6f, 12f, 0);
        axisRight.addLimitLine(markLine);

        LimitLine liquidationLine = new LimitLine((float) response.getLiquidationPrice());
        liquidationLine.setLineColor(MarketFormatUtils.resolveThemeColor(context, R.attr.progressLiqColor));
        liquidationLine.setLineWidth(1f);
        axisRight.addLimitLine(liquidationLine);

        // Adding limit lines does not redraw the chart by itself, so invalidate is called to show
        // the new lines.
        holder.priceChart.invalidate();
    }

    /**
     * Looks up every row view once at creation. The XML id of ordersRootLayout is replaced by a
     * generated id on the first bind of a full-mode row.
     */
    public static class PositionViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView typeLabel;
        public TextView marketTitle;
        public TextView tradingMarketTitle;
        public ImageView marketIcon;
        public TextView marketTag;

        public View priceChartContainer; // price chart layout
        LineChart priceChart;
        public TextView chartLoadingText;
        public TextView sizeValue;

        public ViewGroup leverageView;
        public TextView leverageButton;
        public TextView roeValue;
        public TextView roeFiat;

        public TextView upnlValue;
        public TextView positionMarginValue;
        public TextView positionMarginFiat;
        public TextView positionValueValue;
        public TextView positionValueFiat;
        public TextView pnlValueValue;
        public TextView pnlValueFiat;

        public TextView progressStartTitle;
        public TextView progressStartValue;
        public ImageView progressStartColor;
        public ImageView progressStartPoint;
        public TextView progressFloatTitle;
        public TextView progressFloatValue;
        public ImageView progressFloatColor;
        public ImageView progressFloatPoint;
        public TextView progressEndTitle;
        public TextView progressEndValue;
        public ImageView progressEndColor;
        public ImageView progressEndPoint;

        public View floatingBackgroundLeft;
        public View floatingBackgroundAuxLeft;
        public View floatingBackgroundAuxRight;

        public RelativeLayout floatingPointView; // progress parent layout
        public RelativeLayout floatingPointAuxView; // progress parent layout 2
        public TextView closeButton; // close button (open positions)

        public TextView showOrdersButton; // See orders button
        public TextView noOrdersText; // No orders label (no orders)
        public View ordersContainer; // Orders container
        public FrameLayout ordersRootLayout; // Custom root layout for orders fragment

        public PositionViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.containerView);
            typeLabel = view.findViewById(R.id.typeLabel);
            marketTitle = view.findViewById(R.id.marketTitle);
            tradingMarketTitle = view.findViewById(R.id.tradingMarketTitle);
            marketIcon = view.findViewById(R.id.marketIcon);
            marketTag = view.findViewById(R.id.marketTag);

            priceChartContainer = view.findViewById(R.id.priceChartContainer);
            priceChart = view.findViewById(R.id.priceChart);
            chartLoadingText = view.findViewById(R.id.chartLoadingText);
            sizeValue = view.findViewById(R.id.sizeValue);

            leverageView = view.findViewById(R.id.leverageView);
            leverageButton = view.findViewById(R.id.leverageButton);
            roeValue = view.findViewById(R.id.roeValue);
            roeFiat = view.findViewById(R.id.roeFiat);
            upnlValue = view.findViewById(R.id.upnlValue);
            positionMarginValue = view.findViewById(R.id.positionMarginValue);
            positionMarginFiat = view.findViewById(R.id.positionMarginFiat);
            positionValueValue = view.findViewById(R.id.positionValueValue);
            positionValueFiat = view.findViewById(R.id.positionValueFiat);
            pnlValueValue = view.findViewById(R.id.pnlValueValue);
            pnlValueFiat = view.findViewById(R.id.pnlValueFiat);

            progressStartTitle = view.findViewById(R.id.progressStartTitle);
            progressStartValue = view.findViewById(R.id.progressStartValue);
            progressStartColor = view.findViewById(R.id.progressStartColor);
            progressStartPoint = view.findViewById(R.id.progressStartPoint);
            progressFloatTitle = view.findViewById(R.id.progressFloatTitle);
            progressFloatValue = view.findViewById(R.id.progressFloatValue);
            progressFloatColor = view.findViewById(R.id.progressFloatColor);
            progressFloatPoint = view.findViewById(R.id.progressFloatPoint);
            progressEndTitle = view.findViewById(R.id.progressEndTitle);
            progressEndValue = view.findViewById(R.id.progressEndValue);
            progressEndColor = view.findViewById(R.id.progressEndColor);
            progressEndPoint = view.findViewById(R.id.progressEndPoint);

            floatingBackgroundLeft = view.findViewById(R.id.floatingBackgroundLeft);
            floatingBackgroundAuxLeft = view.findViewById(R.id.floatingBackgroundAuxLeft);
            floatingBackgroundAuxRight = view.findViewById(R.id.floatingBackgroundAuxRight);

            floatingPointView = view.findViewById(R.id.floatingPointView);
            floatingPointAuxView = view.findViewById(R.id.floatingPointAuxView);

            showOrdersButton = view.findViewById(R.id.showOrdersButton);
            noOrdersText = view.findViewById(R.id.noOrdersText);
            closeButton = view.findViewById(R.id.closeButton);
            ordersContainer = view.findViewById(R.id.ordersContainer);
            ordersRootLayout = view.findViewById(R.id.openPositionsOrdersRootLayout);
        }
    }

    /**
     * Each callback receives the response that was bound to the row when its click handler was
     * set.
     */
    public interface OpenPositionListener {
        void onItemClick(OpenPositionResponse position);
        void onLeverageClick(OpenPositionResponse position);
        void onCloseClick(OpenPositionResponse position);
    }
}
