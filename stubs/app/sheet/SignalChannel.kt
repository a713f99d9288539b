// Stand-in for kotlinx-coroutines' Channel under the app's name: a channel of signals: iterated by a suspending for loop, fed through trySend.
package app.sheet

import kotlinx.coroutines.channels.ChannelIterator

interface SignalChannel<E> {
    operator fun iterator(): ChannelIterator<E>

    fun trySend(element: E): Any?
}
