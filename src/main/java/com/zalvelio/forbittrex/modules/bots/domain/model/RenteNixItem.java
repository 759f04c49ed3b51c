/*
 * Holds one trading bot as an ordered list of operations (codes 0 to 5, labelled B, S, SL, BS, TS
 * and TB in the switches) together with three parallel flat strings that encode that list:
 * operations, statusList and orderIds. rebuildStrings and rebuildStringsLegacy serialize
 * operationList into those strings, and finish and reset rewrite the status string and the
 * lifecycle fields. refreshCurrentOperation picks the price of the operation at currentOp and of
 * the stop that guards it; updateOffsets then turns those prices into percent offsets from live
 * ask and bid, so it must run afterwards. updatePositionBalance fills the position totals that
 * updateProfitLoss reads, and most boolean-like flags are stored as the strings "true" and "false"
 * and compared case-insensitively.
 */
package com.zalvelio.forbittrex.modules.bots.domain.model;

import com.zalvelio.forbittrex.modules.markets.domain.model.LinkGroup;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ChartHistoryTickerItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util.MarketFormatUtils;
import app.util.TradingConstants;

public class RenteNixItem {

    private String                              id;
    private String                              symbol;
    private String                              tradingMarket;
    private String                              market;

    /**
     * Used by all six op date setters. A string that does not parse is swallowed there and leaves
     * the earlier Date in place.
     */
    private SimpleDateFormat                    mDateFormatter  = new SimpleDateFormat( "dd-MM-yy HH:mm" );

    /**
     * Flat encoding of operationList built by rebuildStrings: one record per operation, records
     * joined by ';' and fields joined by '/'.
     */
    private String                              operations;
    /**
     * Index into operationList of the operation the bot is at. refreshCurrentOperation and
     * isCurrentOpPending read it, finish marks every operation at or after it as "D", and reset
     * puts it back to 0.
     */
    private int                                 currentOp;

    /**
     * The op1, op2 and op3 blocks hold prices that default to -1.0 and dates that default to null
     * until their setters run; the copy constructor shares their Date objects rather than cloning
     * them.
     */
    private String                              op1Type;
    private double                              op1Price;
    private double                              op1Amount;
    private double                              op1Multiplier;
    private double                              op1FilledPrice;
    private Date                                op1PlacedDate;
    private Date                                op1FilledDate;
    private String                              op1OrderId;
    private String                              op1Error;

    private String                              op2Type;
    private double                              op2Price;
    private double                              op2Amount;
    private double                              op2Multiplier;
    private double                              op2FilledPrice;
    private Date                                op2PlacedDate;
    private Date                                op2FilledDate;
    private String                              op2OrderId;
    private String                              op2Error;

    private String                              op3Type;
    private double                              op3TriggerPrice;
    private double                              op3Price;
    private double                              op3Multiplier;
    private double                              op3FilledPrice;
    private Date                                op3PlacedDate;
    private Date                                op3FilledDate;
    private String                              op3OrderId;
    private String                              op3Error;

    /**
     * Starts at -1, finish sets it to 5, and reset returns it to -1.
     */
    private int                                 status;
    /**
     * These flags are text. isDeleted, isFinished, isFinishedByUser and isPaused treat only
     * "true", in any case, as set; null reads as false.
     */
    private String                              deleted;
    private String                              finished;
    private String                              finishedByUser;

    private String                              paused;
    /**
     * Seconds since the epoch held in a double: reset and finish both divide
     * System.currentTimeMillis() by 1000.
     */
    private double                              creationDate;
    private double                              finishedDate;

    /**
     * Uses "1" and "0" rather than "true" and "false"; isNotifEnabled accepts only "1".
     */
    private String                              notifEnabled;

    private String                              repeatEnabled;

    private String                              operationsAggregate;
    /**
     * Written only by updateAggregateProfit, which parses a '#', ';' and '/' separated string
     * passed to it, not this object's own operationsAggregate field.
     */
    private double                              aggregateProfit;

    private String                              botVersion;
    private double                              trailingTop;
    private double                              totalUSDTProfit;

    /**
     * Source of truth for the flat strings and for currentOp lookups; getOperationItems hands out
     * this same list, so changes made through it show up here.
     */
    private ArrayList<RenteNixOperationItem>  operationList;

    private String                              errorMessage;

    /**
     * statusList and orderIds carry one record per operation in the same order as operations, so
     * the i-th entry of each describes operationList.get(i).
     */
    private String                              statusList;
    private String                              orderIds;

    private String                              exchange;
    /**
     * isAvailableOnExchange treats null and "" as available; only a non-empty value other than
     * "true" reads as unavailable.
     */
    private String                              availableOnExchange;

    private String                              mK5;
    private String                              mK6;
    private String                              mK7;

    private int                                 mRank;

    private String                              linkGroupId;
    private LinkGroup                           linkGroup;

    private String                              virtual;

    private String                              tradingMode;

    private String                              mHedge;

    /**
     * mRepeatConditions has the form "NLC/n" or "NLCC/n" as written by
     * setRepeatConditionsLossCycles. mRepeatLossCycles is a separate counter that reset clears.
     */
    private String                              mRepeatWithLoss;
    private String                              mRepeatConditions;
    private int                                 mRepeatLossCycles;

    /**
     * Configured the same way in every constructor: US symbols, '.' as decimal separator, no
     * grouping, at most eight fraction digits, and truncation instead of rounding. For example,
     * 0.123456789 prints as 0.12345678.
     */
    DecimalFormat                               mDecimalFormat;

    private boolean                             mIsTBPremium;
    private boolean                             mIsFinishedOldDatabase;
    private boolean                             mIsFinishedDuplicated;
    private boolean                             mShowDetailsAvailable;
    private boolean                             mIsExpanded;

    private String                              mBotAccount;

    private double                              last;
    private double                              ask;
    private double                              bid;

    /**
     * getLeverage returns this as text via String.valueOf, so the default prints as "0.0".
     */
    private double                              mUpdateLeverage;

    private boolean                             mIsBSScheme;
    private boolean                             mIsSBScheme;

    /**
     * Derived by refreshCurrentOperation (type, price, comparator) and updateOffsets (offset); -1
     * as a type means no operation was found.
     */
    private int                                 mCurrentOpType;
    private double                              mCurrentOpPrice;
    private double                              mCurrentOpOffset;
    private String                              mCurrentOpComparatorSymbol;

    /**
     * Same fields for the stop operation that guards the current one; the type stays -1 when the
     * forward scan in refreshCurrentOperation finds no stop.
     */
    private int                                 mCurrentStopOpType;
    private double                              mCurrentStopOpPrice;
    private double                              mCurrentStopOpOffset;
    private String                              mCurrentStopOpComparatorSymbol;

    /**
     * Written by updatePositionBalance. updateProfitLoss does nothing while mIsBalancedAmount is
     * false.
     */
    private boolean                             mIsBalancedAmount;
    private double                              mCurrentPositionUnits;
    private double                              mCurrentPositionTotalBuys;
    private double                              mCurrentPositionTotalSells;

    private double                              mCurrentProfitLoss;
    /**
     * Also returned by getContractValue and getMultiplier; the copy constructor resets it to 0
     * instead of copying it.
     */
    private double                              mContractSize;

    private ArrayList<ChartHistoryTickerItem>   mHistoryTicker;

    private boolean                             mIsBroker;
    private boolean                             mUpdateAllList;
    /**
     * With mIsBroker set, index 0 makes isMainBrokerAccount true.
     */
    int                                         mBrokerAccountIndex;

    String                                      mListId;
    boolean                                     mIsBrokerList;
    boolean                                     mIsEditable;

    private String                              mIsTestnet;

    ExchangeInfoItem                            mInfoItem;

    String                                      mSubaccount;
    /**
     * These five flags are set by no constructor, so they start false and are not carried over by
     * the copy constructor.
     */
    private boolean mIsActive;
    private boolean mIsSynced;
    private boolean mIsMainAccount;
    private boolean mIsRunning;
    private boolean mIsLocked;

    /**
     * Fresh empty bot: blank strings, -1.0 op prices, "false" text flags and "EXCHANGE" mode. mK5
     * to mK7, mRank, last, ask, bid, mSubaccount and mInfoItem keep Java defaults.
     */
    public RenteNixItem()
    {
        this.id = "";
        this.symbol = "";
        this.tradingMarket = "";
        this.market = "";

        this.operations = "";
        this.currentOp = 0;

        this.op1Type = "";
        this.op1Price = -1.0;
        this.op1Amount = -1.0;
        this.op1Multiplier = -1.0;
        this.op1FilledPrice = -1.0;
        this.op1PlacedDate = null;
        this.op1FilledDate = null;
        this.op1OrderId = "";
        this.op1Error = "";

        this.op2Type = "";
        this.op2Price = -1.0;
        this.op2Amount = -1.0;
        this.op2Multiplier = -1.0;
        this.op2FilledPrice = -1.0;
        this.op2PlacedDate = null;
        this.op2FilledDate = null;
        this.op2OrderId = "";
        this.op2Error = "";

        this.op3Type = "";
        this.op3TriggerPrice = -1.0;
        this.op3Price = -1.0;
        this.op3Multiplier = -1.0;
        this.op3FilledPrice = -1.0;
        this.op3PlacedDate = null;
        this.op3FilledDate = null;
        this.op3OrderId = "";
        this.op3Error = "";

        this.status = -1;
        this.deleted = "false";
        this.finished = "false";
        this.finishedByUser = "false";
        this.paused = "false";

        this.creationDate = 0;
        this.finishedDate = 0;

        this.notifEnabled = "0";

        this.repeatEnabled = "false";

        this.operationsAggregate = "";
        this.aggregateProfit = 0;

        this.botVersion = "";
        this.trailingTop = 0.0;
        this.totalUSDTProfit = 0.0;

        this.operationList = new ArrayList<RenteNixOperationItem>();

        this.errorMessage = "";

        this.exchange = "";
        this.availableOnExchange = "";

        this.linkGroupId = "";
        this.linkGroup = null;

        this.virtual = "false";

        this.tradingMode = "EXCHANGE";

        this.mHedge = "false";

        this.mRepeatWithLoss = "false";
        this.mRepeatConditions = "";
        this.mRepeatLossCycles = 0;

        // The cast relies on getNumberInstance returning a DecimalFormat for this locale. The
        // pattern keeps at least one integer digit, so 0.5 prints as "0.5" rather than ".5".
        this.mDecimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(TradingConstants.LocaleConstants.US_LOCALE);
        symbols.setDecimalSeparator('.');
        mDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        mDecimalFormat.setDecimalFormatSymbols(symbols);
        mDecimalFormat.applyPattern("#######0.########");
        // Without grouping, 1234567.5 prints as "1234567.5" with no thousands separator, so a
        // number stays one token inside a '/' field.
        mDecimalFormat.setGroupingUsed(false);

        this.mIsTBPremium = false;
        this.mIsFinishedOldDatabase = false;
        this.mIsFinishedDuplicated = false;
        this.mShowDetailsAvailable = false;
        this.mIsExpanded = false;

        this.mBotAccount = "";

        this.mUpdateLeverage = 0.0;

        this.mIsBSScheme = false;
        this.mIsSBScheme = false;

        this.mCurrentOpType = -1;
        this.mCurrentOpPrice = 0;
        this.mCurrentOpOffset = 0;
        this.mCurrentOpComparatorSymbol = "";

        this.mCurrentStopOpType = -1;
        this.mCurrentStopOpPrice = 0;
        this.mCurrentStopOpOffset = 0;
        this.mCurrentStopOpComparatorSymbol = "";

        this.mIsBalancedAmount = false;
        this.mCurrentPositionUnits = 0;
        this.mCurrentPositionTotalBuys = 0;
        this.mCurrentPositionTotalSells = 0;
        this.mCurrentProfitLoss = 0;
        this.mContractSize = 0;

        this.mHistoryTicker = new ArrayList<ChartHistoryTickerItem>();

        this.mIsBroker = false;
        this.mUpdateAllList = false;
        this.mBrokerAccountIndex = 0;
        this.mListId = "";
        this.mIsBrokerList = false;

        this.mIsEditable = false;

        this.mIsTestnet = "false";
    }

