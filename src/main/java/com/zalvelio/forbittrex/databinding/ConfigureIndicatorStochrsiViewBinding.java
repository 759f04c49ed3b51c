/*
 * Holds typed references to every view in the configure_indicator_stochrsi_view layout. The layout
 * has two parallel groups of row views, one prefixed d and one prefixed k, each with a color
 * swatch, an enabled checkbox, a title and a width image. It also has four number inputs:
 * lenghtRSI, lenghtStoch, smoothK and smoothD. The two inflate methods inflate the layout and hand
 * the root to bind. bind finds all 34 child views by ID, in alphabetical order of the field names,
 * and builds the binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first absent ID. Fields are final and public, so callers read views straight off the
 * instance, and getRoot gives the root to place in a hierarchy.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * A view binding for the stochrsi indicator configuration view.
 */

public final class ConfigureIndicatorStochrsiViewBinding implements ViewBinding {
    /**
     * Private, exposed only through getRoot; it holds the same object as containerView.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A single label shared by the d and k rows: bind finds one colorLabel, not one per group, and
     * the same holds for enabledLabel and widthLabel.
     */
    @NonNull
    public final TextView colorLabel;

    /**
     * Not looked up by ID; bind sets it to the root view itself, so it is the same RelativeLayout
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout containerView;

    /**
     * The d group runs from here to dIndicatorWidthImage, with eight views that mirror the eight
     * k-prefixed fields one for one, so a change to one group usually needs the same change in the
     * other.
     */
    @NonNull
    public final RelativeLayout dIndicatorColorContainer;

    /**
     * Typed as plain View, so bind makes no cast and any view type under this ID is accepted.
     */
    @NonNull
    public final View dIndicatorColorView;

    /**
     * AppCompatCheckBox rather than a framework CheckBox, so the layout must declare this type or
     * the cast in bind fails.
     */
    @NonNull
    public final AppCompatCheckBox dIndicatorEnabledCheckBox;

    /**
     * The title text sits inside dIndicatorTitleContainer; both are found separately, so either
     * can be shown, hidden or styled on its own.
     */
    @NonNull
    public final TextView dIndicatorTitle;

    @NonNull
    public final RelativeLayout dIndicatorTitleContainer;

    /**
     * LinearLayout, unlike the RelativeLayout containers around it, so code that adds or reorders
     * its children relies on linear stacking.
     */
    @NonNull
    public final LinearLayout dIndicatorValuesView;

    @NonNull
    public final RelativeLayout dIndicatorWidthContainer;

    /**
     * ImageView, not a text or number field, so this row shows width as a picture rather than an
     * editable value.
     */
    @NonNull
    public final ImageView dIndicatorWidthImage;

    /**
     * Shared by both checkbox rows, like colorLabel.
     */
    @NonNull
    public final TextView enabledLabel;

    @NonNull
    public final RelativeLayout indicatorsGenericValuesView;

    @NonNull
    public final RelativeLayout indicatorsView;

    @NonNull
    public final RelativeLayout kIndicatorColorContainer;

    @NonNull
    public final View kIndicatorColorView;

    @NonNull
    public final AppCompatCheckBox kIndicatorEnabledCheckBox;

    @NonNull
    public final TextView kIndicatorTitle;

    @NonNull
    public final RelativeLayout kIndicatorTitleContainer;

    @NonNull
    public final LinearLayout kIndicatorValuesView;

    @NonNull
    public final RelativeLayout kIndicatorWidthContainer;

    @NonNull
    public final ImageView kIndicatorWidthImage;

    /**
     * Each of the four numeric settings uses a container, label and EditText triple; lenghtRSI,
     * lenghtStoch, smoothD and smoothK repeat the same three-view pattern down to smoothKValue.
     */
    @NonNull
    public final RelativeLayout lenghtRSIContainer;

    @NonNull
    public final TextView lenghtRSILabel;

    /**
     * The EditText holds raw user text; this binding does no parsing or range checking on it.
     */
    @NonNull
    public final EditText lenghtRSIValue;

    @NonNull
    public final RelativeLayout lenghtStochContainer;

    @NonNull
    public final TextView lenghtStochLabel;

    @NonNull
    public final EditText lenghtStochValue;

    @NonNull
    public final LinearLayout propertiesTitlesView;

    /**
     * smoothD and smoothK follow the same d and k prefixes as the two row groups above, but they
     * are number inputs rather than row views.
     */
    @NonNull
    public final RelativeLayout smoothDContainer;

    @NonNull
    public final TextView smoothDLabel;

    @NonNull
    public final EditText smoothDValue;

    @NonNull
    public final RelativeLayout smoothKContainer;

    @NonNull
    public final TextView smoothKLabel;

    @NonNull
    public final EditText smoothKValue;

