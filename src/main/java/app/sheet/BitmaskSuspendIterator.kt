package app.sheet

// Emits the extra ids first, then every set bit of the low and high words shifted by the offset
suspend inline fun Request.forEachBit(collector: ViewScope) {
    intArray?.forEach { collector.emit(it) }
    if (low != 0L) {
        for (i in 0..63) {
            if (low and (1L shl i) != 0L) {
                collector.emit(i + offset)
            }
        }
    }
    if (high != 0L) {
        for (i in 0..63) {
            if (high and (1L shl i) != 0L) {
                // Bits of the high word map to 64–127 before the offset is added.
                collector.emit(i + 64 + offset)
            }
        }
    }
}
