package de.torvatec.connected.lib.a4a.bco.use_cases.views.internal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.sysalio.connected.ui.CarActivity;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.IBCOViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for BCO related Car Activities.
 */
public abstract class BCOCarActivity extends CarActivity {

    /**
     * Logger shared by the car activities.
     */
    protected static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * One executor per activity instance; tasks submitted through getExecutor run one at a time,
     * in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The thread performing the injection.
     */
    protected Thread injectThread;

    /**
     * Uses the given bundle and saves/loads it to the view model. If the arguments are null or
     * empty, the last bundle stored in the view model is reused.
     * @param viewModel reference to the view model to load to last bundle.
     * @param arguments The bundle to use.
     * @return Reference to the bundle to work on. Can be null if the arguments are null or empty
     * and the view model has no last bundle.
     */
    @Nullable
    protected Bundle rememberLastBundle(@NonNull IBCOViewModel viewModel,
            @Nullable Bundle arguments) {
        Bundle usingBundle = arguments;
        // An empty bundle is treated like null, so a launch without arguments falls back to the
        // view model's last bundle.
        if (arguments == null || arguments.isEmpty()) {
            usingBundle = viewModel.getLastBundle();
        }
        // The chosen bundle, even null, is always written back to the view model.
        viewModel.setBundle(usingBundle);
        return usingBundle;
    }

    /**
     * @return reference to the single-threaded executor of this activity.
     */
    @NonNull
    protected ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Waits for the injection thread to finish. Returns false if there is no injection thread.
     */
    @WorkerThread
    protected boolean joinInjectionThread() {
        boolean result = false;
        try {
            // Blocks the calling thread until injection finishes, hence the worker-thread
            // annotation.
            injectThread.join();
            result = true;
        } catch (InterruptedException e) {
            // An interrupt is turned into an unchecked exception; the interrupt status is not
            // restored.
            throw new IllegalStateException("Unable to join inject thread to thread pool");
        } catch (NullPointerException e) {
            // A null injectThread shows up here as NullPointerException and yields false instead
            // of an error.
            LOGGER.trace("Injection thread is not alive anymore. This is fine if the activity is"
                    + " destroyed before joining. Ignored.");
        }
        return result;
    }

}
