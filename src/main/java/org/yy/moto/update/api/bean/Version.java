/*
 * Update info: version number, APK URL, description and size.
 */
package org.yy.moto.update.api.bean;

public class Version {
    public int version;
    public String apkUrl;
    public String description;
    public long size;
}
