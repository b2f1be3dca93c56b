package de.torvatec.connected.lib.push_notifications.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;

/**
 * Manages Firebase token changes. Subscribes the app to push notifications by topic names.
 */
public class BmwInstanceIdListenerService extends FirebaseInstanceIdService {

    /**
     * Each entry is passed to messaging.a on every token refresh.
     */
    private static final String[] topics = {"global"};

    TokenStore tokenStore;

    @Override
    public void onTokenRefresh() {
        // Must run first: tokenStore stays null until this injection fills it.
        ConnectedApplication.getInstance().createFirebaseMessagingComponent().inject(this);
        String token = FirebaseInstanceId.getInstance().getToken();
        tokenStore.setToken(token);
        // Runs only after the new token is stored.
        subscribeToTopics();
    }

    /**
     * Subscribes the app to different channel of push notifications.
     */
    private void subscribeToTopics() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        for (String topic : topics) {
            messaging.subscribeToTopic(topic);
        }
    }
}
