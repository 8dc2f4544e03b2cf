/*
 * Executor subtype with no added methods, giving use cases a distinct constructor type.
 */
package pl.velrabex.gomessenger.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
