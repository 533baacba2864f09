/*
 * Robolectric tests that drive MainPage and check its views, dialogs, started intents and log
 * output. Each test builds the activity through start(), then acts on buttons or dialog buttons
 * and reads the results. Test and app share the "INFO_USER" preferences, and a test writes them
 * before start() so the new activity reads them when it is created. startedBefore() pre-sets the
 * value the update notice writes when it is dismissed. With that set, latest() returns the dialog
 * the test itself opened and not the notice.
 */
package com.at.escaladefolgamdlz.ui;

import static com.at.escaladefolgamdlz.ui.TestHost.idleFramesPaused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.landato.EscalaFolga.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Home (MainPage): notice, scale buttons, update check, review request, links, share, navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is private mode. Robolectric gives each test a fresh application, so these
     * preferences start empty in every test.
     */
    private final SharedPreferences info = app.getSharedPreferences("INFO_USER", 0);

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // the blinking buttons animate forever
    }

    /** Runs one frame too: a frame due with paused frames holds back what is posted behind it. */
    private MainPage start() {
        // setup() takes the activity through create, start, resume and visible, so buttons and the
        // first dialogs exist when it returns.
        MainPage main = Robolectric.buildActivity(MainPage.class).setup().get();
        idleFramesPaused();
        return main;
    }

    private MainPage startedBefore() {
        // "x" is the value the notice's neutral button stores (see the first test), so the notice
        // counts as already dismissed.
        info.edit().putString("clean_cache", "limpo").putString("msg_update", "x").commit();
        return start();
    }

    /**
     * Casts to the appcompat dialog; a platform dialog such as the update progress dialog would
     * fail this cast, which is why that test reads it through ShadowAlertDialog instead.
     */
    private static androidx.appcompat.app.AlertDialog latest() {
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * Idles after the click so work the click posts, such as starting an activity, is done before
     * the test asserts.
     */
    private static void press(androidx.appcompat.app.AlertDialog d, int button) {
        d.getButton(button).performClick();
        idleFramesPaused();
    }

    private static String text(MainPage main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk through the
     * started activities in order and give null when none is left.
     */
    private static Intent started(MainPage main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theNoticeShowsUntilNaoMostrarMais() {
        start();
        // With empty preferences the first start shows the update notice.
        androidx.appcompat.app.AlertDialog notice = latest();
        assertEquals("APLICATIVO ATUALIZADO", title(notice));
        press(notice, DialogInterface.BUTTON_NEUTRAL);
        assertEquals("x", info.getString("msg_update", ""));
        start();
        // Still the same instance, so the second start opened no new notice once "msg_update" was
        // stored.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theScaleButtonsFollowTheSavedScale() {
        MainPage main = startedBefore();
        assertEquals("ESCOLHER ESCALA", text(main, R.id.mudar_escala));
        assertEquals(View.GONE, main.findViewById(R.id.minha_escala).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ipms).getVisibility());

        // A new MainPage is needed after this write, because the labels and visibility are set
        // when the activity is created.
        info.edit().putString("COLOR_SCALE", "6X2 - Azul").commit();
        main = start();
        assertEquals("ALTERAR MINHA ESCALA", text(main, R.id.mudar_escala));
        assertEquals("6X2 - Azul", text(main, R.id.minha_escala));
        assertEquals(View.VISIBLE, main.findViewById(R.id.minha_escala).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ipms).getVisibility());
    }

    @Test
    public void updateCheckWithNoPlayStoreEndsInTheCancelledDialog() {
        MainPage main = startedBefore();
        main.findViewById(R.id.atualizar).performClick();
        // The progress dialog is a platform AlertDialog and shows before any frame runs.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Buscando por atualização", shadowOf(progress).getTitle().toString());
        // Running a frame lets the failed check dismiss the progress dialog and show the
        // cancellation dialog.
        idleFramesPaused();
        assertFalse(progress.isShowing());
        assertEquals("Operação cancelada!", title(latest()));
        assertTrue(latest().isShowing());
    }

    @Test
    public void theReviewIsRequestedUnlessOneWasMadeWithin30Days() {
        // 86_400_000 ms is one day, so the last review is one day old, inside 30 days, and nothing
        // is logged under "MainActivity".
        info.edit().putString("clean_cache", "limpo").putLong("last_review_date", System.currentTimeMillis() - 86_400_000L).commit();
        start();
        assertTrue(logs().isEmpty());
        // With no stored review date the request is made; the test expects a log of the call
        // followed by an error log carrying a ReviewException.
        info.edit().remove("last_review_date").commit();
        start();
        List<String> logs = logs();
        assertEquals("requestReview chamado", logs.get(0));
        assertTrue(logs.get(1).startsWith("Erro ao solicitar revisão: com.google.android.play.core.review.ReviewException"));
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            // VERBOSE entries are skipped, so only the two messages checked above are counted.
            if (item.type != Log.VERBOSE) messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void reportAndBugOpenWhatsAppWithTheEncodedMessage() {
        MainPage main = startedBefore();
        // Both buttons go through the same confirmation dialog and end in the same URL.
        for (int id : new int[]{R.id.report, R.id.bug}) {
            main.findViewById(id).performClick();
            press(latest(), DialogInterface.BUTTON_POSITIVE);
            Intent view = started(main);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The test pins the exact percent-encoding of the message: %20 for spaces, %0A for
            // line breaks and UTF-8 byte escapes for accented letters and punctuation.
            assertEquals("https://api.whatsapp.com/send?phone=5500000000000&text=AT%20Escalas%20de%20Folga%206x1%20e%206x2%20CWB"
                    + "%0A%0AOl%C3%A1%2C%20estou%20utilizando%20o%20app%20e%20encontrei%20o%20seguinte%20problema%3A%0A",
                    view.getDataString());
        }
    }

    @Test
    public void storeLinksAndShare() {
        MainPage main = startedBefore();
        main.findViewById(R.id.mais_escalas).performClick();
        press(latest(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.at.atescalastrabalho&hl=pt_BR", started(main).getDataString());
        // Unlike mais_escalas, fav opens the store page at once, with no confirmation dialog.
        main.findViewById(R.id.fav).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.landato.EscalaFolga&hl=pt_BR", started(main).getDataString());

        main.findViewById(R.id.share).performClick();
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so the ACTION_SEND intent is read from the
        // chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.landato.EscalaFolga"));
    }

    @Test
    public void navigationButtonsOpenTheirScreens() {
        MainPage main = startedBefore();
        // This array and the next one are parallel: index i pairs a button with the activity it
        // must open. minha_escala and ipms both lead to PagCal.
        int[] buttons = {R.id.mudar_escala, R.id.minha_escala, R.id.ipms, R.id.horarios, R.id.uniformes, R.id.utilitarios};
        Class<?>[] screens = {Escalas.class, PagCal.class, PagCal.class, Horarios.class, UniformesMenu.class, Utilitarios.class};
        // startedBefore() saves no scale, so minha_escala and ipms are GONE, yet performClick
        // still calls their listeners because it ignores visibility.
        for (int i = 0; i < buttons.length; i++) {
            ((Button) main.findViewById(buttons[i])).performClick();
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }
    }
}
