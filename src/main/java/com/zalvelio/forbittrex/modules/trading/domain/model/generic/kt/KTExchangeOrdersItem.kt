/*
 * Keeps one exchange's open and closed order lists together with the last error for each list, so
 * a caller can show either orders or an error message. Orders are matched by orderId throughout.
 * The add methods skip an id that is already present and insert at the front, the contains methods
 * scan linearly, and removal also goes by id. Loading open orders resets that list and its error,
 * while loading closed orders only clears the error and merges. A separate pending list collects
 * orders that removePendingToRemoveOrders later takes out of the open list.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import app.util.ErrorMessageMapper

class KTExchangeOrdersItem {
    private var openOrders : ArrayList<KTOrderDetailItem> = ArrayList()
    private var closedOrders : ArrayList<KTOrderDetailItem> = ArrayList()
    private val pendingToRemoveOrders : ArrayList<KTOrderDetailItem> = ArrayList()

    private var openOrdersError : GenericError? = null
    private var closedOrdersError : GenericError? = null

    /**
     * Stores the given lists themselves rather than copies, so a caller that keeps a reference
     * shares state with this object. The defaults give each instance its own fresh empty lists.
     */
    constructor(
        openOrders : ArrayList<KTOrderDetailItem> = ArrayList(),
        closedOrders : ArrayList<KTOrderDetailItem> = ArrayList(),
        openOrdersError : GenericError? = null,
        closedOrdersError : GenericError? = null
    ){
        this.openOrders = openOrders
        this.closedOrders = closedOrders
        this.openOrdersError = openOrdersError
        this.closedOrdersError = closedOrdersError
    }

    /**
     * Loaded orders replace the earlier list (an order cancelled or filled since is gone) and an
     * earlier error (as "select a market" before All markets was ticked).
     */
    fun addOpenOrders(items : ArrayList<KTOrderDetailItem>){
        clearOpenOrdersError()
        clearOpenOrders()
        // Because addOpenOrder inserts at index 0, the order is reversed: items [A, B, C] end up
        // as [C, B, A]. Call sortOpenOrders afterwards to get creation-time order.
        items.forEach { addOpenOrder(it) }
    }

    fun addClosedOrders(items : ArrayList<KTOrderDetailItem>){
        clearClosedOrdersError()
        // Unlike addOpenOrders, existing closed orders stay in place. Only items with a new
        // orderId are added, each at the front.
        items.forEach { addClosedOrder(it) }
    }

    /** Newest first, by creation time. */
    fun sortOpenOrders(){
        openOrders.sortByDescending { it.creationTimeTS }
    }

    fun sortClosedOrders(){
        closedOrders.sortByDescending { it.creationTimeTS }
    }

    fun setOpenOrdersError(error : GenericError?){
        openOrdersError = error
    }

    fun addClosedOrder(item : KTOrderDetailItem){
        if (!containsClosedOrder(item))
            closedOrders.add(0, item)
    }

    fun replaceClosedOrders(items : ArrayList<KTOrderDetailItem>){
        closedOrders.clear()
        // addAll copies the elements, so later changes to the passed list do not reach this one.
        // Passing the list returned by getClosedOrders clears it first and leaves it empty.
        closedOrders.addAll(items)
    }

    fun addOpenOrder(item : KTOrderDetailItem){
        if(!containsOpenOrder(item))
            openOrders.add(0, item)
    }

    fun replaceOpenOrders(items : ArrayList<KTOrderDetailItem>){
        openOrders.clear()
        // Follows the same copy rule as replaceClosedOrders. No orderId check is made here, unlike
        // in addOpenOrder.
        openOrders.addAll(items)
    }

    fun addPendingToRemoveOrder(item : KTOrderDetailItem) {
        if(!containsPendingToRemoveOrder(item))
            pendingToRemoveOrders.add(item)
    }

    fun clearClosedOrders(){
        try {
            closedOrders.clear()
        }
        catch (e: Exception){
            // If clear throws, a fresh empty list takes the field's place instead.
            closedOrders = ArrayList()
        }
    }

    fun clearClosedOrdersError(){
        closedOrdersError = null
    }

    fun clearOpenOrders(){
        try {
            openOrders.clear()
        }
        catch (e: Exception){
            openOrders = ArrayList()
        }
    }

    fun clearOpenOrdersError() {
        openOrdersError = null
    }

    /**
     * Matches on orderId only, so the other fields of the two items may differ.
     */
    fun containsClosedOrder(item : KTOrderDetailItem) : Boolean {
        for(order in closedOrders)
            if(order.orderId == item.orderId)
                return true
        return false
    }

    fun containsOpenOrder(item : KTOrderDetailItem) : Boolean {
        for(order in openOrders)
            if(order.orderId == item.orderId)
                return true
        return false
    }

    fun containsPendingToRemoveOrder(item : KTOrderDetailItem) : Boolean {
        for(order in pendingToRemoveOrders)
            if(order.orderId == item.orderId)
                return true
        return false
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes alters this object's
     * state.
     */
    fun getClosedOrders() : ArrayList<KTOrderDetailItem> {
        return  closedOrders
    }

    fun getClosedOrdersErrorMessage() : String{
        // Delegates to ErrorMessageMapper even when no error is set, so the mapper's handling of
        // null decides the text.
        return ErrorMessageMapper.getErrorMessage(closedOrdersError)
    }

    fun getOpenOrders() : ArrayList<KTOrderDetailItem> {
        return openOrders
    }

    fun getOpenOrdersErrorMessage() : String{
        return ErrorMessageMapper.getErrorMessage(openOrdersError)
    }

    fun hasClosedOrders() : Boolean {
        return closedOrders.isNotEmpty()
    }

    fun hasClosedOrdersError() : Boolean {
        return closedOrdersError != null
    }

    /**
     * A safe call on a null error yields null, which never equals the string, so having no error
     * gives false.
     */
    fun isClosedOrdersErrorCode1002() : Boolean{
        return closedOrdersError?.getErrorCode() == "ERROR_CODE_1002"
    }

    fun hasOpenOrders() : Boolean {
        return openOrders.isNotEmpty()
    }

    fun hasOpenOrdersError() : Boolean {
        return openOrdersError != null
    }

    fun isOpenOrdersErrorCode1002() : Boolean{
        return openOrdersError?.getErrorCode() == "ERROR_CODE_1002"
    }

    fun removeOpenOrder(item : KTOrderDetailItem){
        for(order in openOrders){
            if(order.orderId == item.orderId){
                // The break is needed because removing inside a for-each over an ArrayList would
                // make the next iteration throw ConcurrentModificationException. Only the first
                // order with the matching id is removed.
                openOrders.remove(order)
                break
            }
        }
    }

    fun markPendingToRemoveOrder(item : KTOrderDetailItem){
        if(!containsPendingToRemoveOrder(item)) {
            pendingToRemoveOrders.add(item)
        }
    }

    fun removePendingToRemoveOrders() {
        if(pendingToRemoveOrders.isNotEmpty()){
            for(openOrder in pendingToRemoveOrders){
                // Each pending entry is matched against the open orders by orderId; an id that is
                // not in the open list is skipped.
                removeOpenOrder(openOrder)
            }
        }
    }

    fun setClosedOrdersError(error : GenericError?) {
        closedOrdersError = error
    }
}
