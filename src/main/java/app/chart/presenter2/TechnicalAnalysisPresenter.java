/*
 * Shows a technical-analysis chart for one asset and quote pair. On start, loadData reads the
 * theme flag and asks the view to show loading and load the chart. onInfoClicked shows an
 * explanatory popup anchored to the tapped view, openTradingView opens the external technicals
 * page for the pair, and onBackPressed hides loading. The other lifecycle methods do nothing.
 */
package app.chart.presenter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvelio.forbittrex.R;

import app.base2.BasePresenter;
import app.billing.BillingController;
import app.navigation.Navigator;
import app.view.MarketTabCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TechnicalAnalysisPresenter extends BasePresenter {



    private MarketTabCallback view;
    protected Context context;
    protected Activity activity;
    private boolean enabled = false;
    private BillingController settingsStore;
    private String symbolSuffix;
    private String symbolPrefix;

    public TechnicalAnalysisPresenter(MarketTabCallback view, Context context, Activity activity, String assetShort, String quoteShort) {
        super(AndroidSchedulers.mainThread(), Schedulers.io());
        this.view = view;
        this.context = context;
        this.activity = activity;
        this.symbolSuffix = assetShort;
        this.symbolPrefix = quoteShort;

        settingsStore = new BillingController(AndroidSchedulers.mainThread(), Schedulers.io(), context);
    }

    public void onStart() {
        loadData();
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private void loadData()  {
        // The theme flag is read on every start, so a theme change shows up the next time the
        // screen starts.
        enabled = settingsStore.isDarkTheme();
        view.showLoading();
        view.loadTradingViewChart(symbolSuffix, symbolPrefix, enabled);
    }

    private void showInfoPopup(View dot, String text)  {
        // A null anchor shows nothing, since the popup needs a view to attach to.
        if (dot != null) {
            PopupWindow popup = new PopupWindow(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_content_rd, null);
            popup.setContentView(popupView);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is outside-touchable and focusable, and with a background drawable set it
            // is dismissed when the user taps outside it.
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            TextView textView = (TextView) popupView.findViewById(R.id.info);
            textView.setText(text);
            popup.setBackgroundDrawable(new BitmapDrawable());
            // The popup is anchored below the tapped view with Gravity.TOP and shifted up by 680
            // pixels, with no horizontal shift.
            popup.showAsDropDown(dot, 0, -680, Gravity.TOP);
        }
    }

    public void onBackPressed() {
        view.hideLoading();
    }

    public void onInfoClicked(View dot)  {
        showInfoPopup(dot, context.getString(R.string.technical_analysis_info));
    }

    public void openTradingView()  {
        // The quote comes first, so asset "BTC" with quote "USDT" gives the symbol "USDTBTC".
        String symbol = symbolPrefix + symbolSuffix;
        String url = String.format("https://www.tradingview.com/symbols/%1$s/technicals/", symbol);
        Navigator.openUrl(activity, url);
    }
}
