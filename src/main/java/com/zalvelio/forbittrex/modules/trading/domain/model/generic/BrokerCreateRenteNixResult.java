/*
 * Aggregates a broker RenteNix creation run: the per-account results, the broker config, an
 * optional list of RenteNixItem updates and an overall TaskState. The per-account checks scan
 * accountResults and stop at the first hit, while isFinished and isFinishedWithErrors read only
 * the overall status.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import java.util.ArrayList;

import app.util.TradingConstants.TaskState;

public class BrokerCreateRenteNixResult {

    BrokerTradeMasterConfig brokerTradeMasterConfig;

    /**
     * Starts as an empty list, so the scans work before setAccountResults is called; passing null
     * to that setter makes them return false.
     */
    ArrayList<BrokerCreateRenteNixAccountResult> accountResults = new ArrayList<>();
    ArrayList<RenteNixItem> renteNixUpdateItems;

    TaskState status;

    boolean stopExecution;
    GenericError genericError;

    public ArrayList<BrokerCreateRenteNixAccountResult> getAccountResults() {
        return accountResults;
    }

    public BrokerTradeMasterConfig getBrokerTradeMasterConfig() {
        return brokerTradeMasterConfig;
    }

    public GenericError getGenericError() {
        return genericError;
    }

    public TaskState getStatus() {
        return status;
    }

    /**
     * Returns the first update item whose account index matches, or null when the list was never
     * set or nothing matches. For example, items for accounts 1, 4 and 4 with index 4 give the
     * first of the two.
     */
    public RenteNixItem findRenteNixUpdateItem(int pAccountIndex) {
        if(renteNixUpdateItems != null) {
            for (RenteNixItem bot : renteNixUpdateItems) {
                if (bot.getAccountIndex() == pAccountIndex) {
                    return bot;
                }
            }
        }
        return null;
    }

    public boolean hasAccountError() {
        ArrayList<BrokerCreateRenteNixAccountResult> results = getAccountResults();
        if(results != null) {
            for (BrokerCreateRenteNixAccountResult result : results) {
                // Relies on each account's own hasError, so accounts that finished with a skip
                // error don't count here.
                if(result.hasError()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasSkippedAccount() {
        ArrayList<BrokerCreateRenteNixAccountResult> results = getAccountResults();
        if(results != null) {
            for (BrokerCreateRenteNixAccountResult result : results) {
                if(result.isFinishedWithSkipError()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the per-account check, FINISHED_WITH_ERRORS also counts as finished; a null status,
     * before setStatus or a mark call, gives false.
     */
    public boolean isFinished() {
        return status == TaskState.FINISHED || status == TaskState.FINISHED_WITH_ERRORS;
    }

    public boolean isFinishedWithErrors() {
        return status == TaskState.FINISHED_WITH_ERRORS;
    }

    public boolean isStopRequested() { return stopExecution; }

    /**
     * Raw list: its elements are assumed to be BrokerCreateRenteNixAccountResult, because the two
     * scanning loops treat them that way.
     */
    public void setAccountResults(ArrayList pList) {
        accountResults = pList;
    }

    public void setBrokerTradeMasterConfig(BrokerTradeMasterConfig pBrokerTradeMasterConfig) {
        brokerTradeMasterConfig = pBrokerTradeMasterConfig;
    }

    public void setGenericError(GenericError pError) {
        genericError = pError;
    }

    public void setStatus(TaskState pStatus) { status = pStatus; }

    public void markFinished() {
        status = TaskState.FINISHED;
    }

    public void markFinishedWithErrors() {
        status = TaskState.FINISHED_WITH_ERRORS;
    }

    public void setRenteNixUpdateItems(ArrayList<RenteNixItem> renteNixUpdateItems) {
        this.renteNixUpdateItems = renteNixUpdateItems;
    }
}
