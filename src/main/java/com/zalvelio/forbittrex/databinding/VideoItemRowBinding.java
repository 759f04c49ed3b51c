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

/**
 * A view binding class for the view {@code video_item_row}.
 *
 * It implements {@link ViewBinding} and holds the layout's view references.
 *
 * @see VideoItemRowBinding#bind(View)
 * @see VideoItemRowBinding#inflate(LayoutInflater)
 * @see VideoItemRowBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class VideoItemRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, not a child looked up by id.
     */
    @NonNull private final RelativeLayout rootView;

    /**
     * A generated binding view reference for the {@code R.id.bottomLine} view.
     */
    @NonNull public final View bottomLine;

    /**
     * A generated binding view reference for the {@code R.id.containerView} view.
     */
    @NonNull public final RelativeLayout containerView;

    /**
     * A generated binding view reference for the {@code R.id.description} view.
     */
    @NonNull public final TextView description;

    /**
     * A generated binding view reference for the {@code R.id.go_button} view.
     */
    @NonNull public final TextView goButton;

    /**
     * A generated binding view reference for the {@code R.id.groupImage} view.
     */
    @NonNull public final ImageView groupImage;

    /**
     * A generated binding view reference for the {@code R.id.groupTitle} view.
     */
    @NonNull public final TextView groupTitle;

    /**
     * A generated binding view reference for the {@code R.id.imageView} view.
     */
    @NonNull public final RelativeLayout imageView;

    /**
     * A generated binding view reference for the {@code R.id.mainContainer} view.
     */
    @NonNull public final RelativeLayout mainContainer;

    /**
     * A generated binding view reference for the {@code R.id.partnerIcon} view.
     */
    @NonNull public final ImageView partnerIcon;

    /**
     * A generated binding view reference for the {@code R.id.textView} view.
     */
    @NonNull public final RelativeLayout textView;

    private VideoItemRowBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
            @NonNull RelativeLayout containerView, @NonNull TextView description,
            @NonNull TextView goButton, @NonNull ImageView groupImage,
            @NonNull TextView groupTitle, @NonNull RelativeLayout imageView,
            @NonNull RelativeLayout mainContainer, @NonNull ImageView partnerIcon,
            @NonNull RelativeLayout textView) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.containerView = containerView;
        this.description = description;
        this.goButton = goButton;
        this.groupImage = groupImage;
        this.groupTitle = groupTitle;
        this.imageView = imageView;
        this.mainContainer = mainContainer;
        this.partnerIcon = partnerIcon;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params from the XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached so that parent only supplies layout params;
        // attaching happens after, by hand.
        View root = inflater.inflate(R.layout.video_item_row, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws here, since parent is
            // dereferenced without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemRowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup leaves id holding the view that was missing, so the error below names
        // the first absent view in this order.
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.containerView;
            RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.go_button;
            TextView goButton = ViewBindings.findChildViewById(rootView, id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.groupImage;
            ImageView groupImage = ViewBindings.findChildViewById(rootView, id);
            if (groupImage == null) {
                break missingId;
            }

            id = R.id.groupTitle;
            TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupTitle == null) {
                break missingId;
            }

            id = R.id.imageView;
            RelativeLayout imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.partnerIcon;
            ImageView partnerIcon = ViewBindings.findChildViewById(rootView, id);
            if (partnerIcon == null) {
                break missingId;
            }

            id = R.id.textView;
            RelativeLayout textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root fails
            // with ClassCastException rather than the missing-view error.
            return new VideoItemRowBinding((RelativeLayout) rootView, bottomLine, containerView,
                    description, goButton, groupImage, groupTitle, imageView, mainContainer,
                    partnerIcon, textView);
        }
        // Reached only by a break; id still holds the resource that could not be found, which
        // getResourceName turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
