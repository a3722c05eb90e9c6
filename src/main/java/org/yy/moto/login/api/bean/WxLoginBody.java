/*
 * Login request body carrying a code, with version preset to 2.
 */
package org.yy.moto.login.api.bean;

public class WxLoginBody {

    public WxLoginBody(String code) {
        this.code = code;
    }

    public String code;
    public int version = 2;
}
