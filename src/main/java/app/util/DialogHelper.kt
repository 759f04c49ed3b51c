/*
 * Builds and shows modal Material Dialogs that share one look: the same logo icon, a background
 * and text colours resolved from the current theme's attributes, and the same two fonts for title
 * and content. Every entry point returns nothing and does nothing at all when the context is null,
 * so callers can pass a context that may already be gone. Button presses reach the caller only
 * through Material Dialogs callbacks. Two functions inflate a checkbox layout as the dialog body
 * and report its state to a caller's lambda through the nested CheckBoxChangeListener (on each
 * toggle) or CheckBoxAnyCallback (when a button is pressed).
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvelio.forbittrex.R

object DialogHelper {

    /**
     * Shows a one-button message. The single button sits in the negative slot, is labelled with
     * the accept string and has no callback, so pressing it only closes the dialog. Because the
     * dialog is not cancelable, that button is the only way to close it.
     */
    fun showInfoDialog(context: Context?, title: String, content: String) {
        if (context != null) {
            // The icon lookup uses !!, so a missing logo drawable throws here instead of showing a
            // dialog without an icon.
            MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120)!!)
                .backgroundColor(
                    MarketFormatUtils.resolveThemeColor(
                        context,
                        R.attr.backgroundSecondaryColor
                    )
                )
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.baloo2mod_medium),
                    ResourcesCompat.getFont(context, R.font.baloo2mod_regular)
                )
                .content(content)
                .cancelable(false)
                .negativeText(context.getString(R.string.accept))
                .show()
        }
    }

    /**
     * Same dialog as showInfoDialog, plus onAny. With only the negative button present,
     * anyCallback runs when that button is pressed, and it receives DialogAction.NEGATIVE.
     */
    fun showDialogWithAnyCallback(
        context: Context?, title: String, content: String,
        anyCallback: MaterialDialog.SingleButtonCallback
    ) {
        if (context != null) {
            MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120)!!)
                .backgroundColor(
                    MarketFormatUtils.resolveThemeColor(
                        context,
                        R.attr.backgroundSecondaryColor
                    )
                )
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.baloo2mod_medium),
                    ResourcesCompat.getFont(context, R.font.baloo2mod_regular)
                )
                .content(content)
                .cancelable(false)
                .negativeText(context.getString(R.string.accept))
                .onAny(anyCallback)
                .show()
        }
    }

    /**
     * Each optional button is added only when both its text and its callback are non-null. For
     * example, positiveText "OK" with a null positiveCallback gives no positive button. If neither
     * pair is complete, the dialog has no buttons and, being non-cancelable, cannot be dismissed
     * by the user.
     */
    fun showConfirmDialog(
        context: Context?,
        title: String, content: String,
        positiveText: String?, positiveCallback: MaterialDialog.SingleButtonCallback?,
        negativeText: String? = null, negativeCallback: MaterialDialog.SingleButtonCallback? = null,
        extraText: String? = null, listener: DialogInterface.OnMultiChoiceClickListener? = null
    ) {
        if (context != null) {
            // The builder is kept in a val so that the optional buttons can be attached
            // conditionally before show is called.
            val builder = MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120)!!)
                .backgroundColor(
                    MarketFormatUtils.resolveThemeColor(
                        context,
                        R.attr.backgroundSecondaryColor
                    )
                )
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.baloo2mod_medium),
                    ResourcesCompat.getFont(context, R.font.baloo2mod_regular)
                )
                .content(content)
                .cancelable(false)

            if (positiveText != null && positiveCallback != null) {
                builder.positiveText(positiveText)
                builder.onPositive(positiveCallback)
            }

            if (negativeText != null && negativeCallback != null) {
                builder.negativeText(negativeText)
                builder.onNegative(negativeCallback)
            }

            // Called only after both optional buttons have been decided, so the dialog that is
            // shown includes them.
            builder.show();
        }
    }

    /**
     * Same button rules as showConfirmDialog. The content text goes into the custom layout's
     * confirmationTitle TextView rather than into the dialog's content area, and a checkbox
     * labelled checkText is preset to checked. onCheck receives the new state on every toggle.
     */
    fun showCheckboxDialog(
        context: Context?,
        title: String, content: String,
        positiveText: String?, positiveCallback: MaterialDialog.SingleButtonCallback?,
        negativeText: String?, negativeCallback: MaterialDialog.SingleButtonCallback?,
        checked: Boolean, checkText: String, onCheck: (Boolean) -> Unit
    ) {
        if (context != null) {
            // Inflated outside the try block, so a failure to inflate or find the views still
            // propagates to the caller.
            val confirmView: View =
                View.inflate(context, R.layout.confirm_checkbox_layout, null)
            val titleText = confirmView.findViewById<TextView>(R.id.confirmationTitle)
            val checkBox = confirmView.findViewById<CheckBox>(R.id.checkbox)
            // The listener is registered before isChecked is assigned below. If the inflated
            // checkbox starts unchecked, passing checked = true therefore fires onCheck(true)
            // immediately, before the dialog appears, while checked = false causes no change and
            // no call.
            checkBox.setOnCheckedChangeListener(CheckBoxChangeListener(onCheck, checkBox))

            titleText.text = content
            checkBox.text = checkText
            checkBox.isChecked = checked

            // Any exception thrown while building or showing the dialog is swallowed, so on
            // failure the caller gets no dialog and no error.
            try {
                val builder = MaterialDialog.Builder(context)
                    .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120)!!)
                    .backgroundColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.backgroundSecondaryColor
                        )
                    )
                    .customView(confirmView, true)
                    .titleColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    .contentColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    .positiveColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    .negativeColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    .title(title)
                    .typeface(
                        ResourcesCompat.getFont(context, R.font.baloo2mod_medium),
                        ResourcesCompat.getFont(context, R.font.baloo2mod_regular)
                    )
                    .cancelable(false)

                // Same rule as in showConfirmDialog: each button is added only when its text and
                // callback are both non-null.
                if (positiveText != null && positiveCallback != null) {
                    builder.positiveText(positiveText)
                    builder.onPositive(positiveCallback)
                }

                if (negativeText != null && negativeCallback != null) {
                    builder.negativeText(negativeText)
                    builder.onNegative(negativeCallback)
                }

                builder.show()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Shows the message with a checkbox labelled with the do-not-show-again string and a single
     * accept button. Unlike showCheckboxDialog, no change listener is attached. onCheck is called
     * once, with the checkbox's state at the moment the button is pressed, so toggling back and
     * forth reports only the final value.
     */
    fun showDoNotShowAgainDialog(
        context: Context?,
        title: String, content: String, onCheck: (Boolean) -> Unit
    ) {
        if (context != null) {
            val confirmView: View =
                View.inflate(context, R.layout.confirm_checkbox_layout, null)
            val titleText = confirmView.findViewById<TextView>(R.id.confirmationTitle)
            // The checkbox keeps whatever initial state the layout gives it, because this function
            // never sets isChecked.
            val checkBox = confirmView.findViewById<CheckBox>(R.id.checkbox)

            titleText.text = content
            checkBox.text = StringResolver.getString(R.string.do_not_show_again)

            // As in showCheckboxDialog, a failure while building or showing is silently ignored
            // and onCheck is then never called.
            try {
                MaterialDialog.Builder(context)
                    .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120)!!)
                    .backgroundColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.backgroundSecondaryColor
                        )
                    )
                    .customView(confirmView, true)
                    .titleColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    .contentColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    .positiveColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    .negativeColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    .title(title)
                    .typeface(
                        ResourcesCompat.getFont(context, R.font.baloo2mod_medium),
                        ResourcesCompat.getFont(context, R.font.baloo2mod_regular)
                    )
                    .cancelable(false)
                    .negativeText(context.getString(R.string.accept))
                    .onAny(CheckBoxAnyCallback(onCheck, checkBox))
                    .show()
            } catch (ignored: Exception) {
            }
        }
    }

    // Reports the checkbox state when any dialog button is pressed
    class CheckBoxAnyCallback(
        private val callback: (Boolean) -> Unit,
        private val checkBox: CheckBox
    ) : MaterialDialog.SingleButtonCallback {
        /**
         * Reads the checkbox when the button is clicked, so the value passed on is its current
         * state. Which button was pressed (the which argument) is ignored.
         */
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            callback.invoke(checkBox.isChecked)
        }
    }

    // Reports the checkbox state whenever it is toggled
    class CheckBoxChangeListener(
        private val callback: (Boolean) -> Unit,
        private val checkBox: CheckBox
    ) : CompoundButton.OnCheckedChangeListener {
        /**
         * Reports checkBox.isChecked rather than the isChecked argument. When the listener is
         * registered on the same checkbox it was built with, as showCheckboxDialog does, the two
         * values are the same.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            callback.invoke(checkBox.isChecked)
        }
    }
}
