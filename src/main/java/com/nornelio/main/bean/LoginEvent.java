/*
 * EventBus event posted when a login has finished; the login screens still open close themselves
 * when they receive it.
 */
package com.nornelio.main.bean;

public class LoginEvent {
}
