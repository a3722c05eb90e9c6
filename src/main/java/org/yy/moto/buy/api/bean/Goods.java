/*
 * Plain data holder for one purchasable item, as delivered by the goods list endpoint.
 */
package org.yy.moto.buy.api.bean;

public class Goods {
    public String _id;
    public String code;
    public String name;
    public String price;
    public String expire_time;
}
