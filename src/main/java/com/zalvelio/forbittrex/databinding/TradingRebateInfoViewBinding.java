/*
 * Gives typed access to the views of the trading rebate info layout, so a screen can reach its
 * buttons, texts and containers without its own id lookups. An instance comes from inflate, which
 * builds the layout and hands its root to bind, or from bind called on a root inflated elsewhere.
 * bind fetches each required child in a fixed order and throws on the first one that is absent.
 * Otherwise it passes every view to the private constructor. All fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class TradingRebateInfoViewBinding implements ViewBinding {
  /**
   * Outer view of the layout, exposed only through getRoot; it is the same object that is stored
   * in containerView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView askButton;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView bottomTip1;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView conditionsButton;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextView rebatePayoutTitle;

  @NonNull
  public final TextView rebateValue;

  @NonNull
  public final TextView seeVideoButton;

  @NonNull
  public final RelativeLayout seeVideoContainer;

  @NonNull
  public final TextView setAPIButton;

  @NonNull
  public final RelativeLayout skipContainer;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tradingRebateContainer;

  /**
   * Private, so every instance goes through bind, which has already checked that no argument is
   * null.
   */
  private TradingRebateInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull TextView askButton, @NonNull View bottomSeparator,
      @NonNull TextView bottomTip1, @NonNull ImageView closeButton,
      @NonNull TextView conditionsButton, @NonNull RelativeLayout containerView,
      @NonNull TextView rebatePayoutTitle, @NonNull TextView rebateValue,
      @NonNull TextView seeVideoButton, @NonNull RelativeLayout seeVideoContainer,
      @NonNull TextView setAPIButton, @NonNull RelativeLayout skipContainer,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull TextView step4, @NonNull TextView subtitle, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView title,
      @NonNull LinearLayout tradingRebateContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.askButton = askButton;
    this.bottomSeparator = bottomSeparator;
    this.bottomTip1 = bottomTip1;
    this.closeButton = closeButton;
    this.conditionsButton = conditionsButton;
    this.containerView = containerView;
    this.rebatePayoutTitle = rebatePayoutTitle;
    this.rebateValue = rebateValue;
    this.seeVideoButton = seeVideoButton;
    this.seeVideoContainer = seeVideoContainer;
    this.setAPIButton = setAPIButton;
    this.skipContainer = skipContainer;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.subtitle = subtitle;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.title = title;
    this.tradingRebateContainer = tradingRebateContainer;
  }

  /**
   * Returns the layout's outer RelativeLayout, the view to attach to a parent or pass to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to apply to and
   * nothing is attached; the caller adds the root somewhere itself.
   */
  @NonNull
  public static TradingRebateInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since that path calls parent.addView;
   * with attachToParent false a null parent is allowed.
   */
  @NonNull
  public static TradingRebateInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params from the parent's
    // type without attaching, so the addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.trading_rebate_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to a root that already holds this layout, such as a fragment's inflated view. Lookups
   * run in the order the fields are declared, so when several ids are absent the error names the
   * first; with step2 and tip1 both gone, for example, it reports step2.
   */
  @NonNull
  public static TradingRebateInfoViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.askButton;
      TextView askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.bottomTip1;
      TextView bottomTip1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip1 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.conditionsButton;
      TextView conditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionsButton == null) {
        break missingId;
      }

      // Casts the root instead of searching for it, because findChildViewById looks only below the
      // root. A root that is not a RelativeLayout fails here with a ClassCastException, after the
      // first six lookups have passed.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.rebatePayoutTitle;
      TextView rebatePayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebatePayoutTitle == null) {
        break missingId;
      }

      id = R.id.rebateValue;
      TextView rebateValue = ViewBindings.findChildViewById(rootView, id);
      if (rebateValue == null) {
        break missingId;
      }

      id = R.id.seeVideoButton;
      TextView seeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoButton == null) {
        break missingId;
      }

      id = R.id.seeVideoContainer;
      RelativeLayout seeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoContainer == null) {
        break missingId;
      }

      id = R.id.setAPIButton;
      TextView setAPIButton = ViewBindings.findChildViewById(rootView, id);
      if (setAPIButton == null) {
        break missingId;
      }

      id = R.id.skipContainer;
      RelativeLayout skipContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipContainer == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TextView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tradingRebateContainer;
      LinearLayout tradingRebateContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingRebateContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views; the second cast of rootView
      // cannot fail because the same cast already succeeded above.
      return new TradingRebateInfoViewBinding((RelativeLayout) rootView, actionButton, askButton,
          bottomSeparator, bottomTip1, closeButton, conditionsButton, containerView,
          rebatePayoutTitle, rebateValue, seeVideoButton, seeVideoContainer, setAPIButton,
          skipContainer, step1, step2, step3, step4, subtitle, tip1, tip2, tip3, title,
          tradingRebateContainer);
    }
    // Turns the numeric id left by the break into its resource name, of the form
    // com.zalvelio.forbittrex:id/step2, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
