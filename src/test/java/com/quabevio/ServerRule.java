package com.quabevio;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.ScoreServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in server (stubs/) on the ports the app is built to reach, with the sample data
 * or a test's own, around each test.
 */
public class ServerRule extends ExternalResource {

    public final JsonObject data;
    public ScoreServer server;

    public ServerRule() {
        this(sampleData());
    }

    public ServerRule(JsonObject data) {
        this.data = data;
    }

    public static JsonObject sampleData() {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data.json")))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void before() {
        server = new ScoreServer(data, 8089, 3023);
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
