/*
 * Holds point rates and per-product values as mutable integers, all zero until set, and maps
 * product id strings onto them. The lookups share id strings: isProductOwned, getProductValue and
 * getProductCode cover eight ids, while getPrizePoints covers only the five prize ids.
 * AffiliateStatus keeps one instance, reads its point fields for its totals and forwards product
 * queries here.
 */
package affiliate3

class AffiliateSettings {
    //Tier thresholds
    var wcBonus = 0
    var lgBonus = 0
    var wcLimit = 0
    var trdBonus = 0

    //Points per event
    var wcPoints = 0
    var lgPoints = 0
    var refPoints = 0
    var trdPoints = 0
    var lgIdPoints = 0
    var trdIdPoints = 0
    var lgIdCount = 0
    var ctmPoints = 0
    var tbPoints = 0
    var tbaPoints = 0
    var ep1Points = 0
    var ep1aPoints = 0
    var ordPoints = 0

    //Product value in points
    var pumpValue = 0
    var ordersNotifValue = 0
    var ralvoVoValue = 0
    var prize1Value = 0
    var prize2Value = 0
    var prize3Value = 0
    var prize4Value = 0
    var prize5Value = 0

    //Prize points
    var prize1Points = 0
    var prize2Points = 0
    var prize3Points = 0
    var prize4Points = 0
    var prize5Points = 0

    /**
     * Owned means a value above zero, so with default values every id is false, as is any id not
     * listed.
     */
    fun isProductOwned(productId: String): Boolean {
        return when (productId) {
            "pump_enabled" -> pumpValue > 0
            "orders_notif_enabled" -> ordersNotifValue > 0
            "copy_trading_subscription" -> ralvoVoValue > 0
            "prizeUSDT1" -> prize1Value > 0
            "prizeUSDT2" -> prize2Value > 0
            "prizeUSDT3" -> prize3Value > 0
            "prizeUSDT4" -> prize4Value > 0
            "prizeUSDT5" -> prize5Value > 0
            else -> false
        }
    }

    /**
     * An id not listed gives 0, which hasExceededLimit in AffiliateStatus treats as never
     * exceeded.
     */
    fun getProductValue(productId: String): Int {
        return when (productId) {
            "pump_enabled" -> pumpValue
            "orders_notif_enabled" -> ordersNotifValue
            "copy_trading_subscription" -> ralvoVoValue
            "prizeUSDT1" -> prize1Value
            "prizeUSDT2" -> prize2Value
            "prizeUSDT3" -> prize3Value
            "prizeUSDT4" -> prize4Value
            "prizeUSDT5" -> prize5Value
            else -> 0
        }
    }

    /**
     * pump_enabled, orders_notif_enabled and copy_trading_subscription fall to 0 here.
     */
    fun getPrizePoints(productId: String): Int {
        return when (productId) {
            "prizeUSDT1" -> prize1Points
            "prizeUSDT2" -> prize2Points
            "prizeUSDT3" -> prize3Points
            "prizeUSDT4" -> prize4Points
            "prizeUSDT5" -> prize5Points
            else -> 0
        }
    }

    /**
     * Codes are fixed and ignore the value fields, so a product that is not owned still gets its
     * code.
     */
    fun getProductCode(productId: String): String {
        return when (productId) {
            "pump_enabled" -> "AF1"
            "orders_notif_enabled" -> "AF2"
            "copy_trading_subscription" -> "AF3"
            "prizeUSDT1" -> "AFUSDT1"
            "prizeUSDT2" -> "AFUSDT2"
            "prizeUSDT3" -> "AFUSDT3"
            "prizeUSDT4" -> "AFUSDT4"
            "prizeUSDT5" -> "AFUSDT5"
            else -> ""
        }
    }
}
