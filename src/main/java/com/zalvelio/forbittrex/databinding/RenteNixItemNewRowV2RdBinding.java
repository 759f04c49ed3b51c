/*
 * Connects one layout, R.layout.trading_bot_item_new_row_v2_rd, to a typed object that holds its
 * RelativeLayout root and 80 named child views. Control runs one way: an inflate overload builds
 * the view tree and may add it to a parent, then hands the root to bind. bind resolves every child
 * id and either builds the binding or throws. Callers that already have an inflated row can call
 * bind directly. After construction the object only exposes its final fields and getRoot and never
 * looks anything up again, so views swapped into the tree later are not reflected.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Holds one final reference per child view of the row, plus the root. Instances come only from
 * bind because the constructor is private, so every field is non-null once an object exists. The
 * object keeps no other state and does no work after construction, so holding it costs only these
 * references.
 */
public final class RenteNixItemNewRowV2RdBinding implements ViewBinding {
  /**
   * Same object bind received and getRoot returns. It must be a RelativeLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountLabel;

  /**
   * Each field's declared type is the class bind casts the found view to, so changing a widget's
   * tag in the layout means changing both this field and the matching local in bind.
   */
  @NonNull
  public final RelativeLayout accountView;

  /**
   * AppCompatTextView rather than TextView: the view with this id must be an AppCompatTextView or
   * a subclass, or the assignment in bind throws ClassCastException. The same stricter check
   * applies to aggregateProfitText and resumeStatusText.
   */
  @NonNull
  public final AppCompatTextView aggregateCountText;

  @NonNull
  public final ImageView aggregateInfoIcon;

  @NonNull
  public final AppCompatTextView aggregateProfitText;

  /**
   * askLabel, askValueLabel and askView follow a label, value and container pattern repeated for
   * bid and last. Each of the nine ids is looked up on its own, so how they nest inside the row
   * does not affect bind as long as all sit under the root.
   */
  @NonNull
  public final TextView askLabel;

  @NonNull
  public final TextView askValueLabel;

  @NonNull
  public final RelativeLayout askView;

  @NonNull
  public final TextView bidLabel;

  @NonNull
  public final TextView bidValueLabel;

  @NonNull
  public final RelativeLayout bidView;

  @NonNull
  public final RelativeLayout brokerView;

  @NonNull
  public final TextView chartLoadingText;

  @NonNull
  public final RelativeLayout chartView;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * Bound from R.id.currency_icon; the snake_case id differs from the field name, so searching the
   * layout for the field name finds nothing. currencySettleIcon, currencyView,
   * currentOpResumeView, currentOpView, currentOpViewContainer and opView have the same split
   * between field and id.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencySeparator;

  @NonNull
  public final ImageView currencySettleIcon;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final RelativeLayout currencyView;

  /**
   * currentOpOffsetLabel, Value, ValuePerc, View and Warning form a five-view group that the
   * stop-offset fields below repeat one for one. Each is a separate required id, so taking just a
   * warning view out of the layout makes bind fail.
   */
  @NonNull
  public final TextView currentOpOffsetLabel;

  @NonNull
  public final TextView currentOpOffsetValue;

  @NonNull
  public final TextView currentOpOffsetValuePerc;

  @NonNull
  public final RelativeLayout currentOpOffsetView;

  @NonNull
  public final TextView currentOpOffsetWarning;

  /**
   * One of only two LinearLayout fields, with opView; every other container here is a
   * RelativeLayout. Children added to this one from code need LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout currentOpResumeView;

  @NonNull
  public final TextView currentOpStopOffsetLabel;

  @NonNull
  public final TextView currentOpStopOffsetValue;

  @NonNull
  public final TextView currentOpStopOffsetValuePerc;

  @NonNull
  public final RelativeLayout currentOpStopOffsetView;

  @NonNull
  public final TextView currentOpStopOffsetWarning;

  @NonNull
  public final RelativeLayout currentOpView;

  @NonNull
  public final RelativeLayout currentOpViewContainer;

  @NonNull
  public final RelativeLayout currentValuesView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView futuresLabel;

  @NonNull
  public final RelativeLayout futuresView;

  @NonNull
  public final TextView lastLabel;

  @NonNull
  public final TextView lastValueLabel;

  @NonNull
  public final RelativeLayout lastView;

  @NonNull
  public final ImageView linkGroupImage;

  @NonNull
  public final RelativeLayout linkGroupView;

  /**
   * TextRoundCornerProgressBar from the round-corner progress bar library. Four fields share this
   * type, loss and profit each with an Aux twin, and bind requires all four, so a layout without
   * either Aux bar cannot be bound.
   */
  @NonNull
  public final TextRoundCornerProgressBar lossProgressBar;

