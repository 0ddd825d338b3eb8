/*
 * Checks ExecutorThread's two entry points. execute called from outside runs the task on an
 * ExecutorThread, and execute called on that thread runs the task inline at once. post always
 * queues its task behind the one that is running. The order inline, outer, posted shows that the
 * inline task finished before the outer task went on, and that the posted task waited until the
 * outer one returned.
 */
package com.payu.socketverification.socketclient.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ExecutorThreadTest {

    @Test
    public void executeRunsInlineOnTheEventThreadAndPostsElsewhere() throws Exception {
        // Synchronized because tasks on the executor thread write to it while the test thread
        // reads it.
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        Thread[] ran = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        ExecutorThread.execute(() -> {
            ran[0] = Thread.currentThread();
            ExecutorThread.post(() -> {
                order.add("posted");
                done.countDown();
            });
            ExecutorThread.execute(() -> order.add("inline"));
            order.add("outer");
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ran[0]);
        assertTrue(ran[0] instanceof ExecutorThread);
        assertEquals(List.of("inline", "outer", "posted"), order);
    }
}
