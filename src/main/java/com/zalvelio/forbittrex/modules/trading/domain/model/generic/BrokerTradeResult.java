/*
 * Aggregates a whole broker trade: the master config, one BrokerTradeAccountResult per account in
 * an ArrayList, an optional trade-level GenericError, a stop flag and a task state. Completion is
 * read from the state, where FINISHED and FINISHED_WITH_ERRORS both count, while account failures
 * are found by scanning the per-account results. Alias methods such as finish, setState and
 * getMasterConfig reach the same fields as their longer counterparts.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import app.util.TradingConstants;

public class BrokerTradeResult {

    // Error info
    GenericError genericError;

    // Result for each account
    ArrayList<BrokerTradeAccountResult> accountResults = new ArrayList<>();

    // BrokerTradeConfig data
    BrokerTradeMasterConfig brokerTradeMasterConfig;

    // Control info
    boolean stopExecution;
    /**
     * status starts null, so isError, isCompleted and isDiscarded all return false until a state
     * is set.
     */
    TradingConstants.TaskState status;

    public ArrayList<BrokerTradeAccountResult> getAccountResults() {
        return accountResults;
    }

    public BrokerTradeMasterConfig getBrokerTradeMasterConfig() {
        return brokerTradeMasterConfig;
    }

    public GenericError getGenericError() {
        return genericError;
    }

    public TradingConstants.TaskState getStatus() {
        return status;
    }

    /**
     * Returns true at the first account result carrying an error; a null or empty list gives
     * false, and the trade-level genericError is not consulted.
     */
    public boolean hasAccountError() {
        ArrayList<BrokerTradeAccountResult> tradeAccountErrors = getAccountResults();
        if(tradeAccountErrors != null) {
            for(BrokerTradeAccountResult accountResult : tradeAccountErrors) {
                if (accountResult.hasGenericError())
                    return true;
            }
        }
        return false;
    }

    public boolean isError() {
        return status == TradingConstants.TaskState.ERROR;
    }

    /**
     * Both FINISHED and FINISHED_WITH_ERRORS count, so a trade with failed accounts still reports
     * completed.
     */
    public boolean isCompleted() {
        return status == TradingConstants.TaskState.FINISHED ||
               status == TradingConstants.TaskState.FINISHED_WITH_ERRORS;
    }

    public boolean isStopExecution() {
        return stopExecution;
    }

    /**
     * Replaces the list reference itself; passing null makes getAccountResults return null, which
     * hasAccountError tolerates.
     */
    public void setAccountResults(ArrayList accountResults) {
        this.accountResults = accountResults;
    }

    public void setBrokerTradeMasterConfig(BrokerTradeMasterConfig brokerTradeMasterConfig) {
        this.brokerTradeMasterConfig = brokerTradeMasterConfig;
    }

    public void setGenericError(GenericError genericError) {
        this.genericError = genericError;
    }

    public void setStatus(TradingConstants.TaskState status) {
        this.status = status;
    }

    public void markFinished() { this.status = TradingConstants.TaskState.FINISHED; }

    public void markFinishedWithErrors() { this.status = TradingConstants.TaskState.FINISHED_WITH_ERRORS; }

    // The forms the broker trade subscribers call.
    public void finish() { markFinished(); }

    public void finishWithErrors() { markFinishedWithErrors(); }

    public boolean hasErrors() { return hasAccountError(); }

    public boolean isDiscarded() { return status == TradingConstants.TaskState.DISCARDED; }

    /** A finished trade (with or without account errors) is announced once it completes. */
    public boolean shouldNotifyCompletion() { return isCompleted(); }

    public BrokerTradeMasterConfig getMasterConfig() { return brokerTradeMasterConfig; }

    public void setMasterConfig(BrokerTradeMasterConfig masterConfig) { setBrokerTradeMasterConfig(masterConfig); }

    public void setError(GenericError error) { setGenericError(error); }

    public void setState(TradingConstants.TaskState state) { setStatus(state); }

}
