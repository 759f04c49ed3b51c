/*
 * Ties a ReducedOrdersRDFragment to its inflated layout: the constructor finds the required root
 * FrameLayout in the source view and stores it in the fragment, and unbind later nulls that field
 * and this binding's own target.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class ReducedOrdersRDFragment_ViewBinding implements Unbinder {
  private ReducedOrdersRDFragment target;

  @UiThread
  public ReducedOrdersRDFragment_ViewBinding(ReducedOrdersRDFragment target, View source) {
    this.target = target;

    target.mReducedOrdersRootLayout = Utils.findRequiredViewAsType(source, R.id.reducedOrdersRootLayout, "field 'mReducedOrdersRootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReducedOrdersRDFragment target = this.target;
    // Because the first unbind nulls target, a second call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReducedOrdersRootLayout = null;
  }
}
