/*
 * EventBus event that asks the family square to load its rankings and the user's own family again.
 */
package com.nornelio.main.bean;

public class EventFamilySquareRefresh {
}
