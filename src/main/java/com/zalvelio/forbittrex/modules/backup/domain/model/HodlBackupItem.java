/*
 * Holds one backup entry: account id, trading mode, creation date and device model, set only by
 * the constructor and read back through getters.
 */
package com.zalvelio.forbittrex.modules.backup.domain.model;

public class HodlBackupItem
{
    private String mTradingMode;
    private int mAccountId;
    /**
     * Boxed Long, so it may be null; getCreationDate returns it unchanged.
     */
    private Long mCreationDate;
    private String mDeviceModel;


    public HodlBackupItem(int accountId, String tradingMode, Long creationDate, String deviceModel)
    {
        mAccountId = accountId;
        mTradingMode= tradingMode;
        mCreationDate = creationDate;
        mDeviceModel = deviceModel;
    }


    public int getAccountId() {            return mAccountId;   }
    public Long getCreationDate() {        return mCreationDate;   }
    public String getDeviceModel() {       return mDeviceModel;   }
    public String getTradingMode() {       return mTradingMode;   }




}
