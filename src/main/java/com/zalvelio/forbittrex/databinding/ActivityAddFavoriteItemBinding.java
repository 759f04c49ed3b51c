/*
 * Binds one screen layout to typed references. The layout holds image buttons and icons, several
 * text titles, a spinner, a list, an edit field, a swipe-to-refresh container and three nested
 * sub-layouts that get their own binding objects. inflate reads the layout resource and passes the
 * new root to bind. bind casts the root, resolves every child by id in a fixed order, binds each
 * nested sub-layout through its own bind method as soon as it is found, and finally calls the
 * private constructor. The first absent child ends the process with a NullPointerException naming
 * its id, so every field of a returned instance is non-null.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ActivityAddFavoriteItemBinding implements ViewBinding {
    /**
     * Not a separate child: bind sets it to the root view itself, so activityMain and getRoot
     * return the same object.
     */
    @NonNull
    public final RelativeLayout activityMain;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout chooseTitleView;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView coinSortIcon;
    @NonNull
    public final TextView coinTitle;
    @NonNull
    public final RelativeLayout coinTitleView;
    @NonNull
    public final TextView emptyText;
    /**
     * A nested binding rather than a raw view, built by EmptyViewLayoutBinding.bind from the child
     * found under the emptyView id. errorView and loadingView below follow the same pattern with
     * their own binding classes.
     */
    @NonNull
    public final EmptyViewLayoutBinding emptyView;
    @NonNull
    public final ErrorViewLayoutBinding errorView;
    @NonNull
    public final LoadingViewLayoutBinding loadingView;
    @NonNull
    public final AppCompatSpinner marketSpinner;
    @NonNull
    public final RecyclerView marketsRecyclerView;
    @NonNull
    public final TextView pairTitle;
    @NonNull
    public final RelativeLayout pairTitleView;
    /**
     * Backing field for getRoot. bind sets it from the view passed in, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText searchFilter;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RelativeLayout searchView;
    /**
     * Found under the swipe_refresh_layout id, whose spelling differs from this field name; code
     * that searches by id must use the resource name, not the field name.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RelativeLayout tipView;
    @NonNull
    public final LinearLayout titleView;
    /**
     * Found under the top_view id, whose spelling differs from this field name.
     */
    @NonNull
    public final RelativeLayout topView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root is free-standing and the caller
        // must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFavoriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so inflate returns the new root rather than the
        // parent; the parent, if any, only supplies layout params. Attaching afterwards through
        // addView means a true attachToParent with a null parent fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_favorite_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFavoriteItemBinding bind(@NonNull View rootView) {
        // Holds the resource name of the first absent id. It is set on every failing branch, and
        // only the success branch returns, so the throw at the end always has a message.
        String missingId;
        // The cast happens before any lookup. A root of another type therefore throws
        // ClassCastException at once, unlike the shorter bindings, which cast only at the end.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        int i = R.id.backButton;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (backButton == null) {
            missingId = rootView.getResources().getResourceName(i);
        } else {
            i = R.id.chooseTitleView;
            RelativeLayout chooseTitleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
            if (chooseTitleView == null) {
                missingId = rootView.getResources().getResourceName(i);
            } else {
                i = R.id.clearIcon;
                ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (clearIcon == null) {
                    missingId = rootView.getResources().getResourceName(i);
                } else {
                    i = R.id.coinSortIcon;
                    ImageView coinSortIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (coinSortIcon == null) {
                        missingId = rootView.getResources().getResourceName(i);
                    } else {
                        i = R.id.coinTitle;
                        TextView coinTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (coinTitle == null) {
                            missingId = rootView.getResources().getResourceName(i);
                        } else {
                            i = R.id.coinTitleView;
                            RelativeLayout coinTitleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                            if (coinTitleView == null) {
                                missingId = rootView.getResources().getResourceName(i);
                            } else {
                                // The id is empty_text while the field is emptyText; the lookup
                                // depends on the resource id, so renaming the field alone does not
                                // break it.
                                i = R.id.empty_text;
                                TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (emptyText == null) {
                                    missingId = rootView.getResources().getResourceName(i);
                                } else {
                                    i = R.id.emptyView;
                                    // Looked up as a plain View because its contents are resolved
                                    // by the nested binding; only its presence is checked at this
                                    // level.
                                    View emptyView = ViewBindings.findChildViewById(rootView, i);
                                    if (emptyView == null) {
                                        missingId = rootView.getResources().getResourceName(i);
                                    } else {
                                        // The nested bind checks the sub-layout's own children and
                                        // may throw its own NullPointerException. That error stops
                                        // this method before the errorView lookup, and its message
                                        // names the nested id rather than one of this layout's
                                        // ids.
                                        EmptyViewLayoutBinding emptyViewBinding = EmptyViewLayoutBinding.bind(emptyView);
                                        i = R.id.errorView;
                                        View errorView = ViewBindings.findChildViewById(rootView, i);
                                        if (errorView == null) {
                                            missingId = rootView.getResources().getResourceName(i);
                                        } else {
                                            // Same pattern as the empty view: presence is checked
                                            // first, then the sub-layout's children are validated
                                            // by its own binding before the loading view is looked
                                            // up.
                                            ErrorViewLayoutBinding errorViewBinding = ErrorViewLayoutBinding.bind(errorView);
                                            i = R.id.loadingView;
                                            View loadingView = ViewBindings.findChildViewById(rootView, i);
                                            if (loadingView == null) {
                                                missingId = rootView.getResources().getResourceName(i);
                                            } else {
                                                // Last of the three nested bindings. Any failure
                                                // inside it stops the chain before the spinner
                                                // lookup.
                                                LoadingViewLayoutBinding loadingViewBinding = LoadingViewLayoutBinding.bind(loadingView);
                                                i = R.id.marketSpinner;
                                                // The cast assumes the widget in the layout is an
                                                // AppCompatSpinner or a subclass; another type
                                                // throws ClassCastException, not the missing-view
                                                // exception.
                                                AppCompatSpinner marketSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, i);
                                                if (marketSpinner == null) {
                                                    missingId = rootView.getResources().getResourceName(i);
                                                } else {
                                                    i = R.id.marketsRecyclerView;
                                                    RecyclerView marketsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                                    if (marketsRecyclerView == null) {
                                                        missingId = rootView.getResources().getResourceName(i);
                                                    } else {
                                                        i = R.id.pairTitle;
                                                        TextView pairTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (pairTitle == null) {
                                                            missingId = rootView.getResources().getResourceName(i);
                                                        } else {
                                                            i = R.id.pairTitleView;
                                                            RelativeLayout pairTitleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (pairTitleView == null) {
                                                                missingId = rootView.getResources().getResourceName(i);
                                                            } else {
                                                                i = R.id.searchFilter;
                                                                EditText searchFilter = (EditText) ViewBindings.findChildViewById(rootView, i);
                                                                if (searchFilter == null) {
                                                                    missingId = rootView.getResources().getResourceName(i);
                                                                } else {
                                                                    i = R.id.searchIcon;
                                                                    ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (searchIcon == null) {
                                                                        missingId = rootView.getResources().getResourceName(i);
                                                                    } else {
                                                                        i = R.id.searchView;
                                                                        RelativeLayout searchView = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                        if (searchView == null) {
                                                                            missingId = rootView.getResources().getResourceName(i);
                                                                        } else {
                                                                            // Lookups from here to top_view continue the same
                                                                            // fixed order. Adding a new required child means
                                                                            // inserting one more nested level with its own id
                                                                            // and then extending the constructor call.
                                                                            i = R.id.swipe_refresh_layout;
                                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                                                                            if (swipeRefreshLayout == null) {
                                                                                missingId = rootView.getResources().getResourceName(i);
                                                                            } else {
                                                                                i = R.id.tipView;
                                                                                RelativeLayout tipView = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                if (tipView == null) {
                                                                                    missingId = rootView.getResources().getResourceName(i);
                                                                                } else {
                                                                                    i = R.id.titleView;
                                                                                    LinearLayout titleView = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (titleView == null) {
                                                                                        missingId = rootView.getResources().getResourceName(i);
                                                                                    } else {
                                                                                        i = R.id.top_view;
                                                                                        RelativeLayout topView = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (topView == null) {
                                                                                            missingId = rootView.getResources().getResourceName(i);
                                                                                        } else {
                                                                                            // rootView and relativeLayout are the same object,
                                                                                            // passed twice so that both the private root field
                                                                                            // and the public activityMain field refer to it. The
                                                                                            // arguments are positional and many share a type,
                                                                                            // such as RelativeLayout or ImageView. Swapping two
                                                                                            // of them compiles but wires fields to the wrong
                                                                                            // views.
                                                                                            return new ActivityAddFavoriteItemBinding((RelativeLayout) rootView, relativeLayout, backButton, chooseTitleView, clearIcon, coinSortIcon, coinTitle, coinTitleView, emptyText, emptyViewBinding, errorViewBinding, loadingViewBinding, marketSpinner, marketsRecyclerView, pairTitle, pairTitleView, searchFilter, searchIcon, searchView, swipeRefreshLayout, tipView, titleView, topView);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. concat needs a non-null argument, which
        // every failing branch supplies by resolving its id with getResourceName before falling
        // through.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The parameter order must match the argument list in bind exactly, since nothing checks which
     * view goes into which field. Each assignment is direct, so the binding keeps the view objects
     * found during bind, not copies.
     */
    private ActivityAddFavoriteItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityMain, @NonNull ImageView backButton, @NonNull RelativeLayout chooseTitleView, @NonNull ImageView clearIcon, @NonNull ImageView coinSortIcon, @NonNull TextView coinTitle, @NonNull RelativeLayout coinTitleView, @NonNull TextView emptyText, @NonNull EmptyViewLayoutBinding emptyView, @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayoutBinding loadingView, @NonNull AppCompatSpinner marketSpinner, @NonNull RecyclerView marketsRecyclerView, @NonNull TextView pairTitle, @NonNull RelativeLayout pairTitleView, @NonNull EditText searchFilter, @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout tipView, @NonNull LinearLayout titleView, @NonNull RelativeLayout topView) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.backButton = backButton;
        this.chooseTitleView = chooseTitleView;
        this.clearIcon = clearIcon;
        this.coinSortIcon = coinSortIcon;
        this.coinTitle = coinTitle;
        this.coinTitleView = coinTitleView;
        this.emptyText = emptyText;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.marketSpinner = marketSpinner;
        this.marketsRecyclerView = marketsRecyclerView;
        this.pairTitle = pairTitle;
        this.pairTitleView = pairTitleView;
        this.searchFilter = searchFilter;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tipView = tipView;
        this.titleView = titleView;
        this.topView = topView;
    }
}
