/*
 * Binds the views of the sc_market_position_view layout to typed fields. The inflate overloads
 * build the layout, optionally attach it, and hand its root to bind. bind looks up twenty-six
 * child views by id in alphabetical order, stops at the first absent one and throws with its
 * resource name, and otherwise casts the root to RelativeLayout and calls the private constructor.
 * An instance holds only final references to those views, so callers work on them directly and use
 * getRoot to place the whole layout.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Same ViewBinding contract as the market info binding: the public final fields are read directly
 * and cannot be reassigned after bind builds the instance.
 */
public final class ScMarketPositionViewBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here; bind casts the searched view to it, so binding a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, assigned once by the constructor and non-null on any instance, because
   * bind reaches the constructor only after all lookups succeed.
   */
  @NonNull
  public final TextView closeFullPositionButton;

  @NonNull
  public final TextView entryCurrency;

  @NonNull
  public final TextView entryLabel;

  @NonNull
  public final TextView entryValue;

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
  public final TextView markLabel;

  @NonNull
  public final TextView markValue;

  @NonNull
  public final TextView pnlCurrency;

  @NonNull
  public final TextView pnlLabel;

  @NonNull
  public final TextView pnlValue;

  /**
   * The only LinearLayout field; its lookup works like the TextView ones, but the layout must give
   * this id a LinearLayout or the assignment in bind throws ClassCastException.
   */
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
   * Private, so instances come only from bind; twenty-five of the twenty-six views are TextViews,
   * so keeping bind's argument order identical to this parameter order is what stops two of them
   * being swapped without a compile error.
   */
  private ScMarketPositionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeFullPositionButton, @NonNull TextView entryCurrency,
      @NonNull TextView entryLabel, @NonNull TextView entryValue,
      @NonNull TextView liquidationCurrency, @NonNull TextView liquidationLabel,
      @NonNull TextView liquidationValue, @NonNull TextView marginCurrency,
      @NonNull TextView marginLabel, @NonNull TextView marginValue, @NonNull TextView markCurrency,
      @NonNull TextView markLabel, @NonNull TextView markValue, @NonNull TextView pnlCurrency,
      @NonNull TextView pnlLabel, @NonNull TextView pnlValue,
      @NonNull LinearLayout positionContainer, @NonNull TextView riskCurrency,
      @NonNull TextView riskLabel, @NonNull TextView riskValue, @NonNull TextView roeCurrency,
      @NonNull TextView roeLabel, @NonNull TextView roeValue, @NonNull TextView sizeCurrency,
      @NonNull TextView sizeLabel, @NonNull TextView sizeValue) {
    this.rootView = rootView;
    this.closeFullPositionButton = closeFullPositionButton;
    this.entryCurrency = entryCurrency;
    this.entryLabel = entryLabel;
    this.entryValue = entryValue;
    this.liquidationCurrency = liquidationCurrency;
    this.liquidationLabel = liquidationLabel;
    this.liquidationValue = liquidationValue;
    this.marginCurrency = marginCurrency;
    this.marginLabel = marginLabel;
    this.marginValue = marginValue;
    this.markCurrency = markCurrency;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMarketPositionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMarketPositionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root can get layout
    // params from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.sc_market_position_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the view is
    // added before bind, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMarketPositionViewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be reported by name.
    int id;
    // Each break jumps past the return to the throw below, so leaving this block without returning
    // always means the current id was not found.
    missingId: {
      // closeFullPositionButton is checked first, so a layout missing it and any other view
      // reports this one.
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

      // With positionContainer and riskLabel both absent, the break happens here and the message
      // names positionContainer; riskLabel is never looked up.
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

      // Last lookup; if it fails, the reported name is sizeValue even though all earlier views
      // were found.
      id = R.id.sizeValue;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      // Every local is non-null here; the root cast happens only now, so a wrong root type fails
      // only after all the children were found.
      return new ScMarketPositionViewBinding((RelativeLayout) rootView, closeFullPositionButton,
          entryCurrency, entryLabel, entryValue, liquidationCurrency, liquidationLabel,
          liquidationValue, marginCurrency, marginLabel, marginValue, markCurrency, markLabel,
          markValue, pnlCurrency, pnlLabel, pnlValue, positionContainer, riskCurrency, riskLabel,
          riskValue, roeCurrency, roeLabel, roeValue, sizeCurrency, sizeLabel, sizeValue);
    }
    // getResourceName gives the full name, such as package:id/sizeValue, so the message points at
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with that name instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
