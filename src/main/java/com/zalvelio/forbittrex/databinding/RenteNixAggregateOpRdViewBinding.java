/*
 * Binds a layout with a LinearLayout root to typed, final references for four views beneath it.
 * Both inflate overloads inflate the layout resource and pass the result to bind, which also
 * accepts a view inflated elsewhere. bind either returns an instance with every field set or
 * throws.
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

public final class RenteNixAggregateOpRdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView opDescription;

  @NonNull
  public final TextView opIndex;

  @NonNull
  public final TextView opType;

  @NonNull
  public final RelativeLayout opTypeView;

  private RenteNixAggregateOpRdViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView opDescription, @NonNull TextView opIndex, @NonNull TextView opType,
      @NonNull RelativeLayout opTypeView) {
    this.rootView = rootView;
    this.opDescription = opDescription;
    this.opIndex = opIndex;
    this.opType = opType;
    this.opTypeView = opTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenteNixAggregateOpRdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixAggregateOpRdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // while a non-null parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.trading_bot_aggregate_op_rd_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenteNixAggregateOpRdViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on the first missing
    // view: if opDescription is found but opIndex is not, the message names opIndex and the last
    // two ids are never searched.
    missingId: {
      id = R.id.opDescription;
      TextView opDescription = ViewBindings.findChildViewById(rootView, id);
      if (opDescription == null) {
        break missingId;
      }

      id = R.id.opIndex;
      TextView opIndex = ViewBindings.findChildViewById(rootView, id);
      if (opIndex == null) {
        break missingId;
      }

      id = R.id.opType;
      TextView opType = ViewBindings.findChildViewById(rootView, id);
      if (opType == null) {
        break missingId;
      }

      id = R.id.opTypeView;
      RelativeLayout opTypeView = ViewBindings.findChildViewById(rootView, id);
      if (opTypeView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even when all
      // four children were found.
      return new RenteNixAggregateOpRdViewBinding((LinearLayout) rootView, opDescription, opIndex,
          opType, opTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
