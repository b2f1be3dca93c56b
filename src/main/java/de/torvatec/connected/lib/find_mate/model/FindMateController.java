/*
 * Declares the commands the app sends to FindMate tags, each addressed by a tag identifier string,
 * plus listener registration. FindMateManager implements it, mostly by passing each call on to the
 * library.
 */
package de.torvatec.connected.lib.find_mate.model;

import com.bury.findmate.FindMate;
import com.bury.findmate.FindMateListener;

import java.util.Set;

public interface FindMateController {
    void beepTag(String tagIdentifier);
    void startDiscovery();
    void stopDiscovery();
    void removeTag(String tagIdentifier);
    void ringTag(String tagIdentifier);
    void silenceTag(String tagIdentifier);
    void locateTag(String tagIdentifier);
    void setTagSetting(String tagIdentifier, FindMate.SettingKey tagSettingKey);
    boolean isTagKnown(String tagIdentifier);
    boolean hasNearbyTag();
    void updateTags(Set<String> tags);
    void addListener(FindMateListener listener);
    void removeListener(FindMateListener listener);
}
