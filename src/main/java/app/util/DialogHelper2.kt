/*
 * Builds and shows modal bottom-sheet dialogs for announcements (native or web), a setup prompt,
 * rebate details and support messages, all from a companion object so callers need no instance.
 * Each show method sets a layout, looks up views by id, fills or hides them from the passed model,
 * and wires each button to a private handler. It then registers a show listener that forces the
 * sheet fully open. Most handlers call the optional listener first and then dismiss with
 * animation; the see-video handlers leave the dialog open. No state is shared between calls, and
 * each call creates a new dialog.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import affiliate3.AmountSummary
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.settings.domain.model.CustomSupportMessageInfo
import com.zalvelio.forbittrex.modules.settings.domain.model.NewAnnouncementInfo
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView

/**
 * Has no instance members; every entry point is in the companion, so callers write
 * DialogHelper2.showPrompt(...) and never create a subclass.
 */
abstract class DialogHelper2 {

    /**
     * Named companion, so members can also be reached as DialogHelper2.DialogFactory.showX; the
     * nested listener interfaces are reached through the same path.
     */
    companion object DialogFactory {

        /**
         * onAction and onClose are each followed by dismissal of the sheet, while onSeeVideo fires
         * with the sheet still showing, so it can be called more than once per dialog.
         */
        interface AnnouncementListener {
            fun onAction(info: NewAnnouncementInfo)
            fun onSeeVideo(info: NewAnnouncementInfo)
            fun onClose()
        }

        /**
         * Both the close icon and the cancel text map to onClose, so an implementer cannot tell
         * which one the user tapped.
         */
        interface SupportListener {
            fun onAction(info: CustomSupportMessageInfo)
            fun onClose()
        }

        /**
         * onSetNow comes only from the set-now button; the skip button and the close icon both
         * report onClose.
         */
        interface PromptListener {
            fun onSetNow()
            fun onClose()
        }

        /**
         * Each of the four callbacks runs before the sheet is dismissed, and every button closes
         * the sheet after it reports.
         */
        interface RebateListener {
            fun onClose()
            fun onAskClick()
            fun onConditionsClick()
            fun onSetApiClick()
        }

        /**
         * hasWebAnnouncementLink picks the variant. The web variant loads the link into a web view
         * and never writes the title, subtitle, description or tip text, while the native variant
         * fills those fields from info. Both use the same button-to-listener mapping.
         */
        fun showAnnouncement(context: Context, screenInfo: NewAnnouncementInfo, listener: AnnouncementListener?) {
            if (screenInfo.hasWebAnnouncementLink()) {
                buildWebAnnouncementDialog(context, screenInfo, listener)
            } else {
                buildAnnouncementDialog(context, screenInfo, listener)
            }
        }

        /**
         * A null listener is allowed; the buttons then only dismiss the sheet.
         */
        fun showPrompt(context: Context, showBottomTip: Boolean, listener: PromptListener?) {
            val dialog = BottomSheetDialog(context, R.style.ModalBottomSheetDialog)
            dialog.setContentView(R.layout.trading_new_announcement_view)
            // With cancel turned off, back presses and taps outside the sheet do nothing, so the
            // user can leave only through a button, and each button notifies the listener.
            dialog.setCancelable(false)

            val bottomTip = dialog.findViewById<TextView>(R.id.bottomTip)
            val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
            val setNowButton = dialog.findViewById<TextView>(R.id.setNowButton)
            val skipButton = dialog.findViewById<TextView>(R.id.skipButton)

            // GONE rather than INVISIBLE, so a hidden tip takes no space and the sheet is shorter.
            if (showBottomTip) {
                bottomTip?.visibility = View.VISIBLE
            } else {
                bottomTip?.visibility = View.GONE
            }

            closeButton?.setOnClickListener { view ->
                onPromptCloseClick(listener, dialog, view)
            }

            skipButton?.setOnClickListener { view ->
                onPromptSkipClick(listener, dialog, view)
            }

            setNowButton?.setOnClickListener { view ->
                onPromptSetNowClick(listener, dialog, view)
            }

            // Expansion runs from the show listener, so it happens when the dialog appears rather
            // than while it is still being set up.
            dialog.setOnShowListener { di ->
                expandPromptSheet(di)
            }
            dialog.show()
        }

        /**
         * Non-cancelable like the prompt, so the four buttons are the only way out. The amount
         * comes from infoItem, and the other texts come from string resources.
         */
        fun showRebateInfo(context: Context, infoItem: AmountSummary, listener: RebateListener?) {
            val dialog = BottomSheetDialog(context, R.style.ModalBottomSheetDialog)
            dialog.setContentView(R.layout.trading_rebate_info_view)
            dialog.setCancelable(false)

            val bottomTip = dialog.findViewById<TextView>(R.id.bottomTip)
            val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
            val setAPIButton = dialog.findViewById<TextView>(R.id.setAPIButton)
            val askButton = dialog.findViewById<TextView>(R.id.askButton)
            val conditionsButton = dialog.findViewById<TextView>(R.id.conditionsButton)
            val tip1 = dialog.findViewById<TextView>(R.id.tip1)
            val step4 = dialog.findViewById<TextView>(R.id.step4)
            val bottomTip1 = dialog.findViewById<TextView>(R.id.bottomTip1)
            val rebateValue = dialog.findViewById<TextView>(R.id.rebateValue)

            // The same literal name is passed here and in the two lines below, so a change to it
            // must be made in all three.
            tip1?.text = StringResolver.getFormattedString(R.string.rebate_program_tip1, "Bybit")
            step4?.text = StringResolver.getFormattedString(R.string.rebate_program_step4, "Bybit")
            // The displayed amount is whatever formatSignedTotal returns; no further formatting is
            // applied here.
            rebateValue?.text = infoItem.formatSignedTotal()
            bottomTip1?.text = StringResolver.getFormattedString(R.string.rebate_program_bottom_tip, "Bybit")
            // Always hidden in this dialog; the rebate tip text goes into bottomTip1 instead.
            bottomTip?.visibility = View.GONE

            closeButton?.setOnClickListener { view ->
                onRebateCloseClick(listener, dialog, view)
            }

            askButton?.setOnClickListener { view ->
                onRebateAskClick(listener, dialog, view)
            }

            conditionsButton?.setOnClickListener { view ->
                onRebateConditionsClick(listener, dialog, view)
            }

            setAPIButton?.setOnClickListener { view ->
                onRebateSetApiClick(listener, dialog, view)
            }

            dialog.setOnShowListener { di ->
                expandRebateSheet(di)
            }
            dialog.show()
        }

        /**
         * Cancel stays at the dialog default, so back or an outside tap can close this sheet
         * without calling any listener method, because no cancel or dismiss listener is set.
         */
        fun showSupport(context: Context, screenInfo: CustomSupportMessageInfo, listener: SupportListener?) {
            val dialog = BottomSheetDialog(context, R.style.ModalBottomSheetDialog)
            dialog.setContentView(R.layout.generic_custom_support_message_view)

            val title = dialog.findViewById<TextView>(butterknife.R.id.title)
            val subtitle = dialog.findViewById<TextView>(R.id.subtitle)
            val message = dialog.findViewById<TextView>(com.flask.colorpicker.R.id.message)
            val actionButton = dialog.findViewById<Button>(R.id.actionButton)
            val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
            val cancelContainer = dialog.findViewById<ViewGroup>(R.id.cancelContainer)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancelButton)

            // An empty string hides the view. For example, a message with title "Help" and
            // subtitle "" shows the title, and the subtitle row is removed from the layout.
            if (screenInfo.title.isNotEmpty()) {
                title?.setText(screenInfo.title)
                title?.visibility = View.VISIBLE
            } else {
                title?.visibility = View.GONE
            }

            if (screenInfo.subtitle.isNotEmpty()) {
                subtitle?.setText(screenInfo.subtitle)
                subtitle?.visibility = View.VISIBLE
            } else {
                subtitle?.visibility = View.GONE
            }

            if (screenInfo.message.isNotEmpty()) {
                message?.setText(screenInfo.message)
                message?.visibility = View.VISIBLE
            } else {
                message?.visibility = View.GONE
            }

            // Listeners are attached before the button label is chosen below; the order does not
            // matter because neither step reads the other.
            actionButton?.setOnClickListener { view ->
                onSupportActionClick(listener, screenInfo, dialog, view)
            }

            closeButton?.setOnClickListener { view ->
                onSupportCloseClick(listener, dialog, view)
            }

            cancelButton?.setOnClickListener { view ->
                onSupportCancelClick(listener, dialog, view)
            }

            // With an action link, the cancel row is shown and the button uses actionTitle, or
            // falls back to the accept string when actionTitle is "". Without a link, the cancel
            // row is hidden and the label is always accept, even if actionTitle is set.
            if (screenInfo.hasActionLink()) {
                cancelContainer?.visibility = View.VISIBLE
                if (screenInfo.actionTitle.isNotEmpty()) {
                    actionButton?.setText(screenInfo.actionTitle)
                } else {
                    actionButton?.setText(StringResolver.getString(R.string.accept))
                }
            } else {
                cancelContainer?.visibility = View.GONE
                actionButton?.setText(StringResolver.getString(R.string.accept))
            }

            dialog.setOnShowListener { di ->
                expandSupportSheet(di)
            }

            // Any exception from show is caught and dropped, so the caller gets no error and no
            // dialog appears in that case.
            try {
                dialog.show()
            } catch (e: Exception) { }
        }

