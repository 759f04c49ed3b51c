/*
 * Connects a ReferralRDFragment to its inflated layout. The constructor looks up each view by id,
 * casts it and assigns it to a fragment field, then attaches click listeners that call the
 * fragment's three click handlers. unbind reverses this by clearing the fields and removing the
 * listeners, and it can succeed only once. The fragment keeps this object as its Unbinder and
 * calls unbind in onDestroy.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public class ReferralRDFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private ReferralRDFragment target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View referralLinkValueView;
    private View referralLinkCopyButtonView;
    private View getCouponButtonView;

    @UiThread
    public ReferralRDFragment_ViewBinding(final ReferralRDFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field, when the id is absent, so a layout missing
        // any of these ids fails at bind time.
        target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
        // The AsType variant also checks the view's class and throws on a mismatch.
        target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
        target.mRebateView = Utils.findRequiredViewAsType(source, R.id.rebateView, "field 'mRebateView'", ViewGroup.class);
        target.mRebateInfoButton = Utils.findRequiredViewAsType(source, R.id.rebateInfoButton, "field 'mRebateInfoButton'", ImageView.class);
        target.mRebateAmountView = Utils.findRequiredViewAsType(source, R.id.rebateAmountView, "field 'mRebateAmountView'", ViewGroup.class);
        target.mRebateAmountValue = Utils.findRequiredViewAsType(source, R.id.rebateAmountValue, "field 'mRebateAmountValue'", TextView.class);
        target.mConnectsValue = Utils.findRequiredViewAsType(source, R.id.connectsValue, "field 'mConnectsValue'", TextView.class);
        target.mPurchasesValue = Utils.findRequiredViewAsType(source, R.id.purchasesValue, "field 'mPurchasesValue'", TextView.class);
        target.mReferralView = Utils.findRequiredViewAsType(source, R.id.referralView, "field 'mReferralView'", ViewGroup.class);
        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.referralLinkValue, "field 'mReferralLinkValue' and method 'onReferralLinkValueClicked'");
        target.mReferralLinkValue = Utils.castView(view, R.id.referralLinkValue, "field 'mReferralLinkValue'", TextView.class);
        referralLinkValueView = view;
        // The debouncing listener drops repeat clicks until the previous click has been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReferralLinkValueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.referralLinkCopyButton, "field 'mReferralLinkCopyButton' and method 'onReferralLinkCopyButtonClicked'");
        target.mReferralLinkCopyButton = Utils.castView(view, R.id.referralLinkCopyButton, "field 'mReferralLinkCopyButton'", TextView.class);
        referralLinkCopyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReferralLinkCopyButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.getCouponButton, "field 'mGetCouponButton' and method 'onGetCouponButtonClicked'");
        target.mGetCouponButton = Utils.castView(view, R.id.getCouponButton, "field 'mGetCouponButton'", TextView.class);
        getCouponButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetCouponButtonClicked();
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        ReferralRDFragment target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call is detected even if a later
        // step fails.
        this.target = null;

        target.mLoadingView = null;
        target.mLoadingImage = null;
        target.mRebateView = null;
        target.mRebateInfoButton = null;
        target.mRebateAmountView = null;
        target.mRebateAmountValue = null;
        target.mConnectsValue = null;
        target.mPurchasesValue = null;
        target.mReferralView = null;
        target.mReferralLinkValue = null;
        target.mReferralLinkCopyButton = null;
        target.mGetCouponButton = null;
        target.mWebView = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // click callbacks.
        referralLinkValueView.setOnClickListener(null);
        referralLinkValueView = null;
        referralLinkCopyButtonView.setOnClickListener(null);
        referralLinkCopyButtonView = null;
        getCouponButtonView.setOnClickListener(null);
        getCouponButtonView = null;
    }
}
