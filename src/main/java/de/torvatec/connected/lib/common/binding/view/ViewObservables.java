/*
 * Static factories that turn view events into Observables and Boolean streams into Observers that
 * set view state. Read-side methods wrap the OnSubscribe classes of this package with
 * Observable.create, so each subscription installs a listener on the main thread. The key and
 * touch helpers add filtering on top of raw event streams. Write-side methods return Observers
 * whose onNext applies the value to the view, ignore completion and rethrow errors wrapped in a
 * RuntimeException.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class ViewObservables {

    public static Observable<Void> clicks(@NonNull View view) {
        return Observable.create(new ViewClickOnSubscribe(view));
    }

    public static Observable<Boolean> checkedChanges(@NonNull CompoundButton compoundButton) {
        return Observable.create(new CompoundButtonCheckedOnSubscribe(compoundButton));
    }

    public static Observable<Integer> radioCheckedChanges(@NonNull RadioGroup radioGroup) {
        return Observable.create(new RadioGroupCheckedOnSubscribe(radioGroup));
    }

    public static Observable<Boolean> focusChanges(@NonNull View view) {
        return Observable.create(new ViewFocusOnSubscribe(view));
    }

    /**
     * An event passes only if both its key code and its action are listed. For example, with
     * actions [ACTION_UP] and keyCodes [KEYCODE_ENTER], pressing Enter drops the down event and
     * emits one null for the up event. The int values are boxed, so contains compares them by
     * Integer equality. Neither list may be null.
     */
    public static Observable<Void> keyPresses(final @NonNull View view, final List<Integer> actions,
                                       final List<Integer> keyCodes) {
        Observable<KeyEvent> observable = keyEvents(view).filter(new Func1<KeyEvent, Boolean>() {
            @Override
            public Boolean call(KeyEvent event) {
                return keyCodes.contains(event.getKeyCode()) && actions.contains(event.getAction());
            }
        });
        return voidKeyPresses(observable);
    }

    private static Observable<MotionEvent> touchEvents(View view) {
        return Observable.create(new ViewTouchOnSubscribe(view));
    }

    private static Observable<KeyEvent> keyEvents(@NonNull View view) {
        return Observable.create(new ViewKeyOnSubscribe(view));
    }

    public static Observable<MotionEvent> touches(final @NonNull View view, final List<Integer> actions) {
        Observable<MotionEvent> observable = touchEvents(view).filter(new Func1<MotionEvent, Boolean>() {
            @Override
            public Boolean call(MotionEvent motionEvent) {
                // The touch listener returns true and so consumes each event, which keeps the
                // view's own onTouchEvent from running. Calling it here lets the view still react
                // to the touch. It runs for every event, before the action filter.
                view.onTouchEvent(motionEvent);
                // Only events whose action is listed are emitted, yet all of them reach the view
                // first.
                return actions.contains(motionEvent.getAction());
            }

        });
        return observable;
    }

    /**
     * Each key event is mapped to null, so subscribers learn only that a matching key event
     * occurred.
     */
    private static Observable<Void> voidKeyPresses(Observable<KeyEvent> observable) {
        return observable.map(new Func1<KeyEvent, Void>() {
            @Override
            public Void call(KeyEvent keyEvent) {
                return null;
            }
        });
    }

    /**
     * Each Boolean received enables or disables the view. A null value fails on unboxing with a
     * NullPointerException.
     */
    public static Observer<Boolean> enabled(@NonNull final View view) {
        return new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException("ControlProperty binding error", e);
            }

            @Override
            public void onNext(Boolean value) {
                setValue(value);
            }

            private void setValue(@NonNull Boolean value) {
                view.setEnabled(value);
            }
        };
    }

    public static Observer<Boolean> hiddenSetter(@NonNull View view) {
        return visibility(view, View.INVISIBLE);
    }

    /**
     * True makes the view VISIBLE, and false applies hiddenVisibility. For example, with
     * View.GONE, false hides the view and frees its layout space. Any hiddenVisibility other than
     * INVISIBLE or GONE, such as VISIBLE, is rejected with IllegalArgumentException when the
     * Observer is created.
     */
    public static Observer<Boolean> visibility(@NonNull final View view, final int hiddenVisibility) {
        if (hiddenVisibility != View.INVISIBLE && hiddenVisibility != View.GONE) {
            throw new IllegalArgumentException("visibility when not visible should be View"
                    + ".INVISIBLE or View.GONE");
        }
        return new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException("ControlProperty binding error", e);
            }

            @Override
            public void onNext(Boolean value) {
                setValue(value);
            }

            private void setValue(@NonNull Boolean value) {
                if (value) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(hiddenVisibility);
                }
            }
        };
    }

    /**
     * Sets the button's checked state from each value; the button's own change listener, if any,
     * is notified as for a user change.
     */
    public static Observer<Boolean> checked(@NonNull final CompoundButton button) {
        return new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException("ControlProperty binding error", e);
            }

            @Override
            public void onNext(Boolean value) {
                setValue(value);
            }

            private void setValue(@NonNull Boolean value) {
                button.setChecked(value);
            }
        };
    }
}
