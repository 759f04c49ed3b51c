package ralvovo.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.common.collect.ImmutableList
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.main.presentation.Application
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTEmptyResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class RalvoVoPrcRepository {
    private val repositoryName = "RalvoVoPrcRepository"
    private val billingClient: BillingClient

    init {
        val purchasesUpdatedListener: PurchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
        billingClient = BillingClient.newBuilder(Application.storedContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .enableAutoServiceReconnection()
            .build()
    }

    suspend fun connectBilling(): Resource<*> = suspendCoroutine { continuation ->
        billingClient.startConnection(BillingSetupListener(continuation))
    }

    suspend fun connectAndQuery() {
        val billingResource = connectBilling()
        if (billingResource is Resource.Failure) {
            // A failed connection is not handled
        }
        val queryResource = queryProductDetails()
        if (queryResource is Resource.Failure) {
            // A failed query is not handled
        }
    }

    private class BillingSetupListener(private val continuation: Continuation<Resource<*>>) : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            try {
                continuation.resumeWith(Result.success(Resource.Failure(GenericError())))
            } catch (e: Exception) {
                // Do nothing
            }
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                continuation.resumeWith(Result.success(Resource.Success(KTEmptyResponse())))
            } else {
                continuation.resumeWith(Result.success(Resource.Failure(GenericError())))
            }
        }
    }

    suspend fun queryProductDetails(): Resource<*> = suspendCoroutine { continuation ->
        val queryProductDetailsParams =
             QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("ext_pack1_subscription")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()))
                .build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, ProductDetailsListener(continuation))
    }

    private class ProductDetailsListener (private val continuation: Continuation<Resource<*>>): ProductDetailsResponseListener {
        override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: QueryProductDetailsResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                continuation.resumeWith(Result.success(Resource.Success(productDetailsList.productDetailsList)))
            } else {
                continuation.resumeWith(Result.success(Resource.Failure(GenericError())))
            }
        }
    }

    companion object {
        private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<*>?) {
            // Do nothing
        }
    }
}
