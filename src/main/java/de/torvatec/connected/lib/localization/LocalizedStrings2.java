/*
 * Serves fixed interface texts in 32 language variants through one static lookup. The static block
 * builds one HashMap per text, keyed by language code, and seals it with
 * Collections.unmodifiableMap. It stores each sealed table in a final field. Once all 76 tables
 * exist, it files them in an outer map under the decimal strings "193" through "268".
 * getLocalized, the only public method, turns an int code into that string, picks the table and
 * reads the language entry, giving null when either key is absent. No code writes to the maps
 * after initialization, so every lookup reads shared, fixed state, and texts holding %0 or %@ come
 * back with the token untouched.
 */
package de.torvatec.connected.lib.localization;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field here is private static final, so each is assigned exactly once while the class
 * initializes and only code inside this class can read it. Final fixes only the reference; it does
 * not stop entries being added to or removed from a map.
 *
 * Localized string tables keyed by language code, looked up by string code and language.
 */
public class LocalizedStrings2 {

    /**
     * Each field holds one string in every supported language, keyed by codes such as "de",
     * "en-US" or "zh-TW". The field names describe content only. Lookups go through the numeric
     * codes registered at the end of the static block. A key with no entry makes Map.get return
     * null, not an error, so a caller has to handle a null result.
     */
    private static final Map<String, String> appName;
    /**
     * Read through code 194. Its table is the second one the static block builds, right after the
     * one behind code 193.
     */
    private static final Map<String, String> noTripsFound;
    /**
     * Four fields hold nearly the same texts. driveDestinations (code 236) and destinationsLabel
     * (code 244) match each other, and destinations (code 195) and destinationsHeader (code 205)
     * match each other. The two pairs differ only in German. Each code owns its own table, so
     * editing one text leaves the other three as they are.
     */
    private static final Map<String, String> destinations;
    private static final Map<String, String> recentDestinations;
    private static final Map<String, String> startGuidance;
    private static final Map<String, String> frequentDestinations;
    private static final Map<String, String> goTo;
    private static final Map<String, String> scheduled;
    private static final Map<String, String> sendMessage;
    private static final Map<String, String> savedForLater;
    private static final Map<String, String> callParticipant;
    private static final Map<String, String> cancel;
    /**
     * nextTrips (code 235) and nextTripsTitle (code 243) hold the same 32 texts in separate
     * tables, so changing a translation in one does not carry over to the other.
     */
    private static final Map<String, String> nextTrips;
    private static final Map<String, String> driveDestinations;
    private static final Map<String, String> recent;
    private static final Map<String, String> frequent;
    private static final Map<String, String> fuel;
    private static final Map<String, String> parking;
    /**
     * Read through code 241. Its texts are those of recommendations (code 242) plus a %0 token, so
     * a lookup of 242 gives the same words without the token to fill.
     */
    private static final Map<String, String> recommendationsFormat;
    private static final Map<String, String> recommendations;
    private static final Map<String, String> nextTripsTitle;
    private static final Map<String, String> noTripsAvailable;
    private static final Map<String, String> destinationsLabel;
    /**
     * Read through code 201. These are capitalised texts whose German entry matches destinations
     * (code 195) rather than the Fahrziele form used by codes 236 and 244.
     */
    private static final Map<String, String> destinationsUpper;
    private static final Map<String, String> nearby;
    private static final Map<String, String> nextTrip;
    private static final Map<String, String> welcomeMessage;
    private static final Map<String, String> notifyViaTwilio;
    private static final Map<String, String> destinationPrompt;
    private static final Map<String, String> searchNearby;
    private static final Map<String, String> navigate;
    private static final Map<String, String> gasStations;
    private static final Map<String, String> destinationsHeader;
    private static final Map<String, String> selectNewDestination;
    private static final Map<String, String> messaging;
    private static final Map<String, String> contacts;
    private static final Map<String, String> ok;
    private static final Map<String, String> trafficInformation;
    private static final Map<String, String> rerouting;
    private static final Map<String, String> kilometers;
    private static final Map<String, String> miles;
    private static final Map<String, String> weatherAtDestination;
    private static final Map<String, String> sentByTwilio;
    private static final Map<String, String> degreesCelsius;
    private static final Map<String, String> sendingMessage;
    private static final Map<String, String> fahrenheit;
    private static final Map<String, String> messagingFailed;
    private static final Map<String, String> participants;
    private static final Map<String, String> blockedByRecipient;
    private static final Map<String, String> noResultsFound;
    private static final Map<String, String> tryAgain;
    private static final Map<String, String> contactsPermissionDenied;
    private static final Map<String, String> updateApp;
    private static final Map<String, String> appUpdateRequired;
    private static final Map<String, String> email;
    private static final Map<String, String> emailViaMailjet;
    private static final Map<String, String> sentByMailjet;
    private static final Map<String, String> loadingData;
    private static final Map<String, String> emptyTime;
    private static final Map<String, String> showFindMate;
    private static final Map<String, String> findMate;
    private static final Map<String, String> emailSent;
    private static final Map<String, String> pairAndLocateTags;
    private static final Map<String, String> sendingEmail;
    private static final Map<String, String> findMateDescription;
    private static final Map<String, String> emailFailed;
    /**
     * emptyText (code 266) and emptyText2 (code 228) both hold an empty string for every language,
     * so the two codes differ in number only.
     */
    private static final Map<String, String> emptyText;
    private static final Map<String, String> messageList;
    /**
     * Read through code 267. This is the one table here whose slot token is %@ rather than %0, so
     * whatever fills it has to look for that token.
     */
    private static final Map<String, String> forgottenTagPrompt;
    private static final Map<String, String> composeEmail;
    private static final Map<String, String> myTag;
    private static final Map<String, String> send;
    private static final Map<String, String> appNameFull;
    private static final Map<String, String> greeting;
    private static final Map<String, String> emptyText2;
    /**
     * The last table the static block builds; the outer index is assembled immediately after its
     * assignment.
     */
    private static final Map<String, String> shareArrivalTime;
    /**
     * This holds all tables, keyed by the decimal string of a string code, so 194 is stored as
     * "194". Each value is a table keyed by language code. A lookup goes through two levels, and
     * either level can return null for an absent key. So a missing outer key and a missing inner
     * key both give null, and the caller can't tell them apart from the result alone.
     */
    private static final Map<String, Map<String, String>> localizedStringsByCode;

