/*
 * Turns the vehicle status and last trip statistics of the current vehicle into streams for the
 * status screen. init captures the vehicle and fixes the four drivetrain visibility flags.
 * onResume then builds two shared, replayed source streams. Every other getter chains onto those
 * sources and maps failures to empty fallbacks, so views get empty data instead of errors. The
 * loading, empty state and section visibility flags are derived from the same chains. Calls must
 * run in the order init, onResume, then the getters: before onResume the source fields are null,
 * and before init the vehicle is null.
 */
package de.torvatec.connected.lib.remote_status.status;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.errors.network.MaintenanceError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.UnsupportedServiceError;
import com.torvatec.remote.remoteCommunication.model.Vehicle.DriveTrain;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;
import com.torvatec.remote.remoteCommunication.b.c.e.CbsMessage;
import com.torvatec.remote.remoteCommunication.b.c.e.CbsState;
import com.torvatec.remote.remoteCommunication.b.c.e.CbsType;
import com.torvatec.remote.remoteCommunication.b.c.e.CcmMessage;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.ServiceStatusProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func4;

public class RemoteStatusViewModelImpl implements RemoteStatusViewModel {

    private final VehicleStatusService remoteStatusService;

    /**
     * Supplies the last trip statistics that feed the efficiency section and the loading flag.
     */
    private final ServiceStatusProvider remoteEfficiencyService;

    private final SchedulerProvider schedulerProvider;

    /**
     * Formats the scaled mileage in getLastUpdateText.
     */
    private final DistanceFormatter durationFormatter;

    private final VehicleRepository vehicleProvider;

    /**
     * Filters check control messages against the current vehicle before they reach the view.
     */
    private final WarningRules checkControlMessageMapper;

    /**
     * Emitted once as the empty state subtitle when remote services are not activated, and not
     * used otherwise.
     */
    private final String noDataMessage;


    /**
     * Null until onResume runs. Every status getter calls map on it, so calling one earlier throws
     * a NullPointerException.
     */
    private Observable<VehicleStatus> remoteStatusObservable;

    /**
     * Has the same lifecycle as remoteStatusObservable and is read by getEfficiencyData and
     * isLoading.
     */
    private Observable<TripStatistics> efficiencyObservable;

    /**
     * This flag and the three below are set once by configureVisibility during init and returned
     * unchanged by their getters.
     */
    private Observable<Boolean> electricDistanceVisible;

    private Observable<Boolean> combustionConsumptionVisible;

    private Observable<Boolean> electricConsumptionVisible;

    private Observable<Boolean> recuperationVisible;

    /**
     * Captured in init. onResume, getEmptyStateSubtitle and the check control filter read it, so
     * init must run first.
     */
    private Vehicle vehicle;

    /**
     * Only stores the collaborators. Nothing is loaded until init and onResume run.
     */
    public RemoteStatusViewModelImpl(VehicleRepository vehicleProvider, ServiceStatusProvider remoteEfficiencyService, SchedulerProvider schedulerProvider, VehicleStatusService remoteStatusService, DistanceFormatter durationFormatter, WarningRules checkControlMessageMapper, String noDataMessage) {
        this.remoteStatusService = remoteStatusService;
        this.remoteEfficiencyService = remoteEfficiencyService;
        this.schedulerProvider = schedulerProvider;
        this.durationFormatter = durationFormatter;
        this.vehicleProvider = vehicleProvider;
        this.checkControlMessageMapper = checkControlMessageMapper;
        this.noDataMessage = noDataMessage;
    }

    @Override
    public void init() {
        vehicle = vehicleProvider.getCurrentVehicle();
        // A missing vehicle fails fast here instead of causing a NullPointerException later in
        // onResume.
        if (vehicle == null) {
            throw new IllegalStateException("This fragment should never be displayed without a valid vehicle");
        }
        // The visibility flags depend only on the vehicle, so they are fixed here rather than
        // rebuilt on each resume.
        configureVisibility(vehicle);
    }

