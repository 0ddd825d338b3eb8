/*
 * Counts down a wait that a pausing transport shares between its pollComplete and drain listeners,
 * and runs the pause step when the last one reports. All listeners for one pause hold the same
 * one-element array, so either one's decrement is seen by the other.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.emitter.Listener;

/**
 * Counts down pending pre-pause work and runs the pause step once nothing is left.
 */
public final class PauseCountListener implements Listener {
    public final int[] counter;
    /**
     * Only the log message depends on it: 0 for polling, anything else for writing.
     */
    public final int kind;
    public final DispatchRunnable onDone;

    public PauseCountListener(int[] counter, DispatchRunnable onDoneRunnable, int kind) {
        this.kind = kind;
        this.counter = counter;
        this.onDone = onDoneRunnable;
    }

    @Override
    public final void call(Object... args) {
        switch (kind){
            case 0:
                EngineTransport.logger.fine("pre-pause polling complete");
                int[] pending = this.counter;
                pending[0] = pending[0] - 1;
                // Example: a count of 2 drops to 1, then to 0, and only that second call runs
                // onDone; later calls go negative without running it again.
                if (pending[0] == 0) {
                    this.onDone.run();
                }
                break;
            default:
                EngineTransport.logger.fine("pre-pause writing complete");
                int[] remaining = this.counter;
                remaining[0] = remaining[0] - 1;
                if (remaining[0] == 0) {
                    this.onDone.run();
                }
        }
    }
}
