package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEConnectionType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEDeleteCopierInfoResult
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoResult
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem

/**
 * Contract of the my-copies list screen: what RalvoVoMEMyCopiesListPresenter offers, what it asks
 * of its view, and the data calls it makes.
 */
interface RalvoVoMEMyCopiesPresenterProtocol {
    val isLoading: Boolean
    suspend fun onViewLoaded()
    suspend fun refresh()
    suspend fun updateQuery(query: String)
    suspend fun setConnectionType(type: CTMEConnectionType)
    fun clearFilters()
    suspend fun onUserItemTapped(item: CTMEUserItem)
    suspend fun applyCopierInfoUpdate(updatedInfo: CTMEUpdateCopierInfoRequest)
    suspend fun submitCopierInfo(request: CTMEUpdateCopierInfoRequest)
    suspend fun deleteCopierInfo(request: CTMEDeleteCopierInfoRequest)
    fun getConnectionIcon(type: CTMEConnectionType): String?
}

interface RalvoVoMEMyCopiesViewProtocol {
    fun onConnectionTypeChanged(type: CTMEConnectionType)
    fun navigateToDetails(username: String, ordersPerSymbol: Int, defaultAmount: Double, symbols: List<FTUsdtSymbol>)
    fun onUpdateSuccess(message: String)
    fun onDeleteSuccess(message: String)
    fun showError(message: String)
    fun onFilteredDataUpdated(items: List<CTMEUserItem>)
    fun updateAdapter()
    fun onLoadingChanged(loading: Boolean)
}

/** Every call answers null when the request gives nothing back. */
interface RalvoVoMEMyCopiesInteractorProtocol {
    suspend fun getMyCopies(): RalvoVoMEMyCopiesResponse?
    suspend fun getCopierPortfolio(request: FTPortfolioRequest): FTPortfolio?
    suspend fun getDefaultCommission(exchangeApiId: String): List<FTDefaultCommissions>?
    suspend fun updateCopierInfo(request: CTMEUpdateCopierInfoRequest): CTMEUpdateCopierInfoResult?
    suspend fun deleteCopierInfo(exchangeApiId: String): CTMEDeleteCopierInfoResult?
}

/** The my-copies answer: a page whose data is the list of copied users. */
class RalvoVoMEMyCopiesResponse(val data: RalvoVoMEMyCopiesPage?)

class RalvoVoMEMyCopiesPage(val data: List<CTMEUserItem>?)
