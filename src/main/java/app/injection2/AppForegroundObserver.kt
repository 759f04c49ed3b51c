package app.injection2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * LifecycleEventObserver (no deprecated) para registrar foreground/background.
 */
class AppForegroundObserver : LifecycleEventObserver {

    /**
     * Starts false, so the first ON_START after creation never notifies foreground; only a return
     * after an ON_STOP does.
     */
    private var wasStopped = false

    // ---------- Listener API ----------
    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Llega a foreground: notificamos si anteriormente fue stop (background)
                if (wasStopped) {
                    // Cleared before notifying, so a second ON_START without a new ON_STOP does
                    // not notify again.
                    wasStopped = false
                    notifyForeground()
                }
            }
            Lifecycle.Event.ON_STOP -> {
                // Entra en background
                wasStopped = true
                // Every ON_STOP notifies background, even repeated ones.
                notifyBackground()
            }
            else -> {
                // other lifecycle events ignored
            }
        }
    }

    // ---------- Notificaciones seguras ----------
    fun notifyForeground() {
        try {
            // The listeners live in the companion object, so every observer instance notifies the
            // same shared list.
            for (l in listeners) {
                l.onForeground()
            }
        } catch (e: Exception) {
            // los fallos de los listeners se ignoran
        }
    }

    fun notifyBackground() {
        try {
            for (l in listeners) {
                l.onBackground()
            }
        } catch (e: Exception) {
            // los fallos de los listeners se ignoran
        }
    }

    // ---------- Listener registry manejado por un objeto de compañía interno ----------
    companion object registry {
        /**
         * Copy-on-write lets listeners add or remove themselves during a notification loop without
         * disturbing the loop in progress.
         */
        private var listeners = CopyOnWriteArrayList<ForegroundListener>()

        fun addListener(listener: ForegroundListener) {
            try {
                // The contains check keeps each listener registered at most once, so it is
                // notified once per event.
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
            } catch (e: Exception) {
                // se ignora
            }
        }

        fun removeListener(listener: ForegroundListener) {
            try {
                if (listeners.contains(listener)) {
                    listeners.remove(listener)
                }
            } catch (e: Exception) {
                // se ignora
            }
        }
    }
}
