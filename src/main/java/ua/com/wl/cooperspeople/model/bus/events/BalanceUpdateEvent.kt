/*
 * Event model carrying an integer balance plus an isSavedInPrefs flag that stays false unless the
 * two-argument constructor sets it.
 */
package ua.com.wl.cooperspeople.model.bus.events

class BalanceUpdateEvent(var balance: Int) : EventModel {
    var isSavedInPrefs = false

    constructor(balance: Int, isSavedInPrefs: Boolean) : this(balance) {
        this.isSavedInPrefs = isSavedInPrefs
    }
}
