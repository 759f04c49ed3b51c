/*
 * Connects the activity's toolbar and title fields to views for ButterKnife: the constructor finds
 * both required views in the given root, and unbind clears them again.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class BMRenteNixListItemsRDActivity_ViewBinding implements Unbinder {
    private BMRenteNixListItemsRDActivity target;

    @UiThread
    public BMRenteNixListItemsRDActivity_ViewBinding(BMRenteNixListItemsRDActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the error.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BMRenteNixListItemsRDActivity target = this.target;
        if (target == null) {
            // A second unbind throws here, because the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.mToolbarTitle = null;
    }
}
