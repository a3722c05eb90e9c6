/*
 * Request body for user/modify, pairing a user id with a nickname.
 */
package org.yy.moto.login.api.bean;

public class ModifyBody {
    public String userId;
    public String nickName;
}
