package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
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
import app.bots.presenter.BotTemplatesPresenter2;
import app.bots.view.BotListCallbacks;
import app.rentenix.adapter.BotTemplateAdapter;

/**
 * Shows the user's own bot templates: pick one for a new bot, edit or delete it, or drag rows to
 * change their order. The presenter is created in onActivityCreated.
 */
public class CustomTemplatesRDFragment extends InflatedFragment implements BotListCallbacks {
    private BotTemplatesRDActivity activity;
    private BotTemplatesPresenter2 presenter;
    private BotTemplateAdapter adapter;

    @BindView(R.id.templatesRecyclerView)
    RecyclerView mTemplatesRecyclerView;

    @BindView(R.id.loadingView)
    View mLoadingView;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    @BindView(R.id.empty_text)
    TextView mEmptyText;
    private Unbinder unbinder;

    public CustomTemplatesRDFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_custom_templates_rd);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reloads the templates from the bot manager; does nothing before the presenter exists.
     */
    public void reloadTemplates() {
        if (presenter != null) {
            presenter.reload();
        }
    }

    @Override
    public void onBotsLoaded(ArrayList bots) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (mTemplatesRecyclerView == null) {
            return;
        }
        adapter = new BotTemplateAdapter(getActivity(), bots != null ? new ArrayList(bots) : new ArrayList());
        adapter.setListener(new BotTemplateAdapter.TemplateActionListener() {
            @Override
            public void onSelect(BotTemplateItem template) {
                presenter.chooseTemplate(template);
            }

            @Override
            public void onEdit(BotTemplateItem template) {
                presenter.selectTemplate(template);
            }

            @Override
            public void onDelete(BotTemplateItem template) {
                presenter.deleteTemplate(template);
            }
        });
        mTemplatesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mTemplatesRecyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                adapter.swapTemplates(fromPosition, toPosition);
                presenter.moveTemplate(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(mTemplatesRecyclerView);
    }

    @Override
    public void onDone() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mTemplatesRecyclerView != null) {
            mTemplatesRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mTemplatesRecyclerView != null) {
            mTemplatesRecyclerView.setVisibility(View.GONE);
        }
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
        activity = (BotTemplatesRDActivity) getActivity();
        presenter = new BotTemplatesPresenter2(this, context, activity, this);
        presenter.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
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
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
