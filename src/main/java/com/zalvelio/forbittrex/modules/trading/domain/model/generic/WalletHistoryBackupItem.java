/*
 * Holds one backup record: account id, trading mode, creation date and device model. All four are
 * set once in the constructor and, with no setters, never change afterwards. creationDate is a
 * Long and may be null.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class WalletHistoryBackupItem
{
    private int mAccountId;

    private String mTradingMode;

    private Long mCreationDate;

    private String mDeviceModel;

    public WalletHistoryBackupItem(int accountId, String tradingMode, Long creationDate, String deviceModel)
    {
        this.mAccountId = accountId;
        this.mTradingMode = tradingMode;
        this.mCreationDate = creationDate;
        this.mDeviceModel = deviceModel;
    }

    public int getAccountId()
    {
        return mAccountId;
    }

    public Long getCreationDate()
    {
        return mCreationDate;
    }

    public String getDeviceModel()
    {
        return mDeviceModel;
    }

    public String getTradingMode()
    {
        return mTradingMode;
    }
}
