package com.zenvetec.kalyanwinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.kalyanwinner.storage.ShareprefManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.AppServer;

/**
 * Starts the server stand-in on a free port for each test and points the app at it.
 */
public abstract class ServerTest {
    AppServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so tests cannot collide on one.
        server = new AppServer("stubs/server/data.json", 0);
        // Set before any screen opens. RetrofitClient reads the property on every call.
        System.setProperty("server.url", "http://127.0.0.1:" + server.http.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.http.stop(0);
    }

    /** Stores what the larger app's login and main screen store, for the data file's user. */
    static void signIn(String token) {
        // MW and MAW give the withdraw limits of 100 and 5000 that WithdrawTest expects in its
        // messages.
        String[][] values = {{"TOKEN", token}, {"USERNAME", "ravi"}, {"MW", "100"}, {"MAW", "5000"}};
        for (String[] value : values) {
            ShareprefManager.setData(value[0], value[1], RuntimeEnvironment.getApplication());
        }
    }

    /** Makes the server answer the call with an HTTP error and no body. */
    void refuse(String call) {
        // Replaces the handler for that path. Length -1 sends no body, so Retrofit gets an error
        // response whose body() is null.
        server.http.createContext("/" + call, exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
    }

    /** Runs the main looper, where the app's server callbacks land, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds, before the final assert fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the view and checks the screen and flags of the activity that it starts. */
    static Intent tap(Activity activity, int id, Class<?> screen, int flags) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(flags, intent.getFlags());
        return intent;
    }

    /** The text of each row that the screen's recycler_view shows. */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measures and lays out by hand so the RecyclerView creates its child rows. 4000 px of
        // height fits every row the tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