    /**
     * Walks backwards from idx and adds the units of S (1) and TS (4) operations that are not
     * units-excluded, stopping at the first operation of any other type. An idx of -1 runs no loop
     * and returns 0. Example: for [B, S 2, TS 3, SL], idx 2 gives 3 + 2 = 5, and the walk stops at
     * B.
     */
    private double sumSellUnitsBefore(int idx)
    {
        double sum = 0.0;
        for(int i=idx; i>=0; i--)
        {
            RenteNixOperationItem op = operationList.get(i);
            if(op.getOperationType() == 1 || op.getOperationType() == 4)
            {
                if(!op.isUnitsExcluded())
                {
                    sum += op.getUnits();
                }
            }
            else
                break;
        }

        return sum;
    }

    /**
     * Mirror of sumSellUnitsBefore for the run of B (0) and TB (5) operations just before idx,
     * used to size a BS stop. Example: for [S, B 4, TB 1, BS], idx 2 gives 5.
     */
    private double sumBuyUnitsBefore(int idx)
    {
        double sum = 0.0;
        for(int i=idx; i>=0; i--)
        {
            RenteNixOperationItem op = operationList.get(i);
            if(op.getOperationType() == 0 || op.getOperationType() == 5)
            {
                if(!op.isUnitsExcluded())
                {
                    sum += op.getUnits();
                }
            }
            else
                break;

        }

        return sum;
    }

    /**
     * Removes the IP address found by MarketFormatUtils.extractIpAddress from the message.
     * String.replace removes every occurrence of that text, and a null message is returned as
     * null. The copy constructor reads through this getter, so a copy keeps only the stripped
     * text.
     */
    public String getErrorMessage()
    {
        String result = errorMessage;
        if (result != null)
        {
            String ipAddress = MarketFormatUtils.extractIpAddress(result);

            if (ipAddress != null)
                result = errorMessage.replace(ipAddress, "");
        }

        return result;
    }

    /**
     * Returns the index of the last B or TB in the list, or -1 when there is none or the list is
     * null. The template constructor calls it while the list is still growing, so it sees only the
     * operations added so far.
     */
    private int findLastBuyIndex()
    {
        int result = -1;
        if (operationList != null)
        {
            int i = 0;
            for (RenteNixOperationItem item : operationList)
            {
                if (item.getOperationType() == 0 || item.getOperationType() == 5)
                {
                    result = i;
                }

                i++;
            }
        }

        return result;
    }

    public int getRank() {
        return mRank;
    }

    public void setCreationDate(double o)
    {
        this.creationDate = o;
    }

    public void setOp3Multiplier(double operation)
    {
        this.op3Multiplier = operation;
    }

    public String getExchange()
    {
        return this.exchange;
    }

    public String getRepeatConditions()
    {
        return mRepeatConditions;
    }

    public void setCurrentOp(int o)
    {
        this.currentOp = o;
    }

    public void setOp3OrderId(String operation)
    {
        this.op3OrderId = operation;
    }

    public String getFinished()
    {
        return this.finished;
    }

    public String getRepeatEnabled() {
        return repeatEnabled;
    }

    public void setDeleted(String o)
    {
        this.deleted = o;
    }

    /**
     * The op dates arrive as text in the "dd-MM-yy HH:mm" form. A ParseException is swallowed, so
     * bad input silently keeps the previous value.
     */
    public void setOp3PlacedDate(String operation)
    {
        try {
            this.op3PlacedDate = mDateFormatter.parse(operation);
        } catch (ParseException e) {
        }
    }

    public String getFinishedByUser()
    {
        return this.finishedByUser;
    }

    public int getRepeatLossCycles() {
        return mRepeatLossCycles;
    }

    public void setErrorMessage(String o)
    {
        this.errorMessage = o;
    }

    public void setOp3Price(double operation)
    {
        this.op3Price = operation;
    }

    public double getFinishedDate()
    {
        return this.finishedDate;
    }

    /**
     * Returns n only when mRepeatConditions splits on '/' into exactly two parts whose first part
     * is "NLC" or "NLCC" (any case) and whose second part is an integer. Examples: "NLCC/3" gives
     * 3, "nlc/7" gives 7, "NLC/x" gives 0, and "NLC/3/4" gives 0.
     */
    public int parseRepeatLossCycles()
    {
        int cycles = 0;

        if (mRepeatConditions != null)
        {
            String[] items = mRepeatConditions.split("/");
            if (items.length == 2)
            {
                if (items[0].equalsIgnoreCase("NLC"))
                {
                    try
                    {
                        // A non-integer count throws inside Integer.valueOf; the catch keeps
                        // cycles at 0.
                        cycles = Integer.valueOf(items[1]);
                    }
                    catch (Exception e) { }
                }
                else if (items[0].equalsIgnoreCase("NLCC"))
                {
                    try
                    {
                        cycles = Integer.valueOf(items[1]);
                    }
                    catch (Exception e) { }
                }
            }
        }

        return cycles;
    }

    public void setExchange(String o)
    {
        this.exchange = o;
    }

    public void setOp3TriggerPrice(double operation)
    {
        this.op3TriggerPrice = operation;
    }

    /**
     * Returns null for both a null list and an empty list, so callers must check before use.
     */
    public RenteNixOperationItem getFirstOperation()
    {
        if(operationList != null && operationList.isEmpty() == false)
            return operationList.get(0);

        return null;
    }

    public int getStatus()
    {
        return status;
    }

    public void setFinished(String o)
    {
        this.finished = o;
    }

    public void setOp3Type(String operation)
    {
        this.op3Type = operation;
    }

    public String getHedge()
    {
        return mHedge;
    }

    public String getStatusList()
    {
        return this.statusList;
    }

    public void setFinishedByUser(String o)
    {
        this.finishedByUser = o;
    }

    public void setOperations(String o)
    {
        this.operations = o;
    }

    /**
     * Raw list type; setHistoryTicker and setHistory accept any ArrayList, so the element type is
     * not checked here.
     */
    public ArrayList getHistoryTicker() {
        return mHistoryTicker;
    }

    public void setFinishedDate(double o)
    {
        this.finishedDate = o;
    }

    public void setOperationsAggregate(String o)
    {
        this.operationsAggregate = o;
    }

    public String getId()
    {
        return this.id;
    }

    public String getSubaccount() {
        return mSubaccount;
    }

    public void setHedge(String o)
    {
        this.mHedge = o;
    }

    public void setOrderIds(String o)
    {
        this.orderIds = o;
    }

    public ExchangeInfoItem getInfoItem() {
        return mInfoItem;
    }

    public double getTotalUsdtProfit() {
        return totalUSDTProfit;
    }

    public void setHistoryTicker(ArrayList o)
    {
        this.mHistoryTicker = o;
    }

    public void setPaused(String o)
    {
        this.paused = o;
    }

    public String getKey5() {
        return mK5;
    }

    public String getTradingMarket() {
        return tradingMarket;
    }

    public void setId(String o)
    {
        this.id = o;
    }

    /**
     * Boolean overload that writes the same text form the String overload stores, so isPaused
     * keeps working with either one.
     */
    public void setPaused(boolean value)
    {
        if(value)
            paused = "true";
        else
            paused = "false";
    }

    public String getKey6() {
        return mK6;
    }

    /**
     * Null or empty falls back to "EXCHANGE". getAccountType, getMarketType and getCategory all go
     * through here, and so does the copy constructor, so a copy never holds an empty mode.
     */
    public String getTradingMode() {
        if(this.tradingMode == null || this.tradingMode.isEmpty())
            return "EXCHANGE";

        return this.tradingMode;
    }

    public void setInfoItem(ExchangeInfoItem o) {
        mInfoItem = o;
    }

    public void setRank(int o)
    {
        this.mRank = o;
    }

    public String getKey7() {
        return mK7;
    }

    public double getTrailingTop() {
        return trailingTop;
    }

    public void setBsScheme(boolean o)
    {
        this.mIsBSScheme = o;
    }

    public void setRepeatConditions(String o)
    {
        this.mRepeatConditions = o;
    }

    public double getLast() {
        return last;
    }

    public double getUpdateLeverage()
    {
        return mUpdateLeverage;
    }

    public void setBroker(boolean o)
    {
        this.mIsBroker = o;
    }

    public void setRepeatEnabled(String o)
    {
        this.repeatEnabled = o;
    }

    public String getVirtual() {
        return virtual;
    }

    public void setBrokerList(boolean o)
    {
        this.mIsBrokerList = o;
    }

    public void setRepeatEnabled(boolean value)
    {
        if(value)
            repeatEnabled = "true";
        else
            repeatEnabled = "false";
    }

    public LinkGroup getLinkGroup() {
        return linkGroup;
    }

