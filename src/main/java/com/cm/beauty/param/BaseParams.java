/*
 * The base of the beauty parameters: one effect setting as a key and its value, empty when made
 * without them (app.check.EffectParams adds its mode and level).
 */
package com.cm.beauty.param;

public class BaseParams {

    /** The setting's name. */
    public String key;

    /** The setting's value. */
    public String value;

    /** A parameter with no key or value yet. */
    public BaseParams() {
    }

    /** A parameter for the given key and value. */
    public BaseParams(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
