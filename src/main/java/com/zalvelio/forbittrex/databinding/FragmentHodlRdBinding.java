/*
 * Builds a typed holder for the views of the fragment_hodl_rd layout so callers can use fields
 * instead of repeated id lookups. Both inflate overloads create the view tree and then pass its
 * root to bind. bind looks up each required child by id, in a fixed order. The two included
 * layouts are wrapped in their own binding classes. If every lookup succeeds it returns a holder
 * whose references never change; otherwise it stops at the first missing id and throws a
 * NullPointerException naming that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

public final class FragmentHodlRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addHodlButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backupLoadingImage;

  @NonNull
  public final RelativeLayout backupLoadingView;

  @NonNull
  public final RelativeLayout backupView;

  @NonNull
  public final RelativeLayout backupsHeaderView;

  @NonNull
  public final RecyclerView backupsRecyclerView;

  @NonNull
  public final TextView backupsTip;

  @NonNull
  public final TextView backupsTitle;

  @NonNull
  public final ImageView btcSymbol;

  @NonNull
  public final TextView btcTotalBalance;

  @NonNull
  public final RelativeLayout btcView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final ImageView closeBackupViewButton;

  @NonNull
  public final TextView coinTitle;

  @NonNull
  public final RelativeLayout coinTitleView;

  @NonNull
  public final RelativeLayout emptyBackupsContainer;

  @NonNull
  public final TextView emptyBackupsText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * This is a nested binding rather than a raw view, so the views inside the included error layout
   * are reached through its own fields.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final TextView fiatTotalBalance;

  @NonNull
  public final RecyclerView hodlRecyclerView;

  @NonNull
  public final TextView incrementTitle;

  @NonNull
  public final RelativeLayout incrementTitleView;

  /**
   * Like errorView, this is a binding for an included layout, built from the view found under the
   * loadingView id.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout mainContainerView;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout priceTitleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RelativeLayout totalBalanceView;

  @NonNull
  public final TextView totalProfitLabel;

  @NonNull
  public final TextView totalSymbol;

  /**
   * The constructor only assigns fields and performs no checks of its own. It depends on bind
   * having already rejected any missing view, so calling it from anywhere else would drop that
   * guarantee.
   */
  private FragmentHodlRdBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addHodlButton, @NonNull ImageView arrowImage,
      @NonNull ImageView backupLoadingImage, @NonNull RelativeLayout backupLoadingView,
      @NonNull RelativeLayout backupView, @NonNull RelativeLayout backupsHeaderView,
      @NonNull RecyclerView backupsRecyclerView, @NonNull TextView backupsTip,
      @NonNull TextView backupsTitle, @NonNull ImageView btcSymbol,
      @NonNull TextView btcTotalBalance, @NonNull RelativeLayout btcView,
      @NonNull Button checkButton, @NonNull ImageView closeBackupViewButton,
      @NonNull TextView coinTitle, @NonNull RelativeLayout coinTitleView,
      @NonNull RelativeLayout emptyBackupsContainer, @NonNull TextView emptyBackupsText,
      @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull TextView fiatTotalBalance,
      @NonNull RecyclerView hodlRecyclerView, @NonNull TextView incrementTitle,
      @NonNull RelativeLayout incrementTitleView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout mainContainerView, @NonNull TextView priceTitle,
      @NonNull RelativeLayout priceTitleView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout titleView, @NonNull RelativeLayout totalBalanceView,
      @NonNull TextView totalProfitLabel, @NonNull TextView totalSymbol) {
    this.rootView = rootView;
    this.addHodlButton = addHodlButton;
    this.arrowImage = arrowImage;
    this.backupLoadingImage = backupLoadingImage;
    this.backupLoadingView = backupLoadingView;
    this.backupView = backupView;
    this.backupsHeaderView = backupsHeaderView;
    this.backupsRecyclerView = backupsRecyclerView;
    this.backupsTip = backupsTip;
    this.backupsTitle = backupsTitle;
    this.btcSymbol = btcSymbol;
    this.btcTotalBalance = btcTotalBalance;
    this.btcView = btcView;
    this.checkButton = checkButton;
    this.closeBackupViewButton = closeBackupViewButton;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.emptyBackupsContainer = emptyBackupsContainer;
    this.emptyBackupsText = emptyBackupsText;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.fiatTotalBalance = fiatTotalBalance;
    this.hodlRecyclerView = hodlRecyclerView;
    this.incrementTitle = incrementTitle;
    this.incrementTitleView = incrementTitleView;
    this.loadingView = loadingView;
    this.mainContainerView = mainContainerView;
    this.priceTitle = priceTitle;
    this.priceTitleView = priceTitleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.totalBalanceView = totalBalanceView;
    this.totalProfitLabel = totalProfitLabel;
    this.totalSymbol = totalSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the root of this layout itself, not the parent it may have been attached to by
    // inflate.
    return rootView;
  }

  @NonNull
  public static FragmentHodlRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the layout_ attributes of the
    // root element against. Those attributes are therefore ignored until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHodlRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout's own root.
    // Passing true would make it return the parent instead, which would break the cast in bind.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_hodl_rd, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws here. Passing false
    // with a parent still uses the parent for layout params without adding the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHodlRdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The success path returns from inside this labeled block, so the statements after it run only
    // after a break. For example, if checkButton is absent, id still holds R.id.checkButton, none
    // of the later lookups run, and the exception names that id.
    missingId: {
      id = R.id.addHodlButton;
      // findChildViewById is generic over the result type, so the view type is taken from the
      // declared local. A view with a matching id but a different class fails with a
      // ClassCastException here instead of being reported as missing.
      FloatingActionButton addHodlButton = ViewBindings.findChildViewById(rootView, id);
      if (addHodlButton == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.backupLoadingImage;
      ImageView backupLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (backupLoadingImage == null) {
        break missingId;
      }

      id = R.id.backupLoadingView;
      RelativeLayout backupLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (backupLoadingView == null) {
        break missingId;
      }

      id = R.id.backupView;
      RelativeLayout backupView = ViewBindings.findChildViewById(rootView, id);
      if (backupView == null) {
        break missingId;
      }

      id = R.id.backupsHeaderView;
      RelativeLayout backupsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (backupsHeaderView == null) {
        break missingId;
      }

      id = R.id.backupsRecyclerView;
      RecyclerView backupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (backupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.backupsTip;
      TextView backupsTip = ViewBindings.findChildViewById(rootView, id);
      if (backupsTip == null) {
        break missingId;
      }

      id = R.id.backupsTitle;
      TextView backupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (backupsTitle == null) {
        break missingId;
      }

      id = R.id.btcSymbol;
      ImageView btcSymbol = ViewBindings.findChildViewById(rootView, id);
      if (btcSymbol == null) {
        break missingId;
      }

      id = R.id.btcTotalBalance;
      TextView btcTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (btcTotalBalance == null) {
        break missingId;
      }

      id = R.id.btcView;
      RelativeLayout btcView = ViewBindings.findChildViewById(rootView, id);
      if (btcView == null) {
        break missingId;
      }

      id = R.id.checkButton;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.closeBackupViewButton;
      ImageView closeBackupViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBackupViewButton == null) {
        break missingId;
      }

      id = R.id.coinTitle;
      TextView coinTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinTitle == null) {
        break missingId;
      }

      id = R.id.coinTitleView;
      RelativeLayout coinTitleView = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleView == null) {
        break missingId;
      }

      id = R.id.emptyBackupsContainer;
      RelativeLayout emptyBackupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackupsContainer == null) {
        break missingId;
      }

      id = R.id.emptyBackupsText;
      TextView emptyBackupsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackupsText == null) {
        break missingId;
      }

      // The resource id is empty_text while the field is emptyText. Renaming the id in the layout
      // XML means changing this reference, not the field.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // This is typed as plain View because it is the root of an included layout. Its concrete
      // type is left to the nested binding's bind, which runs right after the null check and
      // before the later lookups continue.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.fiatTotalBalance;
      TextView fiatTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (fiatTotalBalance == null) {
        break missingId;
      }

      id = R.id.hodlRecyclerView;
      RecyclerView hodlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hodlRecyclerView == null) {
        break missingId;
      }

      id = R.id.incrementTitle;
      TextView incrementTitle = ViewBindings.findChildViewById(rootView, id);
      if (incrementTitle == null) {
        break missingId;
      }

      id = R.id.incrementTitleView;
      RelativeLayout incrementTitleView = ViewBindings.findChildViewById(rootView, id);
      if (incrementTitleView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Handled the same way as errorView: the raw include root is located, checked for null, and
      // then handed to LoadingViewLayout2Binding.bind.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.mainContainerView;
      RelativeLayout mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.priceTitleView;
      RelativeLayout priceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleView == null) {
        break missingId;
      }

      // The resource id is swipe_refresh_layout, while the field is named swipeRefreshLayout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.totalBalanceView;
      RelativeLayout totalBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceView == null) {
        break missingId;
      }

      id = R.id.totalProfitLabel;
      TextView totalProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalProfitLabel == null) {
        break missingId;
      }

      id = R.id.totalSymbol;
      TextView totalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (totalSymbol == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has passed. A root that is not
      // a RelativeLayout but contains all the ids therefore fails here with a ClassCastException
      // rather than a missing-view error.
      return new FragmentHodlRdBinding((RelativeLayout) rootView, addHodlButton, arrowImage,
          backupLoadingImage, backupLoadingView, backupView, backupsHeaderView, backupsRecyclerView,
          backupsTip, backupsTitle, btcSymbol, btcTotalBalance, btcView, checkButton,
          closeBackupViewButton, coinTitle, coinTitleView, emptyBackupsContainer, emptyBackupsText,
          emptyText, emptyView, binding_errorView, fiatTotalBalance, hodlRecyclerView,
          incrementTitle, incrementTitleView, binding_loadingView, mainContainerView, priceTitle,
          priceTitleView, swipeRefreshLayout, titleView, totalBalanceView, totalProfitLabel,
          totalSymbol);
    }
    // getResourceName turns the int id that caused the break into its package:type/entry name, so
    // the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException rather than by returning
    // null. Callers of bind or inflate either get a complete holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
