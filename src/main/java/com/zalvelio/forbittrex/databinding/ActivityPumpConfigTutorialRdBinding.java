/*
 * Binds the pump-configuration tutorial layout built from
 * `R.layout.activity_pump_config_tutorial_rd`. `bind` pulls out three `TextView` buttons, a
 * `ViewPager` and a `CircleIndicator`, and reuses the `RelativeLayout` root as `mainContent`.
 * Whether the tree comes from `inflate` or is passed in directly, the same lookups run. The first
 * missing child ends the call with a `NullPointerException` naming its ID.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalvelio.forbittrex.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityPumpConfigTutorialRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Always the root view itself; `getRoot()` returns the same instance.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skipButton;

  private ActivityPumpConfigTutorialRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueButton, @NonNull CircleIndicator indicator,
      @NonNull RelativeLayout mainContent, @NonNull TextView nextButton, @NonNull ViewPager pager,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.indicator = indicator;
    this.mainContent = mainContent;
    this.nextButton = nextButton;
    this.pager = pager;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPumpConfigTutorialRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation. Attaching happens afterwards via
   * `addView` and needs a non-null parent.
   */
  @NonNull
  public static ActivityPumpConfigTutorialRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pump_config_tutorial_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in order, recording each in `id` before searching. A null result breaks
   * out of the labeled block, leaving `id` on the view that was not found. Example: with
   * `next_button` missing, `pager` and `skip_button` are never looked up.
   */
  @NonNull
  public static ActivityPumpConfigTutorialRdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so this step can throw only `ClassCastException`, never
      // the missing-ID error.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivityPumpConfigTutorialRdBinding((RelativeLayout) rootView, continueButton,
          indicator, mainContent, nextButton, pager, skipButton);
    }
    // Resolves the last assigned ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
