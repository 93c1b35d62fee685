/*
 * Marker interface with no members, implemented by event classes such as BalanceUpdateEvent and
 * InvalidTokenEvent.
 */
package ua.com.wl.cooperspeople.model.bus.events

interface EventModel
