/*
 * Tests the funds hub, the activity that the manifest marks as launcher, by resolving the launch
 * intent as a phone does and checking where each tile leads. History tiles open ZENVETECHistory
 * with a title in "type" and a server type in "types". ZENVETECHistory screens are then built from
 * those same intents, and their rows are read once the server replies.
 */
package com.zenvetec.kalyanwinner;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FundsHubTest extends ServerTest {

    /** Starts the launcher that the manifest names, as the phone does. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is read from the merged manifest, so the test follows whichever activity
        // the manifest names.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Every history tile must also pass "para" as "0".
     */
    static void history(Activity hub, int tile, int flags, String type, String types) {
        Intent intent = tap(hub, tile, ZENVETECHistory.class, flags);
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(types, intent.getStringExtra("types"));
        assertEquals("0", intent.getStringExtra("para"));
    }

    @Test
    public void startsFromLauncher() throws Exception {
        Activity hub = launch();
        assertEquals(activityfund.class, hub.getClass());
        history(hub, R.id.with, FLAG_ACTIVITY_CLEAR_TOP, "Withdraw History", "withdraw");
        history(hub, R.id.img8, FLAG_ACTIVITY_CLEAR_TOP, "Add Fund History", "deposit");
        history(hub, R.id.adminaddhistory, FLAG_ACTIVITY_CLEAR_TOP, "Admin Add History", "aadmin");
        history(hub, R.id.adminwithdrawhistory, FLAG_ACTIVITY_CLEAR_TOP, "Admin Withdraw History", "wadmin");
        // The passbook tile uses no flags and an empty types, which the history call treats as all
        // kinds.
        history(hub, R.id.b2, 0, "PassBook", "");
        tap(hub, R.id.withdrawfund, ZENVETECWithdrawPoint.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(hub, R.id.addpoint, ZENVETECAddPoint.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(hub, R.id.b1, bidd.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(hub, R.id.b3, activityfund.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(hub, R.id.b4, ZENVETECGameRates.class, FLAG_ACTIVITY_CLEAR_TOP);
        tap(hub, R.id.homme, ZENVETECMain_Screen.class, FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void historiesListTheirKind() throws Exception {
        // Signing in first makes the history call carry a token and username that the server
        // knows.
        signIn("t-ravi-7f3a");
        Activity hub = launch();
        // The hub's own intent starts a real ZENVETECHistory, so the screen sees exactly the
        // extras the hub sent.
        Activity deposits = Robolectric.buildActivity(ZENVETECHistory.class, tap(hub, R.id.img8, ZENVETECHistory.class, FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        assertEquals("Add Fund History", deposits.getTitle());
        // Rows appear only after the reply lands on the main looper, which await keeps running.
        await(() -> !rows(deposits).isEmpty());
        assertEquals(List.of("1000 Rs  UPI  success  2026-11-02 18:20"), rows(deposits));

        Activity passbook = Robolectric.buildActivity(ZENVETECHistory.class, tap(hub, R.id.b2, ZENVETECHistory.class, 0)).setup().get();
        await(() -> !rows(passbook).isEmpty());
        // The passbook holds every kind in the order the server returns, here newest first, while
        // the deposit list held only one of them.
        assertEquals(List.of("300 Rs  Paytm  success  2026-11-20 11:05", "150 Rs  Admin  success  2026-11-12 16:40",
                "200 Rs  Admin  success  2026-11-08 09:30", "1000 Rs  UPI  success  2026-11-02 18:20"), rows(passbook));

        // With no admin-withdraw entries left, the reply must not be a body with a true status,
        // because any such body sets an adapter even for an empty list.
        server.entries.removeIf(entry -> entry.get("type").getAsString().equals("wadmin"));
        Activity none = Robolectric.buildActivity(ZENVETECHistory.class, tap(hub, R.id.adminwithdrawhistory, ZENVETECHistory.class, FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        // await cannot wait for something not to happen, so this loop gives the reply about half a
        // second (25 times 20 ms) to arrive before checking that no adapter was set.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNull(((RecyclerView) none.findViewById(R.id.recycler_view)).getAdapter());
    }
}
