package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import app.callbacks2.ErrorOnlyNotifier6;
import app.util.MarketFormatUtils;

/**
 * The RDV5 positions list with a transfer-margin panel: tapping an isolated position opens the
 * panel, where margin can be added to the position or taken from it.
 */
public class OpenPositionsRDV7Fragment extends OpenPositionsRDV5Fragment {

    @BindView(R.id.transferMarginContainerView)
    ViewGroup mTransferMarginView;
    @BindView(R.id.transferMarginLoadingView)
    View mTransferMarginLoadingView;
    @BindView(R.id.transferMarginLoadingImage)
    ImageView mTransferMarginLoadingImage;
    @BindView(R.id.marginTypesRadioGroup)
    RadioGroup mMarginTypesRadioGroup;
    @BindView(R.id.assignedMarginValue)
    TextView mAssignedMarginValue;
    @BindView(R.id.availableMarginView)
    ViewGroup mAvailableMarginView;
    @BindView(R.id.availableMarginValue)
    TextView mAvailableMarginValue;
    @BindView(R.id.maxRemovableView)
    ViewGroup mMaxRemovableView;
    @BindView(R.id.maxRemovableValue)
    TextView mMaxRemovableValue;
    @BindView(R.id.marginAmount)
    EditText mMarginAmount;
    @BindView(R.id.marginValueCoin)
    TextView mMarginValueCoin;
    @BindView(R.id.transferMarginTypeView)
    ViewGroup mTransferMarginTypeView;
    @BindView(R.id.addMarginViewButton)
    TextView mAddMarginViewButton;
    @BindView(R.id.removeMarginViewButton)
    TextView mRemoveMarginViewButton;
    @BindView(R.id.saveMarginViewButton)
    TextView mSaveMarginViewButton;

    private Unbinder marginUnbinder;
    private OpenPositionResponse marginPosition;
    private boolean removeMargin = false;

    public OpenPositionsRDV7Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_positions_v7_rd, container, false);
        marginUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (marginUnbinder != null) {
            marginUnbinder.unbind();
            marginUnbinder = null;
        }
    }

    @Override
    void onPositionClicked(OpenPositionResponse position) {
        super.onPositionClicked(position);
        if (position != null && position.isIsolated()) {
            showTransferMargin(position);
        }
    }

    /** Opens the panel in "add" mode with the position's assigned, available and removable margin. */
    public void showTransferMargin(OpenPositionResponse position) {
        if (mTransferMarginView == null || position == null) {
            return;
        }
        marginPosition = position;
        String coin = position.getMarginCoin() != null ? position.getMarginCoin() : "";
        mAssignedMarginValue.setText(MarketFormatUtils.formatAmountDisplay(position.getAssignedMargin(), 5, true) + " " + coin);
        mAvailableMarginValue.setText(MarketFormatUtils.formatAmountDisplay(position.getAvailableMargin(), 5, true) + " " + coin);
        mMaxRemovableValue.setText(MarketFormatUtils.formatAmountDisplay(position.getMaxRemovableMargin(), 5, true) + " " + coin);
        mMarginValueCoin.setText(coin);
        mMarginAmount.setText("");
        mTransferMarginLoadingView.setVisibility(View.GONE);
        mTransferMarginTypeView.setVisibility(View.VISIBLE);
        mSaveMarginViewButton.setVisibility(View.VISIBLE);
        mMarginTypesRadioGroup.setOnCheckedChangeListener(null);
        if (mMarginTypesRadioGroup.getChildCount() > 0) {
            mMarginTypesRadioGroup.check(mMarginTypesRadioGroup.getChildAt(0).getId());
        }
        mMarginTypesRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                setMarginMode(checked != null && group.indexOfChild(checked) == 1);
            }
        });
        setMarginMode(false);
        mTransferMarginView.setVisibility(View.VISIBLE);
    }

    /** Adding shows the available balance; removing shows how much can be taken off. */
    private void setMarginMode(boolean remove) {
        removeMargin = remove;
        mAvailableMarginView.setVisibility(remove ? View.GONE : View.VISIBLE);
        mMaxRemovableView.setVisibility(remove ? View.VISIBLE : View.GONE);
        mAddMarginViewButton.setSelected(!remove);
        mRemoveMarginViewButton.setSelected(remove);
    }

    public void hideTransferMargin() {
        marginPosition = null;
        if (mTransferMarginView != null) {
            mTransferMarginView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.addMarginViewButton)
    public void onAddMarginButtonClicked() {
        setMarginMode(false);
    }

    @OnClick(R.id.removeMarginViewButton)
    public void onRemoveMarginButtonClicked() {
        setMarginMode(true);
    }

    @OnClick(R.id.saveMarginViewButton)
    public void onSaveMarginButtonClicked() {
        if (presenter == null || marginPosition == null || mMarginAmount == null) {
            return;
        }
        mTransferMarginLoadingView.setVisibility(View.VISIBLE);
        presenter.changePositionMargin(marginPosition, mMarginAmount.getText().toString(), removeMargin, new ErrorOnlyNotifier6() {
            @Override
            public void onResult(GenericError genericError) {
                if (mTransferMarginView == null) {
                    return;
                }
                mTransferMarginLoadingView.setVisibility(View.GONE);
                if (genericError == null) {
                    hideTransferMargin();
                } else {
                    String message = genericError.getErrorMessage();
                    if (message == null || message.isEmpty()) {
                        message = getString(R.string.transfer_margin_error_text);
                    }
                    showAlert(message);
                }
            }
        });
    }

    @OnClick(R.id.closeTransferMarginViewButton)
    public void onCloseTransferMarginViewButtonClicked() {
        hideTransferMargin();
    }

    @OnClick(R.id.transferMarginView)
    public void onTransferMarginViewButtonClicked() {
        hideTransferMargin();
    }
}
