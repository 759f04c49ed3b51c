/*
 * Binds the views of the fragment_trading_bot_rd layout: a filter spinner with its container,
 * buttons and views for running and finished bots, a selector row and a FrameLayout area. Both
 * inflate methods funnel into bind, which checks all eight required children in declaration order.
 * It either returns a binding with every field set or throws, naming the first missing id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentRenteNixRdBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. Bind casts it to RelativeLayout, so the layout must have
   * that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSpinner botsFilterSpinner;

  @NonNull
  public final RelativeLayout botsFilterView;

  @NonNull
  public final FrameLayout botsRootLayout;

  @NonNull
  public final RelativeLayout finishedBotsButton;

  @NonNull
  public final RelativeLayout finishedBotsView;

  @NonNull
  public final RelativeLayout runningBotsButton;

  @NonNull
  public final RelativeLayout runningBotsView;

  @NonNull
  public final LinearLayout selectorView;

  /**
   * Called only from bind once all eight lookups have succeeded, so every stored reference is
   * non-null.
   */
  private FragmentRenteNixRdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSpinner botsFilterSpinner, @NonNull RelativeLayout botsFilterView,
      @NonNull FrameLayout botsRootLayout, @NonNull RelativeLayout finishedBotsButton,
      @NonNull RelativeLayout finishedBotsView, @NonNull RelativeLayout runningBotsButton,
      @NonNull RelativeLayout runningBotsView, @NonNull LinearLayout selectorView) {
    this.rootView = rootView;
    this.botsFilterSpinner = botsFilterSpinner;
    this.botsFilterView = botsFilterView;
    this.botsRootLayout = botsRootLayout;
    this.finishedBotsButton = finishedBotsButton;
    this.finishedBotsView = finishedBotsView;
    this.runningBotsButton = runningBotsButton;
    this.runningBotsView = runningBotsView;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenteNixRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenteNixRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root stays the layout's own root and bind
    // works on it. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_trading_bot_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenteNixRdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here, leaving id on the missing view, and lookups after it are
    // skipped. For instance, if finishedBotsButton is absent, the later runningBotsButton,
    // runningBotsView and selectorView are never searched.
    missingId: {
      id = R.id.botsFilterSpinner;
      AppCompatSpinner botsFilterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (botsFilterSpinner == null) {
        break missingId;
      }

      id = R.id.botsFilterView;
      RelativeLayout botsFilterView = ViewBindings.findChildViewById(rootView, id);
      if (botsFilterView == null) {
        break missingId;
      }

      id = R.id.botsRootLayout;
      FrameLayout botsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (botsRootLayout == null) {
        break missingId;
      }

      id = R.id.finishedBotsButton;
      RelativeLayout finishedBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (finishedBotsButton == null) {
        break missingId;
      }

      id = R.id.finishedBotsView;
      RelativeLayout finishedBotsView = ViewBindings.findChildViewById(rootView, id);
      if (finishedBotsView == null) {
        break missingId;
      }

      id = R.id.runningBotsButton;
      RelativeLayout runningBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (runningBotsButton == null) {
        break missingId;
      }

      id = R.id.runningBotsView;
      RelativeLayout runningBotsView = ViewBindings.findChildViewById(rootView, id);
      if (runningBotsView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      return new FragmentRenteNixRdBinding((RelativeLayout) rootView, botsFilterSpinner,
          botsFilterView, botsRootLayout, finishedBotsButton, finishedBotsView, runningBotsButton,
          runningBotsView, selectorView);
    }
    // Reached only by a break. getResourceName turns the recorded id into its full name, for
    // example ending in id/selectorView when that last view is the only one missing, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
