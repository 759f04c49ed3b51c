/*
 * Keeps one process-wide store of user settings. A plain SharedPreferences file holds flags,
 * counters, locale, alerts and install or referral data, and a SecurePreferences file holds
 * exchange API credentials. getInstance or getInstanceWithContext creates the singleton and opens
 * the plain file at once. The secure file is opened only when recoverMasterKeys, recoverCopierKeys
 * or a later reset need it, and the credential save methods do nothing until it is open.
 * matchesAllRules evaluates targeting strings of key--value clauses against this state, the app
 * version, Firebase login and the device country. Registered listeners are told about changes
 * through notifyListeners, which notifyReferrerReady calls.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.zalvelio.forbittrex.modules.main.presentation.Application;
import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.Locale;

import app.util.MarketFormatUtils;

public class UserPrefs {

    /**
     * The single shared instance, created on the first getInstance call and never replaced
     * afterwards.
     */
    private static UserPrefs instance;
    /**
     * Set by the first non-null context passed in and kept from then on. Preferences and
     * broadcasts fall back to Application.getStoredContext() when it is null, while the country
     * lookup and the AppSettings calls receive it as is.
     */
    private Context context = null;

    /**
     * Opened when the instance is created. Getters that check for null fall back to their
     * defaults, while others (isAnyCredentialsStored, getInstallDateTS, isNightModeEnabled, the
     * plain setters) require it to be open.
     */
    private SharedPreferences plainPrefs = null;
    /**
     * Shared editor reused by most setters; each setter commits right after its put, so writes are
     * synchronous.
     */
    private SharedPreferences.Editor plainEditor = null;
    /**
     * Opened lazily, so until one of the recover methods runs, the credential save methods write
     * nothing.
     */
    private SecurePreferences securePrefs = null;

    private SecurePreferences.Editor secureEditor = null;
    /**
     * Held in memory only; clearCurrentKey sets it back to the empty string.
     */
    private String currentKey = "";
    /**
     * Like demoMode, this lives only in memory and returns to false whenever the process starts
     * again.
     */
    private boolean readOnly = false;
    /**
     * Drives the rvMd and nRvMd rule clauses.
     */
    private boolean demoMode = false;
    /**
     * Raw list of ChangeListener objects; addListener keeps at most one per concrete class.
     */
    private ArrayList listeners = new ArrayList();

    /**
     * Only the plain store is opened here; the secure store waits until credentials are recovered.
     */
    private void initContext() {
        initPlainPrefs();
    }

    public static boolean isInstantiated() {
        return instance != null;
    }

    /**
     * Both branches open the same file with the same password string; only the context differs. A
     * new editor replaces any earlier one, so puts never committed on the old editor are dropped.
     */
    private void initSecurePrefs() {
        if (context != null) {
            securePrefs = new SecurePreferences(context, "userpassword", "my_user_prefs.xml");
            secureEditor = securePrefs.edit();
        } else {
            securePrefs = new SecurePreferences(Application.getStoredContext(), "userpassword", "my_user_prefs.xml");
            secureEditor = securePrefs.edit();
        }
    }

    /**
     * Creates a new editor each time, so calling it again, as reset and putPlain may, drops
     * pending puts on the previous editor.
     */
    private void initPlainPrefs() {
        if (context != null) {
            plainPrefs = context.getSharedPreferences("my_user_plain_prefs.xml", Context.MODE_PRIVATE);
            if (plainPrefs != null) {
                plainEditor = plainPrefs.edit();
            }
        } else {
            plainPrefs = Application.getStoredContext().getSharedPreferences("my_user_plain_prefs.xml", Context.MODE_PRIVATE);
            plainEditor = plainPrefs.edit();
        }
    }

    /**
     * Evaluates one &&-group: the group passes when any of its ||-separated clauses passes.
     * Example: for "lng--fr||ctry--ca" with locale en and country ca, the first clause fails and
     * the second returns true. A blank group passes, and so does one made only of "||", which
     * splits into no clauses.
     */
    private boolean matchesAnyRule(String rule) {
        boolean matched = true;
        if (MarketFormatUtils.hasText(rule)) {
            // Check if rule has ||
            String[] rules = rule.split("\\|\\|");
            for (String r : rules) {
                // matched keeps the last result, but the loop returns on the first true, so
                // finishing the loop after at least one clause means every clause failed.
                matched = matchesRule(r);
                if (matched) {
                    return true;
                }
            }
        }
        return matched;
    }

    /**
     * Evaluates one clause written as key--value. A clause that does not split into exactly two
     * parts, one with a blank value, or one whose check throws passes, and an unknown key fails.
     * Bound-type keys break out to the shared return true, while the list keys (lng, ctry and
     * their negations) return their own result.
     */
    private boolean matchesRule(String rule) {
        if (MarketFormatUtils.hasText(rule)) {
            String[] parts = rule.split("--");
            if (parts.length == 2) {
                String key = parts[0];
                String value = parts[1];
                // A blank value switches the clause off for any key, including keys the switch
                // does not know.
                if (MarketFormatUtils.isBlank(value)) {
                    return true;
                }
                try {
                    switch (key) {
                        case "minO":
                            // minimum number of app open times (if set)
                            if (MarketFormatUtils.isNumeric(value)) {
                                int appOpenTimes = getOpenAppTimes();
                                // Only a positive number sets a bound: "minO--3" fails for a user
                                // who has opened the app twice and passes from the third open.
                                int min = MarketFormatUtils.parseIntOrZero(value);
                                if (min > 0 && appOpenTimes < min) {
                                    return false;
                                }
                            }
                            break;
                        case "maxO":
                            // maximum number of app open times (if set)
                            if (MarketFormatUtils.isNumeric(value)) {
                                int appOpenTimes = getOpenAppTimes();
                                // A max of 0 sets no bound; with "maxO--5" the clause fails from
                                // the sixth open on.
                                int max = MarketFormatUtils.parseIntOrZero(value);
                                if (max > 0 && appOpenTimes > max) {
                                    return false;
                                }
                            }
                            break;
                        case "bfDt":
                            // must be before this date in timestamp
                            if (MarketFormatUtils.isNumeric(value)) {
                                // The current time is taken in whole seconds, so the value must be
                                // a Unix timestamp in seconds; a millisecond value would make this
                                // clause always pass.
                                Long now = Long.valueOf(System.currentTimeMillis() / 1000);
                                if (now > MarketFormatUtils.parseLongOrZero(value)) {
                                    return false;
                                }
                            }
                            break;
                        case "afDt":
                            // must be after this date in timestamp
                            if (MarketFormatUtils.isNumeric(value)) {
                                // Passes from the given second on: the clause fails only while now
                                // is still below the value.
                                Long now = Long.valueOf(System.currentTimeMillis() / 1000);
                                if (now < MarketFormatUtils.parseLongOrZero(value)) {
                                    return false;
                                }
                            }
                            break;
                        case "maxV":
                            // fails when this version is newer than the app's
                            if (isVersionNewerThan(value, getAppVersionName())) {
                                return false;
                            }
                            break;
                        case "minV":
                            // fails when the app's version is newer than this one
                            if (isVersionNewerThan(getAppVersionName(), value)) {
                                return false;
                            }
                            break;
                        case "rvMd":
                            // review mode settings must be on
                            if (!isDemoMode()) {
                                return false;
                            }
                            break;
                        case "nRvMd":
                            // review mode settings must not be on
                            if (isDemoMode()) {
                                return false;
                            }
                            break;
                        case "lng":
                            // examples: en,fr
                            String selectedLocale = getSelectedLocale();
                            String[] expectedLocales = value.split(",");
                            for (String locale : expectedLocales) {
                                if (selectedLocale.equalsIgnoreCase(locale)) {
                                    return true;
                                }
                            }
                            return false;
                        // Behaves exactly like lng.
                        case "lng2":
                            // examples: en,fr
                            String selectedLocale2 = getSelectedLocale();
                            String[] expectedLocales2 = value.split(",");
                            for (String locale : expectedLocales2) {
                                if (selectedLocale2.equalsIgnoreCase(locale)) {
                                    return true;
                                }
                            }
                            return false;
                        // Inverse of lng: fails as soon as one listed code equals the selected
                        // locale and passes otherwise.
                        case "nLng":
                            // examples: en,fr
                            String selectedLocale3 = getSelectedLocale();
                            String[] expectedLocales3 = value.split(",");
                            for (String locale : expectedLocales3) {
                                if (selectedLocale3.equalsIgnoreCase(locale)) {
                                    return false;
                                }
                            }
                            return true;
                        case "ctry":
                            // examples: fr,ca
                            String cCode = MarketFormatUtils.countryCode(context);
                            if (MarketFormatUtils.hasText(cCode)) {
                                String[] expectedC = value.split(",");
                                for (String e : expectedC) {
                                    if (cCode.equalsIgnoreCase(e)) {
                                        return true;
                                    }
                                }
                            }
                            return false;
                        // Behaves exactly like ctry.
                        case "ctry2":
                            // examples: fr,ca
                            String cCode2 = MarketFormatUtils.countryCode(context);
                            if (MarketFormatUtils.hasText(cCode2)) {
                                String[] expectedC = value.split(",");
                                for (String e : expectedC) {
                                    if (cCode2.equalsIgnoreCase(e)) {
                                        return true;
                                    }
                                }
                            }
                            return false;
                        case "nCtry":
                            // examples: fr,ca
                            String cCode3 = MarketFormatUtils.countryCode(context);
                            if (MarketFormatUtils.hasText(cCode3)) {
                                String[] expectedC = value.split(",");
                                for (String e : expectedC) {
                                    if (cCode3.equalsIgnoreCase(e)) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        case "isLg":
                            // logged
                            if (!isFirebaseUserLoggedIn()) {
                                return false;
                            }
                            break;
                        case "nIsLg":
                            // not logged
                            if (isFirebaseUserLoggedIn()) {
                                return false;
                            }
                            break;
                        case "hasApi":
                            // has api credentials
                            if (!isAnyCredentialsStored()) {
                                return false;
                            }
                            break;
                        case "nHasApi":
                            // not has api credentials
                            if (isAnyCredentialsStored()) {
                                return false;
                            }
                            break;
                        case "hasExAff":
                            // check if current account has exchange affiliation
                            if (!matchesAffiliateStatus()) {
                                return false;
                            }
                            break;
                        case "nHasExAff":
                            // check if current account has no exchange affiliation
                            if (matchesAffiliateStatus()) {
                                return false;
                            }
                            break;
                        default:
                            // Unknown keys make the clause fail, so a misspelled key hides
                            // whatever the rule targets.
                            return false;
                    }
                    // Reached by every bound-type key whose check did not return false.
                    return true;
                } catch (Exception ex) {
                    // a malformed value does not block the rule
                }

            }
        }
        // Reached for blank input, a clause that is not key--value, or after an exception in the
        // switch.
        return true;
    }

    /**
     * Passes a null context, so a first call here leaves the instance using
     * Application.getStoredContext() for its files.
     */
    public static UserPrefs getInstance() {
        return getInstanceWithContext(null);
    }

    /**
     * The first call creates the instance and opens the plain store. Later calls only fill in the
     * context if none was set, and never reopen the store with the new one. Example: getInstance()
     * followed by getInstanceWithContext(ctx) keeps the store opened through the stored context
     * but uses ctx for broadcasts and country lookups.
     */
    public static UserPrefs getInstanceWithContext(Context newContext) {
        if (instance == null) {
            instance = new UserPrefs();
            instance.context = newContext;
            instance.initContext();
        }
        if (instance.context == null) {
            instance.context = newContext;
        }
        return instance;
    }

    /**
     * Returns 0 when the store is missing, the key is absent, or the stored value is not an int.
     */
    public int getOpenAppTimes() {
        if (plainPrefs != null && plainPrefs.contains("openAppTimes")) {
            try {
                return plainPrefs.getInt("openAppTimes", 0);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * A stored value of another type lands in the catch and reads as disabled.
     */
    public boolean isOrdersNotifEnabled() {
        if (plainPrefs != null) {
            try {
                return plainPrefs.getBoolean("ordersNotifEnabled", false);
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Semicolon-separated list kept by addReceivedAlertKey; it is empty when nothing has been
     * stored.
     */
    public String getReceivedAlertKeys() {
        return plainPrefs != null ? plainPrefs.getString("receivedAlertKeys", "") : "";
    }

    /**
     * Sound and vibration default to on when the key or the store is missing.
     */
    public boolean isTbNotifSoundEnabled() {
        return plainPrefs != null ? plainPrefs.getBoolean("tbNotifSoundEnabled", true) : true;
    }

    public boolean isTbNotifVibrationEnabled() {
        return plainPrefs != null ? plainPrefs.getBoolean("tbNotifVibrationEnabled", true) : true;
    }

    /**
     * Requires the plain store to be open; there is no null fallback here.
     */
    public boolean isAnyCredentialsInitialized() {
        return plainPrefs.getBoolean("anyCredentialsInitialized", false);
    }

    /**
     * Backs the hasApi and nHasApi rule clauses.
     */
    public boolean isAnyCredentialsStored() {
        return plainPrefs.getBoolean("anyCredentialsStored", false);
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Any positive timestamp counts as set; 0 or a missing key means not set.
     */
    public boolean isInstallDateSet() {
        return plainPrefs.getLong("installDateTS", 0) > 0;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    /**
     * When on, the build*Name methods for master credentials append "_tsnt" to the names.
     */
    public boolean isTestnetUserSettingsEnabled() {
        if (plainPrefs != null) {
            return plainPrefs.getBoolean("testnetUserSettingsEnabled", false);
        }
        return false;
    }

    /**
     * Logged in means FirebaseAuth has a current user whose uid is non-null and contains no "@".
     */
    public boolean isFirebaseUserLoggedIn() {
        FirebaseUser fbUser = FirebaseAuth.getInstance().getCurrentUser();
        if (fbUser != null) {
            String uid = fbUser.getUid();
            if (uid != null && !uid.contains("@")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decrypts master credentials carried in a Bundle, stores them in the secure store and
     * announces the update. It requires the app user id, a userType and a non-empty k5Sh;
     * otherwise nothing happens. For userType "master" (any case), the decryption key comes from
     * the app user id and the names use the mainnet prefix. For any other type, the key comes from
     * the bundle's copierId.
     */
    public void recoverMasterKeys(Bundle bundle) {
        if (bundle != null) {
            String userId = AppSettings.getInstance().getUserId();
            String masterId = bundle.getString("userType"); // = "master" or a copier type
            String masterSignup = bundle.getString("k5Sh");
            String masterK5 = bundle.getString("k5"); // = master API key
            String masterK6 = bundle.getString("k6"); // = master API secret
            String masterPh = bundle.getString("ph"); // = master API passphrase

            if (userId != null && masterId != null && masterSignup != null && !masterSignup.isEmpty()) {
                boolean mainnet = masterId.equalsIgnoreCase("master");
                String uId;
                if (mainnet) {
                    // Upper-cases and then reverses the id: "ab12" becomes "AB12", then "21BA".
                    uId = new StringBuilder(userId.toUpperCase(Locale.ROOT)).reverse().toString();
                } else {
                    String copierId = bundle.getString("copierId");
                    // Without a copierId, the hash is taken of the empty string.
                    uId = copierId != null ? new StringBuilder(copierId.toUpperCase(Locale.ROOT)).reverse().toString() : "";
                }
                // keyPart is the hash text from index 16 onward, so md5Hex must return at least 16
                // characters or substring throws.
                String revCopierId = MarketFormatUtils.md5Hex(uId);
                String keyPart = revCopierId.substring(16);

                // Missing fields become empty strings and are still saved, so they overwrite any
                // stored value under the same name.
                String decryptedAccountApiKey = masterK5 != null ? MarketFormatUtils.decryptRotatedTen(masterK5, keyPart) : "";
                String decryptedAccountApiSecret = masterK6 != null ? MarketFormatUtils.decryptRotatedEight(masterK6, keyPart) : "";
                String decryptedAccountApiPassphrase = masterPh != null ? MarketFormatUtils.decryptPayload(masterPh, keyPart) : "";

                // The save methods do nothing while secureEditor is null, so the secure store must
                // be opened before them.
                if (securePrefs == null) {
                    initSecurePrefs();
                }

                // masterSignup serves as the uid inside the stored names, and mainnet picks the
                // "mt_" or "us_" prefix.
                saveApiKey(decryptedAccountApiKey, masterSignup, mainnet);
                saveApiSecret(decryptedAccountApiSecret, masterSignup, mainnet);
                saveApiPassphrase(decryptedAccountApiPassphrase, masterSignup, mainnet);

                // The broadcast goes out after the commits, so receivers can read the saved
                // values; it carries only userType and k5Sh.
                Intent intent = new Intent();
                intent.setAction("update_recover_k");
                intent.putExtra("userType", masterId);
                intent.putExtra("k5Sh", masterSignup);
                (context != null ? context : Application.getStoredContext()).sendBroadcast(intent);
            }
        }
    }

    /**
     * Copier counterpart of recoverMasterKeys. The key always comes from the bundle's copierId, an
     * IP list is decrypted as well, and all four values are saved under names built from k5Sh with
     * the copier name builders.
     */
    public void recoverCopierKeys(Bundle bundle) {
        if (bundle != null) {
            String userId = AppSettings.getInstance().getUserId();
            String masterSignup = bundle.getString("k5Sh");
            String copierK5 = bundle.getString("k5"); // = copier API key
            String copierK6 = bundle.getString("k6"); // = copier API secret
            String copierPh = bundle.getString("ph"); // = copier API passphrase
            String copierIpList = bundle.getString("ipList"); // = copier IP addresses list

            // Unlike the master path, userType is not required here.
            if (userId != null && masterSignup != null && !masterSignup.isEmpty()) {
                String uId = bundle.getString("copierId");
                if (uId != null) {
                    uId = new StringBuilder(uId.toUpperCase(Locale.ROOT)).reverse().toString();
                } else {
                    uId = "";
                }
                String revCopierId = MarketFormatUtils.md5Hex(uId);
                String keyPart = revCopierId.substring(16);

                String decryptedAccountApiKey = copierK5 != null ? MarketFormatUtils.decryptRotatedTen(copierK5, keyPart) : "";
                String decryptedAccountApiSecret = copierK6 != null ? MarketFormatUtils.decryptRotatedEight(copierK6, keyPart) : "";
                String decryptedAccountApiPassphrase = copierPh != null ? MarketFormatUtils.decryptPayload(copierPh, keyPart) : "";
                // The IP list goes through the same decryptPayload call as the passphrase.
                String decryptedAccountApiIpList = copierIpList != null ? MarketFormatUtils.decryptPayload(copierIpList, keyPart) : "";

                if (securePrefs == null) {
                    initSecurePrefs();
                }

                saveCopierApiKey(decryptedAccountApiKey, masterSignup);
                saveCopierSecret(decryptedAccountApiSecret, masterSignup);
                saveCopierPassphrase(decryptedAccountApiPassphrase, masterSignup);
                saveCopierIpList(decryptedAccountApiIpList, masterSignup);

                // Announced with its own action and only k5Sh.
                Intent intent = new Intent();
                intent.setAction("update_recover_me_copier_k");
                intent.putExtra("k5Sh", masterSignup);
                (context != null ? context : Application.getStoredContext()).sendBroadcast(intent);
            }
        }
    }

    /**
     * Removes by equals; an unregistered listener is ignored.
     */
    public void removeListener(ChangeListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Calls listeners in the order they were added. Adding or removing one from inside onUpdate
     * would make the ArrayList iterator throw ConcurrentModificationException.
     */
    public void notifyListeners() {
        for (Object l : listeners) {
            ChangeListener cl = (ChangeListener) l;
            cl.onUpdate();
        }
    }

    /**
     * Only the presence of the key matters to hasAlternativeConnection; the stored value itself is
     * never read.
     */
    public void setAlternativeConnection() {
        plainEditor.putBoolean("alternativeConnection", true);
        plainEditor.commit();
    }

    public void setCurrentKey(String key) {
        currentKey = key;
    }

    public void setReadOnly(boolean mode) {
        readOnly = mode;
    }

    /**
     * Stored as a long; isInstallDateSet treats any value above 0 as set.
     */
    public void setInstallDateTS(long ts) {
        plainEditor.putLong("installDateTS", ts);
        plainEditor.commit();
    }

    /** Keeps the exchange's last rejection text for an API key, under the key's display name. */
    public void saveKeyError(String displayKey, String message) {
        // The key name is keyError_ followed by the display key, so each display key keeps only
        // its latest message.
        plainEditor.putString("keyError_" + displayKey, message);
        plainEditor.commit();
    }

    /**
     * Nothing in this class clears this flag once it is set.
     */
    public void setAnyCredentialsInitialized() {
        plainEditor.putBoolean("anyCredentialsInitialized", true);
        plainEditor.commit();
    }

    /**
     * Feeds isAnyCredentialsStored and therefore the hasApi rule clauses.
     */
    public void setAnyCredentialsStored(boolean set) {
        plainEditor.putBoolean("anyCredentialsStored", set);
        plainEditor.commit();
    }

    /**
     * Refuses a listener when one of the same concrete class is already registered, even if it is
     * a different object. A second instance of that class is ignored until the first is removed.
     */
    public void addListener(ChangeListener listener) {
        if (listeners != null) {
            for (Object l : listeners) {
                ChangeListener cl = (ChangeListener) l;
                if (cl.getClass().equals(listener.getClass())) {
                    return;
                }
            }
        }
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Does nothing until the secure store has been opened; the entry name depends on the testnet
     * user setting at call time.
     */
    public void saveApiKey(String apiKey, String masterSignup, boolean mainnet) {
        if (secureEditor != null) {
            secureEditor.putString(buildApiKeyName(masterSignup, mainnet), apiKey);
            secureEditor.commit();
        }
    }

    /**
     * Appends with a ";" separator and no duplicate check: adding "a" then "b" stores "a;b", and
     * adding "a" again gives "a;b;a".
     */
    public void addReceivedAlertKey(String key) {
        if (key != null) {
            String curKeys = getReceivedAlertKeys();
            String newKeys = curKeys;
            if (!curKeys.isEmpty()) {
                newKeys += ";";
            }
            newKeys += key;
            if (plainEditor != null) {
                plainEditor.putString("receivedAlertKeys", newKeys);
                plainEditor.commit();
            }
        }
    }

    /**
     * Same silent no-op rule as saveApiKey while the secure store is closed.
     */
    public void saveApiPassphrase(String apiPassphrase, String masterSignup, boolean mainnet) {
        if (secureEditor != null) {
            secureEditor.putString(buildApiPassphraseName(masterSignup, mainnet), apiPassphrase);
            secureEditor.commit();
        }
    }

    /**
     * Exact match against each ";"-separated entry, so "ab" is not found in "abc;d".
     */
    public boolean hasReceivedAlertKey(String key) {
        if (key != null) {
            String curKeys = getReceivedAlertKeys();
            return curKeys != null && java.util.Arrays.asList(curKeys.split(";")).contains(key);
        }
        return false;
    }

    public void saveApiSecret(String apiSecret, String masterSignup, boolean mainnet) {
        if (secureEditor != null) {
            secureEditor.putString(buildApiSecretName(masterSignup, mainnet), apiSecret);
            secureEditor.commit();
        }
    }

    /**
     * True once setAlternativeConnection has run, whatever value is stored.
     */
    public boolean hasAlternativeConnection() {
        return plainPrefs != null && plainPrefs.contains("alternativeConnection");
    }

    /** Whether an exchange user id has been stored (under the display key of its API key). */
    public boolean hasUuid(String userId) {
        // The key is userUuid_ plus the id; saveUserUuid writes the display key as its value.
        return plainPrefs != null && userId != null && plainPrefs.contains("userUuid_" + userId);
    }

    public void saveUserUuid(com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserUUIDItem item) {
        if (plainPrefs != null && item != null) {
            // Uses a fresh editor with apply, so unlike the commit-based setters the write
            // finishes in the background.
            plainPrefs.edit().putString("userUuid_" + item.getUserId(), item.getDisplayKey()).apply();
        }
    }

    public void saveCopierIpList(String ipList, String copierId) {
        if (secureEditor != null) {
            secureEditor.putString(buildCopierIpListName(copierId), ipList);
            secureEditor.commit();
        }
    }

    /**
     * Compares up to three dot-separated numeric parts and returns true only when version is
     * strictly newer. Example: "2.1" vs "2.0.9" returns true at the second part, and "1.2.3" vs
     * "1.2" returns true because 3 > 0. Equal versions return false, null or empty input returns
     * false, and a non-numeric part throws NumberFormatException.
     */
    public boolean isVersionNewerThan(String version, String otherVersion) {
        if (version == null || version.isEmpty() || otherVersion == null || otherVersion.isEmpty()) {
            return false;
        }

        String sc = version;
        String cc = otherVersion;
        String[] verSCParts = sc.split("\\.");
        String[] verCCParts = cc.split("\\.");

        if (verSCParts.length > 0) { // main version digit
            int scN = Integer.valueOf(verSCParts[0]);
            // Parts beyond the third are never compared.
            int ccN = Integer.valueOf(verCCParts[0]);
            if (scN > ccN) {
                return true;
            } else if (scN < ccN) {
                return false;
            }
        }

        if (verSCParts.length > 1) { // feature version digit
            int scN = Integer.valueOf(verSCParts[1]);
            // A missing part in otherVersion counts as 0, so "1.0" is not newer than "1".
            if (verCCParts.length < 2) {
                return scN > 0;
            }
            int ccN = Integer.valueOf(verCCParts[1]);
            if (scN > ccN) {
                return true;
            } else if (scN < ccN) {
                return false;
            }
        }

        if (verSCParts.length > 2) { // quick fix version digit
            int scN = Integer.valueOf(verSCParts[2]);
            if (verCCParts.length < 3) {
                return scN > 0;
            }
            int ccN = Integer.valueOf(verCCParts[2]);
            // A tie at the third part falls through to false.
            if (scN > ccN) {
                return true;
            }
        }

        return false;
    }

    public void saveCopierApiKey(String apiKey, String copierId) {
        if (secureEditor != null) {
            secureEditor.putString(buildCopierApiKeyName(copierId), apiKey);
            secureEditor.commit();
        }
    }

    public void clearCurrentKey() {
        currentKey = "";
    }

    public void saveCopierPassphrase(String apiPassphrase, String copierId) {
        if (secureEditor != null) {
            secureEditor.putString(buildCopierPassphraseName(copierId), apiPassphrase);
            secureEditor.commit();
        }
    }

    /**
     * Reads exchAffiliateStatus as |-separated index=flag pairs and returns the flag of the first
     * pair whose index matches the formatted account index, ignoring case. Example: with
     * "1=true|2=false" and an index that formats as "2", the result is false. Pairs without "="
     * are skipped, and no matching pair gives false.
     */
    public boolean matchesAffiliateStatus() {
        String accountIndex = MarketFormatUtils.formatIntValue(getAccountIndex());
        String affiliate = getExchAffiliateStatus();
        if (MarketFormatUtils.hasText(affiliate)) {
            String[] parts = affiliate.split("\\|");
            for (String part : parts) {
                String[] keyValuePair = part.split("=");
                if (keyValuePair.length >= 2) {
                    if (MarketFormatUtils.equalsIgnoreCaseNullable(accountIndex, keyValuePair[0])) {
                        return MarketFormatUtils.equalsIgnoreCaseNullable(keyValuePair[1], "true");
                    }
                }
            }
        }
        return false;
    }

    public void saveCopierSecret(String apiSecret, String copierId) {
        if (secureEditor != null) {
            secureEditor.putString(buildCopierSecretName(copierId), apiSecret);
            secureEditor.commit();
        }
    }

    /**
     * Read by getSelectedLocale and so by the lng rule clauses.
     */
    public void setSelectedLocale(String locale) {
        plainEditor.putString("selectedLocale", locale);
        plainEditor.commit();
    }

    public void setDemoMode(Boolean mode) {
        demoMode = mode;
    }

    /**
     * Entry point of the rule language. It splits on "&&" first, so "&&" binds looser than "||".
     * Example: "lng--en||ctry--ca&&minO--3" passes when the locale is en or the country is ca, and
     * the app has been opened at least three times. A null or blank rule passes.
     */
    public boolean matchesAllRules(String rule) {
        if (MarketFormatUtils.hasText(rule)) {
            // Check if rule has &&
            String[] rules = rule.split("&&");
            for (String r : rules) {
                if (!matchesAnyRule(r)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * isNightModeEnabled reads this back and defaults to true when nothing is stored.
     */
    public void setNightModeEnabled(boolean enabled) {
        plainEditor.putBoolean("nightModeEnabled", enabled);
        plainEditor.commit();
    }

    /**
     * Defaults to 1 when the store is missing, the key is absent, or the value is not an int.
     */
    public int getAccountIndex() {
        try {
            return (plainPrefs != null && plainPrefs.contains("accountIndex")) ? plainPrefs.getInt("accountIndex", 1) : 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Returns "" when no stored context is available or the package is not found; Android may also
     * report a null versionName.
     */
    public String getAppVersionName() {
        String versionName = "";
        try {
            Context c = Application.getStoredContext();
            if (c != null) {
                PackageInfo pInfo = c.getPackageManager().getPackageInfo(Application.getStoredContext().getPackageName(), 0);
                versionName = pInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Builds the secure-store name for a master API key: buildApiKeyName("abc", true) gives
     * "ctBKApiKey_mt_abc", plus "_tsnt" when the testnet user setting is on. Reads and writes must
     * see the same setting, or they address different entries.
     */
    public String buildApiKeyName(String uid, boolean isMainnet) {
        String net = isMainnet ? "mt_" : "us_";
        String baseName = "ctBKApiKey_" + net + uid;
        if (isTestnetUserSettingsEnabled()) {
            baseName += "_tsnt";
        }
        return baseName;
    }

    public String buildApiPassphraseName(String uid, boolean isMainnet) {
        String net = isMainnet ? "mt_" : "us_";
        String baseName = "ctBKApiPH_" + net + uid;
        if (isTestnetUserSettingsEnabled()) {
            baseName += "_tsnt";
        }
        return baseName;
    }

    /**
     * Same naming scheme as buildApiKeyName with the ctBKApiSecret_ prefix.
     */
    public String buildApiSecretName(String uid, boolean isMainnet) {
        String net = isMainnet ? "mt_" : "us_";
        String baseName = "ctBKApiSecret_" + net + uid;
        if (isTestnetUserSettingsEnabled()) {
            baseName += "_tsnt";
        }
        return baseName;
    }

    /**
     * Copier names depend on AppSettings.isTestnetEnabled, not on the testnet user setting the
     * master names use: "ctmeCopierApiIPList_" plus the id, then "_tsnt" when enabled.
     */
    public String buildCopierIpListName(String copierId) {
        String baseName = "ctmeCopierApiIPList_" + copierId;
        if (AppSettings.getInstance(context).isTestnetEnabled()) {
            baseName += "_tsnt";
        }
        return baseName;
    }

    public String buildCopierApiKeyName(String copierId) {
        String baseName = "ctmeCopierApiKey_" + copierId;
        if (AppSettings.getInstance(context).isTestnetEnabled()) {
            baseName += "_tsnt";
        }
        return baseName;
    }

    public String buildCopierPassphraseName(String copierId) {
        String baseName = "ctmeCopierApiPH_" + copierId;
        if (AppSettings.getInstance(context).isTestnetEnabled()) {
            baseName += "_tsnt";
        }
        return baseName;
    }

    public String buildCopierSecretName(String copierId) {
        String baseName = "ctmeCopierApiSecret_" + copierId;
        if (AppSettings.getInstance(context).isTestnetEnabled()) {
            baseName += "_tsnt";
        }
        return baseName;
    }

    /**
     * Falls back to the device language code when nothing is stored; a stored value of another
     * type lands in the catch and keeps that fallback.
     */
    public String getSelectedLocale() {
        String selectedLocale = Locale.getDefault().getLanguage();
        if (plainPrefs.contains("selectedLocale")) {
            try {
                selectedLocale = plainPrefs.getString("selectedLocale", selectedLocale);
            } catch (Exception e) {
            }
        }
        return selectedLocale;
    }

    public String getCurrentKey() {
        return currentKey;
    }

    /**
     * Empty when not stored, which makes matchesAffiliateStatus return false.
     */
    public String getExchAffiliateStatus() {
        if (plainPrefs != null) {
            return plainPrefs.getString("exchAffiliateStatus", "");
        }
        return "";
    }

    /**
     * Returns 0 when the timestamp has never been set.
     */
    public long getInstallDateTS() {
        return plainPrefs.getLong("installDateTS", 0);
    }

    public boolean isNightModeEnabled() {
        return plainPrefs.getBoolean("nightModeEnabled", true);
    }

    /** Reads both preference files again. */
    public void reset() {
        // The secure store is reopened only if it had been opened before, so it stays lazy.
        initPlainPrefs();
        if (securePrefs != null) {
            initSecurePrefs();
        }
    }

    // ---- Referral and install data (plain preferences, one key a value) ----

    private void putPlain(String key, Object value) {
        // Opens the plain store on demand. Booleans are stored as booleans, anything else as its
        // toString, and null as "". Keys written with a Boolean must not be read through getPlain,
        // since getString on them throws ClassCastException.
        if (plainPrefs == null) {
            initPlainPrefs();
        }
        SharedPreferences.Editor editor = plainPrefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value != null ? value.toString() : "");
        }
        editor.commit();
    }

    private String getPlain(String key) {
        if (plainPrefs == null) {
            initPlainPrefs();
        }
        // Missing keys read as "".
        return plainPrefs.getString(key, "");
    }

    public void setReferralId(String refId) {
        putPlain("refId", refId);
    }

    public String getRefId() {
        return getPlain("refId");
    }

    /** Keeps the first referral id the install came with; later ones do not replace it. */
    public void storeReferralId(String refId) {
        // Null or empty ids are ignored, and once storedRefId holds a value, later calls leave it
        // unchanged.
        if (refId != null && !refId.isEmpty() && shouldStoreReferral()) {
            putPlain("storedRefId", refId);
        }
    }

    public boolean shouldStoreReferral() {
        // True while no referral id has been kept.
        return getPlain("storedRefId").isEmpty();
    }

    /** The code the install came with is the discount code offered in the store. */
    public String getDiscountCode() {
        // Returns "" when no referral id was kept.
        return getPlain("storedRefId");
    }

    public void setUtmSource(String source) {
        putPlain("utmSource", source);
    }

    public void setUtmMedium(String medium) {
        putPlain("utmMedium", medium);
    }

    public void setUtmCampaign(String campaign) {
        putPlain("utmCampaign", campaign);
    }

    public String getUtmSource() {
        return getPlain("utmSource");
    }

    public String getUtmMedium() {
        return getPlain("utmMedium");
    }

    public String getUtmCampaign() {
        return getPlain("utmCampaign");
    }

    /**
     * Stored as text, not as a number.
     */
    public void setInstallBeginTime(String seconds) {
        putPlain("installBeginTime", seconds);
    }

    /** The install date; the app version of that moment is kept with it. */
    public void setInstallDate(String date) {
        // The date is overwritten on every call, but installVersion is written only while still
        // empty, so it keeps the version from the first call.
        putPlain("installDate", date);
        if (getPlain("installVersion").isEmpty()) {
            putPlain("installVersion", getAppVersionName());
        }
    }

    public String getInstallDate() {
        return getPlain("installDate");
    }

    public String getInstallVersion() {
        return getPlain("installVersion");
    }

    public boolean hasInstallInfo() {
        // True once setInstallDate has stored a non-empty date.
        return !getInstallDate().isEmpty();
    }

    public void setInstallReferrer(String referrerUrl) {
        putPlain("installReferrer", referrerUrl);
    }

    public String getFullUrl() {
        return getPlain("installReferrer");
    }

    public String getCurrentTimestamp() {
        // Formatted in the device's default time zone; Locale.US keeps the digits and separators
        // fixed.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    /** Marks the referrer as read and tells the listeners. */
    public void notifyReferrerReady() {
        // The flag is committed before the listeners run, so they already see it.
        putPlain("referrerReady", true);
        notifyListeners();
    }

    public String getReferrerUrl() {
        // Read from AppSettings configuration with "" as the default, like the other config
        // getters below.
        return AppSettings.getInstance().cfgStr("referrerUrl", "");
    }

    public String getReferralBaseUrl() {
        return AppSettings.getInstance().cfgStr("referralBaseUrl", "");
    }

    public String getDefaultReferralUrl() {
        return AppSettings.getInstance().cfgStr("defaultReferralUrl", "");
    }

    public String getExcludedCodes() {
        return AppSettings.getInstance().cfgStr("excludedCodes", "");
    }

    public double getExt1Rebate() {
        // Returns 0 when not configured.
        return AppSettings.getInstance().cfgDbl("ext1Rebate", 0);
    }

    public double getConnectRebate() {
        return AppSettings.getInstance().cfgDbl("connectRebate", 0);
    }

    public void setShareLink(String shareType, String link) {
        // One link per shareType under shareLink_ plus the type; hasCustomLink and getCustomLink
        // read it back.
        putPlain("shareLink_" + shareType, link);
    }

    public boolean hasCustomLink(String shareType) {
        return !getCustomLink(shareType).isEmpty();
    }

    public String getCustomLink(String shareType) {
        return getPlain("shareLink_" + shareType);
    }

    public void markLinkShared(String shareType) {
        // Stored as a boolean, so it must not be read through getPlain.
        putPlain("linkShared_" + shareType, true);
    }

    public String getDeviceId() {
        return AppSettings.getInstance().getDeviceId();
    }

    /**
     * Delegates to AppSettings.getUserUid; getFirebaseUid returns the same value.
     */
    public String getUserId() {
        return AppSettings.getInstance().getUserUid();
    }

    public String getFirebaseUid() {
        return getUserId();
    }

    public boolean isLoggedInUser() {
        return isFirebaseUserLoggedIn();
    }

    public String getApiKey() {
        return AppSettings.getInstance().getApiKey();
    }

    /**
     * Both this flag and keysConfigured are stored as booleans through putPlain.
     */
    public void setInitialConfigDone(boolean done) {
        putPlain("initialConfigDone", done);
    }

    public void setKeysConfigured(boolean configured) {
        putPlain("keysConfigured", configured);
    }

    /**
     * Callback invoked by notifyListeners; addListener accepts at most one implementation per
     * class.
     */
    public interface ChangeListener {
        public void onUpdate();
    }

}