    /**
     * Same encoding as rebuildStrings, except that every status record is a fresh "W" record and
     * every order id is "0", whatever state the operations hold, and NaN units are not guarded.
     * reset calls it to rewrite the strings for a new run. An empty or null list returns early and
     * leaves all three strings unchanged.
     */
    public void rebuildStringsLegacy()
    {
        if(operationList == null || operationList.isEmpty())
            return;

        int i=0;
        String opsList = "", statusList = "", ids = "";
        for(RenteNixOperationItem o : operationList)
        {
            // Separators go before every record except the first, which keeps the three strings
            // index-aligned: record k of each belongs to operation k.
            if(i > 0)
            {
                opsList += ";";
                statusList += ";";
                ids += ";";
            }

            // price and amount feed only the status record. B and S use their own price and units,
            // SL and BS get price 0 with the units of the run of sells or buys just before them,
            // and TS and TB get price 0 with their own units.
            double price = 0, amount = 0;
            // A type outside 0 to 5 adds no label and leaves price and amount at 0, but the
            // remaining fields are still appended.
            switch(o.getOperationType())
            {
                case 0: //B
                    opsList += "B";
                    price = o.getPrice();
                    amount = o.getUnits();
                    break;
                case 1: //S
                    opsList += "S";
                    price = o.getPrice();
                    amount = o.getUnits();
                    break;
                case 2: //SL
                {
                    opsList += "SL";
                    // i-1 starts the walk at the operation just before this stop. A stop at index
                    // 0 passes -1 and gets amount 0.
                    amount = sumSellUnitsBefore(i-1);
                    break;
                }
                case 3: //BS
                {
                    opsList += "BS";
                    amount = sumBuyUnitsBefore(i-1);
                    break;
                }
                case 4: //TS
                    opsList += "TS";
                    amount = o.getUnits();
                    break;
                case 5: //TB
                    opsList += "TB";
                    amount = o.getUnits();
                    break;
            }

            // The pair is written upper-cased with newlines removed as TRADING_MARKET joined to
            // MARKET by '_'; a null side is concatenated as the text "null".
            String tm = o.getTradingMarket();
            if(tm != null)
                tm = tm.toUpperCase().replace("\n", "");
            String mm = o.getMarket();
            if(mm != null)
                mm = mm.toUpperCase().replace("\n", "");

            opsList += "/" + tm + "_" + mm + "/";

            // Dynamic prices are written as "subtype:signedOffset:A" or ":B". SL, BS, TS and TB
            // use subtype "0", B and S use "XX", and any reference other than "ASK" (any case) is
            // written as B.
            if(o.isDynamicPrices())
            {
                String opSubType;
                if(o.getOperationType() == 2 ||
                        o.getOperationType() == 3 ||
                        o.getOperationType() == 4 ||
                        o.getOperationType() == 5)
                    opSubType = "0";
                else
                    opSubType = "XX";
                if(o.getDynPriceReference().equalsIgnoreCase("ASK"))
                    opsList += opSubType + ":" + o.getSignedDynPriceOffset() + ":A" + "/";
                else
                    opsList += opSubType + ":" + o.getSignedDynPriceOffset() + ":B" + "/";
            }
            else
            {
                // A fixed price passes through BigDecimal scale 10 (half-down) and then the
                // truncating eight-decimal format. Example: 0.000012345678912 becomes 0.0000123457
                // at scale 10 and then "0.00001234".
                opsList += mDecimalFormat.format(new BigDecimal(o.getPrice()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";
            }

            // Dynamic units are written as "XX:percentage:reference" with both values taken as
            // they are from the operation.
            if(o.isDynamicUnits())
            {
                opsList += "XX:" + o.getDynUnitsPerc() + ":" + o.getDynUnitsReference() + "/";
            }
            else
            {
                opsList += mDecimalFormat.format(new BigDecimal(o.getUnits()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";
            }

            // The multiplier, custom modifier and leverage use Java's default text form (for
            // example "1.0"), not mDecimalFormat.
            opsList += o.getMultiplier() + "/";

            // The trigger field mirrors the price field but always uses "XX" and the signed
            // trigger offset.
            if(o.isDynamicPrices())
            {
                if(o.getDynPriceReference().equalsIgnoreCase("ASK"))
                    opsList += "XX:" + o.getSignedDynTriggerPriceOffset() + ":A" + "/";
                else
                    opsList += "XX:" + o.getSignedDynTriggerPriceOffset() + ":B" + "/";
            }
            else
            {
                opsList += mDecimalFormat.format(new BigDecimal(o.getTriggerPrice()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";
            }

            opsList += o.getComparatorSymbol() + "/";
            opsList += mDecimalFormat.format(new BigDecimal(o.getStopOffset()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";

            // A NaN total is written as 0 because new BigDecimal(Double.NaN) throws
            // NumberFormatException, which would abort the whole rebuild.
            double totalWithCheck = o.getTotal();
            if(Double.isNaN(totalWithCheck))
                totalWithCheck = 0;
            opsList += mDecimalFormat.format(new BigDecimal(totalWithCheck).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";

            opsList += o.getCustomModifier() + "/";
            opsList += o.getLeverage() + "/";

            // Early stop-limit is encoded as "ESL" or "N", and closing as "C" or "O"; the close
            // flag is the record's last field, with no trailing '/'.
            String esl = "N";
            if(o.isEarlyStopLimitOrders())
                esl = "ESL";
            opsList += esl + "/";

            opsList += mDecimalFormat.format(new BigDecimal(o.getTopRangePrice()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";

            opsList += o.getConcurrentOperation() + "/";

            String close = "O";
            if(o.isClose())
                close = "C";
            opsList += close;

            // Fresh status record "W/price/amount/0/0/0" with Java double text, for example
            // "W/0.0/5.0/0/0/0" for an SL after five units of sells, paired with order id "0".
            statusList += "W/" + price + "/" + amount + "/0/0/0";
            ids += "0";

            i++;
        }

        // All three strings are assigned together at the end, so none of them is left half-built
        // relative to the others.
        setOperations(opsList);
        setStatusList(statusList);
        setOrderIds(ids);
    }

    public void setEditable(boolean o)
    {
        this.mIsEditable = o;
    }

    public void setRepeatLossCycles(int o) {
        mRepeatLossCycles = o;
    }

    public String getLinkGroupId() {
        return linkGroupId;
    }

    /**
     * Serializes operationList into operations, statusList and orderIds, one ';'-separated record
     * per operation. Unlike rebuildStringsLegacy, it guards NaN units and lets an operation
     * flagged isUpdate keep its status id, order id, filled price, finish date and trailing top.
     * prepareOperations, updateOperations and refreshOperations all call it. An empty or null list
     * leaves the strings unchanged.
     */
    public void rebuildStrings()
    {
        if(operationList == null || operationList.isEmpty())
            return;

        int i=0;
        String opsList = "", statusList = "", ids = "";
        for(RenteNixOperationItem o : operationList)
        {
            if(i > 0)
            {
                opsList += ";";
                statusList += ";";
                ids += ";";
            }

            double price = 0, amount = 0;
            switch(o.getOperationType())
            {
                case 0: //B
                    opsList += "B";
                    price = o.getPrice();
                    amount = o.getUnits();
                    break;
                case 1: //S
                    opsList += "S";
                    price = o.getPrice();
                    amount = o.getUnits();
                    break;
                case 2: //SL
                {
                    opsList += "SL";
                    amount = sumSellUnitsBefore(i-1);
                    break;
                }
                case 3: //BS
                {
                    opsList += "BS";
                    amount = sumBuyUnitsBefore(i-1);
                    break;
                }
                case 4: //TS
                    opsList += "TS";
                    amount = o.getUnits();
                    break;
                case 5: //TB
                    opsList += "TB";
                    amount = o.getUnits();
                    break;
            }

            String tm = o.getTradingMarket();
            if(tm != null)
                tm = tm.toUpperCase().replace("\n", "");
            String mm = o.getMarket();
            if(mm != null)
                mm = mm.toUpperCase().replace("\n", "");

            opsList += "/" + tm + "_" + mm + "/";

            if(o.isDynamicPrices())
            {
                String opSubType;
                if(o.getOperationType() == 2 ||
                        o.getOperationType() == 3 ||
                        o.getOperationType() == 4 ||
                        o.getOperationType() == 5)
                    opSubType = "0";
                else
                    opSubType = "XX";
                if(o.getDynPriceReference().equalsIgnoreCase("ASK"))
                    opsList += opSubType + ":" + o.getSignedDynPriceOffset() + ":A" + "/";
                else
                    opsList += opSubType + ":" + o.getSignedDynPriceOffset() + ":B" + "/";
            }
            else
            {
                opsList += mDecimalFormat.format(new BigDecimal(o.getPrice()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";
            }

            if(o.isDynamicUnits())
            {
                opsList += "XX:" + o.getDynUnitsPerc() + ":" + o.getDynUnitsReference() + "/";
            }
            else
            {
                // NaN units are written as 0 because a NaN passed to new BigDecimal(double) throws
                // NumberFormatException.
                double unitsWithCheck = o.getUnits();
                if(Double.isNaN(unitsWithCheck))
                    unitsWithCheck = 0;
                opsList += mDecimalFormat.format(new BigDecimal(unitsWithCheck).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";
            }

            opsList += o.getMultiplier() + "/";

            if(o.isDynamicPrices())
            {
                if(o.getDynPriceReference().equalsIgnoreCase("ASK"))
                    opsList += "XX:" + o.getSignedDynTriggerPriceOffset() + ":A" + "/";
                else
                    opsList += "XX:" + o.getSignedDynTriggerPriceOffset() + ":B" + "/";
            }
            else
            {
                opsList += mDecimalFormat.format(new BigDecimal(o.getTriggerPrice()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";
            }

            opsList += o.getComparatorSymbol() + "/";
            opsList += mDecimalFormat.format(new BigDecimal(o.getStopOffset()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";

            double totalWithCheck = o.getTotal();
            if(Double.isNaN(totalWithCheck))
                totalWithCheck = 0;
            opsList += mDecimalFormat.format(new BigDecimal(totalWithCheck).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";

            opsList += o.getCustomModifier() + "/";
            opsList += o.getLeverage() + "/";

            String esl = "N";
            if(o.isEarlyStopLimitOrders())
                esl = "ESL";
            opsList += esl + "/";

            opsList += mDecimalFormat.format(new BigDecimal(o.getTopRangePrice()).setScale(10, BigDecimal.ROUND_HALF_DOWN)) + "/";

            opsList += o.getConcurrentOperation() + "/";

            String close = "O";
            if(o.isClose())
                close = "C";
            opsList += close;

            // Operations flagged for update carry their live state into the status record. A blank
            // status id becomes "W" and a blank order id becomes "0", so every record keeps a
            // token in each position and orderIds stays aligned with operations.
            if(o.isUpdate())
            {
                String statusText = o.getStatusId();
                if(statusText == null || statusText.isEmpty())
                    statusText = "W";
                String idText = o.getOrderId();
                if(idText == null || idText.isEmpty())
                    idText = "0";
                statusList += statusText + "/" + price + "/" + amount + "/" + o.getStatusFilledPrice() + "/" + o.getStatusFinishedDate() + "/" + o.getStatusTrailingTop();
                ids += idText;
            }
            else
            {
                // Operations not flagged for update get the same fresh record that
                // rebuildStringsLegacy writes.
                statusList += "W/" + price + "/" + amount + "/0/0/0";
                ids += "0";
            }

            i++;
        }

        setOperations(opsList);
        setStatusList(statusList);
        setOrderIds(ids);
    }

    public void setExpanded(boolean o)
    {
        this.mIsExpanded = o;
    }

    /**
     * Writes the form that parseRepeatLossCycles and isRepeatWithCompensation read. Example: (3,
     * true) stores "NLCC/3" and (3, false) stores "NLC/3".
     */
    public void setRepeatConditionsLossCycles(int cycles, boolean compensation)
    {
        if (compensation)
            mRepeatConditions = "NLCC" + "/" + cycles;
        else
            mRepeatConditions = "NLC" + "/" + cycles;
    }

    public String getListId()
    {
        return this.mListId;
    }

    /**
     * Only a non-empty value other than "true" (any case) gives false. For example, "false" and
     * "no" both read as unavailable, while null and "" read as available.
     */
    public boolean isAvailableOnExchange()
    {
        if (availableOnExchange != null && availableOnExchange.equalsIgnoreCase("true"))
            return true;
        else if (availableOnExchange != null && availableOnExchange.isEmpty())
            return true;
        else if (availableOnExchange == null)
            return true;
        else
            return false;
    }

    public void setFinishedDuplicated(boolean o)
    {
        this.mIsFinishedDuplicated = o;
    }

    public void setRepeatWithLoss(String o)
    {
        this.mRepeatWithLoss = o;
    }

    public String getMarket() {
        return market;
    }

    public boolean isBalancedAmount() {
        return mIsBalancedAmount;
    }

    public void setFinishedOldDatabase(boolean o)
    {
        this.mIsFinishedOldDatabase = o;
    }

    public void setShowDetailsAvailable(boolean o)
    {
        this.mShowDetailsAvailable = o;
    }

    public String getNotifEnabled() {
        return notifEnabled;
    }

    public boolean isBrokerList()
    {
        return this.mIsBrokerList;
    }

    public void setSbScheme(boolean o)
    {
        this.mIsSBScheme = o;
    }

    public void setStatus(int o)
    {
        this.status = o;
    }

    public double getOp1Amount() {
        return op1Amount;
    }

    public boolean isDeleted()
    {
        if (deleted != null && deleted.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public void setTbPremium(boolean o)
    {
        this.mIsTBPremium = o;
    }

    public void setStatusList(String o)
    {
        this.statusList = o;
    }

    public String getOp1Error() {
        return op1Error;
    }

    public boolean isEditable()
    {
        return this.mIsEditable;
    }

    public void setTestnet(String o)
    {
        this.mIsTestnet = o;
    }

    public void setSubaccount(String o)
    {
        this.mSubaccount = o;
    }

    public Date getOp1FilledDate() {
        return op1FilledDate;
    }

    public boolean isExpanded()
    {
        return this.mIsExpanded;
    }

    public void setKey5(String o)
    {
        this.mK5 = o;
    }

    public void setSymbol(String o)
    {
        this.symbol = o;
    }

    public double getOp1FilledPrice() {
        return op1FilledPrice;
    }

    public boolean isFinished()
    {
        if (finished != null && finished.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public void setKey6(String o)
    {
        this.mK6 = o;
    }

    public void setTotalUsdtProfit(double o)
    {
        this.totalUSDTProfit = o;
    }

    public double getOp1Multiplier() {
        return op1Multiplier;
    }

    public boolean isFinishedByUser()
    {
        if (finishedByUser != null && finishedByUser.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public void setLast(double o)
    {
        this.last = o;
    }

    public void setTradingMarket(String o)
    {
        this.tradingMarket = o;
    }

    public String getOp1OrderId() {
        return op1OrderId;
    }

    public boolean isFinishedDuplicated()
    {
        return this.mIsFinishedDuplicated;
    }

    public void setLinkGroup(LinkGroup o)
    {
        this.linkGroup = o;
    }

    public void setTradingMode(String o)
    {
        this.tradingMode = o;
    }

    /**
     * Clears the current and stop types and prices, then, when currentOp is inside the list,
     * recomputes them from the operation at currentOp and the first stop found after it. The
     * comparator symbols are assigned only when an operation or stop is found, so otherwise they
     * keep their earlier values. Offsets are not touched here; updateOffsets derives them from
     * these prices.
     */
    public void refreshCurrentOperation()
    {
        mCurrentOpType = -1;
        mCurrentOpPrice = 0.0;

        mCurrentStopOpType = -1;
        mCurrentStopOpPrice = 0.0;

        if(operationList.size() > currentOp)
        {
            RenteNixOperationItem op = operationList.get(currentOp);
            mCurrentOpType = op.getOperationType();
            mCurrentOpComparatorSymbol = op.getComparatorSymbol();

            String statusCode = op.getStatusId();
            if(statusCode == null)
                statusCode = "";
            // The price shown depends on the status: "W" uses the trigger price, "P" uses the
            // status limit price, "T" uses the trailing top, and "F", "D", "E" and "C" use the
            // operation price. Any other code leaves 0.
            if(statusCode.equalsIgnoreCase("W"))
                mCurrentOpPrice = op.getTriggerPrice();
            else if(statusCode.equalsIgnoreCase("F"))
                mCurrentOpPrice = op.getPrice();
            else if(statusCode.equalsIgnoreCase("P"))
                mCurrentOpPrice = op.getStatusLimitPrice();
            else if(statusCode.equalsIgnoreCase("D"))
                mCurrentOpPrice = op.getPrice();
            else if(statusCode.equalsIgnoreCase("E"))
                mCurrentOpPrice = op.getPrice();
            else if(statusCode.equalsIgnoreCase("C"))
                mCurrentOpPrice = op.getPrice();
            else if(statusCode.equalsIgnoreCase("T"))
            {
                // Trailing price is the trailing top moved by the stop offset percent, up for a
                // buy and down for a sell. Example: a top of 100 with offset 2 gives 102 for a buy
                // and 98 for a sell.
                if(op.isBuy())
                    mCurrentOpPrice = op.getStatusTrailingTop()*(1 + op.getStopOffset()/100);
                else
                    mCurrentOpPrice = op.getStatusTrailingTop()*(1 - op.getStopOffset()/100);
            }

            // Scans forward from the operation after currentOp. For a buy, the first BS (3) is its
            // stop and the first non-buy ends the search; for a sell, the first SL (2) is its stop
            // and the first buy ends it. Example: in [B, BS, S, SL] with currentOp 0 the stop is
            // index 1, while in [B, S, BS] the scan stops at S and no stop is found. Null entries
            // are skipped.
            boolean found = false;
            RenteNixOperationItem stopOp = null;
            for(int i = currentOp + 1; i < operationList.size(); i++)
            {
                RenteNixOperationItem targetOp = operationList.get(i);
                if(targetOp != null)
                {
                    if(op.isBuy())
                    {
                        if(targetOp.getOperationType() == 3)
                        {
                            stopOp = targetOp;
                            found = true;
                        }
                        else if(!targetOp.isBuy())
                            found = true;
                    }
                    else
                    {
                        if(targetOp.getOperationType() == 2)
                        {
                            stopOp = targetOp;
                            found = true;
                        }
                        else if(targetOp.isBuy())
                            found = true;
                    }
                }

                if(found)
                    break;
            }

            if(stopOp != null)
            {
                mCurrentStopOpType = stopOp.getOperationType();
                mCurrentStopOpComparatorSymbol = stopOp.getComparatorSymbol();

                statusCode = stopOp.getStatusId();
                if(statusCode == null)
                    statusCode = "";
                // Unlike the current operation, a stop with status "T" uses its plain price, with
                // no trailing adjustment.
                if(statusCode.equalsIgnoreCase("W"))
                    mCurrentStopOpPrice = stopOp.getTriggerPrice();
                else if(statusCode.equalsIgnoreCase("F"))
                    mCurrentStopOpPrice = stopOp.getPrice();
                else if(statusCode.equalsIgnoreCase("P"))
                    mCurrentStopOpPrice = stopOp.getStatusLimitPrice();
                else if(statusCode.equalsIgnoreCase("D"))
                    mCurrentStopOpPrice = stopOp.getPrice();
                else if(statusCode.equalsIgnoreCase("E"))
                    mCurrentStopOpPrice = stopOp.getPrice();
                else if(statusCode.equalsIgnoreCase("C"))
                    mCurrentStopOpPrice = stopOp.getPrice();
                else if(statusCode.equalsIgnoreCase("T"))
                    mCurrentStopOpPrice = stopOp.getPrice();
            }
        }
    }

    public Date getOp1PlacedDate() {
        return op1PlacedDate;
    }

    public boolean isBsScheme() {
        return mIsBSScheme;
    }

    public void setLinkGroupId(String o)
    {
        this.linkGroupId = o;
    }

    public void setTrailingTop(double o)
    {
        this.trailingTop = o;
    }

    /**
     * First pass: sums units per side, using filled units or planned units when nothing is filled
     * yet, and leaves out BS and SL stops. The position counts as balanced when both sides are
     * positive and buys are within 0.5% of sells. Second pass: for a balanced position only,
     * totals value and net units over "F" operations that have positive filled units and price,
     * stops included. Example: buys 10 and sells 10.04 are balanced because 10 lies between 9.9898
     * and 10.0902.
     */
    public void updatePositionBalance()
    {
        double unitsBuy = 0.0, unitsSell = 0.0;
        for(RenteNixOperationItem op : (ArrayList<RenteNixOperationItem>) getOperationList())
        {
            double operationUnits = op.getStatusFilledUnits();
            // An exact 0.0 filled amount is read as not filled yet, so the planned units stand in
            // for it in the balance check.
            if(operationUnits == 0.0)
                operationUnits = op.getUnits();

            if(op.isBuy())
            {
                if(op.getOperationType() != 3) //NOT BS
                    unitsBuy += operationUnits;
            }
            else
            {
                if(op.getOperationType() != 2) //NOT SL
                    unitsSell += operationUnits;
            }
        }

        boolean balance = (unitsBuy > 0 && unitsSell > 0 && unitsBuy >= unitsSell*0.995 && unitsBuy <= unitsSell*1.005) ? true : false;
        if(balance)
        {
            double multipliedSellAmount = 0.0, multipliedBuyAmount = 0.0, finalAmount = 0.0;
            for(RenteNixOperationItem op : (ArrayList<RenteNixOperationItem>) getOperationList())
            {
                String statusId = op.getStatusId();
                if(statusId == null)
                    statusId = "";

                double sopu = op.getStatusFilledUnits(), sopp = op.getStatusFilledPrice();
                // Only filled operations with real fill data count. Buys add value and units,
                // sells add value and subtract units, so the net units end positive for a long and
                // negative for a short.
                if(statusId.equalsIgnoreCase("F") && sopp > 0 && sopu > 0)
                {
                    if(op.isBuy())
                    {
                        multipliedBuyAmount += sopu*sopp;
                        finalAmount += sopu;
                    }
                    else
                    {
                        multipliedSellAmount += sopu*sopp;
                        finalAmount -= sopu;
                    }
                }
            }

            mCurrentPositionTotalBuys = multipliedBuyAmount;
            mCurrentPositionTotalSells = multipliedSellAmount;
            mCurrentPositionUnits = finalAmount;
            if(multipliedBuyAmount > 0 && multipliedSellAmount > 0)
            {
                // Realised percent on the cycle. Example: buy 1 at 100 and sell 1 at 105 gives 100
                // * (105/100 - 1) = 5.
                double profitLoss = 100.0*((multipliedSellAmount/multipliedBuyAmount) - 1);
                mCurrentProfitLoss = profitLoss;
            }
            else
            {
                mCurrentProfitLoss = 0.0;
            }
        }
        else
        {
            // An unbalanced position zeroes every total, which also makes hasProfitInfo false.
            mCurrentPositionTotalBuys = 0.0;
            mCurrentPositionTotalSells = 0.0;
            mCurrentPositionUnits = 0.0;
            mCurrentProfitLoss = 0.0;
        }

        mIsBalancedAmount = balance;
    }

    public double getOp1Price() {
        return op1Price;
    }

    public boolean isBroker()
    {
        return this.mIsBroker;
    }

    public void setListId(String o)
    {
        this.mListId = o;
    }

    public void setUpdateLeverage(double o)
    {
        this.mUpdateLeverage = o;
    }

    /**
     * True only when the operation at currentOp has status id "P" (any case); an index at or past
     * the end of the list gives false.
     */
    public boolean isCurrentOpPending()
    {
        int currOp = getCurrentOp();
        if(currOp < operationList.size())
        {
            RenteNixOperationItem operation = operationList.get(currOp);
            String opResult = operation.getStatusId();
            if(opResult.equalsIgnoreCase("P"))
                return true;
        }

        return false;
    }

    public String getOp1Type() {
        return op1Type;
    }

    public boolean isFinishedOldDatabase()
    {
        return this.mIsFinishedOldDatabase;
    }

    public void setMarket(String o)
    {
        this.market = o;
    }

    public void setVirtual(String o)
    {
        this.virtual = o;
    }

    /**
     * Rebuilds only statusList: operations before currentOp keep their status id, and those at or
     * after it become "D". Every record keeps its recomputed price and amount plus its filled
     * price, finish date and trailing top. operations and orderIds are left as they are, and the
     * finished flag is not set here (markClosed sets it). Example: with currentOp 2 in a
     * four-operation list, records 0 and 1 keep their ids and records 2 and 3 become "D".
     */
    public void finish()
    {
        if(operationList != null && operationList.isEmpty() == false)
        {
            int i = 0;
            String newStatusList = "";

            for(RenteNixOperationItem op : operationList)
            {
                if(i > 0)
                    newStatusList += ";";

                double price = 0, amount = 0;
                int t = op.getOperationType();
                switch (t)
                {
                    case 0: //Buy
                        price = op.getPrice();
                        amount = op.getUnits();
                        break;
                    case 1: //Sell
                        price = op.getPrice();
                        amount = op.getUnits();
                        break;
                    case 2: //SL
                        amount = sumSellUnitsBefore(i-1);
                        break;
                    case 3: //BS
                        amount = sumBuyUnitsBefore(i-1);
                        break;
                    case 4: //TS
                        amount = op.getUnits();
                        break;
                    case 5: //TB
                        amount = op.getUnits();
                        break;
                }

                String statusId = (i>=currentOp) ? "D" : op.getStatusId();
                String status   = statusId + "/" + price + "/" + amount + "/" + op.getStatusFilledPrice() + "/" + op.getStatusFinishedDate() + "/" + op.getStatusTrailingTop();
                newStatusList += status;

                i++;
            }

            setStatusList(newStatusList);
        }

        // Runs even when the list is empty, so status and finishedDate are always updated.
        this.status = 5;
        this.finishedDate = System.currentTimeMillis() / 1000;
    }

    public double getOp2Amount() {
        return op2Amount;
    }

    public boolean isSbScheme()
    {
        return this.mIsSBScheme;
    }

    public void setNotifEnabled(String o)
    {
        this.notifEnabled = o;
    }

    /**
     * The input holds cycles separated by '#', operations by ';' and fields by '/', with the first
     * three fields being type, price and amount. B, BS and TB subtract price times amount, while
     * S, SL and TS add it; records with fewer than three fields and unknown types are skipped.
     * Example: "B/100/2;S/110/2" gives -200 + 220 = 20. A null argument leaves aggregateProfit
     * unchanged.
     */
    public void updateAggregateProfit(String orderIdList)
    {
        if(orderIdList != null)
        {
            double value = 0.0;
            String[] idList = orderIdList.split("#");
            for(String idItem : idList)
            {
                String[] operations = idItem.split(";");
                for(String idOperation : operations)
                {
                    String[] fields = idOperation.split("/");
                    if(fields.length >= 3)
                    {
                        String operationType = fields[0];
                        // Double.valueOf throws NumberFormatException on a non-numeric field.
                        // Because aggregateProfit is assigned only after the loop, that leaves the
                        // previous value in place.
                        double price = Double.valueOf(fields[1]), amount = Double.valueOf(fields[2]);

                        if(operationType.equalsIgnoreCase("B"))
                            value -= price*amount;
                        else if(operationType.equalsIgnoreCase("S") || operationType.equalsIgnoreCase("SL"))
                            value += price*amount;
                        else if(operationType.equalsIgnoreCase("BS"))
                            value -= price*amount;
                        else if(operationType.equalsIgnoreCase("TS"))
                            value += price*amount;
                        else if(operationType.equalsIgnoreCase("TB"))
                            value -= price*amount;
                    }
                }
            }

            aggregateProfit = value;
        }
    }

    public double getAggregateProfit() {
        return aggregateProfit;
    }

    public String getOp2Error() {
        return op2Error;
    }

    public String getTestnet()
    {
        return this.mIsTestnet;
    }

    public void setNotifEnabled(boolean value)
    {
        if(value)
            notifEnabled = "1";
        else
            notifEnabled = "0";
    }

    /**
     * Turns the current and stop prices from refreshCurrentOperation into percent distances from a
     * reference price, rounded to 2 decimals with half-down rounding. A buy current operation uses
     * buyPrice and any other uses bestBid, and the stop offset uses that same reference. Example:
     * a current price of 102 against 100 gives 2.0. Non-positive prices keep the earlier offsets,
     * and any exception, such as currentOp outside the list, is swallowed.
     */
    public void updateOffsets(double buyPrice, double bestBid)
    {
        try
        {
            RenteNixOperationItem currentTargetOperation = operationList.get(currentOp);
            double currentOpPrice = getCurrentOpPrice();
            double globalRefPrice = currentTargetOperation.isBuy() ? buyPrice : bestBid;
            if(currentOpPrice > 0 && globalRefPrice > 0)
            {
                double newOffset = ((currentOpPrice/globalRefPrice - 1)*100);
                mCurrentOpOffset = new BigDecimal(newOffset).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            }

            currentOpPrice = getCurrentStopOpPrice();
            if(currentOpPrice > 0 && globalRefPrice > 0)
            {
                double newOffset = ((currentOpPrice/globalRefPrice - 1)*100);
                mCurrentStopOpOffset = new BigDecimal(newOffset).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            }
        }
        catch(Exception e) {}
    }

    public double getAsk() {
        return ask;
    }

    public Date getOp2FilledDate() {
        return op2FilledDate;
    }

    public boolean isMainBrokerAccount()
    {
        return mIsBroker && mBrokerAccountIndex == 0;
    }

    public void setOp1Amount(double o)
    {
        this.op1Amount = o;
    }

    /**
     * Marks the balanced position to market. Remaining long units are valued at bestBid; a short's
     * missing units are bought back at lastPrice. Example long: buys 1000, sells 500 and 5 units
     * at a bid of 110 give 100 * (1050/1000 - 1) = 5. Example short: sells 1000, buys 500 and -5
     * units at 90 give about 5.26. Nothing changes unless the position is balanced and both prices
     * are positive.
     */
    public void updateProfitLoss(double lastPrice, double bestBid)
    {
        if(mIsBalancedAmount && lastPrice > 0 && bestBid > 0)
        {
            double profitLoss = 0;
            if(mCurrentPositionUnits > 0) //Long operation
            {
                double futureP = mCurrentPositionTotalSells + mCurrentPositionUnits*bestBid;
                profitLoss = 100.0*((futureP/mCurrentPositionTotalBuys) - 1);
            }
            else if(mCurrentPositionUnits < 0) //Emulated short operation to get profit or loss
            {
                double futureB = mCurrentPositionTotalBuys + Math.abs(mCurrentPositionUnits)*lastPrice;
                profitLoss = 100.0*((mCurrentPositionTotalSells/futureB) - 1);
            }
            else
            {
                // A flat position falls back to the realized ratio. The balanced state guarantees
                // that buys are positive only when a fill was counted. If buys are zero here, the
                // result stays 0.
                if(mCurrentPositionTotalBuys > 0)
                    profitLoss = 100.0*((mCurrentPositionTotalSells/mCurrentPositionTotalBuys) - 1);
            }

            mCurrentProfitLoss = profitLoss;
        }
    }

    public String getAvailableOnExchange() {
        return availableOnExchange;
    }

    public double getOp2FilledPrice() {
        return op2FilledPrice;
    }

    public boolean isNotifEnabled()
    {
        if (notifEnabled != null && notifEnabled.equalsIgnoreCase("1"))
            return true;
        else
            return false;
    }

    public void setOp1Error(String o)
    {
        this.op1Error = o;
    }

    public double getBid() {
        return bid;
    }

    public double getOp2Multiplier() {
        return op2Multiplier;
    }

    public boolean isPaused()
    {
        if (paused != null && paused.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public void setOp1FilledDate(String operation)
    {
        try {
            this.op1FilledDate = mDateFormatter.parse(operation);
        } catch (ParseException e) {
        }
    }

    public String getBotAccount()
    {
        return this.mBotAccount;
    }

    public String getOp2OrderId() {
        return op2OrderId;
    }

    public boolean isRepeatEnabled()
    {
        if (repeatEnabled != null && repeatEnabled.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public void setOp1FilledPrice(double o)
    {
        this.op1FilledPrice = o;
    }

    public String getBotVersion() {
        return botVersion;
    }

    public Date getOp2PlacedDate() {
        return op2PlacedDate;
    }

    public String getRepeatWithLoss() {
        return mRepeatWithLoss;
    }

    public void setOp1Multiplier(double o)
    {
        this.op1Multiplier = o;
    }

    public int getBrokerAccountIndex()
    {
        return this.mBrokerAccountIndex;
    }

    public double getOp2Price() {
        return op2Price;
    }

    public boolean isRepeatWithLoss()
    {
        if (mRepeatWithLoss != null && mRepeatWithLoss.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public void setOp1OrderId(String o)
    {
        this.op1OrderId = o;
    }

    public String getOp2Type() {
        return op2Type;
    }

    /**
     * True only for a value that splits on '/' into exactly two parts starting with "NLCC" (any
     * case); null, "NLC/n" or any other form gives false.
     */
    public boolean isRepeatWithCompensation()
    {
        boolean result = false;
        if (mRepeatConditions != null)
        {
            String[] items = mRepeatConditions.split("/");
            if (items.length == 2 && items[0].equalsIgnoreCase("NLCC"))
                result = true;
        }

        return result;
    }

    public void setOp1PlacedDate(String operation)
    {
        try {
            this.op1PlacedDate = mDateFormatter.parse(operation);
        } catch (ParseException e) {
        }
    }

    public double getContractSize()
    {
        return mContractSize;
    }

    public String getOp3Error() {
        return op3Error;
    }

    /**
     * Same test as isRepeatWithLoss on the same field.
     */
    public boolean hasRepeatWithLoss()
    {
        if (mRepeatWithLoss != null && mRepeatWithLoss.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public void setOp1Price(double o)
    {
        this.op1Price = o;
    }

    public double getCreationDate()
    {
        return this.creationDate;
    }

    public Date getOp3FilledDate() {
        return op3FilledDate;
    }

    public boolean isShowDetailsAvailable()
    {
        return this.mShowDetailsAvailable;
    }

    public void setOp1Type(String o)
    {
        this.op1Type = o;
    }

    public int getCurrentOp()
    {
        return currentOp;
    }

    public double getOp3FilledPrice() {
        return op3FilledPrice;
    }

    public boolean isTbPremium()
    {
        return this.mIsTBPremium;
    }

    public void setOp2Amount(double o)
    {
        this.op2Amount = o;
    }

    public double getCurrentOpOffset()
    {
        return mCurrentOpOffset;
    }

    public double getOp3Multiplier() {
        return op3Multiplier;
    }

    public boolean isTestnet()
    {
        return mIsTestnet != null && mIsTestnet.equalsIgnoreCase("true");
    }

    public void setOp2Error(String o)
    {
        this.op2Error = o;
    }

    public double getCurrentOpPrice()
    {
        return mCurrentOpPrice;
    }

    public String getOp3OrderId() {
        return op3OrderId;
    }

    public boolean isUpdateAllList() {
        return mUpdateAllList;
    }

    public void setOp2FilledDate(String operation)
    {
        try {
            this.op2FilledDate = mDateFormatter.parse(operation);
        } catch (ParseException e) {
        }
    }

    public int getCurrentOpType()
    {
        return mCurrentOpType;
    }

    public Date getOp3PlacedDate() {
        return op3PlacedDate;
    }

    public boolean isVirtual()
    {
        if (virtual != null && virtual.equalsIgnoreCase("true"))
            return true;
        else
            return false;
    }

    public void setOp2FilledPrice(double o)
    {
        this.op2FilledPrice = o;
    }

    public double getPositionTotalBuys() {
        return mCurrentPositionTotalBuys;
    }

    public double getOp3Price() {
        return op3Price;
    }

    /**
     * Prepares the bot for a new run. rebuildStringsLegacy first rewrites the three strings with
     * fresh "W" records and "0" ids; then the lifecycle flags, status, currentOp, aggregate,
     * profit, error and loss-cycle counter are cleared, and creationDate becomes the current time
     * in seconds. The operation items keep their own state, so a later rebuildStrings can write
     * their statuses back for items flagged isUpdate.
     */
    public void reset()
    {
        rebuildStringsLegacy();

        finished = "false";
        finishedByUser = "false";
        paused = "false";
        deleted = "false";

        status = -1;
        currentOp = 0;

        operationsAggregate = "";
        aggregateProfit = 0.0;

        errorMessage = "";

        creationDate = System.currentTimeMillis() / 1000;
        finishedDate = 0.0;
        mRepeatLossCycles = 0;
    }

    public void setOp2Multiplier(double o)
    {
        this.op2Multiplier = o;
    }

    public double getPositionTotalSells() {
        return mCurrentPositionTotalSells;
    }

    public double getOp3TriggerPrice() {
        return op3TriggerPrice;
    }

    public void setAsk(double o)
    {
        this.ask = o;
    }

    public void setOp2OrderId(String o)
    {
        this.op2OrderId = o;
    }

    public double getPositionUnits() {
        return mCurrentPositionUnits;
    }

    public String getOp3Type() {
        return op3Type;
    }

    public void setAvailableOnExchange(String o)
    {
        this.availableOnExchange = o;
    }

    public void setOp2PlacedDate(String operation)
    {
        try {
            this.op2PlacedDate = mDateFormatter.parse(operation);
        } catch (ParseException e) {
        }
    }

    public double getCurrentProfitLoss() {
        return mCurrentProfitLoss;
    }

    public ArrayList getOperationList() {
        return operationList;
    }

    public void setBid(double o)
    {
        this.bid = o;
    }

    public void setOp2Price(double o)
    {
        this.op2Price = o;
    }

    public double getCurrentStopOpOffset()
    {
        return mCurrentStopOpOffset;
    }

    public String getOperations() {
        return operations;
    }

    public void setBotAccount(String o)
    {
        this.mBotAccount = o;
    }

    public void setOp2Type(String o)
    {
        this.op2Type = o;
    }

    public double getCurrentStopOpPrice()
    {
        return mCurrentStopOpPrice;
    }

    public String getOperationsAggregate() {
        return operationsAggregate;
    }

    public void setBotVersion(String o)
    {
        this.botVersion = o;
    }

    public void setOp3Error(String o)
    {
        this.op3Error = o;
    }

    public int getCurrentStopOpType()
    {
        return mCurrentStopOpType;
    }

    public String getOrderIds()
    {
        return this.orderIds;
    }

    public void setBrokerAccountIndex(int o)
    {
        this.mBrokerAccountIndex = o;
    }

    public void setOp3FilledDate(String operation)
    {
        try {
            this.op3FilledDate = mDateFormatter.parse(operation);
        } catch (ParseException e) {
        }
    }

    public String getDeleted()
    {
        return this.deleted;
    }

    public String getPaused()
    {
        return this.paused;
    }

    public void setContractSize(double o)
    {
        this.mContractSize = o;
    }

    public void setOp3FilledPrice(double o)
    {
        this.op3FilledPrice = o;
    }

    /**
     * Copy constructor. Operations are copied one by one through RenteNixOperationItem(op,
     * update). LinkGroup, InfoItem and the legacy Date fields are shared references. Derived view
     * and position state is reset and must be recomputed. The key fields are
     * not carried over.
     */
    public RenteNixItem(RenteNixItem o, boolean update)
    {
        // Identity, pair and mode fields are copied as values. Keys, rank, live prices and the
        // local state flags are not copied and stay at their defaults.
        this.id                         = o.id;
        this.mInfoItem                  = o.getInfoItem();
        this.symbol                     = o.symbol;
        this.tradingMarket              = o.tradingMarket;
        this.market                     = o.market;

        this.operations                 = o.getOperations();
        this.currentOp                  = o.getCurrentOp();

        this.op1Type                    = o.getOp1Type();
        this.op1Price                   = o.getOp1Price();
        this.op1Amount                  = o.getOp1Amount();
        this.op1Multiplier              = o.getOp1Multiplier();
        this.op1FilledPrice             = o.getOp1FilledPrice();
        this.op1PlacedDate              = o.getOp1PlacedDate();
        this.op1FilledDate              = o.getOp1FilledDate();
        this.op1OrderId                 = o.getOp1OrderId();
        this.op1Error                   = o.getOp1Error();

        this.op2Type                    = o.getOp2Type();
        this.op2Price                   = o.getOp2Price();
        this.op2Amount                  = o.getOp2Amount();
        this.op2Multiplier              = o.getOp2Multiplier();
        this.op2FilledPrice             = o.getOp2FilledPrice();
        this.op2PlacedDate              = o.getOp2PlacedDate();
        this.op2FilledDate              = o.getOp2FilledDate();
        this.op2OrderId                 = o.getOp2OrderId();
        this.op2Error                   = o.getOp2Error();

        this.op3Type                    = o.getOp3Type();
        this.op3TriggerPrice            = o.getOp3TriggerPrice();
        this.op3Price                   = o.getOp3Price();
        this.op3Multiplier              = o.getOp3Multiplier();
        this.op3FilledPrice             = o.getOp3FilledPrice();
        this.op3PlacedDate              = o.getOp3PlacedDate();
        this.op3FilledDate              = o.getOp3FilledDate();
        this.op3OrderId                 = o.getOp3OrderId();
        this.op3Error                   = o.getOp3Error();

        this.status                     = o.getStatus();
        this.deleted                    = o.getDeleted();
        this.finished                   = o.getFinished();
        this.finishedByUser             = o.getFinishedByUser();
        this.paused                     = o.getPaused();

        this.creationDate               = o.getCreationDate();
        this.finishedDate               = o.getFinishedDate();

        this.notifEnabled               = o.getNotifEnabled();

        this.repeatEnabled              = o.getRepeatEnabled();

        this.operationsAggregate        = o.getOperationsAggregate();
        this.aggregateProfit            = o.getAggregateProfit();

        this.botVersion                 = o.getBotVersion();
        this.trailingTop                = o.getTrailingTop();
        this.totalUSDTProfit            = o.getTotalUsdtProfit();

        // A new list is built even when the source list is null, so the copy never has a null
        // list.
        this.operationList = new ArrayList<RenteNixOperationItem>();
        if(o.getOperationList() != null) {
            for (RenteNixOperationItem operation : (ArrayList<RenteNixOperationItem>) o.getOperationList()) {
                // The update flag is passed on to each operation copy.
                RenteNixOperationItem newOperation = new RenteNixOperationItem(operation, update);
                this.operationList.add(newOperation);
            }
        }

        // Read through the getter, so the copy holds the message with any IP address already
        // removed.
        this.errorMessage               = o.getErrorMessage();

        this.exchange                   = o.getExchange();
        this.availableOnExchange        = o.getAvailableOnExchange();

        this.linkGroupId                = o.getLinkGroupId();
        this.linkGroup                  = o.getLinkGroup();

        this.virtual                    = o.getVirtual();

        // Read through getTradingMode, so an empty source mode arrives here as "EXCHANGE".
        this.tradingMode                = o.getTradingMode();

        this.mHedge                     = o.getHedge();

        this.mRepeatWithLoss            = o.getRepeatWithLoss();
        this.mRepeatConditions          = o.getRepeatConditions();
        this.mRepeatLossCycles          = o.getRepeatLossCycles();

        // Each copy builds its own formatter rather than sharing the source's.
        this.mDecimalFormat             = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        DecimalFormatSymbols symbols    = new DecimalFormatSymbols(TradingConstants.LocaleConstants.US_LOCALE);
        symbols.setDecimalSeparator('.');
        mDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        mDecimalFormat.setDecimalFormatSymbols(symbols);
        mDecimalFormat.applyPattern("#######0.########");
        mDecimalFormat.setGroupingUsed(false);

        this.mIsTBPremium               = o.isTbPremium();
        this.mIsFinishedOldDatabase     = o.isFinishedOldDatabase();
        this.mIsFinishedDuplicated      = o.isFinishedDuplicated();
        this.mShowDetailsAvailable      = o.isShowDetailsAvailable();
        this.mIsExpanded                = o.isExpanded();

        this.mBotAccount                = o.getBotAccount();

        this.mUpdateLeverage            = o.getUpdateLeverage();

        this.mIsBSScheme                = o.isBsScheme();

        this.mIsSBScheme                = o.isSbScheme();

        // View and position state starts empty. refreshCurrentOperation, updatePositionBalance and
        // updateOffsets rebuild it, and contract size must be set again.
        this.mCurrentOpType             = -1;
        this.mCurrentOpPrice            = 0;
        this.mCurrentOpOffset           = 0;
        this.mCurrentOpComparatorSymbol = "";

        this.mCurrentStopOpType         = -1;
        this.mCurrentStopOpPrice        = 0;
        this.mCurrentStopOpOffset       = 0;
        this.mCurrentStopOpComparatorSymbol = "";

        this.mIsBalancedAmount          = false;
        this.mCurrentPositionUnits      = 0;
        this.mCurrentPositionTotalBuys  = 0;
        this.mCurrentPositionTotalSells = 0;
        this.mCurrentProfitLoss         = 0;
        this.mContractSize              = 0;

        this.mHistoryTicker             = new ArrayList<ChartHistoryTickerItem>();

        this.mIsBroker                  = o.isBroker();
        this.mUpdateAllList             = o.isUpdateAllList();
        this.mBrokerAccountIndex        = o.getBrokerAccountIndex();
        this.mListId                    = o.getListId();

        this.mSubaccount                = o.getSubaccount();

        this.mIsBrokerList              = o.isBrokerList();

        this.mIsEditable                = o.isEditable();

        this.mIsTestnet                 = o.getTestnet();
    }

    /**
     * Builds a new bot from a template for a given pair. symbol and mInfoItem are set only when
     * infoItem is not null, and the repeat fields and scheme flags are not set here, so the repeat
     * fields stay null and isRepeatWithLoss, parseRepeatLossCycles and isRepeatWithCompensation
     * read them as unset. A null template gives an empty operation list.
     */
    public RenteNixItem(BotTemplateItem o, String tradingMarket, String market, ExchangeInfoItem infoItem)
    {
        this.id = "";
        if(infoItem != null)
        {
            this.symbol = infoItem.getSymbol();
            this.mInfoItem = infoItem;
        }

        this.tradingMarket = tradingMarket;
        this.market = market;

        this.operations = "";
        this.currentOp = 0;

        this.op1Type = "";
        this.op1Price = -1.0;
        this.op1Amount = -1.0;
        this.op1Multiplier = -1.0;
        this.op1FilledPrice = -1.0;
        this.op1PlacedDate = null;
        this.op1FilledDate = null;
        this.op1OrderId = "";
        this.op1Error = "";

        this.op2Type = "";
        this.op2Price = -1.0;
        this.op2Amount = -1.0;
        this.op2Multiplier = -1.0;
        this.op2FilledPrice = -1.0;
        this.op2PlacedDate = null;
        this.op2FilledDate = null;
        this.op2OrderId = "";
        this.op2Error = "";

        this.op3Type = "";
        this.op3TriggerPrice = -1.0;
        this.op3Price = -1.0;
        this.op3Multiplier = -1.0;
        this.op3FilledPrice = -1.0;
        this.op3PlacedDate = null;
        this.op3FilledDate = null;
        this.op3OrderId = "";
        this.op3Error = "";

        this.status = -1;
        this.deleted = "false";
        this.finished = "false";
        this.finishedByUser = "false";
        this.paused = "false";

        this.creationDate = 0;
        this.finishedDate = 0;

        this.notifEnabled = "0";

        this.repeatEnabled = "false";

        this.operationsAggregate = "";
        this.aggregateProfit = 0;

        this.botVersion = "";
        this.trailingTop = 0.0;
        this.totalUSDTProfit = 0.0;

        this.operationList = new ArrayList<RenteNixOperationItem>();

        this.errorMessage = "";

        this.exchange = "";
        this.availableOnExchange = "";

        this.linkGroupId = "";
        this.linkGroup = null;

        this.virtual = "false";

        this.tradingMode = "EXCHANGE";

        this.mHedge = "false";

        this.mDecimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(TradingConstants.LocaleConstants.US_LOCALE);
        symbols.setDecimalSeparator('.');
        mDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        mDecimalFormat.setDecimalFormatSymbols(symbols);
        mDecimalFormat.applyPattern("#######0.########");
        mDecimalFormat.setGroupingUsed(false);

        this.mIsTBPremium = false;
        this.mIsFinishedOldDatabase = false;
        this.mIsFinishedDuplicated = false;
        this.mShowDetailsAvailable = false;
        this.mIsExpanded = false;

        this.mBotAccount = "";

        this.mUpdateLeverage = 0.0;

        this.mCurrentOpType = -1;
        this.mCurrentOpPrice = 0;
        this.mCurrentOpOffset = 0;
        this.mCurrentOpComparatorSymbol = "";

        this.mCurrentStopOpType = -1;
        this.mCurrentStopOpPrice = 0;
        this.mCurrentStopOpOffset = 0;
        this.mCurrentStopOpComparatorSymbol = "";

        this.mIsBalancedAmount = false;
        this.mCurrentPositionUnits = 0;
        this.mCurrentPositionTotalBuys = 0;
        this.mCurrentPositionTotalSells = 0;
        this.mCurrentProfitLoss = 0;
        this.mContractSize = 0;

        this.mHistoryTicker = new ArrayList<ChartHistoryTickerItem>();

        this.mIsBroker = false;
        this.mUpdateAllList = false;
        this.mBrokerAccountIndex = 0;
        this.mListId = "";
        this.mIsBrokerList = false;

        this.mIsEditable = false;

        this.mIsTestnet = "false";

        if (o != null)
        {
            ArrayList operations = o.getTemplateOperationItems();
            if(operations != null)
            {
                for (BotTemplateOperationItem templateOperation : (ArrayList<BotTemplateOperationItem>) operations)
                {
                    RenteNixOperationItem newOperation = new RenteNixOperationItem(templateOperation, tradingMarket, market);
                    // An S or TS added after any B or TB already in the list gets custom modifier
                    // "PFB". Example: template [B, S] marks the S, while [S, B] leaves the S
                    // unmarked because no buy exists yet when it is added.
                    if (findLastBuyIndex() >=0 && (newOperation.getOperationType() == 1 || newOperation.getOperationType() == 4)) //S or TS
                    {
                        newOperation.setCustomModifier("PFB");
                    }

                    operationList.add(newOperation);
                }

                // setTotalAvailable: B, S and TS get true only at index 0, SL, BS and TB always
                // get true, and any other type code is left untouched.
                int i = 0;
                for(RenteNixOperationItem operation : operationList)
                {
                    if(operation.getOperationType() == 0) //Buy
                    {
                        if(i == 0)
                            operation.setTotalAvailable(true);
                        else
                            operation.setTotalAvailable(false);
                    }
                    else if(operation.getOperationType() == 1) //Sell
                    {
                        if(i == 0)
                            operation.setTotalAvailable(true);
                        else
                            operation.setTotalAvailable(false);
                    }
                    else if(operation.getOperationType() == 2) //SL
                    {
                        operation.setTotalAvailable(true);
                    }
                    else if(operation.getOperationType() == 3) //BS
                    {
                        operation.setTotalAvailable(true);
                    }
                    else if(operation.getOperationType() == 5) //TB
                    {
                        operation.setTotalAvailable(true);
                    }
                    else if(operation.getOperationType() == 4) //TS
                    {
                        if(i == 0)
                            operation.setTotalAvailable(true);
                        else
                            operation.setTotalAvailable(false);
                    }

                    i++;
                }
            }
        }
    }

    // Other names the presenters, adapters and repositories read the same fields under.
    public ArrayList<RenteNixOperationItem> getOperationItems() {
        // Returns the same list object as getOperationList, not a copy.
        return operationList;
    }

    public String getKey() {
        return this.id;
    }

    public void setKey(String key) {
        this.id = key;
    }

    public int getCurrentOperationIndex() {
        return currentOp;
    }

    public int getCurrentOpIndex() {
        return currentOp;
    }

    /**
     * The operation the bot is at, or null when the index is outside the list.
     */
    public RenteNixOperationItem getCurrentOperation() {
        // Unlike isCurrentOpPending and refreshCurrentOperation, this also rejects a negative
        // index and a null list.
        if (operationList != null && currentOp >= 0 && currentOp < operationList.size())
            return operationList.get(currentOp);
        return null;
    }

    /**
     * Account the bot trades on: "EXCHANGE", "MARGIN" or "MARGIN_ISO".
     */
    public String getAccountType() {
        // Delegates to getTradingMode, so null or empty comes back as "EXCHANGE".
        return getTradingMode();
    }

    public String getMarketType() {
        return getTradingMode();
    }

    public ExchangeInfoItem getExchangeInfo() {
        return mInfoItem;
    }

    public void setExchangeInfo(ExchangeInfoItem infoItem) {
        mInfoItem = infoItem;
    }

    public String getK5() {
        return mK5;
    }

    public void setK5(String k5) {
        mK5 = k5;
    }

    public String getK6() {
        return mK6;
    }

    public void setK6(String k6) {
        mK6 = k6;
    }

    public String getPh() {
        return mK7;
    }

    public double getAskPrice() {
        return ask;
    }

    public void setAskPrice(double askPrice) {
        ask = askPrice;
    }

    public double getAskValue() {
        return ask;
    }

    public double getBidPrice() {
        return bid;
    }

    public void setBidPrice(double bidPrice) {
        bid = bidPrice;
    }

    public double getBidValue() {
        return bid;
    }

    public double getLastPrice() {
        return last;
    }

    public void setLastPrice(double lastPrice) {
        last = lastPrice;
    }

    public double getLastValue() {
        return last;
    }

    public double getTrTop() {
        return trailingTop;
    }

    public void setTrTop(Double trTop) {
        // A null value is stored as 0.0 rather than throwing when unboxed.
        trailingTop = trTop != null ? trTop : 0.0;
    }

    public String getOpAgg() {
        return operationsAggregate;
    }

    public void setOpAgg(String opAgg) {
        operationsAggregate = opAgg;
    }

    public String getRepeat() {
        return repeatEnabled;
    }

    public void setRepeat(String repeat) {
        repeatEnabled = repeat;
    }

    public boolean isRepeat() {
        return isRepeatEnabled();
    }

    public String getVirtualBot() {
        return virtual;
    }

    public void setVirtualBot(String virtualBot) {
        setVirtual(virtualBot);
    }

    public boolean isNotificationsEnabled() {
        return isNotifEnabled();
    }

    public void setNotificationsEnabled(boolean enabled) {
        setNotifEnabled(enabled);
    }

    public double getUsdtProfit() {
        return totalUSDTProfit;
    }

    public void setUsdtProfit(Double usdtProfit) {
        // A null value is stored as 0.0, matching setTrTop.
        totalUSDTProfit = usdtProfit != null ? usdtProfit : 0.0;
    }

    public String getApiKey() {
        return mK5;
    }

    public void setApiKey(String apiKey) {
        mK5 = apiKey;
    }

    public String getSecretKey() {
        return mK6;
    }

    public void setSecretKey(String secretKey) {
        mK6 = secretKey;
    }

    public String getPassphrase() {
        return mK7;
    }

    public String getAccountName() {
        return mBotAccount;
    }

    public void setAccountName(String accountName) {
        mBotAccount = accountName;
    }

    public boolean isListBot() {
        return isBrokerList();
    }

    // The aggregate string ("opAgg") read from the database gives the aggregate profit.
    public void parseOpAgg(String opAgg) {
        // A null string leaves aggregateProfit unchanged, and a malformed number throws
        // NumberFormatException out of updateAggregateProfit.
        updateAggregateProfit(opAgg);
    }

    public void loadOpAgg(String opAgg) {
        updateAggregateProfit(opAgg);
    }

    // After the operation list was filled or changed: rebuild the flat strings from it.
    public void prepareOperations() {
        // Empty or null operation lists leave the three strings as they were.
        rebuildStrings();
    }

    public void updateOperations() {
        rebuildStrings();
    }

    public void refreshOperations() {
        rebuildStrings();
    }

    // After loading: work out the current operation and its stop.
    public void prepareStatus() {
        // Only types, prices and comparators are refreshed; call updateOffsets afterwards so the
        // offsets match the new prices.
        refreshCurrentOperation();
    }

    public void updateState() {
        refreshCurrentOperation();
    }

    /**
     * Loaded from the database and running (not a local draft).
     */
    public boolean isActive() {
        // Plain flag, false by default and not copied by the copy constructor.
        return mIsActive;
    }

    public void setActive(boolean active) {
        mIsActive = active;
    }

    /**
     * In step with the remote database.
     */
    public boolean isSynced() {
        return mIsSynced;
    }

    public void setSynced(boolean synced) {
        mIsSynced = synced;
    }

    /**
     * Runs on the main account (account index 0) rather than a sub-account.
     */
    public boolean isMainAccount() {
        // Stored independently of mBrokerAccountIndex; isMainBrokerAccount is the check that
        // derives the same idea from the index.
        return mIsMainAccount;
    }

    public void setMainAccount(boolean mainAccount) {
        mIsMainAccount = mainAccount;
    }

    // Pair names: the pair is stored as tradingMarket_market; the repositories pass tradingMarket
    // as the base symbol and market as the quote symbol (see getContractValue callers).
    public String getBaseCurrency() {
        // getBaseCurrency, getBaseSymbol, getCurrency, getBaseName, getCoinName, getTradingName
        // and getBaseUnit all return tradingMarket.
        return tradingMarket;
    }

    public String getBaseSymbol() {
        return tradingMarket;
    }

    public String getQuoteCurrency() {
        // getQuoteCurrency, getQuoteSymbol, getFuturesCurrency, getMarketName, getQuoteUnit and
        // getPriceSymbol all return market.
        return market;
    }

    public String getQuoteSymbol() {
        return market;
    }

    // Currency the amounts (units x price) are shown in; coin-margined futures count in the coin.
    public String getCurrency() {
        return tradingMarket;
    }

    public String getFuturesCurrency() {
        return market;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getBotId() {
        return id;
    }

    public String getBotKey() {
        return id;
    }

    public String getExchangeCode() {
        return getExchange();
    }

    public boolean isExchangeSupported() {
        return isAvailableOnExchange();
    }

    public String getAggregate() {
        return operationsAggregate;
    }

    public double getProfit() {
        return aggregateProfit;
    }

    // Contract value (size of one contract) of futures markets.
    public double getContractValue() {
        // Same field as getContractSize and getMultiplier; it is 0 until set.
        return mContractSize;
    }

    public void setContractValue(double contractValue) {
        mContractSize = contractValue;
    }

    public double getMultiplier() {
        return mContractSize;
    }

    // Index of the broker account the bot runs on (0 = main account).
    public int getAccountIndex() {
        // Same field as getBrokerAccountIndex; 0 is also the default.
        return mBrokerAccountIndex;
    }

    /**
     * Local flag: a start/pause request for this bot is in progress (not stored in the database).
     */
    public boolean isRunning() {
        // Plain flag; resetState clears it.
        return mIsRunning;
    }

    public void setRunning(boolean running) {
        mIsRunning = running;
    }

    /**
     * Local flag: the bot is locked while the manager works on it (not stored in the database).
     */
    public boolean isLocked() {
        // Also makes isBusy true, and resetState clears it.
        return mIsLocked;
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
    }

    // Local state the lists and the engine keep on a bot (not stored in the database unless the
    // repositories write it).
    private boolean mIsTbBot;
    /**
     * These fields start false, except mSimulated, mFlagValue and mAutoFlag, which start as
     * "false"; no constructor touches them, so a copy starts with these defaults.
     */
    private boolean mLinkedCopyFound;
    private boolean mIsPrivate;
    private boolean mIsArchived;
    private boolean mIsBusy;
    private boolean mIsPendingEdit;
    private boolean mSplitSells;
    private boolean mSplitBuys;
    private String mSimulated = "false";
    private String mSlotName;
    private String mFlagValue = "false";
    private String mAutoFlag = "false";
    private ArrayList mOrderHistory;
    private ArrayList mCandles;

    /** Whether the bot lives in the secondary (extra bots) database. */
    public boolean isExtraBot() { return mIsTbBot; }
    /**
     * This flag is separate from mIsTBPremium, which isPro and isTbPremium read.
     */
    public void setTbBot(boolean tbBot) { mIsTbBot = tbBot; }

    /** A finished copy kept while the same bot is still listed elsewhere. */
    public boolean isLinkedCopy() { return mIsFinishedDuplicated; }
    public boolean hasLinkedCopy() { return mLinkedCopyFound; }
    /**
     * isLinkedCopy reads mIsFinishedDuplicated, while hasLinkedCopy reads its own mLinkedCopyFound
     * flag.
     */
    public void setLinkedCopyFound(boolean found) { mLinkedCopyFound = found; }

    /** Bots copied from a ranking user carry that user's link group. */
    public boolean isFromRanking() { return linkGroupId != null && !linkGroupId.isEmpty(); }
    /**
     * Constructors set linkGroupId to "", so a new bot reads false until a group id is set; a copy
     * takes the source's id.
     */
    public boolean isPrivate() { return mIsPrivate; }
    public void setPrivate(boolean aPrivate) { mIsPrivate = aPrivate; }
    public boolean isArchived() { return mIsArchived; }
    public void setArchived(boolean archived) { mIsArchived = archived; }

    /** A bot of a broker list (group) runs one copy per sub-account under the list id. */
    public boolean isGroupBot() { return mIsBrokerList && mListId != null && !mListId.isEmpty(); }
    /**
     * Needs both the broker-list flag and a non-empty list id.
     */
    public String getGroupId() { return mListId; }

    /**
     * Boolean overload that stores the text form read by isFinished.
     */
    public void setFinished(boolean value) { setFinished(value ? "true" : "false"); }

    /** Marks the bot finished by the user, the state it has once its positions are closed. */
    public void markClosed() {
        // finish runs first, setting status 5, marking the remaining statuses "D" and stamping
        // finishedDate; the finished and finishedByUser flags are then set, which finish leaves
        // alone.
        finish();
        setFinished("true");
        setFinishedByUser("true");
    }

    /** Clears operation progress so the bot can be written again as a new run. */
    public void resetState() {
        // reset already clears the finished, deleted and paused text flags; the extra calls here
        // write the same values, and the local running and locked flags are also cleared.
        reset();
        setFinished("false");
        setFinishedByUser("false");
        setDeleted("false");
        setPaused(false);
        mIsRunning = false;
        mIsLocked = false;
    }

    public String getCategory() { return getTradingMode(); }
    public String getMarketName() { return market; }
    public String getBaseName() { return tradingMarket; }
    public String getCoinName() { return tradingMarket; }
    public String getTradingName() { return tradingMarket; }
    public String getBaseUnit() { return tradingMarket; }
    public String getQuoteUnit() { return market; }
    public String getPriceSymbol() { return market; }
    public void setBaseCoin(String coin) { this.tradingMarket = coin; }
    public void setMarketCoin(String coin) { this.market = coin; }
    public String getChartSymbol() { return symbol; }

    /** The link of the bot's link group, if it has one. */
    public String getLink() { return linkGroup != null ? linkGroup.getIcon() : null; }
    /**
     * Returns the LinkGroup's getIcon value, or null when no group is attached.
     */
    public String getBotUrl() { return getLink(); }

    public String getLeverage() { return String.valueOf(mUpdateLeverage); }
    /**
     * A null leverage is stored as 0.0.
     */
    public void setLeverage(Double leverage) { mUpdateLeverage = leverage == null ? 0.0 : leverage; }

    public void setSimulated(String simulated) { mSimulated = simulated; }
    /**
     * True when the simulated text is "true" (any case) or the virtual flag is set.
     */
    public boolean isDemo() { return "true".equalsIgnoreCase(mSimulated) || isVirtual(); }
    public boolean isDemoBot() { return isDemo(); }
    public boolean isPro() { return mIsTBPremium; }
    public void setSlotName(String slotName) { mSlotName = slotName; }
    public String getSlotName() { return mSlotName; }
    public String getAccount() { return mBotAccount; }
    /**
     * Prefers the slot name whenever it is not null, even if it is empty, and falls back to the
     * bot account otherwise.
     */
    public String getAccountAlias() { return mSlotName != null ? mSlotName : mBotAccount; }
    public String getAccountLabel() { return getAccountAlias(); }
    public void setSplitSells(boolean split) { mSplitSells = split; }
    public boolean isSplitSells() { return mSplitSells; }
    public void setSplitBuys(boolean split) { mSplitBuys = split; }
    public boolean isSplitBuys() { return mSplitBuys; }

    /**
     * A locked bot reports busy even when the busy flag itself is false.
     */
    public boolean isBusy() { return mIsBusy || mIsLocked; }
    public void setBusy(boolean busy) { mIsBusy = busy; }
    public boolean isPendingEdit() { return mIsPendingEdit; }
    public void setPendingEdit(boolean pendingEdit) { mIsPendingEdit = pendingEdit; }
    /**
     * Reads the raw field, so a message that contained only an IP address still counts as failed
     * even though getErrorMessage would return it emptied.
     */
    public boolean isFailed() { return errorMessage != null && !errorMessage.isEmpty(); }
    /**
     * Inverse of the expanded flag, which starts false, so a new bot is compact.
     */
    public boolean isCompact() { return !mIsExpanded; }

    public void setHistory(ArrayList history) { setHistoryTicker(history); }
    public ArrayList<ChartHistoryTickerItem> getChartHistory() { return mHistoryTicker; }
    public void setCandles(ArrayList candles) { mCandles = candles; }
    public ArrayList getCandles() { return mCandles; }
    public void setOrderHistory(ArrayList orders) { mOrderHistory = orders; }
    public ArrayList getOrderHistory() { return mOrderHistory; }

    /** Order ids of the completed cycles, from the aggregate string ("id;id;..."). */
    public String getAggregateIds() { return operationsAggregate; }
    /**
     * All of these aggregate getters return the same operationsAggregate text.
     */
    public String getAggregateUuids() { return operationsAggregate; }
    public String getPreviousCompletedIds() { return operationsAggregate; }
    public String getBalanceByCycle() { return operationsAggregate; }
    public boolean hasOperationDetails() { return mShowDetailsAvailable; }

    // Repeat with loss: cycles lost so far against the allowed maximum.
    public int getMaxLossCycles() { return parseRepeatLossCycles(); }
    /**
     * Parses mRepeatConditions on every call; null or malformed conditions give 0, so
     * hasMaxLossCycles is false for them.
     */
    public boolean hasMaxLossCycles() { return parseRepeatLossCycles() > 0; }
    /**
     * True whenever the conditions are not "NLCC/n", which includes null and "NLC/n".
     */
    public boolean isMaxLossCyclesConsecutive() { return !isRepeatWithCompensation(); }
    public int getLossCycles() { return mRepeatLossCycles; }
    public boolean isRecreateDisabled() { return isBrokerList(); }
    /**
     * Broker-list bots can neither be recreated nor restarted, and deleted bots cannot be
     * restarted either.
     */
    public boolean isRestartDisabled() { return isBrokerList() || isDeleted(); }
    public boolean isOptionsDisabled() { return isFinished() || isDeleted(); }

    // Position and prices of the current cycle.
    public boolean hasProfitInfo() { return mCurrentPositionTotalBuys > 0 || mCurrentPositionTotalSells > 0; }
    /**
     * Totals are positive only after updatePositionBalance found a balanced position with filled
     * trades, since an unbalanced result zeroes them.
     */
    public boolean hasProfitTracking() { return hasProfitInfo(); }
    public double getBoughtTotal() { return mCurrentPositionTotalBuys; }
    public double getTotalBuy() { return mCurrentPositionTotalBuys; }
    public double getSoldTotal() { return mCurrentPositionTotalSells; }
    public double getTotalSell() { return mCurrentPositionTotalSells; }
    public double getPendingTotal() { return mCurrentPositionUnits; }
    /**
     * The take-profit, reference, limit and trigger getters all return the current operation price
     * from refreshCurrentOperation, and the stop getters return the stop price.
     */
    public double getTakeProfit() { return mCurrentOpPrice; }
    public double getStopLoss() { return mCurrentStopOpPrice; }
    public double getRealizedProfit() { return aggregateProfit; }
    public double getProfitPercent() { return mCurrentProfitLoss; }
    public double getProfitPercentage() { return mCurrentProfitLoss; }
    public double getReferencePrice() { return mCurrentOpPrice; }
    public double getLimitPrice() { return mCurrentOpPrice; }
    public double getTriggerPrice() { return mCurrentOpPrice; }
    public double getStopPrice() { return mCurrentStopOpPrice; }
    public double getTopBand() { return trailingTop; }
    public double getTrailingReferencePrice() { return trailingTop; }
    public double getTrailingValue() { return trailingTop; }
    public double getAskOffset() { return mCurrentOpOffset; }
    /**
     * Boxed copy of the stop offset; it is never null.
     */
    public Double getStopLossOffset() { return mCurrentStopOpOffset; }
    public double getCurrentAsk() { return ask; }
    public double getCurrentBid() { return bid; }

    /** -1 for a finished bot, 1 while paused, 0 while it runs. */
    public int getState() {
        // Finished takes priority, so a bot that is both finished and paused reports -1.
        if (isFinished()) {
            return -1;
        }
        return isPaused() ? 1 : 0;
    }

    /** Operation type of the current operation (0 buy first), which decides the order of placing. */
    public int getOperationMode() { return mCurrentOpType; }
    /**
     * -1 until refreshCurrentOperation finds an operation at currentOp.
     */
    public int getOutcomeType() { return mCurrentOpType; }

    /** Stores new ask/bid and recomputes the offsets of the current operation. */
    public void applyTickerPrices(double askPrice, double bidPrice) {
        // Stores the prices and then recomputes offsets with ask as the reference for a buy
        // current operation and bid otherwise; refreshCurrentOperation must have run before, or
        // the offsets use stale or zero prices.
        setAsk(askPrice);
        setBid(bidPrice);
        updateOffsets(askPrice, bidPrice);
    }

    /** Recomputes profit or loss of the open position from the given ask and bid. */
    public void applyTickerTotals(double askPrice, double bidPrice) {
        // Passes ask as lastPrice, so a short's buy-back uses the ask while a long is valued at
        // the bid.
        updateProfitLoss(askPrice, bidPrice);
    }

    public void updateSpread(double askPrice, double bidPrice) { applyTickerPrices(askPrice, bidPrice); }
    public void updateTargets(double askPrice, double bidPrice) { applyTickerTotals(askPrice, bidPrice); }

    public void setFlagValue(String value) { mFlagValue = value; }
    public void setAutoFlag(String value) { mAutoFlag = value; }

    /**
     * Sets the amount of every buy operation to the given percentage (of the balance) and marks
     * the bot for an edit when pending is set.
     */
    public void setAmountWithFlag(int amount, boolean pending) {
        // baseFiat is false here, so only buy operations are resized.
        setOperationAmount(amount, false);
        mIsPendingEdit = pending;
    }

    /**
     * Sizes the buy operations by a percentage of the balance; with baseFiat the sells are sized
     * the same way.
     */
    public void setOperationAmount(int percent, boolean baseFiat) {
        // Buy operations get both the buy percentage and the general percentage. Sells are changed
        // only when baseFiat is set, and a null list returns without change.
        if (operationList == null) {
            return;
        }
        for (RenteNixOperationItem op : operationList) {
            if (op.isBuyOperation()) {
                op.setBuyPercentage(percent);
                op.setPercentage(percent);
            } else if (baseFiat) {
                op.setSellPercentage(percent);
                op.setPercentage(percent);
            }
        }
    }
}