        /**
         * Cancelable by default, unlike the web variant, so back or an outside tap closes it
         * without calling onClose. Each of the four text fields is shown only when its string is
         * non-empty.
         */
        private fun buildAnnouncementDialog(context: Context, info: NewAnnouncementInfo, listener: AnnouncementListener?) {
            val dialog = BottomSheetDialog(context, R.style.ModalBottomSheetDialog)
            dialog.setContentView(R.layout.generic_new_announcement_view)

            val title = dialog.findViewById<TextView>(butterknife.R.id.title)
            val subtitle = dialog.findViewById<TextView>(R.id.subtitle)
            val description = dialog.findViewById<TextView>(R.id.description)
            val bottomTip = dialog.findViewById<TextView>(R.id.bottomTip)
            val actionButton = dialog.findViewById<Button>(R.id.actionButton)
            val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
            val cancelContainer = dialog.findViewById<ViewGroup>(R.id.cancelContainer)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancelButton)
            val seeVideoContainer = dialog.findViewById<ViewGroup>(R.id.seeVideoContainer)
            val seeVideoButton = dialog.findViewById<TextView>(R.id.seeVideoButton)

            if (info.title.isNotEmpty()) {
                title?.setText(info.title)
                title?.visibility = View.VISIBLE
            } else {
                title?.visibility = View.GONE
            }