  @NonNull
  public final TextRoundCornerProgressBar lossProgressBarAux;

  @NonNull
  public final TextView marginLabel;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final RelativeLayout middleView;

  @NonNull
  public final ImageView notifIcon;

  @NonNull
  public final RelativeLayout offsetView;

  @NonNull
  public final LinearLayout opView;

  /**
   * Typed TextView even though its name reads as an icon, so it is driven with text. Replacing it
   * with an ImageView in the layout would make bind throw ClassCastException at this view's
   * lookup.
   */
  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final RelativeLayout optionsView;

  /**
   * MPAndroidChart LineChart. bind only locates it; nothing here sets data, axes or styling.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final RelativeLayout profitChartView;

  @NonNull
  public final TextView profitLossLabel;

  /**
   * Paired with profitProgressBarAux as the loss bars are paired. Nothing in this binding sets
   * progress or visibility on either bar.
   */
  @NonNull
  public final TextRoundCornerProgressBar profitProgressBar;

  @NonNull
  public final TextRoundCornerProgressBar profitProgressBarAux;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final TextView repeatLossCycles;

  @NonNull
  public final TextView resultStatusLabel;

  @NonNull
  public final TextView resultStatusText;

  @NonNull
  public final RelativeLayout resultStatusView;

  @NonNull
  public final RelativeLayout resumeAggregateView;

  @NonNull
  public final RelativeLayout resumeContainer;

  @NonNull
  public final AppCompatTextView resumeStatusText;

  @NonNull
  public final RelativeLayout resumeTopContainer;

  @NonNull
  public final RelativeLayout resumeView;

  @NonNull
  public final TextView seeBrokerBots;

  @NonNull
  public final TextView spotLabel;

  @NonNull
  public final RelativeLayout spotView;

  @NonNull
  public final TextView statusIndicator;

  @NonNull
  public final RelativeLayout statusView;

  @NonNull
  public final TextView subaccountLabel;

  @NonNull
  public final RelativeLayout subaccountView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tradingMarket;

  @NonNull
  public final TextView virtualLabel;

  /**
   * Last of the 80 bound views. Its lookup is the final check in bind, so an error naming this id
   * means all 79 earlier lookups succeeded.
   */
  @NonNull
  public final RelativeLayout virtualView;

