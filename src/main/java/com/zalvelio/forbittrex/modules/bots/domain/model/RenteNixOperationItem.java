/*
 * Models one operation of a trading bot: its kind, market pair, fixed or dynamic price and
 * trigger, unit sizing, stop and range settings, optional flags and the last status reported for
 * its order. Instances come from four constructors: one that sets neutral defaults, one that
 * parses a slash-separated definition string together with a status string, one that fills from a
 * template operation plus a market pair, and one that copies another instance. Dynamic values are
 * stored as a non-negative offset with a separate "▲"/"▼" sign and a reference, and the signed
 * getters recombine them. Many later getters are aliases that read the same field under other
 * names, so any setter changes every alias of that field.
 */
package com.zalvelio.forbittrex.modules.bots.domain.model;

/**
 * Field defaults differ by constructor. Only the no-arg one assigns every field. The parsing one
 * leaves the pair, comparator, signs and reference null when the definition is short. The template
 * one leaves most fields at Java defaults.
 */
public class RenteNixOperationItem {
    /**
     * Base and quoted coin of the pair: the definition's "X_Y" field puts X here and Y in market.
     */
    String tradingMarket;
    String market;

    /**
     * With dynamic units, a zero here is replaced by the filled units in the parsing constructor
     * when a fill already exists.
     */
    double units;
    double price;
    /**
     * The planned amount; a positive value makes getAmountMode report "FT" when no mode was
     * stored.
     */
    double total;
    double currencyAmount;
    double currencyAddedAmount;
    double currentMarketBalance;
    String marketSymbol;

    /**
     * Fixed trigger value, or the base of a dynamic trigger, where "XX" gives 0.
     */
    double triggerPrice;
    double stopOffset;

    double multiplier;
    String comparatorSymbol;
    /**
     * Codes 0 to 5 match the type letters B, S, SL, BS, TS and TB that are parsed and returned by
     * getTypeInfo; 0, 3 and 5 count as buys and 2 and 3 as stop operations.
     */
    int operationType;

    /**
     * One of the STATUS_ID letters; null, empty or "W" means no order yet for getLockFlag, and "P"
     * or "T" makes isActive true.
     */
    String statusId;
    double statusLimitPrice;
    /**
     * Parsed from the status string and possibly signed, which is why getStatusFilledUnits returns
     * its absolute value.
     */
    double statusFilledUnits;
    double statusFilledPrice;
    double statusFinishedDate;
    double statusTrailingTop;

    String orderId;

    boolean isUpdate;

    /**
     * Set when either the price or the trigger field of the definition has the colon form, so one
     * dynamic part marks the whole operation as dynamic.
     */
    boolean dynamicPrices;
    /**
     * Signs are "▲" for a non-negative offset and "▼" for a negative one; the parser stores the
     * matching offsets as absolute values.
     */
    String dynTriggerPriceSign;
    double dynTriggerPriceOffset;
    String dynPriceSign;
    double dynPriceOffset;
    /**
     * "ASK" or "BID"; getDynPriceReferenceId shortens it to "A" or "B".
     */
    String dynPriceReference;
    /**
     * "N" when unset; "PFB" turns on the sell percentage spinner, and a value containing "MVS"
     * sets isMoveStop.
     */
    String customModifier;
    String leverage;
    boolean earlyStopLimitOrders;
    double topRangePrice;
    /**
     * "T" marks a concurrent operation for isConcurrentOperation; anything else, including "N" and
     * null, does not.
     */
    String concurrentOperation;
    boolean dynamicUnits;
    double dynUnitsPerc;
    /**
     * Index of the operation whose units the percentage applies to, read under several index-named
     * aliases.
     */
    int dynUnitsReference;
    boolean isClose;

    /**
     * Set by the parser when the modifier contains "MVS", and copied or set directly otherwise.
     */
    boolean isMoveStop;
    boolean totalAvailable;
    double stopPrice;

    boolean shouldShowSellPercSpinner;
    /**
     * Both percentages start at 0 and are cleared again by reset.
     */
    double sellPercentage;
    double buyPercentage;
    double contractSize;
    double totalBTC;

    /**
     * Set only by the parsing constructor, when dynamic units have zero base units and no fill;
     * isUnitsExcluded reports it.
     */
    boolean unitsStillToBeCalculated;

    double currencyVirtualAmount;

    boolean isFirstOp;

    boolean shouldShowMoveStopSpinner;

    /**
     * Initialized here so that every constructor starts visible, including the template one given
     * a null item.
     */
    boolean visible = true;

