/*
 * A ViewModel base that ties itself to a view's lifecycle and to app-foreground events. It calls
 * refreshContent when the app returns to the foreground, or at the next resume if the view is
 * paused at that moment. attach must run first: it binds the view object and observes its
 * lifecycle. onCreate then subscribes to foreground events, and onDestroy unbinds the object and
 * unsubscribes both. ViewHost is what a bound view supplies, with default no-op loading views and
 * DialogHelper-based dialogs.
 */
package app.base2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.injection2.AppForegroundObserver
import app.util.DialogHelper
import com.afollestad.materialdialogs.MaterialDialog

abstract class LifecycleAwareViewModel : ViewModel(), DefaultLifecycleObserver, AppForegroundObserver.ForegroundListener {
    private var viewLifecycle: Lifecycle? = null
    private var boundObject: Any? = null

    /**
     * paused is true from onPause until the next onResume. pendingResume records that a foreground
     * event arrived during that time.
     */
    private var paused: Boolean = false
    private var pendingResume: Boolean = false
    private var hidden: Boolean = false

    /**
     * Only the first call binds. Later calls are ignored while an object is bound, until onDestroy
     * clears it. Passing a null consumed leaves nothing bound, so a later attach can still bind.
     */
    fun attach(consumed: Any?, viewLifecycle: Lifecycle) {
        if (boundObject == null) {
            boundObject = consumed
            this.viewLifecycle = viewLifecycle
            // Adding an observer replays lifecycle events up to the current state, so onCreate
            // (and onResume, if already resumed) run during this call.
            viewLifecycle.addObserver(this@LifecycleAwareViewModel)
        }
    }
    fun isHidden() = hidden

    protected fun getBoundObject() = boundObject

    open fun setHidden(hidden: Boolean) {
        this.hidden = hidden
    }

    /** Called by the view when it is hidden or shown again; records the state. */
    open fun onHiddenChanged(hidden: Boolean) {
        setHidden(hidden)
    }

    protected fun peekBoundObject() = boundObject

    /** The bound object as the view type the caller names, or null when none of that type is bound. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("peekBoundObjectAs")
    protected fun <T> peekBoundObject(): T? = boundObject as? T

    /** The host's activity and context, read in property form by the presenters. */
    protected val ViewHost.activity: FragmentActivity?
        get() = getActivity()
    protected val ViewHost.context: Context?
        get() = getContext()

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        paused = false
        // The deferred refresh runs once, and the flag is cleared first so a later resume does not
        // repeat it.
        if (pendingResume) {
            pendingResume = false
            refreshContent()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppForegroundObserver.addListener(this@LifecycleAwareViewModel)
    }
    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing boundObject allows a later attach to bind a new view. Removing both
        // registrations stops refreshContent from being called for a destroyed view.
        boundObject = null
        viewLifecycle?.removeObserver(this@LifecycleAwareViewModel)
        viewLifecycle = null
        AppForegroundObserver.removeListener(this@LifecycleAwareViewModel)
        super.onDestroy(owner)
    }
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        paused = true
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
    override fun onCleared() {
        super.onCleared()
    }
    open fun refreshContent() {}
    open fun onDetached() {}

    // While paused, the refresh is deferred until the next resume
    override fun onForeground() {
        if (!paused) refreshContent()
        else pendingResume = true
    }

    override fun onBackground() {}

    interface ViewHost {
        fun showLoadingView(message: String? = null) {}
        fun getActivity(): FragmentActivity?
        fun getContext(): Context?
        fun hideLoadingView() {}
        /**
         * The default shows the dialog through DialogHelper using the host's context, which may be
         * null if the host has no context.
         */
        fun showDialog(
            dialogTitle: String,
            dialogMessage: String,
            action: MaterialDialog.SingleButtonCallback
        ) {
            DialogHelper.showDialogWithAnyCallback(getContext(), dialogTitle, dialogMessage, action)
        }
        fun showErrorMessage(errorMessage: String, takeClick: String) {
            DialogHelper.showInfoDialog(getContext(), takeClick, errorMessage)
        }
    }
}