    /**
     * The last ID bind checks, so if the layout lacks it, every earlier lookup will already have
     * passed before the exception.
     */
    @NonNull
    public final TextView widthLabel;

    /**
     * Private, so an instance can only come from bind, which passes the root plus 34 found
     * children and containerView, 36 views in all, in field order.
     */
    private ConfigureIndicatorStochrsiViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView colorLabel,
            @NonNull RelativeLayout containerView,
            @NonNull RelativeLayout dIndicatorColorContainer,
            @NonNull View dIndicatorColorView,
            @NonNull AppCompatCheckBox dIndicatorEnabledCheckBox,
            @NonNull TextView dIndicatorTitle,
            @NonNull RelativeLayout dIndicatorTitleContainer,
            @NonNull LinearLayout dIndicatorValuesView,
            @NonNull RelativeLayout dIndicatorWidthContainer,
            @NonNull ImageView dIndicatorWidthImage,
            @NonNull TextView enabledLabel,
            @NonNull RelativeLayout indicatorsGenericValuesView,
            @NonNull RelativeLayout indicatorsView,
            @NonNull RelativeLayout kIndicatorColorContainer,
            @NonNull View kIndicatorColorView,
            @NonNull AppCompatCheckBox kIndicatorEnabledCheckBox,
            @NonNull TextView kIndicatorTitle,
            @NonNull RelativeLayout kIndicatorTitleContainer,
            @NonNull LinearLayout kIndicatorValuesView,
            @NonNull RelativeLayout kIndicatorWidthContainer,
            @NonNull ImageView kIndicatorWidthImage,
            @NonNull RelativeLayout lenghtRSIContainer,
            @NonNull TextView lenghtRSILabel,
            @NonNull EditText lenghtRSIValue,
            @NonNull RelativeLayout lenghtStochContainer,
            @NonNull TextView lenghtStochLabel,
            @NonNull EditText lenghtStochValue,
            @NonNull LinearLayout propertiesTitlesView,
            @NonNull RelativeLayout smoothDContainer,
            @NonNull TextView smoothDLabel,
            @NonNull EditText smoothDValue,
            @NonNull RelativeLayout smoothKContainer,
            @NonNull TextView smoothKLabel,
            @NonNull EditText smoothKValue,
            @NonNull TextView widthLabel
    ) {
        // A plain field-by-field copy; it adds no null checks, since bind has already guaranteed
        // each argument is non-null.
        this.rootView = rootView;
        this.colorLabel = colorLabel;
        this.containerView = containerView;
        this.dIndicatorColorContainer = dIndicatorColorContainer;
        this.dIndicatorColorView = dIndicatorColorView;
        this.dIndicatorEnabledCheckBox = dIndicatorEnabledCheckBox;
        this.dIndicatorTitle = dIndicatorTitle;
        this.dIndicatorTitleContainer = dIndicatorTitleContainer;
        this.dIndicatorValuesView = dIndicatorValuesView;
        this.dIndicatorWidthContainer = dIndicatorWidthContainer;
        this.dIndicatorWidthImage = dIndicatorWidthImage;
        this.enabledLabel = enabledLabel;
        this.indicatorsGenericValuesView = indicatorsGenericValuesView;
        this.indicatorsView = indicatorsView;
        this.kIndicatorColorContainer = kIndicatorColorContainer;
        this.kIndicatorColorView = kIndicatorColorView;
        this.kIndicatorEnabledCheckBox = kIndicatorEnabledCheckBox;
        this.kIndicatorTitle = kIndicatorTitle;
        this.kIndicatorTitleContainer = kIndicatorTitleContainer;
        this.kIndicatorValuesView = kIndicatorValuesView;
        this.kIndicatorWidthContainer = kIndicatorWidthContainer;
        this.kIndicatorWidthImage = kIndicatorWidthImage;
        this.lenghtRSIContainer = lenghtRSIContainer;
        this.lenghtRSILabel = lenghtRSILabel;
        this.lenghtRSIValue = lenghtRSIValue;
        this.lenghtStochContainer = lenghtStochContainer;
        this.lenghtStochLabel = lenghtStochLabel;
        this.lenghtStochValue = lenghtStochValue;
        this.propertiesTitlesView = propertiesTitlesView;
        this.smoothDContainer = smoothDContainer;
        this.smoothDLabel = smoothDLabel;
        this.smoothDValue = smoothDValue;
        this.smoothKContainer = smoothKContainer;
        this.smoothKLabel = smoothKLabel;
        this.smoothKValue = smoothKValue;
        this.widthLabel = widthLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root as a RelativeLayout, narrowing the View return type of ViewBinding so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static ConfigureIndicatorStochrsiViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached and has no parent to resolve its
        // layout params against; the caller must add getRoot somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigureIndicatorStochrsiViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here so that inflate returns the layout's root rather than
        // parent; bind needs that root to find the children beneath it.
        View root = inflater.inflate(R.layout.configure_indicator_stochrsi_view, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigureIndicatorStochrsiViewBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so after a failed lookup it still holds the ID
        // that was not found.
        int id;
        // A labeled block: any failed lookup breaks out past the return and falls into the error
        // code after the block, with no nesting across 34 checks.
        missingId: {
            id = R.id.colorLabel;
            // findChildViewById searches the children of rootView. The cast throws
            // ClassCastException, not the missing-view exception, if the layout uses a different
            // view type under this ID.
            TextView colorLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.colorLabel);
            if (colorLabel == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it cannot fail and id is not updated; if
            // colorLabel is found, the next failure reported can only be a later ID.
            RelativeLayout containerView = (RelativeLayout) rootView;

            id = R.id.dIndicatorColorContainer;
            RelativeLayout dIndicatorColorContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dIndicatorColorContainer);
            if (dIndicatorColorContainer == null) {
                break missingId;
            }

            id = R.id.dIndicatorColorView;
            // Kept as a plain View with no cast, like kIndicatorColorView.
            View dIndicatorColorView = ViewBindings.findChildViewById(rootView, R.id.dIndicatorColorView);
            if (dIndicatorColorView == null) {
                break missingId;
            }

            id = R.id.dIndicatorEnabledCheckBox;
            // Cast to AppCompatCheckBox; a plain CheckBox in the layout under this ID would make
            // the cast throw.
            AppCompatCheckBox dIndicatorEnabledCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.dIndicatorEnabledCheckBox);
            if (dIndicatorEnabledCheckBox == null) {
                break missingId;
            }

            id = R.id.dIndicatorTitle;
            TextView dIndicatorTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dIndicatorTitle);
            if (dIndicatorTitle == null) {
                break missingId;
            }

            id = R.id.dIndicatorTitleContainer;
            RelativeLayout dIndicatorTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dIndicatorTitleContainer);
            if (dIndicatorTitleContainer == null) {
                break missingId;
            }

            id = R.id.dIndicatorValuesView;
            LinearLayout dIndicatorValuesView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.dIndicatorValuesView);
            if (dIndicatorValuesView == null) {
                break missingId;
            }

            id = R.id.dIndicatorWidthContainer;
            RelativeLayout dIndicatorWidthContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dIndicatorWidthContainer);
            if (dIndicatorWidthContainer == null) {
                break missingId;
            }

            id = R.id.dIndicatorWidthImage;
            // Last of the d-group lookups; the k group from kIndicatorColorContainer to
            // kIndicatorWidthImage repeats the same eight IDs and types in the same order.
            ImageView dIndicatorWidthImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dIndicatorWidthImage);
            if (dIndicatorWidthImage == null) {
                break missingId;
            }

            id = R.id.enabledLabel;
            TextView enabledLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.enabledLabel);
            if (enabledLabel == null) {
                break missingId;
            }

            id = R.id.indicatorsGenericValuesView;
            RelativeLayout indicatorsGenericValuesView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.indicatorsGenericValuesView);
            if (indicatorsGenericValuesView == null) {
                break missingId;
            }

            id = R.id.indicatorsView;
            RelativeLayout indicatorsView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.indicatorsView);
            if (indicatorsView == null) {
                break missingId;
            }

            // The k group starts here, after the shared enabledLabel and the two indicators
            // container lookups.
            id = R.id.kIndicatorColorContainer;
            RelativeLayout kIndicatorColorContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.kIndicatorColorContainer);
            if (kIndicatorColorContainer == null) {
                break missingId;
            }

            id = R.id.kIndicatorColorView;
            View kIndicatorColorView = ViewBindings.findChildViewById(rootView, R.id.kIndicatorColorView);
            if (kIndicatorColorView == null) {
                break missingId;
            }

            id = R.id.kIndicatorEnabledCheckBox;
            // The same type rule applies as for the d checkbox: the layout must declare
            // AppCompatCheckBox for this ID.
            AppCompatCheckBox kIndicatorEnabledCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.kIndicatorEnabledCheckBox);
            if (kIndicatorEnabledCheckBox == null) {
                break missingId;
            }

            id = R.id.kIndicatorTitle;
            TextView kIndicatorTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.kIndicatorTitle);
            if (kIndicatorTitle == null) {
                break missingId;
            }

            id = R.id.kIndicatorTitleContainer;
            RelativeLayout kIndicatorTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.kIndicatorTitleContainer);
            if (kIndicatorTitleContainer == null) {
                break missingId;
            }

            id = R.id.kIndicatorValuesView;
            LinearLayout kIndicatorValuesView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.kIndicatorValuesView);
            if (kIndicatorValuesView == null) {
                break missingId;
            }

            id = R.id.kIndicatorWidthContainer;
            RelativeLayout kIndicatorWidthContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.kIndicatorWidthContainer);
            if (kIndicatorWidthContainer == null) {
                break missingId;
            }

            id = R.id.kIndicatorWidthImage;
            ImageView kIndicatorWidthImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.kIndicatorWidthImage);
            if (kIndicatorWidthImage == null) {
                break missingId;
            }

            id = R.id.lenghtRSIContainer;
            RelativeLayout lenghtRSIContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lenghtRSIContainer);
            if (lenghtRSIContainer == null) {
                break missingId;
            }

            id = R.id.lenghtRSILabel;
            TextView lenghtRSILabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.lenghtRSILabel);
            if (lenghtRSILabel == null) {
                break missingId;
            }

            id = R.id.lenghtRSIValue;
            // EditText cast, as with the other three value fields: lenghtStochValue, smoothDValue
            // and smoothKValue.
            EditText lenghtRSIValue = (EditText) ViewBindings.findChildViewById(rootView, R.id.lenghtRSIValue);
            if (lenghtRSIValue == null) {
                break missingId;
            }

            id = R.id.lenghtStochContainer;
            RelativeLayout lenghtStochContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lenghtStochContainer);
            if (lenghtStochContainer == null) {
                break missingId;
            }

            id = R.id.lenghtStochLabel;
            TextView lenghtStochLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.lenghtStochLabel);
            if (lenghtStochLabel == null) {
                break missingId;
            }

            id = R.id.lenghtStochValue;
            EditText lenghtStochValue = (EditText) ViewBindings.findChildViewById(rootView, R.id.lenghtStochValue);
            if (lenghtStochValue == null) {
                break missingId;
            }

            id = R.id.propertiesTitlesView;
            LinearLayout propertiesTitlesView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.propertiesTitlesView);
            if (propertiesTitlesView == null) {
                break missingId;
            }

            id = R.id.smoothDContainer;
            RelativeLayout smoothDContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.smoothDContainer);
            if (smoothDContainer == null) {
                break missingId;
            }

            id = R.id.smoothDLabel;
            TextView smoothDLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.smoothDLabel);
            if (smoothDLabel == null) {
                break missingId;
            }

            id = R.id.smoothDValue;
            EditText smoothDValue = (EditText) ViewBindings.findChildViewById(rootView, R.id.smoothDValue);
            if (smoothDValue == null) {
                break missingId;
            }

            id = R.id.smoothKContainer;
            RelativeLayout smoothKContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.smoothKContainer);
            if (smoothKContainer == null) {
                break missingId;
            }

            id = R.id.smoothKLabel;
            TextView smoothKLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.smoothKLabel);
            if (smoothKLabel == null) {
                break missingId;
            }

            id = R.id.smoothKValue;
            EditText smoothKValue = (EditText) ViewBindings.findChildViewById(rootView, R.id.smoothKValue);
            if (smoothKValue == null) {
                break missingId;
            }

            id = R.id.widthLabel;
            // Last of the 34 lookups; reaching the return below means every required view exists.
            TextView widthLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.widthLabel);
            if (widthLabel == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly; most
            // neighbouring parameters share a type, so a swap compiles silently and binds the
            // wrong view.
            return new ConfigureIndicatorStochrsiViewBinding(
                    (RelativeLayout) rootView,
                    colorLabel,
                    containerView,
                    dIndicatorColorContainer,
                    dIndicatorColorView,
                    dIndicatorEnabledCheckBox,
                    dIndicatorTitle,
                    dIndicatorTitleContainer,
                    dIndicatorValuesView,
                    dIndicatorWidthContainer,
                    dIndicatorWidthImage,
                    enabledLabel,
                    indicatorsGenericValuesView,
                    indicatorsView,
                    kIndicatorColorContainer,
                    kIndicatorColorView,
                    kIndicatorEnabledCheckBox,
                    kIndicatorTitle,
                    kIndicatorTitleContainer,
                    kIndicatorValuesView,
                    kIndicatorWidthContainer,
                    kIndicatorWidthImage,
                    lenghtRSIContainer,
                    lenghtRSILabel,
                    lenghtRSIValue,
                    lenghtStochContainer,
                    lenghtStochLabel,
                    lenghtStochValue,
                    propertiesTitlesView,
                    smoothDContainer,
                    smoothDLabel,
                    smoothDValue,
                    smoothKContainer,
                    smoothKLabel,
                    smoothKValue,
                    widthLabel
            );
        }
        // getResourceName turns the int ID into its full resource name. For example, if the layout
        // lacked both smoothKLabel and widthLabel, the loop breaks at smoothKLabel, which comes
        // first alphabetically, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, not as
        // a null field, so a binding instance never holds a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