    /**
     * Gives every field a neutral value: empty strings, zeros, "▲" signs, an "ASK" reference, and
     * "N" for the modifier and the concurrency flag. Among the flags assigned here, only
     * totalAvailable starts true.
     */
    public RenteNixOperationItem() {
        this.tradingMarket = "";
        this.market = "";
        this.units = 0.0D;
        this.price = 0.0D;
        this.total = 0.0D;
        this.currencyAmount = 0.0D;
        this.currencyAddedAmount = 0.0D;
        this.currentMarketBalance = 0.0D;
        this.marketSymbol = "";
        this.triggerPrice = 0.0D;
        this.stopOffset = 0.0D;
        this.multiplier = 0.0D;
        this.comparatorSymbol = "";
        this.operationType = 0;
        this.statusId = "";
        this.statusLimitPrice = 0.0D;
        this.statusFilledUnits = 0.0D;
        this.statusFilledPrice = 0.0D;
        this.statusFinishedDate = 0.0D;
        this.statusTrailingTop = 0.0D;
        this.orderId = "";
        this.isUpdate = false;
        this.dynamicPrices = false;
        this.dynTriggerPriceSign = "▲";
        this.dynTriggerPriceOffset = 0.0D;
        this.dynPriceSign = "▲";
        this.dynPriceOffset = 0.0D;
        this.dynPriceReference = "ASK";
        this.customModifier = "N";
        this.leverage = "0";
        this.earlyStopLimitOrders = false;
        this.topRangePrice = 0.0D;
        this.concurrentOperation = "N";
        this.dynamicUnits = false;
        this.dynUnitsPerc = 0.0D;
        this.dynUnitsReference = 0;
        this.isClose = false;
        this.isMoveStop = false;
        this.totalAvailable = true;
        this.stopPrice = 0.0D;
        this.shouldShowSellPercSpinner = false;
        this.sellPercentage = 0.0D;
        this.buyPercentage = 0.0D;
        this.contractSize = 0.0D;
        this.totalBTC = 0.0D;
        this.unitsStillToBeCalculated = false;
        this.currencyVirtualAmount = 0.0D;
        this.isFirstOp = false;
        this.shouldShowMoveStopSpinner = false;
    }

