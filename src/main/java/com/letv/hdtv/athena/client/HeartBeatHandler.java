/*
 * Keeps a registered channel alive and reconnects it when it fails. On each idle event it sends a
 * numbered ping and records a number; a pong carrying that number removes it again. If three
 * consecutive numbers stay recorded, the channel is closed. channelInactive then runs register()
 * again on a new thread, using the receivers stored on the channel and the clientId from the
 * server's register reply.
 */
package com.letv.hdtv.athena.client;

import com.letv.hdtv.athena.protobuf.ProjMessage;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class HeartBeatHandler extends ChannelDuplexHandler {
    /**
     * Ping sequence number, starting at 0 and raised by one for each ping sent.
     */
    private AtomicInteger counter = new AtomicInteger(0);
    /**
     * Holds the last three unanswered numbers; three in a row means three pings went unanswered.
     */
    private LimitedSizeQueue queue = new LimitedSizeQueue(3);
    private PushClient pushTest;
    private String clientId;

    public HeartBeatHandler(PushClient pushTest, String clientId) {
        this.pushTest = pushTest;
        this.clientId = clientId;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // Checked before sending. So after three unanswered pings, the next idle period closes the
        // channel instead of sending a fourth ping.
        if (queue.isContinous()) {
            System.out.println("We can't get any response from the server, so will reconnect to other server");
            ctx.close();
        } else {
            System.out.println("ping " + counter.get() + " @ " + System.currentTimeMillis());
            ProjMessage.PushMessage.Ping pingMsg = ProjMessage.PushMessage.Ping.newBuilder().setPing(counter.getAndIncrement())
                    .build();
            ProjMessage.PushMessage pingRequest = ProjMessage.PushMessage.newBuilder().setMtype(ProjMessage.PushMessage.MessageType.PingRes)
                    .setPing(pingMsg).build();
            ctx.writeAndFlush(pingRequest);
            // The recorded value is the counter after the increment, one above the ping just sent.
            // For example, ping 0 records 1.
            queue.push(counter.get());
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        ProjMessage.PushMessage pushMessage = (ProjMessage.PushMessage) msg;
        // Other message types are not forwarded, and a pong whose number is not recorded changes
        // nothing.
        if (ProjMessage.PushMessage.MessageType.PongRsps.equals(pushMessage.getMtype())) {
            int value = pushMessage.getPong().getPong();
            queue.remove(value);
        }
    }

    /** However the connection ends, but for the client's own close, the client registers again (off the event loop, as register waits). */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // The group has begun shutting down, so close() has run and no reconnect follows.
        if (ctx.channel().eventLoop().isShuttingDown()) {
            return;
        }
        // The receivers are read from the channel attributes now, so the new registration reuses
        // the same callbacks.
        final Receiver registerReceiver = ctx.channel().attr(RegisterHandler.KEY).get();
        final Receiver msgReceiver = ctx.channel().attr(MessageReceiveHandler.MSG_RECEIVE_KEY).get();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    pushTest.register(registerReceiver, msgReceiver, clientId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "push-reconnect").start();
    }

    /**
     * A sorted set capped at capacity; when it is full, the smallest number is evicted to make
     * room.
     */
    private class LimitedSizeQueue {
        private final int capacity;
        private TreeSet<Integer> container;

        public LimitedSizeQueue(int capacity) {
            this.capacity = capacity;
            this.container = new TreeSet<Integer>();
        }

        public void push(int e) {
            // Example: {1,2,3} with 4 pushed becomes {2,3,4}. If e is already present, the
            // eviction still happens and the set shrinks to two.
            if (container.size() == capacity) {
                container.pollFirst();
                container.add(e);
            } else {
                container.add(e);
            }
        }

        /**
         * True only when the set is full and each element is one above the one before. {4,5,6}
         * passes; {4,6,7}, where pong 5 removed 5, fails.
         */
        public boolean isContinous() {
            if (container.size() == capacity) {
                int first = container.first().intValue();
                for (int i : container.tailSet(first, false)) {
                    if (i - first == 1) {
                        first = i;
                    } else {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Returns false when the number is not recorded; channelRead ignores the result.
         */
        public boolean remove(int element) {
            return container.remove(element);
        }
    }
}
