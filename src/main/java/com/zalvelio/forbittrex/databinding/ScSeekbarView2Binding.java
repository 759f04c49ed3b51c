/*
 * Binds the sc_seekbar_view2 layout and exposes three IndicatorSeekBar2 controls, a LinearLayout
 * of shortcuts, five RelativeLayout step buttons and the RelativeLayout root as final fields. The
 * static inflate overloads create the view tree and always pass it to bind. bind checks nine child
 * ids in a fixed order and calls the private constructor only after all of them are found. A
 * missing child ends in a NullPointerException carrying its resource name, and a root of another
 * type ends in a ClassCastException.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.warkiz.widget2.IndicatorSeekBar2;

public final class ScSeekbarView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorSeekBar2 seekBar;

  @NonNull
  public final IndicatorSeekBar2 seekBarAux;

  @NonNull
  public final IndicatorSeekBar2 seekBarAux2;

  /**
   * Not a separate child: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout seekBarContainer;

  @NonNull
  public final LinearLayout seekBarShorcutsContainer;

  @NonNull
  public final RelativeLayout seekBarStep1Button;

  @NonNull
  public final RelativeLayout seekBarStep2Button;

  @NonNull
  public final RelativeLayout seekBarStep3Button;

  @NonNull
  public final RelativeLayout seekBarStep4Button;

  @NonNull
  public final RelativeLayout seekBarStep5Button;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null and that the root is a RelativeLayout.
   */
  private ScSeekbarView2Binding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorSeekBar2 seekBar, @NonNull IndicatorSeekBar2 seekBarAux,
      @NonNull IndicatorSeekBar2 seekBarAux2, @NonNull RelativeLayout seekBarContainer,
      @NonNull LinearLayout seekBarShorcutsContainer, @NonNull RelativeLayout seekBarStep1Button,
      @NonNull RelativeLayout seekBarStep2Button, @NonNull RelativeLayout seekBarStep3Button,
      @NonNull RelativeLayout seekBarStep4Button, @NonNull RelativeLayout seekBarStep5Button) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBarAux = seekBarAux;
    this.seekBarAux2 = seekBarAux2;
    this.seekBarContainer = seekBarContainer;
    this.seekBarShorcutsContainer = seekBarShorcutsContainer;
    this.seekBarStep1Button = seekBarStep1Button;
    this.seekBarStep2Button = seekBarStep2Button;
    this.seekBarStep3Button = seekBarStep3Button;
    this.seekBarStep4Button = seekBarStep4Button;
    this.seekBarStep5Button = seekBarStep5Button;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSeekbarView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSeekbarView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the parent only shapes the layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.sc_seekbar_view2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSeekbarView2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup. If, for example, seekBar and seekBarAux are found but
      // seekBarAux2 is not, the break leaves id equal to R.id.seekBarAux2, and that id is the one
      // reported below.
      id = R.id.seekBar;
      IndicatorSeekBar2 seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarAux;
      IndicatorSeekBar2 seekBarAux = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAux == null) {
        break missingId;
      }

      id = R.id.seekBarAux2;
      IndicatorSeekBar2 seekBarAux2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAux2 == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; the cast throws ClassCastException if the layout's
      // root is not a RelativeLayout.
      RelativeLayout seekBarContainer = (RelativeLayout) rootView;

      id = R.id.seekBarShorcutsContainer;
      LinearLayout seekBarShorcutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarShorcutsContainer == null) {
        break missingId;
      }

      // The five step buttons are checked in order 1 to 5, so when several are missing, only the
      // lowest-numbered one appears in the exception.
      id = R.id.seekBarStep1Button;
      RelativeLayout seekBarStep1Button = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStep1Button == null) {
        break missingId;
      }

      id = R.id.seekBarStep2Button;
      RelativeLayout seekBarStep2Button = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStep2Button == null) {
        break missingId;
      }

      id = R.id.seekBarStep3Button;
      RelativeLayout seekBarStep3Button = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStep3Button == null) {
        break missingId;
      }

      id = R.id.seekBarStep4Button;
      RelativeLayout seekBarStep4Button = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStep4Button == null) {
        break missingId;
      }

      id = R.id.seekBarStep5Button;
      RelativeLayout seekBarStep5Button = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStep5Button == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast again because the
      // constructor takes the root and the container as separate parameters.
      return new ScSeekbarView2Binding((RelativeLayout) rootView, seekBar, seekBarAux, seekBarAux2,
          seekBarContainer, seekBarShorcutsContainer, seekBarStep1Button, seekBarStep2Button,
          seekBarStep3Button, seekBarStep4Button, seekBarStep5Button);
    }
    // Turns the numeric id into its package-qualified resource name, so the message shows the
    // layout id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