    // Builds an operation from its slash-separated definition and status strings.
    public RenteNixOperationItem(String operationData, String statusData, String orderId) {

        // Expected layout is type/pair/price/units/multiplier/trigger/comparator. Optional fields
        // follow: stopOffset, total, modifier, leverage, early-stop flag, top range price,
        // concurrency flag and close flag. For example, "B/BTC_ETH/0.05/10/1/0/>" gives type 0,
        // tradingMarket "BTC", market "ETH", price 0.05, units 10, multiplier 1, trigger 0 and
        // comparator ">". String.split drops trailing empty fields, so a definition ending in
        // slashes has fewer parts than slashes. operationData and statusData must not be null.
        String[] parts = operationData.split("/");
        // With fewer than seven parts, the type, pair, prices, units, multiplier and comparator
        // keep Java defaults (0 or null), and the optional fields below fall back to their
        // defaults too.
        if (parts.length >= 7) {
            String typeCode = parts[0];
            // Codes match case-insensitively; an unknown code leaves operationType at 0, the buy
            // code.
            if (typeCode.equalsIgnoreCase("B")) {
                this.operationType = 0;
            } else if (typeCode.equalsIgnoreCase("S")) {
                this.operationType = 1;
            } else if (typeCode.equalsIgnoreCase("SL")) {
                this.operationType = 2;
            } else if (typeCode.equalsIgnoreCase("BS")) {
                this.operationType = 3;
            } else if (typeCode.equalsIgnoreCase("TS")) {
                this.operationType = 4;
            } else if (typeCode.equalsIgnoreCase("TB")) {
                this.operationType = 5;
            }

            String marketPair = parts[1];
            if (marketPair != null) {
                String[] marketParts = marketPair.split("_");
                // A pair without exactly one "_" leaves both market fields unset.
                if (marketParts.length == 2) {
                    this.tradingMarket = marketParts[0];
                    this.market = marketParts[1];
                }
            }

            String priceValue = parts[2];
            // Dynamic form is "base:offset:reference", where base "XX" means no fixed price. For
            // example, "XX:-1.5:A" gives price 0, sign "▼", offset 1.5 and reference "ASK"; any
            // reference letter other than "A" gives "BID". A colon value without exactly three
            // parts still marks prices dynamic but sets none of these fields.
            if (priceValue.contains(":")) {
                this.dynamicPrices = true;
                String[] priceParts = priceValue.split(":");
                if (priceParts.length == 3) {
                    if (priceParts[0].equalsIgnoreCase("XX")) {
                        this.price = 0.0D;
                    } else {
                        this.price = Double.valueOf(priceParts[0]);
                    }

                    double priceOffset = Double.valueOf(priceParts[1]);
                    if (priceOffset >= 0.0D) {
                        this.dynPriceSign = "▲";
                    } else {
                        this.dynPriceSign = "▼";
                    }

                    this.dynPriceOffset = Math.abs(priceOffset);
                    if (priceParts[2].equalsIgnoreCase("A")) {
                        this.dynPriceReference = "ASK";
                    } else {
                        this.dynPriceReference = "BID";
                    }
                }
            } else {
                this.dynamicPrices = false;
                // Double.valueOf throws NumberFormatException on a non-numeric field, which ends
                // the construction with that exception. The same holds for every numeric field
                // except the last two status values.
                this.price = Double.valueOf(priceValue);
            }

            String unitsValue = parts[3];
            // Dynamic units take the form "base:percent:index". For example, "XX:50:0" gives units
            // 0, dynUnitsPerc 50 and dynUnitsReference 0; the index must parse as an int.
            if (unitsValue.contains(":")) {
                this.dynamicUnits = true;
                String[] unitsParts = unitsValue.split(":");
                if (unitsParts.length == 3) {
                    if (unitsParts[0].equalsIgnoreCase("XX")) {
                        this.units = 0.0D;
                    } else {
                        this.units = Double.valueOf(unitsParts[0]);
                    }

                    this.dynUnitsPerc = Double.valueOf(unitsParts[1]);
                    this.dynUnitsReference = Integer.valueOf(unitsParts[2]);
                }
            } else {
                this.dynamicUnits = false;
                this.units = Double.valueOf(unitsValue);
                this.dynUnitsPerc = 0.0D;
                this.dynUnitsReference = 0;
            }

            this.multiplier = Double.valueOf(parts[4]);
            String triggerValue = parts[5];
            // The trigger uses the same colon form, but its third part is ignored. It also sets
            // dynamicPrices, so a fixed price with a dynamic trigger still counts as dynamic. For
            // example, "XX:2:A" gives triggerPrice 0, "▲" and offset 2.
            if (triggerValue.contains(":")) {
                this.dynamicPrices = true;
                String[] triggerParts = triggerValue.split(":");
                if (triggerParts.length == 3) {
                    if (triggerParts[0].equalsIgnoreCase("XX")) {
                        this.triggerPrice = 0.0D;
                    } else {
                        this.triggerPrice = Double.valueOf(triggerParts[0]);
                    }

                    double triggerOffset = Double.valueOf(triggerParts[1]);
                    if (triggerOffset >= 0.0D) {
                        this.dynTriggerPriceSign = "▲";
                    } else {
                        this.dynTriggerPriceSign = "▼";
                    }

                    this.dynTriggerPriceOffset = Math.abs(triggerOffset);
                }
            } else {
                this.triggerPrice = Double.valueOf(triggerValue);
            }

            this.comparatorSymbol = parts[6];
        }

        // Optional fields are read by position from index 7, so giving a later field requires
        // writing every field before it.
        this.total = 0.0D;
        if (parts.length >= 8) {
            this.stopOffset = Double.valueOf(parts[7]);
        }

        if (parts.length >= 9) {
            this.total = Double.valueOf(parts[8]);
        }

        if (parts.length >= 10) {
            this.customModifier = parts[9];
        } else {
            this.customModifier = "N";
        }

        if (parts.length >= 11) {
            this.leverage = parts[10];
        } else {
            this.leverage = "0";
        }

        if (parts.length >= 12) {
            String stopLimitFlag = parts[11];
            // Only "ESL", in any case, enables early stop-limit orders.
            if (stopLimitFlag != null && stopLimitFlag.equalsIgnoreCase("ESL")) {
                this.earlyStopLimitOrders = true;
            } else {
                this.earlyStopLimitOrders = false;
            }
        } else {
            this.earlyStopLimitOrders = false;
        }

        if (parts.length >= 13) {
            this.topRangePrice = Double.valueOf(parts[12]);
        } else {
            this.topRangePrice = 0.0D;
        }

        if (parts.length >= 14) {
            // An empty field here falls back to "N", the same as when the field is absent.
            this.concurrentOperation = String.valueOf(parts[13]);
            if (this.concurrentOperation.isEmpty()) {
                this.concurrentOperation = "N";
            }
        } else {
            this.concurrentOperation = "N";
        }

        if (parts.length >= 15) {
            String closeFlag = parts[14];
            // Only "C", in any case, marks a closing operation.
            if (closeFlag != null && closeFlag.equalsIgnoreCase("C")) {
                this.isClose = true;
            } else {
                this.isClose = false;
            }
        } else {
            this.isClose = false;
        }

        // PFB shows the sell percentage spinner but is kept as the modifier only with dynamic
        // units; otherwise it is reset to "N" while the spinner flag stays true. Any modifier
        // containing "MVS", in any case, sets isMoveStop. The defaulting above ensures
        // customModifier is set by this point.
        if (this.customModifier != null && this.customModifier.equalsIgnoreCase("PFB")) {
            this.shouldShowSellPercSpinner = true;
            if (!this.dynamicUnits) {
                this.customModifier = "N";
            }

            this.isMoveStop = false;
        } else if (this.customModifier != null && this.customModifier.toUpperCase().contains("MVS")) {
            this.isMoveStop = true;
        } else {
            this.shouldShowSellPercSpinner = false;
            this.isMoveStop = false;
        }

        this.currencyAmount = 0.0D;
        this.currencyAddedAmount = 0.0D;
        this.currentMarketBalance = 0.0D;
        this.marketSymbol = "";
        // Status layout is "id/limitPrice/filledUnits/filledPrice[/finishedDate[/trailingTop]]";
        // fewer than four parts leaves the id null and the three numbers at 0.
        String[] statusParts = statusData.split("/");
        if (statusParts.length >= 4) {
            this.statusId = statusParts[0];
            this.statusLimitPrice = Double.valueOf(statusParts[1]);
            this.statusFilledUnits = Double.valueOf(statusParts[2]);
            this.statusFilledPrice = Double.valueOf(statusParts[3]);
        }

        // Finished date and trailing top are optional and parsed leniently: a non-numeric value is
        // ignored and leaves 0.
        try {
            if (statusParts.length >= 5) {
                this.statusFinishedDate = Double.valueOf(statusParts[4]);
            }
        } catch (Exception e) {
        }

        this.statusTrailingTop = 0.0D;

        try {
            if (statusParts.length >= 6) {
                this.statusTrailingTop = Double.valueOf(statusParts[5]);
            }
        } catch (Exception e) {
        }

        this.orderId = orderId;
        this.isUpdate = false;
        // A dynamic-units operation with base 0 takes its units from an existing fill; with no
        // fill yet, unitsStillToBeCalculated is set instead. This reads the raw filled units, so a
        // negative stored fill counts as no fill.
        if (this.units == 0.0D && this.isDynamicUnits()) {
            if (this.statusFilledUnits > 0.0D) {
                this.units = this.statusFilledUnits;
            } else {
                this.unitsStillToBeCalculated = true;
            }
        }

        this.currencyVirtualAmount = 0.0D;
    }

