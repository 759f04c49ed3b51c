/*
 * Gives typed access to the views of the club layout: member, points and referral titles and
 * values, help and copy buttons, and an included loading view. inflate builds the tree from
 * R.layout.fragment_club_rd and passes the root to bind, which looks up all seventeen required
 * children in a fixed order. The object is built only if every lookup succeeds; otherwise bind
 * throws NullPointerException naming the first missing ID. The root must be a RelativeLayout,
 * because bind casts it to one.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, so each public field refers to a found view. The loading view is
 * held as LoadingViewLayoutBinding, a different binding type from the one the closed-positions
 * binding uses.
 */
public final class FragmentClubRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView containerView;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView featuresButton;

  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  @NonNull
  public final TextView memberHelpButton;

  @NonNull
  public final TextView memberTitle;

  @NonNull
  public final TextView memberValue;

  @NonNull
  public final TextView pointsTitle;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView refPointsTitle;

  @NonNull
  public final TextView refPointsValue;

  @NonNull
  public final RelativeLayout referralContainer;

  @NonNull
  public final TextView referralHelpButton;

  @NonNull
  public final TextView referralTitle;

  @NonNull
  public final TextView referralValue;

  /**
   * Held as a plain View, so any view type in the layout satisfies this field under that ID.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final RelativeLayout titleView;

  private FragmentClubRdBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView containerView, @NonNull TextView copyButton,
      @NonNull TextView featuresButton, @NonNull LoadingViewLayoutBinding loadingView,
      @NonNull TextView memberHelpButton, @NonNull TextView memberTitle,
      @NonNull TextView memberValue, @NonNull TextView pointsTitle, @NonNull TextView pointsValue,
      @NonNull TextView refPointsTitle, @NonNull TextView refPointsValue,
      @NonNull RelativeLayout referralContainer, @NonNull TextView referralHelpButton,
      @NonNull TextView referralTitle, @NonNull TextView referralValue, @NonNull View separatorView,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.copyButton = copyButton;
    this.featuresButton = featuresButton;
    this.loadingView = loadingView;
    this.memberHelpButton = memberHelpButton;
    this.memberTitle = memberTitle;
    this.memberValue = memberValue;
    this.pointsTitle = pointsTitle;
    this.pointsValue = pointsValue;
    this.refPointsTitle = refPointsTitle;
    this.refPointsValue = refPointsValue;
    this.referralContainer = referralContainer;
    this.referralHelpButton = referralHelpButton;
    this.referralTitle = referralTitle;
    this.referralValue = referralValue;
    this.separatorView = separatorView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to take layout parameters for the
    // root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because attaching through the inflater would return the
    // parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_club_rd, parent, false);
    if (attachToParent) {
      // parent is marked nullable, so calling with a null parent and attachToParent set to true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubRdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing. If both
      // containerView and titleView were absent, the message would name containerView, since it is
      // checked first.
      id = R.id.containerView;
      NestedScrollView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.copyButton;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.featuresButton;
      TextView featuresButton = ViewBindings.findChildViewById(rootView, id);
      if (featuresButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The included layout is found as a plain View and only then bound, because its binding
      // class does the typed lookups inside it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view error for the included layout before any later
      // ID here is checked.
      LoadingViewLayoutBinding binding_loadingView = LoadingViewLayoutBinding.bind(loadingView);

      id = R.id.memberHelpButton;
      TextView memberHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (memberHelpButton == null) {
        break missingId;
      }

      id = R.id.memberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      id = R.id.memberValue;
      TextView memberValue = ViewBindings.findChildViewById(rootView, id);
      if (memberValue == null) {
        break missingId;
      }

      id = R.id.pointsTitle;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.pointsValue;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.refPointsTitle;
      TextView refPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (refPointsTitle == null) {
        break missingId;
      }

      id = R.id.refPointsValue;
      TextView refPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (refPointsValue == null) {
        break missingId;
      }

      id = R.id.referralContainer;
      RelativeLayout referralContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralContainer == null) {
        break missingId;
      }

      id = R.id.referralHelpButton;
      TextView referralHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (referralHelpButton == null) {
        break missingId;
      }

      id = R.id.referralTitle;
      TextView referralTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralTitle == null) {
        break missingId;
      }

      id = R.id.referralValue;
      TextView referralValue = ViewBindings.findChildViewById(rootView, id);
      if (referralValue == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Only presence is checked here, because the lookup asks for a plain View; the other lookups
      // assign their result to a TextView, RelativeLayout or NestedScrollView.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is ever changed to a type other
      // than RelativeLayout, even when all children were found.
      return new FragmentClubRdBinding((RelativeLayout) rootView, containerView, copyButton,
          featuresButton, binding_loadingView, memberHelpButton, memberTitle, memberValue,
          pointsTitle, pointsValue, refPointsTitle, refPointsValue, referralContainer,
          referralHelpButton, referralTitle, referralValue, separatorView, titleView);
    }
    // id holds the ID whose lookup just failed, because each break directly follows that ID's
    // assignment. Its resource name, such as com.zalvelio.forbittrex:id/referralValue, tells a
    // maintainer which layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
