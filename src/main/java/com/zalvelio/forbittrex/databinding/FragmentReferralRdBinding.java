/*
 * Gives typed, non-null access to the referral screen layout fragment_referral_rd: its title and
 * value text pairs, container layouts, buttons, an included loading view and a CustomWebView.
 * inflate builds the tree and delegates to bind. bind resolves the twenty-one required children in
 * declaration order before it calls the private constructor, so a built instance never holds a
 * null field. The loading include is wrapped in its own LoadingViewLayout2Binding. A layout
 * lacking any listed id makes bind throw a NullPointerException that names that id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

/**
 * Holds the root RelativeLayout and twenty-one child references; every field is final, so the
 * binding is fixed once bind returns it.
 */
public final class FragmentReferralRdBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectsTitle;

  @NonNull
  public final TextView connectsValue;

  @NonNull
  public final RelativeLayout connectsView;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final RelativeLayout couponView;

  /**
   * Typed as TextView, so the layout must declare a TextView or a subclass under getCouponButton,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView getCouponButton;

  /**
   * A nested binding for the included loading layout, not a View; the include's views are reached
   * through it.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView purchasesTitle;

  @NonNull
  public final TextView purchasesValue;

  @NonNull
  public final RelativeLayout purchasesView;

  @NonNull
  public final TextView rebateAmountTitle;

  @NonNull
  public final TextView rebateAmountValue;

  @NonNull
  public final RelativeLayout rebateAmountView;

  @NonNull
  public final ImageView rebateInfoButton;

  @NonNull
  public final TextView rebateTitle;

  @NonNull
  public final RelativeLayout rebateView;

  /**
   * Like getCouponButton, a TextView, so only TextView and View methods are available here.
   */
  @NonNull
  public final TextView referralLinkCopyButton;

  @NonNull
  public final TextView referralLinkTitle;

  @NonNull
  public final TextView referralLinkValue;

  @NonNull
  public final RelativeLayout referralView;

  /**
   * Typed as the app's CustomWebView, so the layout must declare that class under webView; a plain
   * WebView there would fail the cast in bind.
   */
  @NonNull
  public final CustomWebView webView;

  /**
   * Private so that only bind, after all its null checks, can create an instance; the arguments
   * are stored unchecked.
   */
  private FragmentReferralRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectsTitle, @NonNull TextView connectsValue,
      @NonNull RelativeLayout connectsView, @NonNull TextView couponTitle,
      @NonNull RelativeLayout couponView, @NonNull TextView getCouponButton,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView purchasesTitle,
      @NonNull TextView purchasesValue, @NonNull RelativeLayout purchasesView,
      @NonNull TextView rebateAmountTitle, @NonNull TextView rebateAmountValue,
      @NonNull RelativeLayout rebateAmountView, @NonNull ImageView rebateInfoButton,
      @NonNull TextView rebateTitle, @NonNull RelativeLayout rebateView,
      @NonNull TextView referralLinkCopyButton, @NonNull TextView referralLinkTitle,
      @NonNull TextView referralLinkValue, @NonNull RelativeLayout referralView,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.connectsTitle = connectsTitle;
    this.connectsValue = connectsValue;
    this.connectsView = connectsView;
    this.couponTitle = couponTitle;
    this.couponView = couponView;
    this.getCouponButton = getCouponButton;
    this.loadingView = loadingView;
    this.purchasesTitle = purchasesTitle;
    this.purchasesValue = purchasesValue;
    this.purchasesView = purchasesView;
    this.rebateAmountTitle = rebateAmountTitle;
    this.rebateAmountValue = rebateAmountValue;
    this.rebateAmountView = rebateAmountView;
    this.rebateInfoButton = rebateInfoButton;
    this.rebateTitle = rebateTitle;
    this.rebateView = rebateView;
    this.referralLinkCopyButton = referralLinkCopyButton;
    this.referralLinkTitle = referralLinkTitle;
    this.referralLinkValue = referralLinkValue;
    this.referralView = referralView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the layout params; the manual addView
    // attaches when asked, and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_referral_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentReferralRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the view that failed. For example, if
    // connectsTitle through couponView are found but getCouponButton is missing, id equals
    // R.id.getCouponButton, and no later lookups run.
    missingId: {
      id = R.id.connectsTitle;
      TextView connectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectsTitle == null) {
        break missingId;
      }

      id = R.id.connectsValue;
      TextView connectsValue = ViewBindings.findChildViewById(rootView, id);
      if (connectsValue == null) {
        break missingId;
      }

      id = R.id.connectsView;
      RelativeLayout connectsView = ViewBindings.findChildViewById(rootView, id);
      if (connectsView == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.couponView;
      RelativeLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.getCouponButton;
      TextView getCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (getCouponButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Wrapped only after its root is found; if a later lookup fails, this nested binding is
      // dropped.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.purchasesTitle;
      TextView purchasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasesTitle == null) {
        break missingId;
      }

      id = R.id.purchasesValue;
      TextView purchasesValue = ViewBindings.findChildViewById(rootView, id);
      if (purchasesValue == null) {
        break missingId;
      }

      id = R.id.purchasesView;
      RelativeLayout purchasesView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesView == null) {
        break missingId;
      }

      id = R.id.rebateAmountTitle;
      TextView rebateAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebateAmountTitle == null) {
        break missingId;
      }

      id = R.id.rebateAmountValue;
      TextView rebateAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (rebateAmountValue == null) {
        break missingId;
      }

      id = R.id.rebateAmountView;
      RelativeLayout rebateAmountView = ViewBindings.findChildViewById(rootView, id);
      if (rebateAmountView == null) {
        break missingId;
      }

      id = R.id.rebateInfoButton;
      ImageView rebateInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (rebateInfoButton == null) {
        break missingId;
      }

      id = R.id.rebateTitle;
      TextView rebateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rebateTitle == null) {
        break missingId;
      }

      id = R.id.rebateView;
      RelativeLayout rebateView = ViewBindings.findChildViewById(rootView, id);
      if (rebateView == null) {
        break missingId;
      }

      id = R.id.referralLinkCopyButton;
      TextView referralLinkCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkCopyButton == null) {
        break missingId;
      }

      id = R.id.referralLinkTitle;
      TextView referralLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkTitle == null) {
        break missingId;
      }

      id = R.id.referralLinkValue;
      TextView referralLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkValue == null) {
        break missingId;
      }

      id = R.id.referralView;
      RelativeLayout referralView = ViewBindings.findChildViewById(rootView, id);
      if (referralView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The unchecked result is assigned to a CustomWebView variable, so a view of another class
      // under this id throws ClassCastException here.
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so every argument is non-null.
      return new FragmentReferralRdBinding((RelativeLayout) rootView, connectsTitle, connectsValue,
          connectsView, couponTitle, couponView, getCouponButton, binding_loadingView, purchasesTitle,
          purchasesValue, purchasesView, rebateAmountTitle, rebateAmountValue, rebateAmountView,
          rebateInfoButton, rebateTitle, rebateView, referralLinkCopyButton, referralLinkTitle,
          referralLinkValue, referralView, webView);
    }
    // Converts the numeric id into its full resource name, so the message names the layout id, for
    // example one ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that handles a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
