/*
 * Tracks one account's part in a broker RenteNix creation task: its index, name, TaskState, error,
 * message and resulting RenteNixItem. The status starts at WAITING and is changed by
 * markExecuting, discard and setStatus; hasError and isFinished read it together with the error.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

import com.zalvelio.forbittrex.modules.bots.domain.model.RenteNixItem;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;

import app.util.TradingConstants.TaskState;
import app.util.TradingConstants.BrokerAction;

public class BrokerCreateRenteNixAccountResult {

    TaskState status;

    int accountIndex;

    String accountName;

    GenericError genericError;

    String statusMessage;

    BrokerAction tradeType;
    RenteNixItem renteNixItem;

    public BrokerCreateRenteNixAccountResult(int pAccountIndex) {
        accountIndex = pAccountIndex;
        status = TaskState.WAITING;
    }

    public int getAccountIndex() {
        return accountIndex;
    }

    public String getAccountName() {
        return accountName;
    }

    public GenericError getGenericError() {
        return genericError;
    }

    public TaskState getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public RenteNixItem getRenteNixItem() {
        return renteNixItem;
    }

    /**
     * An error counts only when the status isn't FINISHED_WITH_SKIP_ERROR, so a skipped account
     * with an error attached reports false here but true from isFinishedWithSkipError.
     */
    public boolean hasError() {
        return genericError != null && status != TaskState.FINISHED_WITH_SKIP_ERROR;
    }

    /**
     * Only FINISHED counts; FINISHED_WITH_SKIP_ERROR and every other state return false.
     */
    public boolean isFinished() {
        return status == TaskState.FINISHED;
    }

    public boolean isFinishedWithSkipError() {
        return status == TaskState.FINISHED_WITH_SKIP_ERROR;
    }

    public void setAccountName(String pAccountName) {
        accountName = pAccountName;
    }

    public void setGenericError(GenericError pError) { genericError = pError; }

    public void setStatus(TaskState pStatus) { status = pStatus; }

    /**
     * Overwrites any status, including a finished one; nothing here guards the transition.
     */
    public void discard() {
        status = TaskState.DISCARDED;
    }

    public void markExecuting() {
        status = TaskState.EXECUTING;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setTradeType(BrokerAction tradeType) {
        this.tradeType = tradeType;
    }

    public void setRenteNixItem(RenteNixItem pRenteNixItem) {
        renteNixItem = pRenteNixItem;
    }
}
