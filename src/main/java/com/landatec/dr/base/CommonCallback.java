/*
 * Single-method callback passing one untyped value, which the receiver must cast.
 */
package com.landatec.dr.base;

public interface CommonCallback {
    void call(Object o);
}
