/*
 * Binds the sc_price_percentage_view2 layout to typed final fields. The layout is a LinearLayout
 * holding five numbered rows, and each row has a RelativeLayout container and two TextViews, a
 * value and a percentage value. Both inflate methods create the tree and pass its root to bind.
 * bind looks up all fifteen row views in row order and builds the instance only if every one is
 * present. The root itself is exposed twice, through getRoot and through pricePercContainer.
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

public final class ScPricePercentageView2Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind stores the same LinearLayout in pricePercContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row 1 is this container plus pricePerc1Value and pricePerc1ValuePerc; rows 2 to 5 repeat the
   * same three-field pattern with their own number.
   */
  @NonNull
  public final RelativeLayout pricePerc1Container;

  @NonNull
  public final TextView pricePerc1Value;

  @NonNull
  public final TextView pricePerc1ValuePerc;

  @NonNull
  public final RelativeLayout pricePerc2Container;

  @NonNull
  public final TextView pricePerc2Value;

  @NonNull
  public final TextView pricePerc2ValuePerc;

  @NonNull
  public final RelativeLayout pricePerc3Container;

  @NonNull
  public final TextView pricePerc3Value;

  @NonNull
  public final TextView pricePerc3ValuePerc;

  @NonNull
  public final RelativeLayout pricePerc4Container;

  @NonNull
  public final TextView pricePerc4Value;

  @NonNull
  public final TextView pricePerc4ValuePerc;

  @NonNull
  public final RelativeLayout pricePerc5Container;

  @NonNull
  public final TextView pricePerc5Value;

  @NonNull
  public final TextView pricePerc5ValuePerc;

  /**
   * Filled by casting the root, not by an id lookup, so it refers to the same view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout pricePercContainer;

  /**
   * Parameters come in the same order as the lookups in bind: three per row, rows 1 to 5, then the
   * root cast again.
   */
  private ScPricePercentageView2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pricePerc1Container, @NonNull TextView pricePerc1Value,
      @NonNull TextView pricePerc1ValuePerc, @NonNull RelativeLayout pricePerc2Container,
      @NonNull TextView pricePerc2Value, @NonNull TextView pricePerc2ValuePerc,
      @NonNull RelativeLayout pricePerc3Container, @NonNull TextView pricePerc3Value,
      @NonNull TextView pricePerc3ValuePerc, @NonNull RelativeLayout pricePerc4Container,
      @NonNull TextView pricePerc4Value, @NonNull TextView pricePerc4ValuePerc,
      @NonNull RelativeLayout pricePerc5Container, @NonNull TextView pricePerc5Value,
      @NonNull TextView pricePerc5ValuePerc, @NonNull LinearLayout pricePercContainer) {
    this.rootView = rootView;
    this.pricePerc1Container = pricePerc1Container;
    this.pricePerc1Value = pricePerc1Value;
    this.pricePerc1ValuePerc = pricePerc1ValuePerc;
    this.pricePerc2Container = pricePerc2Container;
    this.pricePerc2Value = pricePerc2Value;
    this.pricePerc2ValuePerc = pricePerc2ValuePerc;
    this.pricePerc3Container = pricePerc3Container;
    this.pricePerc3Value = pricePerc3Value;
    this.pricePerc3ValuePerc = pricePerc3ValuePerc;
    this.pricePerc4Container = pricePerc4Container;
    this.pricePerc4Value = pricePerc4Value;
    this.pricePerc4ValuePerc = pricePerc4ValuePerc;
    this.pricePerc5Container = pricePerc5Container;
    this.pricePerc5Value = pricePerc5Value;
    this.pricePerc5ValuePerc = pricePerc5ValuePerc;
    this.pricePercContainer = pricePercContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScPricePercentageView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScPricePercentageView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lets it build the root's layout params. The
    // addView below does the attaching and dereferences parent, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.sc_price_percentage_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScPricePercentageView2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first sets id, so breaking out leaves id holding the first view not found. Views
    // are checked row by row, in the order container, value, percentage value. Example: if row 3's
    // value view is missing, the six views of rows 1 and 2 and pricePerc3Container are found, id
    // becomes R.id.pricePerc3Value, and nothing in rows 3 to 5 after it is looked up.
    missingId: {
      id = R.id.pricePerc1Container;
      // The result is assigned without a cast check, so an id that names a view of another class
      // would fail with ClassCastException here, not with the missing-view exception.
      RelativeLayout pricePerc1Container = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc1Container == null) {
        break missingId;
      }

      id = R.id.pricePerc1Value;
      TextView pricePerc1Value = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc1Value == null) {
        break missingId;
      }

      id = R.id.pricePerc1ValuePerc;
      TextView pricePerc1ValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc1ValuePerc == null) {
        break missingId;
      }

      id = R.id.pricePerc2Container;
      RelativeLayout pricePerc2Container = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc2Container == null) {
        break missingId;
      }

      id = R.id.pricePerc2Value;
      TextView pricePerc2Value = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc2Value == null) {
        break missingId;
      }

      id = R.id.pricePerc2ValuePerc;
      TextView pricePerc2ValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc2ValuePerc == null) {
        break missingId;
      }

      id = R.id.pricePerc3Container;
      RelativeLayout pricePerc3Container = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc3Container == null) {
        break missingId;
      }

      id = R.id.pricePerc3Value;
      TextView pricePerc3Value = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc3Value == null) {
        break missingId;
      }

      id = R.id.pricePerc3ValuePerc;
      TextView pricePerc3ValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc3ValuePerc == null) {
        break missingId;
      }

      id = R.id.pricePerc4Container;
      RelativeLayout pricePerc4Container = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc4Container == null) {
        break missingId;
      }

      id = R.id.pricePerc4Value;
      TextView pricePerc4Value = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc4Value == null) {
        break missingId;
      }

      id = R.id.pricePerc4ValuePerc;
      TextView pricePerc4ValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc4ValuePerc == null) {
        break missingId;
      }

      id = R.id.pricePerc5Container;
      RelativeLayout pricePerc5Container = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc5Container == null) {
        break missingId;
      }

      id = R.id.pricePerc5Value;
      TextView pricePerc5Value = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc5Value == null) {
        break missingId;
      }

      id = R.id.pricePerc5ValuePerc;
      TextView pricePerc5ValuePerc = ViewBindings.findChildViewById(rootView, id);
      if (pricePerc5ValuePerc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when all
      // fifteen children were found.
      LinearLayout pricePercContainer = (LinearLayout) rootView;

      return new ScPricePercentageView2Binding((LinearLayout) rootView, pricePerc1Container,
          pricePerc1Value, pricePerc1ValuePerc, pricePerc2Container, pricePerc2Value,
          pricePerc2ValuePerc, pricePerc3Container, pricePerc3Value, pricePerc3ValuePerc,
          pricePerc4Container, pricePerc4Value, pricePerc4ValuePerc, pricePerc5Container,
          pricePerc5Value, pricePerc5ValuePerc, pricePercContainer);
    }
    // Converts the recorded id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
