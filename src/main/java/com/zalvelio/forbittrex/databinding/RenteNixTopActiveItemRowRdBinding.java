/*
 * Holds typed references to the views of one row layout, so callers can read and fill the row
 * without repeated findViewById calls. A row is created by inflate, which inflates
 * R.layout.trading_bot_top_active_item_row_rd and hands the result to bind, or by passing an
 * already inflated view straight to bind. bind looks up each child by id in a fixed order and only
 * when all are found passes them to the private constructor, so every instance has every field
 * set. The references are final and never change after construction, and the class keeps no other
 * state.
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
 * Implementing ViewBinding lets generic code get the row's top view through getRoot without
 * knowing the concrete fields; instances come only from bind, because the constructor is private.
 */
public final class RenteNixTopActiveItemRowRdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final, so a holder can change what a view shows but cannot replace the view
   * itself; each is non-null only because bind refuses to build an instance while any lookup has
   * failed.
   */
  @NonNull
  public final AppCompatTextView aggregateCountText;

  @NonNull
  public final ImageView aggregateInfoIcon;

  @NonNull
  public final AppCompatTextView aggregateProfitText;

  @NonNull
  public final TextView askLabel;

  @NonNull
  public final AppCompatTextView askValueLabel;

  @NonNull
  public final RelativeLayout askView;

  @NonNull
  public final TextView bidLabel;

  @NonNull
  public final AppCompatTextView bidValueLabel;

  @NonNull
  public final RelativeLayout bidView;

  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final AppCompatTextView currencySymbol;

  @NonNull
  public final RelativeLayout currencyView;

  @NonNull
  public final LinearLayout currentValuesView;

  /**
   * Despite its name this is a text view, not a date value; formatting whatever it shows is left
   * to the caller.
   */
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView exchangeLogo;

  @NonNull
  public final TextView futuresLabel;

  @NonNull
  public final RelativeLayout futuresView;

  @NonNull
  public final ImageView linkGroupImage;

  @NonNull
  public final RelativeLayout linkGroupView;

  @NonNull
  public final TextView marginLabel;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final RelativeLayout middleView;

  @NonNull
  public final RelativeLayout noDetailsView;

  @NonNull
  public final LinearLayout opView;

  @NonNull
  public final TextView rankValue;

  @NonNull
  public final RelativeLayout rankView;

  @NonNull
  public final AppCompatTextView resultStatusText;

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
  public final TextView spotLabel;

  @NonNull
  public final RelativeLayout spotView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final AppCompatTextView tradingMarket;

  @NonNull
  public final TextView virtualLabel;

  @NonNull
  public final RelativeLayout virtualView;

  private RenteNixTopActiveItemRowRdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView aggregateCountText, @NonNull ImageView aggregateInfoIcon,
      @NonNull AppCompatTextView aggregateProfitText, @NonNull TextView askLabel,
      @NonNull AppCompatTextView askValueLabel, @NonNull RelativeLayout askView,
      @NonNull TextView bidLabel, @NonNull AppCompatTextView bidValueLabel,
      @NonNull RelativeLayout bidView, @NonNull RelativeLayout containerView,
      @NonNull TextView copyButton, @NonNull ImageView currencyIcon,
      @NonNull AppCompatTextView currencySymbol, @NonNull RelativeLayout currencyView,
      @NonNull LinearLayout currentValuesView, @NonNull AppCompatTextView date,
      @NonNull RelativeLayout dateView, @NonNull TextView emptyText,
      @NonNull ImageView exchangeLogo, @NonNull TextView futuresLabel,
      @NonNull RelativeLayout futuresView, @NonNull ImageView linkGroupImage,
      @NonNull RelativeLayout linkGroupView, @NonNull TextView marginLabel,
      @NonNull RelativeLayout marginView, @NonNull RelativeLayout middleView,
      @NonNull RelativeLayout noDetailsView, @NonNull LinearLayout opView,
      @NonNull TextView rankValue, @NonNull RelativeLayout rankView,
      @NonNull AppCompatTextView resultStatusText, @NonNull RelativeLayout resumeAggregateView,
      @NonNull RelativeLayout resumeContainer, @NonNull AppCompatTextView resumeStatusText,
      @NonNull RelativeLayout resumeTopContainer, @NonNull RelativeLayout resumeView,
      @NonNull TextView spotLabel, @NonNull RelativeLayout spotView,
      @NonNull RelativeLayout topView, @NonNull AppCompatTextView tradingMarket,
      @NonNull TextView virtualLabel, @NonNull RelativeLayout virtualView) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call, the view bind received.
    return rootView;
  }

  @NonNull
  public static RenteNixTopActiveItemRowRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no parent to be
    // resolved against; the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixTopActiveItemRowRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // rather than the row, and bind needs the row's own root.
    View root = inflater.inflate(R.layout.trading_bot_top_active_item_row_rd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after the row has been added, so a missing id throws with the row already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static RenteNixTopActiveItemRowRdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful lookup falls through to the return inside this block, and only a break
    // reaches the code after it, so reaching that code means id holds the id that failed.
    missingId: {
      id = R.id.aggregateCountText;
      // The found view is assigned to the declared type by generic inference, so a view of another
      // class under this id fails here with ClassCastException instead of yielding null.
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
      // askLabel is requested as TextView while askValueLabel is requested as AppCompatTextView;
      // the layout's views must be assignable to these declared types, so changing a view's class
      // in the layout means changing the field type too.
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

      // Ids with underscores, such as currency_icon, map to camel-case fields; the field name
      // alone does not show which id form the layout uses, so check the R.id name here before
      // renaming either side.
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

      id = R.id.currentValuesView;
      LinearLayout currentValuesView = ViewBindings.findChildViewById(rootView, id);
      if (currentValuesView == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if both date and spotLabel were absent, the message
      // names date, because its lookup comes first and spotLabel is never checked.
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

      // Same underscore-to-camel-case mapping as currency_icon: no_details_view fills
      // noDetailsView and op_view fills opView.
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

      // This is the last lookup; only once it succeeds does control reach the return, so adding a
      // view to the binding means adding a lookup here, a constructor parameter, a field and an
      // argument below, all in matching order.
      id = R.id.virtualView;
      RelativeLayout virtualView = ViewBindings.findChildViewById(rootView, id);
      if (virtualView == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a root that is not a
      // RelativeLayout but holds every id fails here with ClassCastException, while a root missing
      // an id still throws the missing-view exception first.
      return new RenteNixTopActiveItemRowRdBinding((RelativeLayout) rootView, aggregateCountText,
          aggregateInfoIcon, aggregateProfitText, askLabel, askValueLabel, askView, bidLabel,
          bidValueLabel, bidView, containerView, copyButton, currencyIcon, currencySymbol,
          currencyView, currentValuesView, date, dateView, emptyText, exchangeLogo, futuresLabel,
          futuresView, linkGroupImage, linkGroupView, marginLabel, marginView, middleView,
          noDetailsView, opView, rankValue, rankView, resultStatusText, resumeAggregateView,
          resumeContainer, resumeStatusText, resumeTopContainer, resumeView, spotLabel, spotView,
          topView, tradingMarket, virtualLabel, virtualView);
    }
    // getResourceName turns the numeric id into the resource's full name in package:type/entry
    // form, so a missing bidView yields a message ending in id/bidView rather than an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound row; the
    // exception propagates out of inflate as well, since inflate returns bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
