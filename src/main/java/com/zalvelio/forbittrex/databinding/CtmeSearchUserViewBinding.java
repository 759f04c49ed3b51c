/*
 * Wraps an inflated ctme_search_user_view layout and holds a typed reference to each view the
 * screen code needs, so callers don't repeat findViewById calls. Callers get an instance from one
 * of the inflate methods, which build the view tree and pass it to bind, or by passing an existing
 * tree to bind directly. bind looks up twenty-one ids under the root in a fixed order and wraps
 * the four included sub-layouts in their own binding objects. It then either returns a fully
 * populated instance or throws with the name of the first id it could not find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class CtmeSearchUserViewBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and exposed through getRoot, the method the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of an included sub-layout, built from the child view found under this id rather than
   * holding that view itself. The other Binding-typed fields hold their sub-layouts the same way.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final Button copyMasterUserButton;

  @NonNull
  public final RelativeLayout futuresButton;

  @NonNull
  public final TextView futuresButtonLabel;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final TextView searchButtonLabel;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final RelativeLayout spotButton;

  @NonNull
  public final TextView spotButtonLabel;

  @NonNull
  public final LinearLayout tradingModeContainer;

  @NonNull
  public final RelativeLayout userContainerView;

  @NonNull
  public final CtmeRankingUserRowBinding userInnerContainerView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor itself does no checks and only stores each value in a final field.
   */
  private CtmeSearchUserViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull ImageView clearIcon,
      @NonNull LinearLayout containerView, @NonNull Button copyMasterUserButton,
      @NonNull RelativeLayout futuresButton, @NonNull TextView futuresButtonLabel,
      @NonNull RelativeLayout notFoundContainerView, @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull RelativeLayout searchButton, @NonNull TextView searchButtonLabel,
      @NonNull RelativeLayout searchContainer, @NonNull EditText searchFilter,
      @NonNull ImageView searchIcon, @NonNull TextView searchTitle,
      @NonNull RelativeLayout searchView, @NonNull RelativeLayout spotButton,
      @NonNull TextView spotButtonLabel, @NonNull LinearLayout tradingModeContainer,
      @NonNull RelativeLayout userContainerView,
      @NonNull CtmeRankingUserRowBinding userInnerContainerView) {
    this.rootView = rootView;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.clearIcon = clearIcon;
    this.containerView = containerView;
    this.copyMasterUserButton = copyMasterUserButton;
    this.futuresButton = futuresButton;
    this.futuresButtonLabel = futuresButtonLabel;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.searchButton = searchButton;
    this.searchButtonLabel = searchButtonLabel;
    this.searchContainer = searchContainer;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchTitle = searchTitle;
    this.searchView = searchView;
    this.spotButton = spotButton;
    this.spotButtonLabel = spotButtonLabel;
    this.tradingModeContainer = tradingModeContainer;
    this.userContainerView = userContainerView;
    this.userInnerContainerView = userInnerContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static CtmeSearchUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no parent-derived layout parameters, and the
    // returned tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtmeSearchUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is false and the view is added by hand below, so if attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ctme_search_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtmeSearchUserViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the failing lookup's id. Reaching the return means all twenty-one lookups succeeded.
    missingId: {
      id = R.id.bottomSheetErrorView;
      // An included layout is looked up as a plain View and wrapped only after the null check, so
      // the nested bind is never handed null.
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      ScBottomSheetErrorLayoutBinding bindingBottomSheetErrorView = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding bindingBottomSheetLoadingView = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.clearIcon;
      // The generic return is cast to ImageView at this assignment. A view with this id but of
      // another type therefore throws ClassCastException here instead of reaching the null check.
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.copyMasterUserButton;
      Button copyMasterUserButton = ViewBindings.findChildViewById(rootView, id);
      if (copyMasterUserButton == null) {
        break missingId;
      }

      id = R.id.futuresButton;
      RelativeLayout futuresButton = ViewBindings.findChildViewById(rootView, id);
      if (futuresButton == null) {
        break missingId;
      }

      id = R.id.futuresButtonLabel;
      TextView futuresButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (futuresButtonLabel == null) {
        break missingId;
      }

      id = R.id.notFoundContainerView;
      RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainerView == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      NotFoundViewLayoutBinding bindingNotFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      // Lookup order decides which id is reported. If both searchButton and spotButton were
      // missing, only searchButton's name appears in the message, because its break comes first.
      id = R.id.searchButton;
      RelativeLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchButtonLabel;
      TextView searchButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLabel == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchFilter;
      EditText searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.searchView;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spotButton;
      RelativeLayout spotButton = ViewBindings.findChildViewById(rootView, id);
      if (spotButton == null) {
        break missingId;
      }

      id = R.id.spotButtonLabel;
      TextView spotButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (spotButtonLabel == null) {
        break missingId;
      }

      id = R.id.tradingModeContainer;
      LinearLayout tradingModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeContainer == null) {
        break missingId;
      }

      id = R.id.userContainerView;
      RelativeLayout userContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userContainerView == null) {
        break missingId;
      }

      id = R.id.userInnerContainerView;
      // This last lookup, like the other three included layouts, is found as a View and then bound
      // into a CtmeRankingUserRowBinding below.
      View userInnerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userInnerContainerView == null) {
        break missingId;
      }
      CtmeRankingUserRowBinding bindingUserInnerContainerView = CtmeRankingUserRowBinding.bind(userInnerContainerView);

      // The cast assumes the caller passed the layout's own root. A tree whose root is not a
      // RelativeLayout throws ClassCastException here, even after every lookup has passed.
      return new CtmeSearchUserViewBinding((RelativeLayout) rootView, bindingBottomSheetErrorView,
          bindingBottomSheetLoadingView, clearIcon, containerView, copyMasterUserButton,
          futuresButton, futuresButtonLabel, notFoundContainerView, bindingNotFoundView,
          searchButton, searchButtonLabel, searchContainer, searchFilter, searchIcon, searchTitle,
          searchView, spotButton, spotButtonLabel, tradingModeContainer, userContainerView,
          bindingUserInnerContainerView);
    }
    // Worked example: if userContainerView is absent, id equals R.id.userContainerView, and
    // getResourceName yields its full name in package:id/userContainerView form, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
