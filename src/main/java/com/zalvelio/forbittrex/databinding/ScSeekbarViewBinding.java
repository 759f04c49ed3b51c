/*
 * Wraps the sc_seekbar_view layout: three IndicatorSeekBar controls, a LinearLayout that holds
 * shortcuts, five RelativeLayout step buttons and the RelativeLayout root. Callers either inflate
 * through one of the two inflate overloads or pass an existing view to bind, and both paths
 * converge in bind. bind resolves the children one id at a time and builds the instance only when
 * none is missing. Failure raises a NullPointerException that names the unresolved id.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class ScSeekbarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final IndicatorSeekBar seekBarAux;

  @NonNull
  public final IndicatorSeekBar seekBarAux2;

  /**
   * Refers to the root view, not a nested layout, so it is identical to what getRoot() returns.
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
   * Private; bind is the only caller, and it supplies an argument for every field only once each
   * lookup has produced a non-null view.
   */
  private ScSeekbarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorSeekBar seekBar, @NonNull IndicatorSeekBar seekBarAux,
      @NonNull IndicatorSeekBar seekBarAux2, @NonNull RelativeLayout seekBarContainer,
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
  public static ScSeekbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSeekbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps size the root's layout params; attachment is handled by the explicit
    // addView below instead of by the inflater.
    View root = inflater.inflate(R.layout.sc_seekbar_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, because this
      // line dereferences the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSeekbarViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the break report a precise name: if seekBarAux
      // is the first absent view, control leaves the block with id == R.id.seekBarAux.
      id = R.id.seekBar;
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarAux;
      IndicatorSeekBar seekBarAux = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAux == null) {
        break missingId;
      }

      id = R.id.seekBarAux2;
      IndicatorSeekBar seekBarAux2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAux2 == null) {
        break missingId;
      }

      // Taken from the root instead of found by id; a non-RelativeLayout root throws
      // ClassCastException at this cast.
      RelativeLayout seekBarContainer = (RelativeLayout) rootView;

      id = R.id.seekBarShorcutsContainer;
      LinearLayout seekBarShorcutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarShorcutsContainer == null) {
        break missingId;
      }

      // The step buttons are resolved from 1 to 5, so with buttons 2 and 4 both missing, the
      // exception names seekBarStep2Button.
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

      // Only reached when every lookup above succeeded; the root is passed twice, once as rootView
      // and once as seekBarContainer.
      return new ScSeekbarViewBinding((RelativeLayout) rootView, seekBar, seekBarAux, seekBarAux2,
          seekBarContainer, seekBarShorcutsContainer, seekBarStep1Button, seekBarStep2Button,
          seekBarStep3Button, seekBarStep4Button, seekBarStep5Button);
    }
    // getResourceName yields the package-qualified entry name of the id, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
