/*
 * Holds typed references to the views of the fragment_hodl_v2_rd layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child by id in a fixed order, wraps three
 * nested layouts in their own binding types, and only then calls the private constructor. A
 * missing view stops binding with a NullPointerException naming its id, so an instance exists only
 * when all fields resolved. The object keeps no state beyond these final references, and getRoot
 * returns the RelativeLayout that was bound.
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

public final class FragmentHodlV2RdBinding implements ViewBinding {
  /**
   * The layout's own root is passed into bind rather than found by id. It stays private and is
   * reached through getRoot. bind casts it to RelativeLayout, so binding a view of another class
   * fails with ClassCastException.
   */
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

  /**
   * This field is looked up under the id empty_text, not emptyText, so renaming only the field or
   * only the XML id breaks the lookup.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * This field holds a binding object for a nested layout, not a View. bind finds the container by
   * id and builds ErrorViewLayoutBinding from it, so that binding's fields reach the views inside
   * the container.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final TextView fiatTotalBalance;

  @NonNull
  public final TextView fiatTotalBalanceSymbol;

  @NonNull
  public final RecyclerView hodlRecyclerView;

  @NonNull
  public final TextView incrementTitle;

  @NonNull
  public final RelativeLayout incrementTitleView;

  /**
   * Like errorView, this field and selectTradingModeViewContainer are sub-bindings built from the
   * view found at their ids.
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
  public final SelectTradingModeLayoutV2Binding selectTradingModeViewContainer;

  /**
   * This field maps to the id swipe_refresh_layout. Apart from emptyText, the other fields here
   * use ids spelled exactly like their names.
   */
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

  private FragmentHodlV2RdBinding(@NonNull RelativeLayout rootView,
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
      @NonNull TextView fiatTotalBalanceSymbol, @NonNull RecyclerView hodlRecyclerView,
      @NonNull TextView incrementTitle, @NonNull RelativeLayout incrementTitleView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull RelativeLayout mainContainerView,
      @NonNull TextView priceTitle, @NonNull RelativeLayout priceTitleView,
      @NonNull SelectTradingModeLayoutV2Binding selectTradingModeViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout titleView,
      @NonNull RelativeLayout totalBalanceView, @NonNull TextView totalProfitLabel,
      @NonNull TextView totalSymbol) {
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
    this.fiatTotalBalanceSymbol = fiatTotalBalanceSymbol;
    this.hodlRecyclerView = hodlRecyclerView;
    this.incrementTitle = incrementTitle;
    this.incrementTitleView = incrementTitleView;
    this.loadingView = loadingView;
    this.mainContainerView = mainContainerView;
    this.priceTitle = priceTitle;
    this.priceTitleView = priceTitleView;
    this.selectTradingModeViewContainer = selectTradingModeViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.totalBalanceView = totalBalanceView;
    this.totalProfitLabel = totalProfitLabel;
    this.totalSymbol = totalSymbol;
  }

  /**
   * Returns the same object bind received, already cast to RelativeLayout. No view is created or
   * looked up on each call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_
   * attributes on the layout's root element are not applied. The result is never attached.
   */
  @NonNull
  public static FragmentHodlV2RdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHodlV2RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams that suit
    // parent while leaving attachment to the next step. The returned view is the layout's top view
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_hodl_v2_rd, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so if bind later throws, the view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether it was inflated here or
   * elsewhere. Each lookup goes through ViewBindings.findChildViewById, which searches beneath
   * rootView. Each result is typed by its assignment target, so a view of a different class at one
   * of these ids fails with ClassCastException.
   */
  @NonNull
  public static FragmentHodlV2RdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one. For example, if both
      // backupView and coinTitle are missing, id holds R.id.backupView at the break, and only that
      // id is reported.
      id = R.id.addHodlButton;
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
      // The container is found as a plain View because only the container is needed here.
      // ErrorViewLayoutBinding.bind then maps the views inside it, and that call runs only after
      // the null check.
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

      id = R.id.fiatTotalBalanceSymbol;
      TextView fiatTotalBalanceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (fiatTotalBalanceSymbol == null) {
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
      // Same pattern as errorView: a plain View lookup, a null check, then
      // LoadingViewLayout2Binding is built from the found container.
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

      id = R.id.selectTradingModeViewContainer;
      // The third nested layout follows the same pattern. Its binding object, not this View, is
      // what the constructor receives.
      View selectTradingModeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeViewContainer == null) {
        break missingId;
      }
      SelectTradingModeLayoutV2Binding binding_selectTradingModeViewContainer = SelectTradingModeLayoutV2Binding.bind(selectTradingModeViewContainer);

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

      // This line is reached only when every lookup returned non-null. The cast requires rootView
      // itself to be a RelativeLayout; otherwise ClassCastException is thrown here, after all
      // lookups succeeded. The three nested layouts are passed as their binding objects, not as
      // raw views.
      return new FragmentHodlV2RdBinding((RelativeLayout) rootView, addHodlButton, arrowImage,
          backupLoadingImage, backupLoadingView, backupView, backupsHeaderView, backupsRecyclerView,
          backupsTip, backupsTitle, btcSymbol, btcTotalBalance, btcView, checkButton,
          closeBackupViewButton, coinTitle, coinTitleView, emptyBackupsContainer, emptyBackupsText,
          emptyText, emptyView, binding_errorView, fiatTotalBalance, fiatTotalBalanceSymbol,
          hodlRecyclerView, incrementTitle, incrementTitleView, binding_loadingView,
          mainContainerView, priceTitle, priceTitleView, binding_selectTradingModeViewContainer,
          swipeRefreshLayout, titleView, totalBalanceView, totalProfitLabel, totalSymbol);
    }
    // getResourceName throws Resources.NotFoundException if id has no name. The message then reads
    // as package:type/entry, for example "Missing required view with ID:
    // com.zalvelio.forbittrex:id/errorView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly bound object. For example,
    // if only totalSymbol is absent, every earlier check passes, id equals R.id.totalSymbol, and
    // the message ends with that entry's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
