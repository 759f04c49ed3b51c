/*
 * Gives typed access to a tutorial screen whose RelativeLayout root holds a ViewPager, a circle
 * page indicator, a bottom RelativeLayout and three TextView buttons. Both inflate overloads end
 * in bind, which is also the entry point for a view inflated elsewhere. bind looks up each
 * required view by ID before calling the private constructor, so a returned binding has no null
 * field. A missing view makes it throw a NullPointerException naming that view's ID.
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

public final class ActivityRenteNixTutorialPack1RdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * Refers to the same object as the root, because bind takes it by casting the root view instead
   * of searching for it.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skipButton;

  private ActivityRenteNixTutorialPack1RdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView continueButton,
      @NonNull CircleIndicator indicator, @NonNull RelativeLayout mainContent,
      @NonNull TextView nextButton, @NonNull ViewPager pager, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.bottomView = bottomView;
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
  public static ActivityRenteNixTutorialPack1RdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenteNixTutorialPack1RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater build layout parameters suited to parent
    // while the attach happens below. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_trading_bot_tutorial_pack1_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenteNixTutorialPack1RdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    // Lookups run in a fixed order, so only the first absent view is reported. For example, if
    // both indicator and pager are missing, the block exits with id still equal to R.id.indicator.
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      // findChildViewById searches only below the root, so the root's own role is filled by a
      // cast. A root that is not a RelativeLayout fails here with a ClassCastException.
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

      return new ActivityRenteNixTutorialPack1RdBinding((RelativeLayout) rootView, bottomView,
          continueButton, indicator, mainContent, nextButton, pager, skipButton);
    }
    // Converts the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
