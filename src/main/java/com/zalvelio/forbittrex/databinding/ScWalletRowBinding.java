/*
 * Gives typed access to one row of the sc_wallet_row layout: available and balance amounts, each
 * with a fiat value and fiat symbol, plus a currency icon, a name, a title and a title anchor.
 * inflate creates the row and always hands its root to bind. bind looks up ten children by id and
 * requires every one of them, so any code that changes the layout must keep all those ids. The
 * resulting binding is held by the caller and read through its public fields.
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

public final class ScWalletRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView availableFiat;

  @NonNull
  public final TextView availableFiatSymbol;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceFiat;

  @NonNull
  public final TextView balanceFiatSymbol;

  /**
   * Not looked up by id: bind assigns the root cast to RelativeLayout, so this is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Unlike containerView, this is a separate RelativeLayout child found by its own id.
   */
  @NonNull
  public final RelativeLayout titleAnchor;

  private ScWalletRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView available,
      @NonNull TextView availableFiat, @NonNull TextView availableFiatSymbol,
      @NonNull TextView balance, @NonNull TextView balanceFiat,
      @NonNull TextView balanceFiatSymbol, @NonNull RelativeLayout containerView,
      @NonNull ImageView currencyIcon, @NonNull TextView name, @NonNull TextView title,
      @NonNull RelativeLayout titleAnchor) {
    this.rootView = rootView;
    this.available = available;
    this.availableFiat = availableFiat;
    this.availableFiatSymbol = availableFiatSymbol;
    this.balance = balance;
    this.balanceFiat = balanceFiat;
    this.balanceFiatSymbol = balanceFiatSymbol;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.name = name;
    this.title = title;
    this.titleAnchor = titleAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScWalletRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScWalletRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the row's own root rather than parent, which
    // is what bind expects. When attachToParent is true, parent must not be null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.sc_wallet_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScWalletRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order available, availableFiat, availableFiatSymbol, balance,
    // balanceFiat, balanceFiatSymbol, currencyIcon, name, title, titleAnchor. Only the first
    // missing one is reported. For example, if both name and title are absent, the exception names
    // name.
    missingId: {
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.availableFiat;
      TextView availableFiat = ViewBindings.findChildViewById(rootView, id);
      if (availableFiat == null) {
        break missingId;
      }

      id = R.id.availableFiatSymbol;
      TextView availableFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (availableFiatSymbol == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceFiat;
      TextView balanceFiat = ViewBindings.findChildViewById(rootView, id);
      if (balanceFiat == null) {
        break missingId;
      }

      id = R.id.balanceFiatSymbol;
      TextView balanceFiatSymbol = ViewBindings.findChildViewById(rootView, id);
      if (balanceFiatSymbol == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a RelativeLayout throws a
      // ClassCastException here, after the six text lookups succeed and before currencyIcon is
      // checked.
      RelativeLayout containerView = (RelativeLayout) rootView;

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAnchor;
      // The target type is inferred from the declaration, so a titleAnchor view of another class
      // fails with a ClassCastException rather than the missing-id path.
      RelativeLayout titleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (titleAnchor == null) {
        break missingId;
      }

      return new ScWalletRowBinding((RelativeLayout) rootView, available, availableFiat,
          availableFiatSymbol, balance, balanceFiat, balanceFiatSymbol, containerView, currencyIcon,
          name, title, titleAnchor);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
