package com.letv.hdtv.athena.client;

import com.letv.hdtv.athena.protobuf.ProjMessage;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class HeartBeatHandler extends ChannelDuplexHandler {
    private AtomicInteger counter = new AtomicInteger(0);
    private LimitedSizeQueue queue = new LimitedSizeQueue(3);
    private PushClient pushTest;
    private String clientId;

    public HeartBeatHandler(PushClient pushTest, String clientId) {
        this.pushTest = pushTest;
        this.clientId = clientId;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (queue.isContinous()) {
            System.out.println("We can't get any response from the server, so will reconnect to other server");
            Receiver registerReceiver = ctx.channel().attr(RegisterHandler.KEY).get();
            Receiver msgReceiver = ctx.channel().attr(MessageReceiveHandler.MSG_RECEIVE_KEY).get();
            ctx.close();
            pushTest.register(registerReceiver, msgReceiver, this.clientId);
        } else {
            System.out.println("ping " + counter.get() + " @ " + System.currentTimeMillis());
            ProjMessage.PushMessage.Ping pingMsg = ProjMessage.PushMessage.Ping.newBuilder().setPing(counter.getAndIncrement())
                    .build();
            ProjMessage.PushMessage pingRequest = ProjMessage.PushMessage.newBuilder().setMtype(ProjMessage.PushMessage.MessageType.PingRes)
                    .setPing(pingMsg).build();
            ctx.writeAndFlush(pingRequest);
            queue.push(counter.get());
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        ProjMessage.PushMessage pushMessage = (ProjMessage.PushMessage) msg;
        if (ProjMessage.PushMessage.MessageType.PongRsps.equals(pushMessage.getMtype())) {
            int value = pushMessage.getPong().getPong();
            queue.remove(value);
        }
    }

    private class LimitedSizeQueue {
        private final int capacity;
        private TreeSet<Integer> container;

        public LimitedSizeQueue(int capacity) {
            this.capacity = capacity;
            this.container = new TreeSet<Integer>();
        }

        public void push(int e) {
            if (container.size() == capacity) {
                container.pollFirst();
                container.add(e);
            } else {
                container.add(e);
            }
        }

        public boolean isContinous() {
            if (container.size() == capacity) {
                int first = container.pollFirst().intValue();
                for (int i : container) {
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

        public boolean remove(int element) {
            return container.remove(element);
        }
    }
}
