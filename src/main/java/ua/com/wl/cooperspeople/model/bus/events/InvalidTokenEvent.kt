/*
 * Memberless EventModel implementation whose type alone conveys the event.
 */
package ua.com.wl.cooperspeople.model.bus.events

class InvalidTokenEvent : EventModel
