/*
 * Stores ad settings, app update and dialog text, and a few app flags in one private
 * SharedPreferences file. Each getter reads one key and falls back to a fixed default when that
 * key was never written. Each setter puts one value through a single shared editor and calls
 * apply(), which updates the in-memory values at once and writes to disk in the background, so a
 * getter called right after its setter already sees the new value. The ad and app key strings
 * equal the Apkconfig field names, so a fetched config can be copied across field by field.
 */
package com.dalsavo.exam.browser.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPref {

    private Context context;
    /**
     * Both are created once in the constructor and reused by every accessor. Since each setter
     * applies right after its put, no change stays pending on the editor between calls.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Name of the preferences file, not a key inside it. Changing it points every getter at a new,
     * empty file, so each would return its default until set again.
     */
    private static final String APIKEY = "cbtexambrowser38";
    /**
     * Read back with default 1, not 0, so a counter that was never stored starts at 1.
     */
    public static final String INTERSTITIAL_COUNT = "interstitial_ad_counter";
    public static final String IN_APP_REVIEW_TOKEN = "in_app_review_token";
    /**
     * Flag keys: lastconfig defaults to true, useragent to false and pstatus to "playstore" when
     * never written.
     */
    public static final String KEY_ISLASTCONFIG = "lastconfig" ;
    public static final String KEY_ISUSERAGENT = "useragent" ;
    public static final String KEY_PSTATUS = "pstatus" ;

    /**
     * These key strings match the Apkconfig field names one for one, which lets a caller move a
     * fetched config into storage without a name table.
     */
    public static final String KEY_AD_STATUS = "ad_status" ;
    public static final String KEY_AD_TYPE = "ad_type" ;
    public static final String KEY_AD_TYPE_NONPS = "ad_type_nonps" ;
    public static final String KEY_AD_INTERVAL = "ad_interval" ;
    public static final String KEY_AD_BACKUP = "ad_backup" ;
    public static final String KEY_AD_BACKUP_NONPS = "ad_backup_nonps" ;

    public static final String KEY_AD_FAN_BANNER_ID = "ad_fan_banner_id" ;
    public static final String KEY_AD_FAN_INTER_ID = "ad_fan_inter_id" ;
    public static final String KEY_AD_FAN_NATIV_ID = "ad_fan_nativ_id" ;
    public static final String KEY_AD_FAN_REWARD_ID = "ad_fan_reward_id" ;

    public static final String KEY_AD_STARTIO_ID = "ad_startio_id" ;

    public static final String KEY_AD_PANGLE_ID = "ad_pangle_id" ;
    public static final String KEY_AD_PANGLE_BANNER_ID = "ad_pangle_banner_id" ;
    public static final String KEY_AD_PANGLE_INTER_ID = "ad_pangle_inter_id" ;
    public static final String KEY_AD_PANGLE_NATIV_ID = "ad_pangle_nativ_id" ;
    public static final String KEY_AD_PANGLE_REWARD_ID = "ad_pangle_reward_id" ;
    public static final String KEY_AD_PANGLE_OPENADS_ID = "ad_pangle_openads_id" ;

    public static final String KEY_AD_APPLOVIN_BANNER_ID = "ad_applovin_banner_id" ;
    public static final String KEY_AD_APPLOVIN_INTER_ID = "ad_applovin_inter_id" ;
    public static final String KEY_AD_APPLOVIN_NATIV_ID = "ad_applovin_nativ_id" ;
    public static final String KEY_AD_APPLOVIN_REWARD_ID = "ad_applovin_reward_id" ;
    public static final String KEY_AD_APPLOVIN_OPENADS_ID = "ad_applovin_openads_id" ;
    public static final String KEY_AD_APPLOVIN_BANNER_ZONE_ID = "ad_applovin_banner_zone_id" ;
    public static final String KEY_AD_APPLOVIN_INTER_ZONE_ID = "ad_applovin_inter_zone_id" ;
    public static final String KEY_AD_APPLOVIN_REWARD_ZONE_ID = "ad_applovin_reward_zone_id" ;

    public static final String KEY_AD_IRONSOURCE_APP_ID = "ad_ironsource_app_id" ;
    public static final String KEY_AD_IRONSOURCE_BANNER_ID = "ad_ironsource_banner_id" ;
    public static final String KEY_AD_IRONSOURCE_INTER_ID = "ad_ironsource_inter_id" ;
    public static final String KEY_AD_IRONSOURCE_REWARD_ID = "ad_ironsource_reward_id" ;
    public static final String KEY_AD_LICENSE_KEY = "ad_license_key" ;

    /**
     * The two version keys hold ints and default to 1, whereas Apkconfig starts them at 0.
     */
    public static final String KEY_APP_VER_UPDATE = "app_ver_update" ;
    public static final String KEY_APP_MIN_VER_UPDATE = "app_min_ver_update" ;
    public static final String KEY_APP_REDIRECT_STATUS = "app_redirect_status" ;
    public static final String KEY_APP_REDIRECT_URL = "app_redirect_url" ;

    public static final String KEY_APP_DIALOG_OK = "app_dialog_btn_ok" ;
    public static final String KEY_APP_DIALOG_TITLE = "app_dialog_title" ;
    public static final String KEY_APP_DIALOG_DESC = "app_dialog_desc" ;

    /**
     * Like the flag and counter keys above, security_type has no matching Apkconfig field; it
     * defaults to "pin".
     */
    public static final String KEY_SECURITY_TYPE = "security_type" ;

    /**
     * Opens the file in MODE_PRIVATE, so only this app can read it, and takes one editor for all
     * later writes. The context must be non-null, as getSharedPreferences is called on it straight
     * away.
     */
    public AdsPref(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(APIKEY, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * The int is boxed to Integer but is never null, because getInt always has the default 1 to
     * return. Example: before any updateInterAdCount call it yields 1; after updateInterAdCount(3)
     * it yields 3.
     */
    public Integer getInterAdCount() {
        return sharedPreferences.getInt(INTERSTITIAL_COUNT, 1 );
    }

    /**
     * No bounds are checked; any int, including a negative one, is stored and read back as given.
     */
    public void updateInterAdCount(int value) {
        editor.putInt(INTERSTITIAL_COUNT, value);
        editor.apply();
    }

    /**
     * Unlike the interstitial counter, this one starts at 0 when never written.
     */
    public Integer getInAppReviewToken() {
        return sharedPreferences.getInt(IN_APP_REVIEW_TOKEN, 0 );
    }

    public void updateInAppReviewToken(int value) {
        editor.putInt(IN_APP_REVIEW_TOKEN, value);
        editor.apply();
    }

    /**
     * Reads true on a fresh file, so callers see true until setIsLastconfig(false) has been
     * applied.
     */
    public Boolean getIsLastconfig() {
        return sharedPreferences.getBoolean(KEY_ISLASTCONFIG, true);
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException instead
     * of clearing the key.
     */
    public void setIsLastconfig(Boolean value) {
        editor.putBoolean(KEY_ISLASTCONFIG, value);
        editor.apply();
    }

    /**
     * Defaults to false, the opposite of getIsLastconfig's default.
     */
    public Boolean getIsCustomuseragent() {
        return sharedPreferences.getBoolean(KEY_ISUSERAGENT, false);
    }

    /**
     * Defaults to "playstore" when the key is absent. Because putString with null removes a key,
     * setPStatus(null) also brings back "playstore".
     */
    public String getPStatus() {
        return sharedPreferences.getString(KEY_PSTATUS, "playstore");
    }

    public void setPStatus(String value) {
        editor.putString(KEY_PSTATUS, value);
        editor.apply();
    }

    /**
     * Same null rule as setIsLastconfig: a null Boolean fails on unboxing.
     */
    public void setIsCustomuseragent(Boolean value) {
        editor.putBoolean(KEY_ISUSERAGENT, value);
        editor.apply();
    }

    /**
     * The string ad getters below all return an empty string for an absent key. A null passed to
     * the matching setter removes the key, so it reads back as that empty string.
     */
    public String getAd_status() {
        return sharedPreferences.getString(KEY_AD_STATUS, "");
    }
    public void setAd_status(String value) {
        editor.putString(KEY_AD_STATUS, value);
        editor.apply();
    }

    /**
     * ad_type and ad_type_nonps are stored apart, so writing one leaves the other untouched.
     */
    public String getAd_type() {
        return sharedPreferences.getString(KEY_AD_TYPE, "");
    }
    public void setAd_type(String value) {
        editor.putString(KEY_AD_TYPE, value);
        editor.apply();
    }
    public String getAd_type_nonps() {
        return sharedPreferences.getString(KEY_AD_TYPE_NONPS, "");
    }
    public void setAd_type_nonps(String value) {
        editor.putString(KEY_AD_TYPE_NONPS, value);
        editor.apply();
    }
    /**
     * The default 1 applies only to an absent key: after setAd_interval(0) this returns 0, while
     * an untouched file returns 1.
     */
    public int getAd_interval() {
        return sharedPreferences.getInt(KEY_AD_INTERVAL, 1 );
    }
    /**
     * If an Apkconfig whose reply left out ad_interval is copied in, its start value 0 is stored
     * and replaces the default 1.
     */
    public void setAd_interval(int value) {
        editor.putInt(KEY_AD_INTERVAL, value);
        editor.apply();
    }
    /**
     * ad_backup and its nonps twin follow the same pattern as ad_type: separate keys, each with an
     * empty default.
     */
    public String getAd_backup() {
        return sharedPreferences.getString(KEY_AD_BACKUP, "");
    }
    public void setAd_backup(String value) {
        editor.putString(KEY_AD_BACKUP, value);
        editor.apply();
    }
    public String getAd_backup_nonps() {
        return sharedPreferences.getString(KEY_AD_BACKUP_NONPS, "");
    }
    public void setAd_backup_nonps(String value) {
        editor.putString(KEY_AD_BACKUP_NONPS, value);
        editor.apply();
    }

    /**
     * Each ad id pair below reads or writes one key with an empty-string default. Ids are stored
     * exactly as given, with no trimming or format check.
     */
    public String getAd_fan_banner_id() {
        return sharedPreferences.getString(KEY_AD_FAN_BANNER_ID, "");
    }
    public void setAd_fan_banner_id(String value) {
        editor.putString(KEY_AD_FAN_BANNER_ID, value);
        editor.apply();
    }
    public String getAd_fan_inter_id() {
        return sharedPreferences.getString(KEY_AD_FAN_INTER_ID, "");
    }
    public void setAd_fan_inter_id(String value) {
        editor.putString(KEY_AD_FAN_INTER_ID, value);
        editor.apply();
    }
    public String getAd_fan_nativ_id() {
        return sharedPreferences.getString(KEY_AD_FAN_NATIV_ID, "");
    }
    public void setAd_fan_nativ_id(String value) {
        editor.putString(KEY_AD_FAN_NATIV_ID, value);
        editor.apply();
    }
    public String getAd_fan_reward_id() {
        return sharedPreferences.getString(KEY_AD_FAN_REWARD_ID, "");
    }
    public void setAd_fan_reward_id(String value) {
        editor.putString(KEY_AD_FAN_REWARD_ID, value);
        editor.apply();
    }

    public String getAd_startio_id() {
        return sharedPreferences.getString(KEY_AD_STARTIO_ID, "");
    }
    public void setAd_startio_id(String value) {
        editor.putString(KEY_AD_STARTIO_ID, value);
        editor.apply();
    }

    /**
     * The single app-level id here is kept apart from the per-format ids below it, so setting it
     * does not fill any of them.
     */
    public String getAd_pangle_id() {
        return sharedPreferences.getString(KEY_AD_PANGLE_ID, "");
    }
    public void setAd_pangle_id(String value) {
        editor.putString(KEY_AD_PANGLE_ID, value);
        editor.apply();
    }
    public String getAd_pangle_banner_id() {
        return sharedPreferences.getString(KEY_AD_PANGLE_BANNER_ID, "");
    }
    public void setAd_pangle_banner_id(String value) {
        editor.putString(KEY_AD_PANGLE_BANNER_ID, value);
        editor.apply();
    }
    public String getAd_pangle_inter_id() {
        return sharedPreferences.getString(KEY_AD_PANGLE_INTER_ID, "");
    }
    public void setAd_pangle_inter_id(String value) {
        editor.putString(KEY_AD_PANGLE_INTER_ID, value);
        editor.apply();
    }
    public String getAd_pangle_nativ_id() {
        return sharedPreferences.getString(KEY_AD_PANGLE_NATIV_ID, "");
    }
    public void setAd_pangle_nativ_id(String value) {
        editor.putString(KEY_AD_PANGLE_NATIV_ID, value);
        editor.apply();
    }
    public String getAd_pangle_reward_id() {
        return sharedPreferences.getString(KEY_AD_PANGLE_REWARD_ID, "");
    }
    public void setAd_pangle_reward_id(String value) {
        editor.putString(KEY_AD_PANGLE_REWARD_ID, value);
        editor.apply();
    }
    public String getAd_pangle_openads_id() {
        return sharedPreferences.getString(KEY_AD_PANGLE_OPENADS_ID, "");
    }
    public void setAd_pangle_openads_id(String value) {
        editor.putString(KEY_AD_PANGLE_OPENADS_ID, value);
        editor.apply();
    }

    public String getAd_applovin_banner_id() {
        return sharedPreferences.getString(KEY_AD_APPLOVIN_BANNER_ID, "");
    }
    public void setAd_applovin_banner_id(String value) {
        editor.putString(KEY_AD_APPLOVIN_BANNER_ID, value);
        editor.apply();
    }
    public String getAd_applovin_inter_id() {
        return sharedPreferences.getString(KEY_AD_APPLOVIN_INTER_ID, "");
    }
    public void setAd_applovin_inter_id(String value) {
        editor.putString(KEY_AD_APPLOVIN_INTER_ID, value);
        editor.apply();
    }
    public String getAd_applovin_nativ_id() {
        return sharedPreferences.getString(KEY_AD_APPLOVIN_NATIV_ID, "");
    }
    public void setAd_applovin_nativ_id(String value) {
        editor.putString(KEY_AD_APPLOVIN_NATIV_ID, value);
        editor.apply();
    }
    public String getAd_applovin_reward_id() {
        return sharedPreferences.getString(KEY_AD_APPLOVIN_REWARD_ID, "");
    }
    public void setAd_applovin_reward_id(String value) {
        editor.putString(KEY_AD_APPLOVIN_REWARD_ID, value);
        editor.apply();
    }
    public String getAd_applovin_openads_id() {
        return sharedPreferences.getString(KEY_AD_APPLOVIN_OPENADS_ID, "");
    }
    public void setAd_applovin_openads_id(String value) {
        editor.putString(KEY_AD_APPLOVIN_OPENADS_ID, value);
        editor.apply();
    }
    /**
     * The zone ids have their own keys, separate from the banner, inter and reward ids above, so
     * setting one kind never changes the other.
     */
    public String getAd_applovin_banner_zone_id() {
        return sharedPreferences.getString(KEY_AD_APPLOVIN_BANNER_ZONE_ID, "");
    }
    public void setAd_applovin_banner_zone_id(String value) {
        editor.putString(KEY_AD_APPLOVIN_BANNER_ZONE_ID, value);
        editor.apply();
    }
    public String getAd_applovin_inter_zone_id() {
        return sharedPreferences.getString(KEY_AD_APPLOVIN_INTER_ZONE_ID, "");
    }
    public void setAd_applovin_inter_zone_id(String value) {
        editor.putString(KEY_AD_APPLOVIN_INTER_ZONE_ID, value);
        editor.apply();
    }
    public String getAd_applovin_reward_zone_id() {
        return sharedPreferences.getString(KEY_AD_APPLOVIN_REWARD_ZONE_ID, "");
    }
    public void setAd_applovin_reward_zone_id(String value) {
        editor.putString(KEY_AD_APPLOVIN_REWARD_ZONE_ID, value);
        editor.apply();
    }

    /**
     * The app id here is separate from the three per-format ids that follow.
     */
    public String getAd_ironsource_app_id() {
        return sharedPreferences.getString(KEY_AD_IRONSOURCE_APP_ID, "");
    }
    public void setAd_ironsource_app_id(String value) {
        editor.putString(KEY_AD_IRONSOURCE_APP_ID, value);
        editor.apply();
    }
    public String getAd_ironsource_banner_id() {
        return sharedPreferences.getString(KEY_AD_IRONSOURCE_BANNER_ID, "");
    }
    public void setAd_ironsource_banner_id(String value) {
        editor.putString(KEY_AD_IRONSOURCE_BANNER_ID, value);
        editor.apply();
    }
    public String getAd_ironsource_inter_id() {
        return sharedPreferences.getString(KEY_AD_IRONSOURCE_INTER_ID, "");
    }
    public void setAd_ironsource_inter_id(String value) {
        editor.putString(KEY_AD_IRONSOURCE_INTER_ID, value);
        editor.apply();
    }
    public String getAd_ironsource_reward_id() {
        return sharedPreferences.getString(KEY_AD_IRONSOURCE_REWARD_ID, "");
    }
    public void setAd_ironsource_reward_id(String value) {
        editor.putString(KEY_AD_IRONSOURCE_REWARD_ID, value);
        editor.apply();
    }
    /**
     * Returns the stored key as given, or an empty string if it was never set.
     */
    public String getAd_license_key() {
        return sharedPreferences.getString(KEY_AD_LICENSE_KEY, "");
    }
    public void setAd_license_key(String value) {
        editor.putString(KEY_AD_LICENSE_KEY, value);
        editor.apply();
    }

    /**
     * Defaults to 1 when never stored, though Apkconfig starts the same value at 0. A copied
     * config holding 0 therefore reads back 0, not 1.
     */
    public int getApp_ver_update() {
        return sharedPreferences.getInt(KEY_APP_VER_UPDATE, 1 );
    }
    public void setApp_ver_update(int value) {
        editor.putInt(KEY_APP_VER_UPDATE, value);
        editor.apply();
    }
    /**
     * Same default of 1 as getApp_ver_update. The two are independent keys, and nothing here keeps
     * the minimum at or below the other value.
     */
    public int getApp_min_ver_update() {
        return sharedPreferences.getInt(KEY_APP_MIN_VER_UPDATE, 1 );
    }
    public void setApp_min_ver_update(int value) {
        editor.putInt(KEY_APP_MIN_VER_UPDATE, value);
        editor.apply();
    }
    /**
     * Redirect status and URL are separate keys, so one can be set without the other. Each reads
     * back an empty string until written.
     */
    public String getApp_redirect_status() {
        return sharedPreferences.getString(KEY_APP_REDIRECT_STATUS, "");
    }
    public void setApp_redirect_status(String value) {
        editor.putString(KEY_APP_REDIRECT_STATUS, value);
        editor.apply();
    }
    public String getApp_redirect_url() {
        return sharedPreferences.getString(KEY_APP_REDIRECT_URL, "");
    }
    public void setApp_redirect_url(String value) {
        editor.putString(KEY_APP_REDIRECT_URL, value);
        editor.apply();
    }

    /**
     * The three dialog text keys are independent, and each defaults to an empty string.
     */
    public String getApp_dialog_btn_ok() {
        return sharedPreferences.getString(KEY_APP_DIALOG_OK, "");
    }
    public void setApp_dialog_btn_ok(String value) {
        editor.putString(KEY_APP_DIALOG_OK, value);
        editor.apply();
    }
    public String getApp_dialog_title() {
        return sharedPreferences.getString(KEY_APP_DIALOG_TITLE, "");
    }
    public void setApp_dialog_title(String value) {
        editor.putString(KEY_APP_DIALOG_TITLE, value);
        editor.apply();
    }
    public String getApp_dialog_desc() {
        return sharedPreferences.getString(KEY_APP_DIALOG_DESC, "");
    }
    public void setApp_dialog_desc(String value) {
        editor.putString(KEY_APP_DIALOG_DESC, value);
        editor.apply();
    }

    /**
     * Defaults to "pin" when unset. A null passed to setSecurity_type removes the key, so this
     * returns "pin" again.
     */
    public String getSecurity_type() {
        return sharedPreferences.getString(KEY_SECURITY_TYPE, "pin");
    }
    /**
     * Like every setter here, it applies at once: the value is visible to getters immediately and
     * reaches disk later.
     */
    public void setSecurity_type(String value) {
        editor.putString(KEY_SECURITY_TYPE, value);
        editor.apply();
    }
}
