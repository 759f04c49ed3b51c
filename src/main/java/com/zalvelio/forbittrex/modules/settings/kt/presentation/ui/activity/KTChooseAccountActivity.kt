/*
 * Shows a screen that slides up from the bottom and lists the user's exchange accounts, with the
 * selected account on its own card. The presenter, held as a ViewModel, drives the screen through
 * the ChooseAccountView callbacks: loading overlay, empty state and account list. Every click is
 * passed back to the presenter as an intent such as select, item menu, back or add. The view
 * binding is inflated before the presenter is attached, because every view callback reads it.
 */
package com.zalvelio.forbittrex.modules.settings.kt.presentation.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accountinfo.adapter.AccountsAdapter
import accountinfo.state.AccountsState
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityChooseAccountBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ChooseAccountPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KTChooseAccountActivity : KTChooseAccountActivityBase(),
    ChooseAccountPresenter.ChooseAccountView {

  /**
   * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ActivityChooseAccountBinding

  /**
   * Resolved lazily from the activity's ViewModelStore, so the same presenter survives
   * configuration changes.
   */
  private val viewModel: ChooseAccountPresenter by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityChooseAccountBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setAppContext(this)

    getPresenter()?.attach(this, lifecycle)

    // The new screen slides in from the bottom while the previous one stays in place; finish plays
    // the reverse pair.
    overridePendingTransition(
        R.anim.slide_from_bottom_anim, R.anim.stay_anim)
  }

  private fun getPresenter(): ChooseAccountPresenter? = viewModel

  private fun onAccountClick(accountItem: InfoAccountItem, view: View) {
    getPresenter()?.onSelectAccountClick(accountItem)
  }

  private fun onOptionsClick(accountItem: InfoAccountItem, view: View) {
    getPresenter()?.onItemMenuClick(accountItem)
  }

  private fun onCloseClick(view: View) {
    getPresenter()?.onBackClick()
  }

  private fun onAddAccountClick(view: View) {
    getPresenter()?.onAddAccountClick()
  }

  /**
   * Both add-account buttons lead to the same presenter action.
   */
  private fun onAddAccountSecondClick(view: View) {
    getPresenter()?.onAddAccountClick()
  }

  ////    ////    ////    ////    ////    ////
  //  ChooseAccountView  Implementation //
  ////    ////    ////    ////    ////    ////

  override fun showLoadingView(loadingText: String?) {
    LoadingOverlay.show(binding.loadingView.containerView)
  }

  /**
   * Active account
   */
  override fun showAccounts(viewData: AccountsState) {
    // The active card always shows this account, even when the other-accounts list is hidden.
    val accInfoItem = viewData.findSelectedAccount()

    binding.activeAccountView.also {
          it.accountName.text = accInfoItem.accountName
          if (accInfoItem.isBroker) {
            it.brokerImage.visibility = View.VISIBLE
          } else {
            it.brokerImage.visibility = View.GONE
          }
          // An empty label shows the localized "not set" text instead of a blank field.
          it.apiKeyShortValue.text = if (accInfoItem.accountLabel.isNotEmpty())
            accInfoItem.accountLabel else StringResolver.tr(R.string.not_set)
          // A comment without text is shown as a single dash.
          it.commentValue.text = if (MarketFormatUtils.hasText(accInfoItem.accountComment))
            accInfoItem.accountComment else "-"
          // These listeners capture this item, and each showAccounts call replaces them with
          // listeners for the newly selected account.
          it.accountContainer.setOnClickListener { view -> onAccountClick(accInfoItem, view) }
          it.optionsButton.setOnClickListener { view -> onOptionsClick(accInfoItem, view) }
        }

    // The list is shown only when there are multiple accounts; otherwise the empty tip view takes
    // its place.
    if (viewData.hasMultipleAccounts()) {
      // A new adapter is built on every call and replaces the previous one on the RecyclerView.
      val accountsAdapter = AccountsAdapter(requireAppContext())

      accountsAdapter.setListener(object : AccountsAdapter.AccountActionListener {
        override fun onOptionsClicked(accountItem: InfoAccountItem) {
          getPresenter()?.onItemMenuClick(accountItem)
        }

        override fun onAccountClicked(accountItem: InfoAccountItem) {
          getPresenter()?.onSelectAccountClick(accountItem)
        }
      })

      binding.otherAccountsContainerView.visibility = View.VISIBLE
      binding.accountsEmptyView.notFoundContainerView.visibility = View.GONE

      with(binding.accountsRecyclerView) {
        // Tells the RecyclerView that adapter changes never resize it, which avoids a full
        // relayout on each update.
        setHasFixedSize(true)
        adapter = accountsAdapter
        // use a linear layout manager
        layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
      }

      // The data is pushed only after the adapter and layout manager are attached.
      accountsAdapter.updateAccounts(viewData.accountsInfo)
    } else {
      binding.otherAccountsContainerView.visibility = View.GONE
      binding.accountsEmptyView.notFoundContainerView.visibility = View.VISIBLE
    }
  }

  override fun hideLoadingView() {
    LoadingOverlay.hide(binding.loadingView.containerView)
  }

  /**
   * Sets the screen title, the click handlers and the selected-card stroke, but does not change
   * list or empty-view visibility.
   */
  override fun showEmptyState() {
    binding.also {
      // The exchange name is inserted into the format string; the tip text below gets the same
      // name.
      it.titleLabel.text = StringResolver.tr(R.string.exchange_accounts, "Bybit")
      it.closeButton.setOnClickListener { view -> onCloseClick(view) }
      it.accountsEmptyView.notFoundText.text = StringResolver.tr(R.string.add_more_accounts_tip,
          "Bybit")
      it.addAccountButton.setOnClickListener { view -> onAddAccountClick(view) }
      it.addAccountButton2.setOnClickListener { view -> onAddAccountSecondClick(view) }

      val iDrawableSelectedAccount = ContextCompat.getDrawable(
          requireAppContext(), R.drawable.rounded_stroke_background_7)
      it.activeAccountView.cardContainer.foreground = iDrawableSelectedAccount
    }
  }

  override fun finish() {

    super.finish()

    // Runs after super.finish so the closing screen slides out toward the top while the one
    // underneath stays still.
    overridePendingTransition(R.anim.stay_anim, R.anim.slide_from_top_anim)
  }
}
