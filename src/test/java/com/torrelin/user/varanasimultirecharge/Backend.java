package com.torrelin.user.varanasimultirecharge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * The backend for a test: a JDK HttpServer at BuildConfig.BASE_URL's port that answers every request
 * with the code and body the test sets, and keeps the last address asked for. Also the waits and
 * looks that the app's screen tests share.
 */
public class Backend extends ExternalResource {
    public int code = 200;
    public String body = "";
    public String lastUri;
    private HttpServer server;

    @Override
    protected void before() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(BuildConfig.BASE_URL).getPort()), 0);
        server.createContext("/", exchange -> {
            lastUri = exchange.getRequestURI().toString();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /** Idles the main looper, where Volley hands its answers, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** The class name of the activity that the screen started last, then the given extras of it. */
    public static List<String> started(Activity screen, String... keys) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        List<String> started = new ArrayList<>();
        started.add(intent.getComponent().getClassName());
        for (String key : keys) {
            started.add(intent.getStringExtra(key));
        }
        return started;
    }

    /** Lays the list out and gives each row shown as the texts of the given views, joined by "|". */
    public static List<String> rows(RecyclerView list, int... ids) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            }
            rows.add(String.join("|", texts));
        }
        return rows;
    }
}
