/*
 * Binds a purchase bottom sheet from a PurchaseScreenInfo and a CoinProduct, and shows a simpler
 * premium confirmation dialog. bindView looks up every view by id, stops early when the product
 * has no active status, and fills texts and visibilities. It passes price rendering to
 * bindStatusPrice, once or twice depending on whether the product is sold both in-app and as a
 * subscription. It then works out the purchase button's label, enabled state and color from the
 * purchase flags. Clicks and dialog actions are forwarded to an optional PurchaseListener, and no
 * state is kept between calls.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus
import com.zalvelio.forbittrex.modules.settings.domain.model.PurchaseScreenInfo

/**
 * Has no instance members; every function lives on the companion object Callbacks and is called
 * through it.
 */
abstract class ApiDialogs {
    companion object Callbacks {
        /**
         * The callbacks this file fires are onPurchase, onStartTrial, onClose (from both the close
         * icon and the cancel text), onSeeVideo and onPremiumConfirmed.
         */
        interface PurchaseListener {
            fun onTrack(category: String, storeOwnerName: String)
            fun onPurchase(coinProduct: CoinProduct)
            fun onStartTrial(coinProduct: CoinProduct)
            fun onClose()
            fun onSeeVideo(screenInfo: PurchaseScreenInfo)
            fun onPremiumConfirmed()
            /** A screen inside the copy-trading section asks to show the purchase of productId. */
            fun onPurchaseRequested(productId: String, showReason: String)
        }

        /**
         * Writes one CoinStatus price into a set of views, any of which may be null. The formatted
         * price is split into a whole part and a decimals part. For example, 4990000 micros is
         * formatted as "4.99" and shown as priceValue "4" plus priceValueDecimals "99". A null
         * status or a zero price hides the value, the decimals and the shared period view.
         */
        private fun bindStatusPrice(
            status: CoinStatus?,
            priceCurrency: TextView?,
            priceCurrencySymbol: TextView?,
            priceValue: TextView?,
            priceValueDecimals: TextView?,
            periodTimeView: TextView?
        ) {
            // A currency symbol takes priority: when present it is shown and the currency code
            // view is hidden.
            if (!status?.currency.isNullOrEmpty()) {
                priceCurrencySymbol?.text = status?.currency
                priceCurrencySymbol?.setVisibility(View.VISIBLE)
                priceCurrency?.visibility = View.GONE
            } else {
                // Without a symbol, the code is shown if there is one; otherwise both currency
                // views end up hidden.
                if (!status?.currencyCode.isNullOrEmpty()) {
                    priceCurrency?.text = status?.currencyCode
                    priceCurrency?.visibility = View.VISIBLE
                } else {
                    priceCurrency?.visibility = View.GONE
                }

                priceCurrencySymbol?.visibility = View.GONE
            }

            // Decimals are shown only when a split below succeeds with at most two digits after
            // the separator.
            var showPriceDecimals = false

            // Null status and zero or negative micros land in the else branch. bindView shows
            // periodTimeView before calling this, so a missing price in either call hides it
            // again.
            if ((status?.priceAmountMicros ?: 0L) > 0) {
                // Micros are divided by one million and formatted with two decimals in the default
                // locale. For example, 12500000 becomes "12.50", or "12,50" in a comma locale.
                var price: String = String.format("%.2f", status?.priceAmountMicros?.div(1000000f))
                var decimals = "00"
                // Split the formatted price at the locale's decimal separator; a price showing both "." and "," is kept whole
                if (!price.contains(".") || !price.contains(",")) {
                    // Comma separator: "12,50" splits into ["12","50"], so price becomes "12" and
                    // decimals "50".
                    if (price.contains(",")) {
                        val regex = ","
                        val priceParts = price.split(regex.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (priceParts.size == 2) {
                            decimals = priceParts[1]
                            if (decimals.length <= 2) {
                                price = priceParts[0]
                                showPriceDecimals = true
                            }
                        }
                    } else if (price.contains("٫")) {
                        val regex = "٫"
                        val priceParts = price.split(regex.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (priceParts.size == 2) {
                            decimals = priceParts[1]
                            if (decimals.length <= 2) {
                                price = priceParts[0]
                                showPriceDecimals = true
                            }
                        }
                    } else {
                        // The dot is escaped because an unescaped "." in a regex matches any
                        // character.
                        val regexStr = "\\."
                        val priceParts = price.split(regexStr.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (priceParts.size <= 2) {
                            if (priceParts.size == 2) {
                                decimals = priceParts[1]
                                if (decimals.length <= 2) {
                                    price = priceParts[0]
                                    showPriceDecimals = true
                                }
                            } else {
                                price = "0"
                                showPriceDecimals = true
                            }
                        }
                    }
                }

                // If no split happened, price still holds the whole formatted string and is shown
                // as is, with decimals hidden.
                if (price.isNotEmpty()) {
                    priceValue?.text = price
                    priceValue?.visibility = View.VISIBLE
                } else {
                    priceValue?.visibility = View.GONE
                }

                if (showPriceDecimals) {
                    priceValueDecimals?.text = decimals
                    priceValueDecimals?.visibility = View.VISIBLE
                } else {
                    priceValueDecimals?.visibility = View.GONE
                }
            } else {
                priceValue?.visibility = View.GONE
                priceValueDecimals?.visibility = View.GONE
                periodTimeView?.visibility = View.GONE
            }
        }

        /**
         * Fills the bottom sheet for one product. Every view is looked up with findViewById, which
         * gives null when the layout lacks the id, so each use is null-safe. Nothing is bound, not
         * even click listeners, when the product has no active status.
         */
        @SuppressLint("SetTextI18n")
        fun bindView(
            bottomSheetDialog: BottomSheetDialog,
            screenInfo: PurchaseScreenInfo,
            coinProduct: CoinProduct,
            showReason: String,
            context: Context,
            purchaseListener: PurchaseListener?
        ) {
            val title  = bottomSheetDialog.findViewById<TextView>(butterknife.R.id.title)
            val subtitle = bottomSheetDialog.findViewById<TextView>(R.id.subtitle)
            val subtitle2 = bottomSheetDialog.findViewById<TextView>(R.id.subtitle2)
            val description = bottomSheetDialog.findViewById<TextView>(R.id.description)
            val priceValueView = bottomSheetDialog.findViewById<ViewGroup>(R.id.priceValueView)
            val priceTip  = bottomSheetDialog.findViewById<TextView>(R.id.priceTip)
            val priceCurrency = bottomSheetDialog.findViewById<TextView>(R.id.priceCurrency)
            val priceCurrencySymbol = bottomSheetDialog.findViewById<TextView>(R.id.priceCurrencySymbol)
            val priceValue = bottomSheetDialog.findViewById<TextView>(R.id.priceValue)
            val priceValueDecimals = bottomSheetDialog.findViewById<TextView>(R.id.priceValueDecimals)
            val periodTimeView = bottomSheetDialog.findViewById<TextView>(R.id.periodTime)
            val priceValueView2 = bottomSheetDialog.findViewById<ViewGroup>(R.id.priceValueView2)

            val priceCurrency2a = bottomSheetDialog.findViewById<TextView>(R.id.priceCurrency2a)
            val priceCurrencySymbol2a = bottomSheetDialog.findViewById<TextView>(R.id.priceCurrencySymbol2a)
            val priceValue2a = bottomSheetDialog.findViewById<TextView>(R.id.priceValue2a)
            val priceValueDecimals2a= bottomSheetDialog.findViewById<TextView>(R.id.priceValueDecimals2a)

            val priceCurrency2b = bottomSheetDialog.findViewById<TextView>(R.id.priceCurrency2b)
            val priceCurrencySymbol2b = bottomSheetDialog.findViewById<TextView>(R.id.priceCurrencySymbol2b)
            val priceValue2b = bottomSheetDialog.findViewById<TextView>(R.id.priceValue2b)
            val priceValueDecimals2b = bottomSheetDialog.findViewById<TextView>(R.id.priceValueDecimals2b)

            val newDiscountValueContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.newDiscountValueContainer)
            val newDiscountValue1 = bottomSheetDialog.findViewById<TextView>(R.id.newDiscountValue1)
            val newDiscountValue2 = bottomSheetDialog.findViewById<TextView>(R.id.newDiscountValue2)
            val note = bottomSheetDialog.findViewById<TextView>(R.id.bottomTip)
            val purchaseButton = bottomSheetDialog.findViewById<Button>(R.id.purchaseButton)
            val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
            val cancelContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.cancelContainer)
            val cancelButton = bottomSheetDialog.findViewById<TextView>(R.id.cancelButton)
            val startTrialPeriodContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.startManualTrialContainer)
            val startTrialPeriodButton = bottomSheetDialog.findViewById<TextView>(R.id.startManualTrialButton)
            val seeVideoContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.seeVideoContainer)
            val seeVideoButton = bottomSheetDialog.findViewById<TextView>(R.id.seeVideoButton)

            // Returns before any view is touched, so an earlier binding or the layout defaults
            // stay on screen.
            val selectedPrice = coinProduct.activeStatus ?: return

            // The type strings "subs" and "inapp" decide the period text and the purchase button
            // branch below.
            val type = selectedPrice.type

            if (screenInfo.title.isNotEmpty()) {
                title?.text = screenInfo.title
                title?.visibility = View.VISIBLE
            } else {
                title?.visibility = View.GONE
            }

            if (screenInfo.subtitle.isNotEmpty()) {
                subtitle?.text = screenInfo.subtitle
                subtitle?.visibility = View.VISIBLE
            } else {
                subtitle?.visibility = View.GONE
            }

            // A non-empty showReason replaces the screen's subtitle2 text.
            val subtitleValue = if (showReason.isNotEmpty()) showReason else screenInfo.subtitle2

            if (subtitleValue.isNotEmpty()) {
                subtitle2?.text = subtitleValue
                subtitle2?.visibility = View.VISIBLE
            } else {
                subtitle2?.visibility = View.GONE
            }

            if (screenInfo.description.isNotEmpty()) {
                description?.text = screenInfo.description
                description?.visibility = View.VISIBLE
            } else {
                description?.visibility = View.GONE
            }

            if (screenInfo.priceTip.isNotEmpty()) {
                priceTip?.text = screenInfo.priceTip
                priceTip?.visibility = View.VISIBLE
            } else {
                priceTip?.visibility = View.GONE
            }

            // Subscriptions get "/ " plus the lower-case month string. Anything else gets the
            // lower-cased one-pay string. So the view is hidden only if the resolved resource is
            // empty.
            val periodTime = if (type == "subs") {
                "/ " + StringResolver.getString(R.string.month_lower)
            } else {
                StringResolver.getString(R.string.one_pay).lowercase()
            }

            if (periodTime.isNotEmpty()) {
                periodTimeView?.text = periodTime
                periodTimeView?.visibility = View.VISIBLE
            } else {
                periodTimeView?.visibility = View.GONE
            }

            if (screenInfo.bottomTip.isNotEmpty()) {
                note?.text = screenInfo.bottomTip
                note?.visibility = View.VISIBLE
            } else {
                note?.visibility = View.GONE
            }

            // The handlers below are wired before the button state is decided. Even a disabled
            // purchase button keeps its listener.
            purchaseButton?.setOnClickListener {
                onPurchaseClick(purchaseListener, coinProduct, it)
            }

            closeButton?.setOnClickListener {
                onCloseClick(purchaseListener, it)
            }

            cancelButton?.setOnClickListener {
                onCancelClick(purchaseListener, it)
            }

            seeVideoButton?.setOnClickListener {
                onSeeVideoClick(purchaseListener, screenInfo, it)
            }

            startTrialPeriodButton?.setOnClickListener {
                onStartTrialClick(purchaseListener, coinProduct, it)
            }

            // The video row is shown only when the screen info reports a video link. Its button
            // passes the whole screenInfo to onSeeVideo.
            if (screenInfo.hasVideoLink()) {
                seeVideoContainer?.visibility = View.VISIBLE
            } else {
                seeVideoContainer?.visibility = View.GONE
            }

            // In two-price mode, the subscription price goes into the 2a views and the in-app
            // price into the 2b views. Both calls share periodTimeView, so a zero price in either
            // one hides the period. Single mode always binds subsStatus, not the active status.
            if (coinProduct.isInAppAndSubs) {
                priceValueView?.visibility = View.GONE
                priceValueView2?.visibility = View.VISIBLE
                bindStatusPrice(
                    coinProduct.subsStatus, priceCurrency2a, priceCurrencySymbol2a,
                    priceValue2a, priceValueDecimals2a, periodTimeView
                )

                bindStatusPrice(
                    coinProduct.inAppStatus, priceCurrency2b, priceCurrencySymbol2b,
                    priceValue2b, priceValueDecimals2b, periodTimeView
                )
            } else {
                priceValueView?.visibility = View.VISIBLE
                priceValueView2?.visibility = View.GONE
                bindStatusPrice(
                    coinProduct.subsStatus, priceCurrency, priceCurrencySymbol, priceValue,
                    priceValueDecimals, periodTimeView
                )
            }

            // The discount row is hidden once the product is purchased, even if the active price
            // has a discount.
            val hasDiscount = selectedPrice.hasDiscount() && !coinProduct.isPurchased


            if (hasDiscount) {
                // ORs the strike-through flag into the existing paint flags so other flags
                // survive. The assignment is skipped when the view is null. For example,
                // discountText "20" shows "-20%", and the old price shows formattedPrice followed
                // by the currency.
                newDiscountValue2?.paintFlags = newDiscountValue2?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: 0
                newDiscountValueContainer?.visibility = View.VISIBLE
                newDiscountValue1?.text = "-" + selectedPrice.discountText + "%"
                val price = selectedPrice.formattedPrice
                newDiscountValue2?.text = price + selectedPrice.currency
            } else {
                newDiscountValueContainer?.visibility = View.GONE
            }

            val hasFreeTrialPeriod = selectedPrice.hasFreeTrialPeriod()

            // Any one-time purchase, through Google Play in-app or the alternative route, counts
            // here. A Google Play subscription is tracked separately.
            val isAnyPurchased = coinProduct.isPurchasedGooglePlayInApp || coinProduct.isPurchasedAlternative
            val isSubsPurchased = coinProduct.isPurchasedGooglePlaySubs

            // The button starts disabled; only the two "not yet bought" branches enable it. A type
            // other than "inapp" or "subs" leaves it disabled with an empty label.
            var purchaseButtonEnabled = false

            var purchaseButtonText = ""

            // Banned products get their label set directly, and that label is kept because
            // purchaseButtonText stays empty and the button stays disabled.
            if (coinProduct.isBanned) {
                purchaseButton?.text = context.getString(R.string.not_available)
            } else if (type == "inapp") {
                if (isAnyPurchased) {
                    purchaseButtonText = context.getString(R.string.purchased)
                } else {
                    purchaseButtonEnabled = true
                    purchaseButtonText = context.getString(R.string.purchase)
                }
            } else if (type == "subs") {
                if (isAnyPurchased) {
                    purchaseButtonText = StringResolver.getString(R.string.purchased) + " (" + StringResolver.getString(R.string.one_pay) + ")"
                } else if (isSubsPurchased) {
                    // Set directly on the button, like the banned label, so the disabled branch
                    // below leaves it untouched.
                    purchaseButton?.text = StringResolver.getString(R.string.subscribed)
                } else {
                    purchaseButtonEnabled = true
                    // A product with a free trial period shows the start-trial label instead of
                    // subscribe, but clicking still calls onPurchase.
                    purchaseButtonText = if (hasFreeTrialPeriod) {
                        StringResolver.getString(R.string.start_trial)
                    } else {
                        StringResolver.getString(R.string.subscribe)
                    }
                }
            }

            // Exactly one of the manual-trial row and the cancel row is shown. The trial row
            // appears only while a manual trial is offered and not yet started.
            val isManualTrialAvailable = coinProduct.isManualTrialAvailable && !coinProduct.isManualTrialStarted

            if (isManualTrialAvailable) {
                startTrialPeriodContainer?.visibility = View.VISIBLE
                cancelContainer?.visibility = View.GONE
            } else {
                startTrialPeriodContainer?.visibility = View.GONE
                cancelContainer?.visibility = View.VISIBLE
            }


            // purchaseButtonText is written to the button only in this branch. The disabled branch
            // changes only enablement and color, so a label set earlier stays as it was.
            if (purchaseButtonEnabled) {
                purchaseButton?.isEnabled = true
                purchaseButton?.setTextColor(MarketFormatUtils.resolveThemeColor(context, com.zalvelio.forbittrex.R.attr.textPrimaryColor))
                purchaseButton?.text = purchaseButtonText
            } else {
                purchaseButton?.isEnabled = false
                // Purchased, non-banned products get the positive green color. Every other
                // disabled state uses the alternate text color.
                if (coinProduct.isPurchased && !coinProduct.isBanned) {
                    purchaseButton?.setTextColor(MarketFormatUtils.resolveThemeColor(context, com.zalvelio.forbittrex.R.attr.positiveGreen))
                } else {
                    purchaseButton?.setTextColor(MarketFormatUtils.resolveThemeColor(context, com.zalvelio.forbittrex.R.attr.textPrimaryAlt2Color))
                }
            }
        }

