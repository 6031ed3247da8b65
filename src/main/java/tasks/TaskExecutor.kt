/*
 * Aliases WorkManager's internal task executor interface in this package; no new type.
 */
package tasks

typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
