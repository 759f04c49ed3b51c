/*
 * Derives an affiliate's point balance, tier and product limits from one database record plus an
 * AffiliateSettings instance. load copies flags and counters from the record, turning each
 * comma-separated id string into a count. It must run first, because before it every field is zero
 * or false and settings is a fresh all-zero instance. calcTotalPoints is the core sum that
 * getTotalPoints, getTier and hasExceededLimit build on, and product queries are forwarded to the
 * held settings.
 */
package affiliate3

import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.affiliate.model.db.AffiliateDBInfoItem

class AffiliateStatus {

    private var wcEnabled = false
    private var lgEnabled = false
    private var trdEnabled = false
    private var refEnabled = false

    private var rstPts = 0
    private var trdIdCount = 0
    private var lgIdCount = 0
    private var ctmIdCount = 0
    private var tbIdCount = 0
    private var tbaIdCount = 0
    private var ep1IdCount = 0
    private var ep1aIdCount = 0
    private var ordIdCount = 0
    private var fndLks = 0
    private var spPts = 0
    private var usedPts = 0

    private var banned = false

    var settings: AffiliateSettings = AffiliateSettings()

    private var loaded = false

    /**
     * Overwrites every field and replaces settings, so an instance can be reloaded; returns itself
     * for chaining.
     */
    fun load(item: AffiliateDBInfoItem, settings: AffiliateSettings): AffiliateStatus {
        this.wcEnabled = item.wc
        this.lgEnabled = item.lg
        this.trdEnabled = item.trd
        this.refEnabled = item.ref

        this.rstPts = item.rstPts
        this.trdIdCount = countIds(item.rfsTrdIds)
        this.lgIdCount = countIds(item.rfsLgIds)

        this.ctmIdCount = countIds(item.rfsPrmCTMEMnIds)
        this.tbIdCount = countIds(item.rfsPrmTBMnIds)
        this.tbaIdCount = countIds(item.rfsPrmTBAnIds)
        this.ep1IdCount = countIds(item.rfsPrmEP1MnIds)
        this.ep1aIdCount = countIds(item.rfsPrmEP1AnIds)
        this.ordIdCount = countIds(item.rfsPrmOrdMnIds)

        this.fndLks = item.fndLks
        this.spPts = item.spPts
        this.usedPts = item.usedPts
        this.banned = item.banned

        this.settings = settings

        this.loaded = true
        return this
    }

    fun isLoaded() = loaded

    fun isWcEnabled() = wcEnabled
    fun isLgEnabled() = lgEnabled
    fun isTrdEnabled() = trdEnabled
    fun isRefEnabled() = refEnabled

    fun isBanned() = banned

    /**
     * Adds usedPts back onto calcTotalPoints, leaving rstPts deducted: earned 300, used 50 and
     * reset 20 gives 230 + 50 = 280. When banned the sum is 0, so this returns usedPts alone.
     */
    fun getTotalPoints() = calcTotalPoints() + usedPts
    /**
     * Counts only the wc, ref, fndLks and spPts parts. With wcPoints 50 and refPoints 20 both
     * enabled, fnd points 30, spPts 5 and usedPts 40, the result is 65; banned gives 0.
     */
    fun getRemainingPoints() = if (banned) 0 else getWcPoints() + getRefPoints() + getFndPoints() + getSpBonusPoints() - getRedeemedPoints()

    fun getWcPoints() = if (wcEnabled) settings.wcPoints else 0
    fun getLgPoints() = if (lgEnabled) settings.lgPoints else 0
    fun getRefPoints() = if (refEnabled) settings.refPoints else 0
    fun getTrdPoints() = if (trdEnabled) settings.trdPoints else 0

    fun getTrdIdCount() = trdIdCount
    fun getLgIdCount() = lgIdCount
    fun getFndLinks() = fndLks
    fun getFndPoints() = MarketFormatUtils.multiplyRounded(fndLks.toDouble(), settings.ordPoints.toDouble()).toInt()

    fun getSpPoints() = spPts
    /**
     * Alias of getSpPoints; getRedeemedPoints below likewise mirrors getUsedPoints.
     */
    fun getSpBonusPoints() = spPts
    fun getUsedPoints() = usedPts
    fun getRedeemedPoints() = usedPts

