/*
 * Picks out which ego models of Remote360-capable vehicles are missing or outdated, downloads and
 * unpacks them, and keeps the stored version table in step with what actually arrived.
 * downloadEgoModels turns the vehicles into body types and fetches the remote version table. It
 * then uses needsUpdate against the stored table to choose the body types and runs
 * downloadEgoModel for each of them in parallel. The built Observable is registered in the
 * inherited observable store under a fixed key so that later callers reuse it, and resetAction
 * removes it and cancels the inner work. ExecutionStore holds both the version table and the
 * unpacked model files.
 */
package de.torvatec.connected.lib.remote360.cache2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.torvatec.remote.remoteCommunication.errors.access.AccessDeniedError;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.execution.BaseObservableStore;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Manages the download of missing or updated ego models.
 */
public class EgoModelDownloader extends BaseObservableStore implements EgoModelManager {
    /**
     * Static, so every instance logs through the logger passed to the most recent constructor.
     */
    private static Logger logger;

    private final ExecutionStore storage;
    protected Subscription subscription;
    /**
     * Fixed key, used with the "ego_model" tag, so every call finds, registers and removes the
     * same entry in the inherited store.
     */
    private final String trackingKey = "egoModelTrackingKey";
    private RemoteService remoteService;

    public EgoModelDownloader(RemoteService remoteService, ExecutionStore storage, Logger logger) {
        this.logger = logger;
        this.remoteService = remoteService;
        this.storage = storage;
    }

