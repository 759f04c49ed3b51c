/*
 * Gives typed access to the child views of the closed_position_v3_row layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind; both routes end in bind. bind looks up each required child by
 * ID, in a fixed order, and hands the results to the private constructor, which stores them in
 * final fields. If any lookup comes back empty, no instance is built, and a NullPointerException
 * names the first ID that was not found. Apart from these view references, the class holds no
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ClosedPositionV3RowBinding implements ViewBinding {
  /**
   * The same view object that bind received and cast. getRoot hands it back, so it is the row's
   * top-level view rather than any of the named children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and never reassigned.
   * The reference points into the view tree that bind was given and stays valid for as long as
   * that tree does.
   */
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView bsPricesSeparator;

  @NonNull
  public final LinearLayout closedDateContainer;

  @NonNull
  public final TextView closedDateLabel;

  @NonNull
  public final TextView closedDateValue;

  @NonNull
  public final LinearLayout containerView;

  /**
   * The single ImageView among the bound children. The others are declared as TextView,
   * LinearLayout, RelativeLayout or plain View.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView entryLabel;

  @NonNull
  public final TextView entryPrice;

  @NonNull
  public final TextView exitLabel;

  @NonNull
  public final TextView exitPrice;

  @NonNull
  public final LinearLayout filledContainer;

  @NonNull
  public final TextView filledLabel;

  @NonNull
  public final TextView filledValue;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView marketErrorMessage;

  @NonNull
  public final LinearLayout marketErrorView;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final TextView maxPositionAmountCurrency;

  @NonNull
  public final TextView maxPositionAmountValue;

  @NonNull
  public final LinearLayout openDateContainer;

  @NonNull
  public final TextView openDateTitle;

  @NonNull
  public final TextView openDateValue;

  @NonNull
  public final RelativeLayout optionsButton;

  @NonNull
  public final LinearLayout orderAverageContainer;

  @NonNull
  public final TextView orderAverageLabel;

  @NonNull
  public final LinearLayout ordersInfoContainer;

  @NonNull
  public final TextView positionAt;

  /**
   * Declared as plain View, so the lookup in bind accepts a view of any class with this ID; every
   * other field requires a more specific type.
   */
  @NonNull
  public final View positionSeparator;

  @NonNull
  public final TextView positionSide;

  @NonNull
  public final LinearLayout positionValueContainer;

  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final LinearLayout positionVolumeContainer;

  @NonNull
  public final LinearLayout profitContainer;

  @NonNull
  public final TextView profitCurrency;

  @NonNull
  public final TextView profitFiatCurrency;

  @NonNull
  public final TextView profitFiatValue;

  @NonNull
  public final LinearLayout profitFiatValueContainer;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final LinearLayout roeContainer;

  @NonNull
  public final TextView roeLabel;

  @NonNull
  public final TextView roeValue;

  @NonNull
  public final RelativeLayout selectMarketView;

  @NonNull
  public final LinearLayout topRightContainer;

  @NonNull
  public final TextView tradedVolumeCurrency;

  @NonNull
  public final TextView tradedVolumeLabel;

  @NonNull
  public final TextView tradedVolumeValue;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null. Many parameters share the type TextView. Swapping two of them, here or at the call in
   * bind, still compiles but wires the wrong view to a field, so when adding a view, keep the
   * field, parameter, assignment, lookup and call argument in matching positions.
   */
  private ClosedPositionV3RowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView bsPricesSeparator,
      @NonNull LinearLayout closedDateContainer, @NonNull TextView closedDateLabel,
      @NonNull TextView closedDateValue, @NonNull LinearLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull TextView entryLabel, @NonNull TextView entryPrice,
      @NonNull TextView exitLabel, @NonNull TextView exitPrice,
      @NonNull LinearLayout filledContainer, @NonNull TextView filledLabel,
      @NonNull TextView filledValue, @NonNull RelativeLayout headerView,
      @NonNull TextView marketErrorMessage, @NonNull LinearLayout marketErrorView,
      @NonNull TextView marketTitle, @NonNull TextView maxPositionAmountCurrency,
      @NonNull TextView maxPositionAmountValue, @NonNull LinearLayout openDateContainer,
      @NonNull TextView openDateTitle, @NonNull TextView openDateValue,
      @NonNull RelativeLayout optionsButton, @NonNull LinearLayout orderAverageContainer,
      @NonNull TextView orderAverageLabel, @NonNull LinearLayout ordersInfoContainer,
      @NonNull TextView positionAt, @NonNull View positionSeparator,
      @NonNull TextView positionSide, @NonNull LinearLayout positionValueContainer,
      @NonNull RelativeLayout positionView, @NonNull LinearLayout positionVolumeContainer,
      @NonNull LinearLayout profitContainer, @NonNull TextView profitCurrency,
      @NonNull TextView profitFiatCurrency, @NonNull TextView profitFiatValue,
      @NonNull LinearLayout profitFiatValueContainer, @NonNull TextView profitValue,
      @NonNull LinearLayout roeContainer, @NonNull TextView roeLabel, @NonNull TextView roeValue,
      @NonNull RelativeLayout selectMarketView, @NonNull LinearLayout topRightContainer,
      @NonNull TextView tradedVolumeCurrency, @NonNull TextView tradedVolumeLabel,
      @NonNull TextView tradedVolumeValue, @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode) {
    // Plain field assignments in parameter order. Nothing is copied or validated here, because
    // bind has already rejected null views.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bsPricesSeparator = bsPricesSeparator;
    this.closedDateContainer = closedDateContainer;
    this.closedDateLabel = closedDateLabel;
    this.closedDateValue = closedDateValue;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.entryLabel = entryLabel;
    this.entryPrice = entryPrice;
    this.exitLabel = exitLabel;
    this.exitPrice = exitPrice;
    this.filledContainer = filledContainer;
    this.filledLabel = filledLabel;
    this.filledValue = filledValue;
    this.headerView = headerView;
    this.marketErrorMessage = marketErrorMessage;
    this.marketErrorView = marketErrorView;
    this.marketTitle = marketTitle;
    this.maxPositionAmountCurrency = maxPositionAmountCurrency;
    this.maxPositionAmountValue = maxPositionAmountValue;
    this.openDateContainer = openDateContainer;
    this.openDateTitle = openDateTitle;
    this.openDateValue = openDateValue;
    this.optionsButton = optionsButton;
    this.orderAverageContainer = orderAverageContainer;
    this.orderAverageLabel = orderAverageLabel;
    this.ordersInfoContainer = ordersInfoContainer;
    this.positionAt = positionAt;
    this.positionSeparator = positionSeparator;
    this.positionSide = positionSide;
    this.positionValueContainer = positionValueContainer;
    this.positionView = positionView;
    this.positionVolumeContainer = positionVolumeContainer;
    this.profitContainer = profitContainer;
    this.profitCurrency = profitCurrency;
    this.profitFiatCurrency = profitFiatCurrency;
    this.profitFiatValue = profitFiatValue;
    this.profitFiatValueContainer = profitFiatValueContainer;
    this.profitValue = profitValue;
    this.roeContainer = roeContainer;
    this.roeLabel = roeLabel;
    this.roeValue = roeValue;
    this.selectMarketView = selectMarketView;
    this.topRightContainer = topRightContainer;
    this.tradedVolumeCurrency = tradedVolumeCurrency;
    this.tradedVolumeLabel = tradedVolumeLabel;
    this.tradedVolumeValue = tradedVolumeValue;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
  }

  /**
   * Fulfils the ViewBinding contract by returning the RelativeLayout that bind received. This is
   * the view to add to a hierarchy or to return from an adapter's view holder.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false. With
   * no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes from the XML are not applied until the row is added somewhere.
   */
  @NonNull
  public static ClosedPositionV3RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's LayoutParams even though it
   * never attaches the view itself. If attachToParent is true, parent must be non-null, because
   * the method calls addView on it directly.
   */
  @NonNull
  public static ClosedPositionV3RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate returns the parent instead
    // of the new view when it attaches. Passing false keeps root as the inflated RelativeLayout,
    // which bind needs.
    View root = inflater.inflate(R.layout.closed_position_v3_row, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating gives the same result as letting the inflater attach. It
      // also keeps root pointing at the row itself rather than at the parent.
      parent.addView(root);
    }
    // If a required child is missing, this throws. In the attach case, that happens after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Does the lookups without inflating anything, so it also works on a view that was inflated
   * elsewhere, as long as it came from this layout. Each ID is searched for within rootView's view
   * tree. Only after every lookup succeeds is rootView cast to RelativeLayout and the binding
   * built.
   */
  @NonNull
  public static ClosedPositionV3RowBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one is reported below.
    int id;
    // A labelled block stands in for a chain of nested ifs. Each failed check breaks out and skips
    // the return. Because id is updated before every lookup, it still holds the ID that failed
    // when control reaches the error code. For example, if bottomView is found but
    // bsPricesSeparator is not, id equals R.id.bsPricesSeparator at the break, and that name goes
    // into the message.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById is generic, so its result is cast to the declared type of the local
      // variable. A view that has this ID but a different class causes a ClassCastException here,
      // not the missing-view error below.
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bsPricesSeparator;
      TextView bsPricesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bsPricesSeparator == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of ID name, not in layout order. When several views
      // are missing, only the first one in this order is reported.
      id = R.id.closedDateContainer;
      LinearLayout closedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedDateContainer == null) {
        break missingId;
      }

      id = R.id.closedDateLabel;
      TextView closedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedDateLabel == null) {
        break missingId;
      }

      id = R.id.closedDateValue;
      TextView closedDateValue = ViewBindings.findChildViewById(rootView, id);
      if (closedDateValue == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.entryLabel;
      TextView entryLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryLabel == null) {
        break missingId;
      }

      id = R.id.entryPrice;
      TextView entryPrice = ViewBindings.findChildViewById(rootView, id);
      if (entryPrice == null) {
        break missingId;
      }

      id = R.id.exitLabel;
      TextView exitLabel = ViewBindings.findChildViewById(rootView, id);
      if (exitLabel == null) {
        break missingId;
      }

      id = R.id.exitPrice;
      TextView exitPrice = ViewBindings.findChildViewById(rootView, id);
      if (exitPrice == null) {
        break missingId;
      }

      id = R.id.filledContainer;
      LinearLayout filledContainer = ViewBindings.findChildViewById(rootView, id);
      if (filledContainer == null) {
        break missingId;
      }

      id = R.id.filledLabel;
      TextView filledLabel = ViewBindings.findChildViewById(rootView, id);
      if (filledLabel == null) {
        break missingId;
      }

      id = R.id.filledValue;
      TextView filledValue = ViewBindings.findChildViewById(rootView, id);
      if (filledValue == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.marketErrorMessage;
      TextView marketErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (marketErrorMessage == null) {
        break missingId;
      }

      id = R.id.marketErrorView;
      LinearLayout marketErrorView = ViewBindings.findChildViewById(rootView, id);
      if (marketErrorView == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      id = R.id.maxPositionAmountCurrency;
      TextView maxPositionAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (maxPositionAmountCurrency == null) {
        break missingId;
      }

      id = R.id.maxPositionAmountValue;
      TextView maxPositionAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (maxPositionAmountValue == null) {
        break missingId;
      }

      id = R.id.openDateContainer;
      LinearLayout openDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (openDateContainer == null) {
        break missingId;
      }

      id = R.id.openDateTitle;
      TextView openDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (openDateTitle == null) {
        break missingId;
      }

      id = R.id.openDateValue;
      TextView openDateValue = ViewBindings.findChildViewById(rootView, id);
      if (openDateValue == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      RelativeLayout optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.orderAverageContainer;
      LinearLayout orderAverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAverageContainer == null) {
        break missingId;
      }

      id = R.id.orderAverageLabel;
      TextView orderAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderAverageLabel == null) {
        break missingId;
      }

      id = R.id.ordersInfoContainer;
      LinearLayout ordersInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersInfoContainer == null) {
        break missingId;
      }

      id = R.id.positionAt;
      TextView positionAt = ViewBindings.findChildViewById(rootView, id);
      if (positionAt == null) {
        break missingId;
      }

      id = R.id.positionSeparator;
      // Because the local is typed as View, this check fails only when no view with the ID exists,
      // never because of the view's class.
      View positionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (positionSeparator == null) {
        break missingId;
      }

      id = R.id.positionSide;
      TextView positionSide = ViewBindings.findChildViewById(rootView, id);
      if (positionSide == null) {
        break missingId;
      }

      id = R.id.positionValueContainer;
      LinearLayout positionValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionValueContainer == null) {
        break missingId;
      }

      id = R.id.positionView;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.positionVolumeContainer;
      LinearLayout positionVolumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionVolumeContainer == null) {
        break missingId;
      }

      id = R.id.profitContainer;
      LinearLayout profitContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitContainer == null) {
        break missingId;
      }

      id = R.id.profitCurrency;
      TextView profitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitCurrency == null) {
        break missingId;
      }

      id = R.id.profitFiatCurrency;
      TextView profitFiatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitFiatCurrency == null) {
        break missingId;
      }

      id = R.id.profitFiatValue;
      TextView profitFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (profitFiatValue == null) {
        break missingId;
      }

      id = R.id.profitFiatValueContainer;
      LinearLayout profitFiatValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitFiatValueContainer == null) {
        break missingId;
      }

      id = R.id.profitValue;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.roeContainer;
      LinearLayout roeContainer = ViewBindings.findChildViewById(rootView, id);
      if (roeContainer == null) {
        break missingId;
      }

      id = R.id.roeLabel;
      TextView roeLabel = ViewBindings.findChildViewById(rootView, id);
      if (roeLabel == null) {
        break missingId;
      }

      id = R.id.roeValue;
      TextView roeValue = ViewBindings.findChildViewById(rootView, id);
      if (roeValue == null) {
        break missingId;
      }

      id = R.id.selectMarketView;
      RelativeLayout selectMarketView = ViewBindings.findChildViewById(rootView, id);
      if (selectMarketView == null) {
        break missingId;
      }

      id = R.id.topRightContainer;
      LinearLayout topRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (topRightContainer == null) {
        break missingId;
      }

      id = R.id.tradedVolumeCurrency;
      TextView tradedVolumeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tradedVolumeCurrency == null) {
        break missingId;
      }

      id = R.id.tradedVolumeLabel;
      TextView tradedVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradedVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tradedVolumeValue;
      TextView tradedVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tradedVolumeValue == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      // The final lookup. Once this passes, all the local variables are non-null, which is what
      // the constructor's @NonNull parameters assume.
      id = R.id.tradingMode;
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      // The cast of rootView only happens after all lookups pass. A layout whose root is not a
      // RelativeLayout therefore fails with a ClassCastException here, even though every child was
      // found. The arguments follow the constructor's parameter order exactly.
      return new ClosedPositionV3RowBinding((RelativeLayout) rootView, bottomView,
          bsPricesSeparator, closedDateContainer, closedDateLabel, closedDateValue, containerView,
          currencyIcon, entryLabel, entryPrice, exitLabel, exitPrice, filledContainer, filledLabel,
          filledValue, headerView, marketErrorMessage, marketErrorView, marketTitle,
          maxPositionAmountCurrency, maxPositionAmountValue, openDateContainer, openDateTitle,
          openDateValue, optionsButton, orderAverageContainer, orderAverageLabel, ordersInfoContainer,
          positionAt, positionSeparator, positionSide, positionValueContainer, positionView,
          positionVolumeContainer, profitContainer, profitCurrency, profitFiatCurrency,
          profitFiatValue, profitFiatValueContainer, profitValue, roeContainer, roeLabel, roeValue,
          selectMarketView, topRightContainer, tradedVolumeCurrency, tradedVolumeLabel,
          tradedVolumeValue, tradingMarketTitle, tradingMode);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName turns it
    // into the package:type/entry form, for example ending in id/tradingMode when that last lookup
    // failed, which makes the message readable without looking up numeric IDs.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception, not a null return, is how bind, and through it both inflate methods, report
    // a layout that lacks a required view. Callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
