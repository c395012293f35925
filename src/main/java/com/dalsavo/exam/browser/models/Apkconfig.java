/*
 * Plain holder for the app config returned by the server, filled by Gson as the apkconfig member
 * of CallbackApkConfig. Field names act as the JSON keys, since none carry a rename annotation,
 * and they match the AdsPref key strings. Each field starts at "" or 0, and Gson keeps that start
 * value for any key the reply leaves out.
 */
package com.dalsavo.exam.browser.models;

import java.io.Serializable;

public class Apkconfig implements Serializable {
    public String ad_status = "";

    public String ad_type = "";

    public String ad_type_nonps = "";

    public String ad_backup = "";

    public String ad_backup_nonps = "";

    /**
     * Gson reads this as a JSON number. A key missing from the reply leaves it at 0, while
     * AdsPref.getAd_interval falls back to 1 only when nothing was ever stored.
     */
    public int ad_interval = 0;

    public int app_ver_update = 0;

    public int app_min_ver_update = 0;

    public String app_redirect_status = "";

    public String app_redirect_url  = "";

    public String app_dialog_btn_ok = "";

    public String app_dialog_title = "";

    public String app_dialog_desc = "";

    public String ad_fan_banner_id = "";

    public String ad_fan_inter_id = "";

    public String ad_fan_nativ_id = "";

    public String ad_fan_reward_id = "";

    public String ad_startio_id = "";

    public String ad_pangle_id = "";

    public String ad_pangle_banner_id = "";

    public String ad_pangle_inter_id = "";

    public String ad_pangle_nativ_id = "";

    public String ad_pangle_reward_id = "";

    public String ad_pangle_openads_id = "";

    public String ad_applovin_banner_id = "";

    public String ad_applovin_inter_id = "";

    public String ad_applovin_nativ_id = "";

    public String ad_applovin_reward_id = "";

    public String ad_applovin_openads_id = "";

    public String ad_applovin_banner_zone_id = "";

    public String ad_applovin_inter_zone_id = "";

    public String ad_applovin_reward_zone_id = "";

    public String ad_ironsource_app_id = "";

    public String ad_ironsource_banner_id = "";

    public String ad_ironsource_inter_id = "";

    public String ad_ironsource_reward_id = "";

    public String ad_license_key = "";

}
