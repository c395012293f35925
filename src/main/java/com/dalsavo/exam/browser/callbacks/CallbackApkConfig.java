/*
 * Gson target for the config reply: a status string plus an Apkconfig.
 */
package com.dalsavo.exam.browser.callbacks;

import com.dalsavo.exam.browser.models.Apkconfig;

public class CallbackApkConfig {

    public String status = null;

    public Apkconfig apkconfig = null;

}
