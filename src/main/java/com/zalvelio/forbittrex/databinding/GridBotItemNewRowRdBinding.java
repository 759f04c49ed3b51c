/*
 * Binds one row layout to fifty final fields: a RelativeLayout root plus forty-nine child views,
 * each found by resource id. Control runs inflate → bind → private constructor, and bind can also
 * be called alone on a view tree inflated elsewhere. Lookups happen in a fixed order. The first id
 * that finds nothing ends binding with a NullPointerException naming that id, so no partly filled
 * binding is ever returned. Once built, the object holds no other state and never reassigns a
 * reference. getRoot hands back the same view that bind received.
 */
package com.zalvelio.forbittrex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds the root of the grid_bot_item_new_row_rd layout plus one reference for each of forty-nine
 * child ids. Every field is final and annotated non-null, and bind keeps that promise by not
 * constructing the object until all lookups have returned a view.
 */
public final class GridBotItemNewRowRdBinding implements ViewBinding
{
    /**
     * Private, so it is reached only through getRoot. It is the exact View passed to bind, cast to
     * RelativeLayout, so binding fails with ClassCastException if the layout's top element is of
     * any other class.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    /**
     * Declared as plain TextView, so any TextView subclass found under this id, AppCompatTextView
     * included, is assigned without a cast failure.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView amountPerGridLabel;

    /**
     * Typed AppCompatTextView rather than TextView. The lookup result is cast unchecked, so a view
     * of another class under this id makes the assignment in bind throw ClassCastException instead
     * of taking the missing-id path. The same holds for every typed field here.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountPerGridValue;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout completeView;

    @androidx.annotation.NonNull
    public final android.widget.TextView completedLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView completedValue;

    /**
     * Bound to the id config_view, not to configView. The field for the id configView is
     * configView1, so bind succeeds only when the layout has both ids, and the two are easy to
     * swap when editing.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout configView;

    /**
     * Bound to the id configView and typed LinearLayout, while configView above is a
     * RelativeLayout. The suffix only keeps the two field names apart.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout configView1;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout containerView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView currencyIcon;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView currencySymbol;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout currencyView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout currentValuesView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView date;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout dateView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView detailInfoIcon;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout highlightValuesView;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout highlightsView;

    @androidx.annotation.NonNull
    public final android.widget.TextView inChannelLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView inChannelValueLabel;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout inChannelView;

    @androidx.annotation.NonNull
    public final android.widget.TextView investLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView investValue;

    @androidx.annotation.NonNull
    public final android.widget.TextView lastLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView lastValueLabel;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout lastView;

    @androidx.annotation.NonNull
    public final android.widget.TextView maxPriceLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView maxPriceValue;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout middleView;

    @androidx.annotation.NonNull
    public final android.widget.TextView minPriceLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView minPriceValue;

    @androidx.annotation.NonNull
    public final android.widget.TextView nGridsLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nGridsValue;

    @androidx.annotation.NonNull
    public final android.widget.ImageView notifIcon;

    /**
     * A TextView despite the word icon in its name. Code that needs ImageView methods on it will
     * not compile, and the layout must hold a TextView or a subclass of it under optionsIcon.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView optionsIcon;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout optionsView;

    @androidx.annotation.NonNull
    public final android.widget.TextView profitLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView profitValue;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView profitValuePerc;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView resultStatusText;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout resumeContainer;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView resumeStatusText;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout resumeTopContainer;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout resumeView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView shareIcon;

    @androidx.annotation.NonNull
    public final android.widget.TextView stopLossLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView stopLossValue;

    @androidx.annotation.NonNull
    public final android.widget.TextView totalProfitLabel;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalProfitLabelValue;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tradingMarket;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so the non-null
     * annotations hold. Parameters follow the field order. Because many share the same type, a
     * swapped pair of arguments would still compile and silently point a field at the wrong view.
     */
    private GridBotItemNewRowRdBinding(
            @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
            @androidx.annotation.NonNull android.widget.TextView amountPerGridLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView amountPerGridValue,
            @androidx.annotation.NonNull android.widget.RelativeLayout completeView,
            @androidx.annotation.NonNull android.widget.TextView completedLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView completedValue,
            @androidx.annotation.NonNull android.widget.RelativeLayout configView,
            @androidx.annotation.NonNull android.widget.LinearLayout configView1,
            @androidx.annotation.NonNull android.widget.RelativeLayout containerView,
            @androidx.annotation.NonNull android.widget.ImageView currencyIcon,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView currencySymbol,
            @androidx.annotation.NonNull android.widget.RelativeLayout currencyView,
            @androidx.annotation.NonNull android.widget.LinearLayout currentValuesView,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView date,
            @androidx.annotation.NonNull android.widget.RelativeLayout dateView,
            @androidx.annotation.NonNull android.widget.ImageView detailInfoIcon,
            @androidx.annotation.NonNull
            android.widget.LinearLayout highlightValuesView,
            @androidx.annotation.NonNull android.widget.RelativeLayout highlightsView,
            @androidx.annotation.NonNull android.widget.TextView inChannelLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView inChannelValueLabel,
            @androidx.annotation.NonNull android.widget.RelativeLayout inChannelView,
            @androidx.annotation.NonNull android.widget.TextView investLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView investValue,
            @androidx.annotation.NonNull android.widget.TextView lastLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView lastValueLabel,
            @androidx.annotation.NonNull android.widget.RelativeLayout lastView,
            @androidx.annotation.NonNull android.widget.TextView maxPriceLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView maxPriceValue,
            @androidx.annotation.NonNull android.widget.RelativeLayout middleView,
            @androidx.annotation.NonNull android.widget.TextView minPriceLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView minPriceValue,
            @androidx.annotation.NonNull android.widget.TextView nGridsLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView nGridsValue,
            @androidx.annotation.NonNull android.widget.ImageView notifIcon,
            @androidx.annotation.NonNull android.widget.TextView optionsIcon,
            @androidx.annotation.NonNull
            android.widget.RelativeLayout optionsView,
            @androidx.annotation.NonNull android.widget.TextView profitLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView profitValue,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView profitValuePerc,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView resultStatusText,
            @androidx.annotation.NonNull
            android.widget.RelativeLayout resumeContainer,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView resumeStatusText,
            @androidx.annotation.NonNull
            android.widget.RelativeLayout resumeTopContainer,
            @androidx.annotation.NonNull android.widget.RelativeLayout resumeView,
            @androidx.annotation.NonNull android.widget.ImageView shareIcon,
            @androidx.annotation.NonNull android.widget.TextView stopLossLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView stopLossValue,
            @androidx.annotation.NonNull android.widget.TextView totalProfitLabel,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView totalProfitLabelValue,
            @androidx.annotation.NonNull
            androidx.appcompat.widget.AppCompatTextView tradingMarket) {
        // The constructor does no lookups or checks of its own; all validation lives in bind, and
        // these assignments just map each parameter to its same-named field.
        this.rootView = rootView;
        this.amountPerGridLabel = amountPerGridLabel;
        this.amountPerGridValue = amountPerGridValue;
        this.completeView = completeView;
        this.completedLabel = completedLabel;
        this.completedValue = completedValue;
        this.configView = configView;
        this.configView1 = configView1;
        this.containerView = containerView;
        this.currencyIcon = currencyIcon;
        this.currencySymbol = currencySymbol;
        this.currencyView = currencyView;
        this.currentValuesView = currentValuesView;
        this.date = date;
        this.dateView = dateView;
        this.detailInfoIcon = detailInfoIcon;
        this.highlightValuesView = highlightValuesView;
        this.highlightsView = highlightsView;
        this.inChannelLabel = inChannelLabel;
        this.inChannelValueLabel = inChannelValueLabel;
        this.inChannelView = inChannelView;
        this.investLabel = investLabel;
        this.investValue = investValue;
        this.lastLabel = lastLabel;
        this.lastValueLabel = lastValueLabel;
        this.lastView = lastView;
        this.maxPriceLabel = maxPriceLabel;
        this.maxPriceValue = maxPriceValue;
        this.middleView = middleView;
        this.minPriceLabel = minPriceLabel;
        this.minPriceValue = minPriceValue;
        this.nGridsLabel = nGridsLabel;
        this.nGridsValue = nGridsValue;
        this.notifIcon = notifIcon;
        this.optionsIcon = optionsIcon;
        this.optionsView = optionsView;
        this.profitLabel = profitLabel;
        this.profitValue = profitValue;
        this.profitValuePerc = profitValuePerc;
        this.resultStatusText = resultStatusText;
        this.resumeContainer = resumeContainer;
        this.resumeStatusText = resumeStatusText;
        this.resumeTopContainer = resumeTopContainer;
        this.resumeView = resumeView;
        this.shareIcon = shareIcon;
        this.stopLossLabel = stopLossLabel;
        this.stopLossValue = stopLossValue;
        this.totalProfitLabel = totalProfitLabel;
        this.totalProfitLabelValue = totalProfitLabelValue;
        this.tradingMarket = tradingMarket;
    }

