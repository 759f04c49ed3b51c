/*
 * Gives typed access to the sc_session_list_filter_view layout. bind checks eleven required
 * children under a RelativeLayout root. The children are containers, labels, a
 * HorizontalScrollView and filter LinearLayouts, all plain views with no nested bindings. Lookups
 * run in field order, and any null aborts the walk. On success the views are stored in final
 * fields and exposed through getRoot and the public members.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScSessionListFilterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addMarketContainer;

  @NonNull
  public final TextView addMarketTitle;

  @NonNull
  public final LinearLayout marketFiltersContainer;

  /**
   * A HorizontalScrollView rather than a LinearLayout. Code that reads this field depends on that
   * view type, so the layout element must be one.
   */
  @NonNull
  public final HorizontalScrollView marketFiltersScrollView;

  @NonNull
  public final LinearLayout marketsFilter;

  @NonNull
  public final TextView marketsTitleLabel;

  @NonNull
  public final TextView noMarketsFilterText;

  @NonNull
  public final LinearLayout selectTradingModeContainer;

  @NonNull
  public final TextView selectTradingModeTitle;

  @NonNull
  public final LinearLayout tradingModeFilter;

  @NonNull
  public final TextView tradingModeTitleLabel;

  private ScSessionListFilterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addMarketContainer, @NonNull TextView addMarketTitle,
      @NonNull LinearLayout marketFiltersContainer,
      @NonNull HorizontalScrollView marketFiltersScrollView,
      @NonNull LinearLayout marketsFilter, @NonNull TextView marketsTitleLabel,
      @NonNull TextView noMarketsFilterText,
      @NonNull LinearLayout selectTradingModeContainer,
      @NonNull TextView selectTradingModeTitle, @NonNull LinearLayout tradingModeFilter,
      @NonNull TextView tradingModeTitleLabel) {
    this.rootView = rootView;
    this.addMarketContainer = addMarketContainer;
    this.addMarketTitle = addMarketTitle;
    this.marketFiltersContainer = marketFiltersContainer;
    this.marketFiltersScrollView = marketFiltersScrollView;
    this.marketsFilter = marketsFilter;
    this.marketsTitleLabel = marketsTitleLabel;
    this.noMarketsFilterText = noMarketsFilterText;
    this.selectTradingModeContainer = selectTradingModeContainer;
    this.selectTradingModeTitle = selectTradingModeTitle;
    this.tradingModeFilter = tradingModeFilter;
    this.tradingModeTitleLabel = tradingModeTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSessionListFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSessionListFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only provides layout parameters. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_session_list_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSessionListFilterViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each of the eleven lookups stores its id before searching. If tradingModeFilter were the
      // only missing child, the first nine lookups would succeed, and the tenth would break with
      // id set to R.id.tradingModeFilter.
      id = R.id.addMarketContainer;
      LinearLayout addMarketContainer = ViewBindings.findChildViewById(rootView, id);
      if (addMarketContainer == null) {
        break missingId;
      }

      id = R.id.addMarketTitle;
      TextView addMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (addMarketTitle == null) {
        break missingId;
      }

      id = R.id.marketFiltersContainer;
      LinearLayout marketFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketFiltersContainer == null) {
        break missingId;
      }

      id = R.id.marketFiltersScrollView;
      // findChildViewById returns the target type directly, so a view with this id that is not a
      // HorizontalScrollView fails with a ClassCastException rather than returning null.
      HorizontalScrollView marketFiltersScrollView = ViewBindings.findChildViewById(rootView, id);
      if (marketFiltersScrollView == null) {
        break missingId;
      }

      id = R.id.marketsFilter;
      LinearLayout marketsFilter = ViewBindings.findChildViewById(rootView, id);
      if (marketsFilter == null) {
        break missingId;
      }

      id = R.id.marketsTitleLabel;
      TextView marketsTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (marketsTitleLabel == null) {
        break missingId;
      }

      id = R.id.noMarketsFilterText;
      TextView noMarketsFilterText = ViewBindings.findChildViewById(rootView, id);
      if (noMarketsFilterText == null) {
        break missingId;
      }

      id = R.id.selectTradingModeContainer;
      LinearLayout selectTradingModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeContainer == null) {
        break missingId;
      }

      id = R.id.selectTradingModeTitle;
      TextView selectTradingModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeTitle == null) {
        break missingId;
      }

      id = R.id.tradingModeFilter;
      LinearLayout tradingModeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeFilter == null) {
        break missingId;
      }

      id = R.id.tradingModeTitleLabel;
      TextView tradingModeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeTitleLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The eleven children are passed
      // in the same order as the constructor parameters.
      return new ScSessionListFilterViewBinding((RelativeLayout) rootView, addMarketContainer,
          addMarketTitle, marketFiltersContainer, marketFiltersScrollView, marketsFilter,
          marketsTitleLabel, noMarketsFilterText, selectTradingModeContainer,
          selectTradingModeTitle, tradingModeFilter, tradingModeTitleLabel);
    }
    // getResourceName turns the failing id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
