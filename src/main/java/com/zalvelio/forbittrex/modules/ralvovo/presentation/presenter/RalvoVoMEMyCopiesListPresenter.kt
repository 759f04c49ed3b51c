package com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEConnectionType
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEDeleteCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEDeleteCopierInfoResult
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoRequest
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUpdateCopierInfoResult
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEUserItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RalvoVoMEMyCopiesListPresenter(
    private val view: RalvoVoMEMyCopiesViewProtocol,
    private val ralvoVoMEMyCopiesInteractor: RalvoVoMEMyCopiesInteractorProtocol,
    private val onDataLoaded: (List<FTUsdtSymbol>, List<FTDefaultCommissions>, List<FTLeverages>) -> Unit
) : RalvoVoMEMyCopiesPresenterProtocol {

    /**
     * MainScope runs the delayed reloads on the main dispatcher, and this presenter never cancels
     * them.
     */
    private val presenterScope = MainScope()

    private var allData: List<CTMEUserItem> = emptyList()
    private var filteredData: List<CTMEUserItem> = emptyList()
    private var selectedType: CTMEConnectionType = CTMEConnectionType.ALL
    private var selectedQuery: String = ""
    override var isLoading: Boolean = false
        private set

    override suspend fun onViewLoaded() {
        loadInitialData()
    }

    override suspend fun refresh() {
        setLoading(true)
        try {
            val response = withContext(Dispatchers.IO) { fetchMyCopies() }
            // A null response or a null inner list empties the list rather than keeping the old
            // items.
            allData = response?.data?.data ?: emptyList()
            applyFilters()
        } finally {
            setLoading(false)
        }
    }

    override suspend fun updateQuery(query: String) {
        selectedQuery = query
        applyFilters()
    }

    override suspend fun setConnectionType(type: CTMEConnectionType) {
        selectedType = type
        view.onConnectionTypeChanged(type)
        applyFilters()
    }

    override fun clearFilters() {
        selectedQuery = ""
        selectedType = CTMEConnectionType.ALL
        applyFilters()
    }

    override suspend fun onUserItemTapped(item: CTMEUserItem) {
        val exchangeApiId = item.data.k5Label
        setLoading(true)
        try {
            val portFolio = withContext(Dispatchers.IO) { fetchCopierPortfolio(exchangeApiId) }

            val symbols = portFolio?.ftUsdtSymbols ?: emptyList()

            val commissions =
                withContext(Dispatchers.IO) { fetchDefaultCommissions(exchangeApiId) } ?: emptyList()
            // Leverages are always passed empty.
            val leverages = emptyList<FTLeverages>()
            onDataLoaded(symbols, commissions, leverages)

            // Symbols and commissions are already passed to onDataLoaded, so a missing user or
            // default amount skips only the navigation.
            val user = portFolio?.user ?: return
            val defaultAmount = portFolio.defaultAmount ?: return
            // Without a value from the portfolio, two orders per symbol are used.
            view.navigateToDetails(user.username, portFolio.ordersPerSymbol ?: 2, defaultAmount, symbols)
        } finally {
            setLoading(false)
        }
    }

    override suspend fun applyCopierInfoUpdate(updatedInfo: CTMEUpdateCopierInfoRequest) {
        setLoading(true)
        try {
            val result = withContext(Dispatchers.IO) { updateCopierInfo(updatedInfo) }
            (result as? CTMEUpdateCopierInfoResult.Success)?.let {
                view.onUpdateSuccess("")
            } ?: run {
                view.showError("")
            }
        } finally {
            setLoading(false)
        }
    }

    override suspend fun submitCopierInfo(request: CTMEUpdateCopierInfoRequest) {
        setLoading(true)
        try {
            val result = withContext(Dispatchers.IO) { sendCopierInfo(request) }
            // The else branch covers any other result, including the null a failed or empty call
            // may give, and then shows nothing to the user.
            when (result) {
                is CTMEUpdateCopierInfoResult.Success -> {
                    view.onUpdateSuccess("RalvoVo updated successfully")
                    // Give the backend a moment before reloading the list
                    presenterScope.launch {
                        delay(1000L)
                        setLoading(true)
                        reloadData()
                    }
                }
                is CTMEUpdateCopierInfoResult.Failure -> {
                    view.showError("Failed to update RalvoVo")
                    presenterScope.launch {
                        delay(1000L)
                        reloadData()
                    }
                }
                else -> {}
            }
        } finally {
            setLoading(false)
        }
    }

    override suspend fun deleteCopierInfo(request: CTMEDeleteCopierInfoRequest) {
        // A request without an exchange API id returns before loading starts, so the view gets no
        // feedback.
        if (request.exchangeApiId == null) return
        setLoading(true)
        val result = withContext(Dispatchers.IO) { removeCopierInfo(request) }
        // Loading is cleared without a finally here, so an exception from the delete leaves the
        // view in the loading state.
        setLoading(false)
        when (result) {
            is CTMEDeleteCopierInfoResult.Success -> {
                view.onDeleteSuccess("RalvoVo deleted successfully")
                presenterScope.launch {
                    // The delete reload waits 200 ms, shorter than the one-second wait after an
                    // update.
                    delay(200L)
                    reloadData()
                }
            }
            is CTMEDeleteCopierInfoResult.Failure -> view.showError("Failed to delete RalvoVo")
            else -> {}
        }
    }

    override fun getConnectionIcon(type: CTMEConnectionType): String? = when (type) {
        CTMEConnectionType.ALL -> "ic_connection_all"
        CTMEConnectionType.P2P -> "ic_connection_link"
        CTMEConnectionType.WEB_SOCKET -> "ic_connection_server"
    }

    private suspend fun loadInitialData() {
        refresh()
    }

    private fun reloadData() {
        presenterScope.launch { refresh() }
    }

    private suspend fun fetchMyCopies() = ralvoVoMEMyCopiesInteractor.getMyCopies()

    private suspend fun fetchCopierPortfolio(exchangeApiId: String) =
        ralvoVoMEMyCopiesInteractor.getCopierPortfolio(FTPortfolioRequest(exchangeApiId, mutableListOf()))

    private suspend fun fetchDefaultCommissions(exchangeApiId: String) =
        ralvoVoMEMyCopiesInteractor.getDefaultCommission(exchangeApiId)

    private suspend fun updateCopierInfo(request: CTMEUpdateCopierInfoRequest) =
        ralvoVoMEMyCopiesInteractor.updateCopierInfo(request)

    private suspend fun sendCopierInfo(request: CTMEUpdateCopierInfoRequest) =
        ralvoVoMEMyCopiesInteractor.updateCopierInfo(request)

    private suspend fun removeCopierInfo(request: CTMEDeleteCopierInfoRequest) =
        request.exchangeApiId?.let { ralvoVoMEMyCopiesInteractor.deleteCopierInfo(it) }

    private fun applyFilters() {
        val normalizedQuery = selectedQuery.lowercase()
        // The query matches a case-insensitive substring of the user's alias.
        filteredData = allData.filter { item ->
            val matchQuery = normalizedQuery.isEmpty() ||
                    item.data.alias.lowercase().contains(normalizedQuery)

            val matchType = when (selectedType) {
                CTMEConnectionType.ALL -> true
                // The connection type is a nullable flag: true means P2P and false means
                // WebSocket. Null appears only under ALL.
                CTMEConnectionType.P2P -> item.connectionType == true
                CTMEConnectionType.WEB_SOCKET -> item.connectionType == false
            }

            matchQuery && matchType
        }

        view.onFilteredDataUpdated(filteredData)
        view.updateAdapter()
        // Loading is cleared after every filter pass, so a query or type change during a refresh
        // hides the spinner before the fetch ends.
        setLoading(false)
    }

    private fun setLoading(loading: Boolean) {
        isLoading = loading
        view.onLoadingChanged(loading)
    }
}
