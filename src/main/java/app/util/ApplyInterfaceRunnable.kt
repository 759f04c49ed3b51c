/*
 * Applies a chosen chart interface when run. The requested ChartQuality is compared with the one
 * AppSettings reports, and only a different choice is stored through its matching setter. A
 * MainRDActivity then has all its fragments removed and is recreated so it rebuilds under the new
 * setting, while any other activity keeps running unchanged.
 */
package app.util

import android.app.Activity

import app.core.AppSettings
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity

class ApplyInterfaceRunnable(
    private val selectedInterface: TradingConstants.ChartQuality,
    private val activity: Activity,
) : Runnable {
    override fun run() {
        val appSettings: AppSettings = AppSettings.getInstance()
        val currentInterface = appSettings.getSelectedInterface()
        // Choosing the interface already in use ends here, with no setting written and no
        // recreate.
        if (currentInterface != selectedInterface) {
            when (selectedInterface) {
                TradingConstants.ChartQuality.LITE -> {
                    val appSettings: AppSettings = AppSettings.getInstance()
                    appSettings.setLiteInterface(true)
                }
                TradingConstants.ChartQuality.OPTIMAL -> {
                    val appSettings: AppSettings = AppSettings.getInstance()
                    appSettings.setOptimalInterface(true)
                }
                TradingConstants.ChartQuality.ADVANCED -> {
                    val appSettings: AppSettings = AppSettings.getInstance()
                    appSettings.setAdvancedInterface(true)
                }
                else -> { }
            }
            if (activity is MainRDActivity) {
                activity.removeAllFragments()
                activity.recreate()
            }
        }
    }
}
