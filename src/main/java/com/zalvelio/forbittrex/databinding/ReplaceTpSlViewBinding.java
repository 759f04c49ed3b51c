/*
 * Binds the views of the R.layout.replace_tp_sl_view layout to typed public fields, so callers
 * reach each view without their own lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each required child by id and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it passes every view to the private
 * constructor. The root must be a RelativeLayout; it is cast and kept both as rootView and as
 * replaceTpSlView.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds one view tree; every field is final and set once in the constructor, so a binding never
 * points at views from another inflation.
 */
public final class ReplaceTpSlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as replaceTpSlView, since bind casts the root once
   * for each.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeReplaceTpSlViewButton;

  @NonNull
  public final TextView replaceSlAddButton;

  @NonNull
  public final TextView replaceSlLabel;

  @NonNull
  public final TextView replaceSlRemoveButton;

  @NonNull
  public final EditText replaceSlValue;

  @NonNull
  public final RelativeLayout replaceSlView;

  @NonNull
  public final TextView replaceTpAddButton;

  @NonNull
  public final TextView replaceTpLabel;

  @NonNull
  public final TextView replaceTpRemoveButton;

  @NonNull
  public final RelativeLayout replaceTpSlBottomButton;

  @NonNull
  public final ScrollView replaceTpSlContainerView;

  @NonNull
  public final ImageView replaceTpSlLoadingImage;

  @NonNull
  public final RelativeLayout replaceTpSlLoadingView;

  @NonNull
  public final RelativeLayout replaceTpSlValueView;

  /**
   * Not looked up by id: bind fills it with the cast root view itself.
   */
  @NonNull
  public final RelativeLayout replaceTpSlView;

  @NonNull
  public final EditText replaceTpValue;

  @NonNull
  public final RelativeLayout replaceTpView;

  @NonNull
  public final TextView saveReplaceTpSlButton;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ReplaceTpSlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeReplaceTpSlViewButton, @NonNull TextView replaceSlAddButton,
      @NonNull TextView replaceSlLabel, @NonNull TextView replaceSlRemoveButton,
      @NonNull EditText replaceSlValue, @NonNull RelativeLayout replaceSlView,
      @NonNull TextView replaceTpAddButton, @NonNull TextView replaceTpLabel,
      @NonNull TextView replaceTpRemoveButton, @NonNull RelativeLayout replaceTpSlBottomButton,
      @NonNull ScrollView replaceTpSlContainerView, @NonNull ImageView replaceTpSlLoadingImage,
      @NonNull RelativeLayout replaceTpSlLoadingView, @NonNull RelativeLayout replaceTpSlValueView,
      @NonNull RelativeLayout replaceTpSlView, @NonNull EditText replaceTpValue,
      @NonNull RelativeLayout replaceTpView, @NonNull TextView saveReplaceTpSlButton) {
    this.rootView = rootView;
    this.closeReplaceTpSlViewButton = closeReplaceTpSlViewButton;
    this.replaceSlAddButton = replaceSlAddButton;
    this.replaceSlLabel = replaceSlLabel;
    this.replaceSlRemoveButton = replaceSlRemoveButton;
    this.replaceSlValue = replaceSlValue;
    this.replaceSlView = replaceSlView;
    this.replaceTpAddButton = replaceTpAddButton;
    this.replaceTpLabel = replaceTpLabel;
    this.replaceTpRemoveButton = replaceTpRemoveButton;
    this.replaceTpSlBottomButton = replaceTpSlBottomButton;
    this.replaceTpSlContainerView = replaceTpSlContainerView;
    this.replaceTpSlLoadingImage = replaceTpSlLoadingImage;
    this.replaceTpSlLoadingView = replaceTpSlLoadingView;
    this.replaceTpSlValueView = replaceTpSlValueView;
    this.replaceTpSlView = replaceTpSlView;
    this.replaceTpValue = replaceTpValue;
    this.replaceTpView = replaceTpView;
    this.saveReplaceTpSlButton = saveReplaceTpSlButton;
  }

  /**
   * Gives ViewBinding callers the top of the tree, for example to hand to setContentView or return
   * from a fragment.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static ReplaceTpSlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when attachToParent is false, so the root's layout
   * attributes are turned into params that suit that parent.
   */
  @NonNull
  public static ReplaceTpSlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.replace_tp_sl_view, parent, false);
    // The inflater was told not to attach, so attaching happens here instead; a true flag with a
    // null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout that holds these ids as descendants, whether
   * it came from inflate or from elsewhere.
   */
  @NonNull
  public static ReplaceTpSlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // A normal run returns from inside the block; breaking out skips the constructor and goes to
    // the throw with id still set to the failed lookup. With several ids absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.closeReplaceTpSlViewButton;
      // The generic result is cast at assignment: a view with this id but another class throws
      // ClassCastException here, not the missing-view error.
      TextView closeReplaceTpSlViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeReplaceTpSlViewButton == null) {
        break missingId;
      }

      id = R.id.replaceSlAddButton;
      TextView replaceSlAddButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceSlAddButton == null) {
        break missingId;
      }

      id = R.id.replaceSlLabel;
      TextView replaceSlLabel = ViewBindings.findChildViewById(rootView, id);
      if (replaceSlLabel == null) {
        break missingId;
      }

      id = R.id.replaceSlRemoveButton;
      TextView replaceSlRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceSlRemoveButton == null) {
        break missingId;
      }

      id = R.id.replaceSlValue;
      EditText replaceSlValue = ViewBindings.findChildViewById(rootView, id);
      if (replaceSlValue == null) {
        break missingId;
      }

      id = R.id.replaceSlView;
      RelativeLayout replaceSlView = ViewBindings.findChildViewById(rootView, id);
      if (replaceSlView == null) {
        break missingId;
      }

      id = R.id.replaceTpAddButton;
      TextView replaceTpAddButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpAddButton == null) {
        break missingId;
      }

      id = R.id.replaceTpLabel;
      TextView replaceTpLabel = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpLabel == null) {
        break missingId;
      }

      id = R.id.replaceTpRemoveButton;
      TextView replaceTpRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpRemoveButton == null) {
        break missingId;
      }

      id = R.id.replaceTpSlBottomButton;
      RelativeLayout replaceTpSlBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpSlBottomButton == null) {
        break missingId;
      }

      id = R.id.replaceTpSlContainerView;
      ScrollView replaceTpSlContainerView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpSlContainerView == null) {
        break missingId;
      }

      id = R.id.replaceTpSlLoadingImage;
      ImageView replaceTpSlLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpSlLoadingImage == null) {
        break missingId;
      }

      id = R.id.replaceTpSlLoadingView;
      RelativeLayout replaceTpSlLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpSlLoadingView == null) {
        break missingId;
      }

      id = R.id.replaceTpSlValueView;
      RelativeLayout replaceTpSlValueView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpSlValueView == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, and this cast throws
      // ClassCastException if the root is some other kind of view.
      RelativeLayout replaceTpSlView = (RelativeLayout) rootView;

      id = R.id.replaceTpValue;
      EditText replaceTpValue = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpValue == null) {
        break missingId;
      }

      id = R.id.replaceTpView;
      RelativeLayout replaceTpView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTpView == null) {
        break missingId;
      }

      id = R.id.saveReplaceTpSlButton;
      TextView saveReplaceTpSlButton = ViewBindings.findChildViewById(rootView, id);
      if (saveReplaceTpSlButton == null) {
        break missingId;
      }

      // Every local is non-null here, because each lookup above either matched or broke out of the
      // block.
      return new ReplaceTpSlViewBinding((RelativeLayout) rootView, closeReplaceTpSlViewButton,
          replaceSlAddButton, replaceSlLabel, replaceSlRemoveButton, replaceSlValue, replaceSlView,
          replaceTpAddButton, replaceTpLabel, replaceTpRemoveButton, replaceTpSlBottomButton,
          replaceTpSlContainerView, replaceTpSlLoadingImage, replaceTpSlLoadingView,
          replaceTpSlValueView, replaceTpSlView, replaceTpValue, replaceTpView,
          saveReplaceTpSlButton);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
