package de.torvatec.connected.lib.pin.lock;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.widget.ImageView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import de.torvatec.connected.lib.R;

/**
 * The fingerprint and keystore APIs used here need API 23. Callers check the version first.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

  private Cipher cipher;
  private KeyStore keyStore;
  /**
   * Set by stopListening, so the error callback caused by cancelling is not treated as a failure.
   */
  private boolean cancelled;
  private PinLockController pinController;

  // Signal used to cancel a running fingerprint authentication.
  private CancellationSignal cancellationSignal;

  private final ImageView iconView;
  private final FingerprintManager fingerprintManager;
  private final FingerprintListener listener;

  /**
   * Constructor
   *
   * @param fingerprintManager to manager the finger print.
   * @param view the Image view to show the finger feedback.
   * @param listener to notify when the finger changes.
   * @param pinController the pinlock controller.
   */
  private FingerprintHandler(
      FingerprintManager fingerprintManager,
      ImageView view,
      FingerprintListener listener,
      PinLockController pinController) {
    this.fingerprintManager = fingerprintManager;
    this.iconView = view;
    this.listener = listener;
    this.pinController = pinController;
  }

  /**
   * Shows the error and notifies the listener after a delay, unless listening was cancelled.
   *
   * @param errMsgId the error id.
   * @param errString the error message.
   */
  @Override
  public void onAuthenticationError(int errMsgId, CharSequence errString) {
    // Cancelling through the signal itself reports an error. This flag suppresses it.
    if (!cancelled) {
      showError(errString);
      // The 1600 ms delay lets the error icon show before the listener is told.
      iconView.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              listener.onFingerprintFailed();
            }
          },
          1600);
    }
  }

  /**
   * On Authentication Help callback.
   *
   * @param helpMsgId the message id.
   * @param helpString the message.
   */
  @Override
  public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    // Help messages show the error icon, but authentication keeps running.
    showError(helpString);
  }

  /**
   * On Authentication Failed.
   */
  @Override
  public void onAuthenticationFailed() {
    // A finger that was not recognised. The sensor keeps listening.
    showError(
        iconView
            .getResources()
            .getString(R.string.app_lock_pin_code_fingerprint_not_recognized));
  }

  @Override
  public void onAuthenticationSucceeded(
      FingerprintManager.AuthenticationResult result) {
    // Marks the last entry as successful, so PinLockManager skips the lock inside the timeout.
    pinController.markPasscodeSet();
    // Cancels a pending icon reset so it cannot overwrite the success icon.
    iconView.removeCallbacks(resetIconRunnable);
    iconView.setImageResource(R.drawable.ic_fingerprint_success);
    // The success icon shows for 1300 ms before the listener is notified.
    iconView.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            listener.onFingerprintAuthenticated();
          }
        },
        1300);
  }

  /**
   * Start listening using the {@link FingerprintManager}.
   * @throws SecurityException in case the user disabled the permission.
   */
  public void startListening() throws SecurityException {
    // If cipher setup fails, nothing listens and no error is reported.
    if (initCipher()) {
      FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
      if (isFingerprintAvailable()) {
        // A new signal is created per start, because a cancelled signal stays cancelled.
        cancellationSignal = new CancellationSignal();
        // Cleared so errors from this session are reported again.
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null);
        iconView.setImageResource(R.drawable.ic_fingerprint);
      }
    }
  }

  /**
   * Stop listening from the {@link FingerprintManager}
   */
  public void stopListening() {
    // After the first call the signal is null, so repeated calls do nothing.
    if (cancellationSignal != null) {
      cancelled = true;
      cancellationSignal.cancel();
      cancellationSignal = null;
    }
  }

  /**
   * Check if fingerprint authentication can be used: the hardware is detected,
   * fingerprints are enrolled and the device is secured with a lock screen.
   * @return true if available.
   * @throws SecurityException in case the user disabled the permission.
   */
  public boolean isFingerprintAvailable() throws SecurityException {
    // Also requires enrolled fingerprints and a secure lock screen, which a key requiring user
    // authentication needs.
    return fingerprintManager.isHardwareDetected()
        && fingerprintManager.hasEnrolledFingerprints()
        && ((KeyguardManager) iconView.getContext().getSystemService(Context.KEYGUARD_SERVICE))
        .isDeviceSecure();
  }

  /**
   * Try to init the cipher.
   * @return true if successful false otherwise.
   */
  private boolean initCipher() {
    try {
      // The KeyStore instance is reused across calls.
      if (keyStore == null) {
        keyStore = KeyStore.getInstance("AndroidKeyStore");
      }

      // A new key is generated on every call and replaces any key stored under the same alias.
      createKey();

      // The AndroidKeyStore must be loaded with null before keys can be read.
      keyStore.load(null);

      SecretKey key = (SecretKey) keyStore.getKey("fingerprintKeyName", null);
      cipher =
          Cipher.getInstance(
              KeyProperties.KEY_ALGORITHM_AES
                  + "/"
                  + KeyProperties.BLOCK_MODE_CBC
                  + "/"
                  + KeyProperties.ENCRYPTION_PADDING_PKCS7);
      // The key requires user authentication, so the cipher is unlocked only through the
      // CryptoObject after a fingerprint match.
      cipher.init(Cipher.ENCRYPT_MODE, key);
      return true;
    } catch (NoSuchPaddingException
        | KeyStoreException
        | CertificateException
        | UnrecoverableKeyException
        | IOException
        | NoSuchAlgorithmException
        | InvalidKeyException e) {
      // Any key or cipher failure simply disables fingerprint listening.
      return false;
    }
  }

  /**
   * Create the AES key in the Android key store.
   */
  public void createKey() {
    try {
      // AES/CBC/PKCS7 key for encryption and decryption that requires user authentication.
      KeyGenParameterSpec param =
          new KeyGenParameterSpec.Builder(
              "fingerprintKeyName",
              KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
              .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
              .setUserAuthenticationRequired(true)
              .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
              .build();
      KeyGenerator keyGenerator =
          KeyGenerator.getInstance(
              KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
      keyGenerator.init(param);
      keyGenerator.generateKey();
    } catch (NoSuchProviderException
        | NoSuchAlgorithmException
        | InvalidAlgorithmParameterException e) {
      // Wrapped as unchecked. It is not among the exceptions caught in initCipher, so it
      // propagates to the caller.
      throw new RuntimeException(e);
    }
  }

  /**
   * Show the error icon and reset it after a delay.
   *
   * @param errString the error message.
   */
  private void showError(CharSequence errString) {
    // Only the icon changes. The message text is not displayed.
    iconView.setImageResource(R.drawable.ic_fingerprint_error);
    // Removing the pending reset first keeps only one queued, so each error restarts the 1600 ms
    // timer.
    iconView.removeCallbacks(resetIconRunnable);
    iconView.postDelayed(resetIconRunnable, 1600);
  }

  /**
   * Reset the icon view.
   */
  private Runnable resetIconRunnable = new Runnable() {
    @Override
    public void run() {
      iconView.setImageResource(R.drawable.ic_fingerprint);
    }
  };

  /**
   * Interface to notify the finger print actions.
   */
  public interface FingerprintListener {
    void onFingerprintAuthenticated();
    void onFingerprintFailed();
  }

  /**
   * Factory for {@link FingerprintHandler} instances.
   */
  public static class FingerprintHandlerFactory {
    private final FingerprintManager fingerprintManager;

    /**
     * Constructor.
     *
     * @param fingerprintManager to use
     */
    public FingerprintHandlerFactory(
        FingerprintManager fingerprintManager) {
      this.fingerprintManager = fingerprintManager;
    }

    /**
     * Create a FingerprintHandler.
     *
     * @param view the view to show the user feedback
     * @param listener to notify the actions.
     * @param pinController the pincontroller.
     * @return a Fingerprinthandler
     */
    public FingerprintHandler create(
        ImageView view,
        FingerprintListener listener,
        PinLockController pinController) {
      return new FingerprintHandler(fingerprintManager, view, listener, pinController);
    }
  }
}
