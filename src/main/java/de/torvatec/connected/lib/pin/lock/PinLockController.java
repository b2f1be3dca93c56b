/*
 * Operations that PIN screens call to set the lock activity, store or check the passcode, and mark
 * a successful unlock.
 */
package de.torvatec.connected.lib.pin.lock;

public interface PinLockController<T extends PinCodeActivity> {

    void setPinActivity(Class<T> pinActivityClass);

    void recordUnlockTime();

    void setPasscode(String passcode);

    void markPasscodeSet();

    boolean isPasscodeMatching(String passcode);
}
