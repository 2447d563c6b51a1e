/*
 * Declares a final class that has no fields, methods or constructors.
 */
package com.galnelor.everyday.periodtracker.periodcalendar;

public final class PeriodCalendarConstants {
}
