package app.util

// Private placeholders; calling either one always fails.
private fun lockMonitor(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}

private fun unlockMonitor(monitor: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}
