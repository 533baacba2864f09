/*
 * Robolectric tests of the water tracker that is opened from MainPage's water button. Its state
 * lives in "INFO_USER": the goal "meta" in ml, the current level "valorat", its timestamp "data"
 * as dd/MM/yyyy HH:mm:ss, and slot amounts "sN" with types "sNt". Frames stay paused throughout,
 * so each step advances the clock with idleFramesPaused instead of idling. dialog() then finds the
 * fragment tagged "MyDialogFragment" and asserts its exact class, so each check also shows which
 * dialog replaced the previous one. confirm() presses the positive button of the latest framework
 * AlertDialog.
 */
package com.at.escaladefolgamdlz.ui;

import static com.at.escaladefolgamdlz.ui.TestHost.idleFramesPaused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Water tracker: MainPage's water button and the DialogSetMetaWater, DialogWater, DialogWaterConfig,
 *  DialogWaterSlot and DialogWaterSlotEdit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class WaterTest {
    /**
     * The ten level bars, counted by barsShown; for example, 800 of 2400 shows one bar and 1050 of
     * 2400 shows two.
     */
    private static final int[] BARS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences info = app.getSharedPreferences("INFO_USER", 0);
    private MainPage main;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // MainPage's blinking buttons animate forever
        // Both values are committed synchronously before any test builds MainPage.
        info.edit().putString("clean_cache", "limpo").putString("msg_update", "x").commit();
    }

    /** Runs one frame too: a frame due with paused frames holds back what is posted behind it. */
    private void storeGoal(int meta, float valorat, long hoursAgo) {
        // hoursAgo is a long, so the product is computed in long; for example, 2 gives a stamp
        // 7,200,000 ms before now.
        String data = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000));
        info.edit().putInt("meta", meta).putFloat("valorat", valorat).putString("data", data).commit();
    }

    private View dialog(Class<?> type) {
        // Moves the clock so that the posted fragment transaction has run before the lookup.
        idleFramesPaused();
        DialogFragment f = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MyDialogFragment");
        // An exact class match, so a subclass or a different dialog under the same tag fails.
        assertEquals(type, f.getClass());
        return f.requireView();
    }

    private View openWater() {
        main = Robolectric.buildActivity(MainPage.class).setup().get();
        main.findViewById(R.id.water).performClick();
        return dialog(DialogWater.class);
    }

    /** Skips the record prompt of an open DialogWater and opens its settings. */
    private View openConfig(View water) {
        water.findViewById(R.id.pular).performClick();
        water.findViewById(R.id.settings).performClick();
        return dialog(DialogWaterConfig.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int barsShown(View water) {
        int shown = 0;
        // Only VISIBLE counts; INVISIBLE and GONE bars are both treated as hidden.
        for (int bar : BARS) if (water.findViewById(bar).getVisibility() == View.VISIBLE) shown++;
        return shown;
    }

    private static void confirm() {
        // Only framework android.app.AlertDialog instances are tracked here; the androidx dialog
        // further down is reached through ShadowDialog instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive action may open or replace a dialog, so the clock is advanced before the
        // next check.
        idleFramesPaused();
    }

    @Test
    public void withNoGoalTheButtonAsksThenTheGoalMovesBy500AndOkOpensTheTracker() {
        main = Robolectric.buildActivity(MainPage.class).setup().get();
        // With no "meta" stored, the button first shows an androidx AlertDialog whose positive
        // button leads to goal setup.
        main.findViewById(R.id.water).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFramesPaused();
        View meta = dialog(DialogSetMetaWater.class);
        assertEquals("2.0L", text(meta, R.id.ml));
        // Each add raises the goal by 500 and stores it at once: 2000 becomes 2500.
        meta.findViewById(R.id.add).performClick();
        assertEquals("2.5L", text(meta, R.id.ml));
        assertEquals(2500, info.getInt("meta", 0));
        meta.findViewById(R.id.min).performClick();
        // The first min returns to 2000; the second is refused with a toast, so 2000 is the lowest
        // value this dialog accepts.
        meta.findViewById(R.id.min).performClick();
        assertEquals("2.0L", text(meta, R.id.ml));
        assertEquals("Beba no mínimo 2L de água!", ShadowToast.getTextOfLatestToast());
        meta.findViewById(R.id.back).performClick();
        assertEquals(2000, info.getInt("meta", 0));
        // Leaving the dialog sets the level to twice the goal: 2 × 2000 = 4000.
        assertEquals(4000f, info.getFloat("valorat", 0), 0f);
        // Only the date part, the first ten characters, is compared, since the time keeps moving.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), info.getString("data", "").substring(0, 10));
        dialog(DialogWater.class);
    }

    @Test
    public void theTrackerDrainsByTheTimeSinceDataAndARecordAddsTheSlot() {
        // A goal of 2400 with a level of 1000 stamped two hours ago.
        storeGoal(2400, 1000, 2);
        View water = openWater();
        // On opening, the level has drained by 200, to about 800; the 0.5 margin absorbs the
        // milliseconds between storing and opening.
        assertEquals(800f, info.getFloat("valorat", 0), 0.5f);
        assertEquals(1, barsShown(water));
        // With the record prompt open, the main layout stays hidden.
        assertEquals(View.VISIBLE, water.findViewById(R.id.llrec).getVisibility());
        assertEquals(View.GONE, water.findViewById(R.id.ll).getVisibility());

        water.findViewById(R.id._250ml).performClick();
        confirm();
        // Recording the 250 ml slot raises 800 to 1050 and swaps the prompt for the main layout.
        assertEquals(1050f, info.getFloat("valorat", 0), 0.5f);
        assertEquals(2, barsShown(water));
        assertEquals(View.VISIBLE, water.findViewById(R.id.ll).getVisibility());
        assertEquals(View.GONE, water.findViewById(R.id.llrec).getVisibility());
        assertEquals(View.VISIBLE, water.findViewById(R.id.settings).getVisibility());
        // The goal is shown in litres: 2400 ml reads as 2.4L.
        assertEquals("Meta: 2.4L", text(water, R.id.status));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Sua meta diária é de 2.4L"));

        water.findViewById(R.id.close).performClick();
        main.findViewById(R.id.water).performClick();
        dialog(DialogWater.class).findViewById(R.id._250ml).performClick();
        AlertDialog record = ShadowAlertDialog.getLatestAlertDialog();
        confirm();
        // On the second record, no new AlertDialog appears after confirming, so the goal summary
        // seen after the first record does not return.
        assertSame(record, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUnsetSlotOpensSlotSetupWhoseSaveReopensTheTrackerWithIt() {
        // The level equals the goal and the stamp is now, so nothing drains.
        storeGoal(2000, 2000, 0);
        openWater().findViewById(R.id.s1).performClick();
        View slot = dialog(DialogWaterSlot.class);
        slot.findViewById(R.id.bottle).performClick();
        slot.findViewById(R.id.add).performClick();
        slot.findViewById(R.id.add).performClick();
        // The amount starts at 250 and each add adds 10: 250 + 10 + 10 = 270.
        assertEquals("270ml", text(slot, R.id.ml));
        slot.findViewById(R.id.save).performClick();
        assertEquals("270", info.getString("s1", null));
        assertEquals("bottle", info.getString("s1t", null));
        // Saving stores the amount as a string with its type, then brings back DialogWater with
        // the slot filled in.
        assertEquals("270ml", text(dialog(DialogWater.class), R.id.storage1));
    }

    @Test
    public void configAsksBeforeTheFirstGoalChangeAndEditsASlot() {
        storeGoal(2400, 2400, 0);
        View config = openConfig(openWater());
        assertEquals("2.4L", text(config, R.id.ml));
        config.findViewById(R.id.add).performClick();
        // The first change only asks; the goal stays 2400 until the question is confirmed.
        assertEquals(2400, info.getInt("meta", 0));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        confirm();
        assertEquals(2900, info.getInt("meta", 0));
        // The confirmed change adds 500, giving 2900, and the level is reset to twice that: 5800.
        assertEquals(5800f, info.getFloat("valorat", 0), 0f);
        config.findViewById(R.id.add).performClick();
        // Later changes apply at once without asking again, so the latest dialog is still the
        // first question.
        assertSame(ask, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3400, info.getInt("meta", 0));

        config.findViewById(R.id.s0e).performClick();
        View edit = dialog(DialogWaterSlotEdit.class);
        // Slot 0 was never stored in this test, yet it shows 250ml.
        assertEquals("250ml", text(edit, R.id.ml));
        edit.findViewById(R.id.bottle).performClick();
        edit.findViewById(R.id.min).performClick();
        // min lowers the amount by 10, from 250 to 240, and save stores it under s0 and s0t.
        edit.findViewById(R.id.save).performClick();
        assertEquals("240", info.getString("s0", null));
        assertEquals("bottle", info.getString("s0t", null));
        dialog(DialogWater.class);
    }

    @Test
    public void configNeverLowersAStoredGoalBelowItsFloor() {
        // The stored goal of 1000 is already below the 2000 that goal setup allows.
        storeGoal(1000, 2000, 0);
        View config = openConfig(openWater());
        config.findViewById(R.id.min).performClick();
        confirm();
        config.findViewById(R.id.min).performClick();
        // Even after the question is confirmed, min leaves the goal at 1000, both stored and
        // displayed.
        assertEquals(1000, info.getInt("meta", 0));
        assertEquals("1.0L", text(config, R.id.ml));
    }

    /** Stops MainPage as the system does on rotation and builds it again from the saved state. */
    private ActivityController<MainPage> recreate(ActivityController<MainPage> c) {
        Bundle state = new Bundle();
        // The calls follow the system's order so that the fragment manager's state, including the
        // open dialog, lands in the bundle before destroy.
        c.pause().saveInstanceState(state).stop().destroy();
        ActivityController<MainPage> again = Robolectric.buildActivity(MainPage.class).setup(state);
        // main must point at the new activity, or dialog() would search the destroyed activity's
        // fragment manager.
        main = again.get();
        return again;
    }

    @Test
    public void theSlotDialogsKeepTheirSlotThroughRecreation() {
        storeGoal(2000, 2000, 0);
        ActivityController<MainPage> c = Robolectric.buildActivity(MainPage.class).setup();
        main = c.get();
        main.findViewById(R.id.water).performClick();
        dialog(DialogWater.class).findViewById(R.id.s1).performClick();
        dialog(DialogWaterSlot.class);
        c = recreate(c);
        // The restored slot dialog must still target slot 1 and save its default of 250 there.
        dialog(DialogWaterSlot.class).findViewById(R.id.save).performClick();
        assertEquals("250", info.getString("s1", null));

        openConfig(dialog(DialogWater.class)).findViewById(R.id.s1e).performClick();
        dialog(DialogWaterSlotEdit.class);
        // The returned controller is not kept, since nothing is recreated after this.
        recreate(c);
        View edit = dialog(DialogWaterSlotEdit.class);
        // The restored edit dialog reloads slot 1's stored 250, and min followed by save writes
        // 240 back to s1.
        assertEquals("250ml", text(edit, R.id.ml));
        edit.findViewById(R.id.min).performClick();
        edit.findViewById(R.id.save).performClick();
        assertEquals("240", info.getString("s1", null));
    }

    @Test
    public void mainPageTintsTheWaterButtonByLevel() {
        // Against a goal of 2000 with no drain, these levels are 125 %, 90 %, 50 % and 5 % of the
        // goal.
        float[] levels = {2500, 1800, 1000, 100};
        int[] colours = {Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED};
        for (int i = 0; i < levels.length; i++) {
            storeGoal(2000, levels[i], 0);
            // Each pass builds a new MainPage so that the tint is computed from that pass's stored
            // level.
            main = Robolectric.buildActivity(MainPage.class).setup().get();
            assertEquals(colours[i], main.findViewById(R.id.water).getBackgroundTintList().getDefaultColor());
        }
    }
}
