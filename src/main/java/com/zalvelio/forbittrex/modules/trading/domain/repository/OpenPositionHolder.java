package com.zalvelio.forbittrex.modules.trading.domain.repository;

import android.content.Context;

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

public class OpenPositionHolder {

    private static OpenPositionHolder instance = null;
    private Context context = null;
    private OpenPositionResponse openPosition = null;

    private OpenPositionHolder() {
    }

    public static OpenPositionHolder getInstance(Context context) {
        if (instance == null) {
            OpenPositionHolder openPositionHolder = new OpenPositionHolder();
            instance = openPositionHolder;
            openPositionHolder.context = context;
            instance.init();
        }
        return instance;
    }

    private void init() {
    }

    public void clear() {
        this.openPosition = null;
    }

    public OpenPositionResponse getOpenPosition() {
        return this.openPosition;
    }

    public void setOpenPosition(OpenPositionResponse newOpenPosition) {
        this.openPosition = newOpenPosition;
    }
}
