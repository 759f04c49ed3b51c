/*
 * Binds the sc_session_profit_detail_view layout to typed fields, so callers reach its 40 child
 * views without doing their own lookups. Both inflate overloads build the view tree from the
 * layout and pass it to bind. bind looks up every child by id in a fixed order, then passes them,
 * with the root cast to RelativeLayout, to the private constructor. The first child that is not
 * found stops bind with a NullPointerException naming that id, so a binding object exists only
 * when every field is filled. The binding only holds references; it sets no text, adapter or
 * visibility on any view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each binding refers to exactly one view tree and its final fields keep pointing at those views.
 */
public final class ScSessionProfitDetailViewBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; it is the same view object that bind received,
   * typed as RelativeLayout after the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closePositionEntriesContainer;

  @NonNull
  public final RelativeLayout closedEntriesContainer;

  /**
   * The binding only stores this reference and configures nothing on it, so any adapter or layout
   * manager has to be set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView closedEntriesRecyclerView;

  @NonNull
  public final TextView closedOrdersCountLabel;

  @NonNull
  public final TextView closedOrdersNoTradesTitleLabel;

  @NonNull
  public final TextView closedOrdersTitleLabel;

  /**
   * The fees views, like the realized, unrealized and profitTotal groups below, each have a label,
   * a quote value and currency, a fiat value and currency, an OpenParth and a CloseParth view, and
   * a container; only the fees pair is named with a Value infix.
   */
  @NonNull
  public final TextView feesFiatCurrency;

  @NonNull
  public final TextView feesFiatValue;

  @NonNull
  public final TextView feesFiatValueCloseParth;

  @NonNull
  public final TextView feesFiatValueOpenParth;

  @NonNull
  public final TextView feesLabel;

  @NonNull
  public final TextView feesQuoteCurrency;

  @NonNull
  public final TextView feesQuoteValue;

  @NonNull
  public final RelativeLayout feesResumeContainer;

  @NonNull
  public final TextView positionCloseEstimationTitleLabel;

  @NonNull
  public final LinearLayout profitHeaderView;

  /**
   * This container is a LinearLayout, while the other three groups use RelativeLayout containers;
   * the declared type must match the layout element, because bind assigns the lookup result to a
   * variable of this type.
   */
  @NonNull
  public final LinearLayout profitTotalContainer;

  @NonNull
  public final TextView profitTotalFiatCloseParth;

  @NonNull
  public final TextView profitTotalFiatCurrency;

  @NonNull
  public final TextView profitTotalFiatOpenParth;

  @NonNull
  public final TextView profitTotalFiatValue;

  @NonNull
  public final TextView profitTotalLabel;

  @NonNull
  public final TextView profitTotalQuoteCurrency;

  @NonNull
  public final TextView profitTotalQuoteValue;

  /**
   * Same shape as the fees group; keeping the field names parallel across groups matters, because
   * the long constructor argument lists pair them only by position.
   */
  @NonNull
  public final TextView realizedFiatCloseParth;

  @NonNull
  public final TextView realizedFiatCurrency;

  @NonNull
  public final TextView realizedFiatOpenParth;

  @NonNull
  public final TextView realizedFiatValue;

  @NonNull
  public final TextView realizedLabel;

  @NonNull
  public final TextView realizedQuoteCurrency;

  @NonNull
  public final TextView realizedQuoteValue;

  @NonNull
  public final RelativeLayout realizedResumeContainer;

  @NonNull
  public final TextView unrealizedFiatCloseParth;

  @NonNull
  public final TextView unrealizedFiatCurrency;

  @NonNull
  public final TextView unrealizedFiatOpenParth;

  @NonNull
  public final TextView unrealizedFiatValue;

  @NonNull
  public final TextView unrealizedLabel;

  @NonNull
  public final TextView unrealizedQuoteCurrency;

  @NonNull
  public final TextView unrealizedQuoteValue;

  @NonNull
  public final RelativeLayout unrealizedResumeContainer;

  /**
   * Called only at the end of bind, after every lookup has succeeded, so no argument is null. Most
   * parameters share the TextView type, so swapping two of them here or in the call still compiles
   * but wires a field to the wrong view.
   */
  private ScSessionProfitDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closePositionEntriesContainer,
      @NonNull RelativeLayout closedEntriesContainer, @NonNull RecyclerView closedEntriesRecyclerView,
      @NonNull TextView closedOrdersCountLabel, @NonNull TextView closedOrdersNoTradesTitleLabel,
      @NonNull TextView closedOrdersTitleLabel, @NonNull TextView feesFiatCurrency,
      @NonNull TextView feesFiatValue, @NonNull TextView feesFiatValueCloseParth,
      @NonNull TextView feesFiatValueOpenParth, @NonNull TextView feesLabel,
      @NonNull TextView feesQuoteCurrency, @NonNull TextView feesQuoteValue,
      @NonNull RelativeLayout feesResumeContainer,
      @NonNull TextView positionCloseEstimationTitleLabel, @NonNull LinearLayout profitHeaderView,
      @NonNull LinearLayout profitTotalContainer, @NonNull TextView profitTotalFiatCloseParth,
      @NonNull TextView profitTotalFiatCurrency, @NonNull TextView profitTotalFiatOpenParth,
      @NonNull TextView profitTotalFiatValue, @NonNull TextView profitTotalLabel,
      @NonNull TextView profitTotalQuoteCurrency, @NonNull TextView profitTotalQuoteValue,
      @NonNull TextView realizedFiatCloseParth, @NonNull TextView realizedFiatCurrency,
      @NonNull TextView realizedFiatOpenParth, @NonNull TextView realizedFiatValue,
      @NonNull TextView realizedLabel, @NonNull TextView realizedQuoteCurrency,
      @NonNull TextView realizedQuoteValue, @NonNull RelativeLayout realizedResumeContainer,
      @NonNull TextView unrealizedFiatCloseParth, @NonNull TextView unrealizedFiatCurrency,
      @NonNull TextView unrealizedFiatOpenParth, @NonNull TextView unrealizedFiatValue,
      @NonNull TextView unrealizedLabel, @NonNull TextView unrealizedQuoteCurrency,
      @NonNull TextView unrealizedQuoteValue, @NonNull RelativeLayout unrealizedResumeContainer) {
    // Plain one-to-one assignment with no copying or checks; all validation has already happened
    // in bind.
    this.rootView = rootView;
    this.closePositionEntriesContainer = closePositionEntriesContainer;
    this.closedEntriesContainer = closedEntriesContainer;
    this.closedEntriesRecyclerView = closedEntriesRecyclerView;
    this.closedOrdersCountLabel = closedOrdersCountLabel;
    this.closedOrdersNoTradesTitleLabel = closedOrdersNoTradesTitleLabel;
    this.closedOrdersTitleLabel = closedOrdersTitleLabel;
    this.feesFiatCurrency = feesFiatCurrency;
    this.feesFiatValue = feesFiatValue;
    this.feesFiatValueCloseParth = feesFiatValueCloseParth;
    this.feesFiatValueOpenParth = feesFiatValueOpenParth;
    this.feesLabel = feesLabel;
    this.feesQuoteCurrency = feesQuoteCurrency;
    this.feesQuoteValue = feesQuoteValue;
    this.feesResumeContainer = feesResumeContainer;
    this.positionCloseEstimationTitleLabel = positionCloseEstimationTitleLabel;
    this.profitHeaderView = profitHeaderView;
    this.profitTotalContainer = profitTotalContainer;
    this.profitTotalFiatCloseParth = profitTotalFiatCloseParth;
    this.profitTotalFiatCurrency = profitTotalFiatCurrency;
    this.profitTotalFiatOpenParth = profitTotalFiatOpenParth;
    this.profitTotalFiatValue = profitTotalFiatValue;
    this.profitTotalLabel = profitTotalLabel;
    this.profitTotalQuoteCurrency = profitTotalQuoteCurrency;
    this.profitTotalQuoteValue = profitTotalQuoteValue;
    this.realizedFiatCloseParth = realizedFiatCloseParth;
    this.realizedFiatCurrency = realizedFiatCurrency;
    this.realizedFiatOpenParth = realizedFiatOpenParth;
    this.realizedFiatValue = realizedFiatValue;
    this.realizedLabel = realizedLabel;
    this.realizedQuoteCurrency = realizedQuoteCurrency;
    this.realizedQuoteValue = realizedQuoteValue;
    this.realizedResumeContainer = realizedResumeContainer;
    this.unrealizedFiatCloseParth = unrealizedFiatCloseParth;
    this.unrealizedFiatCurrency = unrealizedFiatCurrency;
    this.unrealizedFiatOpenParth = unrealizedFiatOpenParth;
    this.unrealizedFiatValue = unrealizedFiatValue;
    this.unrealizedLabel = unrealizedLabel;
    this.unrealizedQuoteCurrency = unrealizedQuoteCurrency;
    this.unrealizedQuoteValue = unrealizedQuoteValue;
    this.unrealizedResumeContainer = unrealizedResumeContainer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; the value is the view passed to bind,
   * which after inflate is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes from the XML are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ScSessionProfitDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSessionProfitDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit that parent. Passing false
    // keeps the view detached; with true, inflate would return the parent rather than the layout
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.sc_session_profit_detail_view, parent, false);
    // Precondition: a null parent is allowed only when attachToParent is false; with true and
    // null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a child is missing, the exception is thrown
    // while the incomplete view is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate; the lookups search below rootView, and rootView
   * must itself be a RelativeLayout for the cast at the end to succeed.
   */
  @NonNull
  public static ScSessionProfitDetailViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error message.
    int id;
    missingId: {
      // The checks run in this fixed order, and the first miss wins. For example, if both
      // closedEntriesContainer and feesLabel are absent, the error names closedEntriesContainer,
      // because it is checked second and feesLabel eleventh.
      id = R.id.closePositionEntriesContainer;
      // findChildViewById is generic, and the target variable's type decides the cast; a view with
      // this id but a different class raises a ClassCastException rather than the missing-view
      // error.
      LinearLayout closePositionEntriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (closePositionEntriesContainer == null) {
        break missingId;
      }

      id = R.id.closedEntriesContainer;
      RelativeLayout closedEntriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedEntriesContainer == null) {
        break missingId;
      }

      // Declared as RecyclerView, so the layout element with this id must be a RecyclerView or a
      // subclass of it, or the cast described above fails.
      id = R.id.closedEntriesRecyclerView;
      RecyclerView closedEntriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closedEntriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.closedOrdersCountLabel;
      TextView closedOrdersCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersCountLabel == null) {
        break missingId;
      }

      id = R.id.closedOrdersNoTradesTitleLabel;
      TextView closedOrdersNoTradesTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersNoTradesTitleLabel == null) {
        break missingId;
      }

      id = R.id.closedOrdersTitleLabel;
      TextView closedOrdersTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersTitleLabel == null) {
        break missingId;
      }

      id = R.id.feesFiatCurrency;
      TextView feesFiatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (feesFiatCurrency == null) {
        break missingId;
      }

      id = R.id.feesFiatValue;
      TextView feesFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (feesFiatValue == null) {
        break missingId;
      }

      id = R.id.feesFiatValueCloseParth;
      TextView feesFiatValueCloseParth = ViewBindings.findChildViewById(rootView, id);
      if (feesFiatValueCloseParth == null) {
        break missingId;
      }

      id = R.id.feesFiatValueOpenParth;
      TextView feesFiatValueOpenParth = ViewBindings.findChildViewById(rootView, id);
      if (feesFiatValueOpenParth == null) {
        break missingId;
      }

      id = R.id.feesLabel;
      TextView feesLabel = ViewBindings.findChildViewById(rootView, id);
      if (feesLabel == null) {
        break missingId;
      }

      id = R.id.feesQuoteCurrency;
      TextView feesQuoteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (feesQuoteCurrency == null) {
        break missingId;
      }

      id = R.id.feesQuoteValue;
      TextView feesQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (feesQuoteValue == null) {
        break missingId;
      }

      id = R.id.feesResumeContainer;
      RelativeLayout feesResumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (feesResumeContainer == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so at any break the variable still holds the id
      // of the view that failed, never the id of one found earlier.
      id = R.id.positionCloseEstimationTitleLabel;
      TextView positionCloseEstimationTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionCloseEstimationTitleLabel == null) {
        break missingId;
      }

      id = R.id.profitHeaderView;
      LinearLayout profitHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profitHeaderView == null) {
        break missingId;
      }

      id = R.id.profitTotalContainer;
      LinearLayout profitTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalContainer == null) {
        break missingId;
      }

      id = R.id.profitTotalFiatCloseParth;
      TextView profitTotalFiatCloseParth = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalFiatCloseParth == null) {
        break missingId;
      }

      id = R.id.profitTotalFiatCurrency;
      TextView profitTotalFiatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalFiatCurrency == null) {
        break missingId;
      }

      id = R.id.profitTotalFiatOpenParth;
      TextView profitTotalFiatOpenParth = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalFiatOpenParth == null) {
        break missingId;
      }

      id = R.id.profitTotalFiatValue;
      TextView profitTotalFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalFiatValue == null) {
        break missingId;
      }

      id = R.id.profitTotalLabel;
      TextView profitTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalLabel == null) {
        break missingId;
      }

      id = R.id.profitTotalQuoteCurrency;
      TextView profitTotalQuoteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalQuoteCurrency == null) {
        break missingId;
      }

      id = R.id.profitTotalQuoteValue;
      TextView profitTotalQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalQuoteValue == null) {
        break missingId;
      }

      id = R.id.realizedFiatCloseParth;
      TextView realizedFiatCloseParth = ViewBindings.findChildViewById(rootView, id);
      if (realizedFiatCloseParth == null) {
        break missingId;
      }

      id = R.id.realizedFiatCurrency;
      TextView realizedFiatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (realizedFiatCurrency == null) {
        break missingId;
      }

      id = R.id.realizedFiatOpenParth;
      TextView realizedFiatOpenParth = ViewBindings.findChildViewById(rootView, id);
      if (realizedFiatOpenParth == null) {
        break missingId;
      }

      id = R.id.realizedFiatValue;
      TextView realizedFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (realizedFiatValue == null) {
        break missingId;
      }

      id = R.id.realizedLabel;
      TextView realizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (realizedLabel == null) {
        break missingId;
      }

      id = R.id.realizedQuoteCurrency;
      TextView realizedQuoteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (realizedQuoteCurrency == null) {
        break missingId;
      }

      id = R.id.realizedQuoteValue;
      TextView realizedQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (realizedQuoteValue == null) {
        break missingId;
      }

      // Lookups are independent of one another; a found view is not used until the constructor
      // call, so reordering steps changes only which id is reported when several are missing.
      id = R.id.realizedResumeContainer;
      RelativeLayout realizedResumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (realizedResumeContainer == null) {
        break missingId;
      }

      id = R.id.unrealizedFiatCloseParth;
      TextView unrealizedFiatCloseParth = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedFiatCloseParth == null) {
        break missingId;
      }

      id = R.id.unrealizedFiatCurrency;
      TextView unrealizedFiatCurrency = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedFiatCurrency == null) {
        break missingId;
      }

      id = R.id.unrealizedFiatOpenParth;
      TextView unrealizedFiatOpenParth = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedFiatOpenParth == null) {
        break missingId;
      }

      id = R.id.unrealizedFiatValue;
      TextView unrealizedFiatValue = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedFiatValue == null) {
        break missingId;
      }

      id = R.id.unrealizedLabel;
      TextView unrealizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedLabel == null) {
        break missingId;
      }

      id = R.id.unrealizedQuoteCurrency;
      TextView unrealizedQuoteCurrency = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedQuoteCurrency == null) {
        break missingId;
      }

      id = R.id.unrealizedQuoteValue;
      TextView unrealizedQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedQuoteValue == null) {
        break missingId;
      }

      // Last of the 40 lookups; falling through this check means every child was found and the
      // method will return rather than throw.
      id = R.id.unrealizedResumeContainer;
      RelativeLayout unrealizedResumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (unrealizedResumeContainer == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups; a root of another type throws a
      // ClassCastException even though every child was present. The arguments follow the
      // constructor's parameter order exactly.
      return new ScSessionProfitDetailViewBinding((RelativeLayout) rootView,
          closePositionEntriesContainer, closedEntriesContainer, closedEntriesRecyclerView,
          closedOrdersCountLabel, closedOrdersNoTradesTitleLabel, closedOrdersTitleLabel,
          feesFiatCurrency, feesFiatValue, feesFiatValueCloseParth, feesFiatValueOpenParth,
          feesLabel, feesQuoteCurrency, feesQuoteValue, feesResumeContainer,
          positionCloseEstimationTitleLabel, profitHeaderView, profitTotalContainer,
          profitTotalFiatCloseParth, profitTotalFiatCurrency, profitTotalFiatOpenParth,
          profitTotalFiatValue, profitTotalLabel, profitTotalQuoteCurrency, profitTotalQuoteValue,
          realizedFiatCloseParth, realizedFiatCurrency, realizedFiatOpenParth, realizedFiatValue,
          realizedLabel, realizedQuoteCurrency, realizedQuoteValue, realizedResumeContainer,
          unrealizedFiatCloseParth, unrealizedFiatCurrency, unrealizedFiatOpenParth,
          unrealizedFiatValue, unrealizedLabel, unrealizedQuoteCurrency, unrealizedQuoteValue,
          unrealizedResumeContainer);
    }
    // Reached only through a break. getResourceName turns the failing id into its full name, of
    // the form package:id/entry, so a missing feesLabel yields a message ending in id/feesLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Because it throws instead of returning null, bind never yields a binding with null fields,
    // and callers need no null checks on the result or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
