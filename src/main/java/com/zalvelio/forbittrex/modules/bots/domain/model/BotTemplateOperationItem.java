/*
 * Describes one operation of a bot template and converts it to and from a string of seven
 * slash-separated fields. Offsets are kept as absolute values, and their direction is held apart
 * in three sign fields set to ▲ or ▼. toString writes a leading minus for ▼, and the string
 * constructor turns a number's sign back into the arrow. When a parsed offset is zero, the arrow
 * is chosen from the operation type instead.
 */
package com.zalvelio.forbittrex.modules.bots.domain.model;

public class BotTemplateOperationItem
{

    int operationType;  // 0 si operation de red
                        // 1 si green
                        // 2 BuyBack
                        // 3 SellBack
                        // 4 vender si beneficio supera un cierto porcentaje.
                        // 5 Secondary Sellback

    String comparatorSymbol; // >,Ç,<,=
    double dynTriggerPriceOffset; // A partir del precio de ingreso en posicion, + o - el porcentaje de trigger price
    double dynPriceOffset;  // A partir del precio de ingreso en posicion, + o - el procentaje de Price
    /**
     * Absolute value like the other two offsets; its direction lives in stopOffsetSign.
     */
    double stopOffset;
    /**
     * Unlike the offsets, the multiplier is parsed and written with whatever sign it has.
     */
    double multiplier;
    String earlyStopLimitOrders; // N o ESL

    /**
     * Each holds ▲ or ▼; only ▼ makes toString put a minus before the matching offset, and any
     * other value writes it unsigned.
     */
    String dynTriggerPriceSign;
    String dynPriceSign;
    String stopOffsetSign;

    boolean isEarlyOrder;



    /**
     * Defaults are an empty comparator, zero offsets, no early stop-limit, ▼ for both price
     * offsets and ▲ for the stop offset.
     */
    public BotTemplateOperationItem()
    {
        operationType=0;
        comparatorSymbol="";
        dynTriggerPriceOffset=0;
        dynPriceOffset=0;
        stopOffset=0;
        multiplier=0;
        earlyStopLimitOrders="N";
        dynTriggerPriceSign="▼";
        dynPriceSign="▼";
        stopOffsetSign="▲";
    }

    public String getComparatorSymbol()
    {
        return comparatorSymbol;
    }

    public double getDynPriceOffset()
    {
        return dynPriceOffset;
    }

    public String getDynPriceSign()
    {
        return dynPriceSign;
    }

    public double getDynTriggerPriceOffset()
    {
        return dynTriggerPriceOffset;
    }

    public String getDynTriggerPriceSign()
    {
        return dynTriggerPriceSign;
    }

    public double getMultiplier()
    {
        return multiplier;
    }

    public int getOperationType()
    {
        return operationType;
    }

    public double getStopOffset()
    {
        return stopOffset;
    }

    public String getStopOffsetSign()
    {
        return stopOffsetSign;
    }

    /**
     * True only for "ESL" in any letter case; null, "N" or any other text gives false.
     */
    public boolean isEarlyStopLimit()
    {
        if (earlyStopLimitOrders!=null)
        {
            if (earlyStopLimitOrders.equalsIgnoreCase("ESL")) {return true;}
            else return false;
        }
        else return false;


    }


    public void setComparatorSymbol(String aComparatorSymbol)
    {
        comparatorSymbol=aComparatorSymbol;
    }

    public void setDynPriceOffset(double aDynPriceOffset)
    {
        dynPriceOffset=aDynPriceOffset;
    }

    public void setDynPriceSign(String aDynPriceSign)
    {
        dynPriceSign=aDynPriceSign;
    }

    public void setDynTriggerPriceOffset(double aDynTriggerPriceOffset)
    {
       dynTriggerPriceOffset=aDynTriggerPriceOffset;
    }

    public void setDynTriggerPriceSign(String aDynTriggerPriceSign)
    {
      dynTriggerPriceSign=aDynTriggerPriceSign;
    }

    public void setMultiplier(double aMultiplier)
    {
        multiplier=aMultiplier;
    }

    public void setOperationType(int aOperationType)
    {
        operationType=aOperationType;

    }

    public void setStopOffset(double aMarginStopPrice)
    {
       stopOffset=aMarginStopPrice;
    }

    public void setStopOffsetSign(String aMarginSign)
    {
       stopOffsetSign=aMarginSign;
    }


