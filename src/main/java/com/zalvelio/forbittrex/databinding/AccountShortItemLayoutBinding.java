/*
 * Wraps one inflated layout and holds final references to five of its child views plus the root: a
 * label, a button with its text, a container and a selection image. The inflate overloads build
 * the hierarchy from the layout resource and pass its root to bind. bind resolves each child by id
 * in a fixed order and constructs the holder only when all five are present. Otherwise it throws a
 * NullPointerException naming the first absent id, so a caller never gets a partly filled
 * instance.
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

public final class AccountShortItemLayoutBinding implements ViewBinding {
    /**
     * Checked first in bind, so a layout lacking it is reported under this id even when later
     * children are also absent.
     */
    @NonNull
    public final TextView accountLabel;
    @NonNull
    public final RelativeLayout apiKeysAccountButton;
    @NonNull
    public final TextView apiKeysAccountButtonText;
    @NonNull
    public final RelativeLayout apiKeysAccountContainer;
    @NonNull
    public final ImageView apiKeysAccountSelectedImage;
    /**
     * Returned by getRoot. bind obtains it by casting the view passed in, so the layout's top
     * element must be a RelativeLayout or the cast at the end of bind throws.
     */
    @NonNull
    private final RelativeLayout rootView;

    private AccountShortItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountLabel, @NonNull RelativeLayout apiKeysAccountButton, @NonNull TextView apiKeysAccountButtonText, @NonNull RelativeLayout apiKeysAccountContainer, @NonNull ImageView apiKeysAccountSelectedImage) {
        this.rootView = rootView;
        this.accountLabel = accountLabel;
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
    public static AccountShortItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountShortItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the new root, not the parent,
        // and bind receives the right view. The parent, if given, still supplies layout params.
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.account_short_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountShortItemLayoutBinding bind(@NonNull View rootView) {
        // Each step stores the id it is about to try in i, then looks for a matching descendant.
        // On a miss the id's resource name is kept and the nested branches fall through to the
        // single throw at the end. For example, with the label present but the button absent, the
        // message names the button id and the last three lookups never run.
        String missingId;
        int i = R.id.accountLabel;
        TextView accountLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (accountLabel == null) {
            missingId = rootView.getResources().getResourceName(i);
        } else {
            i = R.id.apiKeysAccountButton;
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
                            // All five lookups succeeded; the root is cast here, so a
                            // non-RelativeLayout root is only detected after every child was
                            // found.
                            return new AccountShortItemLayoutBinding((RelativeLayout) rootView, accountLabel, apiKeysAccountButton, apiKeysAccountButtonText, apiKeysAccountContainer, apiKeysAccountSelectedImage);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