            if (info.subtitle.isNotEmpty()) {
                subtitle?.setText(info.subtitle)
                subtitle?.visibility = View.VISIBLE
            } else {
                subtitle?.visibility = View.GONE
            }

            // Same empty-means-hidden rule as title and subtitle; a blank description collapses
            // that row.
            if (info.description.isNotEmpty()) {
                description?.text = info.description
                description?.visibility = View.VISIBLE
            } else {
                description?.visibility = View.GONE
            }

            if (info.bottomTip.isNotEmpty()) {
                bottomTip?.text = info.bottomTip
                bottomTip?.visibility = View.VISIBLE
            } else {
                bottomTip?.visibility = View.GONE
            }

            // The see-video handler does not dismiss, so the announcement stays up after the
            // listener handles the video.
            seeVideoButton?.setOnClickListener { view ->
                onSeeVideoClick(listener, info, view)
            }

            actionButton?.setOnClickListener { view ->
                onAnnouncementActionClick(listener, info, dialog, view)
            }

            closeButton?.setOnClickListener { view ->
                onAnnouncementCloseClick(listener, dialog, view)
            }

            cancelButton?.setOnClickListener { view ->
                onAnnouncementCancelClick(listener, dialog, view)
            }

            // The see-video row appears only when hasVideoLink is true, so its button can be
            // tapped only in that case.
            if (info.hasVideoLink()) {
                seeVideoContainer?.visibility = View.VISIBLE
            } else {
                seeVideoContainer?.visibility = View.GONE
            }

            // Same label rule as the support sheet. For example, link present and actionTitle
            // "Open" gives "Open" with a cancel row; no link gives the accept label and no cancel
            // row.
            if (info.hasActionLink()) {
                cancelContainer?.visibility = View.VISIBLE
                if (info.actionTitle.isNotEmpty()) {
                    actionButton?.setText(info.actionTitle)
                } else {
                    actionButton?.setText(StringResolver.getString(R.string.accept))
                }
            } else {
                cancelContainer?.visibility = View.GONE
                actionButton?.setText(StringResolver.getString(R.string.accept))
            }

            dialog.setOnShowListener { di ->
                expandAnnouncementSheet(di)
            }

