/*
 * Shows a vertical list of bot templates inside BotTemplatesRDActivity. The presenter is created
 * in onActivityCreated and asked to load templates. It answers through ListRefreshCallbacks,
 * either with a list of items or with a message. Each item list gets a new RecyclerView adapter,
 * and a tapped template is handed back to the presenter. Lifecycle events are forwarded to the
 * presenter, and onDestroy ends it and unbinds the views.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import app.bots.presenter.BotTemplatesPresenter3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.bots.domain.model.BotTemplateItem;
import com.zalvelio.forbittrex.modules.bots.presentation.ui.activity.BotTemplatesRDActivity;

import java.util.ArrayList;

import app.base4.InflatedFragment;

import app.bots.view.ListRefreshCallbacks;

import app.rentenix.adapter.BotTemplateAdapter3;

public class SuggestedTemplatesRDFragment extends InflatedFragment implements ListRefreshCallbacks {
    private BotTemplatesRDActivity activity;
    private BotTemplatesPresenter3 presenter;
    /**
     * Rebuilt on every onItemsLoaded call rather than updated in place.
     */
    private BotTemplateAdapter3 adapter;
    /**
     * Set to false in onActivityCreated and updated by onHiddenChanged.
     */
    private boolean hidden;

    @BindView(R.id.templatesRecyclerView)
    RecyclerView mTemplatesRecyclerView;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.errorView)
    ViewGroup mErrorView;

    @BindView(R.id.error_text)
    TextView mErrorText;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.empty_text)
    TextView mEmptyText;
    private Unbinder unbinder;

    public SuggestedTemplatesRDFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_suggested_templates_rd);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Public entry point for reloading. It does nothing until onActivityCreated has created the
     * presenter.
     */
    public void refreshTemplates() {
        if (presenter != null) {
            presenter.onReload();
        }
    }

    @Override
    public void onItemsLoaded(ArrayList model) {
        // unbind nulls the bound views in onDestroy, so a list arriving after that is ignored
        // instead of failing.
        if (mTemplatesRecyclerView != null) {
            // model is a raw ArrayList and is passed straight to the adapter.
            adapter = new BotTemplateAdapter3(getActivity(), model);
            adapter.setListener(new BotTemplateAdapter3.TemplateSelectListener() {
                @Override
                public void onTemplateSelected(BotTemplateItem template) {
                    // The selection goes straight to the presenter; this fragment keeps no
                    // selected state.
                    presenter.selectTemplate(template);
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mTemplatesRecyclerView.setLayoutManager(layoutManager);
            // setHasFixedSize tells the RecyclerView its own size does not depend on the adapter
            // contents, so it can skip a relayout when items change.
            mTemplatesRecyclerView.setHasFixedSize(true);
            mTemplatesRecyclerView.setAdapter(adapter);

            // Hides the empty view that showMessage may have made visible earlier.
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages appear in the empty view; the list and its adapter are left untouched.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);

            if (mEmptyText != null) {
                mEmptyText.setText(message);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        activity = (BotTemplatesRDActivity)getActivity();
        // A presenter left from an earlier onActivityCreated is ended first, so the old one is not
        // left running alongside the new one.
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = new BotTemplatesPresenter3(this, context, activity, this);
        // Starts the first load. Results come back through onItemsLoaded or showMessage.
        presenter.onRetryTemplates();

        hidden = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is ended before the views are unbound.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean param) {
        super.onHiddenChanged(param);

        hidden = param;

        // Only showing the fragment triggers a resume; hiding it does not pause the presenter
        // here.
        if (!param) {
            if (presenter != null) {
                presenter.onResume();
            }
        }
    }
}
