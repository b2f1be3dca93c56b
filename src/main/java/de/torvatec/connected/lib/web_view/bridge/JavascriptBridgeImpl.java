/*
 * Connects page scripts in a WebView to the user session, token refresh and photo picking by
 * turning each script call into an event on a subject or relay. Native code subscribes through the
 * observe methods, which deliver on the computation scheduler rather than on the thread the script
 * call came in on. Access tokens, the USID and picked image paths all travel on gcdmTokenSubject
 * as KeyValueEntry pairs, while token failures go to refreshFailureSubject. Photo handling runs
 * handlerUserPhoto first, then getPhotoIntent and getPhotoRequestCode, then onActivityResult;
 * deinit unsubscribes the injected subscription container.
 */
package de.torvatec.connected.lib.web_view.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.ImagePickerUtils;
import de.torvatec.connected.lib.common.util.UriUtils;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.webview.KeyValueEntry;
import de.torvatec.connected.lib.common.widgets.webview.KeyValuePair;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.error.storage.StorageException;
import de.torvatec.connected.lib.photo.PhotoSource;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.usersession.UserSession;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class JavascriptBridgeImpl implements JavascriptBridge{

    private Context context;

    private IntentFactory intentFactory;

    private SchedulerProvider schedulers;

    private CompositeSubscription subscriptions;

    private UserSession userSession;

    private TokenRefresher tokenRefreshStatus;

    /**
     * Read once in the constructor, so getUSID keeps sending this value even if the session's USID
     * changes later.
     */
    private String usid;

    private PublishSubject<String> webPageTitleSubject = PublishSubject.create();

    /**
     * A BehaviorRelay keeps the last loading state, so a late subscriber still learns whether the
     * spinner is showing.
     */
    private BehaviorRelay<LoadingState> spinnerSubject = BehaviorRelay.create();

    /**
     * getPhotoIntent and getPhotoRequestCode read the last value synchronously with getValue; it
     * is null until handlerUserPhoto has matched a source.
     */
    private BehaviorRelay<PhotoSource> imageSourceSubject = (BehaviorRelay.create());

    private PublishSubject<Boolean> exitSubject = PublishSubject.create();

    private PublishSubject<KeyValueEntry> gcdmTokenSubject = PublishSubject.create();

    private PublishSubject<KeyValuePair> refreshFailureSubject = PublishSubject.create();

    /**
     * Path supplied by the page in handlerUserPhoto; it is sent back as the second part of the
     * entry once a picked image path is resolved.
     */
    private String selectedPhotoPath;

    /**
     * Set only when getPhotoIntent prepares a capture, and passed to ImagePickerUtils when the
     * result arrives.
     */
    private String capturePath;


    public JavascriptBridgeImpl(Context context, IntentFactory intentFactory, SchedulerProvider schedulers, CompositeSubscription subscriptions, UserSession userSession, TokenRefresher tokenRefreshStatus) {
        this.context = context;
        this.intentFactory = intentFactory;
        this.schedulers = schedulers;
        this.subscriptions = subscriptions;
        this.userSession = userSession;
        this.tokenRefreshStatus = tokenRefreshStatus;
        this.usid = userSession.getUsid();
    }

    @Override
    public void init() {

    }

    @Override
    public void deinit() {
        // Unsubscribing the composite also ends any image-path lookup that onActivityResult has
        // added to it.
        subscriptions.unsubscribe();
    }

    @JavascriptInterface
    public String getUserFirstName(){
        return userSession.getFirstName();
    }

    @JavascriptInterface
    public String getUserLastName(){
        return userSession.getLastName();
    }

    @JavascriptInterface
    public String getUserHonorific(){
        return userSession.getHonorific();
    }

    @JavascriptInterface
    public void setWebPageTitle(String title){

        webPageTitleSubject.onNext(title);
    }

    @JavascriptInterface
    public void getGCDMToken(String photoId){
        try {
            // getAccessToken can throw StorageException; then the page gets no token but a failure
            // pair keyed by the same photoId.
            gcdmTokenSubject.onNext(new KeyValueEntry(userSession.getAccessToken(), photoId));
        } catch (StorageException e) {
            e.printStackTrace();

            refreshFailureSubject.onNext(new KeyValuePair(context.getString(AppResources.StringResources.refresh_token_failed_message), photoId));
        }
    }

    @JavascriptInterface
    public void refreshToken(String photoId){
        // refresh runs synchronously on the calling script thread, so this script call returns
        // only after it finishes.
        TokenRefreshResult trs = tokenRefreshStatus.refresh();
        // Any result other than SUCCESS goes to the else branch and sends the same failure message
        // a storage error would.
        if(trs == TokenRefreshResult.SUCCESS) {
            try {
                gcdmTokenSubject.onNext(new KeyValueEntry(userSession.getAccessToken(), photoId));
            } catch (StorageException e) {
                e.printStackTrace();

                refreshFailureSubject.onNext(new KeyValuePair(context.getString(AppResources.StringResources.refresh_token_failed_message), photoId));
            }
        }else{

            refreshFailureSubject.onNext(new KeyValuePair(context.getString(AppResources.StringResources.refresh_token_failed_message), photoId));
        }

    }

    @JavascriptInterface
    public void getUSID(String photoId){
        gcdmTokenSubject.onNext(new KeyValueEntry(usid, photoId));
    }

    @JavascriptInterface
    public void showSpinner(){
        // call is how a relay emits; relays have no onError or onCompleted, so the spinner stream
        // never terminates.
        spinnerSubject.call(LoadingState.INIT_LOADING);
    }

    @JavascriptInterface
    public void hideSpinner(){
        spinnerSubject.call(LoadingState.LOADING_COMPLETED);
    }

    @JavascriptInterface
    public void exit(){
        exitSubject.onNext(true);
    }

    @JavascriptInterface
    public void handlerUserPhoto(String source, String photoPath){

        // The path is stored before the source is checked, so it is kept even when source matches
        // neither type.
        setPhotoPath(photoPath);

        // source must be non-null since equals is called on it; a value matching neither type
        // leaves the last emitted source in place for getPhotoIntent.
        if(source.equals(PhotoSource.IMAGE_CAPTURE.getType())){
            imageSourceSubject.call(PhotoSource.IMAGE_CAPTURE);
        }else if (source.equals(PhotoSource.IMAGE_PICK.getType())){

            imageSourceSubject.call(PhotoSource.IMAGE_PICK);
        }
    }

    private void setPhotoPath(String path){
        this.selectedPhotoPath = path;
    }

    public String getPhotoPath(){
        return selectedPhotoPath;
    }

    @Override
    public Observable<String> observeWebPageTitle() {
        return webPageTitleSubject.observeOn(schedulers.computationScheduler());
    }

    @Override
    public Observable<PhotoSource> observeImageSource() {
        return imageSourceSubject.observeOn(schedulers.computationScheduler());
    }

    @Override
    public Observable<LoadingState> observeSpinner() {
        return spinnerSubject.observeOn(schedulers.computationScheduler());
    }

    @Override
    public BehaviorRelay<LoadingState> getSpinnerAction() {
        return spinnerSubject;
    }

    @Override
    public Observable<Boolean> observeExit() {
        return exitSubject.observeOn(schedulers.computationScheduler());
    }

    @Override
    public Observable<KeyValueEntry> observeGcdmToken() {
        return gcdmTokenSubject.observeOn(schedulers.computationScheduler());
    }

    @Override
    public Observable<KeyValuePair> observeRefreshFailures() {
        return refreshFailureSubject.observeOn(schedulers.computationScheduler());
    }

    @Override
    public Intent getPhotoIntent() {

        // Before any handlerUserPhoto match this is null, neither branch runs, and the method
        // returns null.
        PhotoSource photoSource = imageSourceSubject.getValue();

        if(photoSource == PhotoSource.IMAGE_CAPTURE){

            // directory for the captured photo
            File imagePath = ImagePickerUtils.createImageFile("/connected_app/cd_preactivation");
            // When no file could be created, capturePath keeps its earlier value and no intent is
            // built.
            if(imagePath == null){
                return null;
            }
            // Stored so onActivityResult can pass the camera's target path to ImagePickerUtils.
            capturePath = imagePath.getAbsolutePath();

            Uri imageUri = UriUtils.toFileUri(context, imagePath);

            // If the factory throws, the exception is printed and execution falls through to the
            // final return null.
            try {
                return intentFactory.imageCaptureIntent(imageUri);
            } catch (UnspecifiedException e) {
                e.printStackTrace();
            }

        }else if (photoSource == PhotoSource.IMAGE_PICK){

            try {
                return intentFactory.pickImageIntent();
            } catch (UnspecifiedException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public int getPhotoRequestCode() {

        // Stays 0 when no source has been chosen, and that 0 is what callers receive.
        int requestCode = 0;
        PhotoSource photoSource = imageSourceSubject.getValue();

        // 1001: take photo, 1002: pick image
        if(photoSource == PhotoSource.IMAGE_CAPTURE){
            requestCode = 1001;
        }else if (photoSource == PhotoSource.IMAGE_PICK){
            requestCode = 1002;
        }
        return requestCode;

    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // A non-OK result emits nothing, so no spinner is shown and no entry reaches the page.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        // resolve the image path in the background and pass it on together with the requested photo path
        subscriptions.add(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                // An exception from getPickedImagePath reaches the onError method below rather
                // than the caller.
                subscriber.onNext(ImagePickerUtils.getPickedImagePath(context, requestCode, capturePath,data));
                subscriber.onCompleted();
            }
        }).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.computationScheduler()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart(){
                // onStart runs synchronously inside subscribe, before the background lookup
                // begins, so the spinner shows at once.
                spinnerSubject.call(LoadingState.INIT_LOADING);
            }

            @Override
            public void onCompleted() {
                spinnerSubject.call(LoadingState.LOADING_COMPLETED);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the spinner is hidden; nothing is emitted to the page.
                spinnerSubject.call(LoadingState.LOADING_COMPLETED);

            }

            @Override
            public void onNext(String resultImagePath) {

                // A null or empty path is skipped, so the page gets a result only when an image
                // path was found.
                if(!TextUtils.isEmpty(resultImagePath)){

                    // Pairs the resolved local image path with the path the page passed to
                    // handlerUserPhoto.
                    gcdmTokenSubject.onNext(new KeyValueEntry(resultImagePath, getPhotoPath()));
                }
            }
        }));

    }

}
