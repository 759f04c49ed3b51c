package com.zalvelio.forbittrex.modules.trading.domain.repository;

/**
 * Holds the lookup that turns numeric order error codes into text shown to the user. No state is
 * kept, so calls are independent.
 */
public class OrdersRepository {

    // Maps a numeric exchange error code to a readable message; unknown codes give an empty string.
    private String orderErrorMessage(int errorCode, String message) {
        // Each branch tests exact equality and the first match wins. A code added twice would make
        // its later branch unreachable, so check that a new code is not already listed. Negative
        // and positive codes both occur here and are matched as plain ints, with no sign or range
        // handling. Several codes share one message on purpose, such as -2013, 20001 and 20013.
        // The texts are returned as-is: those for -1003, 10003 and 30053 keep a literal "%s", and
        // -4110 keeps "XXXX".
        if (errorCode == -1191)
            return "Can not cancel order, please try again later.";
        else if (errorCode == -1190)
            return "Cancel order has been finished.";
        else if (errorCode == -1139)
            return "Order has been filled.";
        else if (errorCode == -2016)
            return "Trading window not open yet for current pair.";
        else if (errorCode == -2015)
            return "Invalid API key or IP.";
        else if (errorCode == -2014)
            return "Invalid API key format.";
        else if (errorCode == -2013)
            return "Order does not exist.";
        else if (errorCode == -2011)
            return "Cancelation rejected.";
        else if (errorCode == -2010)
            return "New order rejected.";
        else if (errorCode == -1147)
            return "Order cancellation timeout.";
        else if (errorCode == -1146)
            return "Order creation timeout.";
        else if (errorCode == -1145)
            return "Order cannot be canceled.";
        else if (errorCode == -1144)
            return "Order being cancelled. Operation not supported.";
        else if (errorCode == -1143)
            return "Order not found.";
        else if (errorCode == -1142)
            return "Order has been canceled.";
        else if (errorCode == -1141)
            return "Duplicate clientOrderId.";
        else if (errorCode == -1140)
            return "Order value exceeded lower limit.";
        else if (errorCode == -1138)
            return "Order price exceeded limits.";
        else if (errorCode == -1137)
            return "Order quantity has too many decimals.";
        else if (errorCode == -1136)
            return "Order quantity exceeded lower limit.";
        else if (errorCode == -1135)
            return "Order quantity exceeded upper limit.";
        else if (errorCode == -1134)
            return "Order price has too many decimals.";
        else if (errorCode == -1133)
            return "Order price exceeded lower limit.";
        else if (errorCode == -1132)
            return "Order price exceeded upper limit.";
        else if (errorCode == -1131)
            return "Insufficient balance.";
        else if (errorCode == -1130)
            return "Invalid parameter sent.";
        else if (errorCode == -1128)
            return "Invalid parameter combination.";
        else if (errorCode == -1127)
            return "Query intervals too large.";
        else if (errorCode == -1125)
            return "listenKey does not exist.";
        else if (errorCode == -1121)
            return "Invalid symbol.";
        else if (errorCode == -1120)
            return "Invalid interval.";
        else if (errorCode == -1119 || errorCode == -1118)
            return "User-generated order ID was empty.";
        else if (errorCode == -1117)
            return "Invalid direction.";
        else if (errorCode == -1116)
            return "Invalid orderType.";
        else if (errorCode == -1115)
            return "Invalid timeInForce.";
        else if (errorCode == -1114)
            return "TimeInForce parameter sent when not required.";
        else if (errorCode == -1112)
            return "Trading pair does not exist.";
        else if (errorCode == -1111)
            return "Order price exceeded upper limit.";
        else if (errorCode == -1106)
            return "Parameter was sent when no longer required.";
        else if (errorCode == -1105)
            return "Empty parameter.";
        else if (errorCode == -1104)
            return "Not all parameters sent were read.";
        else if (errorCode == -1103)
            return "An unknown parameter was sent. For POST request - No content-type specified, should change to application/x-www-form-urlencoded or make sure the query string is in the full request URL. For DELETE request, make sure your parameters are in query string format and the query string is in the full request URL. For GET request - Don't set Content-Type to 'application/json'. 'Spot' permission not enabled when creating the API key.";
        else if (errorCode == -1102)
            return "Required parameter not sent. Parameter was empty/null or format was incorrect.";
        else if (errorCode == -1101)
            return "Too many parameters sent for this endpoint.";
        else if (errorCode == -1100)
            return "Parameter characters not supported.";
        else if (errorCode == -1032)
            return "Parameter format error";
        else if (errorCode == -1022)
            return "Signature for this request is not valid. Check the content-type and try without content-type. If symbol is set to BTC/USDT instead of BTCUSDT this error can ocur. The slash would not be urlencoded before the signature, but it would be after, resulting in mismatching param str.";
        else if (errorCode == -1021)
            return "Timestamp for the request is outside of the recvWindow. The timestamp of this request is 1000 milliseconds ahead of the server time. Please check local time and server time.";
        else if (errorCode == -1016)
            return "Service not available.";
        else if (errorCode == -1015)
            return "Too many new orders. Please lower request frequency.";
        else if (errorCode == -1014)
            return "Trading pairs not supported.";
        else if (errorCode == -1007)
            return "Response timeout from backend server. Delivery and request status unknown.";
        else if (errorCode == -1006)
            return "System not responding. Request status unknown. Please contact live support.";
        else if (errorCode == -1004)
            return "Missing required parameter symbol. Content-Type has been configured to application/json; params in JSON format.";
        else if (errorCode == -1003)
            return "Too many requests. Please use WebSocket for live updates. Current limit is %s requests per minute.";
        else if (errorCode == -1002)
            return "Request not authorized. An API key is required and should be included in all requests.";
        else if (errorCode == -1001)
            return "Request failed to be processed. Please try again.";
        else if (errorCode == -4000)
            return "The serialNum is already in use.";
        else if (errorCode == -4001)
            return "Daily purchase limit has been exceeded. Please try again later.";
        else if (errorCode == -4002)
            return "There's a large number of purchase orders. Please try again later.";
        else if (errorCode == -4003)
            return "Insufficient available balance. Please make a deposit and try again.";
        else if (errorCode == -4004)
            return "Daily redemption limit has been exceeded. Please try again later.";
        else if (errorCode == -4005)
            return "There's a large number of redemption orders. Please try again later.";
        else if (errorCode == -4006)
            return "Insufficient available balance. Please make a deposit and try again.";
        else if (errorCode == -4007)
            return "Order not found.";
        else if (errorCode == -4008)
            return "Purchase period hasn't started yet.";
        else if (errorCode == -4009)
            return "Purchase amount has exceeded the upper limit.";
        else if (errorCode == -4010)
            return "You haven't passed the quiz yet! To purchase and/or redeem an LT, please complete the quiz first.";
        else if (errorCode == -4012)
            return "Redemption period hasn't started yet.";
        else if (errorCode == -4013)
            return "Redemption amount has exceeded the upper limit.";
        else if (errorCode == -4014)
            return "Purchase of the LT has been temporarily suspended.";
        else if (errorCode == -4015)
            return "Redemption of the LT has been temporarily suspended.";
        else if (errorCode == -4016)
            return "Invalid format. Please check the length and numeric precision.";
        else if (errorCode == -4110)
            return "Failed to place order: Exceed the maximum position limit of leveraged tokens, the current available limit is XXXX USDT.";
        else if (errorCode == -6001)
            return "Query user repay history error";
        else if (errorCode == -6002)
            return "Query user account info error";
        else if (errorCode == -6003)
            return "Query user loan history error";
        else if (errorCode == -6004)
            return "Query order history start time exceeds end time";
        else if (errorCode == -6005)
            return "Failed to borrow";
        else if (errorCode == -6006)
            return "Repayment Failed";
        else if (errorCode == -6007)
            return "User not found";
        else if (errorCode == -6008)
            return "You haven't enabled Cross Margin Trading yet. To do so, please head to the PC trading site";
        else if (errorCode == -6009)
            return "You haven't enabled Cross Margin Trading yet. To do so, please head to the PC trading site or the Bybit app";
        else if (errorCode == -6010)
            return "Failed to locate the coins to borrow";
        else if (errorCode == -6011)
            return "Cross Margin Trading not yet supported by the selected coin";
        else if (errorCode == -6012)
            return "Pair not available";
        else if (errorCode == -6013)
            return "Cross Margin Trading not yet supported by the selected pair";
        else if (errorCode == -6014)
            return "Repeated repayment requests";
        else if (errorCode == -6015)
            return "Insufficient available balance";
        else if (errorCode == -6016)
            return "No repayment required";
        else if (errorCode == -6017)
            return "Repayment amount has exceeded the total liability";
        else if (errorCode == -6018)
            return "Settlement in progress";
        else if (errorCode == -6019)
            return "Liquidation in progress";
        else if (errorCode == -6020)
            return "Failed to locate repayment history";
        else if (errorCode == -6021)
            return "Repeated borrowing requests";
        else if (errorCode == -6022)
            return "Coins to borrow not generally available yet";
        else if (errorCode == -6023)
            return "Pair to borrow not generally available yet";
        else if (errorCode == -6024)
            return "Invalid user status";
        else if (errorCode == -6025)
            return "Amount to borrow cannot be lower than the min. amount to borrow (per transaction)";
        else if (errorCode == -6026)
            return "Amount to borrow cannot be larger than the max. amount to borrow (per transaction)";
        else if (errorCode == -6027)
            return "Amount to borrow cannot be higher than the max. amount to borrow per user";
        else if (errorCode == -6028)
            return "Amount to borrow has exceeded Bybit's max. amount to borrow";
        else if (errorCode == -6029)
            return "Amount to borrow has exceeded the user's estimated max. amount to borrow";
        else if (errorCode == -6030)
            return "Query user loan info error";
        else if (errorCode == -6031)
            return "Loan precision has exceeded the maximum precision";
        else if (errorCode == -6032)
            return "Number of decimals has exceeded the maximum precision";
        else if (errorCode == 10000)
            return "An unknown error occurred while processing the request.";
        else if (errorCode == 10002)
            return "Request not authorized - an API key is required and should be included in all requests.";
        else if (errorCode == 10003)
            return "Too many requests - please use WebSocket for live updates. Current limit is %s requests per minute.";
        else if (errorCode == 10004)
            return "Invalid sign";
        else if (errorCode == 10005)
            return "Permission denied for current apikey. API key was created without the correct permissions (e.g. doesn´t have Order permission, or it's set to read-only)";
        else if (errorCode == 10006)
            return "Too many visits. Refer to the API rate limit.";
        else if (errorCode == 10007)
            return "Response timeout from backend server. Delivery and request status unknown.";
        else if (errorCode == 10010)
            return "Request IP mismatch.";
        else if (errorCode == 10016)
            return "Service not available.";
        else if (errorCode == 10017)
            return "Request path not found or request method is invalid";
        else if (errorCode == 10018)
            return "Exceeded IP rate limit.";
        else if (errorCode == 10020)
            return "Request not supported.";
        else if (errorCode == 10021)
            return "Timestamp for the request is outside of the recvWindow. The timestamp of this request is 1000 milliseconds ahead of the server time. Please check local time and server time.";
        else if (errorCode == 10022)
            return "Invalid request signature.";
        else if (errorCode == 11000)
            return "Parameter characters not supported.";
        else if (errorCode == 11001)
            return "Too many parameters sent for this endpoint.";
        else if (errorCode == 11002)
            return "Required parameter not sent. Parameter was empty/null or format was incorrect.";
        else if (errorCode == 11003)
            return "Unknown parameter sent.";
        else if (errorCode == 11004)
            return "Not all parameters sent were read.";
        else if (errorCode == 11005)
            return "Empty parameter.";
        else if (errorCode == 11006)
            return "Parameter was sent when no longer required.";
        else if (errorCode == 11011 || errorCode == 11032)
            return "Order price exceeded upper limit.";
        else if (errorCode == 11012)
            return "Trading pair does not exist.";
        else if (errorCode == 11014)
            return "TimeInForce parameter sent when not required.";
        else if (errorCode == 11015)
            return "Invalid timeInForce.";
        else if (errorCode == 11016)
            return "Invalid orderType.";
        else if (errorCode == 11017)
            return "Invalid direction.";
        else if (errorCode == 11018 || errorCode == 11019)
            return "User-generated order ID was empty.";
        else if (errorCode == 11020)
            return "Invalid interval.";
        else if (errorCode == 11021)
            return "Invalid symbol.";
        else if (errorCode == 11025)
            return "listenKey does not exist.";
        else if (errorCode == 11027)
            return "Query intervals too large.";
        else if (errorCode == 11028)
            return "Invalid parameter combination.";
        else if (errorCode == 11030)
            return "Invalid parameter sent.";
        else if (errorCode == 11031)
            return "Insufficient balance.";
        else if (errorCode == 11033)
            return "Order price exceeded lower limit.";
        else if (errorCode == 11034)
            return "Order price has too many decimals.";
        else if (errorCode == 11035)
            return "Order quantity exceeded upper limit.";
        else if (errorCode == 11036)
            return "Order quantity exceeded lower limit.";
        else if (errorCode == 11037)
            return "Order quantity has too many decimals.";
        else if (errorCode == 11038)
            return "Order price exceeded limits.";
        else if (errorCode == 11039)
            return "Order has been filled.";
        else if (errorCode == 11040)
            return "Order value exceeded lower limit.";
        else if (errorCode == 20001 || errorCode == 20013)
            return "Order does not exist.";
        else if (errorCode == 20003)
            return "Missing parameter side";
        else if (errorCode == 20004)
            return "Invalid parameter side";
        else if (errorCode == 20005)
            return "Missing parameter symbol";
        else if (errorCode == 20006)
            return "Invalid parameter symbol";
        else if (errorCode == 20007)
            return "Missing parameter order_type";
        else if (errorCode == 20008)
            return "Invalid parameter order_type";
        else if (errorCode == 20009)
            return "Missing parameter qty";
        else if (errorCode == 20010)
            return "New order rejected.";
        else if (errorCode == 20011)
            return "Cancelation rejected.";
        else if (errorCode == 20012)
            return "qty must be greater than zero and less than 1 million";
        else if (errorCode == 20014)
            return "Invalid API key format.";
        else if (errorCode == 20015)
            return "Invalid API key or IP.";
        else if (errorCode == 20016)
            return "Trading window not open yet for current pair.";
        else if (errorCode == 20017)
            return "Missing parameter order_id";
        else if (errorCode == 20018)
            return "Invalid date format";
        else if (errorCode == 20019)
            return "Missing parameter stop_px";
        else if (errorCode == 20020)
            return "Missing parameter base_price";
        else if (errorCode == 20021)
            return "Missing parameter stop_order_id";
        else if (errorCode == 20022)
            return "Missing parameter leverage";
        else if (errorCode == 20023)
            return "Leverage must be a number";
        else if (errorCode == 20031)
            return "Leverage must be greater than zero";
        else if (errorCode == 20070)
            return "Missing parameter margin";
        else if (errorCode == 20071)
            return "margin must be greater than zero";
        else if (errorCode == 20084)
            return "order_id or order_link_id is required";
        else if (errorCode == 30001)
            return "order_link_id is not unique.";
        else if (errorCode == 30003)
            return "qty must be higher than the minimum allowed.";
        else if (errorCode == 30004)
            return "qty must be higher than the minimum allowed. The number of contracts exceeds maximum limit allowed. Order qty should be less than 1 million per order.";
        else if (errorCode == 30005 || errorCode == 30007)
            return "Order price is out of permissible range.";
        else if (errorCode == 30006)
            return "No last_price.";
        else if (errorCode == 30008)
            return "Invalid order_type.";
        else if (errorCode == 30009 || errorCode == 30041)
            return "No position found.";
        else if (errorCode == 30010 || errorCode == 30042)
            return "Insufficient wallet balance.";
        else if (errorCode == 30011 || errorCode == 130011)
            return "Operation not allowed as position is undergoing liquidation";
        else if (errorCode == 30012 || errorCode == 130012)
            return "Operation not allowed as position is undergoing ADL";
        else if (errorCode == 30013)
            return "Position is in liq or adl status";
        else if (errorCode == 30014)
            return "Invalid closing order, qty should not be greater than size.";
        else if (errorCode == 30015)
            return "Invalid closing order, side should be the opposite.";
        else if (errorCode == 30016)
            return "TP and SL must be cancelled before closing the position.";
        else if (errorCode == 30017)
            return "Estimated fill price cannot be lower than current Buy liq_price.";
        else if (errorCode == 30018)
            return "Estimated fill price cannot be higher than current Sell liq_price.";
        else if (errorCode == 30019)
            return "Cannot attach TP/SL params for non-zero position when placing non-opening position order.";
        else if (errorCode == 30020)
            return "Position already has TP/SL params.";
        else if (errorCode == 30021)
            return "Cannot afford estimated position_margin.";
        else if (errorCode == 30022)
            return "Estimated buy liq_price cannot be higher than current mark_price.";
        else if (errorCode == 30023)
            return "Estimated sell liq_price cannot be lower than current mark_price.";
        else if (errorCode == 30024)
            return "Cannot set TP/SL/TS for zero-position";
        else if (errorCode == 30025)
            return "Trigger price should bigger than 10% of last price.";
        else if (errorCode == 30026)
            return "Price is too high.";
        else if (errorCode == 30027)
            return "Price set for Take profit should be higher than Last Traded Price.";
        else if (errorCode == 30028)
            return "Price set for Stop Loss should be between Liquidation price and Last Traded Price.";
        else if (errorCode == 30029)
            return "Price set for Stop Loss should be between Last Traded Price and Liquidation Price.";
        else if (errorCode == 30030)
            return "Price set for Take Profit should be lower than Last Traded Price.";
        else if (errorCode == 30031)
            return "Insufficient available balance for order cost.";
        else if (errorCode == 30032)
            return "Order has been filled or cancelled.";
        else if (errorCode == 30033)
            return "The number of stop orders exceeds maximum limit allowed.";
        else if (errorCode == 30034)
            return "No stop order found.";
        else if (errorCode == 30035)
            return "Too fast to cancel, try it later.";
        else if (errorCode == 30036)
            return "The expected position value after order execution exceeds the current risk limit";
        else if (errorCode == 30037 || errorCode == 130037)
            return "Order already cancelled";
        else if (errorCode == 30038)
            return "No mark_price.";
        else if (errorCode == 30039 || errorCode == 30048)
            return "Applied leverage has exceeded the permitted range.";
        else if (errorCode == 30040 || errorCode == 32009)
            return "Any adjustments made will trigger immediate liquidation.";
        else if (errorCode == 30043)
            return "Operation not allowed as position is undergoing liquidation.";
        else if (errorCode == 30044)
            return "Operation not allowed as position is undergoing ADL.";
        else if (errorCode == 30045)
            return "Operation not allowed as position is not in normal status.";
        else if (errorCode == 30046)
            return "There are multiple untriggered stop orders.";
        else if (errorCode == 30047)
            return "Inconsistent p:o.";
        else if (errorCode == 30049 || errorCode == 30067)
            return "Insufficient available balance.";
        else if (errorCode == 30050)
            return "Any adjustments made will trigger immediate liquidation!";
        else if (errorCode == 30051)
            return "Due to risk limit, cannot adjust leverage.";
        else if (errorCode == 30052)
            return "Leverage cannot be less than 1x.";
        else if (errorCode == 30053)
            return "max_affordable_position_margin <= 0, position:%s";
        else if (errorCode == 30054)
            return "fixed_new_position_margin is invalid.";
        else if (errorCode == 30055)
            return "Available Balance is not enough to add margin.";
        else if (errorCode == 30056)
            return "The position is in cross_margin.";
        else if (errorCode == 30057)
            return "Requested quantity of contracts exceeds risk limit, please adjust your risk limit level before trying again.";
        else if (errorCode == 30063)
            return "Reduce-only rule not satisfied";
        else if (errorCode == 30066)
            return "Set auto add margin fail.";
        else if (errorCode == 30068)
            return "Exit value must be positive.";
        else if (errorCode == 30074)
            return "Can't create the stop order, because you expect the order will be triggered when the LastPrice(or IndexPrice, MarkPrice, determined by trigger_by) is raising to stop_px, but the LastPrice(or IndexPrice, MarkPrice) is already equal to or greater than stop_px, please adjust base_price or stop_px";
        else if (errorCode == 30075)
            return "Can't create the stop order, because you expect the order will be triggered when the LastPrice(or IndexPrice, MarkPrice, determined by trigger_by) is falling to stop_px, but the LastPrice(or IndexPrice, MarkPrice) is already equal to or less than stop_px, please adjust base_price or stop_px";
        else if (errorCode == 30076)
            return "Replace params invalid. Order not modified.";
        else if (errorCode == 30077)
            return "Submission of order will result in the breach of user's limit according to open interest.";
        else if (errorCode == 30078)
            return "Contracts not in trading status";
        else if (errorCode == 30079)
            return "The position is about to trigger a liquidation";
        else if (errorCode == 30080)
            return "Price cannot be lower than current Buy liq_price";
        else if (errorCode == 30081)
            return "Price cannot be greater than current sell liq_price";
        else if (errorCode == 30082)
            return "Position exists No switching of position mode allowed";
        else if (errorCode == 30083)
            return "No change in position pattern";
        else if (errorCode == 30084)
            return "No changes to the full position-by-position model";
        else if (errorCode == 30085)
            return "Margin unchanged";
        else if (errorCode == 30086)
            return "With a commissioned order, switching position mode is not allowed";
        else if (errorCode == 30087)
            return "Symbol does not support two-way open positions";
        else if (errorCode == 30088)
            return "Symbol does not exist";
        else if (errorCode == 30089)
            return "Duplicate order number";
        else if (errorCode == 30090)
            return "Risk limit info does not exist";
        else if (errorCode == 30091)
            return "Illegal orders (meaning that the order os|cs is not legal in various scenarios)";
        else if (errorCode == 30092)
            return "No position is not allowed to set margin";
        else if (errorCode == 30093)
            return "No net position";
        else if (errorCode == 30094)
            return "Withdrawal of an order before a liquidation is not concluded";
        else if (errorCode == 30095)
            return "Full positions are not allowed to modify leverage";
        else if (errorCode == 31003)
            return "User account banned";
        else if (errorCode == 32006)
            return "The available balance is not sufficient to cover the handling fee.";
        else if (errorCode == 32008)
            return "Insufficient available margin.";
        else if (errorCode == 32010)
            return "Risk limit cannot be adjusted due to insufficient available margin.";
        else if (errorCode == 32011)
            return "Risk limit cannot be adjusted as the current/expected position value held exceeds the revised risk limit.";
        else if (errorCode == 33004)
            return "apikey already expired";
        else if (errorCode == 34010)
            return "Wallet Balance is less than zero.";
        else if (errorCode == 34015)
            return "Cannot set new leverage as it is equal to the previous leverage.";
        else if (errorCode == 34017)
            return "Current leverage is less than 1X";
        else if (errorCode == 34018)
            return "Cannot set leverage lower than 1X";
        else if (errorCode == 34019)
            return "Cannot set leverage greater than maxLeverage.";
        else if (errorCode == 34020)
            return "Cannot set leverage which is same to the previous leverage.";
        else if (errorCode == 34021)
            return "Cannot cancel occ_calc_data, the data is wrong.";
        else if (errorCode == 34022)
            return "Cannot set leverage which will cause available balance less than 0.";
        else if (errorCode == 34023)
            return "The request was canceled because the origin request has been handled.";
        else if (errorCode == 34024)
            return "The request does not include add margin data.";
        else if (errorCode == 34025)
            return "Increase in leverage has failed.";
        else if (errorCode == 34026)
            return "The new limit is equal to the old limit (no change).";
        else if (errorCode == 34027)
            return "Cannot adjust leverage.";
        else if (errorCode == 34028)
            return "ReCalc Funding Fee Failed.";
        else if (errorCode == 34030)
            return "positionInfo not sync with current exec_rpt.";
        else if (errorCode == 34032)
            return "PositionSeq not match on Withdraw.";
        else if (errorCode == 34033)
            return "Realized PNL already rotated.";
        else if (errorCode == 34035)
            return "Add margin not modified.";
        else if (errorCode == 34036)
            return "Set leverage not modified.";
        else if (errorCode == 34037)
            return "Set custom fee rate not modified.";
        else if (errorCode == 34038)
            return "Update deleverage indicator not modified.";
        else if (errorCode == 34039)
            return "Update position status not modified.";
        else if (errorCode == 34040)
            return "Set TP/SL/TS not modified.";
        else if (errorCode == 35014)
            return "Over order limit.";
        else if (errorCode == 37001)
            return "Both side positions tp_sl_mode is equal.";
        else if (errorCode == 37002)
            return "Same tp_sl_mode.";
        else if (errorCode == 37003)
            return "This position has at least one stop-link order and cannot switch between stop-loss and take-profit modes.";
        else if (errorCode == 37004)
            return "This position has at least one stop-loss link order and cannot switch between stop-loss and take-profit modes";
        else if (errorCode == 37005)
            return "This position has at least one trailing stop or trailing stop link order and cannot be switched to take profit and stop loss mode";
        else if (errorCode == 37006)
            return "Conditional or limit orders carry a take profit and stop loss parameter";
        else if (errorCode == 37007)
            return "Insufficient number of positions left to set Stop Loss and Take Profit";
        else if (errorCode == 37008)
            return "Active orders are not allowed to modify the price and quantity when they also modify the trigger price";
        else if (errorCode == 37009)
            return "Activity orders are not allowed to modify the stop-loss and take-profit settings if the order is partially filled";
        else if (errorCode == 37010)
            return "In Full Take Profit Stop Loss mode, it is not allowed to modify the Stop Profit Stop Loss size";
        else if (errorCode == 37011)
            return "In partial SL mode, SL is set to more than 20. Set SL/TP exceeds the limit oldTpNum+oldStNum+newNum=(2 the num is tp+sl)";
        else if (errorCode == 37012)
            return "Stop loss price needs to be greater than base price.";
        else if (errorCode == 37013)
            return "Stop loss price needs to be less than base price.";
        else if (errorCode == 38101)
            return "Replacement of order will result in the breach of user's limit according to open interest.";
        else if (errorCode == 130001)
            return "Not get position";
        else if (errorCode == 130002)
            return "wallet is nil";
        else if (errorCode == 130003)
            return "the pz status is not normal";
        else if (errorCode == 130004)
            return "Order number is out of permissible range";
        else if (errorCode == 130005 || errorCode == 130007)
            return "Order price is out of permissible range";
        else if (errorCode == 130006)
            return "order qty is out of permissible range";
        else if (errorCode == 130008)
            return "order_type invalid";
        else if (errorCode == 130009)
            return "The number of contracts below min limit allowed";
        else if (errorCode == 130010)
            return "order not exists or Too late to operate";
        else if (errorCode == 130013)
            return "stop_order trail value invalid";
        else if (errorCode == 130014)
            return "stop_order trigger price invalid";
        else if (errorCode == 130015)
            return "stop_order expected_direction or base_price invalid";
        else if (errorCode == 130016)
            return "invalid stop_order_type, cannot replace price";
        else if (errorCode == 130017)
            return "invalid stop_order_type, cannot replace qty";
        else if (errorCode == 130018)
            return "invalid trail_value";
        else if (errorCode == 130019)
            return "invalid stop_order_type, cannot replace trigger_price";
        else if (errorCode == 130020)
            return "invalid stop_order_type, cannot replace trail_value";
        else if (errorCode == 130021)
            return "order cost not available";
        else if (errorCode == 130023)
            return "Will be triggered Liq after order is completed";
        else if (errorCode == 130024)
            return "cannot set tp_sl_ts for zero position";
        else if (errorCode == 130025)
            return "below < 10% of base price";
        else if (errorCode == 130026)
            return "the price is too high";
        else if (errorCode == 130027)
            return "the price set for Buy position should be higher than base_price";
        else if (errorCode == 130028)
            return "the price set for Sell position should be between base_price and liq_price";
        else if (errorCode == 130029)
            return "the price set for Buy position should be between liq_price and base_price";
        else if (errorCode == 130030)
            return "the price set for Sell position should be lower than base_price";
        else if (errorCode == 130032)
            return "invalid order_status, cannot cancel or execute trigger";
        else if (errorCode == 130033)
            return "number of stop order >= 10";
        else if (errorCode == 130034)
            return "stop_order cannot replace";
        else if (errorCode == 130035)
            return "Too freq to cancel, Try it later";
        else if (errorCode == 130040)
            return "position will be liq";
        else if (errorCode == 130041)
            return "AvailableBalanceE8 less than 0";
        else if (errorCode == 130049)
            return "available balance not enough";
        else if (errorCode == 130050)
            return "Any adjustments made will trigger liq";
        else if (errorCode == 130051)
            return "cannot set leverage, due to risk limit";
        else if (errorCode == 130052)
            return "cannot set leverage, below the lower limit";
        else if (errorCode == 130056)
            return "the position is in cross_margin";
        else if (errorCode == 130057)
            return "the position size is 0";
        else if (errorCode == 130058)
            return "can not set margin less than minPositionCost";
        else if (errorCode == 130059)
            return "can not set pz open limit more than symbol limit";
        else if (errorCode == 130060)
            return "autoAddMargin not changed";
        else if (errorCode == 130061)
            return "not change fee, invalid req";
        else if (errorCode == 130062)
            return "can not set pz open limit less than current buy pz value";
        else if (errorCode == 130063)
            return "can not set pz open limit less than current sell pz value";
        else if (errorCode == 130064)
            return "just support usdt";
        else if (errorCode == 130074)
            return "expect Rising, trigger_price <= current";
        else if (errorCode == 130075)
            return "expect Falling, trigger_price >= current";
        else if (errorCode == 130076)
            return "replace params invalid";
        else if (errorCode == 130077)
            return "the deposit req has handled";
        else if (errorCode == 130078)
            return "the withdraw req has handled";
        else if (errorCode == 130079)
            return "the rotate req has handled";
        else if (errorCode == 130090)
            return "Risk limit is invalid.";
        else if (errorCode == 130101)
            return "unknown request for create order";
        else if (errorCode == 130102)
            return "unknown request for cancel order";
        else if (errorCode == 130103)
            return "unknown request for cancelAll";
        else if (errorCode == 130104)
            return "unknown request for LiqExecuteReq, req param not match liqExecuteReq";
        else if (errorCode == 130105)
            return "unknown request for pre create order";
        else if (errorCode == 130106)
            return "unknown req for query order";
        else if (errorCode == 130107)
            return "unmatch request for triggeredToActiveImpl";
        else if (errorCode == 130108)
            return "unknown request for addMargin";
        else if (errorCode == 130109)
            return "unknown request for calculatePositionPnl";
        else if (errorCode == 130110)
            return "unknown request for qryAssetImpl";
        else if (errorCode == 130111)
            return "unknown request for query_position_list";
        else if (errorCode == 130112)
            return "unknown request for setAutoAddMargin";
        else if (errorCode == 130113)
            return "unknown request for setFeeRate";
        else if (errorCode == 130114)
            return "unknown request for setLeverage";
        else if (errorCode == 130115)
            return "unknown request for setMargin";
        else if (errorCode == 130116)
            return "unknown request for setOpenLimit";
        else if (errorCode == 130117)
            return "unknown request for setTpSlTs";
        else if (errorCode == 130118)
            return "unknown request for settleFundingFeeReq";
        else if (errorCode == 130119)
            return "unknown request for setPositionMode";
        else if (errorCode == 130120)
            return "unknown request for walletDeposit";
        else if (errorCode == 130121)
            return "unknown request for walletWithDraw";
        else if (errorCode == 130122)
            return "unknown request for rotateRealisedPnl";
        else if (errorCode == 130123)
            return "unknown request for AdlExecute";
        else if (errorCode == 130124)
            return "unknown request for AdlCleanReq";
        else if (errorCode == 130125)
            return "No change made for TP/SL price";
        else if (errorCode == 130126)
            return "No orders";
        else if (errorCode == 130127)
            return "Take Profit, Stop Loss and Trailing Stop Loss are not modified";
        else if (errorCode == 130137)
            return "Please check to see if your existing position and open orders (together, your pz_value) will exceed your risk limit (risk_limit). You can change your risk limit with the Set Risk limit endpoint.";
        else if (errorCode == 130145)
            return "Close order side is large than position's leaving qty";
        else if (errorCode == 130149)
            return "Order creation successful but SL/TP setting failed";
        else if (errorCode == 130150)
            return "Please try again later.";
        else if (errorCode == 130151 || errorCode == 130152 || errorCode == 130153)
            return "Switching failed. Please cancel the current SL/TP setting";
        else if (errorCode == 130154)
            return "Switching failed. Please cancel the SL/TP setting of active orders";
        else if (errorCode == 130155)
            return "Insufficient quantity required to set TP/SL";
        else if (errorCode == 130156)
            return "Replacing active order price and qty simultaneously is not allowed";
        else if (errorCode == 130157)
            return "Amendment failed. SL/TP price cannot be amended as order is partially filled";
        else if (errorCode == 130158)
            return "SL/TP price cannot be amended under 'Full' position mode";
        else if (errorCode == 130159)
            return "Max SL/TP orders under 'Partial' mode is 20";
        else if (errorCode == 132011)
            return "Current position size exceeds risk limit. Risk limit adjustment failed.";
        else if (errorCode == 134026)
            return "Risk limit has not been changed.";

        // This is reached for any code with no branch above, including zero.
        return "";
    }
}
