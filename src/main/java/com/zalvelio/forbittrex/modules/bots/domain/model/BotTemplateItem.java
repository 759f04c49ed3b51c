package com.zalvelio.forbittrex.modules.bots.domain.model;

import java.util.ArrayList;

/**
 * Bot template made of an id, a name, a description and an ordered list of operations. It converts
 * to and from a "--" and ";" delimited string.
 */
public class BotTemplateItem
{
    private String id;
    private String name;
    private String description;


    private ArrayList<BotTemplateOperationItem> templateOperationItems;

    public BotTemplateItem()
    {
        templateOperationItems = new ArrayList<BotTemplateOperationItem>();
    }

    public String getDescription()
    {
        return description;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Returns the live internal list, so changes made by callers alter this template.
     */
    public ArrayList getTemplateOperationItems()
    {
        return templateOperationItems;
    }

    public void setDescription(String aDescription)
    {
       description= aDescription;
    }

    public void setId(String aId)
    {
       id=aId;
    }

    public void setName(String aName)
    {
       name=aName;
    }


    // Package template format: "id--name--description--operations"
    //
    // operations format: "operation1;operation2;...operationX"
    //
    //   operation format: "operationType/comparatorSymbol/DynTriggerPriceOffset/DynPriceOffset/StopOffset/multiplier/earlyStopLimitOrders"
    //
    //                     opertaionType: 0 si operation de red
    //                                    1 si green
    //                                    2 BuyBack
    //                                    3 SellBack
    //                                    4 vender si beneficio supera un cierto porcentaje.
    //
    //                     comparatorSymbol: ">,Ç,<,=" (OJO puede ser vacio)
    //                     DynTriggerPriceOffset: A partir del precio de ingreso en posicion, + o - el porcentaje de trigger price
    //                     DynPriceOffset: A partir del precio de ingreso en posicion, + o - el procentaje de Price
    //                     earlyStopLimitOrder: N o ESL
    //
    @Override
    public String toString()
    {
        String templateString="";
        templateString+=id+"--";
        templateString+=name+"--";
        templateString+=description+"--";

        // Operations are joined with ";" and nothing follows the last one. With an empty list the
        // result ends in "--", and a split on "--" drops that trailing empty field.
        if (templateOperationItems!=null)
        {
            int i=0;
            for (BotTemplateOperationItem operationItem : templateOperationItems)
            {
                if (i>0) templateString+=";";
                templateString+=operationItem.toString();
                i++;

            }


        }

        return templateString;
    }


    /**
     * Fewer than three "--" fields leave id, name and description null with an empty operation
     * list. Any field past the fourth is ignored.
     */
    public BotTemplateItem(String strTemplate)
    {
        templateOperationItems = new ArrayList<BotTemplateOperationItem>();
        String[] templateFieldArray = strTemplate.split("--");

        if (templateFieldArray.length>=3)
        {
            id = templateFieldArray[0];
            name = templateFieldArray[1];
            description = templateFieldArray[2];

            // a template without operations has no fourth field
            if (templateFieldArray.length>3)
            {
                // String.split drops trailing empty strings, so "a;b;" gives two operations. An
                // empty string between two ";" still becomes an operation built from "", and all
                // its fields keep their Java defaults.
                String[] operationsArray = templateFieldArray[3].split(";");
                for(String strOperation : operationsArray)
                {
                    templateOperationItems.add(new BotTemplateOperationItem(strOperation));
                }
            }
        }


    }




    /**
     * The copy constructor copies the list but not its items. Both templates therefore share the
     * same operation objects. A null source leaves every field null, including the list.
     */
    public BotTemplateItem(BotTemplateItem aBotTemplateItem)
    {
        if (aBotTemplateItem != null)
        {
            id = aBotTemplateItem.getId();
            name = aBotTemplateItem.getName();
            description = aBotTemplateItem.getDescription();
            templateOperationItems = new ArrayList<BotTemplateOperationItem>();

            if(aBotTemplateItem.getTemplateOperationItems() != null)
            {
                templateOperationItems.addAll(aBotTemplateItem.getTemplateOperationItems());
            }


        }
    }

}
