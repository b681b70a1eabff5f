/*
 * Single-method callback that hands one int, named version, to whoever implements it.
 */
package com.midanor.samvat;

public interface IntCallback {
    void accept(int version);
}