            try {
                dialog.show()
            } catch (e: Exception) { }
        }

        /**
         * The text views are looked up but never filled, so all content comes from the loaded
         * page. Only the buttons, the video row and the action label are driven by info.
         */
        private fun buildWebAnnouncementDialog(context: Context, info: NewAnnouncementInfo, listener: AnnouncementListener?) {
            val dialog = BottomSheetDialog(context, R.style.ModalBottomSheetDialog)
            dialog.setContentView(R.layout.generic_new_announcement_webview)

            val title = dialog.findViewById<TextView>(butterknife.R.id.title)
            val subtitle = dialog.findViewById<TextView>(R.id.subtitle)
            val description = dialog.findViewById<TextView>(R.id.description)
            val bottomTip = dialog.findViewById<TextView>(R.id.bottomTip)
            val actionButton = dialog.findViewById<Button>(R.id.actionButton)
            val closeButton = dialog.findViewById<ImageView>(R.id.closeButton)
            val cancelContainer = dialog.findViewById<ViewGroup>(R.id.cancelContainer)
            val cancelButton = dialog.findViewById<TextView>(R.id.cancelButton)
            val seeVideoContainer = dialog.findViewById<ViewGroup>(R.id.seeVideoContainer)
            val seeVideoButton = dialog.findViewById<TextView>(R.id.seeVideoButton)
            // A layout without this id gives null, and the later loadUrl call is then skipped.
            val webView = dialog.findViewById<CustomWebView>(R.id.webView)

            seeVideoButton?.setOnClickListener { view ->
                onWebSeeVideoClick(listener, info, view)
            }

            actionButton?.setOnClickListener { view ->
                onWebAnnouncementActionClick(listener, info, dialog, view)
            }

            closeButton?.setOnClickListener { view ->
                onWebAnnouncementCloseClick(listener, dialog, view)
            }

            cancelButton?.setOnClickListener { view ->
                onWebAnnouncementCancelClick(listener, dialog, view)
            }

            if (info.hasVideoLink()) {
                seeVideoContainer?.visibility = View.VISIBLE
            } else {
                seeVideoContainer?.visibility = View.GONE
            }

            if (info.hasActionLink()) {
                cancelContainer?.visibility = View.VISIBLE
                if (info.actionTitle.isNotEmpty()) {
                    actionButton?.setText(info.actionTitle)
                } else {
                    actionButton?.setText(StringResolver.getString(R.string.accept))
                }
            } else {
                cancelContainer?.visibility = View.GONE
                actionButton?.setText(StringResolver.getString(R.string.accept))
            }

            // Loading starts before show, so the page fetch can run while the sheet opens.
            webView?.loadUrl(info.webAnnouncementLink)

            dialog.setOnShowListener { di ->
                expandWebAnnouncementSheet(di)
            }

            // Applied after setup and before show. This makes the web variant non-cancelable while
            // the native announcement stays cancelable, so here only the buttons close the sheet.
            dialog.setCancelable(false)
            dialog.show()
        }


        /** handlers **/

        private fun onAnnouncementActionClick(listener: AnnouncementListener?, screenInfo: NewAnnouncementInfo, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            // The listener runs first, while the dialog is still showing.
            // setDismissWithAnimation(true) makes dismiss slide the sheet down instead of removing
            // it at once. The view parameter defaults to null, so a handler can be called without
            // a view.
            listener?.onAction(screenInfo)
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Same body as the cancel handler below; both report onClose and then close the sheet.
         */
        private fun onAnnouncementCloseClick(listener: AnnouncementListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * The cancel text is visible only when an action link exists, but it behaves exactly like
         * the close icon.
         */
        private fun onAnnouncementCancelClick(listener: AnnouncementListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Does not dismiss; the listener decides what happens to the open sheet.
         */
        private fun onSeeVideoClick(listener: AnnouncementListener?, screenInfo: NewAnnouncementInfo, v:View? = null) {
            listener?.onSeeVideo(screenInfo)
        }

        /**
         * Mirrors the native action handler for the web variant, so listener behavior is the same
         * whichever layout showAnnouncement picked.
         */
        private fun onWebAnnouncementActionClick(listener: AnnouncementListener?, screenInfo: NewAnnouncementInfo, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onAction(screenInfo)
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Reports onClose and then closes the non-cancelable web sheet; this is one of the two
         * user exits besides the action button.
         */
        private fun onWebAnnouncementCloseClick(listener: AnnouncementListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Shown only when the announcement has an action link, and then identical in effect to the
         * close icon.
         */
        private fun onWebAnnouncementCancelClick(listener: AnnouncementListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Like its native counterpart, this leaves the web sheet open after notifying the
         * listener.
         */
        private fun onWebSeeVideoClick(listener: AnnouncementListener?, screenInfo: NewAnnouncementInfo, v:View? = null) {
            listener?.onSeeVideo(screenInfo)
        }

        /**
         * The only prompt path that reports onSetNow; the sheet closes right after.
         */
        private fun onPromptSetNowClick(listener: PromptListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onSetNow()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Skip and close (below) both report onClose, so the prompt's caller sees two outcomes,
         * set now or not.
         */
        private fun onPromptSkipClick(listener: PromptListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * The close icon and the skip button produce the same result.
         */
        private fun onPromptCloseClick(listener: PromptListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Passes the same screenInfo object given to showSupport, so the listener can read its
         * action link.
         */
        private fun onSupportActionClick(listener: SupportListener?, screenInfo: CustomSupportMessageInfo, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onAction(screenInfo)
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Reports onClose and then closes the sheet; a dismissal by back or outside tap skips this
         * handler.
         */
        private fun onSupportCloseClick(listener: SupportListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Reachable only when the cancel row is visible, meaning the message has an action link.
         */
        private fun onSupportCancelClick(listener: SupportListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * The only rebate path that reports onClose; the other three buttons report their own
         * callbacks and also close the sheet.
         */
        private fun onRebateCloseClick(listener: RebateListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onClose()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Notifies and then dismisses, so whatever the listener opens replaces the sheet.
         */
        private fun onRebateAskClick(listener: RebateListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onAskClick()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Same order as the other rebate handlers: listener first, then animated dismiss.
         */
        private fun onRebateConditionsClick(listener: RebateListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onConditionsClick()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /**
         * Last of the four rebate exits; after it runs the dialog is gone and cannot be reused.
         */
        private fun onRebateSetApiClick(listener: RebateListener?, bottomSheetDialog: BottomSheetDialog, v:View? = null) {
            listener?.onSetApiClick()
            bottomSheetDialog.setDismissWithAnimation(true)
            bottomSheetDialog.dismiss()
        }

        /** bottom sheet expansion on show **/

        private fun expandAnnouncementSheet(di: DialogInterface) {
            // A DialogInterface that is not a BottomSheetDialog leaves dialog null, and nothing is
            // changed. design_bottom_sheet is the library's sheet container id, and only a
            // FrameLayout match gets its behavior adjusted. peekHeight is set to the full physical
            // screen height from system metrics, for example 2400 pixels on a 2400-pixel-tall
            // display, so even the collapsed state is screen-tall. The state is then set to
            // expanded.
            val dialog = if (di is BottomSheetDialog) di else null
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<View?>(com.profittrading.forbybit.R.id.design_bottom_sheet)
                if (bottomSheet is FrameLayout) {
                    val bsb = bottomSheet.let { BottomSheetBehavior.from(it) }
                    bsb.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    bsb.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        /**
         * Same steps as the announcement expander: full-screen peek height, then expanded state.
         * It keeps a tall web view from opening half-collapsed.
         */
        private fun expandWebAnnouncementSheet(di: DialogInterface) {
            val dialog = if (di is BottomSheetDialog) di else null
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<View?>(com.profittrading.forbybit.R.id.design_bottom_sheet)
                if (bottomSheet is FrameLayout) {
                    val bsb = bottomSheet.let { BottomSheetBehavior.from(it) }
                    bsb.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    bsb.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        /**
         * Same steps as the other expanders. Because the prompt is non-cancelable, the fully
         * opened sheet can still be closed only through its buttons.
         */
        private fun expandPromptSheet(di: DialogInterface) {
            val dialog = if (di is BottomSheetDialog) di else null
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<View?>(com.profittrading.forbybit.R.id.design_bottom_sheet)
                if (bottomSheet is FrameLayout) {
                    val bsb = bottomSheet.let { BottomSheetBehavior.from(it) }
                    bsb.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    bsb.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        /**
         * Same steps again; a change to how sheets open must be repeated in all five expanders,
         * since each one has its own copy.
         */
        private fun expandRebateSheet(di: DialogInterface) {
            val dialog = if (di is BottomSheetDialog) di else null
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<View?>(com.profittrading.forbybit.R.id.design_bottom_sheet)
                if (bottomSheet is FrameLayout) {
                    val bsb = bottomSheet.let { BottomSheetBehavior.from(it) }
                    bsb.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    bsb.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        /**
         * Last copy of the expansion steps. It does nothing if the sheet container cannot be found
         * or is not a FrameLayout.
         */
        private fun expandSupportSheet(di: DialogInterface) {
            val dialog = if (di is BottomSheetDialog) di else null
            if (dialog != null) {
                val bottomSheet = dialog.findViewById<View?>(com.profittrading.forbybit.R.id.design_bottom_sheet)
                if (bottomSheet is FrameLayout) {
                    val bsb = bottomSheet.let { BottomSheetBehavior.from(it) }
                    bsb.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    bsb.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    }
}
