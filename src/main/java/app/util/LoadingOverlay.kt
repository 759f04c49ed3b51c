package app.util

import android.view.View

/**
 * Shows and hides the loading overlay views (the "loadingView" container of the screens): the
 * overlay fades in over the content and fades out, ending hidden.
 */
object LoadingOverlay {

    private const val FADE_MILLIS = 200L

    /** The animator under the names its callers reach it by. */
    @JvmStatic
    val helper: HighlightAnimator
        get() = HighlightAnimator

    @JvmStatic
    val highlightAnimator: HighlightAnimator
        get() = HighlightAnimator

    @JvmStatic
    fun show(view: View?) = HighlightAnimator.show(view)

    @JvmStatic
    fun hide(view: View?) = HighlightAnimator.hide(view)

    object HighlightAnimator {

        @JvmStatic
        fun show(view: View?) {
            if (view == null) return
            view.animate().cancel()
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.isClickable = true
            view.animate().alpha(1f).setDuration(FADE_MILLIS).start()
        }

        @JvmStatic
        fun hide(view: View?) {
            if (view == null) return
            view.animate().cancel()
            if (view.visibility != View.VISIBLE) return
            view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }

        @JvmStatic
        fun fadeOut(view: View?) = hide(view)

        @JvmStatic
        fun showOverlay(view: View?) = show(view)

        @JvmStatic
        fun hideOverlay(view: View?) = hide(view)

        @JvmStatic
        fun showLoading(view: View?) = show(view)

        @JvmStatic
        fun hideLoading(view: View?) = hide(view)
    }
}
