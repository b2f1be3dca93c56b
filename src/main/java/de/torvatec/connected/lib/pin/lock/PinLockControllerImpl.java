/*
 * Forwards every PinLockController call to a PinLockManager.
 */
package de.torvatec.connected.lib.pin.lock;

public class PinLockControllerImpl implements PinLockController {

    private PinLockManager lockManager;

    public PinLockControllerImpl(PinLockManager pinLockManager) {
        this.lockManager = pinLockManager;
    }

    @Override
    public void setPinActivity(Class pinActivityClass) {
        // Only this method accepts a null manager; the other methods require a non-null one.
        if (lockManager != null) {
            // Clears the current lock listener first, then setPinActivity registers the manager
            // again with the new class.
            lockManager.dismissLockScreen();
            lockManager.setPinActivity(pinActivityClass);
        }
    }

    @Override
    public void recordUnlockTime() {
        lockManager.recordUnlockTime();
    }

    @Override
    public void setPasscode(String passcode) {
        // The manager's boolean result is dropped. A null passcode removes the lock listener
        // instead of storing anything.
        lockManager.setPasscode(passcode);
    }

    @Override
    public boolean isPasscodeMatching(String passcode) {
        return lockManager.isPasscodeMatching(passcode);
    }

    @Override
    public void markPasscodeSet() {
        lockManager.markPasscodeSet();
    }
}
