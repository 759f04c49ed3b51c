/*
 * Wraps one inflated layout and keeps direct references to four of its child views plus the root,
 * so callers read them as fields instead of searching the view tree. Either inflate method builds
 * the view hierarchy from the layout resource and hands the new root to bind. bind looks each
 * child up by id, then either builds the holder or throws, naming the first id it could not find.
 * Every field is final and is set once in the private constructor.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class AccountItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout apiKeysAccountButton;
    @NonNull
    public final TextView apiKeysAccountButtonText;
    @NonNull
    public final RelativeLayout apiKeysAccountContainer;
    @NonNull
    public final ImageView apiKeysAccountSelectedImage;
    /**
     * Same object that getRoot returns; bind fills it by casting the view it was given, so the
     * layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    private AccountItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout apiKeysAccountButton, @NonNull TextView apiKeysAccountButtonText, @NonNull RelativeLayout apiKeysAccountContainer, @NonNull ImageView apiKeysAccountSelectedImage) {
        this.rootView = rootView;
        this.apiKeysAccountButton = apiKeysAccountButton;
        this.apiKeysAccountButtonText = apiKeysAccountButtonText;
        this.apiKeysAccountContainer = apiKeysAccountContainer;
        this.apiKeysAccountSelectedImage = apiKeysAccountSelectedImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout width and height attributes have no container to
        // resolve against until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so that the call returns the new root rather than the
        // parent, while a non-null parent still supplies layout params. Attaching is then done by
        // hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.account_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first absent child. i keeps the id being
        // tried so the exception can name it: if only the button text is absent, the message ends
        // with that id's full resource name. The search covers the root's descendants, not the
        // root itself. A root that is not a RelativeLayout fails only at the final cast, after all
        // four lookups succeed.
        String missingId;
        int i = R.id.apiKeysAccountButton;
        RelativeLayout apiKeysAccountButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
        if (apiKeysAccountButton == null) {
            missingId = rootView.getResources().getResourceName(i);
        } else {
            i = R.id.apiKeysAccountButtonText;
            TextView apiKeysAccountButtonText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (apiKeysAccountButtonText == null) {
                missingId = rootView.getResources().getResourceName(i);
            } else {
                i = R.id.apiKeysAccountContainer;
                RelativeLayout apiKeysAccountContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                if (apiKeysAccountContainer == null) {
                    missingId = rootView.getResources().getResourceName(i);
                } else {
                    i = R.id.apiKeysAccountSelectedImage;
                    ImageView apiKeysAccountSelectedImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (apiKeysAccountSelectedImage == null) {
                        missingId = rootView.getResources().getResourceName(i);
                    } else {
                        return new AccountItemLayoutBinding((RelativeLayout) rootView, apiKeysAccountButton, apiKeysAccountButtonText, apiKeysAccountContainer, apiKeysAccountSelectedImage);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
