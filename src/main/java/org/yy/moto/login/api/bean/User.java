/*
 * User record that UserApi's login, modify and auth replies carry.
 */
package org.yy.moto.login.api.bean;

public class User {
    public String token;
    public String userId;
    public String nickname;
    public String avatar;
    public String expire_time;
    public boolean expire;
    public boolean forever;
}
