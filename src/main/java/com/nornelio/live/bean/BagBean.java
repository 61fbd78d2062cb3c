/*
 * The bag that the login reply may carry. The login screens post it as a sticky event when the
 * reply holds one; no caller reads a field of it.
 */
package com.nornelio.live.bean;

public class BagBean {
}
