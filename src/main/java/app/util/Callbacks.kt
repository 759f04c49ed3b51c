package app.util

/** Listener contracts the screens hand to each other. */
interface Callbacks {

    interface Billing {

        /** Asks the host to start the purchase of a product; the reason names the screen that asked. */
        interface PurchaseListener {
            fun purchase(productId: String, reason: String)
        }
    }
}
