/*
 * A red packet of a live room. It holds the same fields as the red packet of the chat, so it is
 * that bean under the name the room code uses.
 */
package com.nornelio.live.bean;

import io.rong.imkit.bean.ChatRedBean;

public class RedBean extends ChatRedBean {
}
