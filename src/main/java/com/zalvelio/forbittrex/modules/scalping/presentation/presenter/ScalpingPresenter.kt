/*
 * A Hilt-injected, lifecycle-aware view model that forwards UI commands to whichever ScalpingView
 * is currently bound; each command does nothing when no view is bound. On create it resets and
 * refreshes the view, then calls showLoading on the main activity if the app settings say the main
 * menu should open.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.base2.LifecycleAwareViewModel
import app.core.AppSettings
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScalpingPresenter @Inject constructor() : LifecycleAwareViewModel() {

    interface ScalpingView : ViewHost {

        fun updateViewData()

        fun displaySessions()

        fun resetView()
    }

    fun initView() {
        (peekBoundObject() as ScalpingView?)?.resetView()
        refreshView()
    }

    fun openMainMenu() {
        (peekBoundObject() as ScalpingView?)?.getActivity()?.let { activity ->
            (activity as MainRDActivity).showLoading()
        }
    }

    fun showSessions() {
        (peekBoundObject() as ScalpingView?)?.displaySessions()
    }

    fun refreshView() {
        (peekBoundObject() as ScalpingView?)?.updateViewData()
    }

    fun reloadSessions() {
        showSessions()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<LifecycleAwareViewModel>.onCreate(owner)
        // initView runs before the main-menu check, so the view is reset and refreshed before
        // loading is shown on the activity.
        initView()

        if (AppSettings.getInstance().shouldOpenMainMenu()) {
            openMainMenu()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<LifecycleAwareViewModel>.onResume(owner)
    }
}
