// Stand-in for the TopOn SDK's strategy update task (app.sdk.core.common): logs the strategy it was given.
package app.sdk.core.common;

import app.loader.AdStrategy;

public final class StrategyUpdateTask implements Runnable {
    public final StrategyUpdateHandler handler;
    public final AdStrategy strategy;

    public StrategyUpdateTask(StrategyUpdateHandler handler, AdStrategy strategy) {
        this.handler = handler;
        this.strategy = strategy;
    }

    @Override
    public void run() {
        System.out.println("strategy: updated at " + (strategy == null ? 0 : strategy.updateTime));
    }
}
