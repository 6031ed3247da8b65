package app.concurrent

/** kotlinx.coroutines' dispatcher types under the names JsonSerializerRegistry uses. */
typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias ExecutorDispatcher = kotlinx.coroutines.ExecutorCoroutineDispatcher
