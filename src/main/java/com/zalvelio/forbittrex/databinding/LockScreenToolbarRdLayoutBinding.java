/*
 * Binds the lock_screen_toolbar_rd_layout resource, whose root is a Toolbar, to a holder of that
 * toolbar and its title TextView. inflate creates the tree and forwards the root to bind; bind
 * confirms the title child exists, then stores the root twice, once as rootView for getRoot and
 * once as the public toolbar field.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class LockScreenToolbarRdLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView genericToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private LockScreenToolbarRdLayoutBinding(@NonNull Toolbar rootView,
      @NonNull TextView genericToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.genericToolbarTitle = genericToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenToolbarRdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenToolbarRdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back this layout's own root rather than parent,
    // which is what bind expects; attaching, when requested, happens in a separate step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lock_screen_toolbar_rd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenToolbarRdLayoutBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.genericToolbarTitle;
      TextView genericToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (genericToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes a Toolbar root; since the title lookup runs first, a missing title is
      // reported before a wrong root class.
      Toolbar toolbar = (Toolbar) rootView;

      return new LockScreenToolbarRdLayoutBinding((Toolbar) rootView, genericToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
