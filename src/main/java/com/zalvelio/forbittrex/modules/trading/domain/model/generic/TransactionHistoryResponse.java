/*
 * Holds one account income entry: asset, amount, kind, symbol and time. It also has info text and
 * trade and transfer ids, which have no accessors.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic;

public class TransactionHistoryResponse
{
    String asset;

    /**
     * The amount is kept as text and returned unchanged, possibly null, so callers parse it
     * themselves.
     */
    String income;

    String incomeType;

    String info;

    String symbol;

    long   time;

    String tradeId;

    String tranId;

    public String getAsset()
    {
         return asset;
    }

    public String getIncome()
    {
        return income;
    }

    public String getIncomeType()
    {
        return incomeType;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public long getTime()
    {
        return time;
    }

    public void setAsset(String asset)
    {
        this.asset = asset;
    }

    public void setIncome(String income)
    {
        this.income = income;
    }

    public void setIncomeType(String incomeType)
    {
        this.incomeType = incomeType;
    }

    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }

    public void setTime(long time)
    {
        this.time = time;
    }


}
