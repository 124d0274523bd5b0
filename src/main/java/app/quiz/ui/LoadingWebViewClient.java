/*
 * Keeps link navigation inside the WebView and shows a progress dialog on the CountryList screen
 * while a page loads.
 */
package app.quiz.ui;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelreza.geoquizflags.CountryList;

public final class LoadingWebViewClient extends WebViewClient {
    public final CountryList countryList;

    public ProgressDialog progressDialog;

    public LoadingWebViewClient(CountryList aflist) {
        countryList = aflist;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL in the same view and returning true stops links from opening another
        // app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        // The first resource of a page creates and shows the dialog, and each later resource
        // dismisses it, so the dialog stays up only until the second resource loads.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(countryList);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog if it is still showing, and clears the field so that the next page
     * shows a dialog again.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

}