    @Override
    public void onResume() {
        // Each resume builds fresh streams, so data loads again whenever the view returns. Getters
        // must be called after this to see the new streams.
        if (vehicle.isRemoteServicesActivated()) {
            remoteStatusObservable = remoteStatusService.loadVehicleStatus(vehicle.getVin(), false)
                    .replay(1)
                    .refCount()
                    .observeOn(schedulerProvider.computationScheduler());
            efficiencyObservable = remoteEfficiencyService.getLastTripStatistics(vehicle.getVin(), false)
                    .replay(1)
                    .refCount()
                    .observeOn(schedulerProvider.computationScheduler());
        } else {
            // Without remote services no request is made. Both streams fail at once, and the
            // getters' onErrorReturn fallbacks turn that into empty lists, an empty string and an
            // empty TripStatistics.
            remoteStatusObservable = Observable.<VehicleStatus>error(new UnsupportedServiceError());
            efficiencyObservable = Observable.<TripStatistics>error(new MaintenanceError());
        }

    }

    @Override
    public void onPause() {

    }

    @Override
    public void deinit() {

    }

    /**
     * Each call builds a new chain on the shared source. A failed load yields one empty list
     * instead of an error, which isCbsVisible and isEmptyState read as no data.
     */
    @Override
    public Observable<List<CbsMessage>> getConditionBasedServices() {
        return remoteStatusObservable
                .map(new Func1<VehicleStatus, List<CbsMessage>>() {
                    @Override
                    public List<CbsMessage> call(VehicleStatus vehicleStatus) {
                        return filterCbsMessages(vehicleStatus);
                    }
                })
                .onErrorReturn(new Func1<Throwable, List<CbsMessage>>() {
                    @Override
                    public List<CbsMessage> call(Throwable throwable) {
                        return Collections.<CbsMessage>emptyList();
                    }
                });
    }

    @Override
    public Observable<List<CcmMessage>> getCheckControlMessages() {
        return remoteStatusObservable.map(new Func1<VehicleStatus, List<CcmMessage>>() {
            @Override
            public List<CcmMessage> call(VehicleStatus vehicleStatus) {
                // The filter receives the vehicle captured in init along with the raw messages.
                return checkControlMessageMapper.filter(vehicleStatus.getCheckControlMessages(), vehicle);
            }
        }).onErrorReturn(new Func1<Throwable, List<CcmMessage>>() {
            @Override
            public List<CcmMessage> call(Throwable throwable) {
                return Collections.<CcmMessage>emptyList();
            }
        });
    }

    @Override
    public Observable<String> getLastUpdateText() {
        return remoteStatusObservable.map(new Func1<VehicleStatus, String>() {
            @Override
            public String call(VehicleStatus vehicleStatus) {
                // Mileage is multiplied by 1000 before formatMeters, so a mileage of 12 is
                // formatted from 12000.
                return durationFormatter.formatMeters(vehicleStatus.getMileage() * 1000);
            }
        }).onErrorReturn(new Func1<Throwable, String>() {
            @Override
            public String call(Throwable throwable) {
                // An empty string marks missing mileage for isMileageVisible and isEmptyState.
                return "";
            }
        });
    }

    @Override
    public Observable<String> getEmptyStateSubtitle() {
        // When services are active the stream completes without a value, so a subscriber's
        // subtitle is never set. Otherwise noDataMessage is emitted once.
        return vehicle.isRemoteServicesActivated() ? Observable.<String>empty() : Observable.just(noDataMessage);
    }

    @Override
    public Observable<TripStatistics> getEfficiencyData() {
        return efficiencyObservable
                .onErrorReturn(new Func1<Throwable, TripStatistics>() {
                    @Override
                    public TripStatistics call(Throwable throwable) {
                        // A new, empty TripStatistics stands in for a failure, so subscribers
                        // receive a value either way and can check isEmpty.
                        return new TripStatistics();
                    }
                });
    }

    @Override
    public Observable<Boolean> isElectricDistanceVisible() {
        return electricDistanceVisible;
    }

    @Override
    public Observable<Boolean> isCombustionConsumptionVisible() {
        return combustionConsumptionVisible;
    }

    @Override
    public Observable<Boolean> isElectricConsumptionVisible() {
        return electricConsumptionVisible;
    }

    @Override
    public Observable<Boolean> isRecuperationVisible() {
        return recuperationVisible;
    }

