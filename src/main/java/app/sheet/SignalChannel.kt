package app.sheet

import kotlinx.coroutines.channels.ChannelIterator

// A channel of signals: iterated by a suspending for loop, fed through trySend.
interface SignalChannel<E> {
    operator fun iterator(): ChannelIterator<E>

    fun trySend(element: E): Any?
}
