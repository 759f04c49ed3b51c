/*
 * Shows the user's referral details and a coupon web page. An AffiliatePresenter2 drives it by
 * calling back through the ReferralInviteView methods. The presenter is built in
 * onActivityCreated, and the lifecycle hooks then forward to it: onStart on creation, onRetry on
 * resume or when the fragment is shown again, onStop on pause and onRefresh on destroy.
 * showReferralUser fills the bound text views, showReferralCode loads the page into the web view,
 * and other callbacks toggle the referral, rebate-amount and loading views. Button clicks read the
 * link as displayed and hand it back to the presenter.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callbacks.ReferralInviteView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.referral.domain.model.ReferralUserInfo;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.base4.InflatedFragment;

import app.presenter.AffiliatePresenter2;

import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

import app.net.tls.SslWarningWebViewClient;

public class ReferralRDFragment extends InflatedFragment implements ReferralInviteView {

    private AffiliatePresenter2 presenter;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.rebateView)
    ViewGroup mRebateView;

    @BindView(R.id.rebateInfoButton)
    ImageView mRebateInfoButton;

    @BindView(R.id.rebateAmountView)
    ViewGroup mRebateAmountView;

    @BindView(R.id.rebateAmountValue)
    TextView mRebateAmountValue;

    @BindView(R.id.connectsValue)
    TextView mConnectsValue;

    @BindView(R.id.purchasesValue)
    TextView mPurchasesValue;

    @BindView(R.id.referralView)
    ViewGroup mReferralView;

    @BindView(R.id.referralLinkValue)
    TextView mReferralLinkValue;

    @BindView(R.id.referralLinkCopyButton)
    TextView mReferralLinkCopyButton;

    @BindView(R.id.getCouponButton)
    TextView mGetCouponButton;

    @BindView(R.id.webView)
    CustomWebView mWebView;

    private Unbinder unbinder;

    /**
     * Stays null until onActivityCreated runs; onCreateOptionsMenu relies on that to skip
     * inflating the menu before then.
     */
    private AppCompatActivity activity;
    /**
     * A US-locale number format that onActivityCreated narrows to two decimals, truncated.
     */
    DecimalFormat amountFormat;

    /**
     * Mirrors the last onHiddenChanged value, so the menu is not inflated while the fragment is
     * hidden.
     */
    private boolean hidden;

    public ReferralRDFragment() {
        // The US locale keeps the decimal separator a dot whatever the device locale is.
        amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (AppCompatActivity) getActivity();

        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // DOWN with pattern "0.00" truncates toward zero: 12.349 gives "12.34", -1.239 gives
        // "-1.23", and 0.5 gives "0.50".
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00");

        // The presenter receives this fragment in two parameter positions, together with the
        // context and the host activity.
        presenter = new AffiliatePresenter2(this, context,
                activity, this);
        presenter.onStart();

        // Starts out visible, so the first onCreateOptionsMenu inflates the menu.
        hidden = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Before onActivityCreated the activity is still null, so no menu is inflated.
        if (activity != null) {
            if (inflater != null && !hidden) {
                // Clearing first drops items placed there by others, so only this fragment's menu
                // shows.
                menu.clear();
                inflater.inflate(R.menu.referral_apps_fragment_menu, menu);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false handles no item here and leaves every selection to other handlers.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState,
                R.layout.fragment_referral_rd);
        // The unbinder is kept so onDestroy can release the bound views; after that, every field
        // annotated with BindView is null.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is null if the fragment is destroyed before onActivityCreated ran.
        if (presenter != null) {
            presenter.onRefresh();
        }

        // The unbinder is null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden && presenter != null) {
            presenter.onRetry();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // There is no null check; this relies on onActivityCreated, which runs before onResume and
        // onPause, having created the presenter.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onRetry();
    }

    /**
     * Forwards to the presenter's onResume when a presenter exists.
     */
    public void detachPresenter() {
        if (presenter != null) {
            presenter.onResume();
        }
    }

    public void hideLoading() {

        // The view is null once the bindings are released, hence the check.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }

    }

    public void showLoading() {

        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Forwards to the presenter's onCreate with no null check, so it requires onActivityCreated to
     * have run.
     */
    public void stopPresenter() {
        presenter.onCreate();
    }

    /**
     * Hides the referral box and shows the loading view until the page is loaded again.
     */
    public void resetReferralView() {
        onClear();
        showLoading();
    }

    /**
     * Reloads the affiliate code and its page, when the presenter exists.
     */
    public void refreshReferralView() {
        if (presenter != null) {
            presenter.onRetry();
        }
    }

    @Override
    public void showReferralCode(String couponUrl) {

        if (mWebView != null) {
            // LOAD_NO_CACHE fetches the page from the network on every load instead of from the
            // cache.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.setWebViewClient(new SslWarningWebViewClient(context) {

                @Override
                public void onPageFinished(WebView view, String url) {

                    // The loading view stays visible until the page has finished loading.
                    hideLoading();
                }

                // Links open in an external app instead of inside the web view
                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Intent openIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    // When no app can handle the URL, startActivity throws, and the empty catch
                    // drops the error.
                    try {
                        startActivity(openIntent);
                    } catch (Exception e) {
                    }

                    // Returning true stops the web view from loading the link itself, even when no
                    // app opened it.
                    return true;
                }
            });

            // Now load the web page
            mWebView.loadUrl(couponUrl);
        }
    }

    @Override
    public void showReferralUser(String referralLink, ReferralUserInfo referralUserInfo, String info) {

        // All views are bound and released together, so checking this one detects views that are
        // already gone.
        if (mReferralLinkValue != null) {

            if (referralLink != null && !referralLink.isEmpty()) {

                mReferralLinkValue.setText(referralLink);
                mReferralLinkCopyButton.setVisibility(View.VISIBLE);
            } else {

                // With a null or empty link, the field shows the login prompt and the copy button
                // is hidden.
                mReferralLinkValue.setText(context.getString(R.string.referral_login_title));
                mReferralLinkCopyButton.setVisibility(View.GONE);
            }

            if (referralUserInfo != null) {

                // A total rebate of 12.349 is shown as "12.34$".
                String rebateAmountText = String.format("%s$",
                        amountFormat.format(referralUserInfo.getTotalRebate()));
                mRebateAmountValue.setText(rebateAmountText);

                String connectsText = String.valueOf(referralUserInfo.getConnects());
                mConnectsValue.setText(connectsText);

                String purchasesText = String.valueOf(referralUserInfo.getPurchases());
                mPurchasesValue.setText(purchasesText);
            } else {

                // With no user info, zeros are shown in the same format as real values.
                mRebateAmountValue.setText("0.00$");
                mConnectsValue.setText("0");
                mPurchasesValue.setText("0");
            }

            // The info button appears only for non-empty info, and each call replaces its click
            // listener.
            if (info != null && !info.isEmpty()) {

                mRebateInfoButton.setVisibility(View.VISIBLE);
                mRebateInfoButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each click builds a new popup from popup_content_rd.
                        PopupWindow pw = new PopupWindow(context);

                        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View rootView = layoutInflater.inflate(R.layout.popup_content_rd, null);
                        pw.setContentView(rootView);
                        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                        pw.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                        pw.setOutsideTouchable(true);
                        pw.setFocusable(true);

                        TextView infoLabel = rootView.findViewById(R.id.info);
                        infoLabel.setText(info);

                        // A non-null background lets a touch outside close the popup on older
                        // Android versions.
                        pw.setBackgroundDrawable(new BitmapDrawable());
                        // The popup opens anchored below the info button.
                        pw.showAsDropDown(mRebateInfoButton);
                    }
                });
            } else {

                mRebateInfoButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void shareReferral() {

        if (mRebateAmountView != null) {
            mRebateAmountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCopy() {

        // Clears the web view background to transparent and shows the loading view again.
        mWebView.setBackgroundColor(ContextCompat.getColor(context, R.color.full_transparent));
        showLoading();
    }

    @Override
    public void onInvite() {

        // The callback is empty, so neither dialog button does anything beyond closing the dialog.
        DialogHelper3.showAcceptRejectDialog(context, context.getString(R.string.attention),
                context.getString(R.string.coupon_user_not_logged_message), new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                });
    }

    @Override
    public void onClear() {

        if (mReferralView != null) {
            mReferralView.setVisibility(View.GONE);
        }
    }

    @Override
    public void copyLink() {

        if (mReferralView != null) {
            mReferralView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOpenReferrals() {

        if (mRebateAmountView != null) {
            mRebateAmountView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.referralLinkValue)
    public void onReferralLinkValueClicked() {

        // The text is read as displayed. When there is no link, that is the login prompt, and the
        // prompt is what gets passed on.
        String referralLink = mReferralLinkValue != null ? mReferralLinkValue.getText().toString() : "";
        presenter.copyAffiliateLink(referralLink);
    }

    @OnClick(R.id.referralLinkCopyButton)
    public void onReferralLinkCopyButtonClicked() {

        String referralLink = mReferralLinkValue != null ? mReferralLinkValue.getText().toString() : "";
        // Does the same as tapping the link itself.
        presenter.copyAffiliateLink(referralLink);
    }

    @OnClick(R.id.getCouponButton)
    public void onGetCouponButtonClicked() {

        presenter.onGetCoupon();
    }
}