    /**
     * Looks up each child id beneath rootView in a fixed order and, only if all forty-nine
     * resolve, wraps them with rootView as the root. It works on any view tree that has these ids,
     * not only one from inflate, but rootView must be a RelativeLayout. On the first id with no
     * match the method throws instead of returning.
     */
    @androidx.annotation.NonNull
    public static com.zalvelio.forbittrex.databinding.GridBotItemNewRowRdBinding bind(
            @androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress. It is left unchanged at the moment of a break,
        // so the error path after the block turns exactly the failing id into a resource name.
        int id;
        // Labelled block used as a forward jump: break missingId skips straight past the return to
        // the code after the block, while a full pass returns from inside it, so the code after
        // the block runs only on failure.
        missingId:
        {
            // ViewBindings.findChildViewById searches the views below rootView and returns null
            // when none has the id. Each check that follows turns that null into a jump to the
            // error path.
            id = R.id.amountPerGridLabel;
            android.widget.TextView amountPerGridLabel = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks amountPerGridLabel, id still equals
            // R.id.amountPerGridLabel here. The break skips the other forty-eight lookups, and the
            // exception message ends with id/amountPerGridLabel.
            if (amountPerGridLabel == null) {
                break missingId;
            }
            id = R.id.amountPerGridValue;
            androidx.appcompat.widget.AppCompatTextView amountPerGridValue = ViewBindings.findChildViewById(rootView, id);
            if (amountPerGridValue == null) {
                break missingId;
            }
            id = R.id.completeView;
            android.widget.RelativeLayout completeView = ViewBindings.findChildViewById(rootView, id);
            if (completeView == null) {
                break missingId;
            }
            id = R.id.completedLabel;
            android.widget.TextView completedLabel = ViewBindings.findChildViewById(rootView, id);
            if (completedLabel == null) {
                break missingId;
            }
            id = R.id.completedValue;
            androidx.appcompat.widget.AppCompatTextView completedValue = ViewBindings.findChildViewById(rootView, id);
            if (completedValue == null) {
                break missingId;
            }
            // The field configView takes the id config_view, and the next lookup gives the id
            // configView to configView1. Swapping the two ids would hand a view of one layout
            // class to a variable of the other, which throws ClassCastException.
            id = R.id.config_view;
            android.widget.RelativeLayout configView = ViewBindings.findChildViewById(rootView, id);
            if (configView == null) {
                break missingId;
            }
            id = R.id.configView;
            android.widget.LinearLayout configView1 = ViewBindings.findChildViewById(rootView, id);
            if (configView1 == null) {
                break missingId;
            }
            id = R.id.containerView;
            android.widget.RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }
            // The resource id is snake_case here while the field is camelCase, as also with
            // currency_view, highlight_values_view and highlights_view. The field name alone does
            // not give the id, so check the R.id constant in these lines when renaming a view in
            // the layout.
            id = R.id.currency_icon;
            android.widget.ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
            if (currencyIcon == null) {
                break missingId;
            }
            id = R.id.currencySymbol;
            androidx.appcompat.widget.AppCompatTextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (currencySymbol == null) {
                break missingId;
            }
            id = R.id.currency_view;
            android.widget.RelativeLayout currencyView = ViewBindings.findChildViewById(rootView, id);
            if (currencyView == null) {
                break missingId;
            }
            id = R.id.currentValuesView;
            android.widget.LinearLayout currentValuesView = ViewBindings.findChildViewById(rootView, id);
            if (currentValuesView == null) {
                break missingId;
            }
            id = R.id.date;
            androidx.appcompat.widget.AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.dateView;
            android.widget.RelativeLayout dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }
            id = R.id.detailInfoIcon;
            android.widget.ImageView detailInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (detailInfoIcon == null) {
                break missingId;
            }
            id = R.id.highlight_values_view;
            android.widget.LinearLayout highlightValuesView = ViewBindings.findChildViewById(rootView, id);
            if (highlightValuesView == null) {
                break missingId;
            }
            id = R.id.highlights_view;
            android.widget.RelativeLayout highlightsView = ViewBindings.findChildViewById(rootView, id);
            if (highlightsView == null) {
                break missingId;
            }
            id = R.id.inChannelLabel;
            android.widget.TextView inChannelLabel = ViewBindings.findChildViewById(rootView, id);
            if (inChannelLabel == null) {
                break missingId;
            }
            id = R.id.inChannelValueLabel;
            androidx.appcompat.widget.AppCompatTextView inChannelValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (inChannelValueLabel == null) {
                break missingId;
            }
            id = R.id.inChannelView;
            android.widget.RelativeLayout inChannelView = ViewBindings.findChildViewById(rootView, id);
            if (inChannelView == null) {
                break missingId;
            }
            id = R.id.investLabel;
            android.widget.TextView investLabel = ViewBindings.findChildViewById(rootView, id);
            if (investLabel == null) {
                break missingId;
            }
            id = R.id.investValue;
            androidx.appcompat.widget.AppCompatTextView investValue = ViewBindings.findChildViewById(rootView, id);
            if (investValue == null) {
                break missingId;
            }
            id = R.id.lastLabel;
            android.widget.TextView lastLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastLabel == null) {
                break missingId;
            }
            id = R.id.lastValueLabel;
            androidx.appcompat.widget.AppCompatTextView lastValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastValueLabel == null) {
                break missingId;
            }
            id = R.id.lastView;
            android.widget.RelativeLayout lastView = ViewBindings.findChildViewById(rootView, id);
            if (lastView == null) {
                break missingId;
            }
            id = R.id.maxPriceLabel;
            android.widget.TextView maxPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (maxPriceLabel == null) {
                break missingId;
            }
            id = R.id.maxPriceValue;
            androidx.appcompat.widget.AppCompatTextView maxPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (maxPriceValue == null) {
                break missingId;
            }
            id = R.id.middleView;
            android.widget.RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
            if (middleView == null) {
                break missingId;
            }
            id = R.id.minPriceLabel;
            android.widget.TextView minPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (minPriceLabel == null) {
                break missingId;
            }
            id = R.id.minPriceValue;
            androidx.appcompat.widget.AppCompatTextView minPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (minPriceValue == null) {
                break missingId;
            }
            id = R.id.nGridsLabel;
            android.widget.TextView nGridsLabel = ViewBindings.findChildViewById(rootView, id);
            if (nGridsLabel == null) {
                break missingId;
            }
            id = R.id.nGridsValue;
            androidx.appcompat.widget.AppCompatTextView nGridsValue = ViewBindings.findChildViewById(rootView, id);
            if (nGridsValue == null) {
                break missingId;
            }
            id = R.id.notifIcon;
            android.widget.ImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
            if (notifIcon == null) {
                break missingId;
            }
            // optionsIcon is read as a TextView. A view of an unrelated class under this id throws
            // ClassCastException at this assignment rather than breaking to the missing-id path.
            id = R.id.optionsIcon;
            android.widget.TextView optionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionsIcon == null) {
                break missingId;
            }
            id = R.id.optionsView;
            android.widget.RelativeLayout optionsView = ViewBindings.findChildViewById(rootView, id);
            if (optionsView == null) {
                break missingId;
            }
            id = R.id.profitLabel;
            android.widget.TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
            if (profitLabel == null) {
                break missingId;
            }
            id = R.id.profitValue;
            androidx.appcompat.widget.AppCompatTextView profitValue = ViewBindings.findChildViewById(rootView, id);
            if (profitValue == null) {
                break missingId;
            }
            id = R.id.profitValuePerc;
            androidx.appcompat.widget.AppCompatTextView profitValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (profitValuePerc == null) {
                break missingId;
            }
            id = R.id.resultStatusText;
            androidx.appcompat.widget.AppCompatTextView resultStatusText = ViewBindings.findChildViewById(rootView, id);
            if (resultStatusText == null) {
                break missingId;
            }
            id = R.id.resumeContainer;
            android.widget.RelativeLayout resumeContainer = ViewBindings.findChildViewById(rootView, id);
            if (resumeContainer == null) {
                break missingId;
            }
            id = R.id.resumeStatusText;
            androidx.appcompat.widget.AppCompatTextView resumeStatusText = ViewBindings.findChildViewById(rootView, id);
            if (resumeStatusText == null) {
                break missingId;
            }
            id = R.id.resumeTopContainer;
            android.widget.RelativeLayout resumeTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (resumeTopContainer == null) {
                break missingId;
            }
            id = R.id.resumeView;
            android.widget.RelativeLayout resumeView = ViewBindings.findChildViewById(rootView, id);
            if (resumeView == null) {
                break missingId;
            }
            id = R.id.shareIcon;
            android.widget.ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.stopLossLabel;
            android.widget.TextView stopLossLabel = ViewBindings.findChildViewById(rootView, id);
            if (stopLossLabel == null) {
                break missingId;
            }
            id = R.id.stopLossValue;
            androidx.appcompat.widget.AppCompatTextView stopLossValue = ViewBindings.findChildViewById(rootView, id);
            if (stopLossValue == null) {
                break missingId;
            }
            id = R.id.totalProfitLabel;
            android.widget.TextView totalProfitLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalProfitLabel == null) {
                break missingId;
            }
            id = R.id.totalProfitLabelValue;
            androidx.appcompat.widget.AppCompatTextView totalProfitLabelValue = ViewBindings.findChildViewById(rootView, id);
            if (totalProfitLabelValue == null) {
                break missingId;
            }
            // This is the last lookup: reaching the return below means all forty-nine ids were
            // found with the expected types.
            id = R.id.tradingMarket;
            androidx.appcompat.widget.AppCompatTextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
            if (tradingMarket == null) {
                break missingId;
            }
            // The cast throws ClassCastException when rootView is not a RelativeLayout. It runs
            // only after every lookup, so a missing id is reported before a wrong root type.
            // Arguments are passed in the same order as the constructor's parameters.
            return new com.zalvelio.forbittrex.databinding.GridBotItemNewRowRdBinding((android.widget.RelativeLayout) rootView, amountPerGridLabel,
                    amountPerGridValue, completeView, completedLabel, completedValue,
                    configView, configView1, containerView,
                    currencyIcon, currencySymbol, currencyView,
                    currentValuesView, date, dateView,
                    detailInfoIcon, highlightValuesView, highlightsView,
                    inChannelLabel, inChannelValueLabel, inChannelView,
                    investLabel, investValue, lastLabel,
                    lastValueLabel, lastView, maxPriceLabel,
                    maxPriceValue, middleView, minPriceLabel,
                    minPriceValue, nGridsLabel, nGridsValue,
                    notifIcon, optionsIcon, optionsView,
                    profitLabel, profitValue, profitValuePerc,
                    resultStatusText, resumeContainer, resumeStatusText,
                    resumeTopContainer, resumeView, shareIcon,
                    stopLossLabel, stopLossValue, totalProfitLabel,
                    totalProfitLabelValue, tradingMarket);
        }
        // Reached only through a break. getResourceName turns the stored id into a full name of
        // the form package:type/entry. For example, when only the last view is absent, the name
        // ends in id/tradingMarket. The local may share the label's name because Java keeps labels
        // and variables in separate namespaces.
        var missingId = rootView.getResources().getResourceName(id);
        // Throwing here puts the id's name in the message, so the caller learns which view the
        // layout lacks at bind time rather than meeting a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes, which need a parent to produce
     * LayoutParams, are not applied. Rows meant for a container should go through the
     * three-argument form with that container as parent.
     */
    @androidx.annotation.NonNull
    public static com.zalvelio.forbittrex.databinding.GridBotItemNewRowRdBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it to parent when asked, and then binds it. Any missing id or
     * wrong view type comes out here as the exception thrown by bind.
     */
    @androidx.annotation.NonNull
    public static com.zalvelio.forbittrex.databinding.GridBotItemNewRowRdBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so LayoutInflater returns the new root itself
        // rather than parent, which is what bind needs. A non-null parent still supplies
        // LayoutParams for the root's layout_ attributes.
        var root = inflater.inflate(R.layout.grid_bot_item_new_row_rd, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        // Through the one-argument overload this branch never runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so when a lookup fails with attachToParent true, the new row
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that bind received, typed narrower than ViewBinding's View so
     * callers need no cast.
     */
    @androidx.annotation.NonNull
    @Override
    public android.widget.RelativeLayout getRoot() {
        return this.rootView;
    }
}
