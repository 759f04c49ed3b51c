/*
 * Runs an in-app purchase through the Play Billing client and hands the verified result to the
 * app's product layer. startPurchase connects through ensureConnected, records the chosen
 * CoinStatus and the pending product id and type, and launches the billing flow. The client's
 * listener then sends results to onPurchasesUpdated, which picks the matching purchase, checks its
 * signature and state, acknowledges it and starts the app's verification. PurchaseSubscriber turns
 * that verification outcome into analytics, product enabling and a final callback. The pending
 * fields, selectedStatus, purchaseInFlight and callback are shared across these steps and are read
 * and reset by the later ones.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.common.callbacks.ErrorOrCompleteCallback
import app.common.callbacks.ErrorResultCallback
import app.core.AppSettings
import app.core.PurchaseManager as CoinManager
import app.referral2.AffiliateManager
import app.util.AnalyticsEvents
import app.util.MarketFormatUtils
import app.util.ProductPriceHelper
import app.util.StringResolver
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.google.common.collect.ImmutableList
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinPur
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import security.RsaSignatureChecker

open class PurchaseManager {

    /**
     * Joined with "GPA." in verifySignature to form the text a signed purchase's order id must
     * contain.
     */
    private val orderPrefix = "33"
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created or replaced by ensureConnected; startPurchase and onPurchasesUpdated force-unwrap
     * it, so they rely on ensureConnected having run first.
     */
    private var mBillingClient: BillingClient? = null
    /**
     * Price and title source for the analytics in PurchaseSubscriber; set in startPurchase and
     * never cleared here, so it keeps the last chosen status.
     */
    private var selectedStatus: CoinStatus? = null
    /**
     * Holds the caller's callback only after the billing flow launched; later steps report the
     * final outcome through onError, with null meaning success, and set it to null right after.
     */
    private var callback: ErrorOrCompleteCallback? = null
    /**
     * Keeps the verifyPurchase subscriptions started in onPurchasesUpdated.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * onPurchasesUpdated matches incoming purchases against this id, and PurchaseSubscriber reads
     * it again when the verification result arrives.
     */
    private var pendingProductId: String? = null
    /**
     * Type string copied from CoinStatus; "subs" selects the subscription analytics names and
     * labels.
     */
    private var pendingProductType: String? = null
    /**
     * Set just before launchBillingFlow and cleared by the first purchase update, so
     * onPurchasesUpdated ignores updates that arrive when no flow was started here.
     */
    private var purchaseInFlight = false

    /**
     * Turns the billing setup result into the ErrorResultCallback convention: onError(null) means
     * connected, and a GenericError carrying the client's debug message means failure.
     */
    private class BillingConnectionListener(
        private val callback: ErrorResultCallback?,
        private val context: Context
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                callback?.onError(null)
            } else {
                val debugMessage = billingResult.debugMessage
                // Only a non-empty debug message is logged to AppSettings; the error is still
                // reported when it is empty.
                if (!debugMessage.isNullOrEmpty()) {
                    AppSettings.getInstance(context).logBillingError(debugMessage)
                }
                if (callback != null) {
                    val error = GenericError()
                    error.errorMessage = debugMessage
                    callback.onError(error)
                }
            }
        }

        /**
         * A lost connection is not reported; the next ensureConnected call sees the client not
         * ready and builds a new one.
         */
        override fun onBillingServiceDisconnected() {
        }
    }

    /**
     * Receives the app's verifyPurchase result for one Play purchase: an emitted GenericError
     * means rejection and null means accepted. It reads the shared pendingProductId,
     * pendingProductType and selectedStatus when the result arrives, so these must still describe
     * this purchase at that point.
     */
    private inner class PurchaseSubscriber(
        private val purchase: Purchase,
        private val context: Context,
        private val productKey: String?,
        private val pur: CoinPur
    ) : Subscriber<Any?>() {

        override fun onCompleted() {
        }

        /**
         * A failed verification stream clears the pending product and reports a plain
         * GenericError.
         */
        override fun onError(throwable: Throwable) {
            pendingProductId = null
            pendingProductType = null
            callback?.onError(GenericError())
            callback = null
        }

        override fun onNext(errorObj: Any?) {
            // The emitted item must be a GenericError or null; any other type fails the cast.
            handleResult(errorObj as GenericError?)
        }

        private fun handleResult(error: GenericError?) {
            // Rejected by verification: logs an analytics event named by the product's error
            // message with the order id, marks the product's purchase as failed in CoinManager,
            // clears the pending product and reports the error.
            if (error != null) {
                var orderId: String? = ""
                if (purchase.orderId?.isNotEmpty() == true) {
                    orderId = purchase.orderId
                }
                val bundle = Bundle()
                bundle.putString("orderId", orderId)
                val eventName = CoinManager.getInstanceWithContext(context).getPurchaseErrorMessage(productKey)
                AnalyticsEvents.logEvent(context, eventName, bundle)
                CoinManager.getInstanceWithContext(context).markPurchaseError(productKey)
                pendingProductId = null
                pendingProductType = null
                callback?.onError(error)
                callback = null
                return
            }
            // Defaults kept when selectedStatus is missing or the order id is empty; priceStr
            // stays "0" in that case.
            var priceStr = "0"
            var orderId: String? = ""
            var skuValue: String? = null
            var userId = ""
            try {
                if (selectedStatus != null) {
                    if (purchase.orderId?.isNotEmpty() == true) {
                        // Converts micros to a two-decimal price: 4990000 micros gives 4.99, and a
                        // comma locale's "4,99" becomes "4.99" so parseDoubleOrZero can read it.
                        priceStr = String.format("%.2f", selectedStatus!!.priceAmountMicros.toFloat() / 1000000)
                            .replace(",", ".")
                        orderId = purchase.orderId
                    }
                    userId = AppSettings.getInstance(context).userId ?: ""
                    try {
                        // Records an exchange order only for the two recognised sku values,
                        // tagging subscriptions in the label; any failure here is swallowed so it
                        // cannot stop the submit and enable steps below.
                        skuValue = CoinManager.getInstanceWithContext(context).findSkuValue(pendingProductId)
                        if (skuValue != null) {
                            var skuLabel = ""
                            if (pendingProductType == "subs") {
                                skuLabel = " (subs)"
                            }
                            if (skuValue == "trading_bot_product") {
                                AppSettings.getInstance(context).recordExchangeOrder(userId, "Bybit${skuLabel}", "TB")
                            } else if (skuValue == "ext_pack1_product") {
                                AppSettings.getInstance(context).recordExchangeOrder(userId, "Bybit${skuLabel}", "EP1")
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                    try {
                        if (selectedStatus != null) {
                            val valueAsDouble = MarketFormatUtils.parseDoubleOrZero(priceStr)
                            val currency = selectedStatus!!.currencyCode
                            val bundle = Bundle()
                            bundle.putString("title", selectedStatus!!.title)
                            bundle.putString("sku", selectedStatus!!.skuId)
                            bundle.putString("orderId", orderId)
                            // Picks the analytics purchase event by product key, with a _subs
                            // variant for subscriptions; any other key logs nothing.
                            if (pendingProductType == "subs") {
                                if (productKey == "trading_bot_product") {
                                    AnalyticsEvents.logPurchase(context, purchase, "purchase_trading_bot_subs", valueAsDouble, currency, bundle)
                                } else if (productKey == "ext_pack1_product") {
                                    AnalyticsEvents.logPurchase(context, purchase, "purchase_ext_pack1_subs", valueAsDouble, currency, bundle)
                                } else if (productKey == "ord_notif_product") {
                                    AnalyticsEvents.logPurchase(context, purchase, "purchase_orders_notif_subs", valueAsDouble, currency, bundle)
                                } else if (productKey == "ctme_product_1") {
                                    AnalyticsEvents.logPurchase(context, purchase, "purchase_copy_trading_subs", valueAsDouble, currency, bundle)
                                }
                            } else if (productKey == "trading_bot_product") {
                                AnalyticsEvents.logPurchase(context, purchase, "purchase_trading_bot", valueAsDouble, currency, bundle)
                            } else if (productKey == "ext_pack1_product") {
                                AnalyticsEvents.logPurchase(context, purchase, "purchase_ext_pack1", valueAsDouble, currency, bundle)
                            } else if (productKey == "ord_notif_product") {
                                AnalyticsEvents.logPurchase(context, purchase, "purchase_orders_notif", valueAsDouble, currency, bundle)
                            } else if (productKey == "ctme_product_1") {
                                AnalyticsEvents.logPurchase(context, purchase, "purchase_copy_trading", valueAsDouble, currency, bundle)
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
            } catch (ignored: Exception) {
            }
            // Reached after every accepted verification, even if the analytics above threw:
            // submits the purchase, enables the product for its type, clears the pending state and
            // reports success with onError(null).
            CoinManager.getInstanceWithContext(context).submitPurchaseAsync(pur, true)
            CoinManager.getInstanceWithContext(context).enableProduct(productKey, pendingProductType)
            pendingProductId = null
            pendingProductType = null
            callback?.onError(null)
            callback = null
        }
    }

    /**
     * Returns the purchase's first sku, or an empty string for a null purchase or an empty sku
     * list, so comparisons with pendingProductId never see null.
     */
    private fun getFirstSku(purchase: Purchase?): String {
        return if (purchase != null && purchase.skus != null && purchase.skus.isNotEmpty()) {
            purchase.skus[0]
        } else {
            ""
        }
    }

    /**
     * Missing product, status or context fails at once; otherwise, once ensureConnected succeeds,
     * it stores the status and the pending id and type, builds the flow params and launches the
     * flow. onComplete only means the flow was launched, and the final result comes later through
     * the stored callback. activity must be non-null, and callback must be non-null when the
     * launch succeeds, because both are force-unwrapped.
     */
    fun startPurchase(activity: Activity?, context: Context?, product: CoinProduct?, status: CoinStatus?, callback: ErrorOrCompleteCallback?) {
        if (product == null || status == null || context == null) {
            callback?.onError(GenericError())
            return
        }
        // A connection error is reported as a plain GenericError, without the client's debug
        // message.
        ensureConnected(context, ErrorResultCallback { error ->
            if (error != null) {
                callback?.onError(GenericError())
            } else {
                val productId = status.skuId
                val productType = status.type
                AppSettings.getInstance().resetPurchaseState()
                if (productType != null && productType != "inapp") {
                    productType == "subs"
                }
                selectedStatus = status
                pendingProductId = productId
                pendingProductType = productType
                val productDetails = status.skuDetails
                // The offer token is set on the product params only when MarketFormatUtils.hasText
                // accepts it.
                val offerToken = ProductPriceHelper.getOfferToken(productDetails)
                val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                builder.setProductDetails(productDetails)
                if (MarketFormatUtils.hasText(offerToken)) {
                    builder.setOfferToken(offerToken)
                }
                val purchaseParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(builder.build()))
                    .build()
                purchaseInFlight = true
                val responseCode = mBillingClient!!.launchBillingFlow(activity!!, purchaseParams).responseCode
                // Launch failures map each listed response code to a code from ERROR_CODE_1001 to
                // ERROR_CODE_1010 and a matching message; USER_CANCELED gets only the code, and an
                // unlisted code yields a GenericError with neither. The callback is not stored on
                // this path.
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    if (callback != null) {
                        val errorObj = GenericError()
                        when (responseCode) {
                            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                                errorObj.errorCode = "ERROR_CODE_1001"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error1)
                            }
                            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                                errorObj.errorCode = "ERROR_CODE_1002"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error2)
                            }
                            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                                errorObj.errorCode = "ERROR_CODE_1003"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error3)
                            }
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                                errorObj.errorCode = "ERROR_CODE_1004"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error4)
                            }
                            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                                errorObj.errorCode = "ERROR_CODE_1005"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error5)
                            }
                            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                                errorObj.errorCode = "ERROR_CODE_1006"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error6)
                            }
                            BillingClient.BillingResponseCode.ERROR -> {
                                errorObj.errorCode = "ERROR_CODE_1007"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error7)
                            }
                            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                                errorObj.errorCode = "ERROR_CODE_1008"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error8)
                            }
                            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                                errorObj.errorCode = "ERROR_CODE_1009"
                                errorObj.errorMessage = StringResolver.getString(R.string.purchase_error9)
                            }
                            BillingClient.BillingResponseCode.USER_CANCELED -> {
                                errorObj.errorCode = "ERROR_CODE_1010"
                            }
                        }
                        callback.onError(errorObj)
                    }
                } else {
                    callback!!.onComplete()
                    // Stored only now, so onPurchasesUpdated and PurchaseSubscriber can deliver
                    // the final outcome.
                    this.callback = callback
                }
            }
        })
    }

    /**
     * Reuses the client when it is ready and reports success at once; otherwise it builds a new
     * client, replacing any old one, and reports through BillingConnectionListener once setup
     * finishes. The new client sends purchase updates to onPurchasesUpdated with the context given
     * here and accepts pending one-time purchases.
     */
    private fun ensureConnected(context: Context, callback: ErrorResultCallback?) {
        if (mBillingClient != null) {
            val existingClient = mBillingClient!!
            if (existingClient.isReady) {
                callback?.onError(null)
                return
            }
        }
        val pendingPurchasesParams = PendingPurchasesParams
            .newBuilder()
            .enableOneTimeProducts()
            .build()
        mBillingClient = BillingClient
            .newBuilder(context)
            .enablePendingPurchases(pendingPurchasesParams)
            .setListener { billingResult, purchases -> onPurchasesUpdated(context, billingResult, purchases) }
            .build()
        mBillingClient!!.startConnection(BillingConnectionListener(callback, context))
    }

    private fun onPurchasesUpdated(context: Context, billingResult: BillingResult, purchases: List<Purchase>?) {
        if (!purchaseInFlight) {
            return
        }
        purchaseInFlight = false
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            // A user cancel drops the callback without calling it, so the caller hears nothing;
            // any other failure reports a GenericError.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                pendingProductId = null
                pendingProductType = null
                callback = null
            } else {
                pendingProductId = null
                pendingProductType = null
                callback?.onError(GenericError())
                callback = null
            }
            return
        }
        // An OK result with an empty list is treated as a failure.
        if (!purchases.isNotEmpty()) {
            pendingProductId = null
            pendingProductType = null
            callback?.onError(GenericError())
            callback = null
            return
        }
        var purchase: Purchase? = null
        // Keeps the last purchase whose first sku equals pendingProductId; with pending "p1" and
        // purchases for "p0" and "p1", the second is chosen.
        for (item in purchases) {
            if (getFirstSku(item) == pendingProductId) {
                purchase = item
            }
        }
        // No matching purchase reports failure; this path does not reset pendingProductId or
        // pendingProductType.
        if (purchase == null) {
            callback?.onError(GenericError())
            callback = null
            return
        }
        val productType = pendingProductType
        val skuId = getFirstSku(purchase)
        val productKey = CoinManager.getInstanceWithContext(context).findSkuValue(skuId)
        val coinPur = CoinPur(purchase, productType, productKey)
        // Only a purchase whose CoinPur has a non-empty order id continues; one without falls
        // through to the GenericError at the end.
        if (coinPur.orderId?.isNotEmpty() == true) {
            val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            val originalJson = coinPur.originalJson
            val orderIdStr = coinPur.orderId
            val signature = coinPur.signature
            // Rejects when the signature check fails or the purchase is not in PURCHASED state,
            // logging the same analytics event and failure mark as a verification rejection.
            if (!verifySignature(originalJson, orderIdStr, signature) || !isPurchased) {
                val orderIdCheck = if (coinPur.orderId?.isNotEmpty() == true) purchase.orderId else ""
                val bundle = Bundle()
                bundle.putString("orderId", orderIdCheck)
                AnalyticsEvents.logEvent(context, CoinManager.getInstanceWithContext(context).getPurchaseErrorMessage(productKey), bundle)
                CoinManager.getInstanceWithContext(context).markPurchaseError(productKey)
                callback?.onError(GenericError())
                callback = null
                pendingProductId = null
                pendingProductType = null
                return
            }
            // Acknowledges an unacknowledged purchase; this runs alongside the verification below,
            // not before it.
            if (!purchase.isAcknowledged) {
                val ackParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                mBillingClient!!.acknowledgePurchase(ackParams, AcknowledgePurchaseResponseListener { result ->
                    onAcknowledged(result)
                })
            }
            // Affiliate records are made before the app's verification result is known.
            AffiliateManager.getInstance().onPurchase(skuId, coinPur.orderId)
            AffiliateManager.getOrCreate(context).recordOrder(productKey, skuId, coinPur.orderId)
            // Subscribed on the main thread and observed on the IO scheduler, so
            // PurchaseSubscriber, and with it the caller's callback, runs off the main thread.
            subscriptions.add(
                CoinManager.getInstanceWithContext(context).verifyPurchase(coinPur)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
                    .subscribe(PurchaseSubscriber(purchase, context, productKey, coinPur))
            )
            return
        }
        callback?.onError(GenericError())
        callback = null
    }

    private fun onAcknowledged(billingResult: BillingResult) {
        // The acknowledgement result is not checked.
    }

    /**
     * Checks originalJson against signature with RsaSignatureChecker and the embedded key, then
     * applies the order id rule below; signatureId receives the order id. Any exception leaves the
     * result false, so a failed check never counts as verified.
     */
    private fun verifySignature(originalJson: String, signatureId: String?, signature: String): Boolean {
        var verified = false
        try {
            val base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjn8rqiW40dyJXPSvaTUqc32rwl76vmDO9GARPhnBWcAqNNXBupB2Blk0jr+/9Tr3vb+nIHrs5sIdBMG9CyhjkLB1sKCZ5lQh9IywjJPchjW4TpP+lfE0jeRvGBzZovo/Y/d2nR/baRNbQJpBBLuaKizuIDJ3tTfp3pzL6TAifDaU/AooHymME/4UZmulNr1WIBVA25nnli/WxlIkkGaW42omkqtFvtdveVZtWZI0V673H2162UUiNQ4xxZoOZodqugR603/7CKzCZaM+a5kn+4z17y6LckZbq8mqLd1xN8xkw1Aw4xtqkywoIs6rIOvGBrwm/aPCK0IbCaQpmJf/WQIDAQAB"
            verified = RsaSignatureChecker.verifySignature(base64Key, originalJson, signature)
            // A valid signature also needs an order id containing the expected Google Play prefix
            if (verified && (signatureId == null || !signatureId.contains("GPA." + orderPrefix))) {
                verified = false
            }
        } catch (ignored: Exception) {
        }
        return verified
    }
}
