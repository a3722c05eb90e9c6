/*
 * Plain data holder for the payment order fields returned when an order is created, including its
 * signature and order ID.
 */
package org.yy.moto.buy.api.bean;

public class Order {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String orderId;
}