    /**
     * Turns a template operation into a concrete one for the given pair. With a null item nothing
     * is set beyond the field initializers, leaving numbers at 0, the other strings null, and
     * visible true. Prices are set dynamic with no base price, so only the template's signs and
     * offsets define them. triggerPrice, status fields, orderId and concurrentOperation stay
     * unset, so isConcurrentOperation is false and getLockFlag gives "N".
     */
    public RenteNixOperationItem(BotTemplateOperationItem item, String tradingMarket, String market) {
        if (item != null) {
            this.tradingMarket = tradingMarket;
            this.market = market;
            this.operationType = item.getOperationType();
            this.dynamicPrices = true;
            this.price = 0.0D;
            this.dynPriceSign = item.getDynPriceSign();
            this.dynPriceOffset = item.getDynPriceOffset();
            this.dynTriggerPriceSign = item.getDynTriggerPriceSign();
            this.dynTriggerPriceOffset = item.getDynTriggerPriceOffset();
            // Buys (0 B, 3 BS, 5 TB) reference the ask and sells (1 S, 2 SL, 4 TS) the bid; an
            // unknown type leaves the reference null.
            switch(this.operationType) {
                case 0:
                case 3:
                    this.dynPriceReference = "ASK";
                    break;
                case 1:
                case 2:
                    this.dynPriceReference = "BID";
                    break;
                case 4:
                    this.dynPriceReference = "BID";
                    break;
                case 5:
                    this.dynPriceReference = "ASK";
            }

            this.dynamicUnits = false;
            this.units = 0.0D;
            this.multiplier = item.getMultiplier();
            // The stop offset is stored without its sign.
            this.stopOffset = Math.abs(item.getStopOffset());
            this.comparatorSymbol = item.getComparatorSymbol();
            this.total = 0.0D;
            this.customModifier = "N";
            this.leverage = "0";
            this.earlyStopLimitOrders = item.isEarlyStopLimit();
            this.topRangePrice = 0.0D;
            this.shouldShowSellPercSpinner = false;
            this.currencyAmount = 0.0D;
            this.currencyAddedAmount = 0.0D;
            this.currentMarketBalance = 0.0D;
            this.marketSymbol = "";
            this.currencyVirtualAmount = 0.0D;
            this.isUpdate = false;
        }

    }

    /**
     * Copies field by field; item must not be null, and isUpdate comes from the argument rather
     * than the source. Filled units go through getStatusFilledUnits, so the copy holds their
     * absolute value. amountMode is read directly, so an empty mode stays derivable from total.
     */
    public RenteNixOperationItem(RenteNixOperationItem item, boolean isUpdate) {
        this.tradingMarket = item.getTradingMarket();
        this.market = item.getMarket();
        this.units = item.getUnits();
        this.price = item.getPrice();
        this.total = item.getTotal();
        this.currencyAmount = item.getCurrencyAmount();
        this.currencyAddedAmount = item.getCurrencyAddedAmount();
        this.currentMarketBalance = item.getCurrentMarketBalance();
        this.marketSymbol = item.getMarketSymbol();
        this.triggerPrice = item.getTriggerPrice();
        this.stopOffset = item.getStopOffset();
        this.multiplier = item.getMultiplier();
        this.comparatorSymbol = item.getComparatorSymbol();
        this.operationType = item.getOperationType();
        this.statusId = item.getStatusId();
        this.statusLimitPrice = item.getStatusLimitPrice();
        this.statusFilledUnits = item.getStatusFilledUnits();
        this.statusFilledPrice = item.getStatusFilledPrice();
        this.statusFinishedDate = item.getStatusFinishedDate();
        this.statusTrailingTop = item.getStatusTrailingTop();
        this.orderId = item.getOrderId();
        this.isUpdate = isUpdate;
        this.dynamicPrices = item.isDynamicPrices();
        this.dynTriggerPriceSign = item.getDynTriggerPriceSign();
        this.dynTriggerPriceOffset = item.getDynTriggerPriceOffset();
        this.dynPriceSign = item.getDynPriceSign();
        this.dynPriceOffset = item.getDynPriceOffset();
        this.dynPriceReference = item.getDynPriceReference();
        this.customModifier = item.getCustomModifier();
        this.leverage = item.getLeverage();
        this.earlyStopLimitOrders = item.isEarlyStopLimitOrders();
        this.topRangePrice = item.getTopRangePrice();
        this.concurrentOperation = item.getConcurrentOperation();
        this.dynamicUnits = item.isDynamicUnits();
        this.dynUnitsPerc = item.getDynUnitsPerc();
        this.dynUnitsReference = item.getDynUnitsReference();
        this.isClose = item.isClose();
        this.isMoveStop = item.isMoveStop();
        this.totalAvailable = item.isTotalAvailable();
        this.stopPrice = item.getStopPrice();
        this.shouldShowSellPercSpinner = item.shouldShowSellPercSpinner();
        this.sellPercentage = item.getSellPercentage();
        this.buyPercentage = item.getBuyPercentage();
        this.contractSize = item.getContractSize();
        this.totalBTC = item.getTotalBTC();
        this.unitsStillToBeCalculated = item.isUnitsStillToBeCalculated();
        this.currencyVirtualAmount = item.getCurrencyVirtualAmount();
        this.isFirstOp = item.isFirstOp();
        this.shouldShowMoveStopSpinner = item.shouldShowMoveStopSpinner();
        this.visible = item.isVisible();
        this.amountMode = item.amountMode;
        this.percentage = item.getPercentage();
        this.directionSymbol = item.getDirectionSymbol();
        this.displaySymbol = item.getDisplaySymbol();
    }

    public double getPrice() {
        return this.price;
    }

    public double getSellPercentage() {
        return this.sellPercentage;
    }

