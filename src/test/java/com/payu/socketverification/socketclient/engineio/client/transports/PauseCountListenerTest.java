/*
 * Drives DispatchRunnable with kind 1 on a stub EngineTransport whose polling and writable flags
 * are set directly, and records readyState each time the pause callback runs. An idle transport
 * calls back at once. A busy one becomes PAUSED immediately but calls back only after both "drain"
 * and "pollComplete" have been emitted, and then only once.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import static org.junit.Assert.assertEquals;

import com.payu.otpassist.javascriptinterface.CallbackRunnable;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.TransportOptions;
import com.payu.socketverification.socketclient.engineio.parser.EnginePacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// DispatchRunnable kind 1 (pause) and the PauseCountListeners it registers.
@RunWith(RobolectricTestRunner.class)
public class PauseCountListenerTest {

    /**
     * Stub transport that starts OPEN and does nothing on open, close or write, so only the two
     * flags passed in decide how pausing proceeds.
     */
    private static final class Polling extends EngineTransport {
        Polling(boolean polling, boolean writable) {
            super(new TransportOptions());
            this.polling = polling;
            this.writable = writable;
            this.readyState = ReadyState.OPEN;
        }

        @Override
        public void doOpen() {
        }

        @Override
        public void doClose() {
        }

        @Override
        public void write(EnginePacket[] packets) {
        }
    }

    /**
     * Returns the list rather than a count, so a test sees both how many times the callback ran
     * and the state it observed each time.
     */
    private static List<ReadyState> pause(Polling transport) {
        List<ReadyState> pausedStates = new ArrayList<>();
        CallbackRunnable onPaused = new CallbackRunnable() {
            @Override
            public void run() {
                pausedStates.add(transport.readyState);
            }
        };
        new DispatchRunnable(onPaused, 1, transport).run();
        return pausedStates;
    }

    @Test
    public void idleTransportPausesAtOnce() {
        // Not polling and writable means nothing is pending, so the callback runs before pause
        // returns and already sees PAUSED.
        Polling transport = new Polling(false, true);
        assertEquals(List.of(ReadyState.PAUSED), pause(transport));
    }

    @Test
    public void pauseWaitsUntilPollAndDrainHaveBothFired() {
        // Polling and not writable means both a poll and a write are outstanding, so the callback
        // has to wait for two events.
        Polling transport = new Polling(true, false);
        List<ReadyState> pausedStates = pause(transport);
        assertEquals(ReadyState.PAUSED, transport.readyState);
        assertEquals(List.of(), pausedStates);
        // One event alone is not enough, whichever of the two arrives first.
        transport.emit("drain");
        assertEquals(List.of(), pausedStates);
        transport.emit("pollComplete");
        assertEquals(List.of(ReadyState.PAUSED), pausedStates);
        // Repeated events after the callback has fired do not run it a second time.
        transport.emit("drain");
        transport.emit("pollComplete");
        assertEquals(List.of(ReadyState.PAUSED), pausedStates);
    }
}
