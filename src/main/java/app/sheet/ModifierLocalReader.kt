/*
 * A zero-argument function that casts the owner's element to ModifierLocalConsumer and passes it
 * to ModifierLocalUtils.requireConsumer.
 */
package app.sheet

import androidx.compose.ui.modifier.ModifierLocalConsumer
import kotlin.jvm.internal.Lambda

class ModifierLocalReader(
    val owner: ModifierNode
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ModifierLocalUtils.requireConsumer(owner.element as ModifierLocalConsumer)
        // Always ends by throwing.
        throw NullPointerException()
    }
}