    public double getStatusFilledPrice() {
        return this.statusFilledPrice;
    }

    public double getStatusFilledUnits() {
        // Callers see a non-negative fill even if the stored value is signed; getExecutedUnits and
        // getFilledAmount return the raw value.
        return Math.abs(this.statusFilledUnits);
    }

    public double getStatusFinishedDate() {
        return this.statusFinishedDate;
    }

    public double getStatusTrailingTop() {
        return this.statusTrailingTop;
    }

    public double getStopOffset() {
        return this.stopOffset;
    }

    public double getStopPrice() {
        return this.stopPrice;
    }

    public double getTopRangePrice() {
        return this.topRangePrice;
    }

    public double getTotal() {
        return this.total;
    }

    public double getTotalBTC() {
        return this.totalBTC;
    }

    public double getTriggerPrice() {
        return this.triggerPrice;
    }

    public double getUnits() {
        return this.units;
    }

    public String getTradingMarket() {
        return this.tradingMarket;
    }

    public boolean isPfbModifier() {
        // Case-insensitive; a null modifier gives false.
        return this.customModifier != null && this.customModifier.equalsIgnoreCase("PFB");
    }

    public boolean isConcurrentOperation() {
        return this.concurrentOperation != null && this.concurrentOperation.equalsIgnoreCase("T");
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    public void setSellPercentage(double sellPercentage) {
        this.sellPercentage = sellPercentage;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTradingMarket(String tradingMarket) {
        this.tradingMarket = tradingMarket;
    }

    public void setTriggerPrice(double triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setStatusFilledPrice(double statusFilledPrice) {
        this.statusFilledPrice = statusFilledPrice;
    }

    public void setStatusFilledUnits(double statusFilledUnits) {
        this.statusFilledUnits = statusFilledUnits;
    }

    public void setStatusFinishedDate(double statusFinishedDate) {
        this.statusFinishedDate = statusFinishedDate;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setShouldShowMoveStopSpinner(boolean shouldShowMoveStopSpinner) {
        this.shouldShowMoveStopSpinner = shouldShowMoveStopSpinner;
    }

    public void setShouldShowSellPercSpinner(boolean shouldShowSellPercSpinner) {
        this.shouldShowSellPercSpinner = shouldShowSellPercSpinner;
    }

    public void setStatusTrailingTop(double statusTrailingTop) {
        this.statusTrailingTop = statusTrailingTop;
    }

    public void setStopOffset(double stopOffset) {
        this.stopOffset = stopOffset;
    }

    public void setStopPrice(double stopPrice) {
        this.stopPrice = stopPrice;
    }

    public void setTopRangePrice(double topRangePrice) {
        this.topRangePrice = topRangePrice;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalAvailable(boolean totalAvailable) {
        this.totalAvailable = totalAvailable;
    }

    public void setTotalBTC(double totalBTC) {
        this.totalBTC = totalBTC;
    }

    public void setUnits(double units) {
        this.units = units;
    }

    public double getStatusLimitPrice() {
        return this.statusLimitPrice;
    }

    public boolean isDynamicPrices() {
        return this.dynamicPrices;
    }

    public void setDynamicPrices(boolean dynamicPrices) {
        this.dynamicPrices = dynamicPrices;
    }

    public boolean shouldShowSellPercSpinner() {
        return this.shouldShowSellPercSpinner;
    }

    public boolean shouldShowMoveStopSpinner() {
        return this.shouldShowMoveStopSpinner;
    }

    public boolean isTotalAvailable() {
        return this.totalAvailable;
    }

    public boolean isUpdate() {
        return this.isUpdate;
    }

    public boolean isClose() {
        return this.isClose;
    }

    public void setClose(boolean isClose) {
        this.isClose = isClose;
    }

    public String getStatusId() {
        return this.statusId;
    }

    public double getContractSize() {
        return this.contractSize;
    }

    public boolean isUnitsStillToBeCalculated() {
        return this.unitsStillToBeCalculated;
    }

    public String getDynTriggerPriceSign() {
        return this.dynTriggerPriceSign;
    }

    public void setDynTriggerPriceSign(String dynTriggerPriceSign) {
        this.dynTriggerPriceSign = dynTriggerPriceSign;
    }

    public double getDynTriggerPriceOffset() {
        return this.dynTriggerPriceOffset;
    }

    public void setDynTriggerPriceOffset(double dynTriggerPriceOffset) {
        this.dynTriggerPriceOffset = dynTriggerPriceOffset;
    }

    public String getCustomModifier() {
        return this.customModifier;
    }

    public void setCustomModifier(String customModifier) {
        this.customModifier = customModifier;
    }

    public double getDynUnitsPerc() {
        return this.dynUnitsPerc;
    }

    public void setDynUnitsPerc(double dynUnitsPerc) {
        this.dynUnitsPerc = dynUnitsPerc;
    }

    public int getDynUnitsReference() {
        return this.dynUnitsReference;
    }

    public void setDynUnitsReference(int dynUnitsReference) {
        this.dynUnitsReference = dynUnitsReference;
    }

    public boolean isDynamicUnits() {
        return this.dynamicUnits;
    }

    public void setDynamicUnits(boolean dynamicUnits) {
        this.dynamicUnits = dynamicUnits;
    }

    public boolean isEarlyStopLimitOrders() {
        return this.earlyStopLimitOrders;
    }

    public void setComparatorSymbol(String comparatorSymbol) {
        this.comparatorSymbol = comparatorSymbol;
    }

    public String getConcurrentOperation() {
        return this.concurrentOperation;
    }

    public void setConcurrentOperation(String concurrentOperation) {
        this.concurrentOperation = concurrentOperation;
    }

    public double getCurrencyVirtualAmount() {
        return this.currencyVirtualAmount;
    }

    public boolean isStopOperation() {
        // SL (2) and BS (3) are the stop kinds.
        return this.operationType == 2 || this.operationType == 3;
    }

    public double getSignedDynPriceOffset() {
        double offset = this.dynPriceOffset;
        // Example: sign "▼" with offset 1.5 returns -1.5; any other sign, null included, returns
        // the offset as stored.
        return this.dynPriceSign != null && this.dynPriceSign.equalsIgnoreCase("▼") ? offset * -1.0D : this.dynPriceOffset;
    }

    public String getDynPriceReference() {
        return this.dynPriceReference;
    }

    public void setDynPriceReference(String dynPriceReference) {
        this.dynPriceReference = dynPriceReference;
    }

    public void setDynPriceSign(String dynPriceSign) {
        this.dynPriceSign = dynPriceSign;
    }

    public double getSignedDynTriggerPriceOffset() {
        double offset = this.dynTriggerPriceOffset;
        // Same rule for the trigger offset: "▲" with 2 returns 2, "▼" with 2 returns -2.
        return this.dynTriggerPriceSign != null && this.dynTriggerPriceSign.equalsIgnoreCase("▼") ? offset * -1.0D : this.dynTriggerPriceOffset;
    }

    public boolean isMoveStop() {
        return this.isMoveStop;
    }

    public void setMoveStop(boolean isMoveStop) {
        this.isMoveStop = isMoveStop;
    }

    public double getCurrencyAddedAmount() {
        return this.currencyAddedAmount;
    }

    public void setCurrencyAddedAmount(double currencyAddedAmount) {
        this.currencyAddedAmount = currencyAddedAmount;
    }

    public boolean isFirstOp() {
        return this.isFirstOp;
    }

    public void setFirstOp(boolean isFirstOp) {
        this.isFirstOp = isFirstOp;
    }

    public String getDynPriceSign() {
        return this.dynPriceSign;
    }

    public double getMultiplier() {
        return this.multiplier;
    }

    public String getMarket() {
        return this.market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public boolean isBuyOperation() {
        // B (0), BS (3) and TB (5); every other code, unknown ones included, counts as a sell for
        // isPositive.
        return this.operationType == 0 || this.operationType == 5 || this.operationType == 3;
    }

    // Shorter names the adapters and repositories read the same fields under.
    public int getType() {
        return this.operationType;
    }

    public String getStatus() {
        return this.statusId;
    }

    public String getCondition() {
        return this.comparatorSymbol;
    }

    public double getFilledPrice() {
        return this.statusFilledPrice;
    }

    public double getExecutedPrice() {
        return this.statusFilledPrice;
    }

    public double getExecutedUnits() {
        return this.statusFilledUnits;
    }

    public double getFilledAmount() {
        return this.statusFilledUnits;
    }

    public double getLimitPrice() {
        return this.statusLimitPrice;
    }

    public double getStopPercent() {
        return this.stopOffset;
    }

    public double getAmount() {
        return this.units;
    }

    public double getFinishedDate() {
        return this.statusFinishedDate;
    }

    public double getTrailingPrice() {
        return this.statusTrailingTop;
    }

    public String getConcurrentFlag() {
        return this.concurrentOperation;
    }

    public String getConcurrent() {
        return this.concurrentOperation;
    }

    /**
     * Whether the operation is shown in the bot's operation list.
     */
    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isBuy() {
        return isBuyOperation();
    }

    /**
     * Dynamic units not yet known (no fill so far) are left out of unit sums.
     */
    public boolean isUnitsExcluded() {
        return this.unitsStillToBeCalculated;
    }

    public double getBuyPercentage() {
        return this.buyPercentage;
    }

    public void setBuyPercentage(double buyPercentage) {
        this.buyPercentage = buyPercentage;
    }

    public String getComparatorSymbol() {
        return this.comparatorSymbol;
    }

    public int getOperationType() {
        return this.operationType;
    }

    public double getCurrencyAmount() {
        return this.currencyAmount;
    }

    public void setCurrencyAmount(double currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public double getCurrentMarketBalance() {
        return this.currentMarketBalance;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public double getDynPriceOffset() {
        return this.dynPriceOffset;
    }

    public void setDynPriceOffset(double dynPriceOffset) {
        this.dynPriceOffset = dynPriceOffset;
    }

    public String getDynPriceReferenceId() {
        // Requires a non-null reference; anything other than "ASK", in any case, maps to "B".
        return this.dynPriceReference.equalsIgnoreCase("ASK") ? "A" : "B";
    }

    public String getLeverage() {
        return this.leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public String getMarketSymbol() {
        return this.marketSymbol;
    }

    public void setMarketSymbol(String marketSymbol) {
        this.marketSymbol = marketSymbol;
    }

    /**
     * Clears sizing, prices, offsets, fills, percentages and leverage but keeps the setup: type,
     * pair, status id, order id, comparator, modifier, signs, reference, dynamicPrices, and the
     * close and move-stop flags. statusFinishedDate and statusTrailingTop are not cleared either.
     */
    public void reset() {
        this.units = 0.0D;
        this.price = 0.0D;
        this.total = 0.0D;
        this.triggerPrice = 0.0D;
        this.stopOffset = 0.0D;
        this.statusLimitPrice = 0.0D;
        this.statusFilledUnits = 0.0D;
        this.statusFilledPrice = 0.0D;
        this.dynTriggerPriceOffset = 0.0D;
        this.dynPriceOffset = 0.0D;
        this.sellPercentage = 0.0D;
        this.buyPercentage = 0.0D;
        this.leverage = "0";
        this.earlyStopLimitOrders = false;
        this.topRangePrice = 0.0D;
        this.dynamicUnits = false;
        this.dynUnitsPerc = 0.0D;
        this.dynUnitsReference = 0;
    }

    // Amount mode ("FT" = funds total, else units), percentage share and direction marks set when a
    // bot is built from a link; the names below are what the engine and adapters read them under.
    String amountMode = "";
    /**
     * Defaults to 0 and changes only through setPercentage or the copy constructor.
     */
    double percentage;
    String directionSymbol = "";
    String displaySymbol = "";

    public void setAmountMode(String amountMode) {
        this.amountMode = amountMode;
    }

    /**
     * The stored mode, or when none was set "FT" for an operation sized by a total and "U" for one
     * sized in units.
     */
    public String getAmountMode() {
        if (this.amountMode != null && !this.amountMode.isEmpty()) {
            return this.amountMode;
        }
        // Example: total 250 with no stored mode gives "FT"; total 0 gives "U", and so does a
        // negative total.
        return this.total > 0.0D ? "FT" : "U";
    }

    /**
     * Each of these names returns the same amount mode, so they can never differ from one another.
     */
    public String getAmountType() { return getAmountMode(); }
    public String getUnitsMode() { return getAmountMode(); }
    public String getFundsMode() { return getAmountMode(); }
    public String getStopOrderType() { return getAmountMode(); }
    public String getTrailingMode() { return getAmountMode(); }

    public boolean isAmountInQuote() {
        // True for a stored or derived "FT", in any case.
        return "FT".equalsIgnoreCase(getAmountMode());
    }

    public double getOrderAmount() { return this.total; }
    public double getTotalAmount() { return this.total; }
    public double getPlannedAmount() { return this.total; }
    public double getOrderPrice() { return this.price; }
    public double getPriceValue() { return this.price; }
    public double getTriggerValue() { return this.triggerPrice; }
    public double getReferenceValue() { return this.triggerPrice; }
    public void setQuantity(double units) { this.units = units; }
    public double getEstimatedUnits() { return this.units; }
    public double getCalculatedUnits() { return this.units; }
    public double getRequestedUnits() { return this.units; }
    public double getAveragePrice() { return this.statusFilledPrice; }
    public void setExecutedAmount(double units) { this.statusFilledUnits = units; }
    public double getStatusPrice() { return this.statusLimitPrice; }
    public double getFilledTime() { return this.statusFinishedDate; }
    public double getTrailingReferencePrice() { return this.statusTrailingTop; }

    /** The placed limit price once known, else the planned price. */
    public double getCurrentPrice() {
        // Example: with statusLimitPrice 0 and price 1.2 it returns 1.2; once a limit of 1.25 is
        // reported it returns 1.25, whatever price holds.
        return this.statusLimitPrice > 0.0D ? this.statusLimitPrice : this.price;
    }

    /** Stop orders (types 2 and 3) are sent as conditional orders. */
    public boolean getOrderType() { return isStopOperation(); }

    public boolean isBuySide() { return isBuyOperation(); }
    /**
     * The exact opposite of isBuyOperation, so it is true for types 1, 2 and 4 and any unknown
     * type.
     */
    public boolean isPositive() { return !isBuyOperation(); }

    /** Placed or trailing. */
    public boolean isActive() {
        // Case-insensitive; a null statusId gives false.
        return STATUS_ID.PLACED_STATUS.equalsIgnoreCase(this.statusId) || STATUS_ID.TRAILING_STATUS.equalsIgnoreCase(this.statusId);
    }

    /** A dynamic price not resolved yet. */
    public boolean isPendingPrice() {
        // Example: dynamic with price 0 gives true, while a fixed operation with price 0 gives
        // false.
        return this.dynamicPrices && this.price <= 0.0D;
    }

    /** The type code of the definition string, or null for an unknown type. */
    public String getTypeInfo() {
        // Inverse of the parser's code mapping, so a parsed type maps back to its letter.
        switch (this.operationType) {
            case 0: return "B";
            case 1: return "S";
            case 2: return "SL";
            case 3: return "BS";
            case 4: return "TS";
            case 5: return "TB";
            default: return null;
        }
    }

    /** "T" once the operation has an order on the exchange, so its sizing can no longer change. */
    public String getLockFlag() {
        // Null, empty and "W" give "N"; any other status, including finished ones such as "F" or
        // "C", gives "T".
        return (this.statusId != null && !this.statusId.isEmpty() && !STATUS_ID.WAITING_STATUS.equalsIgnoreCase(this.statusId)) ? "T" : "N";
    }

    public void setCondition(String condition) { this.comparatorSymbol = condition; }
    public void setMarketCoin(String market) { this.market = market; }
    public void setBaseCoin(String tradingMarket) { this.tradingMarket = tradingMarket; }
    /**
     * Only "T", in any case, sets the close flag; anything else, null included, clears it, whereas
     * the parser looks for "C".
     */
    public void setCloseOption(String closeOption) { this.isClose = "T".equalsIgnoreCase(closeOption); }
    /**
     * A null price becomes 0, which isPendingPrice then treats as unresolved when prices are
     * dynamic.
     */
    public void setTargetPrice(Double price) { this.price = price == null ? 0.0D : price; }
    public void setRangeHighPrice(Double topRangePrice) { this.topRangePrice = topRangePrice == null ? 0.0D : topRangePrice; }
    public void setPercentage(double percentage) { this.percentage = percentage; }
    public double getPercentage() { return this.percentage; }
    public void setDirectionSymbol(String directionSymbol) { this.directionSymbol = directionSymbol; }
    public String getDirectionSymbol() { return this.directionSymbol; }
    public void setDisplaySymbol(String displaySymbol) { this.displaySymbol = displaySymbol; }
    public String getDisplaySymbol() { return this.displaySymbol; }

    public double getRangeEndValue() { return this.topRangePrice; }
    public double getRangeEndPrice() { return this.topRangePrice; }
    public double getRangeTop() { return this.topRangePrice; }
    public double getRangeUpperPrice() { return this.topRangePrice; }
    public double getTopPrice() { return this.topRangePrice; }

    /**
     * All four read the stop offset, which the template constructor stores unsigned and the parser
     * stores as written.
     */
    public double getTrailingPercent() { return this.stopOffset; }
    public double getTrailingPercentage() { return this.stopOffset; }
    public double getTrailingValue() { return this.stopOffset; }
    public double getStopPricePercent() { return this.stopOffset; }

    // Dynamic units: a percentage of the units of an earlier operation.
    public boolean isPercentOfOperation() { return this.dynamicUnits; }
    /**
     * Aliases of the dynamic-units flag, so they always agree with isDynamicUnits.
     */
    public boolean isUnitsFromOp() { return this.dynamicUnits; }
    public double getPercent() { return this.dynUnitsPerc; }
    public double getUnitsPercent() { return this.dynUnitsPerc; }
    public double getDynamicPercentage() { return this.dynUnitsPerc; }
    public double getAmountPercent() { return this.dynUnitsPerc; }
    public double getAmountPercentage() { return this.dynUnitsPerc; }
    public double getRelativePercent() { return this.dynUnitsPerc; }
    public int getReferenceOperationIndex() { return this.dynUnitsReference; }
    public int getUnitsOpIndex() { return this.dynUnitsReference; }
    public int getDynamicOpIndex() { return this.dynUnitsReference; }
    public int getAmountReferenceOperation() { return this.dynUnitsReference; }
    public int getRelativeOpIndex() { return this.dynUnitsReference; }
    public int getOriginOperationIndex() { return this.dynUnitsReference; }

    // Dynamic prices: signed percentage offsets from the live reference.
    public String getLimitPercentSign() { return this.dynPriceSign; }
    public String getPriceDeltaSign() { return this.dynPriceSign; }
    public String getPricePrefix() { return this.dynPriceSign; }
    public String getReferenceSign() { return this.dynPriceSign; }
    public double getLimitPercent() { return this.dynPriceOffset; }
    public double getPriceDeltaPercent() { return this.dynPriceOffset; }
    public double getPricePercentage() { return this.dynPriceOffset; }
    public double getReferencePercentage() { return this.dynPriceOffset; }
    public String getTriggerPercentSign() { return this.dynTriggerPriceSign; }
    public String getTriggerDeltaSign() { return this.dynTriggerPriceSign; }
    public String getStopPricePrefix() { return this.dynTriggerPriceSign; }
    public double getTriggerDeltaPercent() { return this.dynTriggerPriceOffset; }

    /**
     * Both aliases read the flag set from an "MVS" modifier or through setMoveStop.
     */
    public boolean isMove() { return this.isMoveStop; }
    public boolean isMoveReference() { return this.isMoveStop; }

    // Reference of dynamic prices, long ("ASK"/"BID") and short ("A"/"B") forms.
    public String getReferenceText() { return this.dynPriceReference; }
    public String getReferenceLabel() { return this.dynPriceReference; }
    public String getPercentBaseLabel() { return this.dynPriceReference; }
    /**
     * The leading space lets these be appended directly after a value, giving for example " A".
     */
    public String getReferenceTextShort() { return " " + getDynPriceReferenceId(); }
    public String getReferenceShortText() { return getDynPriceReferenceId(); }
    public String getReferenceShortLabel() { return getDynPriceReferenceId(); }
    public String getPercentBaseShortLabel() { return getDynPriceReferenceId(); }
    public String getPercentageSuffix() { return " " + this.dynPriceReference; }
    public String getPercentageValueSuffix() { return " " + getDynPriceReferenceId(); }
    public String getRelativeSuffix() { return " " + this.dynPriceReference; }

    /** The reference followed by the resolved price when there is one, e.g. " ASK (1.25)". */
    public String getRelativeSuffixWithPrice() {
        // With price 0 it returns only " ASK". The price is appended with Double.toString, so very
        // small prices appear in exponent form such as 1.0E-5.
        return this.price > 0.0D ? " " + this.dynPriceReference + " (" + this.price + ")" : " " + this.dynPriceReference;
    }

    /**
     * Constants matching the reference strings and letters used by the parser and by
     * getDynPriceReferenceId.
     */
    public interface PRICE_CHANGE_REFERENCE {
        String CURRENT_ASK = "ASK";
        String CURRENT_ASK_ID = "A";
        String CURRENT_BID = "BID";
        String CURRENT_BID_ID = "B";
    }

    /**
     * Status letters that isActive and getLockFlag compare case-insensitively; the first part of
     * the status string holds one of them.
     */
    public interface STATUS_ID {
        String CANCELED_STATUS = "C";
        String DISCARDED_STATUS = "D";
        String ERROR_STATUS = "E";
        String FILLED_STATUS = "F";
        String PLACED_STATUS = "P";
        String TRAILING_STATUS = "T";
        String WAITING_STATUS = "W";
    }
}
