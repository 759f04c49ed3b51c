/*
 * Holds typed references to the fourteen named views of the favorite_item_row_rd row layout, among
 * them the price, symbol and market labels, the currency icons and a LineChart from
 * MPAndroidChart. inflate builds the tree and passes its root to bind. bind resolves each view by
 * id in a fixed order, breaks out at the first one missing, and throws with that resource name.
 * Here containerView is a descendant found by its own id, separate from the root that getRoot
 * returns. The private constructor runs only after all fourteen lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

public final class FavoriteItemRowRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chartIcon;

  /**
   * This view is found under the root by id; it is not rootView.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final ImageView currencySettleIcon;

  @NonNull
  public final TextView increment;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView marketTag;

  @NonNull
  public final RelativeLayout middleView;

  @NonNull
  public final TextView price;

  /**
   * The view with id priceChart must be an MPAndroidChart LineChart, or bind fails when it assigns
   * the lookup result.
   */
  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final TextView priceFiat;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final LinearLayout topView;

  /**
   * Only bind calls this, once every view has been found; the references are stored as given.
   */
  private FavoriteItemRowRdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chartIcon,
      @NonNull RelativeLayout containerView, @NonNull ImageView currencyIcon,
      @NonNull TextView currencyName, @NonNull ImageView currencySettleIcon,
      @NonNull TextView increment, @NonNull TextView loadingText, @NonNull TextView marketTag,
      @NonNull RelativeLayout middleView, @NonNull TextView price, @NonNull LineChart priceChart,
      @NonNull TextView priceFiat, @NonNull TextView symbol, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.chartIcon = chartIcon;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencyName = currencyName;
    this.currencySettleIcon = currencySettleIcon;
    this.increment = increment;
    this.loadingText = loadingText;
    this.marketTag = marketTag;
    this.middleView = middleView;
    this.price = price;
    this.priceChart = priceChart;
    this.priceFiat = priceFiat;
    this.symbol = symbol;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemRowRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout_ attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemRowRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout parameters. The addView below
    // attaches when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.favorite_item_row_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemRowRdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break carries the failing identifier out of the
    // labelled block to the error path.
    missingId: {
      id = R.id.chartIcon;
      ImageView chartIcon = ViewBindings.findChildViewById(rootView, id);
      if (chartIcon == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The id resources mix names such as currency_icon and currency_settle_icon with camelCase
      // ones, while the fields are all camelCase. Renaming an id in the layout means changing the
      // matching R.id reference here.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyName;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.currency_settle_icon;
      ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencySettleIcon == null) {
        break missingId;
      }

      id = R.id.increment;
      TextView increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.marketTag;
      TextView marketTag = ViewBindings.findChildViewById(rootView, id);
      if (marketTag == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceChart;
      LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceFiat;
      TextView priceFiat = ViewBindings.findChildViewById(rootView, id);
      if (priceFiat == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null; the root is cast to
      // RelativeLayout, so any other root type fails here.
      return new FavoriteItemRowRdBinding((RelativeLayout) rootView, chartIcon, containerView,
          currencyIcon, currencyName, currencySettleIcon, increment, loadingText, marketTag,
          middleView, price, priceChart, priceFiat, symbol, topView);
    }
    // For example, if topView is absent, the thirteen lookups before it succeed and id is left as
    // R.id.topView. The exception message then gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
