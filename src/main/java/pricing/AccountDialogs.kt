package pricing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.util.DialogHelper
import app.util.StringResolver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.TrUpdateAccountNameViewBinding
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.InfoAccountItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateAccountNameRequest

/**
 * Sheets of the exchange-account screen: editing an account's name and comment, and showing an
 * error either inside that sheet or, when none is open, as an info dialog.
 */
object AccountDialogs {

    object Helper {
        /** Follows one edit sheet: opened, the name submitted (maybe several times), closed. */
        interface Listener {
            fun onDialogOpened(dialog: BottomSheetDialog)
            fun onDialogClosed()
            fun onAccountNameSubmitted(request: KTUpdateAccountNameRequest)
        }
    }

    /**
     * Opens the sheet with the account's current name and comment. Save hands the typed values to
     * the listener; the sheet stays open until the caller dismisses it, so a rejected name can be
     * corrected in place.
     */
    fun showEditDialog(account: InfoAccountItem, context: Context, listener: Helper.Listener) {
        val binding = TrUpdateAccountNameViewBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context, R.style.ModalBottomSheetDialog)
        dialog.setContentView(binding.root)

        binding.accountNameTextField.setText(account.accountName ?: "")
        binding.accountCommentTextField.setText(account.accountComment ?: "")
        binding.errorContainer.visibility = View.GONE
        binding.bottomSheetErrorView.errorContainerView.visibility = View.GONE
        binding.bottomSheetLoadingView.containerView.visibility = View.GONE

        setClearFocusOnDone(binding.accountNameTextField) { binding.accountNameTextField.clearFocus() }
        setClearFocusOnDone(binding.accountCommentTextField) { binding.accountCommentTextField.clearFocus() }

        binding.saveButton.setOnClickListener {
            binding.errorContainer.visibility = View.GONE
            listener.onAccountNameSubmitted(
                KTUpdateAccountNameRequest(
                    binding.accountNameTextField.text.toString().trim(),
                    binding.accountCommentTextField.text.toString().trim()
                )
            )
        }
        dialog.setOnDismissListener { listener.onDialogClosed() }
        dialog.show()
        listener.onDialogOpened(dialog)
    }

    /** Runs onDone when the keyboard's done action is pressed in the field. */
    fun setClearFocusOnDone(editText: EditText, onDone: () -> Unit) {
        editText.setOnEditorActionListener { _: TextView, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDone()
            }
            // The keyboard's own handling (hiding it) still runs.
            false
        }
    }

    /** Shows the error inside the open edit sheet, or as an info dialog when there is none. */
    fun showError(dialog: BottomSheetDialog?, context: Context, error: String) {
        val errorContainer = dialog?.findViewById<View>(R.id.errorContainer)
        val errorMessage = dialog?.findViewById<TextView>(R.id.errorMessage)
        if (dialog != null && dialog.isShowing && errorContainer != null && errorMessage != null) {
            errorMessage.text = error
            errorContainer.visibility = View.VISIBLE
        } else {
            DialogHelper.showInfoDialog(context, StringResolver.getString(R.string.error), error)
        }
    }
}
