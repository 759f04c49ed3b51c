/*
 * Reads an account information reply and reports whether its margin mode is isolated.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.bybit;

import com.google.gson.annotations.SerializedName;

public class BYBAccountInfo extends BYBAPIResponseBaseObject {
    @SerializedName("result")
    private ResultObject result;

    /**
     * False when the reply has no result. The match against "ISOLATED_MARGIN" ignores case, and a
     * null marginMode gives false.
     */
    public boolean isIsolatedMarginMode() {
        return ((result != null) && result.isIsolatedMargin());
    }

    public class ResultObject {
        @SerializedName("unifiedMarginStatus")
        int unifiedMarginStatus;
        @SerializedName("marginMode")
        String marginMode;

        public boolean isIsolatedMargin() {
            return "ISOLATED_MARGIN".equalsIgnoreCase(marginMode);
        }
    }
}
