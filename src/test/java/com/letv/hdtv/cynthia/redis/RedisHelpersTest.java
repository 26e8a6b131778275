/*
 * Checks the ManagedJedis helpers against a live Redis: objects stored as hashes under their
 * RedisProperty names, publish and subscribe, and MessageHandlerLauncher running its handler. One
 * connection is made before all tests from the Redis settings in server.yaml. Keys and channels
 * get UUID suffixes, so repeated runs never collide.
 */
package com.letv.hdtv.cynthia.redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.esotericsoftware.yamlbeans.YamlReader;
import com.letv.hdtv.athena.config.Configuration;
import com.letv.hdtv.athena.msg.MessageHandlerLauncher;

import java.io.FileReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.JedisPubSub;

/**
 * The Redis helpers against the Redis named in server.yaml (started by .ci/run).
 */
public class RedisHelpersTest {
    private static ManagedJedis jedis;

    /**
     * name is stored as hash field "n"; city, whose annotation gives no name, is stored under its
     * field name; notStored has no annotation and never appears in the hash.
     */
    public static class Player {
        @RedisProperty("n")
        String name;
        @RedisProperty
        String city;
        String notStored = "x";
    }

    @BeforeClass
    public static void connect() throws Exception {
        Configuration config = new YamlReader(new FileReader("src/main/resources/server.yaml")).read(Configuration.class);
        jedis = JedisFactory.getInstance(config.getRedis()).jedis();
    }

    @Test
    public void objectRoundTripsThroughHashUnderAnnotationNames() {
        Player player = new Player();
        player.name = "ann";
        player.city = "paris";
        String key = "player:" + UUID.randomUUID();
        jedis.convertAndSet(key, player);

        Map<String, String> hash = new HashMap<>();
        hash.put("n", "ann");
        hash.put("city", "paris");
        // The raw client reads the hash directly, so the exact stored fields are checked and not
        // just the converter's round trip.
        assertEquals(hash, new JedisClientFactory(jedis).getJedisClient().hgetAll(key));
        Player back = jedis.getAndConvert(key, Player.class);
        assertEquals("ann", back.name);
        assertEquals("paris", back.city);
    }

    @Test
    public void nullFieldIsLeftOutAndTheOthersAreStored() {
        Player player = new Player();
        player.name = "bob";
        String key = "player:" + UUID.randomUUID();
        jedis.convertAndSet(key, player);

        // A null field writes no entry at all, not an empty one.
        assertEquals(Collections.singletonMap("n", "bob"), new JedisClientFactory(jedis).getJedisClient().hgetAll(key));
        assertNull(jedis.getAndConvert(key, Player.class).city);
    }

    @Test
    public void pubReachesSubscriber() throws Exception {
        String channel = "test:" + UUID.randomUUID();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        JedisPubSub listener = new JedisPubSub() {
            @Override
            public void onMessage(String ch, String message) {
                received.add(message);
                // Unsubscribing after the first message is what lets sub return and the thread
                // end.
                unsubscribe();
            }
        };
        // sub blocks while subscribed, so it runs on its own thread.
        Thread sub = new Thread(() -> jedis.sub(listener, channel));
        sub.start();
        long end = System.currentTimeMillis() + 10000;
        // A publish made before the subscription is live would reach nobody, so this waits up to
        // 10 seconds for it.
        while (!listener.isSubscribed() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // pub returns the number of receivers, which must be exactly 1 because the channel name is
        // unique.
        assertEquals(Long.valueOf(1), jedis.pub(channel, "hi"));
        assertEquals("hi", received.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void launcherRunsHandler() throws Exception {
        CountDownLatch handled = new CountDownLatch(1);
        // launch must invoke the handler, here the latch countdown, within 10 seconds.
        new MessageHandlerLauncher(handled::countDown).launch();
        assertTrue(handled.await(10, TimeUnit.SECONDS));
    }
}