    /**
     * Banned returns 0 at once. Otherwise each enabled flag adds its flat setting, each id count
     * and fndLks is multiplied by a settings field, spPts is added, and usedPts and rstPts are
     * subtracted, so the result can be negative. Example: lg 100 and wc 50 enabled, product terms
     * at zero, spPts 5, usedPts 30 and rstPts 10 give 115.
     */
    fun calcTotalPoints(): Int {
        if (banned) return 0

        var result = 0
        result += if (lgEnabled) settings.lgPoints else 0
        result += if (trdEnabled) settings.trdPoints else 0
        result += if (refEnabled) settings.refPoints else 0
        result += MarketFormatUtils.multiplyRounded(settings.trdIdPoints.toDouble(), trdIdCount.toDouble()).toInt()
        result += MarketFormatUtils.multiplyRounded(settings.lgIdPoints.toDouble(), lgIdCount.toDouble()).toInt()
        result += MarketFormatUtils.multiplyRounded(settings.lgIdCount.toDouble(), ctmIdCount.toDouble()).toInt()
        result += MarketFormatUtils.multiplyRounded(settings.ctmPoints.toDouble(), tbIdCount.toDouble()).toInt()
        result += MarketFormatUtils.multiplyRounded(settings.tbPoints.toDouble(), tbaIdCount.toDouble()).toInt()
        result += MarketFormatUtils.multiplyRounded(settings.tbaPoints.toDouble(), ep1IdCount.toDouble()).toInt()
        result += MarketFormatUtils.multiplyRounded(settings.ep1Points.toDouble(), ep1aIdCount.toDouble()).toInt()
        result += MarketFormatUtils.multiplyRounded(settings.ep1aPoints.toDouble(), ordIdCount.toDouble()).toInt()
        result += if (wcEnabled) settings.wcPoints else 0
        result += MarketFormatUtils.multiplyRounded(settings.ordPoints.toDouble(), fndLks.toDouble()).toInt()
        result += spPts
        result -= usedPts
        result -= rstPts
        return result
    }

    fun isProductOwned(productId: String) = settings.isProductOwned(productId)
    fun getProductCode(productId: String) = settings.getProductCode(productId)
    fun getPrizePoints(productId: String) = settings.getPrizePoints(productId)

    /**
     * True only for a product with a positive value when calcTotalPoints is strictly above it:
     * value 500 with total 600 gives true, while a total of 500 gives false; a value of 0 never
     * does.
     */
    fun hasExceededLimit(productId: String): Boolean {
        val prodValue = getProductValue(productId)
        val total = calcTotalPoints()

        return prodValue > 0 && total > prodValue
    }

    /**
     * Thresholds are tested highest first and the first match wins. A zero threshold skips its
     * tier, except for bronze, so with wcBonus 0 any non-negative total is bronze and only a total
     * below wcBonus returns an empty string. Example: trdBonus 1000, wcLimit 500 and total 700
     * give gold.
     */
    fun getTier(): String {
        val total = getTotalPoints()

        return when {
            total >= settings.trdBonus && settings.trdBonus > 0 -> "platinum"
            total >= settings.wcLimit && settings.wcLimit > 0 -> "gold"
            total >= settings.lgBonus && settings.lgBonus > 0 -> "silver"
            total >= settings.wcBonus -> "bronze"
            else -> ""
        }
    }

    /**
     * Only trailing empty pieces are dropped: empty input gives 0, "a,b," gives 2, but "a,,b"
     * gives 3.
     */
    fun countIds(itemsStr: String): Int {
        val ids = itemsStr.split(",").dropLastWhile { it.isEmpty() }
        return ids.size
    }

    fun getProductValue(productId: String): Int {
        return settings.getProductValue(productId)
    }

    // Points breakdown helpers
    fun getTrdIdPoints(): Int = MarketFormatUtils.multiplyRounded(trdIdCount.toDouble(), settings.trdIdPoints.toDouble()).toInt()
    fun getRfsLgPoints(): Int = MarketFormatUtils.multiplyRounded(lgIdCount.toDouble(), settings.lgIdPoints.toDouble()).toInt()
    fun getTotalIdCount(): Int = ctmIdCount + tbIdCount + tbaIdCount + ep1IdCount + ep1aIdCount + ordIdCount
    /**
     * Uses the same count-to-setting pairings as calcTotalPoints and ignores banned.
     */
    fun getPurchaseBonus(): Int = MarketFormatUtils.multiplyRounded(ctmIdCount.toDouble(), settings.lgIdCount.toDouble()).toInt() +
            MarketFormatUtils.multiplyRounded(tbIdCount.toDouble(), settings.ctmPoints.toDouble()).toInt() +
            MarketFormatUtils.multiplyRounded(tbaIdCount.toDouble(), settings.tbPoints.toDouble()).toInt() +
            MarketFormatUtils.multiplyRounded(ep1IdCount.toDouble(), settings.tbaPoints.toDouble()).toInt() +
            MarketFormatUtils.multiplyRounded(ep1aIdCount.toDouble(), settings.ep1Points.toDouble()).toInt() +
            MarketFormatUtils.multiplyRounded(ordIdCount.toDouble(), settings.ep1aPoints.toDouble()).toInt()
}
