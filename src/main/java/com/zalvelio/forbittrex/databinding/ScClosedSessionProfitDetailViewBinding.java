/*
 * Binds the sc_closed_session_profit_detail_view layout to typed fields so callers can reach its
 * labels, containers and list without repeated id lookups. The two inflate overloads both end in
 * bind, and a view that is already inflated can be passed to bind directly. bind looks up every
 * required child by id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first missing id. Once built, the binding holds final references
 * and does no further lookups, so it can be kept for as long as the view tree lives.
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
 * Holds the root plus one final reference per required child view, 21 in all. The constructor is
 * private, so instances come only from bind, and every field is non-null once one exists.
 */
public final class ScClosedSessionProfitDetailViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind casts the view it receives to that type, so
   * a root of another type fails there with a ClassCastException rather than later.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closedEntriesContainer;

  /**
   * The only list in the layout; this binding sets no adapter or layout manager on it, so that is
   * left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView closedEntriesRecyclerView;

  @NonNull
  public final TextView closedOrdersCountLabel;

  @NonNull
  public final TextView closedOrdersTitleLabel;

  /**
   * The fees fields and the profitTotal fields below are plain TextViews; the binding writes no
   * text into any of them, so every displayed value comes from callers.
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
  public final LinearLayout profitHeaderView;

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

  private ScClosedSessionProfitDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closedEntriesContainer,
      @NonNull RecyclerView closedEntriesRecyclerView, @NonNull TextView closedOrdersCountLabel,
      @NonNull TextView closedOrdersTitleLabel, @NonNull TextView feesFiatCurrency,
      @NonNull TextView feesFiatValue, @NonNull TextView feesFiatValueCloseParth,
      @NonNull TextView feesFiatValueOpenParth, @NonNull TextView feesLabel,
      @NonNull TextView feesQuoteCurrency, @NonNull TextView feesQuoteValue,
      @NonNull RelativeLayout feesResumeContainer, @NonNull LinearLayout profitHeaderView,
      @NonNull LinearLayout profitTotalContainer, @NonNull TextView profitTotalFiatCloseParth,
      @NonNull TextView profitTotalFiatCurrency, @NonNull TextView profitTotalFiatOpenParth,
      @NonNull TextView profitTotalFiatValue, @NonNull TextView profitTotalLabel,
      @NonNull TextView profitTotalQuoteCurrency, @NonNull TextView profitTotalQuoteValue) {
    // The parameter order must match the single call in bind, because many arguments share the
    // TextView type and a swapped pair would still compile but wire the wrong label to a field.
    this.rootView = rootView;
    this.closedEntriesContainer = closedEntriesContainer;
    this.closedEntriesRecyclerView = closedEntriesRecyclerView;
    this.closedOrdersCountLabel = closedOrdersCountLabel;
    this.closedOrdersTitleLabel = closedOrdersTitleLabel;
    this.feesFiatCurrency = feesFiatCurrency;
    this.feesFiatValue = feesFiatValue;
    this.feesFiatValueCloseParth = feesFiatValueCloseParth;
    this.feesFiatValueOpenParth = feesFiatValueOpenParth;
    this.feesLabel = feesLabel;
    this.feesQuoteCurrency = feesQuoteCurrency;
    this.feesQuoteValue = feesQuoteValue;
    this.feesResumeContainer = feesResumeContainer;
    this.profitHeaderView = profitHeaderView;
    this.profitTotalContainer = profitTotalContainer;
    this.profitTotalFiatCloseParth = profitTotalFiatCloseParth;
    this.profitTotalFiatCurrency = profitTotalFiatCurrency;
    this.profitTotalFiatOpenParth = profitTotalFiatOpenParth;
    this.profitTotalFiatValue = profitTotalFiatValue;
    this.profitTotalLabel = profitTotalLabel;
    this.profitTotalQuoteCurrency = profitTotalQuoteCurrency;
    this.profitTotalQuoteValue = profitTotalQuoteValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers attach this root or set it as content; the child fields are only meaningful while
    // they stay inside this tree.
    return rootView;
  }

  @NonNull
  public static ScClosedSessionProfitDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root arrives without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScClosedSessionProfitDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, because
    // LayoutInflater returns the parent instead of the layout root when it attaches, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.sc_closed_session_profit_detail_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths funnel through bind, so the missing-view check is the same however the
    // binding is obtained.
    return bind(root);
  }

  @NonNull
  public static ScClosedSessionProfitDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so whichever break fires leaves id pointing at
    // that view. The order of the checks decides which id is reported: if both feesLabel and
    // profitTotalLabel are absent, the exception names feesLabel.
    missingId: {
      id = R.id.closedEntriesContainer;
      // Each result is only used after its null check, so the variables reaching the constructor
      // below are all non-null.
      RelativeLayout closedEntriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (closedEntriesContainer == null) {
        break missingId;
      }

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

      // Reached only after all 21 lookups succeed; any earlier break skips the constructor
      // entirely, so a partly filled binding never exists.
      return new ScClosedSessionProfitDetailViewBinding((RelativeLayout) rootView,
          closedEntriesContainer, closedEntriesRecyclerView, closedOrdersCountLabel,
          closedOrdersTitleLabel, feesFiatCurrency, feesFiatValue, feesFiatValueCloseParth,
          feesFiatValueOpenParth, feesLabel, feesQuoteCurrency, feesQuoteValue, feesResumeContainer,
          profitHeaderView, profitTotalContainer, profitTotalFiatCloseParth, profitTotalFiatCurrency,
          profitTotalFiatOpenParth, profitTotalFiatValue, profitTotalLabel, profitTotalQuoteCurrency,
          profitTotalQuoteValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example ending in id/feesLabel, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception here, instead of a binding with null fields, keeps the @NonNull
    // annotations on every public field true for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
