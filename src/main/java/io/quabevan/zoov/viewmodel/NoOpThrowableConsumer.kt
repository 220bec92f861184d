package io.quabevan.zoov.viewmodel

/** Ignores the given error. */
internal val NoOpThrowableConsumer: (Throwable) -> Unit = {}