    static {
        // Raw types let this one local hold every language table in turn and, at the end, the
        // outer index whose values are maps rather than strings. Assigning the raw unmodifiable
        // views to the typed fields compiles with unchecked warnings only, and nothing at run time
        // checks that the values are strings.
        Map map = new HashMap();
        map.put("de", "Nova Connected");
        map.put("no", "Nova Connected");
        map.put("ru", "Nova Connected");
        map.put("en-US", "Nova Connected");
        map.put("fi", "Nova Connected");
        map.put("pt", "Nova Connected");
        map.put("nl-BE", "Nova Connected");
        // Written with Unicode escapes, which denote the same characters as typing them directly.
        // This makes zh-CN the one entry of this table that differs; the other 31 carry identical
        // text.
        map.put("zh-CN", "Nova\u4E91\u7AEF\u4E92\u8054");
        map.put("hu", "Nova Connected");
        map.put("nl-NL", "Nova Connected");
        map.put("sk", "Nova Connected");
        map.put("es-US", "Nova Connected");
        map.put("sl", "Nova Connected");
        map.put("id", "Nova Connected");
        map.put("sv", "Nova Connected");
        map.put("ko", "Nova Connected");
        map.put("zh-TW", "Nova Connected");
        map.put("pt-BR", "Nova Connected");
        map.put("el", "Nova Connected");
        map.put("es-ES", "Nova Connected");
        map.put("it", "Nova Connected");
        map.put("fr-CA", "Nova Connected");
        map.put("cs", "Nova Connected");
        map.put("ar", "Nova Connected");
        map.put("th", "Nova Connected");
        map.put("ja", "Nova Connected");
        map.put("en-UK", "Nova Connected");
        map.put("pl", "Nova Connected");
        map.put("fr-FR", "Nova Connected");
        map.put("ro", "Nova Connected");
        map.put("da", "Nova Connected");
        map.put("tr", "Nova Connected");
        // Collections.unmodifiableMap returns a read-only view that throws
        // UnsupportedOperationException on put or remove and reads through to the HashMap beneath
        // it. The view stays fixed only because no code writes to that HashMap after this line.
        appName = Collections.unmodifiableMap(map);


        // Reassigning map to a fresh HashMap is what keeps the table just sealed unchanged.
        // Without this line, the German text below would overwrite "de" in the map that appName
        // already wraps, and every later block would pile into that same map. The table filled
        // here is read through code 194; for example, getLocalized(194, "sv") returns "Inga resor
        // hittades.".
        map = new HashMap();
        map.put("de", "Keine Fahrten gefunden.");
        map.put("no", "Ingen reiser funnet.");
        map.put("ru", "No trips found.");
        map.put("en-US", "No trips found.");
        map.put("fi", "Matkoja ei löytynyt.");
        map.put("pt", "Imp. encontrar viagens");
        map.put("nl-BE", "No trips found.");
        map.put("zh-CN", "未找到行程");
        map.put("hu", "No trips found.");
        map.put("nl-NL", "Geen trips gevonden.");
        map.put("sk", "No trips found.");
        map.put("es-US", "No trips found.");
        map.put("sl", "No trips found.");
        map.put("id", "No trips found.");
        map.put("sv", "Inga resor hittades.");
        map.put("ko", "No trips found.");
        map.put("zh-TW", "找不到行程。");
        map.put("pt-BR", "Nenhuma viagem encontrada.");
        map.put("el", "No trips found.");
        map.put("es-ES", "Viajes no encontrados.");
        map.put("it", "Nessun viaggio trovato.");
        map.put("fr-CA", "No trips found.");
        map.put("cs", "Žádné cesty nenalezeny");
        map.put("ar", "No trips found.");
        map.put("th", "No trips found.");
        map.put("ja", "No trips found.");
        map.put("en-UK", "No trips found.");
        map.put("pl", "Nie znaleziono tras.");
        map.put("fr-FR", "Aucun trajet trouvé.");
        map.put("ro", "No trips found.");
        map.put("da", "Ingen rejser fundet.");
        map.put("tr", "Yolculuk bulunamadı.");
        noTripsFound = Collections.unmodifiableMap(map);


        // Read through code 195. getLocalized(195, "de") returns "Ziele", whereas codes 236 and
        // 244 return "Fahrziele" for German. Outside German, these texts match those of 236 and
        // 244, and they match code 205 entirely.
        map = new HashMap();
        map.put("de", "Ziele");
        map.put("no", "Destinasjoner");
        map.put("ru", "Destinations");
        map.put("en-US", "Destinations");
        map.put("fi", "Matkakohteet");
        map.put("pt", "Destinos");
        map.put("nl-BE", "Destinations");
        map.put("zh-CN", "目的地");
        map.put("hu", "Destinations");
        map.put("nl-NL", "Bestemmingen");
        map.put("sk", "Destinations");
        map.put("es-US", "Destinations");
        map.put("sl", "Destinations");
        map.put("id", "Destinations");
        map.put("sv", "Destinationer");
        map.put("ko", "Destinations");
        map.put("zh-TW", "目的地");
        map.put("pt-BR", "Destinos");
        map.put("el", "Destinations");
        map.put("es-ES", "Destinos");
        map.put("it", "Destinazioni");
        map.put("fr-CA", "Destinations");
        map.put("cs", "Cíle");
        map.put("ar", "Destinations");
        map.put("th", "Destinations");
        map.put("ja", "Destinations");
        map.put("en-UK", "Destinations");
        map.put("pl", "Punkty końcowe");
        map.put("fr-FR", "Destinations");
        map.put("ro", "Destinations");
        map.put("da", "Destinationer");
        map.put("tr", "Varış Yerleri");
        destinations = Collections.unmodifiableMap(map);


        map = new HashMap();
        map.put("de", "KÜRZLICHE ZIELE");
        map.put("no", "NYLIGE DESTINASJONER");
        map.put("ru", "RECENT DESTINATIONS");
        map.put("en-US", "RECENT DESTINATIONS");
        map.put("fi", "VIIMEISET MATKAKOHTEET");
        map.put("pt", "DESTINOS RECENTES");
        map.put("nl-BE", "RECENT DESTINATIONS");
        map.put("zh-CN", "近期目的地");
        map.put("hu", "RECENT DESTINATIONS");
        map.put("nl-NL", "RECENTE BESTEMMINGEN");
        map.put("sk", "RECENT DESTINATIONS");
        map.put("es-US", "RECENT DESTINATIONS");
        map.put("sl", "RECENT DESTINATIONS");
        map.put("id", "RECENT DESTINATIONS");
        map.put("sv", "SENASTE DESTINATIONER");
        map.put("ko", "RECENT DESTINATIONS");
        map.put("zh-TW", "最近使用的目的地");
        map.put("pt-BR", "DESTINOS RECENTES");
        map.put("el", "RECENT DESTINATIONS");
        map.put("es-ES", "DESTINOS RECIENTES");
        map.put("it", "DESTINAZIONI RECENTI");
        map.put("fr-CA", "RECENT DESTINATIONS");
        map.put("cs", "POSLEDNÍ CÍLE");
        map.put("ar", "RECENT DESTINATIONS");
        map.put("th", "RECENT DESTINATIONS");
        map.put("ja", "RECENT DESTINATIONS");
        map.put("en-UK", "RECENT DESTINATIONS");
        map.put("pl", "OSTATNIE CELE PODRÓŻY");
        map.put("fr-FR", "DESTINATIONS RÉCENTES");
        map.put("ro", "RECENT DESTINATIONS");
        map.put("da", "NYLIGE DESTINATIONER");
        map.put("tr", "SON VARIŞ YERLERİ");
        recentDestinations = Collections.unmodifiableMap(map);


        // Read through code 230, a short action label. getLocalized(230, "cs") returns "Spustit
        // navigaci" and getLocalized(230, "pl") returns "Rozpocznij nawigację". The German text
        // "Navigation starten" is longer than the en-US "Start guidance" by three characters.
        map = new HashMap();
        map.put("de", "Navigation starten");
        map.put("no", "Start veiledning");
        map.put("ru", "Start guidance");
        map.put("en-US", "Start guidance");
        map.put("fi", "Aloita opastus");
        map.put("pt", "Começar a orientação");
        map.put("nl-BE", "Start guidance");
        map.put("zh-CN", "开始导航");
        map.put("hu", "Start guidance");
        map.put("nl-NL", "Begeleiding starten");
        map.put("sk", "Start guidance");
        map.put("es-US", "Start guidance");
        map.put("sl", "Start guidance");
        map.put("id", "Start guidance");
        map.put("sv", "Starta guide");
        map.put("ko", "Start guidance");
        map.put("zh-TW", "開始導覽");
        map.put("pt-BR", "Iniciar Navegação");
        map.put("el", "Start guidance");
        map.put("es-ES", "Empezar orientación");
        map.put("it", "Avvia guida");
        map.put("fr-CA", "Start guidance");
        map.put("cs", "Spustit navigaci");
        map.put("ar", "Start guidance");
        map.put("th", "Start guidance");
        map.put("ja", "Start guidance");
        map.put("en-UK", "Start guidance");
        map.put("pl", "Rozpocznij nawigację");
        map.put("fr-FR", "Commencer navigation");
        map.put("ro", "Start guidance");
        map.put("da", "Start vejledning");
        map.put("tr", "Yol göstermeyi başlat");
        startGuidance = Collections.unmodifiableMap(map);


        // Read through code 197, stored in capitals like code 196. Lengths vary widely: the en-US
        // text "FREQUENT DESTINATIONS" is 21 characters and the pl text "CZĘSTO ODWIEDZANE CELE
        // PODRÓŻY" is 30, so any fixed-width layout has to allow for the longer forms. Code 238
        // holds the mixed-case, shorter counterpart.
        map = new HashMap();
        map.put("de", "HÄUFIGE ZIELE");
        map.put("no", "HYPPIGE DESTINASJONER");
        map.put("ru", "FREQUENT DESTINATIONS");
        map.put("en-US", "FREQUENT DESTINATIONS");
        map.put("fi", "TOISTUVAT MATKAKOHTEET");
        map.put("pt", "DESTINOS FREQUENTES");
        map.put("nl-BE", "FREQUENT DESTINATIONS");
        map.put("zh-CN", "常去目的地");
        map.put("hu", "FREQUENT DESTINATIONS");
        map.put("nl-NL", "VEELGEBRUIKTE BESTEMMINGEN");
        map.put("sk", "FREQUENT DESTINATIONS");
        map.put("es-US", "FREQUENT DESTINATIONS");
        map.put("sl", "FREQUENT DESTINATIONS");
        map.put("id", "FREQUENT DESTINATIONS");
        map.put("sv", "VANLIGA DESTINATIONER");
        map.put("ko", "FREQUENT DESTINATIONS");
        map.put("zh-TW", "常用目的地");
        map.put("pt-BR", "DESTINOS FREQUENTES");
        map.put("el", "FREQUENT DESTINATIONS");
        map.put("es-ES", "DESTINOS FRECUENTES");
        map.put("it", "DESTINAZIONI FREQUENTI");
        map.put("fr-CA", "FREQUENT DESTINATIONS");
        map.put("cs", "ČASTÉ CÍLE");
        map.put("ar", "FREQUENT DESTINATIONS");
        map.put("th", "FREQUENT DESTINATIONS");
        map.put("ja", "FREQUENT DESTINATIONS");
        map.put("en-UK", "FREQUENT DESTINATIONS");
        map.put("pl", "CZĘSTO ODWIEDZANE CELE PODRÓŻY");
        map.put("fr-FR", "DESTINATIONS FRÉQUENTES");
        map.put("ro", "FREQUENT DESTINATIONS");
        map.put("da", "HYPPIGE DESTINATIONER");
        map.put("tr", "SIK GİDİLEN VARIŞ YERLERİ");
        frequentDestinations = Collections.unmodifiableMap(map);


        // Read through code 231. The %0 token comes back as is, and its surroundings differ by
        // language. Filling it with X gives "Go to X" for en-US, "Siirry: X" for fi and "前往X" for
        // zh-CN, which has no space before the token. The tr text puts a colon before it, as fi
        // does.
        map = new HashMap();
        map.put("de", "Öffne %0");
        map.put("no", "Gå til %0");
        map.put("ru", "Go to %0");
        map.put("en-US", "Go to %0");
        map.put("fi", "Siirry: %0");
        map.put("pt", "Ir para %0");
        map.put("nl-BE", "Go to %0");
        map.put("zh-CN", "前往%0");
        map.put("hu", "Go to %0");
        map.put("nl-NL", "Naar %0");
        map.put("sk", "Go to %0");
        map.put("es-US", "Go to %0");
        map.put("sl", "Go to %0");
        map.put("id", "Go to %0");
        map.put("sv", "Gå till %0");
        map.put("ko", "Go to %0");
        map.put("zh-TW", "前往 %0");
        map.put("pt-BR", "Ir para %0");
        map.put("el", "Go to %0");
        map.put("es-ES", "Ir a %0");
        map.put("it", "Vai a %0");
        map.put("fr-CA", "Go to %0");
        map.put("cs", "Otevřít %0");
        map.put("ar", "Go to %0");
        map.put("th", "Go to %0");
        map.put("ja", "Go to %0");
        map.put("en-UK", "Go to %0");
        map.put("pl", "Przejdź do %0");
        map.put("fr-FR", "Aller à %0");
        map.put("ro", "Go to %0");
        map.put("da", "Gå til %0");
        map.put("tr", "Şuraya git: %0");
        goTo = Collections.unmodifiableMap(map);


        // Read through code 198, stored in capitals. Word counts differ: en-US "SCHEDULED" is one
        // word, while it returns "IN PROGRAMMA", two words. Any logic that splits or abbreviates
        // the label cannot assume a single word.
        map = new HashMap();
        map.put("de", "GEPLANT");
        map.put("no", "PLANLAGT");
        map.put("ru", "SCHEDULED");
        map.put("en-US", "SCHEDULED");
        map.put("fi", "AJASTETUT");
        map.put("pt", "AGENDADO");
        map.put("nl-BE", "SCHEDULED");
        map.put("zh-CN", "已安排");
        map.put("hu", "SCHEDULED");
        map.put("nl-NL", "GEPLAND");
        map.put("sk", "SCHEDULED");
        map.put("es-US", "SCHEDULED");
        map.put("sl", "SCHEDULED");
        map.put("id", "SCHEDULED");
        map.put("sv", "SCHEMALAGD");
        map.put("ko", "SCHEDULED");
        map.put("zh-TW", "已排定行程");
        map.put("pt-BR", "PROGRAMADOS");
        map.put("el", "SCHEDULED");
        map.put("es-ES", "PROGRAMADO");
        map.put("it", "IN PROGRAMMA");
        map.put("fr-CA", "SCHEDULED");
        map.put("cs", "NAPLÁNOVÁNO");
        map.put("ar", "SCHEDULED");
        map.put("th", "SCHEDULED");
        map.put("ja", "SCHEDULED");
        map.put("en-UK", "SCHEDULED");
        map.put("pl", "ZAPLANOWANE");
        map.put("fr-FR", "PROGRAMMÉ");
        map.put("ro", "SCHEDULED");
        map.put("da", "PLANLAGT");
        map.put("tr", "PROGRAMLANDI");
        scheduled = Collections.unmodifiableMap(map);


        // Read through code 232, an action label. It is easy to confuse with code 211 (progress)
        // and code 225 (bare verb). For nl-NL this code returns "Bericht versturen", while code
        // 211 returns "Bericht versturen..."; the two differ only by the trailing three dots.
        map = new HashMap();
        map.put("de", "Nachricht senden");
        map.put("no", "Send melding");
        map.put("ru", "Send message");
        map.put("en-US", "Send message");
        map.put("fi", "Lähetä viesti");
        map.put("pt", "Enviar mensagem");
        map.put("nl-BE", "Send message");
        map.put("zh-CN", "发送信息");
        map.put("hu", "Send message");
        map.put("nl-NL", "Bericht versturen");
        map.put("sk", "Send message");
        map.put("es-US", "Send message");
        map.put("sl", "Send message");
        map.put("id", "Send message");
        map.put("sv", "Skicka meddelande");
        map.put("ko", "Send message");
        map.put("zh-TW", "傳訊息");
        map.put("pt-BR", "Enviar mensagem");
        map.put("el", "Send message");
        map.put("es-ES", "Enviar mensaje");
        map.put("it", "Invia messaggio");
        map.put("fr-CA", "Send message");
        map.put("cs", "Odeslat zprávu");
        map.put("ar", "Send message");
        map.put("th", "Send message");
        map.put("ja", "Send message");
        map.put("en-UK", "Send message");
        map.put("pl", "Wyślij wiadomość");
        map.put("fr-FR", "Envoyer un message");
        map.put("ro", "Send message");
        map.put("da", "Send besked");
        map.put("tr", "Mesaj gönder");
        sendMessage = Collections.unmodifiableMap(map);


        // Read through code 199, stored in capitals. Lengths spread widely: fi "TALLENNETTU" has
        // 11 characters, en-US "SAVED FOR LATER" 15, and sv "SPARAD FÖR SENARE BRUK" 22.
        map = new HashMap();
        map.put("de", "FÜR SPÄTER SPEICHERN");
        map.put("no", "LAGRET TIL SENERE");
        map.put("ru", "SAVED FOR LATER");
        map.put("en-US", "SAVED FOR LATER");
        map.put("fi", "TALLENNETTU");
        map.put("pt", "GUARDADO P/ MAIS TARDE");
        map.put("nl-BE", "SAVED FOR LATER");
        map.put("zh-CN", "已存储待用");
        map.put("hu", "SAVED FOR LATER");
        map.put("nl-NL", "OPGESLAGEN VOOR LATER");
        map.put("sk", "SAVED FOR LATER");
        map.put("es-US", "SAVED FOR LATER");
        map.put("sl", "SAVED FOR LATER");
        map.put("id", "SAVED FOR LATER");
        map.put("sv", "SPARAD FÖR SENARE BRUK");
        map.put("ko", "SAVED FOR LATER");
        map.put("zh-TW", "儲存供日後使用");
        map.put("pt-BR", "SALVO PARA MAIS TARDE");
        map.put("el", "SAVED FOR LATER");
        map.put("es-ES", "GUARDAR PARA MÁS TARDE");
        map.put("it", "SALVATI PER DOPO");
        map.put("fr-CA", "SAVED FOR LATER");
        map.put("cs", "ULOŽENO NA POZDĚJI");
        map.put("ar", "SAVED FOR LATER");
        map.put("th", "SAVED FOR LATER");
        map.put("ja", "SAVED FOR LATER");
        map.put("en-UK", "SAVED FOR LATER");
        map.put("pl", "ZAPISANO NA PÓŹNIEJ");
        map.put("fr-FR", "POUR PLUS TARD");
        map.put("ro", "SAVED FOR LATER");
        map.put("da", "GEMT TIL SENERE");
        map.put("tr", "SONRASI İÇİN KAYDEDİLDİ");
        savedForLater = Collections.unmodifiableMap(map);


        // Read through code 233, an action label. getLocalized(233, "fr-FR") returns "Appeler
        // participant" and getLocalized(233, "da") returns "Ring til deltager".
        map = new HashMap();
        map.put("de", "Teilnehmer anrufen");
        map.put("no", "Ring deltaker");
        map.put("ru", "Call participant");
        map.put("en-US", "Call participant");
        map.put("fi", "Soita osallistujalle");
        map.put("pt", "Ligar a participante");
        map.put("nl-BE", "Call participant");
        map.put("zh-CN", "致电参与者");
        map.put("hu", "Call participant");
        map.put("nl-NL", "Deelnemer bellen");
        map.put("sk", "Call participant");
        map.put("es-US", "Call participant");
        map.put("sl", "Call participant");
        map.put("id", "Call participant");
        map.put("sv", "Ring deltagare");
        map.put("ko", "Call participant");
        map.put("zh-TW", "致電參與者");
        map.put("pt-BR", "Chamar participante");
        map.put("el", "Call participant");
        map.put("es-ES", "Llamar a participante");
        map.put("it", "Chiama partecipante");
        map.put("fr-CA", "Call participant");
        map.put("cs", "Zavolat účastníkovi");
        map.put("ar", "Call participant");
        map.put("th", "Call participant");
        map.put("ja", "Call participant");
        map.put("en-UK", "Call participant");
        map.put("pl", "Zadzwoń do uczestnika");
        map.put("fr-FR", "Appeler participant");
        map.put("ro", "Call participant");
        map.put("da", "Ring til deltager");
        map.put("tr", "Katılımcıyı ara");
        callParticipant = Collections.unmodifiableMap(map);


        // Read through code 234. getLocalized(234, "it") returns "Annulla". The tr text "İptal"
        // starts with a dotted capital İ, so lowercasing it gives different results under a
        // Turkish locale and under Locale.ROOT; comparisons of these texts by case conversion
        // depend on the locale used.
        map = new HashMap();
        map.put("de", "Abbrechen");
        map.put("no", "Avbryt");
        map.put("ru", "Cancel");
        map.put("en-US", "Cancel");
        map.put("fi", "Peruuta");
        map.put("pt", "Cancelar");
        map.put("nl-BE", "Cancel");
        map.put("zh-CN", "取消");
        map.put("hu", "Cancel");
        map.put("nl-NL", "Annuleren");
        map.put("sk", "Cancel");
        map.put("es-US", "Cancel");
        map.put("sl", "Cancel");
        map.put("id", "Cancel");
        map.put("sv", "Avbryt");
        map.put("ko", "Cancel");
        map.put("zh-TW", "取消");
        map.put("pt-BR", "Cancelar");
        map.put("el", "Cancel");
        map.put("es-ES", "Cancelar");
        map.put("it", "Annulla");
        map.put("fr-CA", "Cancel");
        map.put("cs", "Zrušit");
        map.put("ar", "Cancel");
        map.put("th", "Cancel");
        map.put("ja", "Cancel");
        map.put("en-UK", "Cancel");
        map.put("pl", "Anuluj");
        map.put("fr-FR", "Annuler");
        map.put("ro", "Cancel");
        map.put("da", "Annuller");
        map.put("tr", "İptal");
        cancel = Collections.unmodifiableMap(map);


        // Read through code 235. The table behind code 243 holds the same 32 texts, and code 202
        // holds the singular form. For example, getLocalized(235, "es-ES") returns "Próximos
        // viajes", as does getLocalized(243, "es-ES").
        map = new HashMap();
        map.put("de", "Nächste Fahrten");
        map.put("no", "Neste turer");
        map.put("ru", "Next Trips");
        map.put("en-US", "Next Trips");
        map.put("fi", "Seuraavat matkat");
        map.put("pt", "Próximas viagens");
        map.put("nl-BE", "Next Trips");
        map.put("zh-CN", "下次行程");
        map.put("hu", "Next Trips");
        map.put("nl-NL", "Volgende trips");
        map.put("sk", "Next Trips");
        map.put("es-US", "Next Trips");
        map.put("sl", "Next Trips");
        map.put("id", "Next Trips");
        map.put("sv", "Kommande resor");
        map.put("ko", "Next Trips");
        map.put("zh-TW", "接下來的行程");
        map.put("pt-BR", "Próximas Viagens");
        map.put("el", "Next Trips");
        map.put("es-ES", "Próximos viajes");
        map.put("it", "Prossimi viaggi");
        map.put("fr-CA", "Next Trips");
        map.put("cs", "Další cesty");
        map.put("ar", "Next Trips");
        map.put("th", "Next Trips");
        map.put("ja", "Next Trips");
        map.put("en-UK", "Next Trips");
        map.put("pl", "Następne trasy");
        map.put("fr-FR", "Prochains trajets");
        map.put("ro", "Next Trips");
        map.put("da", "Næste rejser");
        map.put("tr", "Sonraki Yolculuklar");
        nextTrips = Collections.unmodifiableMap(map);


        // Read through code 236. Its texts match those of code 244 in full. For German this gives
        // "Fahrziele", where codes 195 and 205 give "Ziele".
        map = new HashMap();
        map.put("de", "Fahrziele");
        map.put("no", "Destinasjoner");
        map.put("ru", "Destinations");
        map.put("en-US", "Destinations");
        map.put("fi", "Matkakohteet");
        map.put("pt", "Destinos");
        map.put("nl-BE", "Destinations");
        map.put("zh-CN", "目的地");
        map.put("hu", "Destinations");
        map.put("nl-NL", "Bestemmingen");
        map.put("sk", "Destinations");
        map.put("es-US", "Destinations");
        map.put("sl", "Destinations");
        map.put("id", "Destinations");
        map.put("sv", "Destinationer");
        map.put("ko", "Destinations");
        map.put("zh-TW", "目的地");
        map.put("pt-BR", "Destinos");
        map.put("el", "Destinations");
        map.put("es-ES", "Destinos");
        map.put("it", "Destinazioni");
        map.put("fr-CA", "Destinations");
        map.put("cs", "Cíle");
        map.put("ar", "Destinations");
        map.put("th", "Destinations");
        map.put("ja", "Destinations");
        map.put("en-UK", "Destinations");
        map.put("pl", "Punkty końcowe");
        map.put("fr-FR", "Destinations");
        map.put("ro", "Destinations");
        map.put("da", "Destinationer");
        map.put("tr", "Varış Yerleri");
        driveDestinations = Collections.unmodifiableMap(map);


        // Read through code 237, a short tab-style label. The German entry "Letzte Ziele" carries
        // a noun that most entries drop; en-US returns just "Recent" and tr just "Son". Code 196
        // holds the longer capitalised heading.
        map = new HashMap();
        map.put("de", "Letzte Ziele");
        map.put("no", "Nylig");
        map.put("ru", "Recent");
        map.put("en-US", "Recent");
        map.put("fi", "Viimeiset");
        map.put("pt", "Recente");
        map.put("nl-BE", "Recent");
        map.put("zh-CN", "最近");
        map.put("hu", "Recent");
        map.put("nl-NL", "Recent");
        map.put("sk", "Recent");
        map.put("es-US", "Recent");
        map.put("sl", "Recent");
        map.put("id", "Recent");
        map.put("sv", "Senaste");
        map.put("ko", "Recent");
        map.put("zh-TW", "最近");
        map.put("pt-BR", "Recente");
        map.put("el", "Recent");
        map.put("es-ES", "Recientes");
        map.put("it", "Recenti");
        map.put("fr-CA", "Recent");
        map.put("cs", "Nedávné");
        map.put("ar", "Recent");
        map.put("th", "Recent");
        map.put("ja", "Recent");
        map.put("en-UK", "Recent");
        map.put("pl", "Ostatnie");
        map.put("fr-FR", "Récent");
        map.put("ro", "Recent");
        map.put("da", "Seneste");
        map.put("tr", "Son");
        recent = Collections.unmodifiableMap(map);


        // Read through code 238. This is not a lowercase copy of code 197. German keeps the noun
        // ("Häufige Ziele" here against "HÄUFIGE ZIELE" there), but en-US drops it ("Frequent"
        // against "FREQUENT DESTINATIONS"). So deriving one code's text from the other by case
        // conversion would give wrong results.
        map = new HashMap();
        map.put("de", "Häufige Ziele");
        map.put("no", "Hyppig");
        map.put("ru", "Frequent");
        map.put("en-US", "Frequent");
        map.put("fi", "Toistuvat");
        map.put("pt", "Frequente");
        map.put("nl-BE", "Frequent");
        map.put("zh-CN", "常去");
        map.put("hu", "Frequent");
        map.put("nl-NL", "Regelmatig");
        map.put("sk", "Frequent");
        map.put("es-US", "Frequent");
        map.put("sl", "Frequent");
        map.put("id", "Frequent");
        map.put("sv", "Ofta använda");
        map.put("ko", "Frequent");
        map.put("zh-TW", "常用");
        map.put("pt-BR", "Frequente");
        map.put("el", "Frequent");
        map.put("es-ES", "Frecuentes");
        map.put("it", "Frequenti");
        map.put("fr-CA", "Frequent");
        map.put("cs", "Časté");
        map.put("ar", "Frequent");
        map.put("th", "Frequent");
        map.put("ja", "Frequent");
        map.put("en-UK", "Frequent");
        map.put("pl", "Częste");
        map.put("fr-FR", "Fréquent");
        map.put("ro", "Frequent");
        map.put("da", "Hyppige");
        map.put("tr", "Sık");
        frequent = Collections.unmodifiableMap(map);


        // Read through code 239. Wording differs in kind across languages: de returns
        // "Tankstellen", a place noun, and fr-FR returns "Essence". The zh-CN text equals the
        // zh-CN text of code 249, so those two codes cannot be told apart in that language.
        map = new HashMap();
        map.put("de", "Tankstellen");
        map.put("no", "Drivstoff");
        map.put("ru", "Fuel");
        map.put("en-US", "Fuel");
        map.put("fi", "Polttoaine");
        map.put("pt", "Combustível");
        map.put("nl-BE", "Fuel");
        map.put("zh-CN", "加油站");
        map.put("hu", "Fuel");
        map.put("nl-NL", "Brandstof");
        map.put("sk", "Fuel");
        map.put("es-US", "Fuel");
        map.put("sl", "Fuel");
        map.put("id", "Fuel");
        map.put("sv", "Bränsle");
        map.put("ko", "Fuel");
        map.put("zh-TW", "燃油");
        map.put("pt-BR", "Combustível");
        map.put("el", "Fuel");
        map.put("es-ES", "Combustible");
        map.put("it", "Carburante");
        map.put("fr-CA", "Fuel");
        map.put("cs", "Čerpací stanice");
        map.put("ar", "Fuel");
        map.put("th", "Fuel");
        map.put("ja", "Fuel");
        map.put("en-UK", "Fuel");
        map.put("pl", "Paliwo");
        map.put("fr-FR", "Essence");
        map.put("ro", "Fuel");
        map.put("da", "Brændstof");
        map.put("tr", "Yakıt");
        fuel = Collections.unmodifiableMap(map);


        // Read through code 240. getLocalized(240, "it") returns "Parcheggio" and
        // getLocalized(240, "tr") returns "Park Etme"; several entries, among them pl and fr-FR,
        // return the same word as en-US.
        map = new HashMap();
        map.put("de", "Parkmöglichkeiten");
        map.put("no", "Parkering");
        map.put("ru", "Parking");
        map.put("en-US", "Parking");
        map.put("fi", "Pysäköinti");
        map.put("pt", "Estacionamento");
        map.put("nl-BE", "Parking");
        map.put("zh-CN", "停车场");
        map.put("hu", "Parking");
        map.put("nl-NL", "Parkeren");
        map.put("sk", "Parking");
        map.put("es-US", "Parking");
        map.put("sl", "Parking");
        map.put("id", "Parking");
        map.put("sv", "Parkering");
        map.put("ko", "Parking");
        map.put("zh-TW", "停車");
        map.put("pt-BR", "Estacionamento");
        map.put("el", "Parking");
        map.put("es-ES", "Aparcamiento");
        map.put("it", "Parcheggio");
        map.put("fr-CA", "Parking");
        map.put("cs", "Parkování");
        map.put("ar", "Parking");
        map.put("th", "Parking");
        map.put("ja", "Parking");
        map.put("en-UK", "Parking");
        map.put("pl", "Parking");
        map.put("fr-FR", "Parking");
        map.put("ro", "Parking");
        map.put("da", "Parkering");
        map.put("tr", "Park Etme");
        parking = Collections.unmodifiableMap(map);


        // Read through code 241. The %0 token follows the word and is separated by a space, except
        // in zh-CN ("建议%0"). Removing " %0" from the es-ES text "Recomendaciones %0" leaves
        // "Recomendaciones", exactly the es-ES text of code 242.
        map = new HashMap();
        map.put("de", "Empfehlungen %0");
        map.put("no", "Anbefalinger %0");
        map.put("ru", "Recommendations %0");
        map.put("en-US", "Recommendations %0");
        map.put("fi", "Suosittelut %0");
        map.put("pt", "Recomendações %0");
        map.put("nl-BE", "Recommendations %0");
        map.put("zh-CN", "建议%0");
        map.put("hu", "Recommendations %0");
        map.put("nl-NL", "Aanbevelingen %0");
        map.put("sk", "Recommendations %0");
        map.put("es-US", "Recommendations %0");
        map.put("sl", "Recommendations %0");
        map.put("id", "Recommendations %0");
        map.put("sv", "Rekommendationer %0");
        map.put("ko", "Recommendations %0");
        map.put("zh-TW", "建議 %0");
        map.put("pt-BR", "Recomendações %0");
        map.put("el", "Recommendations %0");
        map.put("es-ES", "Recomendaciones %0");
        map.put("it", "Consigli %0");
        map.put("fr-CA", "Recommendations %0");
        map.put("cs", "Doporučení %0");
        map.put("ar", "Recommendations %0");
        map.put("th", "Recommendations %0");
        map.put("ja", "Recommendations %0");
        map.put("en-UK", "Recommendations %0");
        map.put("pl", "Rekomendacje %0");
        map.put("fr-FR", "Recommandations %0");
        map.put("ro", "Recommendations %0");
        map.put("da", "Anbefalinger %0");
        map.put("tr", "Öneriler %0");
        recommendationsFormat = Collections.unmodifiableMap(map);


        // Read through code 242, the same words as code 241 without the token. getLocalized(242,
        // "sv") returns "Rekommendationer".
        map = new HashMap();
        map.put("de", "Empfehlungen");
        map.put("no", "Anbefalinger");
        map.put("ru", "Recommendations");
        map.put("en-US", "Recommendations");
        map.put("fi", "Suosittelut");
        map.put("pt", "Recomendações");
        map.put("nl-BE", "Recommendations");
        map.put("zh-CN", "建议");
        map.put("hu", "Recommendations");
        map.put("nl-NL", "Aanbevelingen");
        map.put("sk", "Recommendations");
        map.put("es-US", "Recommendations");
        map.put("sl", "Recommendations");
        map.put("id", "Recommendations");
        map.put("sv", "Rekommendationer");
        map.put("ko", "Recommendations");
        map.put("zh-TW", "建議");
        map.put("pt-BR", "Recomendações");
        map.put("el", "Recommendations");
        map.put("es-ES", "Recomendaciones");
        map.put("it", "Consigli");
        map.put("fr-CA", "Recommendations");
        map.put("cs", "Doporučení");
        map.put("ar", "Recommendations");
        map.put("th", "Recommendations");
        map.put("ja", "Recommendations");
        map.put("en-UK", "Recommendations");
        map.put("pl", "Rekomendacje");
        map.put("fr-FR", "Recommandations");
        map.put("ro", "Recommendations");
        map.put("da", "Anbefalinger");
        map.put("tr", "Öneriler");
        recommendations = Collections.unmodifiableMap(map);


        // Read through code 243. Its texts duplicate code 235 in full, but as a separate table. An
        // edit to a translation here must be repeated there if the two are to stay equal.
        map = new HashMap();
        map.put("de", "Nächste Fahrten");
        map.put("no", "Neste turer");
        map.put("ru", "Next Trips");
        map.put("en-US", "Next Trips");
        map.put("fi", "Seuraavat matkat");
        map.put("pt", "Próximas viagens");
        map.put("nl-BE", "Next Trips");
        map.put("zh-CN", "下次行程");
        map.put("hu", "Next Trips");
        map.put("nl-NL", "Volgende trips");
        map.put("sk", "Next Trips");
        map.put("es-US", "Next Trips");
        map.put("sl", "Next Trips");
        map.put("id", "Next Trips");
        map.put("sv", "Kommande resor");
        map.put("ko", "Next Trips");
        map.put("zh-TW", "接下來的行程");
        map.put("pt-BR", "Próximas Viagens");
        map.put("el", "Next Trips");
        map.put("es-ES", "Próximos viajes");
        map.put("it", "Prossimi viaggi");
        map.put("fr-CA", "Next Trips");
        map.put("cs", "Další cesty");
        map.put("ar", "Next Trips");
        map.put("th", "Next Trips");
        map.put("ja", "Next Trips");
        map.put("en-UK", "Next Trips");
        map.put("pl", "Następne trasy");
        map.put("fr-FR", "Prochains trajets");
        map.put("ro", "Next Trips");
        map.put("da", "Næste rejser");
        map.put("tr", "Sonraki Yolculuklar");
        nextTripsTitle = Collections.unmodifiableMap(map);


        // Read through code 200, a two-sentence explanation and the longest texts so far. The
        // escaped \' in several entries is the same character as a plain apostrophe, so the en-US
        // result contains "phone's".
        map = new HashMap();
        map.put("de", "Keine Fahrziele verfügbar. Fahrziele können aus Ihrem Smartphone-Kalender importiert oder manuell erstellt werden.");
        map.put("no", "Ingen turer er tilgjengelige. Turer kan importeres fra kalenderen på telefonen din eller opprettes manuelt.");
        map.put("ru", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("en-US", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("fi", "Ei matkoja saatavilla. Matkoja voi tuoda puhelimen kalenterista tai luoda manuaalisesti.");
        map.put("pt", "Sem viagens disponíveis. As viagens podem ser importadas a partir da agenda do seu telemóvel ou criadas manualmente.");
        map.put("nl-BE", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("zh-CN", "无可用行程。行程可从手机日历导入或手动创建。");
        map.put("hu", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("nl-NL", "Geen beschikbare trips. Trips kunnen uit de agenda van uw telefoon worden geïmporteerd of handmatig worden aangemaakt.");
        map.put("sk", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("es-US", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("sl", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("id", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("sv", "Det finns inga resor. Resor kan importeras från din telefons kalender eller skapas manuellt.");
        map.put("ko", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("zh-TW", "目前無可用的行程。行程可以由手機行事曆匯入或手動建立。");
        map.put("pt-BR", "Não há viagens disponíveis. As viagens podem ser importadas do calendário do seu telefone ou criadas manualmente.");
        map.put("el", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("es-ES", "No hay viajes disponibles. Puede importar los viajes desde el calendario de su teléfono o crearlos manualmente.");
        map.put("it", "Nessun viaggio disponibile. Puoi importare i viaggi dal calendario del telefono o crearli manualmente.");
        map.put("fr-CA", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("cs", "K dispozici nejsou žádné cesty. Cesty lze importovat z kalendáře mobilního telefonu, nebo je vytvořit ručně.");
        map.put("ar", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("th", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("ja", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("en-UK", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        // This pl entry ends in a space and has no closing full stop. A caller that trims results
        // will get a string one character shorter than the literal.
        map.put("pl", "Brak dostępnych tras. Trasy można zaimportować z kalendarza telefonu lub utworzyć ręcznie ");
        map.put("fr-FR", "Aucun trajet disponible. Les trajets peuvent être importés depuis le calendrier de votre téléphone, ou créés manuellement.");
        map.put("ro", "No trips available. Trips can be imported from your phone\'s calendar or created manually.");
        map.put("da", "Ingen rejser til rådighed. Rejser kan importeres fra telefonens kalender eller oprettes manuelt.");
        map.put("tr", "Mevcut yolculuk yok. Yolculuklar telefonunuzun takviminden içe aktarılabilir veya manuel olarak oluşturulabilir.");
        noTripsAvailable = Collections.unmodifiableMap(map);


        // Read through code 244. Its texts match code 236 in full, with "Fahrziele" for German.
        map = new HashMap();
        map.put("de", "Fahrziele");
        map.put("no", "Destinasjoner");
        map.put("ru", "Destinations");
        map.put("en-US", "Destinations");
        map.put("fi", "Matkakohteet");
        map.put("pt", "Destinos");
        map.put("nl-BE", "Destinations");
        map.put("zh-CN", "目的地");
        map.put("hu", "Destinations");
        map.put("nl-NL", "Bestemmingen");
        map.put("sk", "Destinations");
        map.put("es-US", "Destinations");
        map.put("sl", "Destinations");
        map.put("id", "Destinations");
        map.put("sv", "Destinationer");
        map.put("ko", "Destinations");
        map.put("zh-TW", "目的地");
        map.put("pt-BR", "Destinos");
        map.put("el", "Destinations");
        map.put("es-ES", "Destinos");
        map.put("it", "Destinazioni");
        map.put("fr-CA", "Destinations");
        map.put("cs", "Cíle");
        map.put("ar", "Destinations");
        map.put("th", "Destinations");
        map.put("ja", "Destinations");
        map.put("en-UK", "Destinations");
        map.put("pl", "Punkty końcowe");
        map.put("fr-FR", "Destinations");
        map.put("ro", "Destinations");
        map.put("da", "Destinationer");
        map.put("tr", "Varış Yerleri");
        destinationsLabel = Collections.unmodifiableMap(map);


        // Read through code 201, capitalised forms. German gives "ZIELE", matching code 195's
        // "Ziele" rather than the "Fahrziele" of codes 236 and 244. The tr entry "VARIŞ YERLERİ"
        // again ends in a dotted capital İ.
        map = new HashMap();
        map.put("de", "ZIELE");
        map.put("no", "DESTINASJONER");
        map.put("ru", "DESTINATIONS");
        map.put("en-US", "DESTINATIONS");
        map.put("fi", "MATKAKOHTEET");
        map.put("pt", "DESTINOS");
        map.put("nl-BE", "DESTINATIONS");
        map.put("zh-CN", "目的地");
        map.put("hu", "DESTINATIONS");
        map.put("nl-NL", "BESTEMMINGEN");
        map.put("sk", "DESTINATIONS");
        map.put("es-US", "DESTINATIONS");
        map.put("sl", "DESTINATIONS");
        map.put("id", "DESTINATIONS");
        map.put("sv", "DESTINATIONER");
        map.put("ko", "DESTINATIONS");
        map.put("zh-TW", "目的地");
        map.put("pt-BR", "DESTINOS");
        map.put("el", "DESTINATIONS");
        map.put("es-ES", "DESTINOS");
        map.put("it", "DESTINAZIONI");
        map.put("fr-CA", "DESTINATIONS");
        map.put("cs", "CÍLE");
        map.put("ar", "DESTINATIONS");
        map.put("th", "DESTINATIONS");
        map.put("ja", "DESTINATIONS");
        map.put("en-UK", "DESTINATIONS");
        map.put("pl", "PUNKTY KOŃCOWE");
        map.put("fr-FR", "DESTINATIONS");
        map.put("ro", "DESTINATIONS");
        map.put("da", "DESTINATIONER");
        map.put("tr", "VARIŞ YERLERİ");
        destinationsUpper = Collections.unmodifiableMap(map);


        // Read through code 245. getLocalized(245, "fr-FR") returns "Proche" and getLocalized(245,
        // "it") returns "Nelle vicinanze". pt and pt-BR differ here ("Por perto" against "Perto"),
        // so the two Portuguese codes cannot be merged for this text.
        map = new HashMap();
        map.put("de", "In der Nähe");
        map.put("no", "I nærheten");
        map.put("ru", "Nearby");
        map.put("en-US", "Nearby");
        map.put("fi", "Lähellä");
        map.put("pt", "Por perto");
        map.put("nl-BE", "Nearby");
        map.put("zh-CN", "附近");
        map.put("hu", "Nearby");
        map.put("nl-NL", "In de buurt");
        map.put("sk", "Nearby");
        map.put("es-US", "Nearby");
        map.put("sl", "Nearby");
        map.put("id", "Nearby");
        map.put("sv", "I närheten");
        map.put("ko", "Nearby");
        map.put("zh-TW", "附近");
        map.put("pt-BR", "Perto");
        map.put("el", "Nearby");
        map.put("es-ES", "Cerca");
        map.put("it", "Nelle vicinanze");
        map.put("fr-CA", "Nearby");
        map.put("cs", "Poblíž");
        map.put("ar", "Nearby");
        map.put("th", "Nearby");
        map.put("ja", "Nearby");
        map.put("en-UK", "Nearby");
        map.put("pl", "W pobliżu");
        map.put("fr-FR", "Proche");
        map.put("ro", "Nearby");
        map.put("da", "I nærheden");
        map.put("tr", "Yakınlardaki");
        nearby = Collections.unmodifiableMap(map);


        // Read through code 202, the singular of code 235. In zh-CN both this code and codes 235
        // and 243 return "下次行程", so singular and plural read the same there.
        map = new HashMap();
        map.put("de", "Nächste Fahrt");
        map.put("no", "Neste reise");
        map.put("ru", "Next Trip");
        map.put("en-US", "Next Trip");
        map.put("fi", "Seuraava matka");
        map.put("pt", "Próxima viagem");
        map.put("nl-BE", "Next Trip");
        map.put("zh-CN", "下次行程");
        map.put("hu", "Next Trip");
        map.put("nl-NL", "Volgende trip");
        map.put("sk", "Next Trip");
        map.put("es-US", "Next Trip");
        map.put("sl", "Next Trip");
        map.put("id", "Next Trip");
        map.put("sv", "Nästa resa");
        map.put("ko", "Next Trip");
        map.put("zh-TW", "下一個行程");
        map.put("pt-BR", "Próxima Viagem");
        map.put("el", "Next Trip");
        map.put("es-ES", "Próximo viaje");
        map.put("it", "Prossimo viaggio");
        map.put("fr-CA", "Next Trip");
        map.put("cs", "Další cesta");
        map.put("ar", "Next Trip");
        map.put("th", "Next Trip");
        map.put("ja", "Next Trip");
        map.put("en-UK", "Next Trip");
        map.put("pl", "Następna trasa");
        map.put("fr-FR", "Prochain trajet");
        map.put("ro", "Next Trip");
        map.put("da", "Næste rejse");
        map.put("tr", "Sonraki Yolculuk");
        nextTrip = Collections.unmodifiableMap(map);


        // Read through code 246. Where %0 sits differs by language. With X as the value, en-US
        // gives a sentence starting "Welcome X to". zh-CN, it, cs and fr-FR open with the token.
        // es-ES and tr put it last, just before the "!". Code that splits the text around the
        // token cannot assume any fixed position.
        map = new HashMap();
        map.put("de", "Willkommen %0 zu Ihrer persönlichen Connected App!");
        map.put("no", "Velkommen, %0, til din personlige Connected App!");
        map.put("ru", "Welcome %0 to your personal Connected App!");
        map.put("en-US", "Welcome %0 to your personal Connected App!");
        map.put("fi", "Tervetuloa, %0. Tämä on Connected-sovelluksesi!");
        map.put("pt", "Bem-vindo %0 à sua App Connected pessoal!");
        map.put("nl-BE", "Welcome %0 to your personal Connected App!");
        map.put("zh-CN", "%0，欢迎使用您专属的云端互联应用！");
        map.put("hu", "Welcome %0 to your personal Connected App!");
        map.put("nl-NL", "Welkom %0 bij uw persoonlijke Connected App!");
        map.put("sk", "Welcome %0 to your personal Connected App!");
        map.put("es-US", "Welcome %0 to your personal Connected App!");
        map.put("sl", "Welcome %0 to your personal Connected App!");
        map.put("id", "Welcome %0 to your personal Connected App!");
        map.put("sv", "Välkommen %0 till din personliga Connected-app!");
        map.put("ko", "Welcome %0 to your personal Connected App!");
        map.put("zh-TW", "%0，歡迎來到您專屬的 Connected App！");
        map.put("pt-BR", "Bem-vindo %0 ao seu Aplicativo pessoal Connected!");
        map.put("el", "Welcome %0 to your personal Connected App!");
        map.put("es-ES", "¡Le damos la bienvenida a su aplicación personal Connected %0!");
        map.put("it", "%0, benvenuto/a nella tua app personale Connected!");
        map.put("fr-CA", "Welcome %0 to your personal Connected App!");
        map.put("cs", "%0, vítejte ve své osobní aplikaci Connected!");
        map.put("ar", "Welcome %0 to your personal Connected App!");
        map.put("th", "Welcome %0 to your personal Connected App!");
        map.put("ja", "Welcome %0 to your personal Connected App!");
        map.put("en-UK", "Welcome %0 to your personal Connected App!");
        map.put("pl", "Witaj %0 w spersonalizowanej aplikacji Connected!");
        map.put("fr-FR", "%0, bienvenue dans votre application Connected personnalisée\u00a0!");
        map.put("ro", "Welcome %0 to your personal Connected App!");
        map.put("da", "Velkommen %0 til din personlige Connected App!");
        map.put("tr", "Kişisel Connected Uygulamanıza Hoş Geldiniz %0!");
        welcomeMessage = Collections.unmodifiableMap(map);


        // Read through code 203, a short action label. The German text adds an object, "Andere",
        // that the en-US text does not have. It is therefore the longest entry in this table.
        map = new HashMap();
        map.put("de", "Andere über Twilio benachrichtigen");
        map.put("no", "Varsle via Twilio");
        map.put("ru", "Notify via Twilio");
        map.put("en-US", "Notify via Twilio");
        map.put("fi", "Ilmoita Twilion kautta");
        map.put("pt", "Notificar por Twilio");
        map.put("nl-BE", "Notify via Twilio");
        map.put("zh-CN", "通知他人");
        map.put("hu", "Notify via Twilio");
        map.put("nl-NL", "Inlichten via Twilio");
        map.put("sk", "Notify via Twilio");
        map.put("es-US", "Notify via Twilio");
        map.put("sl", "Notify via Twilio");
        map.put("id", "Notify via Twilio");
        map.put("sv", "Meddela via Twilio");
        map.put("ko", "Notify via Twilio");
        map.put("zh-TW", "透過 Twilio 通知");
        map.put("pt-BR", "Notificar via Twilio");
        map.put("el", "Notify via Twilio");
        map.put("es-ES", "Notificar con Twilio");
        map.put("it", "Notifica tramite Twilio");
        map.put("fr-CA", "Notify via Twilio");
        map.put("cs", "Upozornit přes Twilio");
        map.put("ar", "Notify via Twilio");
        map.put("th", "Notify via Twilio");
        map.put("ja", "Notify via Twilio");
        map.put("en-UK", "Notify via Twilio");
        map.put("pl", "Powiadom przez Twilio");
        map.put("fr-FR", "Prévenir via Twilio");
        map.put("ro", "Notify via Twilio");
        map.put("da", "Giv besked via Twilio");
        map.put("tr", "Twilio aracılığıyla Bildir");
        notifyViaTwilio = Collections.unmodifiableMap(map);


        // Read through code 247, a question followed by an instruction. zh-TW marks the list names
        // with 「」 brackets. Entries differ in closing punctuation; it, da and tr end without a
        // full stop.
        map = new HashMap();
        map.put("de", "Wohin möchten Sie fahren? Wählen Sie ein Ziel aus Ihrer persönlichen Liste von Fahrzielen.");
        map.put("no", "Hvor vil du dra? Velg en destinasjon fra dine neste reiser eller listen over personlige destinasjoner.");
        map.put("ru", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("en-US", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("fi", "Minne haluaisit mennä? Valitse matkakohde seuraavista matkoistasi tai omista matkakohteistasi.");
        map.put("pt", "Para onde gostaria de ir? Escolha um destino dentre as suas próximas viagens ou a partir da sua lista de destinos pessoais.");
        map.put("nl-BE", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("zh-CN", "您想去哪里？从下次行程或个人目的地列表中选择一个目的地。");
        map.put("hu", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("nl-NL", "Waar wilt u naartoe? Selecteer een bestemming uit uw volgende trips of lijst van persoonlijke bestemmingen.");
        map.put("sk", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("es-US", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("sl", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("id", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("sv", "Vart vill du åka? Välj en destination från dina kommande resor eller från din lista med personliga destinationer.");
        map.put("ko", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("zh-TW", "您想去哪裡？請從您的「接下來的行程」或「目的地」列表中選取一個目的地。");
        map.put("pt-BR", "Para onde você gostaria de ir? Selecione um destino na lista de suas próximas viagens ou destinos pessoais.");
        map.put("el", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("es-ES", "¿A dónde le gustaría ir? Seleccione un destino entre sus próximos viajes o de la lista de destinos personal.");
        map.put("it", "Dove vorresti andare? Seleziona una destinazione dall\'elenco dei prossimi viaggi o da quello delle destinazioni personali");
        map.put("fr-CA", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("cs", "Kam chcete jet? Vyberte si cíl z plánovaných cest, nebo z uložených cílů.");
        map.put("ar", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("th", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("ja", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("en-UK", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("pl", "Dokąd chcesz jechać? Wybierz cel podróży spośród swoich tras lub listy osobistych lokalizacji.");
        map.put("fr-FR", "\u00a0Où voulez-vous vous rendre\u00a0? Choisissez une destination parmi vos prochains trajets ou la liste des destinations personnelles. ");
        map.put("ro", "Where would you like to go? Select a destination from your next trips or personal destinations list.");
        map.put("da", "Hvor ønsker du at tage hen? Vælg en destination fra dine næste rejser eller listen over dine personlige destinationer");
        map.put("tr", "Nereye gitmek istersiniz? Sonraki yolculuklarınızdan veya kişisel varış yerleri listenizden bir varış yeri seçin");
        destinationPrompt = Collections.unmodifiableMap(map);


        // Read through code 248; its texts pair with code 249. Neither string carries the
        // separating space. Joining them with one gives "Search for nearby gas stations" for en-US
        // and "Nach Tankstellen in der Nähe suchen" for German. In German the split falls
        // mid-phrase, so swapping the order of the two codes breaks the sentence.
        map = new HashMap();
        map.put("de", "Nach Tankstellen in");
        map.put("no", "Søk etter nærliggende");
        map.put("ru", "Search for nearby");
        map.put("en-US", "Search for nearby");
        map.put("fi", "Haetaan läheltä");
        map.put("pt", "Procurar nas proximidades");
        map.put("nl-BE", "Search for nearby");
        map.put("zh-CN", "搜索附近");
        map.put("hu", "Search for nearby");
        map.put("nl-NL", "Zoeken in de buurt");
        map.put("sk", "Search for nearby");
        map.put("es-US", "Search for nearby");
        map.put("sl", "Search for nearby");
        map.put("id", "Search for nearby");
        map.put("sv", "Söker efter närliggande");
        map.put("ko", "Search for nearby");
        map.put("zh-TW", "在附近搜尋");
        map.put("pt-BR", "Pesquisar por perto");
        map.put("el", "Search for nearby");
        map.put("es-ES", "Buscar cerca");
        map.put("it", "Cerca nelle vicinanze");
        map.put("fr-CA", "Search for nearby");
        map.put("cs", "Vyhledat okolní");
        map.put("ar", "Search for nearby");
        map.put("th", "Search for nearby");
        map.put("ja", "Search for nearby");
        map.put("en-UK", "Search for nearby");
        map.put("pl", "Wyszukaj w pobliżu");
        map.put("fr-FR", "Chercher à proximité");
        map.put("ro", "Search for nearby");
        map.put("da", "Søg efter nærliggende");
        map.put("tr", "Yakınlarda ara");
        searchNearby = Collections.unmodifiableMap(map);


        // Read through code 204, a one-word action. getLocalized(204, "cs") returns "Jet" and
        // getLocalized(204, "tr") returns "Gezin".
        map = new HashMap();
        map.put("de", "Navigieren");
        map.put("no", "Naviger");
        map.put("ru", "Navigate");
        map.put("en-US", "Navigate");
        map.put("fi", "Navigoi");
        map.put("pt", "Navegar");
        map.put("nl-BE", "Navigate");
        map.put("zh-CN", "导航");
        map.put("hu", "Navigate");
        map.put("nl-NL", "Navigeren");
        map.put("sk", "Navigate");
        map.put("es-US", "Navigate");
        map.put("sl", "Navigate");
        map.put("id", "Navigate");
        map.put("sv", "Navigera");
        map.put("ko", "Navigate");
        map.put("zh-TW", "導航");
        map.put("pt-BR", "Navegar");
        map.put("el", "Navigate");
        map.put("es-ES", "Navegar");
        map.put("it", "Naviga");
        map.put("fr-CA", "Navigate");
        map.put("cs", "Jet");
        map.put("ar", "Navigate");
        map.put("th", "Navigate");
        map.put("ja", "Navigate");
        map.put("en-UK", "Navigate");
        map.put("pl", "Nawiguj");
        map.put("fr-FR", "Naviguer");
        map.put("ro", "Navigate");
        map.put("da", "Naviger");
        map.put("tr", "Gezin");
        navigate = Collections.unmodifiableMap(map);


        // Read through code 249. The German text "der Nähe suchen" completes the German text of
        // code 248 and has no meaning alone. Here en-UK and en-US differ: "petrol stations"
        // against "gas stations".
        map = new HashMap();
        map.put("de", "der Nähe suchen");
        map.put("no", "bensinstasjoner");
        map.put("ru", "gas stations");
        map.put("en-US", "gas stations");
        map.put("fi", "huoltoasemia");
        map.put("pt", "postos de combustível");
        map.put("nl-BE", "gas stations");
        map.put("zh-CN", "加油站");
        map.put("hu", "gas stations");
        map.put("nl-NL", "Benzinestations");
        map.put("sk", "gas stations");
        map.put("es-US", "gas stations");
        map.put("sl", "gas stations");
        map.put("id", "gas stations");
        map.put("sv", "bensinstationer");
        map.put("ko", "gas stations");
        map.put("zh-TW", "加油站");
        map.put("pt-BR", "postos de gasolina");
        map.put("el", "gas stations");
        map.put("es-ES", "gasolineras");
        map.put("it", "distributori di benzina");
        map.put("fr-CA", "gas stations");
        map.put("cs", "čerpací stanice");
        map.put("ar", "gas stations");
        map.put("th", "gas stations");
        map.put("ja", "gas stations");
        map.put("en-UK", "petrol stations");
        map.put("pl", "stacje benzynowe");
        map.put("fr-FR", "Stations-essence");
        map.put("ro", "gas stations");
        map.put("da", "tankstationer");
        map.put("tr", "akaryakıt istasyonları");
        gasStations = Collections.unmodifiableMap(map);


        // Read through code 205. Its texts match code 195 in full, with "Ziele" for German.
        map = new HashMap();
        map.put("de", "Ziele");
        map.put("no", "Destinasjoner");
        map.put("ru", "Destinations");
        map.put("en-US", "Destinations");
        map.put("fi", "Matkakohteet");
        map.put("pt", "Destinos");
        map.put("nl-BE", "Destinations");
        map.put("zh-CN", "目的地");
        map.put("hu", "Destinations");
        map.put("nl-NL", "Bestemmingen");
        map.put("sk", "Destinations");
        map.put("es-US", "Destinations");
        map.put("sl", "Destinations");
        map.put("id", "Destinations");
        map.put("sv", "Destinationer");
        map.put("ko", "Destinations");
        map.put("zh-TW", "目的地");
        map.put("pt-BR", "Destinos");
        map.put("el", "Destinations");
        map.put("es-ES", "Destinos");
        map.put("it", "Destinazioni");
        map.put("fr-CA", "Destinations");
        map.put("cs", "Cíle");
        map.put("ar", "Destinations");
        map.put("th", "Destinations");
        map.put("ja", "Destinations");
        map.put("en-UK", "Destinations");
        map.put("pl", "Punkty końcowe");
        map.put("fr-FR", "Destinations");
        map.put("ro", "Destinations");
        map.put("da", "Destinationer");
        map.put("tr", "Varış Yerleri");
        destinationsHeader = Collections.unmodifiableMap(map);


        // Read through code 206. Punctuation differs by language: de ends with a full stop, while
        // en-US "Please select a new destination" does not.
        map = new HashMap();
        map.put("de", "Bitte wählen Sie ein neues Ziel.");
        map.put("no", "Velg en ny destinasjon");
        map.put("ru", "Please select a new destination");
        map.put("en-US", "Please select a new destination");
        map.put("fi", "Valitse uusi matkakohde");
        map.put("pt", "Por favor, escolha um novo destino");
        map.put("nl-BE", "Please select a new destination");
        map.put("zh-CN", "请选择新目的地");
        map.put("hu", "Please select a new destination");
        map.put("nl-NL", "Selecteer een nieuwe bestemming");
        map.put("sk", "Please select a new destination");
        map.put("es-US", "Please select a new destination");
        map.put("sl", "Please select a new destination");
        map.put("id", "Please select a new destination");
        map.put("sv", "Välj en ny destination");
        map.put("ko", "Please select a new destination");
        map.put("zh-TW", "請選擇新目的地");
        map.put("pt-BR", "Selecione um novo destino");
        map.put("el", "Please select a new destination");
        map.put("es-ES", "Seleccione un nuevo destino");
        map.put("it", "Seleziona una nuova destinazione");
        map.put("fr-CA", "Please select a new destination");
        map.put("cs", "Zvolte nový cíl");
        map.put("ar", "Please select a new destination");
        map.put("th", "Please select a new destination");
        map.put("ja", "Please select a new destination");
        map.put("en-UK", "Please select a new destination");
        map.put("pl", "Wybierz nowy cel podróży");
        map.put("fr-FR", "Veuillez choisir une nouvelle destination");
        map.put("ro", "Please select a new destination");
        map.put("da", "Vælg venligst en ny destination");
        map.put("tr", "Lütfen yeni bir varış yeri seçin");
        selectNewDestination = Collections.unmodifiableMap(map);


        // Read through code 207, a section name. In zh-CN it returns "发送信息", the same text as code
        // 232, so in that language the section name and the action read alike. fr-FR returns
        // "Messages".
        map = new HashMap();
        map.put("de", "Nachrichten");
        map.put("no", "Meldinger");
        map.put("ru", "Messaging");
        map.put("en-US", "Messaging");
        map.put("fi", "Viestit");
        map.put("pt", "Mensagens");
        map.put("nl-BE", "Messaging");
        map.put("zh-CN", "发送信息");
        map.put("hu", "Messaging");
        map.put("nl-NL", "Berichten");
        map.put("sk", "Messaging");
        map.put("es-US", "Messaging");
        map.put("sl", "Messaging");
        map.put("id", "Messaging");
        map.put("sv", "Meddelanden");
        map.put("ko", "Messaging");
        map.put("zh-TW", "訊息");
        map.put("pt-BR", "Mensagens");
        map.put("el", "Messaging");
        map.put("es-ES", "Mensajería");
        map.put("it", "Messaggi");
        map.put("fr-CA", "Messaging");
        map.put("cs", "Zprávy");
        map.put("ar", "Messaging");
        map.put("th", "Messaging");
        map.put("ja", "Messaging");
        map.put("en-UK", "Messaging");
        map.put("pl", "Wiadomości");
        map.put("fr-FR", "Messages");
        map.put("ro", "Messaging");
        map.put("da", "Beskeder");
        map.put("tr", "Mesajlaşma");
        messaging = Collections.unmodifiableMap(map);


        // Read through code 208. getLocalized(208, "nl-NL") returns "Contactpersonen" and
        // getLocalized(208, "pt") returns "Contactos".
        map = new HashMap();
        map.put("de", "Kontakte");
        map.put("no", "Kontakter");
        map.put("ru", "Contacts");
        map.put("en-US", "Contacts");
        map.put("fi", "Yhteystiedot");
        map.put("pt", "Contactos");
        map.put("nl-BE", "Contacts");
        map.put("zh-CN", "通讯录");
        map.put("hu", "Contacts");
        map.put("nl-NL", "Contactpersonen");
        map.put("sk", "Contacts");
        map.put("es-US", "Contacts");
        map.put("sl", "Contacts");
        map.put("id", "Contacts");
        map.put("sv", "Kontakter");
        map.put("ko", "Contacts");
        map.put("zh-TW", "聯絡人");
        map.put("pt-BR", "Contatos");
        map.put("el", "Contacts");
        map.put("es-ES", "Contactos");
        map.put("it", "Contatti");
        map.put("fr-CA", "Contacts");
        map.put("cs", "Kontakty");
        map.put("ar", "Contacts");
        map.put("th", "Contacts");
        map.put("ja", "Contacts");
        map.put("en-UK", "Contacts");
        map.put("pl", "Kontakty");
        map.put("fr-FR", "Contacts");
        map.put("ro", "Contacts");
        map.put("da", "Kontakter");
        map.put("tr", "Kişiler");
        contacts = Collections.unmodifiableMap(map);


        // Read through code 209. 28 entries are "OK"; only zh-CN ("好"), zh-TW ("好的"), es-ES
        // ("Aceptar") and tr ("TAMAM") differ. So a test of the result against "OK" holds only for
        // those 28 languages.
        map = new HashMap();
        map.put("de", "OK");
        map.put("no", "OK");
        map.put("ru", "OK");
        map.put("en-US", "OK");
        map.put("fi", "OK");
        map.put("pt", "OK");
        map.put("nl-BE", "OK");
        map.put("zh-CN", "好");
        map.put("hu", "OK");
        map.put("nl-NL", "OK");
        map.put("sk", "OK");
        map.put("es-US", "OK");
        map.put("sl", "OK");
        map.put("id", "OK");
        map.put("sv", "OK");
        map.put("ko", "OK");
        map.put("zh-TW", "好的");
        map.put("pt-BR", "OK");
        map.put("el", "OK");
        map.put("es-ES", "Aceptar");
        map.put("it", "OK");
        map.put("fr-CA", "OK");
        map.put("cs", "OK");
        map.put("ar", "OK");
        map.put("th", "OK");
        map.put("ja", "OK");
        map.put("en-UK", "OK");
        map.put("pl", "OK");
        map.put("fr-FR", "OK");
        map.put("ro", "OK");
        map.put("da", "OK");
        map.put("tr", "TAMAM");
        ok = Collections.unmodifiableMap(map);


        // Read through code 250. Length spreads widely: fr-FR "Info trafic" has 11 characters,
        // en-US "Traffic Information" 19, and pl "Informacje o natężeniu ruchu drogowego" 38.
        map = new HashMap();
        map.put("de", "Verkehrsinformationen");
        map.put("no", "Trafikkinformasjon");
        map.put("ru", "Traffic Information");
        map.put("en-US", "Traffic Information");
        map.put("fi", "Liikennetiedot");
        map.put("pt", "Informação de trânsito");
        map.put("nl-BE", "Traffic Information");
        map.put("zh-CN", "交通信息");
        map.put("hu", "Traffic Information");
        map.put("nl-NL", "Verkeersinformatie");
        map.put("sk", "Traffic Information");
        map.put("es-US", "Traffic Information");
        map.put("sl", "Traffic Information");
        map.put("id", "Traffic Information");
        map.put("sv", "Trafikinformation");
        map.put("ko", "Traffic Information");
        map.put("zh-TW", "路況資訊");
        map.put("pt-BR", "Informações do Trânsito");
        map.put("el", "Traffic Information");
        map.put("es-ES", "Información del tráfico");
        map.put("it", "Informazioni sul traffico");
        map.put("fr-CA", "Traffic Information");
        map.put("cs", "Dopravní informace");
        map.put("ar", "Traffic Information");
        map.put("th", "Traffic Information");
        map.put("ja", "Traffic Information");
        map.put("en-UK", "Traffic Information");
        map.put("pl", "Informacje o natężeniu ruchu drogowego");
        map.put("fr-FR", "Info trafic");
        map.put("ro", "Traffic Information");
        map.put("da", "Trafikinformation");
        map.put("tr", "Trafik Bilgileri");
        trafficInformation = Collections.unmodifiableMap(map);


        // Read through code 251, a progress text. The dots come in three forms. en-US uses three
        // full stops; zh-CN and zh-TW use the single "…" character; the no entry puts spaces
        // around "…"; de has none. A length check on "…" counts it as one character.
        map = new HashMap();
        map.put("de", "Route wird aktualisiert");
        map.put("no", "Omkjøring … ");
        map.put("ru", "Rerouting...");
        map.put("en-US", "Rerouting...");
        map.put("fi", "Uusii reittiä...");
        map.put("pt", "A calcular alternativa...");
        map.put("nl-BE", "Rerouting...");
        map.put("zh-CN", "正在重新规划路线…");
        map.put("hu", "Rerouting...");
        map.put("nl-NL", "Aan het omleiden...");
        map.put("sk", "Rerouting...");
        map.put("es-US", "Rerouting...");
        map.put("sl", "Rerouting...");
        map.put("id", "Rerouting...");
        map.put("sv", "Omdirigerar...");
        map.put("ko", "Rerouting...");
        map.put("zh-TW", "正在重新計算路線…");
        map.put("pt-BR", "Redirecionando...");
        map.put("el", "Rerouting...");
        map.put("es-ES", "Recalculando ruta...");
        map.put("it", "Ricalcolo percorso...");
        map.put("fr-CA", "Rerouting...");
        map.put("cs", "Přepočítávám...");
        map.put("ar", "Rerouting...");
        map.put("th", "Rerouting...");
        map.put("ja", "Rerouting...");
        map.put("en-UK", "Rerouting...");
        map.put("pl", "Zmiana trasy...");
        map.put("fr-FR", "Déviation...");
        map.put("ro", "Rerouting...");
        map.put("da", "Omlægning af rejsen...");
        map.put("tr", "Güzergah değiştiriliyor...");
        rerouting = Collections.unmodifiableMap(map);


        // Read through code 252. The unit comes without a number: 30 entries are "km" and zh-CN
        // and zh-TW give "公里". A distance such as 12 has to be joined to it by the caller, as in
        // "12 km".
        map = new HashMap();
        map.put("de", "km");
        map.put("no", "km");
        map.put("ru", "km");
        map.put("en-US", "km");
        map.put("fi", "km");
        map.put("pt", "km");
        map.put("nl-BE", "km");
        map.put("zh-CN", "公里");
        map.put("hu", "km");
        map.put("nl-NL", "km");
        map.put("sk", "km");
        map.put("es-US", "km");
        map.put("sl", "km");
        map.put("id", "km");
        map.put("sv", "km");
        map.put("ko", "km");
        map.put("zh-TW", "公里");
        map.put("pt-BR", "km");
        map.put("el", "km");
        map.put("es-ES", "km");
        map.put("it", "km");
        map.put("fr-CA", "km");
        map.put("cs", "km");
        map.put("ar", "km");
        map.put("th", "km");
        map.put("ja", "km");
        map.put("en-UK", "km");
        map.put("pl", "km");
        map.put("fr-FR", "km");
        map.put("ro", "km");
        map.put("da", "km");
        map.put("tr", "km");
        kilometers = Collections.unmodifiableMap(map);


        // Read through code 253. The layout matches code 252: "mi" for 30 entries and "英里" for
        // zh-CN and zh-TW. Nothing here converts between kilometres and miles; choosing 252 or 253
        // only picks the label.
        map = new HashMap();
        map.put("de", "mi");
        map.put("no", "mi");
        map.put("ru", "mi");
        map.put("en-US", "mi");
        map.put("fi", "mi");
        map.put("pt", "mi");
        map.put("nl-BE", "mi");
        map.put("zh-CN", "英里");
        map.put("hu", "mi");
        map.put("nl-NL", "mi");
        map.put("sk", "mi");
        map.put("es-US", "mi");
        map.put("sl", "mi");
        map.put("id", "mi");
        map.put("sv", "mi");
        map.put("ko", "mi");
        map.put("zh-TW", "英里");
        map.put("pt-BR", "mi");
        map.put("el", "mi");
        map.put("es-ES", "mi");
        map.put("it", "mi");
        map.put("fr-CA", "mi");
        map.put("cs", "mi");
        map.put("ar", "mi");
        map.put("th", "mi");
        map.put("ja", "mi");
        map.put("en-UK", "mi");
        map.put("pl", "mi");
        map.put("fr-FR", "mi");
        map.put("ro", "mi");
        map.put("da", "mi");
        map.put("tr", "mi");
        miles = Collections.unmodifiableMap(map);


        // Read through code 254, a heading. getLocalized(254, "cs") returns "Počasí v cíli", and
        // the es-ES text is the longest at 37 characters.
        map = new HashMap();
        map.put("de", "Wetter am Zielort");
        map.put("no", "Været på bestemmelsesstedet");
        map.put("ru", "Weather at destination");
        map.put("en-US", "Weather at destination");
        map.put("fi", "Sää matkakohteessa");
        map.put("pt", "Condições meteorológicas no destino");
        map.put("nl-BE", "Weather at destination");
        map.put("zh-CN", "目的地天气");
        map.put("hu", "Weather at destination");
        map.put("nl-NL", "Weer op bestemming");
        map.put("sk", "Weather at destination");
        map.put("es-US", "Weather at destination");
        map.put("sl", "Weather at destination");
        map.put("id", "Weather at destination");
        map.put("sv", "Väder vid destinationen");
        map.put("ko", "Weather at destination");
        map.put("zh-TW", "目的地天氣");
        map.put("pt-BR", "Clima no destino");
        map.put("el", "Weather at destination");
        map.put("es-ES", "Previsión meteorológica en el destino");
        map.put("it", "Condizioni meteo destinazione");
        map.put("fr-CA", "Weather at destination");
        map.put("cs", "Počasí v cíli");
        map.put("ar", "Weather at destination");
        map.put("th", "Weather at destination");
        map.put("ja", "Weather at destination");
        map.put("en-UK", "Weather at destination");
        map.put("pl", "Pogoda u celu podróży");
        map.put("fr-FR", "Météo à la destination");
        map.put("ro", "Weather at destination");
        map.put("da", "Vejret på bestemmelsesstedet");
        map.put("tr", "Varış yerindeki hava durumu");
        weatherAtDestination = Collections.unmodifiableMap(map);


        // Read through code 210, a past-tense status. Codes 211 and 212 hold the in-progress and
        // failure texts for sending a message.
        map = new HashMap();
        map.put("de", "Gesendet von Twilio");
        map.put("no", "Sendt med Twilio");
        map.put("ru", "Sent by Twilio");
        map.put("en-US", "Sent by Twilio");
        map.put("fi", "Lähetetty Twiliolla");
        map.put("pt", "Enviada por Twilio");
        map.put("nl-BE", "Sent by Twilio");
        map.put("zh-CN", "已发送");
        map.put("hu", "Sent by Twilio");
        map.put("nl-NL", "Vezonden door Twilio");
        map.put("sk", "Sent by Twilio");
        map.put("es-US", "Sent by Twilio");
        map.put("sl", "Sent by Twilio");
        map.put("id", "Sent by Twilio");
        map.put("sv", "Skickat med Twilio");
        map.put("ko", "Sent by Twilio");
        map.put("zh-TW", "透過 Twilio 傳送");
        map.put("pt-BR", "Enviado por Twilio");
        map.put("el", "Sent by Twilio");
        map.put("es-ES", "Enviado por Twilio");
        map.put("it", "Inviato da Twilio");
        map.put("fr-CA", "Sent by Twilio");
        map.put("cs", "Odesláno přes Twilio");
        map.put("ar", "Sent by Twilio");
        map.put("th", "Sent by Twilio");
        map.put("ja", "Sent by Twilio");
        map.put("en-UK", "Sent by Twilio");
        map.put("pl", "Wysłano przez Twilio");
        map.put("fr-FR", "Envoyé via Twilio");
        map.put("ro", "Sent by Twilio");
        map.put("da", "Sendt af Twilio");
        map.put("tr", "Twilio ile Gönderildi");
        sentByTwilio = Collections.unmodifiableMap(map);


        // Read through code 255, the unit symbol alone; a temperature such as 21 has to be
        // prefixed by the caller, giving "21°C". Nothing here converts between Celsius and
        // Fahrenheit.
        map = new HashMap();
        map.put("de", "°C");
        map.put("no", "°C");
        map.put("ru", "°C");
        map.put("en-US", "°C");
        map.put("fi", "°C");
        map.put("pt", "ºC");
        map.put("nl-BE", "°C");
        map.put("zh-CN", "°C");
        map.put("hu", "°C");
        map.put("nl-NL", "°C");
        map.put("sk", "°C");
        map.put("es-US", "°C");
        map.put("sl", "°C");
        map.put("id", "°C");
        map.put("sv", "°C");
        map.put("ko", "°C");
        map.put("zh-TW", "°C");
        map.put("pt-BR", "°C");
        map.put("el", "°C");
        map.put("es-ES", "ºC");
        map.put("it", "°C");
        map.put("fr-CA", "°C");
        map.put("cs", "°C");
        map.put("ar", "°C");
        map.put("th", "°C");
        map.put("ja", "°C");
        map.put("en-UK", "°C");
        map.put("pl", "°C");
        map.put("fr-FR", "°C");
        map.put("ro", "°C");
        map.put("da", "°C");
        map.put("tr", "°C");
        degreesCelsius = Collections.unmodifiableMap(map);


        // Read through code 211, a progress text. The cs entry has a space before its three dots,
        // while en-US "Sending message..." does not.
        map = new HashMap();
        map.put("de", "Nachricht wird gesendet...");
        map.put("no", "Sender melding...");
        map.put("ru", "Sending message...");
        map.put("en-US", "Sending message...");
        map.put("fi", "Lähetetään viestiä...");
        map.put("pt", "A enviar mensagem...");
        map.put("nl-BE", "Sending message...");
        map.put("zh-CN", "正在发送信息…");
        map.put("hu", "Sending message...");
        map.put("nl-NL", "Bericht versturen...");
        map.put("sk", "Sending message...");
        map.put("es-US", "Sending message...");
        map.put("sl", "Sending message...");
        map.put("id", "Sending message...");
        map.put("sv", "Skickar meddelande...");
        map.put("ko", "Sending message...");
        map.put("zh-TW", "正在傳送訊息…");
        map.put("pt-BR", "Enviando mensagem...");
        map.put("el", "Sending message...");
        map.put("es-ES", "Enviando mensaje...");
        map.put("it", "Invio del messaggio...");
        map.put("fr-CA", "Sending message...");
        map.put("cs", "Odesílání zprávy ...");
        map.put("ar", "Sending message...");
        map.put("th", "Sending message...");
        map.put("ja", "Sending message...");
        map.put("en-UK", "Sending message...");
        map.put("pl", "Wysyłanie wiadomości...");
        map.put("fr-FR", "Envoi du message...");
        map.put("ro", "Sending message...");
        map.put("da", "Sender besked...");
        map.put("tr", "Mesaj gönderiliyor...");
        sendingMessage = Collections.unmodifiableMap(map);


        // Read through code 256, the Fahrenheit counterpart of code 255, laid out the same way.
        map = new HashMap();
        map.put("de", "°F");
        map.put("no", "°F");
        map.put("ru", "°F");
        map.put("en-US", "°F");
        map.put("fi", "°F");
        map.put("pt", "ºF");
        map.put("nl-BE", "°F");
        map.put("zh-CN", "°F");
        map.put("hu", "°F");
        map.put("nl-NL", "°F");
        map.put("sk", "°F");
        map.put("es-US", "°F");
        map.put("sl", "°F");
        map.put("id", "°F");
        map.put("sv", "°F");
        map.put("ko", "°F");
        map.put("zh-TW", "°F");
        map.put("pt-BR", "°F");
        map.put("el", "°F");
        map.put("es-ES", "ºF");
        map.put("it", "°F");
        map.put("fr-CA", "°F");
        map.put("cs", "°F");
        map.put("ar", "°F");
        map.put("th", "°F");
        map.put("ja", "°F");
        map.put("en-UK", "°F");
        map.put("pl", "°F");
        map.put("fr-FR", "°F");
        map.put("ro", "°F");
        map.put("da", "°F");
        map.put("tr", "°F");
        fahrenheit = Collections.unmodifiableMap(map);


        // Read through code 212, the failure text paired with codes 210 and 211. The fr-FR entry
        // writes its apostrophe unescaped; in a Java string literal that is the same character as
        // the \' used elsewhere.
        map = new HashMap();
        map.put("de", "Nachrichtenübermittlung nicht erfolgreich");
        map.put("no", "Sending av melding mislykket");
        map.put("ru", "Messaging unsuccessful");
        map.put("en-US", "Messaging unsuccessful");
        map.put("fi", "Viestin lähetys epäonnistui");
        map.put("pt", "Envio de mensagem sem sucesso");
        map.put("nl-BE", "Messaging unsuccessful");
        map.put("zh-CN", "无法发送信息");
        map.put("hu", "Messaging unsuccessful");
        map.put("nl-NL", "Bericht versturen mislukt");
        map.put("sk", "Messaging unsuccessful");
        map.put("es-US", "Messaging unsuccessful");
        map.put("sl", "Messaging unsuccessful");
        map.put("id", "Messaging unsuccessful");
        map.put("sv", "Meddelandet skickades inte");
        map.put("ko", "Messaging unsuccessful");
        map.put("zh-TW", "傳送訊息不成功");
        map.put("pt-BR", "Erro ao enviar mensagem");
        map.put("el", "Messaging unsuccessful");
        map.put("es-ES", "Fallo al enviar el mensaje");
        map.put("it", "Invio messaggio non riuscito");
        map.put("fr-CA", "Messaging unsuccessful");
        map.put("cs", "Zprávu se nepodařilo odeslat");
        map.put("ar", "Messaging unsuccessful");
        map.put("th", "Messaging unsuccessful");
        map.put("ja", "Messaging unsuccessful");
        map.put("en-UK", "Messaging unsuccessful");
        map.put("pl", "Błąd przesyłania wiadomości");
        map.put("fr-FR", "L'envoi du message a échoué");
        map.put("ro", "Messaging unsuccessful");
        map.put("da", "Kunne ikke sende besked");
        map.put("tr", "Mesaj gönderme başarısız");
        messagingFailed = Collections.unmodifiableMap(map);


        // Read through code 257. getLocalized(257, "cs") returns "Účastníci" and getLocalized(257,
        // "sv") returns "Deltagare".
        map = new HashMap();
        map.put("de", "Teilnehmer");
        map.put("no", "Deltakere");
        map.put("ru", "Participants");
        map.put("en-US", "Participants");
        map.put("fi", "Osallistujat");
        map.put("pt", "Participantes");
        map.put("nl-BE", "Participants");
        map.put("zh-CN", "参与者");
        map.put("hu", "Participants");
        map.put("nl-NL", "Deelnemers");
        map.put("sk", "Participants");
        map.put("es-US", "Participants");
        map.put("sl", "Participants");
        map.put("id", "Participants");
        map.put("sv", "Deltagare");
        map.put("ko", "Participants");
        map.put("zh-TW", "參與者");
        map.put("pt-BR", "Participantes");
        map.put("el", "Participants");
        map.put("es-ES", "Participantes");
        map.put("it", "Partecipanti");
        map.put("fr-CA", "Participants");
        map.put("cs", "Účastníci");
        map.put("ar", "Participants");
        map.put("th", "Participants");
        map.put("ja", "Participants");
        map.put("en-UK", "Participants");
        map.put("pl", "Uczestnicy");
        map.put("fr-FR", "Participants");
        map.put("ro", "Participants");
        map.put("da", "Deltagere");
        map.put("tr", "Katılımcılar");
        participants = Collections.unmodifiableMap(map);


        // Read through code 213, a status text. getLocalized(213, "fi") returns "Vastaanottajalla
        // on esto".
        map = new HashMap();
        map.put("de", "Durch Empfänger blockiert");
        map.put("no", "Blokkert av mottaker");
        map.put("ru", "Blocked by recipient");
        map.put("en-US", "Blocked by recipient");
        map.put("fi", "Vastaanottajalla on esto");
        map.put("pt", "Bloqueada pelo destinatário");
        map.put("nl-BE", "Blocked by recipient");
        map.put("zh-CN", "被接收人屏蔽");
        map.put("hu", "Blocked by recipient");
        map.put("nl-NL", "Geblokkeerd door ontvanger");
        map.put("sk", "Blocked by recipient");
        map.put("es-US", "Blocked by recipient");
        map.put("sl", "Blocked by recipient");
        map.put("id", "Blocked by recipient");
        map.put("sv", "Blockerad av mottagare");
        map.put("ko", "Blocked by recipient");
        map.put("zh-TW", "已被收件者封鎖");
        map.put("pt-BR", "Bloqueado pelo destinatário");
        map.put("el", "Blocked by recipient");
        map.put("es-ES", "Bloqueado por el receptor");
        map.put("it", "Bloccato dal destinatario");
        map.put("fr-CA", "Blocked by recipient");
        map.put("cs", "Blokováno příjemcem");
        map.put("ar", "Blocked by recipient");
        map.put("th", "Blocked by recipient");
        map.put("ja", "Blocked by recipient");
        map.put("en-UK", "Blocked by recipient");
        map.put("pl", "Zablokowane przez odbiorcę");
        map.put("fr-FR", "Bloqué par le destinataire");
        map.put("ro", "Blocked by recipient");
        map.put("da", "Blokeret af modtager");
        map.put("tr", "Alıcı tarafından engellenmiş");
        blockedByRecipient = Collections.unmodifiableMap(map);


        // Read through code 258. Phrasing ranges from "Ingen treff" (no) to "No se han encontrado
        // resultados" (es-ES), 11 against 31 characters.
        map = new HashMap();
        map.put("de", "Keine Ergebnisse gefunden");
        map.put("no", "Ingen treff");
        map.put("ru", "No results found");
        map.put("en-US", "No results found");
        map.put("fi", "Ei hakutuloksia");
        map.put("pt", "Não foram encontrados resultados");
        map.put("nl-BE", "No results found");
        map.put("zh-CN", "未找到结果");
        map.put("hu", "No results found");
        map.put("nl-NL", "Geen resultaten");
        map.put("sk", "No results found");
        map.put("es-US", "No results found");
        map.put("sl", "No results found");
        map.put("id", "No results found");
        map.put("sv", "Inga resultat hittades");
        map.put("ko", "No results found");
        map.put("zh-TW", "找不到任何結果");
        map.put("pt-BR", "Nenhum resultado encontrado");
        map.put("el", "No results found");
        map.put("es-ES", "No se han encontrado resultados");
        map.put("it", "Nessun risultato trovato");
        map.put("fr-CA", "No results found");
        map.put("cs", "Žádný výsledek");
        map.put("ar", "No results found");
        map.put("th", "No results found");
        map.put("ja", "No results found");
        map.put("en-UK", "No results found");
        map.put("pl", "Nie znaleziono wyników");
        map.put("fr-FR", "Aucun résultat");
        map.put("ro", "No results found");
        map.put("da", "Ingen resultater fundet");
        map.put("tr", "Sonuç bulunamadı");
        noResultsFound = Collections.unmodifiableMap(map);


        // Read through code 214. zh-TW is the only entry that ends with a full stop, "。"; the
        // others end with a letter or character.
        map = new HashMap();
        map.put("de", "Bitte erneut versuchen");
        map.put("no", "Prøv igjen");
        map.put("ru", "Please try again");
        map.put("en-US", "Please try again");
        map.put("fi", "Yritä uudelleen");
        map.put("pt", "Por favor, repita");
        map.put("nl-BE", "Please try again");
        map.put("zh-CN", "请重试");
        map.put("hu", "Please try again");
        map.put("nl-NL", "Probeer het opnieuw");
        map.put("sk", "Please try again");
        map.put("es-US", "Please try again");
        map.put("sl", "Please try again");
        map.put("id", "Please try again");
        map.put("sv", "Försök igen");
        map.put("ko", "Please try again");
        map.put("zh-TW", "請再試一次。");
        map.put("pt-BR", "Tente novamente");
        map.put("el", "Please try again");
        map.put("es-ES", "Inténtelo de nuevo");
        map.put("it", "Riprova");
        map.put("fr-CA", "Please try again");
        map.put("cs", "Zkuste to prosím znovu");
        map.put("ar", "Please try again");
        map.put("th", "Please try again");
        map.put("ja", "Please try again");
        map.put("en-UK", "Please try again");
        map.put("pl", "Spróbuj ponownie");
        map.put("fr-FR", "Veuillez réessayer");
        map.put("ro", "Please try again");
        map.put("da", "Prøv venligst igen");
        map.put("tr", "Lütfen tekrar deneyin");
        tryAgain = Collections.unmodifiableMap(map);


        // Read through code 259, a full-sentence notice. Some entries, de and fr-FR among them,
        // end with a full stop and en-US does not, so any punctuation a caller adds has to allow
        // for both.
        map = new HashMap();
        map.put("de", "Die Acme Connected App hat keine Berechtigung um auf Ihre Kontakte zuzugreifen.");
        map.put("no", "Acme Connected-appen har ikke tilgang til kontaktene dine");
        map.put("ru", "Acme Connected app has no permissions to access your contacts");
        map.put("en-US", "Acme Connected app has no permissions to access your contacts");
        map.put("fi", "Acme Connected -sovelluksella ei ole pääsyä yhteystietoihisi");
        map.put("pt", "A aplicação Acme Connected não tem permissão para aceder aos seus contactos");
        map.put("nl-BE", "Acme Connected app has no permissions to access your contacts");
        map.put("zh-CN", "Acme Connected应用没有权限访问您的通讯录");
        map.put("hu", "Acme Connected app has no permissions to access your contacts");
        map.put("nl-NL", "De Acme Connected app heeft geen toegang tot uw contactpersonen");
        map.put("sk", "Acme Connected app has no permissions to access your contacts");
        map.put("es-US", "Acme Connected app has no permissions to access your contacts");
        map.put("sl", "Acme Connected app has no permissions to access your contacts");
        map.put("id", "Acme Connected app has no permissions to access your contacts");
        map.put("sv", "Acme Connected-appen har inte åtkomstbehörighet till dina kontakter");
        map.put("ko", "Acme Connected app has no permissions to access your contacts");
        map.put("zh-TW", "Acme Connected App 沒有讀取聯絡人資訊所需的權限");
        map.put("pt-BR", "O aplicativo Acme Connected não tem permissão para acessar seus contatos");
        map.put("el", "Acme Connected app has no permissions to access your contacts");
        map.put("es-ES", "La aplicación Acme Connected no tiene permiso para acceder a sus contactos");
        map.put("it", "L\'app di Acme Connected non ha l\'autorizzazione per accedere ai tuoi contatti");
        map.put("fr-CA", "Acme Connected app has no permissions to access your contacts");
        map.put("cs", "Aplikace Acme Connected nemá oprávnění pro přístup k vašim kontaktům");
        map.put("ar", "Acme Connected app has no permissions to access your contacts");
        map.put("th", "Acme Connected app has no permissions to access your contacts");
        map.put("ja", "Acme Connected app has no permissions to access your contacts");
        map.put("en-UK", "Acme Connected app has no permissions to access your contacts");
        map.put("pl", "Aplikacja Acme Connected nie ma dostępu do kontaktów");
        map.put("fr-FR", "L'application Acme Connected n'a pas la permission d'accéder à vos contacts.");
        map.put("ro", "Acme Connected app has no permissions to access your contacts");
        map.put("da", "Appen Acme Connected har ikke tilladelse til dine kontakter");
        map.put("tr", "Acme Connected'ın kişilerinize erişmeye izni yok");
        contactsPermissionDenied = Collections.unmodifiableMap(map);


        // Read through code 215, a short action label. Code 216 holds the matching sentence. The
        // tr entry's \' becomes a plain apostrophe before the suffix.
        map = new HashMap();
        map.put("de", "Nova Connected aktualisieren");
        map.put("no", "Oppdater Nova Connected");
        map.put("ru", "Update Nova Connected");
        map.put("en-US", "Update Nova Connected");
        map.put("fi", "Päivitä Nova Connected");
        map.put("pt", "Atualizar Nova Connected");
        map.put("nl-BE", "Update Nova Connected");
        map.put("zh-CN", "更新Nova云端互联");
        map.put("hu", "Update Nova Connected");
        map.put("nl-NL", "Nova Connected bijwerken");
        map.put("sk", "Update Nova Connected");
        map.put("es-US", "Update Nova Connected");
        map.put("sl", "Update Nova Connected");
        map.put("id", "Update Nova Connected");
        map.put("sv", "Uppdatera Nova Connected");
        map.put("ko", "Update Nova Connected");
        map.put("zh-TW", "更新 Nova Connected");
        map.put("pt-BR", "Atualizar Nova Connected");
        map.put("el", "Update Nova Connected");
        map.put("es-ES", "Actualizar Nova Connected");
        map.put("it", "Aggiorna Nova Connected");
        map.put("fr-CA", "Update Nova Connected");
        map.put("cs", "Aktualizovat Nova Connected");
        map.put("ar", "Update Nova Connected");
        map.put("th", "Update Nova Connected");
        map.put("ja", "Update Nova Connected");
        map.put("en-UK", "Update Nova Connected");
        map.put("pl", "Aktualizuj Nova Connected");
        map.put("fr-FR", "Mise à jour Nova Connected");
        map.put("ro", "Update Nova Connected");
        map.put("da", "Opdater Nova Connected");
        map.put("tr", "Nova Connected\'ı Güncelleyin");
        updateApp = Collections.unmodifiableMap(map);


        // Read through code 216, the explanatory sentence that goes with the label of code 215.
        // getLocalized(216, "sv") returns "Nova Connected-appen på din telefon behöver
        // uppdateras.".
        map = new HashMap();
        map.put("de", "Zur weiteren Nutzung aktualisieren Sie bitte die Nova Connected App auf Ihrem Telefon.");
        map.put("no", "Appen Nova Connected trenger en oppdatering på telefonen din.");
        map.put("ru", "Nova Connected app update is required on your phone");
        map.put("en-US", "Nova Connected app update is required on your phone");
        map.put("fi", "Nova Connected -sovellus on päivitettävä puhelimessasi.");
        map.put("pt", "É necessário atualizar a app Nova Connected no seu telemóvel.");
        map.put("nl-BE", "Nova Connected app update is required on your phone");
        map.put("zh-CN", "您手机上的Nova云端互联应用必须更新。");
        map.put("hu", "Nova Connected app update is required on your phone");
        map.put("nl-NL", "Een update van de Nova Connected-app op uw telefoon is vereist.");
        map.put("sk", "Nova Connected app update is required on your phone");
        map.put("es-US", "Nova Connected app update is required on your phone");
        map.put("sl", "Nova Connected app update is required on your phone");
        map.put("id", "Nova Connected app update is required on your phone");
        map.put("sv", "Nova Connected-appen på din telefon behöver uppdateras.");
        map.put("ko", "Nova Connected app update is required on your phone");
        map.put("zh-TW", "您手機上的 Nova Connected 應用程式需要更新。");
        map.put("pt-BR", "É necessário atualizar o aplicativo Nova Connected em seu telefone.");
        map.put("el", "Nova Connected app update is required on your phone");
        map.put("es-ES", "Es necesaria la actualización de Nova Connected en su teléfono.");
        map.put("it", "È richiesto un aggiornamento dell\'app Nova Connected sul tuo telefono.");
        map.put("fr-CA", "Nova Connected app update is required on your phone");
        map.put("cs", "Je vyžadována aktualizace aplikace Nova Connected ve vašem telefonu.");
        map.put("ar", "Nova Connected app update is required on your phone");
        map.put("th", "Nova Connected app update is required on your phone");
        map.put("ja", "Nova Connected app update is required on your phone");
        map.put("en-UK", "Nova Connected app update is required on your phone");
        map.put("pl", "Wymagana jest aktualizacja aplikacji Nova Connected w twoim telefonie.");
        map.put("fr-FR", "La mise à jour de votre application Nova Connected est requise.");
        map.put("ro", "Nova Connected app update is required on your phone");
        map.put("da", "Nova Connected app-opdatering er krævet på din telefon.");
        map.put("tr", "Telefonunuzda Nova Connected uygulamasının güncellenmesi gerekiyor.");
        appUpdateRequired = Collections.unmodifiableMap(map);


        // Read through code 217. es-ES returns "Mensaje" rather than an e-mail word, and zh-TW
        // returns the Latin "E-mail". The es-ES choice recurs in codes 220 and 221.
        map = new HashMap();
        map.put("de", "E-Mail");
        map.put("no", "E-post");
        map.put("ru", "E-mail");
        map.put("en-US", "E-mail");
        map.put("fi", "Sähköposti");
        map.put("pt", "E-mail");
        map.put("nl-BE", "E-mail");
        map.put("zh-CN", "邮件");
        map.put("hu", "E-mail");
        map.put("nl-NL", "E-mail");
        map.put("sk", "E-mail");
        map.put("es-US", "E-mail");
        map.put("sl", "E-mail");
        map.put("id", "E-mail");
        map.put("sv", "E-post");
        map.put("ko", "E-mail");
        map.put("zh-TW", "E-mail");
        map.put("pt-BR", "E-mail");
        map.put("el", "E-mail");
        map.put("es-ES", "Mensaje");
        map.put("it", "E-mail");
        map.put("fr-CA", "E-mail");
        map.put("cs", "E-mail");
        map.put("ar", "E-mail");
        map.put("th", "E-mail");
        map.put("ja", "E-mail");
        map.put("en-UK", "E-mail");
        map.put("pl", "E-mail");
        map.put("fr-FR", "E-mail");
        map.put("ro", "E-mail");
        map.put("da", "E-mail");
        map.put("tr", "E-posta");
        email = Collections.unmodifiableMap(map);


        // Read through code 218, an action label naming the mail service. Word order varies: de
        // puts the verb last ("... senden") and tr puts it last as well ("... Gönder").
        map = new HashMap();
        map.put("de", "E-Mail per Mailjet senden");
        map.put("no", "E-post via Mailjet");
        map.put("ru", "E-Mail via Mailjet");
        map.put("en-US", "E-Mail via Mailjet");
        map.put("fi", "Sähköposti Mailjetin kautta");
        map.put("pt", "E-Mail enviado por Mailjet");
        map.put("nl-BE", "E-Mail via Mailjet");
        map.put("zh-CN", "邮件发送自Mailjet");
        map.put("hu", "E-Mail via Mailjet");
        map.put("nl-NL", "E-mailen via Mailjet");
        map.put("sk", "E-Mail via Mailjet");
        map.put("es-US", "E-Mail via Mailjet");
        map.put("sl", "E-Mail via Mailjet");
        map.put("id", "E-Mail via Mailjet");
        map.put("sv", "E-post via Mailjet");
        map.put("ko", "E-Mail via Mailjet");
        map.put("zh-TW", "透過 Mailjet 傳送電子郵件");
        map.put("pt-BR", "E-mail via Mailjet");
        map.put("el", "E-Mail via Mailjet");
        map.put("es-ES", "Correo a través de Mailjet");
        map.put("it", "Invia e-mail con Mailjet");
        map.put("fr-CA", "E-Mail via Mailjet");
        map.put("cs", "E-Mail prostřednictvím Mailjet");
        map.put("ar", "E-Mail via Mailjet");
        map.put("th", "E-Mail via Mailjet");
        map.put("ja", "E-Mail via Mailjet");
        map.put("en-UK", "E-Mail via Mailjet");
        map.put("pl", "E-mail przez Mailjet");
        map.put("fr-FR", "E-mail via Mailjet");
        map.put("ro", "E-Mail via Mailjet");
        map.put("da", "E-mail via Mailjet");
        map.put("tr", "Mailjet ile E-posta Gönder");
        emailViaMailjet = Collections.unmodifiableMap(map);


        // Read through code 219, a past-tense status credited to the mail service, parallel to
        // code 210 for messages.
        map = new HashMap();
        map.put("de", "Gesendet von Mailjet");
        map.put("no", "Sendt av Mailjet");
        map.put("ru", "Sent by Mailjet");
        map.put("en-US", "Sent by Mailjet");
        map.put("fi", "Lähettänyt Mailjet");
        map.put("pt", "Enviado por Mailjet");
        map.put("nl-BE", "Sent by Mailjet");
        map.put("zh-CN", "发送自Mailjet");
        map.put("hu", "Sent by Mailjet");
        map.put("nl-NL", "Verzonden door Mailjet");
        map.put("sk", "Sent by Mailjet");
        map.put("es-US", "Sent by Mailjet");
        map.put("sl", "Sent by Mailjet");
        map.put("id", "Sent by Mailjet");
        map.put("sv", "Skicka av Mailjet");
        map.put("ko", "Sent by Mailjet");
        map.put("zh-TW", "透過 Mailjet 傳送");
        map.put("pt-BR", "Enviado por Mailjet");
        map.put("el", "Sent by Mailjet");
        map.put("es-ES", "Enviado por Mailjet");
        map.put("it", "Inviato da Mailjet");
        map.put("fr-CA", "Sent by Mailjet");
        map.put("cs", "Odesláno přes Mailjet");
        map.put("ar", "Sent by Mailjet");
        map.put("th", "Sent by Mailjet");
        map.put("ja", "Sent by Mailjet");
        map.put("en-UK", "Sent by Mailjet");
        map.put("pl", "Wysłane przez Mailjet");
        map.put("fr-FR", "Envoyé par Mailjet");
        map.put("ro", "Sent by Mailjet");
        map.put("da", "Sendt af Mailjet");
        map.put("tr", "Mailjet tarafından gönderildi");
        sentByMailjet = Collections.unmodifiableMap(map);


        // Read through code 260, a progress text. pl has no trailing dots ("Wczytywanie danych")
        // and fr-FR drops the noun ("Chargement...").
        map = new HashMap();
        map.put("de", "Lade Daten...");
        map.put("no", "Laster data …");
        map.put("ru", "Loading data...");
        map.put("en-US", "Loading data...");
        map.put("fi", "Ladataan tietoja...");
        map.put("pt", "A carregar dados...");
        map.put("nl-BE", "Loading data...");
        map.put("zh-CN", "正在加载数据…");
        map.put("hu", "Loading data...");
        map.put("nl-NL", "Gegevens laden...");
        map.put("sk", "Loading data...");
        map.put("es-US", "Loading data...");
        map.put("sl", "Loading data...");
        map.put("id", "Loading data...");
        map.put("sv", "Laddar data...");
        map.put("ko", "Loading data...");
        map.put("zh-TW", "正在載入資料…");
        map.put("pt-BR", "Carregando dados...");
        map.put("el", "Loading data...");
        map.put("es-ES", "Cargando datos...");
        map.put("it", "Caricamento dati...");
        map.put("fr-CA", "Loading data...");
        map.put("cs", "Načítám data...");
        map.put("ar", "Loading data...");
        map.put("th", "Loading data...");
        map.put("ja", "Loading data...");
        map.put("en-UK", "Loading data...");
        map.put("pl", "Wczytywanie danych");
        map.put("fr-FR", "Chargement...");
        map.put("ro", "Loading data...");
        map.put("da", "Indlæser data...");
        map.put("tr", "Veri yükleniyor...");
        loadingData = Collections.unmodifiableMap(map);


        // Read through code 261. All 32 entries are the five-character "--:--", in the
        // hours:minutes shape with dashes, so the language code does not change the result.
        map = new HashMap();
        map.put("de", "--:--");
        map.put("no", "--:--");
        map.put("ru", "--:--");
        map.put("en-US", "--:--");
        map.put("fi", "--:--");
        map.put("pt", "--:--");
        map.put("nl-BE", "--:--");
        map.put("zh-CN", "--:--");
        map.put("hu", "--:--");
        map.put("nl-NL", "--:--");
        map.put("sk", "--:--");
        map.put("es-US", "--:--");
        map.put("sl", "--:--");
        map.put("id", "--:--");
        map.put("sv", "--:--");
        map.put("ko", "--:--");
        map.put("zh-TW", "--:--");
        map.put("pt-BR", "--:--");
        map.put("el", "--:--");
        map.put("es-ES", "--:--");
        map.put("it", "--:--");
        map.put("fr-CA", "--:--");
        map.put("cs", "--:--");
        map.put("ar", "--:--");
        map.put("th", "--:--");
        map.put("ja", "--:--");
        map.put("en-UK", "--:--");
        map.put("pl", "--:--");
        map.put("fr-FR", "--:--");
        map.put("ro", "--:--");
        map.put("da", "--:--");
        map.put("tr", "--:--");
        emptyTime = Collections.unmodifiableMap(map);


        // Read through code 262, an action label that embeds the feature name of code 263 with a
        // verb around it. For example, tr appends a suffix after \' ("...\'i Göster").
        map = new HashMap();
        map.put("de", "Find Mate anzeigen");
        map.put("no", "Vis Find Mate");
        map.put("ru", "Show Find Mate");
        map.put("en-US", "Show Find Mate");
        map.put("fi", "Näytä Find Mate");
        map.put("pt", "Mostrar Find Mate");
        map.put("nl-BE", "Show Find Mate");
        map.put("zh-CN", "显示Find Mate");
        map.put("hu", "Show Find Mate");
        map.put("nl-NL", "Find Mate weergeven");
        map.put("sk", "Show Find Mate");
        map.put("es-US", "Show Find Mate");
        map.put("sl", "Show Find Mate");
        map.put("id", "Show Find Mate");
        map.put("sv", "Visa Find Mate");
        map.put("ko", "Show Find Mate");
        map.put("zh-TW", "顯示 Find Mate");
        map.put("pt-BR", "Mostrar Find Mate");
        map.put("el", "Show Find Mate");
        map.put("es-ES", "Mostrar Find Mate");
        map.put("it", "Mostra Find Mate");
        map.put("fr-CA", "Show Find Mate");
        map.put("cs", "Zobrazit Find Mate");
        map.put("ar", "Show Find Mate");
        map.put("th", "Show Find Mate");
        map.put("ja", "Show Find Mate");
        map.put("en-UK", "Show Find Mate");
        map.put("pl", "Pokaż Find Mate");
        map.put("fr-FR", "Afficher Find Mate");
        map.put("ro", "Show Find Mate");
        map.put("da", "Vis Find Mate");
        map.put("tr", "Find Mate\'i Göster");
        showFindMate = Collections.unmodifiableMap(map);


        // Read through code 263. All 32 entries hold the same name, so any registered language
        // code gives an identical result.
        map = new HashMap();
        map.put("de", "Find Mate");
        map.put("no", "Find Mate");
        map.put("ru", "Find Mate");
        map.put("en-US", "Find Mate");
        map.put("fi", "Find Mate");
        map.put("pt", "Find Mate");
        map.put("nl-BE", "Find Mate");
        map.put("zh-CN", "Find Mate");
        map.put("hu", "Find Mate");
        map.put("nl-NL", "Find Mate");
        map.put("sk", "Find Mate");
        map.put("es-US", "Find Mate");
        map.put("sl", "Find Mate");
        map.put("id", "Find Mate");
        map.put("sv", "Find Mate");
        map.put("ko", "Find Mate");
        map.put("zh-TW", "Find Mate");
        map.put("pt-BR", "Find Mate");
        map.put("el", "Find Mate");
        map.put("es-ES", "Find Mate");
        map.put("it", "Find Mate");
        map.put("fr-CA", "Find Mate");
        map.put("cs", "Find Mate");
        map.put("ar", "Find Mate");
        map.put("th", "Find Mate");
        map.put("ja", "Find Mate");
        map.put("en-UK", "Find Mate");
        map.put("pl", "Find Mate");
        map.put("fr-FR", "Find Mate");
        map.put("ro", "Find Mate");
        map.put("da", "Find Mate");
        map.put("tr", "Find Mate");
        findMate = Collections.unmodifiableMap(map);


        // Read through code 220, a past-tense status. The fi entry "Sähköp. lähetetty" is
        // abbreviated, so it is shorter than code 222's fi text for the same action.
        map = new HashMap();
        map.put("de", "E-Mail gesendet");
        map.put("no", "E-post sendt");
        map.put("ru", "E-mail sent");
        map.put("en-US", "E-mail sent");
        map.put("fi", "Sähköp. lähetetty");
        map.put("pt", "E-mail enviado");
        map.put("nl-BE", "E-mail sent");
        map.put("zh-CN", "邮件已发送");
        map.put("hu", "E-mail sent");
        map.put("nl-NL", "E-mail verstuurd");
        map.put("sk", "E-mail sent");
        map.put("es-US", "E-mail sent");
        map.put("sl", "E-mail sent");
        map.put("id", "E-mail sent");
        map.put("sv", "E-post skickat");
        map.put("ko", "E-mail sent");
        map.put("zh-TW", "電子郵件已送出");
        map.put("pt-BR", "E-mail enviado");
        map.put("el", "E-mail sent");
        map.put("es-ES", "Mensaje enviado");
        map.put("it", "E-mail inviata");
        map.put("fr-CA", "E-mail sent");
        map.put("cs", "E-mail odeslán");
        map.put("ar", "E-mail sent");
        map.put("th", "E-mail sent");
        map.put("ja", "E-mail sent");
        map.put("en-UK", "E-mail sent");
        map.put("pl", "Wysłano e-mail");
        map.put("fr-FR", "E-mail envoyé");
        map.put("ro", "E-mail sent");
        map.put("da", "E-mail sendt");
        map.put("tr", "E-posta gönderildi");
        emailSent = Collections.unmodifiableMap(map);


        // Read through code 264, a one-line feature summary; code 265 holds the longer
        // description. The noun for the device varies: tags, tagger, identificadores, porte-clés,
        // breloki.
        map = new HashMap();
        map.put("de", "Registrieren und orten Sie Ihre Find Mate Tags.");
        map.put("no", "Par og finn dine Find Mate-tagger");
        map.put("ru", "Pair and locate your Find Mate tags");
        map.put("en-US", "Pair and locate your Find Mate tags");
        map.put("fi", "Yhdistä ja paikanna Find Mate -tagisi");
        map.put("pt", "Emparelhe e localize os seus identificadores Find Mate");
        map.put("nl-BE", "Pair and locate your Find Mate tags");
        map.put("zh-CN", "配对并定位Find Mate Tag");
        map.put("hu", "Pair and locate your Find Mate tags");
        map.put("nl-NL", "Uw Find Mate-tags koppelen en vinden");
        map.put("sk", "Pair and locate your Find Mate tags");
        map.put("es-US", "Pair and locate your Find Mate tags");
        map.put("sl", "Pair and locate your Find Mate tags");
        map.put("id", "Pair and locate your Find Mate tags");
        map.put("sv", "Para ihop och hitta dina Find Mate-taggar");
        map.put("ko", "Pair and locate your Find Mate tags");
        map.put("zh-TW", "為您的 Find Mate 感應器進行配對及定位");
        map.put("pt-BR", "Emparelhe e localize suas tags do Find Mate");
        map.put("el", "Pair and locate your Find Mate tags");
        map.put("es-ES", "Empareje y ubique sus tags Find Mate");
        map.put("it", "Associa e localizza i tuoi tag Find Mate");
        map.put("fr-CA", "Pair and locate your Find Mate tags");
        map.put("cs", "Spárujte a lokalizujte své tagy Find Mate");
        map.put("ar", "Pair and locate your Find Mate tags");
        map.put("th", "Pair and locate your Find Mate tags");
        map.put("ja", "Pair and locate your Find Mate tags");
        map.put("en-UK", "Pair and locate your Find Mate tags");
        map.put("pl", "Połącz i zlokalizuj breloki Find Mate");
        map.put("fr-FR", "Associez et retrouvez vos porte-clés Find Mate");
        map.put("ro", "Pair and locate your Find Mate tags");
        map.put("da", "Par og find dine Find Mate-tags");
        map.put("tr", "Find Mate alıcılarınızı eşleyin ve yerlerini belirleyin");
        pairAndLocateTags = Collections.unmodifiableMap(map);


        // Read through code 221, a progress text. en-US "Sending E-mail ..." has a space before
        // the dots, unlike code 211's en-US "Sending message...".
        map = new HashMap();
        map.put("de", "E-Mail wird gesendet...");
        map.put("no", "Sender e-post …");
        map.put("ru", "Sending E-mail ...");
        map.put("en-US", "Sending E-mail ...");
        map.put("fi", "Sähköpostia lähetetään...");
        map.put("pt", "A enviar e-mail ...");
        map.put("nl-BE", "Sending E-mail ...");
        map.put("zh-CN", "正在发送邮件…");
        map.put("hu", "Sending E-mail ...");
        map.put("nl-NL", "E-mail versturen...");
        map.put("sk", "Sending E-mail ...");
        map.put("es-US", "Sending E-mail ...");
        map.put("sl", "Sending E-mail ...");
        map.put("id", "Sending E-mail ...");
        map.put("sv", "Skickar e-post...");
        map.put("ko", "Sending E-mail ...");
        map.put("zh-TW", "正在傳送電子郵件…");
        map.put("pt-BR", "Enviando E-mail ...");
        map.put("el", "Sending E-mail ...");
        map.put("es-ES", "Enviando mensaje...");
        map.put("it", "Invio e-mail...");
        map.put("fr-CA", "Sending E-mail ...");
        map.put("cs", "Odesílání e-mailu...");
        map.put("ar", "Sending E-mail ...");
        map.put("th", "Sending E-mail ...");
        map.put("ja", "Sending E-mail ...");
        map.put("en-UK", "Sending E-mail ...");
        map.put("pl", "Wysyłanie e-maila ...");
        map.put("fr-FR", "Envoi de l\'e-mail...");
        map.put("ro", "Sending E-mail ...");
        map.put("da", "Sender e-mail...");
        map.put("tr", "E-posta Gönderiliyor...");
        sendingEmail = Collections.unmodifiableMap(map);


        // Read through code 265, two sentences and the longest texts in the class. The \' escapes
        // are plain apostrophes. Closing punctuation varies: de and fr-FR end with a full stop,
        // while en-US and most others do not.
        map = new HashMap();
        map.put("de", "Registrieren Sie Ihre Tags auf Ihrem Smartphone und Sie werden benachrichtigt, wenn Sie Ihr Tag vergessen haben. Sie können auch zur letzten bekannten Position des Tags navigieren.");
        map.put("no", "Par taggene med smarttelefonen og bli varslet hvis du glemmer en tag. Du kan også gå til taggens siste kjente posisjon");
        map.put("ru", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("en-US", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("fi", "Yhdistä tagisi älypuhelimeesi, niin saat ilmoituksen, kun tag on unohtunut. Voit myös navigoida tagin viimeiseen tiedossa olevaan sijaintiin");
        map.put("pt", "Emparelhe os seus tags com o seu smartphone e receba uma notificação quando se esquecer do seu tag. Também pode navegar para a última posição conhecida do seu tag");
        map.put("nl-BE", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("zh-CN", "将Tag与智能手机配对，可在忘记Tag时获得通知。您也可以导航至Tag的最后已知位置");
        map.put("hu", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("nl-NL", "Koppel uw tags aan uw telefoon en krijg bericht wanneer u uw tag bent vergeten. U kunt ook gemakkelijk naar de laatste tag-locatie navigeren");
        map.put("sk", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("es-US", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("sl", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("id", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("sv", "Para ihop dina taggar med din smarttelefon och bli meddelad när du har glömt din tag. Du kan också navigera till taggens senast kända position");
        map.put("ko", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("zh-TW", "當您的感應器與智慧型手機完成配對後，若您忘記了感應器的所在位置，您將會收到通知。您也將獲得前往感應器最後所知所在位置的導航指示。");
        map.put("pt-BR", "Emparelhe suas tags com seu smartphone e seja notificado quando tiver esquecido sua tag. Você também pode navegar até a última posição conhecida da tag");
        map.put("el", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("es-ES", "Empareje sus tags con su smartphone y le notificaremos cuando haya olvidado su tag. También podrá navegar a la última posición conocida del tag");
        map.put("it", "Associa i tuoi tag con lo smartphone e ricevi notifiche quando dimentichi il tuo tag. Potrai anche navigare verso l\'ultima posizione nota del tag");
        map.put("fr-CA", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("cs", "Spárujte své tagy se svým chytrým telefonem a získávejte upozornění, kdykoli některý tag zapomenete. Můžete také zapnout navigaci na poslední známou polohu tagu");
        map.put("ar", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("th", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("ja", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("en-UK", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("pl", "Połącz breloki ze swoim smartfonem, a aplikacja powiadomi cię, kiedy zapomnisz któregoś z nich. Możesz też uzyskać informacje o ostatniej znanej lokalizacji breloka");
        map.put("fr-FR", "Associez votre porte-clés avec votre téléphone portable pour être prévenu en cas d\'oubli. Vous pouvez également consulter les dernières localisations connues de votre porte-clés.");
        map.put("ro", "Pair your tags with your smartphone and be notified when you have forgotten your tag. You can also navigate to the tag\'s last known position");
        map.put("da", "Par dine tags med din smartphone, og få besked, når du har glemt dit tag. Du kan også navigere til dit tags sidste kendte position");
        map.put("tr", "Alıcılarınızı akıllı telefonunuzla eşleyin ve alıcınızı unuttuğunuzda bildirim alın. Ayrıca alıcının bilinen son konumuna da gidebilirsiniz");
        findMateDescription = Collections.unmodifiableMap(map);


        // Read through code 222, the failure text for e-mail. The fr-FR entry contains two
        // unescaped apostrophes, the same character as \'.
        map = new HashMap();
        map.put("de", "E-Mail Versand fehlgeschlagen");
        map.put("no", "Mislykket e-postsending");
        map.put("ru", "E-mailing unsuccessful");
        map.put("en-US", "E-mailing unsuccessful");
        map.put("fi", "Sähköpostin lähetys epäonnistui");
        map.put("pt", "Falha ao enviar o e-mail");
        map.put("nl-BE", "E-mailing unsuccessful");
        map.put("zh-CN", "邮件发送不成功");
        map.put("hu", "E-mailing unsuccessful");
        map.put("nl-NL", "E-mail versturen mislukt");
        map.put("sk", "E-mailing unsuccessful");
        map.put("es-US", "E-mailing unsuccessful");
        map.put("sl", "E-mailing unsuccessful");
        map.put("id", "E-mailing unsuccessful");
        map.put("sv", "E-post kunde inte skickas");
        map.put("ko", "E-mailing unsuccessful");
        map.put("zh-TW", "傳送電子郵件不成功");
        map.put("pt-BR", "Envio de e-mail sem sucesso");
        map.put("el", "E-mailing unsuccessful");
        map.put("es-ES", "Envío de mensaje no completado");
        map.put("it", "Invio e-mail non riuscito");
        map.put("fr-CA", "E-mailing unsuccessful");
        map.put("cs", "Odeslání e-mailu se nezdařilo");
        map.put("ar", "E-mailing unsuccessful");
        map.put("th", "E-mailing unsuccessful");
        map.put("ja", "E-mailing unsuccessful");
        map.put("en-UK", "E-mailing unsuccessful");
        map.put("pl", "Błąd wysyłania e-maila");
        map.put("fr-FR", "L'envoi de l'e-mail a échoué");
        map.put("ro", "E-mailing unsuccessful");
        map.put("da", "Kunne ikke e-maile");
        map.put("tr", "E-posta gönderme başarısız");
        emailFailed = Collections.unmodifiableMap(map);


        // Read through code 266. All 32 entries are the empty string. So getLocalized(266, "de")
        // passes the size check (the table has 32 entries) and returns "", not null, and a caller
        // that tests only for null treats it as a hit.
        map = new HashMap();
        map.put("de", "");
        map.put("no", "");
        map.put("ru", "");
        map.put("en-US", "");
        map.put("fi", "");
        map.put("pt", "");
        map.put("nl-BE", "");
        map.put("zh-CN", "");
        map.put("hu", "");
        map.put("nl-NL", "");
        map.put("sk", "");
        map.put("es-US", "");
        map.put("sl", "");
        map.put("id", "");
        map.put("sv", "");
        map.put("ko", "");
        map.put("zh-TW", "");
        map.put("pt-BR", "");
        map.put("el", "");
        map.put("es-ES", "");
        map.put("it", "");
        map.put("fr-CA", "");
        map.put("cs", "");
        map.put("ar", "");
        map.put("th", "");
        map.put("ja", "");
        map.put("en-UK", "");
        map.put("pl", "");
        map.put("fr-FR", "");
        map.put("ro", "");
        map.put("da", "");
        map.put("tr", "");
        emptyText = Collections.unmodifiableMap(map);


        // Read through code 223, a screen title. getLocalized(223, "it") returns "Elenco di
        // messaggi".
        map = new HashMap();
        map.put("de", "Nachrichtenliste");
        map.put("no", "Meldingsliste");
        map.put("ru", "Message List");
        map.put("en-US", "Message List");
        map.put("fi", "Viestilista");
        map.put("pt", "Lista de mensagens");
        map.put("nl-BE", "Message List");
        map.put("zh-CN", "信息列表");
        map.put("hu", "Message List");
        map.put("nl-NL", "Berichtenlijst");
        map.put("sk", "Message List");
        map.put("es-US", "Message List");
        map.put("sl", "Message List");
        map.put("id", "Message List");
        map.put("sv", "Meddelandelista");
        map.put("ko", "Message List");
        map.put("zh-TW", "訊息列表");
        map.put("pt-BR", "Lista de Mensagens");
        map.put("el", "Message List");
        map.put("es-ES", "Lista de mensajes");
        map.put("it", "Elenco di messaggi");
        map.put("fr-CA", "Message List");
        map.put("cs", "Seznam zpráv");
        map.put("ar", "Message List");
        map.put("th", "Message List");
        map.put("ja", "Message List");
        map.put("en-UK", "Message List");
        map.put("pl", "Lista wiadomości");
        map.put("fr-FR", "Liste des messages");
        map.put("ro", "Message List");
        map.put("da", "Beskedliste");
        map.put("tr", "Mesaj Listesi");
        messageList = Collections.unmodifiableMap(map);


        // Read through code 267. The \" escapes put literal double quotes around %@. With "Keys"
        // as the value, en-US yields Have you forgotten your tag "Keys"?. tr opens with the quoted
        // token, nl-NL has a space before its "?", and zh-CN ends with the full-width "？".
        map = new HashMap();
        // German uses typographic „“ quotes here, so code that locates the token by searching for
        // "\"%@\"" finds it in every entry but this one.
        map.put("de", "Haben Sie Ihren Tag „%@“ vergessen?");
        map.put("no", "Har du glemt taggen \"%@\"?");
        map.put("ru", "Have you forgotten your tag \"%@\"?");
        map.put("en-US", "Have you forgotten your tag \"%@\"?");
        map.put("fi", "Oletko unohtanut tagisi \"%@\"?");
        map.put("pt", "Esqueceu-se do seu identificador \"%@\"?");
        map.put("nl-BE", "Have you forgotten your tag \"%@\"?");
        map.put("zh-CN", "您是不是忘记了您的传感器\"%@\"？");
        map.put("hu", "Have you forgotten your tag \"%@\"?");
        map.put("nl-NL", "Bent u uw tag \"%@\" vergeten ?");
        map.put("sk", "Have you forgotten your tag \"%@\"?");
        map.put("es-US", "Have you forgotten your tag \"%@\"?");
        map.put("sl", "Have you forgotten your tag \"%@\"?");
        map.put("id", "Have you forgotten your tag \"%@\"?");
        map.put("sv", "Har du glömt bort din tagg \"%@\"?");
        map.put("ko", "Have you forgotten your tag \"%@\"?");
        map.put("zh-TW", "您是否忘記了您的感測器 \"%@\"?");
        map.put("pt-BR", "Esqueceu sua tag \"%@\"?");
        map.put("el", "Have you forgotten your tag \"%@\"?");
        map.put("es-ES", "¿Ha olvidado su tag \"%@\"?");
        map.put("it", "Hai dimenticato il tuo tag \"%@\"?");
        map.put("fr-CA", "Have you forgotten your tag \"%@\"?");
        map.put("cs", "Zapomněli jste svůj tag \"%@\"?");
        map.put("ar", "Have you forgotten your tag \"%@\"?");
        map.put("th", "Have you forgotten your tag \"%@\"?");
        map.put("ja", "Have you forgotten your tag \"%@\"?");
        map.put("en-UK", "Have you forgotten your tag \"%@\"?");
        map.put("pl", "Zapomniałeś(-aś) swojego breloka \"%@\"?");
        map.put("fr-FR", "Avez-vous oublié votre capteur \"%@\"?");
        map.put("ro", "Have you forgotten your tag \"%@\"?");
        map.put("da", "Har du glemt dit tag \"%@\"?");
        map.put("tr", "\"%@\" alıcınızı mı unuttunuz?");
        forgottenTagPrompt = Collections.unmodifiableMap(map);


        // Read through code 224, an action label. getLocalized(224, "es-ES") returns "Escribir
        // correo electrónico", the one es-ES e-mail text here that does not use "Mensaje".
        map = new HashMap();
        map.put("de", "E-Mail verfassen");
        map.put("no", "Skriv e-post");
        map.put("ru", "Compose E-mail");
        map.put("en-US", "Compose E-mail");
        map.put("fi", "Luo sähköposti");
        map.put("pt", "Redigir e-mail");
        map.put("nl-BE", "Compose E-mail");
        map.put("zh-CN", "写邮件");
        map.put("hu", "Compose E-mail");
        map.put("nl-NL", "E-mail opstellen");
        map.put("sk", "Compose E-mail");
        map.put("es-US", "Compose E-mail");
        map.put("sl", "Compose E-mail");
        map.put("id", "Compose E-mail");
        map.put("sv", "Skriv e-post");
        map.put("ko", "Compose E-mail");
        map.put("zh-TW", "撰寫電子郵件");
        map.put("pt-BR", "Escrever um E-mail");
        map.put("el", "Compose E-mail");
        map.put("es-ES", "Escribir correo electrónico");
        map.put("it", "Componi e-mail");
        map.put("fr-CA", "Compose E-mail");
        map.put("cs", "Napsat e-mail");
        map.put("ar", "Compose E-mail");
        map.put("th", "Compose E-mail");
        map.put("ja", "Compose E-mail");
        map.put("en-UK", "Compose E-mail");
        map.put("pl", "Napisz e-mail");
        map.put("fr-FR", "Écrire e-mail");
        map.put("ro", "Compose E-mail");
        map.put("da", "Skriv e-mail");
        map.put("tr", "E-posta Yaz");
        composeEmail = Collections.unmodifiableMap(map);


        // Read through code 268, the highest code. The de text embeds the feature name ("Mein ...
        // Tag"), and the other entries use plain words for the device.
        map = new HashMap();
        map.put("de", "Mein Find Mate Tag");
        map.put("no", "Min tagg");
        map.put("ru", "My Tag");
        map.put("en-US", "My Tag");
        map.put("fi", "Oma merkki");
        map.put("pt", "O meu identificador");
        map.put("nl-BE", "My Tag");
        map.put("zh-CN", "我的标签");
        map.put("hu", "My Tag");
        map.put("nl-NL", "Mijn tag");
        map.put("sk", "My Tag");
        map.put("es-US", "My Tag");
        map.put("sl", "My Tag");
        map.put("id", "My Tag");
        map.put("sv", "Min bricka");
        map.put("ko", "My Tag");
        map.put("zh-TW", "我的 Tag");
        map.put("pt-BR", "Meu Localizador");
        map.put("el", "My Tag");
        map.put("es-ES", "Mi localizador");
        map.put("it", "Il mio portachiavi");
        map.put("fr-CA", "My Tag");
        map.put("cs", "Moje značka");
        map.put("ar", "My Tag");
        map.put("th", "My Tag");
        map.put("ja", "My Tag");
        map.put("en-UK", "My Tag");
        map.put("pl", "Mój brelok-lokalizator");
        map.put("fr-FR", "Mon porte-clés");
        map.put("ro", "My Tag");
        map.put("da", "Mit tag");
        map.put("tr", "Alıcım");
        myTag = Collections.unmodifiableMap(map);


        // Read through code 225, a bare verb for a button, shorter than code 232's phrase.
        // getLocalized(225, "nl-NL") returns "Versturen".
        map = new HashMap();
        map.put("de", "Senden");
        map.put("no", "Send");
        map.put("ru", "Send");
        map.put("en-US", "Send");
        map.put("fi", "Lähetä");
        map.put("pt", "Enviar");
        map.put("nl-BE", "Send");
        map.put("zh-CN", "发送");
        map.put("hu", "Send");
        map.put("nl-NL", "Versturen");
        map.put("sk", "Send");
        map.put("es-US", "Send");
        map.put("sl", "Send");
        map.put("id", "Send");
        map.put("sv", "Skicka");
        map.put("ko", "Send");
        map.put("zh-TW", "傳送");
        map.put("pt-BR", "Enviar");
        map.put("el", "Send");
        map.put("es-ES", "Enviar");
        map.put("it", "Invia");
        map.put("fr-CA", "Send");
        map.put("cs", "Odeslat");
        map.put("ar", "Send");
        map.put("th", "Send");
        map.put("ja", "Send");
        map.put("en-UK", "Send");
        map.put("pl", "Wyślij");
        map.put("fr-FR", "Envoyer");
        map.put("ro", "Send");
        map.put("da", "Send");
        map.put("tr", "Gönder");
        send = Collections.unmodifiableMap(map);


        // Read through code 226, the long form of the name returned by code 193. Languages add
        // their own word for app: sv appends "-appen", pt-BR prefixes "Aplicativo".
        map = new HashMap();
        map.put("de", "Nova Connected App");
        map.put("no", "Nova Connected App");
        map.put("ru", "Nova Connected App");
        map.put("en-US", "Nova Connected App");
        map.put("fi", "Nova Connected -sovellus");
        map.put("pt", "Aplicação Nova Connected");
        map.put("nl-BE", "Nova Connected App");
        map.put("zh-CN", "Nova云端互联应用");
        map.put("hu", "Nova Connected App");
        map.put("nl-NL", "Nova Connected App");
        map.put("sk", "Nova Connected App");
        map.put("es-US", "Nova Connected App");
        map.put("sl", "Nova Connected App");
        map.put("id", "Nova Connected App");
        map.put("sv", "Nova Connected-appen");
        map.put("ko", "Nova Connected App");
        map.put("zh-TW", "Nova Connected App");
        map.put("pt-BR", "Aplicativo Nova Connected");
        map.put("el", "Nova Connected App");
        map.put("es-ES", "Aplicación Nova Connected");
        map.put("it", "App Nova Connected");
        map.put("fr-CA", "Nova Connected App");
        map.put("cs", "Aplikace Nova Connected");
        map.put("ar", "Nova Connected App");
        map.put("th", "Nova Connected App");
        map.put("ja", "Nova Connected App");
        map.put("en-UK", "Nova Connected App");
        map.put("pl", "Aplikacja Nova Connected");
        map.put("fr-FR", "App Nova Connected");
        map.put("ro", "Nova Connected App");
        map.put("da", "Nova Connected App");
        map.put("tr", "Nova Connected Uygulaması");
        appNameFull = Collections.unmodifiableMap(map);


        // Read through code 227. Token position differs: zh-TW puts %0 first ("%0 您好！"), zh-CN
        // puts it between greeting and "！", and fi and fr-FR add a comma before it. With X as the
        // value, en-US gives "Hello X".
        map = new HashMap();
        map.put("de", "Hallo %0");
        map.put("no", "Hei %0");
        map.put("ru", "Hello %0");
        map.put("en-US", "Hello %0");
        map.put("fi", "Hei, %0");
        map.put("pt", "Olá %0");
        map.put("nl-BE", "Hello %0");
        map.put("zh-CN", "您好，%0！");
        map.put("hu", "Hello %0");
        map.put("nl-NL", "Hallo, %0");
        map.put("sk", "Hello %0");
        map.put("es-US", "Hello %0");
        map.put("sl", "Hello %0");
        map.put("id", "Hello %0");
        map.put("sv", "Hej %0");
        map.put("ko", "Hello %0");
        map.put("zh-TW", "%0 您好！");
        map.put("pt-BR", "Olá %0");
        map.put("el", "Hello %0");
        map.put("es-ES", "Hola %0");
        map.put("it", "Ciao %0");
        map.put("fr-CA", "Hello %0");
        map.put("cs", "Ahoj %0");
        map.put("ar", "Hello %0");
        map.put("th", "Hello %0");
        map.put("ja", "Hello %0");
        map.put("en-UK", "Hello %0");
        map.put("pl", "Witaj %0");
        map.put("fr-FR", "Bonjour, %0");
        map.put("ro", "Hello %0");
        map.put("da", "Hej %0");
        map.put("tr", "Merhaba %0");
        greeting = Collections.unmodifiableMap(map);


        // Read through code 228. It holds the same 32 empty strings as code 266, so a lookup of
        // either returns "" for any registered language.
        map = new HashMap();
        map.put("de", "");
        map.put("no", "");
        map.put("ru", "");
        map.put("en-US", "");
        map.put("fi", "");
        map.put("pt", "");
        map.put("nl-BE", "");
        map.put("zh-CN", "");
        map.put("hu", "");
        map.put("nl-NL", "");
        map.put("sk", "");
        map.put("es-US", "");
        map.put("sl", "");
        map.put("id", "");
        map.put("sv", "");
        map.put("ko", "");
        map.put("zh-TW", "");
        map.put("pt-BR", "");
        map.put("el", "");
        map.put("es-ES", "");
        map.put("it", "");
        map.put("fr-CA", "");
        map.put("cs", "");
        map.put("ar", "");
        map.put("th", "");
        map.put("ja", "");
        map.put("en-UK", "");
        map.put("pl", "");
        map.put("fr-FR", "");
        map.put("ro", "");
        map.put("da", "");
        map.put("tr", "");
        emptyText2 = Collections.unmodifiableMap(map);


        // Read through code 229. The fr-FR entry holds two escaped apostrophes, which become plain
        // ones in the result.
        map = new HashMap();
        map.put("de", "Ankunftszeit senden");
        map.put("no", "Del ankomsttid");
        map.put("ru", "Share arrival time");
        map.put("en-US", "Share arrival time");
        map.put("fi", "Jaa saapumisaika");
        map.put("pt", "Partilhar a hora de chegada");
        map.put("nl-BE", "Share arrival time");
        map.put("zh-CN", "分享抵达时间");
        map.put("hu", "Share arrival time");
        map.put("nl-NL", "Aankomsttijd delen");
        map.put("sk", "Share arrival time");
        map.put("es-US", "Share arrival time");
        map.put("sl", "Share arrival time");
        map.put("id", "Share arrival time");
        map.put("sv", "Dela ankomsttid");
        map.put("ko", "Share arrival time");
        map.put("zh-TW", "分享抵達時間");
        map.put("pt-BR", "Informar horário de chegada");
        map.put("el", "Share arrival time");
        map.put("es-ES", "Compartir hora de llegada");
        map.put("it", "Condividi orario di arrivo");
        map.put("fr-CA", "Share arrival time");
        map.put("cs", "Sdílet čas příjezdu");
        map.put("ar", "Share arrival time");
        map.put("th", "Share arrival time");
        map.put("ja", "Share arrival time");
        map.put("en-UK", "Share arrival time");
        map.put("pl", "Udostępnij czas przyjazdu");
        map.put("fr-FR", "Partager l\'heure d\'arrivée");
        map.put("ro", "Share arrival time");
        map.put("da", "Del ankomsttidspunkt");
        map.put("tr", "Varış zamanını paylaş");
        shareArrivalTime = Collections.unmodifiableMap(map);


        // The raw local is reused once more; its values are now maps, not strings. The keys must
        // be plain decimal strings, because getLocalized builds its key with String.valueOf. A key
        // written as "0193" or " 193" would never be found. The puts below register 193 through
        // 268 once each, 76 codes in all, so any other int, such as 192 or 269, misses.
        map = new HashMap();
        // Code 193, the lowest, maps to the short name table built first.
        map.put("193", appName);
        map.put("194", noTripsFound);
        map.put("195", destinations);
        map.put("196", recentDestinations);
        // Codes from the 230s are interleaved with the 190s. HashMap keeps no insertion order, so
        // only the key-to-table pairs matter. A repeated key would replace the earlier table,
        // because put overwrites.
        map.put("230", startGuidance);
        map.put("197", frequentDestinations);
        map.put("231", goTo);
        map.put("198", scheduled);
        map.put("232", sendMessage);
        map.put("199", savedForLater);
        map.put("233", callParticipant);
        map.put("234", cancel);
        map.put("235", nextTrips);
        map.put("236", driveDestinations);
        map.put("237", recent);
        map.put("238", frequent);
        map.put("239", fuel);
        map.put("240", parking);
        map.put("241", recommendationsFormat);
        map.put("242", recommendations);
        map.put("243", nextTripsTitle);
        // Code 200 appears after 243. Lookups are by key only, so the position in this list has no
        // effect.
        map.put("200", noTripsAvailable);
        map.put("244", destinationsLabel);
        map.put("201", destinationsUpper);
        map.put("245", nearby);
        map.put("202", nextTrip);
        map.put("246", welcomeMessage);
        map.put("203", notifyViaTwilio);
        map.put("247", destinationPrompt);
        map.put("248", searchNearby);
        map.put("204", navigate);
        map.put("249", gasStations);
        map.put("205", destinationsHeader);
        map.put("206", selectNewDestination);
        map.put("207", messaging);
        map.put("208", contacts);
        map.put("209", ok);
        map.put("250", trafficInformation);
        map.put("251", rerouting);
        map.put("252", kilometers);
        map.put("253", miles);
        map.put("254", weatherAtDestination);
        map.put("210", sentByTwilio);
        map.put("255", degreesCelsius);
        map.put("211", sendingMessage);
        map.put("256", fahrenheit);
        map.put("212", messagingFailed);
        map.put("257", participants);
        map.put("213", blockedByRecipient);
        map.put("258", noResultsFound);
        map.put("214", tryAgain);
        map.put("259", contactsPermissionDenied);
        map.put("215", updateApp);
        map.put("216", appUpdateRequired);
        map.put("217", email);
        map.put("218", emailViaMailjet);
        map.put("219", sentByMailjet);
        map.put("260", loadingData);
        map.put("261", emptyTime);
        map.put("262", showFindMate);
        map.put("263", findMate);
        map.put("220", emailSent);
        map.put("264", pairAndLocateTags);
        map.put("221", sendingEmail);
        map.put("265", findMateDescription);
        map.put("222", emailFailed);
        map.put("266", emptyText);
        map.put("223", messageList);
        map.put("267", forgottenTagPrompt);
        map.put("224", composeEmail);
        // Code 268, the top of the range, is registered here rather than last.
        map.put("268", myTag);
        map.put("225", send);
        map.put("226", appNameFull);
        map.put("227", greeting);
        map.put("228", emptyText2);
        map.put("229", shareArrivalTime);
        // Both levels are now read-only views. A put through localizedStringsByCode or through any
        // of its inner tables throws UnsupportedOperationException. Class initialization finishes
        // before any other thread can use the class, so every thread sees the completed maps
        // without further locking.
        localizedStringsByCode = Collections.unmodifiableMap(map);
    }

    // Returns the text for the given string code in the given language, or null if there is none.
    public static final String getLocalized(int n, String localeCode) {
        // String.valueOf turns the int into its decimal form with no padding or plus sign: n = 194
        // becomes "194" and finds the no-trips table. No range check is made; n = -5 becomes "-5",
        // which simply misses and yields null.
        Map<String, String> map = localizedStringsByCode.get(String.valueOf(n));
        // The null test covers codes with no table. Every registered table has entries, so the
        // size test can only fail for a table registered empty; that case then returns null like
        // an unknown code.
        if (map != null && map.size() > 0) {
            // Map.get needs an exact, case-sensitive match. "en-US" hits, but "en-us", "en_US" and
            // "en" miss, and so does "en-GB", since the tables use "en-UK". A null localeCode also
            // gives null, as no entry has a null key. For example, getLocalized(234, "it") returns
            // "Annulla", and codes 228 and 266 return "" rather than null.
            return map.get(localeCode);
        }
        // The method tries no other language before giving up, so an unknown code, an empty table
        // and an unknown language all end with null.
        return null;
    }

}
