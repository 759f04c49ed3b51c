/*
 * Binds a layout with a RelativeLayout root to typed, final references for three views under it: a
 * LinearLayout, a TextView and a RelativeLayout. Inflation and binding share one path: each
 * inflate overload ends in bind, which resolves the children in a fixed order and throws on the
 * first one that is absent.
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

public final class RenteNixAggregateOpsCycleRdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cycleContainer;

  @NonNull
  public final TextView cycleIndex;

  @NonNull
  public final RelativeLayout cycleIndexView;

  private RenteNixAggregateOpsCycleRdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cycleContainer, @NonNull TextView cycleIndex,
      @NonNull RelativeLayout cycleIndexView) {
    this.rootView = rootView;
    this.cycleContainer = cycleContainer;
    this.cycleIndex = cycleIndex;
    this.cycleIndexView = cycleIndexView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenteNixAggregateOpsCycleRdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root receives no layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenteNixAggregateOpsCycleRdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trading_bot_aggregate_ops_cycle_rd_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenteNixAggregateOpsCycleRdViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If cycleContainer and cycleIndex resolve but cycleIndexView does not, the break leaves id
    // equal to R.id.cycleIndexView and the code below reports that name.
    missingId: {
      id = R.id.cycleContainer;
      LinearLayout cycleContainer = ViewBindings.findChildViewById(rootView, id);
      if (cycleContainer == null) {
        break missingId;
      }

      id = R.id.cycleIndex;
      TextView cycleIndex = ViewBindings.findChildViewById(rootView, id);
      if (cycleIndex == null) {
        break missingId;
      }

      id = R.id.cycleIndexView;
      RelativeLayout cycleIndexView = ViewBindings.findChildViewById(rootView, id);
      if (cycleIndexView == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; the lookups above check only the
      // children.
      return new RenteNixAggregateOpsCycleRdViewBinding((RelativeLayout) rootView,
          cycleContainer, cycleIndex, cycleIndexView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
