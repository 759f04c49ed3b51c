/*
 * Binds the loading, empty-state and web view container fields of SignalsProvidersRDFragment to
 * views in the given root, and unbind clears them again. mWebView is not bound here because the
 * fragment creates it in code.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class SignalsProvidersRDFragment_ViewBinding implements Unbinder
{
	private SignalsProvidersRDFragment target;

	@UiThread
	public SignalsProvidersRDFragment_ViewBinding(SignalsProvidersRDFragment target, View source) {
		this.target = target;

		// findRequiredView throws if the id is missing from the layout. The quoted field name is
		// included in that error message.
		target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
		target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
		target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
		target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
		target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'mWebViewContainer'", ViewGroup.class);
	}

	@Override
	public void unbind() {
		SignalsProvidersRDFragment target = this.target;
		// A second unbind throws IllegalStateException. The target is cleared first, so the
		// binding releases the fragment.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadingView = null;
		target.mLoadingImage = null;
		target.mEmptyView = null;
		target.mEmptyText = null;
		target.mWebViewContainer = null;
	}
}
