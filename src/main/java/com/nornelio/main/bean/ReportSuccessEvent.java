/*
 * EventBus event posted after a report was submitted, so the report type list closes behind the
 * submit screen.
 */
package com.nornelio.main.bean;

public class ReportSuccessEvent {
}
