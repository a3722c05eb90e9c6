/*
 * Holds the result of a payment check: whether payment succeeded, and the user data sent back with
 * it.
 */
package org.yy.moto.buy.api.bean;

import org.yy.moto.login.api.bean.User;

public class BuyResult {
    public boolean pay_status;
    public User user;
}