  private RenteNixItemNewRowV2RdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountLabel, @NonNull RelativeLayout accountView,
      @NonNull AppCompatTextView aggregateCountText, @NonNull ImageView aggregateInfoIcon,
      @NonNull AppCompatTextView aggregateProfitText, @NonNull TextView askLabel,
      @NonNull TextView askValueLabel, @NonNull RelativeLayout askView, @NonNull TextView bidLabel,
      @NonNull TextView bidValueLabel, @NonNull RelativeLayout bidView,
      @NonNull RelativeLayout brokerView, @NonNull TextView chartLoadingText,
      @NonNull RelativeLayout chartView, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull TextView currencySeparator,
      @NonNull ImageView currencySettleIcon, @NonNull TextView currencySymbol,
      @NonNull RelativeLayout currencyView, @NonNull TextView currentOpOffsetLabel,
      @NonNull TextView currentOpOffsetValue, @NonNull TextView currentOpOffsetValuePerc,
      @NonNull RelativeLayout currentOpOffsetView, @NonNull TextView currentOpOffsetWarning,
      @NonNull LinearLayout currentOpResumeView, @NonNull TextView currentOpStopOffsetLabel,
      @NonNull TextView currentOpStopOffsetValue, @NonNull TextView currentOpStopOffsetValuePerc,
      @NonNull RelativeLayout currentOpStopOffsetView,
      @NonNull TextView currentOpStopOffsetWarning, @NonNull RelativeLayout currentOpView,
      @NonNull RelativeLayout currentOpViewContainer,
      @NonNull RelativeLayout currentValuesView, @NonNull TextView date,
      @NonNull RelativeLayout dateView, @NonNull ImageView expandIcon,
      @NonNull TextView futuresLabel, @NonNull RelativeLayout futuresView,
      @NonNull TextView lastLabel, @NonNull TextView lastValueLabel, @NonNull RelativeLayout lastView,
      @NonNull ImageView linkGroupImage, @NonNull RelativeLayout linkGroupView,
      @NonNull TextRoundCornerProgressBar lossProgressBar,
      @NonNull TextRoundCornerProgressBar lossProgressBarAux, @NonNull TextView marginLabel,
      @NonNull RelativeLayout marginView, @NonNull RelativeLayout middleView,
      @NonNull ImageView notifIcon, @NonNull RelativeLayout offsetView, @NonNull LinearLayout opView,
      @NonNull TextView optionsIcon, @NonNull RelativeLayout optionsView,
      @NonNull LineChart priceChart, @NonNull RelativeLayout profitChartView,
      @NonNull TextView profitLossLabel,
      @NonNull TextRoundCornerProgressBar profitProgressBar,
      @NonNull TextRoundCornerProgressBar profitProgressBarAux, @NonNull ImageView repeatIcon,
      @NonNull TextView repeatLossCycles, @NonNull TextView resultStatusLabel,
      @NonNull TextView resultStatusText, @NonNull RelativeLayout resultStatusView,
      @NonNull RelativeLayout resumeAggregateView, @NonNull RelativeLayout resumeContainer,
      @NonNull AppCompatTextView resumeStatusText, @NonNull RelativeLayout resumeTopContainer,
      @NonNull RelativeLayout resumeView, @NonNull TextView seeBrokerBots,
      @NonNull TextView spotLabel, @NonNull RelativeLayout spotView,
      @NonNull TextView statusIndicator, @NonNull RelativeLayout statusView,
      @NonNull TextView subaccountLabel, @NonNull RelativeLayout subaccountView,
      @NonNull RelativeLayout topView, @NonNull TextView tradingMarket,
      @NonNull TextView virtualLabel, @NonNull RelativeLayout virtualView) {
    // Assignments mirror the parameter list one to one. Leaving any field out here would not
    // compile, since every field is final and must be assigned exactly once.
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountView = accountView;
    this.aggregateCountText = aggregateCountText;
    this.aggregateInfoIcon = aggregateInfoIcon;
    this.aggregateProfitText = aggregateProfitText;
    this.askLabel = askLabel;
    this.askValueLabel = askValueLabel;
    this.askView = askView;
    this.bidLabel = bidLabel;
    this.bidValueLabel = bidValueLabel;
    this.bidView = bidView;
    this.brokerView = brokerView;
    this.chartLoadingText = chartLoadingText;
    this.chartView = chartView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySeparator = currencySeparator;
    this.currencySettleIcon = currencySettleIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.currentOpOffsetLabel = currentOpOffsetLabel;
    this.currentOpOffsetValue = currentOpOffsetValue;
    this.currentOpOffsetValuePerc = currentOpOffsetValuePerc;
    this.currentOpOffsetView = currentOpOffsetView;
    this.currentOpOffsetWarning = currentOpOffsetWarning;
    this.currentOpResumeView = currentOpResumeView;
    this.currentOpStopOffsetLabel = currentOpStopOffsetLabel;
    this.currentOpStopOffsetValue = currentOpStopOffsetValue;
    this.currentOpStopOffsetValuePerc = currentOpStopOffsetValuePerc;
    this.currentOpStopOffsetView = currentOpStopOffsetView;
    this.currentOpStopOffsetWarning = currentOpStopOffsetWarning;
    this.currentOpView = currentOpView;
    this.currentOpViewContainer = currentOpViewContainer;
    this.currentValuesView = currentValuesView;
    this.date = date;
    this.dateView = dateView;
    this.expandIcon = expandIcon;
    this.futuresLabel = futuresLabel;
    this.futuresView = futuresView;
    this.lastLabel = lastLabel;
    this.lastValueLabel = lastValueLabel;
    this.lastView = lastView;
    this.linkGroupImage = linkGroupImage;
    this.linkGroupView = linkGroupView;
    this.lossProgressBar = lossProgressBar;
    this.lossProgressBarAux = lossProgressBarAux;
    this.marginLabel = marginLabel;
    this.marginView = marginView;
    this.middleView = middleView;
    this.notifIcon = notifIcon;
    this.offsetView = offsetView;
    this.opView = opView;
    this.optionsIcon = optionsIcon;
    this.optionsView = optionsView;
    this.priceChart = priceChart;
    this.profitChartView = profitChartView;
    this.profitLossLabel = profitLossLabel;
    this.profitProgressBar = profitProgressBar;
    this.profitProgressBarAux = profitProgressBarAux;
    this.repeatIcon = repeatIcon;
    this.repeatLossCycles = repeatLossCycles;
    this.resultStatusLabel = resultStatusLabel;
    this.resultStatusText = resultStatusText;
    this.resultStatusView = resultStatusView;
    this.resumeAggregateView = resumeAggregateView;
    this.resumeContainer = resumeContainer;
    this.resumeStatusText = resumeStatusText;
    this.resumeTopContainer = resumeTopContainer;
    this.resumeView = resumeView;
    this.seeBrokerBots = seeBrokerBots;
    this.spotLabel = spotLabel;
    this.spotView = spotView;
    this.statusIndicator = statusIndicator;
    this.statusView = statusView;
    this.subaccountLabel = subaccountLabel;
    this.subaccountView = subaccountView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.virtualLabel = virtualLabel;
    this.virtualView = virtualView;
  }

  /**
   * Satisfies ViewBinding but declares RelativeLayout instead of View, which Java's covariant
   * returns allow, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent the inflater has nothing to build
   * LayoutParams from, so layout_width, layout_height and similar attributes on the row's root
   * element are not applied until the row is added somewhere with params of its own.
   */
  @NonNull
  public static RenteNixItemNewRowV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the row layout and returns its binding. parent may be null only when attachToParent
   * is false; with attachToParent true and parent null, addView is called on null and throws
   * NullPointerException.
   */
  @NonNull
  public static RenteNixItemNewRowV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater create matching LayoutParams for the root. Attaching is done by hand
    // below, so root stays the row itself rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.trading_bot_item_new_row_v2_rd, parent, false);
    // Attaching happens before bind, so if a required view is absent the row is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated row's root element, and its final cast requires that element to
    // be a RelativeLayout.
    return bind(root);
  }

  /**
   * Looks up all 80 child views under rootView in the fixed order below and wraps them with
   * rootView in a new binding. It inflates nothing, so it also works on a row inflated elsewhere,
   * provided the root is a RelativeLayout and every id is present with the expected class. A
   * missing id gives NullPointerException naming that id, and a view of the wrong class gives
   * ClassCastException.
   */
  @NonNull
  public static RenteNixItemNewRowV2RdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: every break jumps to the code after it, and the block ends in return, so the
    // exception below runs only when some lookup came back null. The first null stops the search
    // and later ids are not checked, so restoring one absent view can expose the next one on the
    // following run.
    missingId: {
      id = R.id.accountLabel;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing has the id. If rootView is not a ViewGroup every lookup returns null, so this
      // first one fails and the error names accountLabel. The generic result is cast to TextView
      // at this assignment, which is where a view of another class throws.
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountView;
      RelativeLayout accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.aggregateCountText;
      AppCompatTextView aggregateCountText = ViewBindings.findChildViewById(rootView, id);
      if (aggregateCountText == null) {
        break missingId;
      }

      id = R.id.aggregateInfoIcon;
      ImageView aggregateInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (aggregateInfoIcon == null) {
        break missingId;
      }

      id = R.id.aggregateProfitText;
      AppCompatTextView aggregateProfitText = ViewBindings.findChildViewById(rootView, id);
      if (aggregateProfitText == null) {
        break missingId;
      }

      id = R.id.askLabel;
      TextView askLabel = ViewBindings.findChildViewById(rootView, id);
      if (askLabel == null) {
        break missingId;
      }

      id = R.id.askValueLabel;
      TextView askValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (askValueLabel == null) {
        break missingId;
      }

      id = R.id.askView;
      RelativeLayout askView = ViewBindings.findChildViewById(rootView, id);
      if (askView == null) {
        break missingId;
      }

      id = R.id.bidLabel;
      TextView bidLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidLabel == null) {
        break missingId;
      }

      id = R.id.bidValueLabel;
      TextView bidValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidValueLabel == null) {
        break missingId;
      }

      id = R.id.bidView;
      RelativeLayout bidView = ViewBindings.findChildViewById(rootView, id);
      if (bidView == null) {
        break missingId;
      }

      id = R.id.brokerView;
      RelativeLayout brokerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerView == null) {
        break missingId;
      }

      id = R.id.chartLoadingText;
      TextView chartLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (chartLoadingText == null) {
        break missingId;
      }

      id = R.id.chartView;
      RelativeLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // If this lookup fails, the error carries the layout's name currency_icon, not the field
      // name currencyIcon.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySeparator;
      TextView currencySeparator = ViewBindings.findChildViewById(rootView, id);
      if (currencySeparator == null) {
        break missingId;
      }

      id = R.id.currency_settle_icon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currency_view;
      RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      id = R.id.currentOpOffsetLabel;
      TextView currentOpOffsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentOpOffsetLabel == null) {
        break missingId;
      }

      id = R.id.currentOpOffsetValue;
      TextView currentOpOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (currentOpOffsetValue == null) {
        break missingId;
      }

      id = R.id.currentOpOffsetValuePerc;
      TextView currentOpOffsetValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (currentOpOffsetValuePerc == null) {
        break missingId;
      }

      id = R.id.currentOpOffsetView;
      RelativeLayout currentOpOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (currentOpOffsetView == null) {
        break missingId;
      }

      id = R.id.currentOpOffsetWarning;
      TextView currentOpOffsetWarning = ViewBindings.findChildViewById(rootView, id);
      if (currentOpOffsetWarning == null) {
        break missingId;
      }

      id = R.id.current_op_resume_view;
      LinearLayout currentOpResumeView = ViewBindings.findChildViewById(rootView, id);
      if (currentOpResumeView == null) {
        break missingId;
      }

      id = R.id.currentOpStopOffsetLabel;
      TextView currentOpStopOffsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentOpStopOffsetLabel == null) {
        break missingId;
      }

      id = R.id.currentOpStopOffsetValue;
      TextView currentOpStopOffsetValue = ViewBindings.findChildViewById(rootView, id);
      if (currentOpStopOffsetValue == null) {
        break missingId;
      }

      id = R.id.currentOpStopOffsetValuePerc;
      TextView currentOpStopOffsetValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (currentOpStopOffsetValuePerc == null) {
        break missingId;
      }

      id = R.id.currentOpStopOffsetView;
      RelativeLayout currentOpStopOffsetView = ViewBindings.findChildViewById(rootView, id);
      if (currentOpStopOffsetView == null) {
        break missingId;
      }

      id = R.id.currentOpStopOffsetWarning;
      TextView currentOpStopOffsetWarning = ViewBindings.findChildViewById(rootView, id);
      if (currentOpStopOffsetWarning == null) {
        break missingId;
      }

      id = R.id.current_op_view;
      RelativeLayout currentOpView = ViewBindings.findChildViewById(rootView, id);
      if (currentOpView == null) {
        break missingId;
      }

      id = R.id.current_op_view_container;
      RelativeLayout currentOpViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentOpViewContainer == null) {
        break missingId;
      }

      id = R.id.currentValuesView;
      RelativeLayout currentValuesView = ViewBindings.findChildViewById(rootView, id);
      if (currentValuesView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.futuresLabel;
      TextView futuresLabel = ViewBindings.findChildViewById(rootView, id);
      if (futuresLabel == null) {
        break missingId;
      }

      id = R.id.futuresView;
      RelativeLayout futuresView = ViewBindings.findChildViewById(rootView, id);
      if (futuresView == null) {
        break missingId;
      }

      id = R.id.lastLabel;
      TextView lastLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLabel == null) {
        break missingId;
      }

      id = R.id.lastValueLabel;
      TextView lastValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastValueLabel == null) {
        break missingId;
      }

      id = R.id.lastView;
      RelativeLayout lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.linkGroupImage;
      ImageView linkGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (linkGroupImage == null) {
        break missingId;
      }

      id = R.id.linkGroupView;
      RelativeLayout linkGroupView = ViewBindings.findChildViewById(rootView, id);
      if (linkGroupView == null) {
        break missingId;
      }

      id = R.id.lossProgressBar;
      // lossProgressBar and lossProgressBarAux are separate ids. If one id appeared twice in the
      // layout, each lookup would return the first match found while walking rootView's children
      // in order, and the other view would stay unbound.
      TextRoundCornerProgressBar lossProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lossProgressBar == null) {
        break missingId;
      }

      id = R.id.lossProgressBarAux;
      TextRoundCornerProgressBar lossProgressBarAux = ViewBindings.findChildViewById(rootView, id);
      if (lossProgressBarAux == null) {
        break missingId;
      }

      id = R.id.marginLabel;
      TextView marginLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginLabel == null) {
        break missingId;
      }

      id = R.id.marginView;
      RelativeLayout marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.notifIcon;
      ImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      id = R.id.offsetView;
      RelativeLayout offsetView = ViewBindings.findChildViewById(rootView, id);
      if (offsetView == null) {
        break missingId;
      }

      id = R.id.op_view;
      // op_view, like current_op_resume_view, must inflate as a LinearLayout. A RelativeLayout
      // under this id would pass the null check but fail at this assignment.
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.optionsIcon;
      TextView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.optionsView;
      RelativeLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.priceChart;
      // The element under this id must be a LineChart or a subclass. Another chart class would be
      // found, not null, and would fail here with ClassCastException.
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.profitChartView;
      RelativeLayout profitChartView = ViewBindings.findChildViewById(rootView, id);
      if (profitChartView == null) {
        break missingId;
      }

      id = R.id.profitLossLabel;
      TextView profitLossLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLossLabel == null) {
        break missingId;
      }

      id = R.id.profitProgressBar;
      TextRoundCornerProgressBar profitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profitProgressBar == null) {
        break missingId;
      }

      id = R.id.profitProgressBarAux;
      TextRoundCornerProgressBar profitProgressBarAux = ViewBindings.findChildViewById(rootView, id);
      if (profitProgressBarAux == null) {
        break missingId;
      }

      id = R.id.repeatIcon;
      ImageView repeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatIcon == null) {
        break missingId;
      }

      id = R.id.repeatLossCycles;
      TextView repeatLossCycles = ViewBindings.findChildViewById(rootView, id);
      if (repeatLossCycles == null) {
        break missingId;
      }

      id = R.id.resultStatusLabel;
      TextView resultStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultStatusLabel == null) {
        break missingId;
      }

      id = R.id.resultStatusText;
      TextView resultStatusText = ViewBindings.findChildViewById(rootView, id);
      if (resultStatusText == null) {
        break missingId;
      }

      id = R.id.resultStatusView;
      RelativeLayout resultStatusView = ViewBindings.findChildViewById(rootView, id);
      if (resultStatusView == null) {
        break missingId;
      }

      id = R.id.resumeAggregateView;
      RelativeLayout resumeAggregateView = ViewBindings.findChildViewById(rootView, id);
      if (resumeAggregateView == null) {
        break missingId;
      }

      id = R.id.resumeContainer;
      RelativeLayout resumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeContainer == null) {
        break missingId;
      }

      id = R.id.resumeStatusText;
      // Third AppCompatTextView lookup. As with aggregateCountText and aggregateProfitText, the
      // class check is stricter than for the plain TextView lookups around it.
      AppCompatTextView resumeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (resumeStatusText == null) {
        break missingId;
      }

      id = R.id.resumeTopContainer;
      RelativeLayout resumeTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeTopContainer == null) {
        break missingId;
      }

      id = R.id.resumeView;
      RelativeLayout resumeView = ViewBindings.findChildViewById(rootView, id);
      if (resumeView == null) {
        break missingId;
      }

      id = R.id.seeBrokerBots;
      TextView seeBrokerBots = ViewBindings.findChildViewById(rootView, id);
      if (seeBrokerBots == null) {
        break missingId;
      }

      id = R.id.spotLabel;
      TextView spotLabel = ViewBindings.findChildViewById(rootView, id);
      if (spotLabel == null) {
        break missingId;
      }

      id = R.id.spotView;
      RelativeLayout spotView = ViewBindings.findChildViewById(rootView, id);
      if (spotView == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      TextView statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.statusView;
      RelativeLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subaccountLabel;
      TextView subaccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (subaccountLabel == null) {
        break missingId;
      }

      id = R.id.subaccountView;
      RelativeLayout subaccountView = ViewBindings.findChildViewById(rootView, id);
      if (subaccountView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarket;
      TextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarket == null) {
        break missingId;
      }

      id = R.id.virtualLabel;
      TextView virtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualLabel == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all 80 ids resolved to non-null views of the
      // declared classes.
      id = R.id.virtualView;
      RelativeLayout virtualView = ViewBindings.findChildViewById(rootView, id);
      if (virtualView == null) {
        break missingId;
      }

      // The root cast comes only after every child was found. A root that is some other ViewGroup,
      // such as a FrameLayout holding all the ids, fails here with ClassCastException rather than
      // a missing-view error.
      return new RenteNixItemNewRowV2RdBinding((RelativeLayout) rootView, accountLabel,
          accountView, aggregateCountText, aggregateInfoIcon, aggregateProfitText, askLabel,
          askValueLabel, askView, bidLabel, bidValueLabel, bidView, brokerView, chartLoadingText,
          chartView, containerView, currencyIcon, currencySeparator, currencySettleIcon,
          currencySymbol, currencyView, currentOpOffsetLabel, currentOpOffsetValue,
          currentOpOffsetValuePerc, currentOpOffsetView, currentOpOffsetWarning,
          currentOpResumeView, currentOpStopOffsetLabel, currentOpStopOffsetValue,
          currentOpStopOffsetValuePerc, currentOpStopOffsetView, currentOpStopOffsetWarning,
          currentOpView, currentOpViewContainer, currentValuesView, date, dateView, expandIcon,
          futuresLabel, futuresView, lastLabel, lastValueLabel, lastView, linkGroupImage,
          linkGroupView, lossProgressBar, lossProgressBarAux, marginLabel, marginView, middleView,
          notifIcon, offsetView, opView, optionsIcon, optionsView, priceChart, profitChartView,
          profitLossLabel, profitProgressBar, profitProgressBarAux, repeatIcon, repeatLossCycles,
          resultStatusLabel, resultStatusText, resultStatusView, resumeAggregateView,
          resumeContainer, resumeStatusText, resumeTopContainer, resumeView, seeBrokerBots,
          spotLabel, spotView, statusIndicator, statusView, subaccountLabel, subaccountView,
          topView, tradingMarket, virtualLabel, virtualView);
    }
    // Reached only through break, with id still holding the lookup that returned null.
    // getResourceName gives the full name in package:type/entry form, ending in id/accountLabel
    // when the first lookup fails. An id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; for example, it ends in
    // id/virtualView when only the last view is absent. getResourceName throws rather than
    // returning null, so concat always has a name to append.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
