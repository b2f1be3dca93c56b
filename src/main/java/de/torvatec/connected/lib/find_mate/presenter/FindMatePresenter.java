/*
 * Edits the settings of one tag and publishes the results to a view through Rx relays. showTag
 * loads the tag, emits its mapped form and subscribes to repository updates. It must run before
 * any setter, because every setter compares against selectedTag. Each setter keeps an entry in
 * pendingChanges only while the value differs from the loaded tag. save writes those entries into
 * the tag, calls the image store and repository, and sends analytics. Camera and gallery requests
 * first route through permission checks, and their results feed the image path back into
 * pendingChanges.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AlertSetting;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.model.TagEvent;
import de.torvatec.connected.lib.find_mate.model.TagIconType;
import de.torvatec.connected.lib.find_mate.model.TagProperty;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.find_mate.settings.TagImageStorage;
import de.torvatec.connected.lib.routing.ProfilePictureDestination;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

public class FindMatePresenter implements FindMateView {
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Permissions checked before opening the camera: camera access plus storage read and write,
     * because the photo goes to a file. Request code 3002 refers to this list.
     */
    private final List<String> requiredCameraPermissions = Arrays
            .asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );

    /**
     * Storage-only permissions needed for the gallery. Request code 3001 refers to this list.
     */
    private final List<String> storagePermissions = Arrays
            .asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );

    /**
     * Holds the subscriptions made by showTag and watchForTagDeletion, and unsubscribe() ends them
     * all. After that, any subscription added to an RxJava CompositeSubscription is unsubscribed
     * at once.
     */
    @NonNull
    private final rx.subscriptions.CompositeSubscription subscriptions;

    private final TagEventSource tagEventSource;

    private final TagRepository tagRepository;

    private final TagMapper tagMapper;

    private final SchedulerProvider scheduler;

    private final TagImageStorage photoFileStore;

    private final AnalyticsTracker tracker;

    private final PermissionsManager permissionHelper;

    /**
     * The loaded tag, and the baseline every setter compares against. It is null if loadTag found
     * no tag with that identifier.
     */
    private Tag selectedTag;

    /**
     * A BehaviorRelay replays its latest value, so a view that subscribes again immediately
     * receives the last destination, for example FINISH.
     */
    private BehaviorRelay<ProfilePictureDestination> navigationSubject = BehaviorRelay.create();

    private BehaviorRelay<FindMateTag> tagSubject = BehaviorRelay.create();

    private BehaviorRelay<TagIconType> iconTypeSubject = BehaviorRelay.create();

    private BehaviorRelay<String> imagePathSubject = BehaviorRelay.create();

    /**
     * A PublishRelay buffers nothing, so a camera file emitted while no view is subscribed is
     * lost.
     */
    private PublishRelay<File> cameraFileSubject = PublishRelay.create();

    /**
     * Each pair holds a request code (3001 for gallery, 3002 for camera) and the permissions still
     * missing. onRequestPermissionsResult matches on the same codes.
     */
    private PublishRelay<Pair<Integer, String[]>> permissionRequestSubject = PublishRelay.create();

    /**
     * Unsaved edits, keyed by property. Values are String, TagIconType or Boolean, except that
     * IMAGE_URL may map to null, which tells save to clear the tag's image. save walks the keys in
     * HashMap order, not in the order they were edited.
     */
    private Map<TagProperty, Object> pendingChanges = new HashMap<>();

    /**
     * The image currently shown: first the tag's stored URL, then whatever path saveTagImage
     * returned. pickPicture uses it to decide whether to offer reusing the photo.
     */
    private String imageUrl = "";

    /**
     * Only stores collaborators; nothing is subscribed or loaded until showTag.
     */
    public FindMatePresenter(@NonNull rx.subscriptions.CompositeSubscription subscriptions, SchedulerProvider scheduler,
                             TagEventSource tagEventSource, TagRepository tagRepository,
                             TagMapper tagMapper,
                             TagImageStorage photoFileStore,
                             AnalyticsTracker tracker,
                             PermissionsManager permissionHelper) {
        this.subscriptions = subscriptions;
        this.scheduler = scheduler;
        this.tagEventSource = tagEventSource;
        this.tagRepository = tagRepository;
        this.tagMapper = tagMapper;
        this.photoFileStore = photoFileStore;
        this.tracker = tracker;
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void showTag(String tagIdentifier) {
        loadTag(tagIdentifier);
        // The repository subscriptions are made even if loadTag found nothing, because they only
        // need the identifier.
        observeTagSettings(tagIdentifier);
        tracker.track(AnalyticsEvent.FINDMATE_TAG_SETTINGS_SHOW);
        // Must follow loadTag, since it reads the freshly loaded selectedTag.
        checkInitialNotificationPermission();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public void save() {
        if (pendingChanges.isEmpty()) {
            // With nothing changed, save simply leaves the screen. The other branch emits no
            // destination itself; FINISH then arrives only through the observeTagSettings
            // subscription.
            navigationSubject.call(ProfilePictureDestination.FINISH);
        } else {
            if (selectedTag != null) {
                // Runs before the loop, so that a CUSTOM icon chosen without an image is dropped
                // rather than written to the tag.
                removeCustomIconIfNoImage();
                for (TagProperty change : pendingChanges.keySet()) {
                    switch (change) {
                        case NAME:
                            publishName((String) pendingChanges.get(change));
                            break;
                        case IMAGE_URL:
                            // The only change applied without an analytics event. A null value
                            // clears the tag's image URL.
                            setImageUrl((String) pendingChanges.get(change));
                            break;
                        case ICON_TYPE:
                            publishIconType((TagIconType) pendingChanges.get(change));
                            break;
                        case NOTIFICATION_IN_MINI:
                            // The stored values are Boolean objects put there by the setters; the
                            // cast unboxes them.
                            publishOnboardNotificationSetting((boolean) pendingChanges.get(change));
                            break;
                        case NOTIFICATION_ON_PHONE:
                            publishPhoneNotificationSetting((boolean) pendingChanges.get(change));
                            break;
                        case NOTIFICATION_WITH_SOUND:
                            publishSoundSetting((boolean) pendingChanges.get(change));
                            break;
                        case SMARTPHONE_FINDER:
                            publishPhoneFinderSetting((boolean) pendingChanges.get(change));
                            break;
                    }
                }
                // Runs after the loop, so the image store receives the tag with its new image URL
                // already set.
                photoFileStore.deleteOldImages(selectedTag);
                tagRepository.forgetTag(selectedTag);
                publishTagChanged();
            }
        }
    }

    private void publishPhoneFinderSetting(boolean aOnOff) {
        // Each publish* method sets one property and then tracks it. The ON/OFF value is read back
        // from the tag, so true yields AlertSetting.ON and false yields OFF, and the source is
        // always SETTINGS.
        selectedTag.setSmartphoneFinderEnabled(aOnOff);
        tracker.trackWithParams(
                AnalyticsEvent.FINDMATE_PHONEFINDER_SETTINGS_CHANGED,
                Arrays.asList(new Pair<>(ParameterKey.SETTING,
                                selectedTag.isSmartphoneFinderEnabled() ? AlertSetting.ON.getValue() : AlertSetting.OFF.getValue()
                        ),
                        new Pair<>(ParameterKey.SOURCE, AlertSetting.SETTINGS.getValue())
                )
        );
    }

    private void publishSoundSetting(boolean aEnabled) {
        selectedTag.setPhoneNotificationSoundEnabled(aEnabled);
        tracker.trackWithParams(
                AnalyticsEvent.FINDMATE_PHONE_NOTIFICATION_SOUND_SETTINGS_CHANGED,
                Arrays.asList(new Pair<>(
                                ParameterKey.SETTING,
                                selectedTag.isPhoneNotificationSoundEnabled() ? AlertSetting.ON.getValue()
                                        : AlertSetting.OFF.getValue()
                        ),
                        new Pair<>(ParameterKey.SOURCE, AlertSetting.SETTINGS.getValue())
                )
        );
    }

    private void publishPhoneNotificationSetting(boolean aEnabled) {
        selectedTag.setPhoneNotificationEnabled(aEnabled);
        tracker.trackWithParams(
                AnalyticsEvent.FINDMATE_PHONE_NOTIFICATION_SETTINGS_CHANGED,
                Arrays.asList(new Pair<>(ParameterKey.SETTING,
                                selectedTag.isPhoneNotificationEnabled() ? AlertSetting.ON.getValue() : AlertSetting.OFF.getValue()
                        ),
                        new Pair<>(ParameterKey.SOURCE, AlertSetting.SETTINGS.getValue())
                )
        );
    }

    private void publishOnboardNotificationSetting(boolean aEnabled) {
        selectedTag.setHmiNotificationEnabled(aEnabled);
        tracker.trackWithParams(
                AnalyticsEvent.FINDMATE_ONBOARD_NOTIFICATION_SETTINGS_CHANGED,
                Arrays.asList(new Pair<>(ParameterKey.SETTING,
                                selectedTag.isHmiNotificationEnabled() ? AlertSetting.ON.getValue() : AlertSetting.OFF.getValue()
                        ),
                        new Pair<>(ParameterKey.SOURCE, AlertSetting.SETTINGS.getValue())
                )
        );
    }

    private void publishIconType(TagIconType aIconType) {
        selectedTag.setTagIconType(aIconType);
        tracker.trackWithParam(AnalyticsEvent.FINDMATE_TAG_ICONTYPE_CHANGED,
                new Pair<>(ParameterKey.FINDMATE_TAG_ICONTYPE, selectedTag.getTagIconType().name())
        );
    }

    private void setImageUrl(String aImageUrl) {
        selectedTag.setTagImageUrl(aImageUrl);
    }

    private void publishName(String name) {
        selectedTag.setTagName(name);
        tracker.trackWithParam(AnalyticsEvent.FINDMATE_TAG_NAME_CHANGED,
                new Pair<>(ParameterKey.FINDMATE_TAG_NAME, selectedTag.getTagName())
        );
    }

    @Override
    public void finish() {
        // Leaves the screen without any check, discarding pendingChanges.
        navigationSubject.call(ProfilePictureDestination.FINISH);
    }

    @Override
    public void onClose() {
        // Closing with unsaved edits asks the view to prompt instead of finishing.
        if (pendingChanges.isEmpty()) {
            navigationSubject.call(ProfilePictureDestination.FINISH);
        } else {
            navigationSubject.call(ProfilePictureDestination.DISPLAY_PROMPT_FOR_UNSAVED_CHANGES);
        }
    }

    @Override
    public void watchForTagDeletion() {
        // Requires selectedTag to be set. Any emission whose identifier matches, compared ignoring
        // case, counts as a deletion and ends the screen.
        subscriptions.add(tagEventSource.observeTagStatus(selectedTag.getIdentifier())
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String tagIdentifier) {
                        return selectedTag.getIdentifier().equalsIgnoreCase(tagIdentifier);
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String aIdentifier) {
                        onTagDeleted(aIdentifier);
                    }

                    private void onTagDeleted(String aIdentifier) {
                        // tag has been deleted - return to overview.
                        navigationSubject.call(ProfilePictureDestination.FINISH);
                    }
                })
        );

    }

    @Override
    public Observable<ProfilePictureDestination> navigationEvents() {
        // asObservable hides the relay, so subscribers can read from it but cannot push values
        // into it.
        return navigationSubject.asObservable();
    }

    @Override
    public Observable<FindMateTag> tagEvents() {
        return tagSubject.asObservable();
    }

    @Override
    public Observable<TagIconType> iconTypeEvents() {
        return iconTypeSubject.asObservable();
    }

    @Override
    public Observable<String> imagePathEvents() {
        return imagePathSubject.asObservable();
    }

    @Override
    public Observable<File> cameraFileEvents() {
        return cameraFileSubject.asObservable();
    }

    @Override
    public Observable<Pair<Integer, String[]>> permissionRequestEvents() {
        return permissionRequestSubject.asObservable();
    }

    @Override
    public void setName(String name) {
        // The entry is put first and then removed if the name is unchanged. For example, with the
        // tag named "Keys", setName("Keys") leaves no entry and setName("Bag") keeps one. If the
        // tag's name is null, every name is kept as a change.
        pendingChanges.put(TagProperty.NAME, name);
        // compare name with selected tag
        if (selectedTag.getTagName() != null && name.equals(selectedTag.getTagName())) {
            pendingChanges.remove(TagProperty.NAME);
        }
    }

    @Override
    public void setIconType(TagIconType type) {
        // This always emits the type and records ICON_TYPE; the branches below undo or extend
        // that.
        publishIconSelection(type);
        // compare icon type with selected tag
        if (type == selectedTag.getTagIconType()) {
            // Going back to the tag's own type reverts the icon edit, including any image picked
            // meanwhile.
            pendingChanges.remove(TagProperty.ICON_TYPE);
            if (pendingChanges.containsKey(TagProperty.IMAGE_URL)) {
                pendingChanges.remove(TagProperty.IMAGE_URL);
            }
        } else {
            // Choosing a built-in icon queues IMAGE_URL as null, so save clears the old image.
            // CUSTOM leaves IMAGE_URL alone until a camera or gallery result supplies one.
            if (type != TagIconType.CUSTOM) {
                pendingChanges.put(TagProperty.IMAGE_URL, null);
            }
        }
    }

    @Override
    public void setInMiniNotification(boolean on) {
        pendingChanges.put(TagProperty.NOTIFICATION_IN_MINI, on);
        if (on == selectedTag.isHmiNotificationEnabled()) {
            pendingChanges.remove(TagProperty.NOTIFICATION_IN_MINI);
        }
    }

    @Override
    public void setPhoneNotification(boolean on) {
        pendingChanges.put(TagProperty.NOTIFICATION_ON_PHONE, on);
        if (on == selectedTag.isPhoneNotificationEnabled()) {
            pendingChanges.remove(TagProperty.NOTIFICATION_ON_PHONE);
        }
        // Turning phone notifications on asks the view to check notification permission, even when
        // the value is unchanged. setSmartphoneFinder does the same.
        if (on) {
            navigationSubject.call(ProfilePictureDestination.CHECK_NOTIFICATION_PERMISSION);
        }
    }

    @Override
    public void setSoundNotification(boolean on) {
        pendingChanges.put(TagProperty.NOTIFICATION_WITH_SOUND, on);
        if (on == selectedTag.isPhoneNotificationSoundEnabled()) {
            pendingChanges.remove(TagProperty.NOTIFICATION_WITH_SOUND);
        }
    }

    @Override
    public void setSmartphoneFinder(boolean on) {
        pendingChanges.put(TagProperty.SMARTPHONE_FINDER, on);
        if (on == selectedTag.isSmartphoneFinderEnabled()) {
            pendingChanges.remove(TagProperty.SMARTPHONE_FINDER);
        }
        if (on) {
            navigationSubject.call(ProfilePictureDestination.CHECK_NOTIFICATION_PERMISSION);
        }
    }

    @Override
    public void pickPicture() {
        // With no current image, the plain picker is shown; otherwise a variant that also offers
        // the existing photo.
        if (StringUtils.isEmpty(imageUrl)) {
            navigationSubject.call(ProfilePictureDestination.SHOW_PICTURE_PICKER);
        } else {
            navigationSubject.call(ProfilePictureDestination.SHOW_PICTURE_PICKER_WITH_USE_PHOTO_WIDGET);
        }
    }

    @Override
    public void openGallery() {
        // getPermissionsToRequest returns only the permissions still missing, so an empty array
        // means the gallery can open now.
        String[] permissions = permissionHelper.getPermissionsToRequest(storagePermissions);
        if (permissions.length > 0) {
            // ask permission
            permissionRequestSubject.call(new Pair<>(3001,
                    permissions));
        } else {
            navigationSubject.call(ProfilePictureDestination.START_GALLERY_APP);
        }
    }

    @Override
    public void openCamera() {
        String[] permissions = permissionHelper.getPermissionsToRequest(requiredCameraPermissions);
        if (permissions.length > 0) {
            // ask permission
            permissionRequestSubject.call(new Pair<>(3002,
                    permissions));
        } else {
            File image = photoFileStore.createImageFile();
            // If no file could be created, the failure is only logged and the view receives
            // nothing.
            if (image == null) {
                logger.error("Could not create temporary file to store camera photo.");
            } else {
                cameraFileSubject.call(image);
            }
        }
    }

    @Override
    public void onCameraResult(@Nullable String aCameraImagePath) {
        // CUSTOM is recorded before the path is checked. On an empty path, applyImagePath resets
        // the icon to the tag's own type, which removes this entry again.
        publishIconSelection(TagIconType.CUSTOM);
        String cameraFilePath = null;
        if (StringUtils.isNotEmpty(aCameraImagePath)) {
            cameraFilePath = aCameraImagePath;
        } else {
            logger.error("OnCameraResult called, but cameraFilePath and internal tempCameraPhotoFile are null.");
        }
        applyImagePath(cameraFilePath);
    }

    @Override
    public void onGalleryResult(@Nullable String aGalleryImagePath) {
        publishIconSelection(TagIconType.CUSTOM);
        applyImagePath(aGalleryImagePath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The passed arrays and grantResults are ignored. After a refresh the permission lists are
        // checked again, and the action is retried only when nothing is missing. A partial denial
        // emits nothing, so there is no request loop.
        permissionHelper.refreshPermissions();
        if (requestCode == 3002) {
            String[] perms = permissionHelper.getPermissionsToRequest(requiredCameraPermissions);
            if (perms.length == 0) {
                openCamera();
            }
        } else {
            if (requestCode == 3001) {
                String[] perms = permissionHelper.getPermissionsToRequest(storagePermissions);
                if (perms.length == 0) {
                    openGallery();
                }
            }
        }
    }

    private void removeCustomIconIfNoImage() {
        // The local imageUrl shadows the field and reads only the pending value. For example,
        // ICON_TYPE CUSTOM with no IMAGE_URL entry gives null here, so both entries are removed
        // and the tag keeps its old icon.
        String imageUrl = (String) pendingChanges.get(TagProperty.IMAGE_URL);
        if (StringUtils.isEmpty(imageUrl) && TagIconType.CUSTOM ==
                (TagIconType) pendingChanges.get(TagProperty.ICON_TYPE)) {
            pendingChanges.remove(TagProperty.ICON_TYPE);
            pendingChanges.remove(TagProperty.IMAGE_URL);
        }
    }

    private void applyImagePath(@Nullable String imagePath) {
        // An empty path means nothing was picked, so the icon choice reverts to what the tag
        // already had.
        if (StringUtils.isEmpty(imagePath)) {
            // no image chosen, fall back to the tag's current icon type
            setIconType(selectedTag.getTagIconType());
        } else {
            // The stored copy's path becomes both the shown image and the pending value.
            imageUrl = photoFileStore.saveTagImage(imagePath, selectedTag);
            imagePathSubject.call(imageUrl);
            // The tag's URL is compared with the incoming path, not the stored copy's path. Only
            // an exact match drops the pending image change; ICON_TYPE CUSTOM stays pending either
            // way.
            if (selectedTag.getTagImageUrl() != null &&
                    imagePath.equals(selectedTag.getTagImageUrl())) {
                if (pendingChanges.containsKey(TagProperty.IMAGE_URL)) {
                    pendingChanges.remove(TagProperty.IMAGE_URL);
                }
            } else {
                pendingChanges.put(TagProperty.IMAGE_URL, imageUrl);
            }
        }
    }

    /**
     * Sends one summary event with the tag's final values after all changes are applied.
     * getTagIconType() must not be null here.
     */
    private void publishTagChanged() {
        //publish tracker when state was saved
        List<Pair<ParameterKey, String>> params = Arrays.asList(
                new Pair<>(ParameterKey.FINDMATE_TAG_NAME, selectedTag.getTagName()),
                new Pair<>(ParameterKey.FINDMATE_TAG_ICONTYPE,
                        selectedTag.getTagIconType().name()
                ),
                new Pair<>(ParameterKey.FINDMATE_PHONE_ALARM,
                        selectedTag.isPhoneNotificationEnabled() ? AlertSetting.ON.getValue() : AlertSetting.OFF.getValue()
                ),
                new Pair<>(ParameterKey.FINDMATE_PHONE_ALARM_SOUND,
                        selectedTag.isPhoneNotificationSoundEnabled() ? AlertSetting.ON.getValue() : AlertSetting.OFF.getValue()
                ),
                new Pair<>(ParameterKey.FINDMATE_SMARTPHONE_FINDER,
                        selectedTag.isSmartphoneFinderEnabled() ? AlertSetting.ON.getValue() : AlertSetting.OFF.getValue()
                ),
                new Pair<>(ParameterKey.FINDMATE_HMI_ALARM,
                        selectedTag.isHmiNotificationEnabled() ? AlertSetting.ON.getValue() : AlertSetting.OFF.getValue()
                )
        );

        tracker.trackWithParams(AnalyticsEvent.FINDMATE_TAG_CHANGED, params);
    }

    private void loadTag(String aTagIdentifier) {
        // Also re-run on a matching tag message. A reload replaces selectedTag and imageUrl but
        // keeps pendingChanges, so later comparisons use the reloaded values. If no tag is found,
        // selectedTag becomes null, nothing is emitted and imageUrl keeps its old value.
        selectedTag = tagRepository.getTagSettings().findTag(aTagIdentifier);
        if (selectedTag != null) {
            imageUrl = selectedTag.getTagImageUrl();
            FindMateTag tag = tagMapper.map(selectedTag);
            tagSubject.call(tag);
        }
    }

    private void checkInitialNotificationPermission() {
        // The view is asked to verify notification permission only when the tag already uses a
        // feature that notifies the phone.
        if (selectedTag != null &&
                (selectedTag.isSmartphoneFinderEnabled() || selectedTag.isPhoneNotificationEnabled())) {
            navigationSubject.call(ProfilePictureDestination.CHECK_INITIAL_NOTIFICATION_PERMISSION);
        }
    }

    private void observeTagSettings(final String aTagIdentifier) {
        // close this view when the settings of this tag change
        subscriptions.add(tagRepository.observeTagUpdates()
                .observeOn(scheduler.computationScheduler())
                .filter(new Func1<Pair<Tag, TagEvent>, Boolean>() {
                    @Override
                    public Boolean call(Pair<Tag, TagEvent> aEvent) {
                        return matchesTagSettingsChange(aEvent);
                    }

                    private Boolean matchesTagSettingsChange(Pair<Tag, TagEvent> aEvent) {
                        // The identifier comparison is case-sensitive, unlike the one in
                        // watchForTagDeletion, and only TAG_SETTINGS_CHANGED events count.
                        return aTagIdentifier.equals(aEvent.getLeft().getIdentifier()) &&
                                TagEvent.TAG_SETTINGS_CHANGED == aEvent.getRight();
                    }
                })
                .subscribe(new Action1<Pair<Tag, TagEvent>>() {
                    @Override
                    public void call(Pair<Tag, TagEvent> event) {
                        onTagSettingsChanged(event);
                    }

                    private void onTagSettingsChanged(Pair<Tag, TagEvent> event) {
                        // you can leave this view
                        navigationSubject.call(ProfilePictureDestination.FINISH);
                    }
                })
        );
        subscriptions.add(tagRepository.observeTagMessages()
                .observeOn(scheduler.computationScheduler())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String tagIdentifier) {
                        onTagMessage(tagIdentifier);
                    }

                    private void onTagMessage(String tagIdentifier) {
                        // Messages for other tags are ignored; a message for this tag reloads and
                        // re-emits it.
                        if (aTagIdentifier.equals(tagIdentifier)) {
                            loadTag(tagIdentifier);
                        }
                    }
                })
        );
    }

    /**
     * Emits the selected type and records it as pending without comparing it to the tag; callers
     * remove the entry when it matches.
     */
    private void publishIconSelection(TagIconType type) {
        iconTypeSubject.call(type);
        pendingChanges.put(TagProperty.ICON_TYPE, type);
    }
}