    // Full operation string format: "operationType/comparatorSymbol/DynTriggerPriceOffset/DynPriceOffset/StopOffset/multiplier/earlyStopLimitOrders"
    @Override
    public String toString()
    {
        // Example: type 0, symbol "<", trigger 1.5 ▼, price 2.0 ▼, stop 0.5 ▲, multiplier 1.0 and
        // "N" give "0/</-1.5/-2.0/0.5/1.0/N". An empty comparator yields two slashes in a row,
        // which split keeps as an empty field.
        String operationTemplateString="";
        operationTemplateString+=operationType +"/";
        operationTemplateString+=comparatorSymbol+"/";

        // A zero offset with ▼ is written as "-0.0". That parses back as negative zero, which is
        // neither above nor below zero, so the constructor falls back to the type-based sign.
        if(dynTriggerPriceSign.equalsIgnoreCase("▼")) operationTemplateString+="-";
        operationTemplateString+=dynTriggerPriceOffset+"/";

        if(dynPriceSign.equalsIgnoreCase("▼")) operationTemplateString+="-";
        operationTemplateString+=dynPriceOffset+"/";



        if (stopOffsetSign.equalsIgnoreCase("▼")) operationTemplateString+="-";
        operationTemplateString+=stopOffset +"/";



        operationTemplateString+=multiplier +"/";
        operationTemplateString+=earlyStopLimitOrders;

        return operationTemplateString;
    }


    /**
     * With fewer than seven fields every member keeps its Java default (0 or null), since this
     * constructor sets no defaults of its own. A non-numeric type, offset or multiplier throws
     * NumberFormatException out of the constructor.
     */
    public BotTemplateOperationItem(String strOperation)
    {
        String[] operationFieldArray = strOperation.split("/");

        if (operationFieldArray.length>=7)
        {
            operationType = Integer.valueOf(operationFieldArray[0]);
            comparatorSymbol = operationFieldArray[1];

            // offsets are stored as absolute values, their signs go to the *Sign fields
            double signedTriggerPriceOffset = Double.valueOf(operationFieldArray[2]);
            // Example: "-1.5" is stored here as 1.5, and the check below sets dynTriggerPriceSign
            // to ▼.
            dynTriggerPriceOffset=Math.abs(signedTriggerPriceOffset);

            double signedPriceOffset = Double.valueOf(operationFieldArray[3]);
            dynPriceOffset=Math.abs(signedPriceOffset);

            double signedStopOffset = Double.valueOf(operationFieldArray[4]);
            stopOffset=Math.abs(signedStopOffset);

            multiplier = Double.valueOf(operationFieldArray[5]);
            earlyStopLimitOrders=operationFieldArray[6];


            if (signedTriggerPriceOffset>0)     this.dynTriggerPriceSign="▲";
            else if (signedTriggerPriceOffset<0) this.dynTriggerPriceSign="▼";
            else
            {
                // For a zero trigger offset, types 0, 2 and 5 get ▼ and types 1, 3 and 4 get ▲;
                // any other type leaves the sign null.
                if ((operationType==0) || (operationType==2)  ||(operationType==5)) { dynTriggerPriceSign="▼";  } // si no existe signo se considera que es Red
                else if ((operationType==1) || (operationType==3)  ||(operationType==4)) this.dynTriggerPriceSign="▲"; // green
            }


            if (signedPriceOffset>0)     this.dynPriceSign="▲";
            else if (signedPriceOffset<0) this.dynPriceSign="▼";
            else
            {
                // A zero price offset uses the same type-based fallback as the trigger sign.
                if ((operationType==0) || (operationType==2)  ||(operationType==5)) { dynPriceSign="▼";  } // si no existe signo se considera que es Red
                else if ((operationType==1) || (operationType==3)  ||(operationType==4)) this.dynPriceSign="▲"; // green
            }

            if (signedStopOffset>0)     this.stopOffsetSign="▲";
            else if (signedStopOffset<0) this.stopOffsetSign="▼";
            else
            {
                // A zero stop offset falls back differently: only type 4 gets ▼, while type 5 and
                // every other type get ▲.
                if (operationType==5)  this.stopOffsetSign="▲";
                else if (operationType==4)  this.stopOffsetSign="▼";
                else this.stopOffsetSign="▲";
            }






        }


    }




}
