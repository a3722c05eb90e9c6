/*
 * Plain mutable holder for an ad source, app ID and three ad IDs; fields left unset stay null.
 */
package org.yy.moto.ad.api.bean;

public class AdConfig {

    public String adSource;
    public String appId;
    public String splashAdId;
    public String screenAdId;
    public String quitDialogExpressAdId;

}
