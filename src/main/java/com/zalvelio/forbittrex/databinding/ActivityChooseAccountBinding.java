/*
 * Gives typed access to the choose-account screen: header views, an active-account section, a list
 * of other accounts, add buttons, and empty and loading states. Three of its children are included
 * layouts, and each is wrapped in its own binding class rather than exposed as a raw view. inflate
 * inflates the layout and calls bind, which looks up the sixteen children in field order and
 * builds the instance only when all are present. The first one absent makes bind throw
 * NullPointerException with that view's resource name.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

public final class ActivityChooseAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included empty-state layout; its inner views are reached through this object.
   */
  @NonNull
  public final NotFoundViewLayout2Binding accountsEmptyView;

  @NonNull
  public final RecyclerView accountsRecyclerView;

  @NonNull
  public final TextView activeAccount;

  @NonNull
  public final LinearLayout activeAccountContainer;

  /**
   * Binding for the included account row layout that shows the active account.
   */
  @NonNull
  public final ExchangeAccountInfoRowBinding activeAccountView;

  @NonNull
  public final ImageView activeStatusImage;

  @NonNull
  public final FloatingActionButton addAccountButton;

  /**
   * Holds a LinearLayout, unlike addAccountButton, which is a FloatingActionButton; both are
   * required by bind.
   */
  @NonNull
  public final LinearLayout addAccountButton2;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout copiersHeaderView;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Binding for the included loading layout, distinct from the LoadingViewLayoutBinding type used
   * by other screens.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView otherAccounts;

  @NonNull
  public final LinearLayout otherAccountsContainerView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  /**
   * Private and reached only from bind. The parameter order mirrors the field order, so inserting
   * a view means changing the fields, this signature and the call in bind together.
   */
  private ActivityChooseAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull NotFoundViewLayout2Binding accountsEmptyView,
      @NonNull RecyclerView accountsRecyclerView, @NonNull TextView activeAccount,
      @NonNull LinearLayout activeAccountContainer,
      @NonNull ExchangeAccountInfoRowBinding activeAccountView,
      @NonNull ImageView activeStatusImage, @NonNull FloatingActionButton addAccountButton,
      @NonNull LinearLayout addAccountButton2, @NonNull ImageView closeButton,
      @NonNull RelativeLayout copiersHeaderView, @NonNull RelativeLayout headerView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView otherAccounts,
      @NonNull LinearLayout otherAccountsContainerView, @NonNull TextView titleLabel,
      @NonNull RelativeLayout topSheetContainerView) {
    this.rootView = rootView;
    this.accountsEmptyView = accountsEmptyView;
    this.accountsRecyclerView = accountsRecyclerView;
    this.activeAccount = activeAccount;
    this.activeAccountContainer = activeAccountContainer;
    this.activeAccountView = activeAccountView;
    this.activeStatusImage = activeStatusImage;
    this.addAccountButton = addAccountButton;
    this.addAccountButton2 = addAccountButton2;
    this.closeButton = closeButton;
    this.copiersHeaderView = copiersHeaderView;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.otherAccounts = otherAccounts;
    this.otherAccountsContainerView = otherAccountsContainerView;
    this.titleLabel = titleLabel;
    this.topSheetContainerView = topSheetContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a detached root and places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to derive layout params, and false defers attaching to the conditional
    // addView below so that bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_choose_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to that
    // lookup's id. For example, if closeButton is absent, the break leaves id equal to
    // R.id.closeButton, and the later lookups never run.
    missingId: {
      id = R.id.accountsEmptyView;
      View accountsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (accountsEmptyView == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, so anything its own bind throws
      // stops this method before the later lookups.
      NotFoundViewLayout2Binding binding_accountsEmptyView = NotFoundViewLayout2Binding.bind(accountsEmptyView);

      id = R.id.accountsRecyclerView;
      RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.activeAccount;
      TextView activeAccount = ViewBindings.findChildViewById(rootView, id);
      if (activeAccount == null) {
        break missingId;
      }

      id = R.id.activeAccountContainer;
      LinearLayout activeAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeAccountContainer == null) {
        break missingId;
      }

      id = R.id.activeAccountView;
      View activeAccountView = ViewBindings.findChildViewById(rootView, id);
      if (activeAccountView == null) {
        break missingId;
      }
      // Wraps the found row root in its binding before moving on, in the same way as the
      // empty-state view above.
      ExchangeAccountInfoRowBinding binding_activeAccountView = ExchangeAccountInfoRowBinding.bind(activeAccountView);

      id = R.id.activeStatusImage;
      ImageView activeStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusImage == null) {
        break missingId;
      }

      id = R.id.addAccountButton;
      FloatingActionButton addAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }

      id = R.id.addAccountButton2;
      LinearLayout addAccountButton2 = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton2 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copiersHeaderView;
      RelativeLayout copiersHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (copiersHeaderView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Third nested binding, created in the same order as its field.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // The resource id is spelled other_accounts, while the field is otherAccounts; look for the
      // id by this spelling in the layout.
      id = R.id.other_accounts;
      TextView otherAccounts = ViewBindings.findChildViewById(rootView, id);
      if (otherAccounts == null) {
        break missingId;
      }

      id = R.id.otherAccountsContainerView;
      LinearLayout otherAccountsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (otherAccountsContainerView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A root of another type therefore
      // yields ClassCastException, not the missing-view error.
      return new ActivityChooseAccountBinding((RelativeLayout) rootView,
          binding_accountsEmptyView, accountsRecyclerView, activeAccount, activeAccountContainer,
          binding_activeAccountView, activeStatusImage, addAccountButton, addAccountButton2,
          closeButton, copiersHeaderView, headerView, binding_loadingView, otherAccounts,
          otherAccountsContainerView, titleLabel, topSheetContainerView);
    }
    // Reached only through a break, so id always names the first missing view in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
