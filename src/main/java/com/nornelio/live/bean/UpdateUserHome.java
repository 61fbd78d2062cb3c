/*
 * Posted when the user's home page has to reload, for example after the impression labels change.
 */
package com.nornelio.live.bean;

public class UpdateUserHome {
}
