package app.coroutines

/**
 * Marks something a coroutine can be resumed through.
 */
interface Resumable
