package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.core.car.hmi.CoreManager;
import com.sysalio.connected.ui.CarActivity;

/**
 * Base of the core car screens. Each screen type has an ident ("L" for lists); a shown screen is
 * addressed by the ident path the user navigated along, kept by the {@link CoreManager}.
 */
public abstract class BaseCarActivity extends CarActivity {

    /** Key of the target ident in the arguments of a started screen. */
    public static final String EXTRA_TARGET_IDENT = "EXTRA_TARGET_IDENT";

    protected CoreManager mCoreManager;

    /**
     * @return the ident of the screen type
     */
    public abstract String getIdent();

    public CoreManager getCoreManager() {
        return mCoreManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCoreManager = CoreManager.getInstance(getCarApplication());
        mCoreManager.setCurrentIdent(getIdent());
        registerActivityClasses();
        registerWidgets();
    }

    @Override
    public void onStart(Bundle arguments) {
        super.onStart(arguments);
        String target = arguments == null ? null : arguments.getString(EXTRA_TARGET_IDENT);
        if (target != null) {
            mCoreManager.setCurrentIdent(target);
        }
    }

    /** Registers the screen's widgets in the core manager. */
    protected abstract void registerWidgets();

    /** Registers the activity classes of the screen type in the core manager. */
    protected abstract void registerActivityClasses();

    public abstract void showWaitingAnimation(String headerText, String bodyText);

    public abstract void hideWaitingAnimation();

    public abstract void showError(String errorMessage);

    public void runOnCarThread(Runnable runnable) {
        getCarApplication().runOnCarThread(runnable);
    }

    /**
     * Starts the screen of the class for the target ident.
     */
    protected void startTargetActivity(Class<? extends CarActivity> activityClass,
            String targetIdent) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_TARGET_IDENT, targetIdent);
        startCarActivity(activityClass, arguments);
    }
}
