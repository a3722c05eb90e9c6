/*
 * Generic server reply envelope holding a status code, payload and message; only status 200 means
 * success.
 */
package org.yy.moto.base.api;

public class BaseResponse<T> {

    public static boolean resultOk(BaseResponse result) {
        if (result != null && 200 == result.status) {
            return true;
        }
        return false;
    }

    public int status;
    public T data;
    public String message;
}
