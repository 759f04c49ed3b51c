/*
 * Builds and immediately shows the app's branded dialogs. Each MaterialDialog variant uses the
 * same logo icon and passes the same theme attributes to MarketFormatUtils.resolveThemeColor for
 * its background and text colours. The variants differ in button labels, in which buttons get
 * callbacks, and in whether back presses or outside touches may close them. showSelectorSheet
 * instead opens a bottom sheet that lists items through HighlightSelectorAdapter and reports the
 * tapped index to a SelectionListener before closing. No method returns its dialog, so callers
 * react only through the callbacks they pass in.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvelio.forbittrex.R;

import java.util.ArrayList;

import app.scalping.sessions.HighlightSelectorAdapter;

public abstract class DialogHelper3 {

    /**
     * Both buttons carry callbacks, and cancelable(false) blocks back presses and outside touches,
     * so the user must choose accept or resend before the dialog goes away.
     */
    public static void showAcceptResendDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback onAcceptCallback, MaterialDialog.SingleButtonCallback onResendCallback) {
        new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(content)
                .cancelable(false)
                .positiveText(context.getString(R.string.accept))
                .negativeText(context.getString(R.string.resend))
                .onPositive(onAcceptCallback)
                .onNegative(onResendCallback)
                .theme(Theme.LIGHT)
                .show();
    }

    /**
     * Same structure as the accept/resend dialog, with continue bound to the positive button and
     * pause to the negative one. Because the dialog is not cancelable, one of the two callbacks
     * always decides the outcome.
     */
    public static void showContinuePauseDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback onContinueCallback, MaterialDialog.SingleButtonCallback onPauseCallback) {
        new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(content)
                .cancelable(false)
                .positiveText(context.getString(R.string.continue_text))
                .negativeText(context.getString(R.string.pause))
                .onPositive(onContinueCallback)
                .onNegative(onPauseCallback)
                .theme(Theme.LIGHT)
                .show();
    }

    /**
     * Only outside touches are blocked here. cancelable keeps its default, so a back press cancels
     * the dialog and reaches onCancelListener, while the single accept button reaches
     * onAcceptCallback.
     */
    public static void showCancelableDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback onAcceptCallback, DialogInterface.OnCancelListener onCancelListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(content)
                .canceledOnTouchOutside(false)
                .onPositive(onAcceptCallback)
                .positiveText(context.getString(R.string.accept))
                .theme(Theme.LIGHT)
                .show();
        // The listener goes on the dialog returned by show(). That works because a cancel can only
        // come from later user input.
        dialog.setOnCancelListener(onCancelListener);
    }

    /**
     * A cancel button is shown but has no callback, so choosing it only closes the dialog. Only
     * acceptance is reported back to the caller.
     */
    public static void showAcceptDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback onAcceptCallback) {
        new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(content)
                .cancelable(false)
                .positiveText(context.getString(R.string.accept))
                .negativeText(context.getString(R.string.cancel))
                .onPositive(onAcceptCallback)
                .theme(Theme.LIGHT)
                .show();
    }

    /**
     * Like showAcceptDialog, but cancel reports through onCancelCallback, so the caller learns
     * about both outcomes.
     */
    public static void showConfirmDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback onAcceptCallback, MaterialDialog.SingleButtonCallback onCancelCallback) {
        new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(content)
                .cancelable(false)
                .positiveText(context.getString(R.string.accept))
                .negativeText(context.getString(R.string.cancel))
                .onPositive(onAcceptCallback)
                .onNegative(onCancelCallback)
                .theme(Theme.LIGHT)
                .show();
    }

    /**
     * The caller supplies both button labels, so one non-cancelable two-button layout can serve
     * any yes/no question.
     */
    public static void showCustomDialog(Context context, String title, String content, String acceptButtonText, String cancelButtonText, MaterialDialog.SingleButtonCallback onAcceptCallback, MaterialDialog.SingleButtonCallback onCancelCallback) {
        new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(content)
                .cancelable(false)
                .positiveText(acceptButtonText)
                .negativeText(cancelButtonText)
                .onPositive(onAcceptCallback)
                .onNegative(onCancelCallback)
                .theme(Theme.LIGHT)
                .show();
    }

    /**
     * No cancelable setting is made, so a back press or outside touch can close the dialog without
     * running onAcceptCallback. Callers must not rely on it firing.
     */
    public static void showInfoDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback onAcceptCallback) {
        new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(content)
                .onPositive(onAcceptCallback)
                .positiveText(context.getString(R.string.accept))
                .theme(Theme.LIGHT)
                .show();
    }

    /**
     * closeOnClickOutside feeds cancelable, which controls back presses as well as outside
     * touches. The accept label sits on the negative button with no callback, and no theme call is
     * made here. When the flag is false, that button is the only way for the user to close the
     * dialog.
     */
    public static void showMessageDialog(Context context, String title, String message, boolean closeOnClickOutside) {
        new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(message)
                .cancelable(closeOnClickOutside)
                .negativeText(context.getString(R.string.accept))
                .show();
    }

    /**
     * onCancelCallback is bound to the negative button, which shows the cancel label next to the
     * accept button.
     */
    public static void showAcceptRejectDialog(Context context, String title, String message, MaterialDialog.SingleButtonCallback onCancelCallback) {
        // The accept button has no callback, so accepting only closes the dialog and the caller
        // hears back solely through the cancel path.
        new MaterialDialog.Builder(context)
                .icon(ContextCompat.getDrawable(context, R.drawable.logo_transparent_120))
                .backgroundColor(MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundSecondaryColor))
                .titleColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .contentColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .positiveColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .negativeColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor))
                .title(title)
                .content(message)
                .cancelable(false)
                .positiveText(context.getString(R.string.accept))
                .negativeText(context.getString(R.string.cancel))
                .onNegative(onCancelCallback)
                .theme(Theme.LIGHT)
                .show();
    }

    /**
     * items is a raw list passed straight to HighlightSelectorAdapter, and selectedIndex marks the
     * row highlighted when the sheet opens.
     */
    public static void showSelectorSheet(Activity activity, String title, ArrayList items, int selectedIndex, final SelectionListener selectionListener) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.ModalBottomSheetDialog);
        // The layout must be set first, because the findViewById lookups below search this
        // content. It must contain titleLabel, closeButton and selectorRecyclerView, or the calls
        // on those views will throw.
        bottomSheetDialog.setContentView(R.layout.sc_selector_detail_view);

        TextView titleLabel = (TextView) bottomSheetDialog.findViewById(R.id.titleLabel);
        ImageView closeButton = (ImageView) bottomSheetDialog.findViewById(R.id.closeButton);
        final RecyclerView selectorRecyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.selectorRecyclerView);

        // The close icon dismisses the sheet without calling selectionListener, so closing
        // produces no selection callback.
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        titleLabel.setText(title);

        // The adapter is built with a null listener; the real listener is attached through
        // setListener right after.
        HighlightSelectorAdapter selectorAdapter = new HighlightSelectorAdapter(activity, items, selectedIndex, null);
        selectorAdapter.setListener(new HighlightSelectorAdapter.SelectorItemListener() {
            @Override
            public void onItemSelected(int selectedIndex) {
                // selectionListener is optional, and the sheet still closes after any tap when
                // none was given.
                if (selectionListener != null) {
                    selectionListener.onItemSelected(selectedIndex);
                }
                bottomSheetDialog.dismiss();
            }
        });

        // A fixed size lets the RecyclerView skip remeasuring itself when the adapter contents
        // change.
        selectorRecyclerView.setHasFixedSize(true);
        selectorRecyclerView.setAdapter(selectorAdapter);
        // Rows are stacked vertically in normal order, so item 0 sits at the top.
        selectorRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The sheet's design_bottom_sheet container is looked up so that its behavior can be set
        // to expanded before showing. If the container is not found, the sheet opens in its
        // default collapsed state.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.profittrading.forbybit.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Shown last, so the sheet appears already filled and expanded.
        bottomSheetDialog.show();
    }
}
