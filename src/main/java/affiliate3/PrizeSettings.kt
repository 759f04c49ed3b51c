/*
 * Holds prize amounts, giveaway prize values and counts, product values and two switches, all zero
 * or false until set, and resolves product id strings to them. Each method covers a different set
 * of ids: getProductValue and isProductActive handle eleven, isKnownProduct eight of those, and
 * getGvwyPrizeCount only the five giveaway ids.
 */
package affiliate3

class PrizeSettings {
    var baseAmount = 0.0
    var extraAmount = 0.0
    var bonusAmount = 0.0

    // Giveaway prize values and counts, product values
    var gvwyPrize1Value = 0
    var gvwyPrize2Value = 0
    var gvwyPrize3Value = 0
    var gvwyPrize4Value = 0
    var gvwyPrize5Value = 0

    var gvwyPrize1Count = 0
    var gvwyPrize2Count = 0
    var gvwyPrize3Count = 0
    var gvwyPrize4Count = 0
    var gvwyPrize5Count = 0

    var pumpEnabledValue = 0
    var renteNixPackValue = 0
    var ralvoVoValue = 0
    var earlyAccValue = 0
    var premCustValue = 0
    var featSuggValue = 0

    var autoRenewEnabled = false
    var rewardsEnabled = false

    /**
     * baseAmount is not part of the sum: bonusAmount 2.5 and extraAmount 1.0 give 3.5.
     */
    fun getTotalAmount(): Double {
        return bonusAmount + extraAmount
    }

    /**
     * Any other id, including the product ids, gives a count of 0.
     */
    fun getGvwyPrizeCount(productId: String): Int {
        return when (productId) {
            "prizeGvwyUSDT1" -> gvwyPrize1Count
            "prizeGvwyUSDT2" -> gvwyPrize2Count
            "prizeGvwyUSDT3" -> gvwyPrize3Count
            "prizeGvwyUSDT4" -> gvwyPrize4Count
            "prizeGvwyUSDT5" -> gvwyPrize5Count
            else -> 0
        }
    }

    /**
     * True for three product ids and the five giveaway ids; earlyAcc, featSuggPrty and
     * premCustSuprt have values in isProductActive but return false here.
     */
    fun isKnownProduct(productId: String): Boolean {
        return when (productId) {
            "trading_bot_pack1_enabled",
            "copy_trading_subscription",
            "pump_enabled",
            "prizeGvwyUSDT1",
            "prizeGvwyUSDT2",
            "prizeGvwyUSDT3",
            "prizeGvwyUSDT4",
            "prizeGvwyUSDT5" -> true
            else -> false
        }
    }

    /**
     * Active means a value above zero, so with defaults every id is inactive; any id not listed is
     * false.
     */
    fun isProductActive(productId: String): Boolean {
        return when (productId) {
            "earlyAcc" -> earlyAccValue > 0
            "trading_bot_pack1_enabled" -> renteNixPackValue > 0
            "featSuggPrty" -> featSuggValue > 0
            "copy_trading_subscription" -> ralvoVoValue > 0
            "premCustSuprt" -> premCustValue > 0
            "pump_enabled" -> pumpEnabledValue > 0
            "prizeGvwyUSDT1" -> gvwyPrize1Value > 0
            "prizeGvwyUSDT2" -> gvwyPrize2Value > 0
            "prizeGvwyUSDT3" -> gvwyPrize3Value > 0
            "prizeGvwyUSDT4" -> gvwyPrize4Value > 0
            "prizeGvwyUSDT5" -> gvwyPrize5Value > 0
            else -> false
        }
    }

    /**
     * Any id not listed gives 0, so it reads the same as an unset product.
     */
    fun getProductValue(productId: String): Int {
        return when (productId) {
            "prizeGvwyUSDT1" -> gvwyPrize1Value
            "prizeGvwyUSDT2" -> gvwyPrize2Value
            "prizeGvwyUSDT3" -> gvwyPrize3Value
            "prizeGvwyUSDT4" -> gvwyPrize4Value
            "prizeGvwyUSDT5" -> gvwyPrize5Value

            "earlyAcc" -> earlyAccValue
            "trading_bot_pack1_enabled" -> renteNixPackValue
            "featSuggPrty" -> featSuggValue
            "copy_trading_subscription" -> ralvoVoValue
            "premCustSuprt" -> premCustValue
            "pump_enabled" -> pumpEnabledValue
            else -> 0
        }
    }

    fun isAutoRenewEnabled(): Boolean {
        return autoRenewEnabled
    }

    fun isRewardsEnabled(): Boolean {
        return rewardsEnabled
    }
}
