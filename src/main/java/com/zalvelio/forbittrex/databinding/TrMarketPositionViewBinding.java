/*
 * Binds the views of the tr_market_position_view layout into typed final fields, so callers reach
 * each child without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up 34 required children by id in a fixed order and hands them to the private constructor. The
 * root must be a RelativeLayout, because bind casts it. If any child id is absent, bind throws an
 * exception naming the first missing id instead of returning a binding with gaps.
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

/**
 * Every field is final and set once in the constructor, so a binding's view references never
 * change after bind returns.
 */
public final class TrMarketPositionViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeFullPositionButton;

  @NonNull
  public final TextView entryCurrency;

  @NonNull
  public final TextView entryLabel;

  @NonNull
  public final TextView entryValue;

  @NonNull
  public final TextView fiatRateSymbol;

  @NonNull
  public final TextView fiatRateValue;

  /**
   * Declared as LinearLayout, unlike the TextView and ImageView fields around it. The lookup in
   * bind is generic, so if the layout puts a different view class under this id, bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout fiatRateView;

  @NonNull
  public final TextView lastCurrency;

  @NonNull
  public final ImageView lastIncrInd;

  @NonNull
  public final TextView lastLabel;

  @NonNull
  public final TextView lastValue;

  @NonNull
  public final TextView liquidationCurrency;

  @NonNull
  public final TextView liquidationLabel;

  @NonNull
  public final TextView liquidationValue;

  @NonNull
  public final TextView marginCurrency;

  @NonNull
  public final TextView marginLabel;

  @NonNull
  public final TextView marginValue;

  @NonNull
  public final TextView markCurrency;

  @NonNull
  public final ImageView markIncrInd;

  @NonNull
  public final TextView markLabel;

  @NonNull
  public final TextView markValue;

  @NonNull
  public final TextView pnlCurrency;

  @NonNull
  public final TextView pnlLabel;

  @NonNull
  public final TextView pnlValue;

  @NonNull
  public final LinearLayout positionContainer;

  @NonNull
  public final TextView riskCurrency;

  @NonNull
  public final TextView riskLabel;

  @NonNull
  public final TextView riskValue;

  @NonNull
  public final TextView roeCurrency;

  @NonNull
  public final TextView roeLabel;

  @NonNull
  public final TextView roeValue;

  @NonNull
  public final TextView sizeCurrency;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView sizeValue;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null. The
   * parameter order matches the field order and the argument order in bind's return statement, and
   * all three must change together.
   */
  private TrMarketPositionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeFullPositionButton, @NonNull TextView entryCurrency,
      @NonNull TextView entryLabel, @NonNull TextView entryValue,
      @NonNull TextView fiatRateSymbol, @NonNull TextView fiatRateValue,
      @NonNull LinearLayout fiatRateView, @NonNull TextView lastCurrency,
      @NonNull ImageView lastIncrInd, @NonNull TextView lastLabel, @NonNull TextView lastValue,
      @NonNull TextView liquidationCurrency, @NonNull TextView liquidationLabel,
      @NonNull TextView liquidationValue, @NonNull TextView marginCurrency,
      @NonNull TextView marginLabel, @NonNull TextView marginValue,
      @NonNull TextView markCurrency, @NonNull ImageView markIncrInd, @NonNull TextView markLabel,
      @NonNull TextView markValue, @NonNull TextView pnlCurrency, @NonNull TextView pnlLabel,
      @NonNull TextView pnlValue, @NonNull LinearLayout positionContainer,
      @NonNull TextView riskCurrency, @NonNull TextView riskLabel, @NonNull TextView riskValue,
      @NonNull TextView roeCurrency, @NonNull TextView roeLabel, @NonNull TextView roeValue,
      @NonNull TextView sizeCurrency, @NonNull TextView sizeLabel, @NonNull TextView sizeValue) {
    this.rootView = rootView;
    this.closeFullPositionButton = closeFullPositionButton;
    this.entryCurrency = entryCurrency;
    this.entryLabel = entryLabel;
    this.entryValue = entryValue;
    this.fiatRateSymbol = fiatRateSymbol;
    this.fiatRateValue = fiatRateValue;
    this.fiatRateView = fiatRateView;
    this.lastCurrency = lastCurrency;
    this.lastIncrInd = lastIncrInd;
    this.lastLabel = lastLabel;
    this.lastValue = lastValue;
    this.liquidationCurrency = liquidationCurrency;
    this.liquidationLabel = liquidationLabel;
    this.liquidationValue = liquidationValue;
    this.marginCurrency = marginCurrency;
    this.marginLabel = marginLabel;
    this.marginValue = marginValue;
    this.markCurrency = markCurrency;
    this.markIncrInd = markIncrInd;
    this.markLabel = markLabel;
    this.markValue = markValue;
    this.pnlCurrency = pnlCurrency;
    this.pnlLabel = pnlLabel;
    this.pnlValue = pnlValue;
    this.positionContainer = positionContainer;
    this.riskCurrency = riskCurrency;
    this.riskLabel = riskLabel;
    this.riskValue = riskValue;
    this.roeCurrency = roeCurrency;
    this.roeLabel = roeLabel;
    this.roeValue = roeValue;
    this.sizeCurrency = sizeCurrency;
    this.sizeLabel = sizeLabel;
    this.sizeValue = sizeValue;
  }

  /**
   * Returning RelativeLayout instead of View, which the override allows, lets callers use the
   * root's concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrMarketPositionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. Without a parent, the inflater cannot turn the
    // layout_* attributes of the XML root into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrMarketPositionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when the caller asks to attach. The parent is used only to
    // build layout params. That way inflate returns the layout's own root rather than the parent,
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.tr_market_position_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so a missing child or a non-RelativeLayout root fails the
    // same way whether the view was just inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * Each id is searched among rootView's descendants, not rootView itself. The method only reads
   * the hierarchy, so it can be called on a root produced by any inflation of this layout.
   */
  @NonNull
  public static TrMarketPositionViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the exception.
    int id;
    // A break from this labeled block skips the constructor call and lands on the exception code
    // below. The only way to leave the block normally is the return, so control reaches the throw
    // only after a failed lookup.
    missingId: {
      // The id is assigned before each lookup so that, at a break, it holds the id that just
      // failed. Checks run in field order: if both entryLabel and sizeValue were absent,
      // entryLabel would be reported because it is checked third.
      id = R.id.closeFullPositionButton;
      TextView closeFullPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFullPositionButton == null) {
        break missingId;
      }

      id = R.id.entryCurrency;
      TextView entryCurrency = ViewBindings.findChildViewById(rootView, id);
      if (entryCurrency == null) {
        break missingId;
      }

      id = R.id.entryLabel;
      TextView entryLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryLabel == null) {
        break missingId;
      }

      id = R.id.entryValue;
      TextView entryValue = ViewBindings.findChildViewById(rootView, id);
      if (entryValue == null) {
        break missingId;
      }

      id = R.id.fiatRateSymbol;
      TextView fiatRateSymbol = ViewBindings.findChildViewById(rootView, id);
      if (fiatRateSymbol == null) {
        break missingId;
      }

      id = R.id.fiatRateValue;
      TextView fiatRateValue = ViewBindings.findChildViewById(rootView, id);
      if (fiatRateValue == null) {
        break missingId;
      }

      // The generic lookup is cast to the local's declared type, here LinearLayout, so a view of
      // another class under this id throws a ClassCastException at this assignment.
      id = R.id.fiatRateView;
      LinearLayout fiatRateView = ViewBindings.findChildViewById(rootView, id);
      if (fiatRateView == null) {
        break missingId;
      }

      id = R.id.lastCurrency;
      TextView lastCurrency = ViewBindings.findChildViewById(rootView, id);
      if (lastCurrency == null) {
        break missingId;
      }

      id = R.id.lastIncrInd;
      // Like markIncrInd, this is looked up as an ImageView, and a view of another class under its
      // id fails the same way as any wrong-typed lookup.
      ImageView lastIncrInd = ViewBindings.findChildViewById(rootView, id);
      if (lastIncrInd == null) {
        break missingId;
      }

      id = R.id.lastLabel;
      TextView lastLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastLabel == null) {
        break missingId;
      }

      id = R.id.lastValue;
      TextView lastValue = ViewBindings.findChildViewById(rootView, id);
      if (lastValue == null) {
        break missingId;
      }

      id = R.id.liquidationCurrency;
      TextView liquidationCurrency = ViewBindings.findChildViewById(rootView, id);
      if (liquidationCurrency == null) {
        break missingId;
      }

      id = R.id.liquidationLabel;
      TextView liquidationLabel = ViewBindings.findChildViewById(rootView, id);
      if (liquidationLabel == null) {
        break missingId;
      }

      id = R.id.liquidationValue;
      TextView liquidationValue = ViewBindings.findChildViewById(rootView, id);
      if (liquidationValue == null) {
        break missingId;
      }

      id = R.id.marginCurrency;
      TextView marginCurrency = ViewBindings.findChildViewById(rootView, id);
      if (marginCurrency == null) {
        break missingId;
      }

      id = R.id.marginLabel;
      TextView marginLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginLabel == null) {
        break missingId;
      }

      id = R.id.marginValue;
      TextView marginValue = ViewBindings.findChildViewById(rootView, id);
      if (marginValue == null) {
        break missingId;
      }

      id = R.id.markCurrency;
      TextView markCurrency = ViewBindings.findChildViewById(rootView, id);
      if (markCurrency == null) {
        break missingId;
      }

      id = R.id.markIncrInd;
      ImageView markIncrInd = ViewBindings.findChildViewById(rootView, id);
      if (markIncrInd == null) {
        break missingId;
      }

      id = R.id.markLabel;
      TextView markLabel = ViewBindings.findChildViewById(rootView, id);
      if (markLabel == null) {
        break missingId;
      }

      id = R.id.markValue;
      TextView markValue = ViewBindings.findChildViewById(rootView, id);
      if (markValue == null) {
        break missingId;
      }

      id = R.id.pnlCurrency;
      TextView pnlCurrency = ViewBindings.findChildViewById(rootView, id);
      if (pnlCurrency == null) {
        break missingId;
      }

      id = R.id.pnlLabel;
      TextView pnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (pnlLabel == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      TextView pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      // The second LinearLayout lookup. The type rule is the same as for fiatRateView.
      id = R.id.positionContainer;
      LinearLayout positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      id = R.id.riskCurrency;
      TextView riskCurrency = ViewBindings.findChildViewById(rootView, id);
      if (riskCurrency == null) {
        break missingId;
      }

      id = R.id.riskLabel;
      TextView riskLabel = ViewBindings.findChildViewById(rootView, id);
      if (riskLabel == null) {
        break missingId;
      }

      id = R.id.riskValue;
      TextView riskValue = ViewBindings.findChildViewById(rootView, id);
      if (riskValue == null) {
        break missingId;
      }

      id = R.id.roeCurrency;
      TextView roeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (roeCurrency == null) {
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

      id = R.id.sizeCurrency;
      TextView sizeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (sizeCurrency == null) {
        break missingId;
      }

      id = R.id.sizeLabel;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null views. The cast assumes the layout root
      // is a RelativeLayout and throws a ClassCastException for any other root type.
      return new TrMarketPositionViewBinding((RelativeLayout) rootView, closeFullPositionButton,
          entryCurrency, entryLabel, entryValue, fiatRateSymbol, fiatRateValue, fiatRateView,
          lastCurrency, lastIncrInd, lastLabel, lastValue, liquidationCurrency, liquidationLabel,
          liquidationValue, marginCurrency, marginLabel, marginValue, markCurrency, markIncrInd,
          markLabel, markValue, pnlCurrency, pnlLabel, pnlValue, positionContainer, riskCurrency,
          riskLabel, riskValue, roeCurrency, roeLabel, roeValue, sizeCurrency, sizeLabel,
          sizeValue);
    }
    // Resolves the numeric id to its full resource name (package:type/entry), so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException here, never a binding with some fields null. Nothing
    // after this line runs for a failed bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
