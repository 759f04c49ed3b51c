/*
 * Hosts the scalping screen, driven by a fragment-scoped presenter through the ScalpingView
 * callbacks. onCreateView attaches the presenter, and resetView builds a SessionListListener.
 * updateViewData and displaySessions then add a SessionFragment or a ScalpingSessionListFragment
 * to scalpingFragmentLayout, passing each the current listener. The listener forwards selections,
 * stops and list closing to the session fragment and sends refreshSessions back to the presenter.
 * Hidden-state changes are passed on to both child fragments once the binding exists.
 */
package app.ui.scalping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util.DialogHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentScalpingBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCLiteOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.domain.model.SCOpenSessionItem
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingPresenter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScalpingFragment : Hilt_ScalpingFragment(), ScalpingPresenter.ScalpingView {
    /**
     * Obtained through viewModels(), so one presenter instance is kept for this fragment across
     * recreations of its view.
     */
    private val presenter: ScalpingPresenter by viewModels()

    private lateinit var binding: FragmentScalpingBinding

    /**
     * This stays null until resetView runs. A child fragment gets whatever value this holds when
     * it is constructed, so resetView must run before updateViewData or displaySessions.
     */
    private var sessionListener: SessionListListener? = null
    /**
     * Set by updateViewData. The listener's callbacks use ?. and do nothing while this is null.
     */
    private var sessionFragment: SessionFragmentListener? = null
    private var sessionListFragment: ScalpingSessionListFragment? = null

    override fun updateViewData() {
        val activity = activity ?: return
        // commitAllowingStateLoss lets the add go ahead even after the activity has saved its
        // state, but the transaction can then be lost on restore.
        val fragment = SessionFragment(sessionListener)
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.scalpingFragmentLayout, fragment, "scalpingSessionFragment")
            .commitAllowingStateLoss()
        sessionFragment = fragment
    }

    override fun showText(text: String) {
        super.showText(text)
    }

    override fun displaySessions() {
        val activity = activity ?: return
        val fragment =
            ScalpingSessionListFragment(sessionListener)
        activity.supportFragmentManager.beginTransaction().add(
            R.id.scalpingFragmentLayout,
            fragment,
            "scalpingSessionListFragment"
        ).commitAllowingStateLoss()
        sessionListFragment = fragment
    }

    /**
     * Replacing the listener does not reach fragments that were already created. Their old
     * listener still forwards to this fragment's current sessionFragment field, because the
     * anonymous object refers to the enclosing fragment.
     */
    override fun resetView() {
        (activity as MainRDActivity).hideToolbar()

        sessionListener = object : SessionListListener {
            override fun onLiteSessionSelected(session: SCLiteOpenSessionItem) {
                sessionFragment?.onLiteSessionSelected(session)
            }

            override fun onSessionSelected(session: SCOpenSessionItem) {
                sessionFragment?.onSessionSelected(session)
            }

            override fun onLiteSessionStopped(session: SCLiteOpenSessionItem) {
                sessionFragment?.onLiteSessionStopped(session)
            }

            override fun onSessionListClosed() {
                sessionFragment?.onSessionListClosed()
                // Clearing this stops later hidden-state changes from reaching the closed list.
                sessionListFragment = null
            }

            // This is the only callback that goes back to the presenter; all the others go to the
            // session fragment.
            override fun refreshSessions() {
                presenter.reloadSessions()
            }
        }
    }

    fun resetState() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScalpingBinding.inflate(inflater, container, false)

        val rootView = binding.root
        // Runs on every onCreateView and passes the fragment's own lifecycle, not the view
        // lifecycle.
        presenter.attach(this, lifecycle)
        return rootView
    }

    override fun hideLoadingView() {
        // MainRDActivity.showLoading fades the main loading overlay out.
        (activity as? MainRDActivity)?.showLoading()
    }

    override fun showDialog(dialogTitle: String, dialogMessage: String, action: MaterialDialog.SingleButtonCallback) {
        DialogHelper.showDialogWithAnyCallback(context, dialogTitle, dialogMessage, action)
    }

    /**
     * takeClick is passed to showInfoDialog before errorMessage.
     */
    override fun showErrorMessage(errorMessage: String, takeClick: String) {
        DialogHelper.showInfoDialog(context, takeClick, errorMessage)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The toolbar is hidden again each time this fragment becomes visible, as resetView does.
        if (activity != null && !hidden) {
            (activity as MainRDActivity).hideToolbar()
        }
        // This check skips forwarding when onHiddenChanged arrives before onCreateView has set the
        // binding.
        if (this::binding.isInitialized) {
            sessionFragment?.onHiddenChanged(hidden)
            sessionListFragment?.onHiddenChanged(hidden)
        }
    }

    /**
     * The child fragments report list events to the parent through this interface.
     */
    interface SessionListListener {
        fun onLiteSessionSelected(session: SCLiteOpenSessionItem)
        fun onSessionSelected(session: SCOpenSessionItem)
        fun onLiteSessionStopped(session: SCLiteOpenSessionItem)
        fun onSessionListClosed()

        fun refreshSessions()
    }

    /**
     * Implemented by the session fragment. It mirrors SessionListListener, but has onHiddenChanged
     * in place of refreshSessions.
     */
    interface SessionFragmentListener {
        fun onLiteSessionSelected(session: SCLiteOpenSessionItem)
        fun onSessionSelected(session: SCOpenSessionItem)
        fun onLiteSessionStopped(session: SCLiteOpenSessionItem)
        fun onSessionListClosed()
        fun onHiddenChanged(hidden: Boolean)
    }
}