    /**
     * Downloads all ego models for cars with Remote360 support that are contained in the passed list.
     * Downloading is only done if the database versions are higher than the local versions or no
     * local version is known.
     *
     * @param vehicles a list of vehicles; only those with Remote360 support are considered.
     */
    @NonNull
    @Override
    public Observable<Boolean> downloadEgoModels(@Nullable final List<Vehicle> vehicles) {
        // Returns an Observable that an earlier call registered and that has not been removed yet,
        // so repeated calls join the same run instead of starting another.
        Observable<Boolean> ret = (Observable<Boolean>) findObservable(trackingKey, "ego_model");
        if (ret == null) {
            // Nothing runs until the first subscription, and the share().cache() applied below
            // makes the work run once and replay its emissions to later subscribers.
            ret = Observable.create(
                    new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(final Subscriber<? super Boolean> subscriber) {
                            final List<String> bodyTypes = new ArrayList<>();
                            // A null list completes at once without emitting, as does a list
                            // without Remote360 vehicles below.
                            if (vehicles != null) {
                                for (final Vehicle vehicle : vehicles) {
                                    if (vehicle.isRemote360Supported()) {
                                        bodyTypes.add(getBodyType(vehicle));
                                    }
                                }
                            } else {
                                logger.info("Wanted to download Ego models but the given list of vehicles was null");
                                subscriber.onCompleted();
                                return;
                            }
                            if (bodyTypes.isEmpty()) {
                                logger.info("Wanted to download Ego models but there are no vehicles with Remote360 support.");
                                subscriber.onCompleted();
                                return;
                            }
                            // The inner subscription is kept so resetAction can cancel the
                            // version-table request and the downloads. A failure of the
                            // version-table request is logged here and then reaches the caller
                            // through onError below.
                            subscription = remoteService.getEgoModelVersionControl()
                                    .doOnError(new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            logger.error("Could not download EgoModelVersionControl File for " + bodyTypes.size() + " requested Models.", throwable);
                                        }
                                    }).flatMap(new Func1<PackageVersions, Observable<List<Pair<String, Boolean>>>>() {
                                        @Override
                                        public Observable<List<Pair<String, Boolean>>> call(final PackageVersions packageVersions) {
                                            // An empty remote table ends the run without downloads
                                            // and leaves the stored table unchanged.
                                            if (packageVersions.versions.size() == 0) {
                                                logger.debug("The downloaded EgoModelVersionControl File contains no versions. Aborting Download of EgoModels");
                                                subscriber.onCompleted();
                                                return Observable.empty();
                                            }
                                            // Null when no table was stored yet, and needsUpdate
                                            // then treats every body type as outdated.
                                            PackageVersions storedVersions = storage.getEgoModelVersionControl();
                                            List<Observable<Pair<String, Boolean>>> modelDownloads = new ArrayList<>();
                                            for (String model : bodyTypes) {
                                                if (needsUpdate(model, packageVersions, storedVersions)) {
                                                    //download only if the model is missing locally or outdated
                                                    modelDownloads.add(downloadEgoModel(model));
                                                }
                                            }
                                            // Versions are saved before any download has run. A
                                            // model whose download fails is dropped from them again
                                            // below, so it is fetched on the next call.
                                            storage.setEgoModelVersionControl(packageVersions);
                                            // Each download turns its own errors into a false
                                            // pair, so merge never fails early and toList waits
                                            // for all of them. It emits one list with a (bodyType,
                                            // success) pair per attempted download, or an empty
                                            // list when nothing was outdated.
                                            return Observable.merge(modelDownloads).toList().doOnNext(new Action1<List<Pair<String, Boolean>>>() {
                                                @Override
                                                public void call(List<Pair<String, Boolean>> results) {
                                                    // Successful pairs skip the inner loop. For a failed
                                                    // pair, every key of the remote table that matches
                                                    // its body type regardless of case is removed.
                                                    // Example: a failed "Coupe" drops "COUPE", so the
                                                    // next call finds no stored entry and needsUpdate
                                                    // returns true.
                                                    for (Pair<String, Boolean> result : results) {
                                                        Iterator<String> models = packageVersions.versions.keySet().iterator();
                                                        while (!result.getRight() && models.hasNext()) {
                                                            if (models.next().equalsIgnoreCase(result.getLeft())) {
                                                                models.remove();
                                                            }
                                                        }
                                                    }
                                                    // Overwrites the table saved before the downloads
                                                    // with the trimmed one.
                                                    storage.setEgoModelVersionControl(packageVersions);
                                                }
                                            });
                                        }
                                    })
                                    .subscribe(new Observer<List<Pair<String, Boolean>>>() {
                                        @Override
                                        public void onNext(List<Pair<String, Boolean>> t) {
                                            // True is emitted once any download was attempted,
                                            // even if all failed. An empty list means nothing was
                                            // outdated, and the caller then sees only completion.
                                            if (!t.isEmpty()) {
                                                subscriber.onNext(true);
                                            }
                                        }

                                        @Override
                                        public void onCompleted() {
                                            subscriber.onCompleted();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            subscriber.onError(e);
                                        }
                                    });
                        }
                    }).doOnUnsubscribe(new Action0() {
                @Override
                public void call() {
                    // When the upstream subscription is unsubscribed, the registered Observable is
                    // dropped, so the next downloadEgoModels call builds and registers a fresh
                    // one.
                    resetAction.call(null);
                }
            }).share().cache();
            // Registers the Observable so later calls reuse it until resetAction removes it.
            putObservable(trackingKey, ret, "ego_model");
        }
        return ret;
    }

    private Observable<Pair<String, Boolean>> downloadEgoModel(final String bodyType) {
        // The archive name is the body type plus ".zip", and storage unpacks the returned bytes.
        return remoteService.downloadEgoModel(bodyType + ".zip").map(new Func1<byte[], Pair<String, Boolean>>() {
            @Override
            public Pair<String, Boolean> call(byte[] bytes) {
                Pair<String, Boolean> ret;
                // An unpacking failure becomes a false pair instead of an error, so the merged
                // stream in downloadEgoModels keeps running.
                try {
                    storage.unzipModels(bytes);
                    ret = new Pair<>(bodyType, true);
                } catch (ThrowableFailure throwableFailure) {
                    logger.error("Could not save EgoModel for body type: " + bodyType, throwableFailure);
                    ret = new Pair<>(bodyType, false);
                }
                return ret;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends Pair<String, Boolean>>>() {
            @Override
            public Observable<? extends Pair<String, Boolean>> call(Throwable throwable) {
                // AccessDeniedError counts as no model existing for this body type and is logged
                // without its stack trace. Every download error yields a false pair, never an
                // error.
                if (throwable instanceof AccessDeniedError) {
                    logger.error("There is no EgoModel available for body type: " + bodyType);
                } else {
                    logger.error("Error while downloading EgoModel for: " + bodyType, throwable);
                }
                return Observable.just(new Pair<>(bodyType, false));
            }
        });
    }

    /**
     * Example: stored {"Coupe": 3} and remote {"Coupe": 4} give true, while 4 against 4 gives
     * false. A stored key that matches only when case is ignored is compared only if the remote
     * table holds that exact spelling. Otherwise the loop goes on and the body type counts as
     * outdated.
     */
    private boolean needsUpdate(@NonNull String bodyType, @NonNull PackageVersions updatedVersions, @Nullable PackageVersions currentVersions) {
        if (currentVersions != null) {
            for (Map.Entry<String, Integer> entry : currentVersions.versions.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(bodyType)) {
                    if (updatedVersions.versions.containsKey(entry.getKey())) {
                        int newVersion = updatedVersions.versions.get(entry.getKey());
                        return entry.getValue() < newVersion;
                    }
                }
            }
            //if there is no package info for the given bodyType
            return true;
        } else {
            return true;
        }
    }

    @Override
    public String getBodyType(@NonNull final Vehicle vehicle) {
        String model = vehicle.getModel();
        // Takes the first word of the model, so "Coupe Sport" gives "Coupe". A model without a
        // space is returned whole, and an empty model gives an empty body type.
        int index = model.indexOf(" ");
        if (index != -1) {
            return model.substring(0, index);
        }
        return model;
    }

    @Override
    public String getEgoModelFile(String bodyType) throws ThrowableFailure {
        return storage.getEgoModelPath(bodyType);
    }

    /**
     * Cancels the inner work and removes the registered Observable. The null check lets it run
     * more than once, or before the version-table request was started.
     */
    private Action1<Void> resetAction = new Action1<Void>() {
        @Override
        public void call(Void aVoid) {
            if (subscription != null) {
                subscription.unsubscribe();
                subscription = null;
            }
            removeObservable(trackingKey, "ego_model");
        }
    };

}
