/*
 * Holds typed references to every named view in one list-row layout, so callers reach each child
 * without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.trading_bot_item_new_row_rd and pass its root to bind. bind resolves all 48 child views
 * by id, stopping at the first absent one, and only then calls the private constructor. The
 * finished object shares no mutable state, because every reference is final and set once. Callers
 * either call inflate, or call bind on a tree that was inflated elsewhere and has a RelativeLayout
 * root.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding so generic code can get the row's root through getRoot. Each public field
 * is final and non-null once construction succeeds, so callers can use them without null checks
 * for as long as they hold the binding.
 */
public final class RenteNixItemNewRowRdBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout. It is the same
   * object that bind receives, cast to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields follow a fixed alphabetical order. The constructor parameters and the
   * argument list in bind use that same order, so a new view has to go into all three places at
   * the same position.
   */
  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final RelativeLayout accountView;

  @NonNull
  public final AppCompatTextView aggregateCountText;

  @NonNull
  public final ImageView aggregateInfoIcon;

  @NonNull
  public final AppCompatTextView aggregateProfitText;

  @NonNull
  public final TextView askLabel;

  @NonNull
  public final AppCompatTextView askValueLabel;

  @NonNull
  public final RelativeLayout askView;

  @NonNull
  public final TextView bidLabel;

  @NonNull
  public final AppCompatTextView bidValueLabel;

  @NonNull
  public final RelativeLayout bidView;

  @NonNull
  public final RelativeLayout brokerView;

  @NonNull
  public final RelativeLayout containerView;

  /**
   * The field name is the camelCase form of the layout id currency_icon. The lookup in bind uses
   * the snake-case id, not the field name.
   */
  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final AppCompatTextView currencySymbol;

  @NonNull
  public final RelativeLayout currencyView;

  @NonNull
  public final LinearLayout currentOpResumeView;

  @NonNull
  public final RelativeLayout currentOpView;

  @NonNull
  public final RelativeLayout currentOpViewContainer;

  @NonNull
  public final LinearLayout currentValuesView;

  /**
   * The id here is simply date, so the field has no View or Text suffix. It is still an
   * AppCompatTextView, the same as the other value texts.
   */
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RelativeLayout dateView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView futuresLabel;

  @NonNull
  public final RelativeLayout futuresView;

  @NonNull
  public final ImageView linkGroupImage;

  @NonNull
  public final RelativeLayout linkGroupView;

  @NonNull
  public final TextView marginLabel;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final RelativeLayout middleView;

  @NonNull
  public final ImageView notifIcon;

  /**
   * Comes from the snake-case id op_view. It is a LinearLayout, unlike most of the container
   * fields, which are RelativeLayout.
   */
  @NonNull
  public final LinearLayout opView;

  @NonNull
  public final TextView optionsIcon;

  @NonNull
  public final RelativeLayout optionsView;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final AppCompatTextView resultStatusText;

  @NonNull
  public final RelativeLayout resumeAggregateView;

  @NonNull
  public final RelativeLayout resumeContainer;

  @NonNull
  public final AppCompatTextView resumeStatusText;

  @NonNull
  public final RelativeLayout resumeTopContainer;

  @NonNull
  public final RelativeLayout resumeView;

  @NonNull
  public final TextView seeBrokerBots;

  @NonNull
  public final TextView spotLabel;

  @NonNull
  public final RelativeLayout spotView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final AppCompatTextView tradingMarket;

  @NonNull
  public final TextView virtualLabel;

  @NonNull
  public final RelativeLayout virtualView;

  private RenteNixItemNewRowRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountLabel, @NonNull RelativeLayout accountView,
      @NonNull AppCompatTextView aggregateCountText, @NonNull ImageView aggregateInfoIcon,
      @NonNull AppCompatTextView aggregateProfitText, @NonNull TextView askLabel,
      @NonNull AppCompatTextView askValueLabel, @NonNull RelativeLayout askView,
      @NonNull TextView bidLabel, @NonNull AppCompatTextView bidValueLabel,
      @NonNull RelativeLayout bidView, @NonNull RelativeLayout brokerView,
      @NonNull RelativeLayout containerView, @NonNull ImageView currencyIcon,
      @NonNull AppCompatTextView currencySymbol, @NonNull RelativeLayout currencyView,
      @NonNull LinearLayout currentOpResumeView, @NonNull RelativeLayout currentOpView,
      @NonNull RelativeLayout currentOpViewContainer, @NonNull LinearLayout currentValuesView,
      @NonNull AppCompatTextView date, @NonNull RelativeLayout dateView,
      @NonNull ImageView expandIcon, @NonNull TextView futuresLabel,
      @NonNull RelativeLayout futuresView, @NonNull ImageView linkGroupImage,
      @NonNull RelativeLayout linkGroupView, @NonNull TextView marginLabel,
      @NonNull RelativeLayout marginView, @NonNull RelativeLayout middleView,
      @NonNull ImageView notifIcon, @NonNull LinearLayout opView, @NonNull TextView optionsIcon,
      @NonNull RelativeLayout optionsView, @NonNull ImageView repeatIcon,
      @NonNull AppCompatTextView resultStatusText, @NonNull RelativeLayout resumeAggregateView,
      @NonNull RelativeLayout resumeContainer, @NonNull AppCompatTextView resumeStatusText,
      @NonNull RelativeLayout resumeTopContainer, @NonNull RelativeLayout resumeView,
      @NonNull TextView seeBrokerBots, @NonNull TextView spotLabel,
      @NonNull RelativeLayout spotView, @NonNull RelativeLayout topView,
      @NonNull AppCompatTextView tradingMarket, @NonNull TextView virtualLabel,
      @NonNull RelativeLayout virtualView) {
    // Only stores references. It does not check them, cast them or change any view; all validation
    // happens earlier in bind.
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountView = accountView;
    this.aggregateCountText = aggregateCountText;
    this.aggregateInfoIcon = aggregateInfoIcon;
    this.aggregateProfitText = aggregateProfitText;
    this.askLabel = askLabel;
    this.askValueLabel = askValueLabel;
    this.askView = askView;
    this.bidLabel = bidLabel;
    this.bidValueLabel = bidValueLabel;
    this.bidView = bidView;
    this.brokerView = brokerView;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.currencySymbol = currencySymbol;
    this.currencyView = currencyView;
    this.currentOpResumeView = currentOpResumeView;
    this.currentOpView = currentOpView;
    this.currentOpViewContainer = currentOpViewContainer;
    this.currentValuesView = currentValuesView;
    this.date = date;
    this.dateView = dateView;
    this.expandIcon = expandIcon;
    this.futuresLabel = futuresLabel;
    this.futuresView = futuresView;
    this.linkGroupImage = linkGroupImage;
    this.linkGroupView = linkGroupView;
    this.marginLabel = marginLabel;
    this.marginView = marginView;
    this.middleView = middleView;
    this.notifIcon = notifIcon;
    this.opView = opView;
    this.optionsIcon = optionsIcon;
    this.optionsView = optionsView;
    this.repeatIcon = repeatIcon;
    this.resultStatusText = resultStatusText;
    this.resumeAggregateView = resumeAggregateView;
    this.resumeContainer = resumeContainer;
    this.resumeStatusText = resumeStatusText;
    this.resumeTopContainer = resumeTopContainer;
    this.resumeView = resumeView;
    this.seeBrokerBots = seeBrokerBots;
    this.spotLabel = spotLabel;
    this.spotView = spotView;
    this.topView = topView;
    this.tradingMarket = tradingMarket;
    this.virtualLabel = virtualLabel;
    this.virtualView = virtualView;
  }

  /**
   * Returns the row's top-level view, the one to add to a parent or hand to a list adapter.
   * Repeated calls return the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static RenteNixItemNewRowRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static RenteNixItemNewRowRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when a parent is given. Passing the parent still
    // lets LayoutInflater build layout params suited to that parent, while the actual attaching is
    // done separately just below.
    View root = inflater.inflate(R.layout.trading_bot_item_new_row_rd, parent, false);
    // When true, the root is added after inflation with default addView, which places it after the
    // parent's existing children. bind then runs on the attached root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the freshly inflated root to bind. Any missing id in the layout therefore surfaces
    // here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, or the cast at construction throws
   * ClassCastException. This happens only after all 48 lookups succeed.
   */
  @NonNull
  public static RenteNixItemNewRowRdBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id, which is reported below.
    int id;
    // A labelled block, not a loop. break missingId jumps to the code that follows the block, so
    // the success path leaves by returning from inside it.
    missingId: {
      // Lookups run in the same alphabetical order as the fields. Each one overwrites id before
      // searching, so at any break id holds the id whose view was not found.
      id = R.id.accountLabel;
      // findChildViewById searches the views under rootView and returns null when nothing matches.
      // The generic return is inferred as TextView, so a view of an incompatible type under this
      // id fails with a cast error rather than a null.
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.accountView;
      RelativeLayout accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.aggregateCountText;
      AppCompatTextView aggregateCountText = ViewBindings.findChildViewById(rootView, id);
      if (aggregateCountText == null) {
        break missingId;
      }

      id = R.id.aggregateInfoIcon;
      ImageView aggregateInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (aggregateInfoIcon == null) {
        break missingId;
      }

      id = R.id.aggregateProfitText;
      AppCompatTextView aggregateProfitText = ViewBindings.findChildViewById(rootView, id);
      if (aggregateProfitText == null) {
        break missingId;
      }

      id = R.id.askLabel;
      TextView askLabel = ViewBindings.findChildViewById(rootView, id);
      if (askLabel == null) {
        break missingId;
      }

      id = R.id.askValueLabel;
      AppCompatTextView askValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (askValueLabel == null) {
        break missingId;
      }

      id = R.id.askView;
      RelativeLayout askView = ViewBindings.findChildViewById(rootView, id);
      if (askView == null) {
        break missingId;
      }

      id = R.id.bidLabel;
      TextView bidLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidLabel == null) {
        break missingId;
      }

      id = R.id.bidValueLabel;
      AppCompatTextView bidValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (bidValueLabel == null) {
        break missingId;
      }

      id = R.id.bidView;
      RelativeLayout bidView = ViewBindings.findChildViewById(rootView, id);
      if (bidView == null) {
        break missingId;
      }

      id = R.id.brokerView;
      RelativeLayout brokerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerView == null) {
        break missingId;
      }

      id = R.id.containerView;
      RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Uses the snake-case id currency_icon. Renaming the id in the layout without updating this
      // line leaves bind pointing at a resource id that no longer exists.
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      AppCompatTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.currency_view;
      RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
      if (currencyView == null) {
        break missingId;
      }

      // Example of the early exit: if every earlier view is found but current_op_resume_view is
      // absent, the block ends here with id equal to R.id.current_op_resume_view. None of the
      // later lookups run.
      id = R.id.current_op_resume_view;
      LinearLayout currentOpResumeView = ViewBindings.findChildViewById(rootView, id);
      if (currentOpResumeView == null) {
        break missingId;
      }

      id = R.id.current_op_view;
      RelativeLayout currentOpView = ViewBindings.findChildViewById(rootView, id);
      if (currentOpView == null) {
        break missingId;
      }

      id = R.id.current_op_view_container;
      RelativeLayout currentOpViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentOpViewContainer == null) {
        break missingId;
      }

      id = R.id.currentValuesView;
      LinearLayout currentValuesView = ViewBindings.findChildViewById(rootView, id);
      if (currentValuesView == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateView;
      RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.futuresLabel;
      TextView futuresLabel = ViewBindings.findChildViewById(rootView, id);
      if (futuresLabel == null) {
        break missingId;
      }

      id = R.id.futuresView;
      RelativeLayout futuresView = ViewBindings.findChildViewById(rootView, id);
      if (futuresView == null) {
        break missingId;
      }

      id = R.id.linkGroupImage;
      ImageView linkGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (linkGroupImage == null) {
        break missingId;
      }

      id = R.id.linkGroupView;
      RelativeLayout linkGroupView = ViewBindings.findChildViewById(rootView, id);
      if (linkGroupView == null) {
        break missingId;
      }

      id = R.id.marginLabel;
      TextView marginLabel = ViewBindings.findChildViewById(rootView, id);
      if (marginLabel == null) {
        break missingId;
      }

      id = R.id.marginView;
      RelativeLayout marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.middleView;
      RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.notifIcon;
      ImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      id = R.id.op_view;
      LinearLayout opView = ViewBindings.findChildViewById(rootView, id);
      if (opView == null) {
        break missingId;
      }

      id = R.id.optionsIcon;
      TextView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.optionsView;
      RelativeLayout optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.repeatIcon;
      ImageView repeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatIcon == null) {
        break missingId;
      }

      id = R.id.resultStatusText;
      AppCompatTextView resultStatusText = ViewBindings.findChildViewById(rootView, id);
      if (resultStatusText == null) {
        break missingId;
      }

      id = R.id.resumeAggregateView;
      RelativeLayout resumeAggregateView = ViewBindings.findChildViewById(rootView, id);
      if (resumeAggregateView == null) {
        break missingId;
      }

      id = R.id.resumeContainer;
      RelativeLayout resumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeContainer == null) {
        break missingId;
      }

      id = R.id.resumeStatusText;
      AppCompatTextView resumeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (resumeStatusText == null) {
        break missingId;
      }

      id = R.id.resumeTopContainer;
      RelativeLayout resumeTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeTopContainer == null) {
        break missingId;
      }

      id = R.id.resumeView;
      RelativeLayout resumeView = ViewBindings.findChildViewById(rootView, id);
      if (resumeView == null) {
        break missingId;
      }

      id = R.id.seeBrokerBots;
      TextView seeBrokerBots = ViewBindings.findChildViewById(rootView, id);
      if (seeBrokerBots == null) {
        break missingId;
      }

      id = R.id.spotLabel;
      TextView spotLabel = ViewBindings.findChildViewById(rootView, id);
      if (spotLabel == null) {
        break missingId;
      }

      id = R.id.spotView;
      RelativeLayout spotView = ViewBindings.findChildViewById(rootView, id);
      if (spotView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tradingMarket;
      AppCompatTextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarket == null) {
        break missingId;
      }

      id = R.id.virtualLabel;
      TextView virtualLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualLabel == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all 48 children were found, so none
      // of the constructor arguments can be null.
      id = R.id.virtualView;
      RelativeLayout virtualView = ViewBindings.findChildViewById(rootView, id);
      if (virtualView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only on this success path. A layout whose root is
      // another type passes every lookup and then fails here, not with the missing-view error.
      return new RenteNixItemNewRowRdBinding((RelativeLayout) rootView, accountLabel, accountView,
          aggregateCountText, aggregateInfoIcon, aggregateProfitText, askLabel, askValueLabel,
          askView, bidLabel, bidValueLabel, bidView, brokerView, containerView, currencyIcon,
          currencySymbol, currencyView, currentOpResumeView, currentOpView, currentOpViewContainer,
          currentValuesView, date, dateView, expandIcon, futuresLabel, futuresView, linkGroupImage,
          linkGroupView, marginLabel, marginView, middleView, notifIcon, opView, optionsIcon,
          optionsView, repeatIcon, resultStatusText, resumeAggregateView, resumeContainer,
          resumeStatusText, resumeTopContainer, resumeView, seeBrokerBots, spotLabel, spotView,
          topView, tradingMarket, virtualLabel, virtualView);
    }
    // Reached only through a break, so id is always the first view that was missing.
    // getResourceName turns the numeric id into its package, type and entry name, making the
    // message readable. That call can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name. Code that
    // catches a missing layout view has to catch that type, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
