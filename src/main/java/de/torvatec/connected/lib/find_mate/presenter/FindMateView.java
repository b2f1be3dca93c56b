/*
 * FindMatePresenter implements this contract. showTag loads a tag and must precede the setters,
 * which record edits. Camera, gallery and permission results return through the on* methods, and
 * save, finish or onClose end editing. The streams carry navigation destinations, tag data, icon
 * type, image path, the camera file, and permission requests as a request code with permission
 * names. unsubscribe ends the subscriptions the implementation made.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.model.TagIconType;
import de.torvatec.connected.lib.routing.ProfilePictureDestination;

import java.io.File;

import rx.Observable;

public interface FindMateView {

    void unsubscribe();

    void onRequestPermissionsResult(int i, @NonNull String[] strings,
                                    @NonNull int[] ints);

    void setIconType(TagIconType type);

    void showTag(String tagIdentifier);

    void setInMiniNotification(boolean enabled);

    void save();

    void setName(String name);

    void setPhoneNotification(boolean enabled);

    void finish();

    void onCameraResult(@Nullable String aCameraImagePath);

    void setSoundNotification(boolean enabled);

    void onClose();

    void onGalleryResult(@Nullable String aGalleryImagePath);

    void setSmartphoneFinder(boolean enabled);

    void watchForTagDeletion();

    Observable<ProfilePictureDestination> navigationEvents();

    Observable<FindMateTag> tagEvents();

    Observable<TagIconType> iconTypeEvents();

    Observable<String> imagePathEvents();

    Observable<File> cameraFileEvents();

    Observable<Pair<Integer, String[]>> permissionRequestEvents();

    void pickPicture();

    void openGallery();

    void openCamera();
}
