/*
 * Holds a single string id, given at construction.
 */
package org.yy.moto.base.api.bean;

public class ID {
    public String id;

    public ID(String id) {
        this.id = id;
    }
}
