package de.torvatec.connected.lib.localization;

import java.util.Map;

/**
 * Every field here is private static final, so each is assigned exactly once while the class
 * initializes and only code inside this class can read it. Final fixes only the reference; it does
 * not stop entries being added to or removed from a map.
 */
public class LocalizedStrings2 {

    /**
     * Each Map<String, String> below holds one piece of text under several keys. A key with no
     * entry makes Map.get return null, not an error, so a caller has to handle a null result.
     */
    private static final Map<String, String> appName;

    private static final Map<String, String> toLabel;

    private static final Map<String, String> destinations;

    private static final Map<String, String> numericDateFormat;

    private static final Map<String, String> shortDateFormat;

    private static final Map<String, String> frequentDestinations;

    private static final Map<String, String> goTo;

    private static final Map<String, String> notificationsSent;

    private static final Map<String, String> languageName;

    private static final Map<String, String> repeatPrompt;

    private static final Map<String, String> callParticipant;

    private static final Map<String, String> cancel;

    private static final Map<String, String> elevenAm;

    private static final Map<String, String> tenAm;

    private static final Map<String, String> friendPicker;

    private static final Map<String, String> frequent;

    private static final Map<String, String> fuel;

    private static final Map<String, String> fullDateFormat;

    private static final Map<String, String> weekdayFormat;

    private static final Map<String, String> dayMonthYearFormat;

    private static final Map<String, String> longDateFormat;

    private static final Map<String, String> sampleDate;

    private static final Map<String, String> destinationsLabel;

    private static final Map<String, String> destinationsUpper;

    private static final Map<String, String> notAvailable;

    private static final Map<String, String> celsiusFormat;

    private static final Map<String, String> history;

    private static final Map<String, String> distanceKmFormat;

    private static final Map<String, String> destinationPrompt;

    private static final Map<String, String> fahrenheitFormat;

    private static final Map<String, String> sampleTime;

    private static final Map<String, String> gasStations;

    private static final Map<String, String> destinationsHeader;

    private static final Map<String, String> notificationTitle;

    private static final Map<String, String> sent;

    private static final Map<String, String> contacts;

    private static final Map<String, String> friendMatchingInfo;

    private static final Map<String, String> shortNumericDateFormat;

    private static final Map<String, String> twentyFourHourTime;

    private static final Map<String, String> kilometers;

    private static final Map<String, String> passengerCount;

    private static final Map<String, String> friendStorageInfo;

    private static final Map<String, String> currency;

    private static final Map<String, String> lightUpHint;

    private static final Map<String, String> twelveHourTimeFormat;

    private static final Map<String, String> fahrenheit;

    private static final Map<String, String> mediumDateFormat;

    private static final Map<String, String> sampleDuration;

    private static final Map<String, String> blockedByRecipient;

    private static final Map<String, String> scheduleLoadFailed;

    private static final Map<String, String> developerNotice;

    private static final Map<String, String> contactsPermissionDenied;

    private static final Map<String, String> productRecommendation;

    private static final Map<String, String> pmMarker;

    private static final Map<String, String> email;

    private static final Map<String, String> emailViaMailjet;

    private static final Map<String, String> recentDestinations;

    private static final Map<String, String> loadingData;

    private static final Map<String, String> emptyTime;

    private static final Map<String, String> regionDescription;

    private static final Map<String, String> findMate;

    private static final Map<String, String> emailSent;

    private static final Map<String, String> exportDatabase;

    private static final Map<String, String> resumeReminder;

    private static final Map<String, String> downloadStatistics;

    private static final Map<String, String> emailFailed;

    private static final Map<String, String> emptyText;

    private static final Map<String, String> architectureDescription;

    private static final Map<String, String> forgottenTagPrompt;

    private static final Map<String, String> composeEmail;

    private static final Map<String, String> damageDescription;

    private static final Map<String, String> dayMonthFormat;

    private static final Map<String, String> appNameFull;

    private static final Map<String, String> greeting;

    private static final Map<String, String> nullText;

    private static final Map<String, String> windNotice;

    /**
     * The values of this map have the same Map<String, String> shape as the fields above. A lookup
     * goes through two levels, and either level can return null for an absent key. So a missing
     * outer key and a missing inner key both give null, and the caller can't tell them apart from
     * the result alone.
     */
    private static final Map<String, Map<String, String>> localizedStringsByCode;
}
