/*
 * Relays events across the app through one RxJava PublishSubject. send pushes an event to every
 * current subscriber, and toObservable exposes the stream. Nothing is buffered, so a subscriber
 * receives only events sent after it subscribes.
 */
package ua.com.wl.cooperspeople.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ua.com.wl.cooperspeople.model.bus.events.EventModel

/**
 * An object gives one process-wide instance.
 */
object MessageEventBus {

    private val bus: PublishSubject<EventModel> = PublishSubject.create<EventModel>()

    fun send(event: EventModel) = bus.onNext(event)

    fun toObservable(): Observable<EventModel> = bus
}
