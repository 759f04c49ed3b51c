/*
 * Drives an account picker screen: it loads account info from the trading interactor, renders it
 * on the bound view, and routes each item's menu choice to select, edit or delete. Every view call
 * casts the bound object to ChooseAccountView, so each one does nothing when no such view is
 * attached. Lifecycle order matters: onCreate shows the empty state first, then each onResume
 * reloads the list, and refreshContent and onDetached reload it as well. Loading-indicator changes
 * are posted to the main looper, while the fetch and render run in a coroutine on the main
 * dispatcher.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import accountinfo.state.AccountsState
import app.base2.LifecycleAwareViewModel
import app.navigation.Navigator
import app.trading.domain.TradingPresenter2
import app.util.OrderDetailViews
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ChooseAccountPresenter @Inject constructor(private val tradingInteractor: TradingPresenter2): LifecycleAwareViewModel() {

    /**
     * Only loadAccounts assigns this, so reading it before the first load completes throws.
     */
    private lateinit var mViewData: AccountsState

    init {
        initialize()
    }

    override fun refreshContent() {
        reloadAccounts()
    }
    override fun onDetached() {
        super.onDetached()
        // Runs after the base detach logic; confirmDelete also calls this to refresh the list once
        // a deletion is confirmed.
        loadAccounts()
    }

    fun setupViews() {

    }

    fun setupListeners() {
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setupViews()
        setupListeners()
        // The empty state appears before onResume starts the first load.
        showInitialState()
    }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadAccounts()
    }

    fun showInitialState() {
        val v = this.peekBoundObject() as? ChooseAccountView
        v?.showEmptyState()
    }
    fun finishView() {
        val v = this.peekBoundObject() as? ChooseAccountView
        v?.getActivity()?.finish()
    }

    fun getViewContext(): Context ? {
        return (this.peekBoundObject() as? ChooseAccountView)?.getContext()
    }

    fun renderAccounts(accounts: AccountsState) {
        val v = this.peekBoundObject() as? ChooseAccountView
        v?.showAccounts(accounts)
    }

    fun postHideProgress() {
        // Posts to one looper run in order, so this hide runs after the show that postRefreshView
        // posted earlier in the same load.
        Handler(Looper.getMainLooper()).post {
            val v = this.peekBoundObject() as? ChooseAccountView
            v?.hideLoadingView()
        }
    }

    fun loadAccounts() {
        // GlobalScope ties this coroutine to no lifecycle, so it can finish after the view is
        // gone; the cast lookups then find nothing and skip the view calls.
        GlobalScope.launch(Dispatchers.Main) {
            postRefreshView()
            tradingInteractor.let {
                mViewData = AccountsState(accountsInfo = it.getAccountsInfo())
                renderAccounts(mViewData)
            }
            postHideProgress()
        }
    }

    fun reloadAccounts() {
        loadAccounts()
    }

    fun postRefreshView() {
        Handler(Looper.getMainLooper()).post {
            val v = this.peekBoundObject() as? ChooseAccountView
            v?.showLoadingView()
        }
    }

    fun initialize() {}

    fun onAddAccountClick() {
        openAddAccount()
    }

    fun openAddAccount() {
        val activity = (this.peekBoundObject() as? ChooseAccountView)?.getActivity()
        // Passes -1 in place of an account index, while openUpdateAccount opens the same screen
        // with the item's own index.
        Navigator.openAddKtAccountAt(activity, -1)
    }

    fun openUpdateAccount(item: InfoAccountItem) {
        val activity = (this.peekBoundObject() as? ChooseAccountView)?.getActivity()
        Navigator.openAddKtAccountAt(activity, item.accountIndex)
    }

    fun onItemMenuClick(item: InfoAccountItem) {
        showItemOptions(item)
    }

    fun showItemOptions(item: InfoAccountItem) {
        val options = ArrayList<String>()
        options.add(StringResolver.getString(R.string.select))
        options.add(StringResolver.getString(R.string.update))
        options.add(StringResolver.getString(R.string.delete))
        val selected = ArrayList<Int>()
        // Index 2, the delete entry, is the only member passed as selectedItems.
        selected.add(2)

        OrderDetailViews.showOptionsDialog(context = this.getViewContext(),
            title = StringResolver.getString(R.string.choose_an_option),
            items = options, selectedItem = -1,
            selectedItems = selected) { selectedIndex ->
            when(selectedIndex) {
                0 -> onSelectAccountClick(item)
                1 -> onEditAccountClick(item)
                2 -> confirmDelete(item)
            }
        }
    }

    fun onSelectAccountClick(item: InfoAccountItem) {
        // Stores the chosen index before closing the hosting activity.
        tradingInteractor.setCurrentAccountIndex(item.accountIndex)
        finishView()
    }

    fun onEditAccountClick(item: InfoAccountItem) {
        openUpdateAccount(item)
    }

    fun onBackClick() {
        finishView()
    }

    fun confirmDelete(item: InfoAccountItem) {
        // Shows nothing when no view context exists, since the message's format string is loaded
        // through that context.
        getViewContext()?.let { ctx ->
            val title = StringResolver.getString(R.string.confirm_delete_title)
            val message = String.format(ctx.getString(R.string.confirm_delete_message), item.accountName)
            OrderDetailViews.showConfirmDialog(getViewContext(), title, message) { isOk ->
                if (isOk) {
                    // On confirmation the item goes to setAccountInfo, then onDetached reloads the
                    // list; a cancel leaves everything unchanged.
                    tradingInteractor.setAccountInfo(item)
                    onDetached()
                }
            }
        }
    }

    interface ChooseAccountView: LifecycleAwareViewModel.ViewHost {
        fun showAccounts(accounts: AccountsState)
        fun showEmptyState()
    }

}
