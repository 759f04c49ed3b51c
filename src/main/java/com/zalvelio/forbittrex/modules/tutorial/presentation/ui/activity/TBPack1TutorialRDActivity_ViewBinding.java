/*
 * Does the same view and click wiring for TBPack1TutorialRDActivity. The constructor resolves the
 * pager, root content view, main layout and indicator by id with type checks, and assigns each to
 * the activity. For the continue, skip and next buttons it also stores the view and attaches a
 * debouncing listener that forwards to onContinueButtonClick, onSkipButtonClick or
 * onNextButtonClick. unbind first marks the binding cleared, then nulls every activity field, then
 * detaches the three listeners. Calling unbind twice throws IllegalStateException.
 */
package com.zalvelio.forbittrex.modules.tutorial.presentation.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

import me.relex.circleindicator.CircleIndicator;

public class TBPack1TutorialRDActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind.
   */
  private TBPack1TutorialRDActivity target;

  /**
   * Kept only so its listener can be cleared later.
   */
  private View continueButtonView;

  private View skipButtonView;

  private View nextButtonView;

  @UiThread
  public TBPack1TutorialRDActivity_ViewBinding(final TBPack1TutorialRDActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws immediately if the layout lacks this id or holds another view class. The message
    // carries the field name.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mRootView = Utils.findRequiredView(source, android.R.id.content, "field 'mRootView'");
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", RelativeLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    // Found once and reused both for the field cast and for the listener below.
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'mContinueButton' and method 'onContinueButtonClick'");
    target.mContinueButton = Utils.castView(view, R.id.continue_button, "field 'mContinueButton'", TextView.class);
    continueButtonView = view;
    // Debounced, so repeated taps arriving before the main thread has handled the first are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'mSkipButton' and method 'onSkipButtonClick'");
    target.mSkipButton = Utils.castView(view, R.id.skip_button, "field 'mSkipButton'", TextView.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "field 'mNextButton' and method 'onNextButtonClick'");
    target.mNextButton = Utils.castView(view, R.id.next_button, "field 'mNextButton'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    TBPack1TutorialRDActivity target = this.target;
    // The guard comes before the clearing below, which would otherwise fail on the already-null
    // button views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mRootView = null;
    target.mMainContent = null;
    target.mIndicator = null;
    target.mContinueButton = null;
    target.mSkipButton = null;
    target.mNextButton = null;

    // Detaching the listeners drops the button views' references to the activity captured in the
    // listener classes.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
