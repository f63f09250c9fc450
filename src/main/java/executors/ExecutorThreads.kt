/*
 * Holds one Executor in a read-only property.
 */
package executors

import java.util.concurrent.Executor

class ExecutorThreads(val executor: Executor)