        /**
         * The clicked view is passed in but not read; with a null listener the click does nothing.
         */
        private fun onPurchaseClick(
            purchaseListener: PurchaseListener?,
            coinProduct: CoinProduct,
            view: View
        ) {
            purchaseListener?.onPurchase(coinProduct)
        }

        private fun onCloseClick(
            purchaseListener: PurchaseListener?,
            view: View
        ) {
            purchaseListener?.onClose()
        }

        /**
         * Cancel is reported the same way as the close icon, through onClose.
         */
        private fun onCancelClick(
            purchaseListener: PurchaseListener?,
            view: View
        ) {
            purchaseListener?.onClose()
        }

        private fun onSeeVideoClick(
            purchaseListener: PurchaseListener?,
            screenInfo: PurchaseScreenInfo,
            view: View
        ) {
            purchaseListener?.onSeeVideo(screenInfo)
        }

        private fun onStartTrialClick(
            purchaseListener: PurchaseListener?,
            coinProduct: CoinProduct,
            view: View
        ) {
            purchaseListener?.onStartTrial(coinProduct)
        }

        /**
         * Shows a confirm dialog built from premium strings, with subscribe and cancel actions.
         * Confirming calls onPremiumConfirmed on the listener, if one is given.
         */
        fun showPremiumDialog(
            context: Context,
            purchaseListener: PurchaseListener?
        ) {
            val title: String = StringResolver.getString(R.string.premium)
            val message: String = StringResolver.getString(R.string.premium_feature_store_section)
            val okText: String = StringResolver.getString(R.string.subscribe)
            val cancelText: String = StringResolver.getString(R.string.cancel)

            DialogHelper.showConfirmDialog(context, title, message, okText,
                { dialog: MaterialDialog, which: DialogAction ->
                    onPremiumConfirm(purchaseListener, dialog, which)
                }, cancelText,
                { dialog: MaterialDialog, which: DialogAction ->
                    onPremiumCancel(dialog, which)
                }
            )
        }

        private fun onPremiumConfirm(
            purchaseListener: PurchaseListener?,
            dialog: MaterialDialog,
            which: DialogAction
        ) {
            purchaseListener?.onPremiumConfirmed()
        }

        /**
         * Cancel takes no listener, so dismissing the premium dialog reports nothing, not even
         * onClose.
         */
        private fun onPremiumCancel(
            dialog: MaterialDialog,
            which: DialogAction
        ) {
        }
    }
}
