/*
 * Contract between a web page and the app: methods marked JavascriptInterface are the ones a
 * WebView exposes to page scripts, and the observe methods let native code react to page requests
 * as Rx streams. Photo selection spans several calls: handlerUserPhoto records the choice,
 * getPhotoIntent and getPhotoRequestCode build the activity request, and onActivityResult takes
 * its answer back.
 */
package de.torvatec.connected.lib.web_view.bridge;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.webview.KeyValueEntry;
import de.torvatec.connected.lib.common.widgets.webview.KeyValuePair;
import de.torvatec.connected.lib.photo.PhotoSource;

import rx.Observable;

public interface JavascriptBridge extends Initializable{

    Observable<String> observeWebPageTitle();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    Observable<PhotoSource> observeImageSource();

    Observable<LoadingState> observeSpinner();

    /**
     * Unlike observeSpinner, this hands out the relay itself, so callers can push loading states
     * into it as well as read them.
     */
    BehaviorRelay<LoadingState> getSpinnerAction();

    Observable<Boolean>  observeExit();

    @JavascriptInterface
    void exit();

    Observable<KeyValueEntry> observeGcdmToken();

    Observable<KeyValuePair> observeRefreshFailures();

    @JavascriptInterface
    void getGCDMToken(String photoId);

    @JavascriptInterface
    void getUSID(String photoId);

    @JavascriptInterface
    String getUserFirstName();

    @JavascriptInterface
    String getUserHonorific();

    @JavascriptInterface
    String getUserLastName();

    Intent getPhotoIntent();

    @JavascriptInterface
    void handlerUserPhoto(String type, String url);

    @JavascriptInterface
    void hideSpinner();

    int getPhotoRequestCode();

    @JavascriptInterface
    void refreshToken(String photoId);

    @JavascriptInterface
    void setWebPageTitle(String title);

    @JavascriptInterface
    void showSpinner();
}
