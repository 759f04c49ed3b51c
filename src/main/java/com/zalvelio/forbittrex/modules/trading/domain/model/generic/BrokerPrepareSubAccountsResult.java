/*
 * Carries the outcome of preparing the sub-accounts: an optional GenericError plus the
 * BrokerTradeMasterConfig the step produced, where a null error means success. getError and
 * hasError return the same values as getGenericError and hasGenericError under shorter names.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

public class BrokerPrepareSubAccountsResult {

    // Error info
    GenericError genericError;

    // BrokerTradeConfig data
    BrokerTradeMasterConfig brokerTradeMasterConfig;

    public BrokerPrepareSubAccountsResult() {
    }

    public BrokerTradeMasterConfig getBrokerTradeMasterConfig() {
        return brokerTradeMasterConfig;
    }

    public GenericError getGenericError() {
        return genericError;
    }

    public boolean hasGenericError() {
        // True only when an error object was set; the config may still be null when this returns
        // false.
        return genericError != null;
    }

    public void setBrokerTradeMasterConfig(BrokerTradeMasterConfig brokerTradeMasterConfig) {
        this.brokerTradeMasterConfig = brokerTradeMasterConfig;
    }

    public void setGenericError(GenericError genericError) {
        this.genericError = genericError;
    }

    public GenericError getError() { return getGenericError(); }

    public boolean hasError() { return hasGenericError(); }

}
