/*
 * Holds direct references to the views of the open_order_rd_row layout, so row code can reach them
 * without repeated id lookups. A caller gets an instance from inflate or from bind. inflate builds
 * the layout from R.layout.open_order_rd_row and then passes the result to bind. bind takes a view
 * tree the caller already has, looks up each required id under the root in a fixed order, and only
 * when all of them are found calls the private constructor, which stores the views in public final
 * fields. If any id is absent, no binding is made and a NullPointerException names the first
 * missing id.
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
 * Instances are built only through bind, so each public field is non-null and points into the
 * single view tree whose top is rootView. The fields are final, so a binding stays tied to that
 * one tree for its whole life, and a new tree needs a new bind call.
 */
public final class OpenOrderRdRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public child references are declared in the same order in which bind checks their ids. Each
     * field's type must match the class of the view declared under that id in the layout;
     * otherwise the assignment in bind fails with a ClassCastException rather than yielding null.
     */
    @NonNull
    public final RelativeLayout askView;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final RelativeLayout brokerContainer;

    @NonNull
    public final ImageView brokerInfoButton;

    @NonNull
    public final TextView brokerLabel;

    @NonNull
    public final RelativeLayout btcView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final LinearLayout centerView;

    @NonNull
    public final RelativeLayout containerView;

    /**
     * Filled from the id currency_icon. Some of the layout's ids use snake_case and map to
     * camelCase fields here, as also with currency_settle_icon and currency_view, so searching the
     * layout for the field name will not find them.
     */
    @NonNull
    public final ImageView currencyIcon;

    @NonNull
    public final ImageView currencySettleIcon;

    @NonNull
    public final TextView currencySymbol;

    @NonNull
    public final RelativeLayout currencySymbolView;

    @NonNull
    public final LinearLayout currencyView;

    @NonNull
    public final TextView currentOpOffsetValue;

    @NonNull
    public final TextView currentOpOffsetValuePerc;

    @NonNull
    public final TextView currentPriceLabel;

    /**
     * Declared as AppCompatTextView rather than TextView, like the other value fields of that
     * type, so callers can use its AppCompat methods without a cast. The layout must declare this
     * class or a subclass under this id for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView currentPriceValue;

    @NonNull
    public final LinearLayout currentPriceView;

    @NonNull
    public final ImageView editButton;

    /**
     * A TextView, while editButton above is an ImageView; they are separate views with separate
     * ids, and both must be present for bind to succeed.
     */
    @NonNull
    public final TextView editButton2;

    @NonNull
    public final ImageView editTPSLIcon;

    @NonNull
    public final TextView filledLabel;

    @NonNull
    public final AppCompatTextView filledValueLabel;

    @NonNull
    public final RelativeLayout filledView;

    @NonNull
    public final TextView leverageLabel;

    @NonNull
    public final TextView leverageValueLabel;

    @NonNull
    public final RelativeLayout leverageView;

    @NonNull
    public final ImageView notifIcon;

    @NonNull
    public final TextView orderDateLabel;

    @NonNull
    public final TextView orderTypeLabel;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final AppCompatTextView priceValueLabel;

    @NonNull
    public final RelativeLayout priceView;

    @NonNull
    public final TextView qtyLabel;

    @NonNull
    public final AppCompatTextView qtyValueLabel;

    @NonNull
    public final RelativeLayout qtyView;

    /**
     * Both this ImageView and cancelButton, a TextView, are required, so bind fails if either id
     * is absent from the layout, even when a row only shows one of them.
     */
    @NonNull
    public final ImageView shortCancelButton;

    @NonNull
    public final ImageView stopInfoButton;

    @NonNull
    public final TextView stopLabel;

    @NonNull
    public final AppCompatTextView stopLossPriceValue;

    @NonNull
    public final TextView stopSignLabel;

    @NonNull
    public final TextView stopValueLabel;

    @NonNull
    public final RelativeLayout stopView;

    @NonNull
    public final AppCompatTextView takeProfitPriceValue;

    @NonNull
    public final RelativeLayout takeStopView;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final TextView tpSLPriceLabel;

    @NonNull
    public final TextView tpSeparatorLabel;

    @NonNull
    public final TextView tradingMarket;

    @NonNull
    public final TextView tradingMarketLabel;

    @NonNull
    public final TextView tradingMarketValueLabel;

    @NonNull
    public final TextView triggerStatus;

    @NonNull
    public final TextView triggerType;

    @NonNull
    public final TextView typeLabel;

    /**
     * Private, so the only path to an instance runs through the null checks in bind. The
     * parameters come in the same order as the fields and as the lookups in bind. Many
     * neighbouring parameters share a type, so a swapped argument would still compile; any change
     * to this list must be matched in the call inside bind.
     */
    private OpenOrderRdRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout askView,
            @NonNull LinearLayout bottomView, @NonNull RelativeLayout brokerContainer,
            @NonNull ImageView brokerInfoButton, @NonNull TextView brokerLabel,
            @NonNull RelativeLayout btcView, @NonNull TextView cancelButton,
            @NonNull LinearLayout centerView, @NonNull RelativeLayout containerView,
            @NonNull ImageView currencyIcon, @NonNull ImageView currencySettleIcon,
            @NonNull TextView currencySymbol, @NonNull RelativeLayout currencySymbolView,
            @NonNull LinearLayout currencyView, @NonNull TextView currentOpOffsetValue,
            @NonNull TextView currentOpOffsetValuePerc, @NonNull TextView currentPriceLabel,
            @NonNull AppCompatTextView currentPriceValue, @NonNull LinearLayout currentPriceView,
            @NonNull ImageView editButton, @NonNull TextView editButton2,
            @NonNull ImageView editTPSLIcon, @NonNull TextView filledLabel,
            @NonNull AppCompatTextView filledValueLabel, @NonNull RelativeLayout filledView,
            @NonNull TextView leverageLabel, @NonNull TextView leverageValueLabel,
            @NonNull RelativeLayout leverageView, @NonNull ImageView notifIcon,
            @NonNull TextView orderDateLabel, @NonNull TextView orderTypeLabel,
            @NonNull TextView priceLabel, @NonNull AppCompatTextView priceValueLabel,
            @NonNull RelativeLayout priceView, @NonNull TextView qtyLabel,
            @NonNull AppCompatTextView qtyValueLabel, @NonNull RelativeLayout qtyView,
            @NonNull ImageView shortCancelButton, @NonNull ImageView stopInfoButton,
            @NonNull TextView stopLabel, @NonNull AppCompatTextView stopLossPriceValue,
            @NonNull TextView stopSignLabel, @NonNull TextView stopValueLabel,
            @NonNull RelativeLayout stopView, @NonNull AppCompatTextView takeProfitPriceValue,
            @NonNull RelativeLayout takeStopView, @NonNull RelativeLayout topView,
            @NonNull TextView tpSLPriceLabel, @NonNull TextView tpSeparatorLabel,
            @NonNull TextView tradingMarket, @NonNull TextView tradingMarketLabel,
            @NonNull TextView tradingMarketValueLabel, @NonNull TextView triggerStatus,
            @NonNull TextView triggerType, @NonNull TextView typeLabel) {
        // Plain reference copies with no checks of their own. The fields are non-null only because
        // bind rejects any missing view before it reaches this constructor.
        this.rootView = rootView;
        this.askView = askView;
        this.bottomView = bottomView;
        this.brokerContainer = brokerContainer;
        this.brokerInfoButton = brokerInfoButton;
        this.brokerLabel = brokerLabel;
        this.btcView = btcView;
        this.cancelButton = cancelButton;
        this.centerView = centerView;
        this.containerView = containerView;
        this.currencyIcon = currencyIcon;
        this.currencySettleIcon = currencySettleIcon;
        this.currencySymbol = currencySymbol;
        this.currencySymbolView = currencySymbolView;
        this.currencyView = currencyView;
        this.currentOpOffsetValue = currentOpOffsetValue;
        this.currentOpOffsetValuePerc = currentOpOffsetValuePerc;
        this.currentPriceLabel = currentPriceLabel;
        this.currentPriceValue = currentPriceValue;
        this.currentPriceView = currentPriceView;
        this.editButton = editButton;
        this.editButton2 = editButton2;
        this.editTPSLIcon = editTPSLIcon;
        this.filledLabel = filledLabel;
        this.filledValueLabel = filledValueLabel;
        this.filledView = filledView;
        this.leverageLabel = leverageLabel;
        this.leverageValueLabel = leverageValueLabel;
        this.leverageView = leverageView;
        this.notifIcon = notifIcon;
        this.orderDateLabel = orderDateLabel;
        this.orderTypeLabel = orderTypeLabel;
        this.priceLabel = priceLabel;
        this.priceValueLabel = priceValueLabel;
        this.priceView = priceView;
        this.qtyLabel = qtyLabel;
        this.qtyValueLabel = qtyValueLabel;
        this.qtyView = qtyView;
        this.shortCancelButton = shortCancelButton;
        this.stopInfoButton = stopInfoButton;
        this.stopLabel = stopLabel;
        this.stopLossPriceValue = stopLossPriceValue;
        this.stopSignLabel = stopSignLabel;
        this.stopValueLabel = stopValueLabel;
        this.stopView = stopView;
        this.takeProfitPriceValue = takeProfitPriceValue;
        this.takeStopView = takeStopView;
        this.topView = topView;
        this.tpSLPriceLabel = tpSLPriceLabel;
        this.tpSeparatorLabel = tpSeparatorLabel;
        this.tradingMarket = tradingMarket;
        this.tradingMarketLabel = tradingMarketLabel;
        this.tradingMarketValueLabel = tradingMarketValueLabel;
        this.triggerStatus = triggerStatus;
        this.triggerType = triggerType;
        this.typeLabel = typeLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view object that bind received, so a caller that adds this row to a
        // parent should use this root and not one of the inner containers such as containerView.
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent. Passing null and false means the layout's root gets
     * no layout parameters derived from a parent, and the caller must add the returned root to a
     * view hierarchy itself.
     */
    @NonNull
    public static OpenOrderRdRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A caller passing attachToParent as true must also pass a non-null parent, because the attach
     * step below calls parent.addView directly and a null parent ends in a NullPointerException.
     */
    @NonNull
    public static OpenOrderRdRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, even when attachToParent is true. The parent is
        // still passed so the root's layout attributes are resolved against it. With false,
        // LayoutInflater returns the layout's own root rather than the parent, and that root is
        // what bind needs.
        View root = inflater.inflate(R.layout.open_order_rd_row, parent, false);
        // Attaching here, after inflation, places the row in parent just as attaching inside
        // inflate would, while root still points at the new row. With false the row stays detached
        // for the caller to add later.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any exception from bind passes out of inflate unchanged. If attachToParent was true, the
        // row has already been added to parent by then.
        return bind(root);
    }

    /**
     * Works on any existing view tree, not only one built by inflate. The argument must be a
     * RelativeLayout, but that cast happens only after every lookup succeeds. A missing id is
     * therefore reported first, and a wrong root type with every id present gives a
     * ClassCastException.
     */
    @NonNull
    public static OpenOrderRdRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it, with
        // id still holding the id that failed. Control cannot leave the block normally, because
        // its last statement returns.
        missingId: {
            // id is overwritten before each lookup so that, at any break, it names exactly the
            // view that was not found. Example: askView and bottomView are found and
            // brokerContainer is absent, so id equals R.id.brokerContainer when the break runs.
            id = R.id.askView;
            // findChildViewById searches beneath rootView and returns null when no view there has
            // this id. Its generic result is cast to the local's declared type on assignment,
            // which is where a type mismatch between layout and field shows up.
            RelativeLayout askView = ViewBindings.findChildViewById(rootView, id);
            // Checks run in this fixed order, so when several views are missing, only the earliest
            // one in this sequence is named in the exception.
            if (askView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.brokerContainer;
            RelativeLayout brokerContainer = ViewBindings.findChildViewById(rootView, id);
            if (brokerContainer == null) {
                break missingId;
            }

            id = R.id.brokerInfoButton;
            ImageView brokerInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (brokerInfoButton == null) {
                break missingId;
            }

            id = R.id.brokerLabel;
            TextView brokerLabel = ViewBindings.findChildViewById(rootView, id);
            if (brokerLabel == null) {
                break missingId;
            }

            id = R.id.btcView;
            RelativeLayout btcView = ViewBindings.findChildViewById(rootView, id);
            if (btcView == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.centerView;
            LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.containerView;
            RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.currency_icon;
            ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
            if (currencyIcon == null) {
                break missingId;
            }

            id = R.id.currency_settle_icon;
            ImageView currencySettleIcon = ViewBindings.findChildViewById(rootView, id);
            if (currencySettleIcon == null) {
                break missingId;
            }

            id = R.id.currencySymbol;
            TextView currencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (currencySymbol == null) {
                break missingId;
            }

            id = R.id.currencySymbolView;
            RelativeLayout currencySymbolView = ViewBindings.findChildViewById(rootView, id);
            if (currencySymbolView == null) {
                break missingId;
            }

            id = R.id.currency_view;
            LinearLayout currencyView = ViewBindings.findChildViewById(rootView, id);
            if (currencyView == null) {
                break missingId;
            }

            id = R.id.currentOpOffsetValue;
            TextView currentOpOffsetValue = ViewBindings.findChildViewById(rootView, id);
            if (currentOpOffsetValue == null) {
                break missingId;
            }

            id = R.id.currentOpOffsetValuePerc;
            TextView currentOpOffsetValuePerc = ViewBindings.findChildViewById(rootView, id);
            if (currentOpOffsetValuePerc == null) {
                break missingId;
            }

            id = R.id.currentPriceLabel;
            TextView currentPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentPriceLabel == null) {
                break missingId;
            }

            id = R.id.currentPriceValue;
            // AppCompatTextView lookups follow the same pattern. The expected class comes only
            // from the local's declared type, so changing a field's type requires the layout's
            // view class to change to match.
            AppCompatTextView currentPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (currentPriceValue == null) {
                break missingId;
            }

            id = R.id.currentPriceView;
            LinearLayout currentPriceView = ViewBindings.findChildViewById(rootView, id);
            if (currentPriceView == null) {
                break missingId;
            }

            id = R.id.editButton;
            ImageView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.editButton2;
            TextView editButton2 = ViewBindings.findChildViewById(rootView, id);
            if (editButton2 == null) {
                break missingId;
            }

            id = R.id.editTPSLIcon;
            ImageView editTPSLIcon = ViewBindings.findChildViewById(rootView, id);
            if (editTPSLIcon == null) {
                break missingId;
            }

            id = R.id.filledLabel;
            TextView filledLabel = ViewBindings.findChildViewById(rootView, id);
            if (filledLabel == null) {
                break missingId;
            }

            id = R.id.filledValueLabel;
            AppCompatTextView filledValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (filledValueLabel == null) {
                break missingId;
            }

            id = R.id.filledView;
            RelativeLayout filledView = ViewBindings.findChildViewById(rootView, id);
            if (filledView == null) {
                break missingId;
            }

            id = R.id.leverageLabel;
            TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
            if (leverageLabel == null) {
                break missingId;
            }

            id = R.id.leverageValueLabel;
            TextView leverageValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (leverageValueLabel == null) {
                break missingId;
            }

            id = R.id.leverageView;
            RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
            if (leverageView == null) {
                break missingId;
            }

            id = R.id.notifIcon;
            ImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
            if (notifIcon == null) {
                break missingId;
            }

            id = R.id.orderDateLabel;
            TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderDateLabel == null) {
                break missingId;
            }

            id = R.id.orderTypeLabel;
            TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderTypeLabel == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.priceValueLabel;
            AppCompatTextView priceValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceValueLabel == null) {
                break missingId;
            }

            id = R.id.priceView;
            RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.qtyLabel;
            TextView qtyLabel = ViewBindings.findChildViewById(rootView, id);
            if (qtyLabel == null) {
                break missingId;
            }

            id = R.id.qtyValueLabel;
            AppCompatTextView qtyValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (qtyValueLabel == null) {
                break missingId;
            }

            id = R.id.qtyView;
            RelativeLayout qtyView = ViewBindings.findChildViewById(rootView, id);
            if (qtyView == null) {
                break missingId;
            }

            id = R.id.shortCancelButton;
            ImageView shortCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (shortCancelButton == null) {
                break missingId;
            }

            id = R.id.stopInfoButton;
            ImageView stopInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (stopInfoButton == null) {
                break missingId;
            }

            id = R.id.stopLabel;
            TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
            if (stopLabel == null) {
                break missingId;
            }

            id = R.id.stopLossPriceValue;
            AppCompatTextView stopLossPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (stopLossPriceValue == null) {
                break missingId;
            }

            id = R.id.stopSignLabel;
            TextView stopSignLabel = ViewBindings.findChildViewById(rootView, id);
            if (stopSignLabel == null) {
                break missingId;
            }

            id = R.id.stopValueLabel;
            TextView stopValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (stopValueLabel == null) {
                break missingId;
            }

            id = R.id.stopView;
            RelativeLayout stopView = ViewBindings.findChildViewById(rootView, id);
            if (stopView == null) {
                break missingId;
            }

            id = R.id.takeProfitPriceValue;
            AppCompatTextView takeProfitPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitPriceValue == null) {
                break missingId;
            }

            id = R.id.takeStopView;
            RelativeLayout takeStopView = ViewBindings.findChildViewById(rootView, id);
            if (takeStopView == null) {
                break missingId;
            }

            id = R.id.topView;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tpSLPriceLabel;
            TextView tpSLPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tpSLPriceLabel == null) {
                break missingId;
            }

            id = R.id.tpSeparatorLabel;
            TextView tpSeparatorLabel = ViewBindings.findChildViewById(rootView, id);
            if (tpSeparatorLabel == null) {
                break missingId;
            }

            id = R.id.tradingMarket;
            TextView tradingMarket = ViewBindings.findChildViewById(rootView, id);
            if (tradingMarket == null) {
                break missingId;
            }

            id = R.id.tradingMarketLabel;
            TextView tradingMarketLabel = ViewBindings.findChildViewById(rootView, id);
            if (tradingMarketLabel == null) {
                break missingId;
            }

            id = R.id.tradingMarketValueLabel;
            TextView tradingMarketValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (tradingMarketValueLabel == null) {
                break missingId;
            }

            id = R.id.triggerStatus;
            TextView triggerStatus = ViewBindings.findChildViewById(rootView, id);
            if (triggerStatus == null) {
                break missingId;
            }

            id = R.id.triggerType;
            TextView triggerType = ViewBindings.findChildViewById(rootView, id);
            if (triggerType == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every required id was found with the
            // expected type.
            id = R.id.typeLabel;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout and passes all found views to the constructor in
            // its parameter order. The argument order here must follow the constructor's, since
            // most neighbours share a type and a swap would compile without warning.
            return new OpenOrderRdRowBinding((RelativeLayout) rootView, askView, bottomView,
                    brokerContainer, brokerInfoButton, brokerLabel, btcView, cancelButton,
                    centerView, containerView, currencyIcon, currencySettleIcon, currencySymbol,
                    currencySymbolView, currencyView, currentOpOffsetValue, currentOpOffsetValuePerc,
                    currentPriceLabel, currentPriceValue, currentPriceView, editButton, editButton2,
                    editTPSLIcon, filledLabel, filledValueLabel, filledView, leverageLabel,
                    leverageValueLabel, leverageView, notifIcon, orderDateLabel, orderTypeLabel,
                    priceLabel, priceValueLabel, priceView, qtyLabel, qtyValueLabel, qtyView,
                    shortCancelButton, stopInfoButton, stopLabel, stopLossPriceValue, stopSignLabel,
                    stopValueLabel, stopView, takeProfitPriceValue, takeStopView, topView,
                    tpSLPriceLabel, tpSeparatorLabel, tradingMarket, tradingMarketLabel,
                    tradingMarketValueLabel, triggerStatus, triggerType, typeLabel);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // package:type/entry name for the message; if the id is unknown to these resources, it
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a partly filled binding never reaches a caller. The caller gets
        // either every view or this exception naming the first absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
