/*
 * Keeps typed references to the views of the trading_bot_top_profit_item_row_rd layout, whose root
 * must be a RelativeLayout, so callers reach each child without looking it up again. The inflate
 * overloads inflate that layout, can add it to a parent, and then pass the root to bind. bind
 * looks up each required child by resource ID in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names it. When every lookup succeeds, bind passes
 * all the views to the private constructor, which stores them in final fields.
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

import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, because the constructor is private, and bind creates one only
 * after every lookup has returned a non-null view.
 */
public final class RenteNixTopProfitItemRowRdBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to RelativeLayout. It is returned by getRoot and is not one
   * of the children found by ID.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from the lookup of the matching ID in bind.
   * The field's type is the type that lookup result is assigned to, so a view of an unrelated
   * class under that ID fails with ClassCastException in bind rather than producing a null.
   */
  @NonNull public final AppCompatTextView aggregateCountText;

  @NonNull public final ImageView aggregateInfoIcon;

  @NonNull public final AppCompatTextView aggregateProfitText;

  /**
   * Some labels are plain TextView while value labels such as askValueLabel are AppCompatTextView,
   * so callers only get the API of the declared type.
   */
  @NonNull public final TextView askLabel;

  @NonNull public final AppCompatTextView askValueLabel;

  @NonNull public final RelativeLayout askView;

  @NonNull public final TextView bidLabel;

  @NonNull public final AppCompatTextView bidValueLabel;

  @NonNull public final RelativeLayout bidView;

  @NonNull public final RelativeLayout containerView;

  @NonNull public final TextView copyButton;

  @NonNull public final ImageView currencyIcon;

  @NonNull public final AppCompatTextView currencySymbol;

  @NonNull public final RelativeLayout currencyView;

  @NonNull public final LinearLayout currentValuesView;

  @NonNull public final AppCompatTextView date;

  @NonNull public final RelativeLayout dateView;

  @NonNull public final TextView emptyText;

  @NonNull public final ImageView exchangeLogo;

  @NonNull public final TextView futuresLabel;

  @NonNull public final RelativeLayout futuresView;

  @NonNull public final ImageView linkGroupImage;

  @NonNull public final RelativeLayout linkGroupView;

  @NonNull public final TextView marginLabel;

  @NonNull public final RelativeLayout marginView;

  @NonNull public final RelativeLayout middleView;

  @NonNull public final RelativeLayout noDetailsView;

  @NonNull public final LinearLayout opView;

  @NonNull public final TextView rankValue;

  @NonNull public final RelativeLayout rankView;

  @NonNull public final AppCompatTextView resultStatusText;

  @NonNull public final RelativeLayout resumeAggregateView;

  @NonNull public final RelativeLayout resumeContainer;

  @NonNull public final AppCompatTextView resumeStatusText;

  @NonNull public final RelativeLayout resumeTopContainer;

  @NonNull public final RelativeLayout resumeView;

  @NonNull public final TextView spotLabel;

  @NonNull public final RelativeLayout spotView;

  @NonNull public final RelativeLayout topView;

  @NonNull public final AppCompatTextView tradingMarket;

  @NonNull public final TextView virtualLabel;

  @NonNull public final RelativeLayout virtualView;

  /**
   * The constructor does no checks of its own. It relies on bind having already rejected nulls,
   * and it stores the arguments in the same order as the fields.
   */
  private RenteNixTopProfitItemRowRdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView aggregateCountText, @NonNull ImageView aggregateInfoIcon,
      @NonNull AppCompatTextView aggregateProfitText, @NonNull TextView askLabel,
      @NonNull AppCompatTextView askValueLabel, @NonNull RelativeLayout askView,
      @NonNull TextView bidLabel, @NonNull AppCompatTextView bidValueLabel,
      @NonNull RelativeLayout bidView, @NonNull RelativeLayout containerView,
      @NonNull TextView copyButton, @NonNull ImageView currencyIcon,
      @NonNull AppCompatTextView currencySymbol, @NonNull RelativeLayout currencyView,
      @NonNull LinearLayout currentValuesView, @NonNull AppCompatTextView date,
      @NonNull RelativeLayout dateView, @NonNull TextView emptyText, @NonNull ImageView exchangeLogo,
      @NonNull TextView futuresLabel, @NonNull RelativeLayout futuresView,
      @NonNull ImageView linkGroupImage, @NonNull RelativeLayout linkGroupView,
      @NonNull TextView marginLabel, @NonNull RelativeLayout marginView,
      @NonNull RelativeLayout middleView, @NonNull RelativeLayout noDetailsView,
      @NonNull LinearLayout opView, @NonNull TextView rankValue, @NonNull RelativeLayout rankView,
      @NonNull AppCompatTextView resultStatusText, @NonNull RelativeLayout resumeAggregateView,
      @NonNull RelativeLayout resumeContainer, @NonNull AppCompatTextView resumeStatusText,
      @NonNull RelativeLayout resumeTopContainer, @NonNull RelativeLayout resumeView,
      @NonNull TextView spotLabel, @NonNull RelativeLayout spotView, @NonNull RelativeLayout topView,
      @NonNull AppCompatTextView tradingMarket, @NonNull TextView virtualLabel,
      @NonNull RelativeLayout virtualView) {
    this.rootView = rootView;
    this.aggregateCountText = aggregateCountText;
    this.aggregateInfoIcon = aggregateInfoIcon;
    this.aggregateProfitText = aggregateProfitText;
    this.askLabel = askLabel;
    this.askValueLabel = askValueLabel;
    this.askView = askView;
    this.bidLabel = bidLabel;
    this.bidValueLabel = bidValueLabel;
    this.bidView = bidView;
    this.containerView = containerView;
    this.copyButton = copyButton;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.currentValuesView = currentValuesView;
    this.date = date;
    this.dateView = dateView;
    this.emptyText = emptyText;
    this.exchangeLogo = exchangeLogo;
    this.futuresLabel = futuresLabel;
    this.futuresView = futuresView;
    this.linkGroupImage = linkGroupImage;
    this.linkGroupView = linkGroupView;
    this.marginLabel = marginLabel;
    this.marginView = marginView;
    this.middleView = middleView;
    this.noDetailsView = noDetailsView;
    this.opView = opView;
    this.rankValue = rankValue;
    this.rankView = rankView;
    this.resultStatusText = resultStatusText;
    this.resumeAggregateView = resumeAggregateView;
    this.resumeContainer = resumeContainer;
    this.resumeStatusText = resumeStatusText;
    this.resumeTopContainer = resumeTopContainer;
    this.resumeView = resumeView;
    this.spotLabel = spotLabel;
    this.spotView = spotView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.virtualLabel = virtualLabel;
    this.virtualView = virtualView;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout_ attributes are then not turned
   * into LayoutParams until some container adds the view.
   */
  @NonNull
  public static RenteNixTopProfitItemRowRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixTopProfitItemRowRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the inflater returns the
    // inflated root rather than the parent. That root is what bind casts to RelativeLayout. A
    // non-null parent still lets the inflater build suitable LayoutParams for the root.
    View root = inflater.inflate(R.layout.trading_bot_top_profit_item_row_rd, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent, so a missing ID throws while the root
    // is already attached.
    return bind(root);
  }

  @NonNull
  public static RenteNixTopProfitItemRowRdBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is declared outside the labelled block so that
    // the code after the block can report whichever ID failed.
    int id;
    // Each break missingId leaves this block at once and skips the return at its end. Control then
    // falls through to the error path below, with id still set to the failing lookup.
    missingId: {
      // Lookups run in the order the fields are declared, and the first null decides the error.
      // For example, if both askLabel and date were absent, the loop breaks at askLabel and the
      // message names askLabel's resource, never reaching date. findChildViewById searches below
      // rootView, so an ID carried only by the root itself would not match.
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
      AppCompatTextView askValueLabel = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatTextView bidValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidValueLabel == null) {
        break missingId;
      }

      id = R.id.bidView;
      RelativeLayout bidView = ViewBindings.findChildViewById(rootView, id);
      if (bidView == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.copyButton;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The resource ID uses snake_case while the field is camelCase. currency_icon fills
      // currencyIcon, and the same mapping applies to currency_view, empty_text, no_details_view
      // and op_view below.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      AppCompatTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currency_view;
      RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      // currentValuesView and opView are the only children looked up as LinearLayout. The other
      // containers are RelativeLayout.
      id = R.id.currentValuesView;
      LinearLayout currentValuesView = ViewBindings.findChildViewById(rootView, id);
      if (currentValuesView == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // emptyText is required like every other view, so a layout variant without empty_text cannot
      // be bound at all. This holds even if the text is only shown in some states.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.exchangeLogo;
      ImageView exchangeLogo = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLogo == null) {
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

      // noDetailsView must exist even though callers may hide it. Visibility has no effect on
      // findChildViewById, which finds gone or invisible views the same way.
      id = R.id.no_details_view;
      RelativeLayout noDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (noDetailsView == null) {
        break missingId;
      }

      id = R.id.op_view;
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.rankValue;
      TextView rankValue = ViewBindings.findChildViewById(rootView, id);
      if (rankValue == null) {
        break missingId;
      }

      id = R.id.rankView;
      RelativeLayout rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.resultStatusText;
      AppCompatTextView resultStatusText = ViewBindings.findChildViewById(rootView, id);
      if (resultStatusText == null) {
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

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarket;
      AppCompatTextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarket == null) {
        break missingId;
      }

      id = R.id.virtualLabel;
      TextView virtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualLabel == null) {
        break missingId;
      }

      // virtualView is the last lookup. Reaching the return below means all of the required
      // children were found.
      id = R.id.virtualView;
      RelativeLayout virtualView = ViewBindings.findChildViewById(rootView, id);
      if (virtualView == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after every child lookup has
      // succeeded. A layout with all the IDs but a different root class would therefore fail here
      // with ClassCastException, not with the missing-ID error.
      return new RenteNixTopProfitItemRowRdBinding((RelativeLayout) rootView, aggregateCountText,
          aggregateInfoIcon, aggregateProfitText, askLabel, askValueLabel, askView, bidLabel,
          bidValueLabel, bidView, containerView, copyButton, currencyIcon, currencySymbol,
          currencyView, currentValuesView, date, dateView, emptyText, exchangeLogo, futuresLabel,
          futuresView, linkGroupImage, linkGroupView, marginLabel, marginView, middleView,
          noDetailsView, opView, rankValue, rankView, resultStatusText, resumeAggregateView,
          resumeContainer, resumeStatusText, resumeTopContainer, resumeView, spotLabel, spotView,
          topView, tradingMarket, virtualLabel, virtualView);
    }
    // Reached only through a break, so id is the first failing lookup. getResourceName gives the
    // full package:type/entry form, for example package:id/date when date is missing, which ties
    // the failure to an exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound
    // instance. The message joins the fixed prefix with the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
