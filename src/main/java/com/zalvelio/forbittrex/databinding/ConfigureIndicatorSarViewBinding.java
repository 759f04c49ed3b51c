/*
 * Holds typed references to the views of the configure_indicator_sar_view layout, so callers can
 * reach its color, maximum and step controls without looking each one up by ID. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child by ID in alphabetical
 * order of the field names and builds an instance only when every lookup succeeds. Otherwise it
 * throws an exception naming the first ID it could not find. Every field is final and set once in
 * the private constructor, so a binding keeps pointing at the view tree it was built from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * A view binding for the sar indicator configuration view.
 */

public final class ConfigureIndicatorSarViewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it holds the same object as containerView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout colorContainer;

    @NonNull
    public final TextView colorLabel;

    @NonNull
    public final View colorView;

    /**
     * Not found by ID: bind fills it with the root view itself, so containerView and getRoot
     * return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout containerView;

    @NonNull
    public final RelativeLayout indicatorsGenericValuesView;

    @NonNull
    public final RelativeLayout indicatorsView;

    @NonNull
    public final RelativeLayout maximumContainer;

    @NonNull
    public final TextView maximumLabel;

    @NonNull
    public final EditText maximumValue;

    @NonNull
    public final LinearLayout propertiesTitlesView;

    @NonNull
    public final RelativeLayout stepContainer;

    @NonNull
    public final TextView stepLabel;

    @NonNull
    public final EditText stepValue;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after it has
     * checked each argument for null.
     */
    private ConfigureIndicatorSarViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout colorContainer,
            @NonNull TextView colorLabel,
            @NonNull View colorView,
            @NonNull RelativeLayout containerView,
            @NonNull RelativeLayout indicatorsGenericValuesView,
            @NonNull RelativeLayout indicatorsView,
            @NonNull RelativeLayout maximumContainer,
            @NonNull TextView maximumLabel,
            @NonNull EditText maximumValue,
            @NonNull LinearLayout propertiesTitlesView,
            @NonNull RelativeLayout stepContainer,
            @NonNull TextView stepLabel,
            @NonNull EditText stepValue
    ) {
        this.rootView = rootView;
        this.colorContainer = colorContainer;
        this.colorLabel = colorLabel;
        this.colorView = colorView;
        this.containerView = containerView;
        this.indicatorsGenericValuesView = indicatorsGenericValuesView;
        this.indicatorsView = indicatorsView;
        this.maximumContainer = maximumContainer;
        this.maximumLabel = maximumLabel;
        this.maximumValue = maximumValue;
        this.propertiesTitlesView = propertiesTitlesView;
        this.stepContainer = stepContainer;
        this.stepLabel = stepLabel;
        this.stepValue = stepValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns RelativeLayout rather than the plain View of the ViewBinding contract, so
        // callers need no cast to use the root as a layout.
        return rootView;
    }

    @NonNull
    public static ConfigureIndicatorSarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is left detached and has no parent to resolve its layout params against, so the
        // caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigureIndicatorSarViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false, even when attaching, makes inflate return the
        // layout's own root rather than parent, so bind gets the right view; addView then does the
        // attaching. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.configure_indicator_sar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfigureIndicatorSarViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; when a lookup fails, the break leaves id set to
        // that ID, and the code after the block reports it.
        int id;
        // A labeled block lets any failed lookup skip the return with one break instead of nesting
        // twelve ifs.
        missingId: {
            id = R.id.colorContainer;
            // findChildViewById searches only below rootView; the cast throws ClassCastException
            // if the layout puts a different view type under this ID.
            RelativeLayout colorContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.colorContainer);
            if (colorContainer == null) {
                break missingId;
            }

            id = R.id.colorLabel;
            TextView colorLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.colorLabel);
            if (colorLabel == null) {
                break missingId;
            }

            id = R.id.colorView;
            // No cast, so any view type declared under this ID is accepted.
            View colorView = ViewBindings.findChildViewById(rootView, R.id.colorView);
            if (colorView == null) {
                break missingId;
            }

            // The root is used directly, so this step cannot fail and id is left unchanged.
            RelativeLayout containerView = (RelativeLayout) rootView;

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

            id = R.id.maximumContainer;
            RelativeLayout maximumContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.maximumContainer);
            if (maximumContainer == null) {
                break missingId;
            }

            id = R.id.maximumLabel;
            TextView maximumLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.maximumLabel);
            if (maximumLabel == null) {
                break missingId;
            }

            id = R.id.maximumValue;
            EditText maximumValue = (EditText) ViewBindings.findChildViewById(rootView, R.id.maximumValue);
            if (maximumValue == null) {
                break missingId;
            }

            id = R.id.propertiesTitlesView;
            LinearLayout propertiesTitlesView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.propertiesTitlesView);
            if (propertiesTitlesView == null) {
                break missingId;
            }

            id = R.id.stepContainer;
            RelativeLayout stepContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.stepContainer);
            if (stepContainer == null) {
                break missingId;
            }

            id = R.id.stepLabel;
            TextView stepLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.stepLabel);
            if (stepLabel == null) {
                break missingId;
            }

            id = R.id.stepValue;
            EditText stepValue = (EditText) ViewBindings.findChildViewById(rootView, R.id.stepValue);
            if (stepValue == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new ConfigureIndicatorSarViewBinding(
                    (RelativeLayout) rootView,
                    colorContainer,
                    colorLabel,
                    colorView,
                    containerView,
                    indicatorsGenericValuesView,
                    indicatorsView,
                    maximumContainer,
                    maximumLabel,
                    maximumValue,
                    propertiesTitlesView,
                    stepContainer,
                    stepLabel,
                    stepValue
            );
        }
        // getResourceName turns the int ID into its full resource name for the message. For
        // example, if stepLabel and stepValue were both absent, id would still hold
        // R.id.stepLabel, because the break happens at the first miss, and only stepLabel would be
        // named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
