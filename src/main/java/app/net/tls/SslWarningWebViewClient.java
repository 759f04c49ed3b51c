package app.net.tls;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.zalvelio.forbittrex.R;

/**
 * Web view client that, on a certificate error, asks the user whether to go on loading the page
 * instead of failing silently; the page is loaded only after the user accepts.
 */
public class SslWarningWebViewClient extends WebViewClient {

    private final Context context;

    public SslWarningWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        if (context == null) {
            handler.cancel();
            return;
        }
        try {
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.attention))
                    .setMessage(view != null && error != null ? error.getUrl() : "")
                    .setPositiveButton(context.getString(R.string.continue_text), (dialog, which) -> handler.proceed())
                    .setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> handler.cancel())
                    .setOnCancelListener(dialog -> handler.cancel())
                    .show();
        } catch (Exception e) {
            handler.cancel();
        }
    }
}
