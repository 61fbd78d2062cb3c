/*
 * Marker interface: an Activity implementing it makes ImmersiveDialog show immersively.
 */
package com.nornelio.common.dialog;

public interface ImmersiveCapable {
}