    @Override
    public Observable<Boolean> isLoading() {
        // Emits true at once, then false as soon as either source delivers a value, then
        // completes. mergeDelayError holds back an error from one source until the other also
        // finishes, so one failed load still lets the other's false through. If both fail,
        // onErrorReturn supplies the false.
        return Observable.mergeDelayError(
                remoteStatusObservable.map(new Func1<VehicleStatus, Boolean>() {
                    @Override
                    public Boolean call(VehicleStatus vehicleStatus) {
                        return false;
                    }
                }),
                efficiencyObservable.map(new Func1<TripStatistics, Boolean>() {
                    @Override
                    public Boolean call(TripStatistics tripStatistics) {
                        return false;
                    }
                })
        )
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        return false;
                    }
                })
                .take(1)
                .startWith(true)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isEmptyState() {
        // combineLatest emits only after all four streams have produced a value. It reports true
        // only when every section is empty, including the fallbacks produced by failures.
        return Observable.combineLatest(
                getConditionBasedServices(),
                getCheckControlMessages(),
                getLastUpdateText(),
                getEfficiencyData(),
                new Func4<List<CbsMessage>, List<CcmMessage>, String, TripStatistics, Boolean>() {
                    @Override
                    public Boolean call(List<CbsMessage> cbsMessages,
                                        List<CcmMessage> ccmMessages,
                                        String text,
                                        TripStatistics trip) {
                        return cbsMessages.isEmpty() && ccmMessages.isEmpty() && text.isEmpty() && trip.isEmpty();
                    }
                }
        ).startWith(false).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isCbsVisible() {
        // Starts hidden and turns visible once a non-empty list arrives. A failure gives an empty
        // list and keeps the section hidden.
        return getConditionBasedServices().map(new Func1<List<CbsMessage>, Boolean>() {
            @Override
            public Boolean call(List<CbsMessage> cbsMessages) {
                return !cbsMessages.isEmpty();
            }
        }).startWith(false).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isCcmVisible() {
        return getCheckControlMessages().map(new Func1<List<CcmMessage>, Boolean>() {
            @Override
            public Boolean call(List<CcmMessage> ccmMessages) {
                return !ccmMessages.isEmpty();
            }
        }).startWith(false).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isMileageVisible() {
        return getLastUpdateText().map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                return !s.isEmpty();
            }
        }).startWith(false).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> isEfficiencyVisible() {
        return getEfficiencyData().map(new Func1<TripStatistics, Boolean>() {
            @Override
            public Boolean call(TripStatistics tripStatistics) {
                // Guards against a null value as well as the empty fallback from
                // getEfficiencyData.
                return tripStatistics != null && !tripStatistics.isEmpty();
            }
        }).startWith(false).distinctUntilChanged();
    }

    /**
     * Sets the flags by drivetrain. Without remote services all four are false. BEV and BEV_REX
     * show electric consumption and recuperation. PHEV shows combustion consumption and electric
     * distance. Every other drivetrain shows combustion consumption only.
     */
    private void configureVisibility(@NonNull Vehicle vehicle) {

        if (vehicle.isRemoteServicesActivated()) {
            DriveTrain driveTrain = vehicle.getDriveTrain();
            if (driveTrain != DriveTrain.BEV && driveTrain != DriveTrain.BEV_REX) {
                if (driveTrain == DriveTrain.PHEV) {
                    combustionConsumptionVisible = Observable.just(true);
                    electricDistanceVisible = Observable.just(true);
                    electricConsumptionVisible = Observable.just(false);
                    recuperationVisible = Observable.just(false);
                } else {
                    combustionConsumptionVisible = Observable.just(true);
                    electricDistanceVisible = Observable.just(false);
                    electricConsumptionVisible = Observable.just(false);
                    recuperationVisible = Observable.just(false);
                }
            } else {
                combustionConsumptionVisible = Observable.just(false);
                electricDistanceVisible = Observable.just(false);
                electricConsumptionVisible = Observable.just(true);
                recuperationVisible = Observable.just(true);
            }
        } else {
            combustionConsumptionVisible = Observable.just(false);
            electricDistanceVisible = Observable.just(false);
            electricConsumptionVisible = Observable.just(false);
            recuperationVisible = Observable.just(false);
        }
    }


    private List<CbsMessage> filterCbsMessages(VehicleStatus status) {

        // Builds a new list in the source order, leaving the status data untouched.
        List<CbsMessage> messages = new ArrayList<>();
        for (CbsMessage message : status.getCbsData()) {

            // brake pad entries in OK state with a remaining mileage of 320000 are left out
            if ((CbsType.BRAKE_PADS_FRONT == message.cbsType ||
                    CbsType.BRAKE_PADS_REAR == message.cbsType) &&
                    CbsState.OK == message.cbsState &&
                    message.cbsRemainingMileage == 320000) {
                continue;
            }

            messages.add(message);
        }

        return messages;
    }
}
