/*
 * Robolectric tests for the launcher flow: SplashActivity shows a phrase of the day and then opens
 * MainPage. The phrase state lives in the "frase" preferences: "ut" holds the last date shown,
 * "id" the phrase number and "frase" the cached text. On the same day the cached text and id are
 * kept; on a new day the id moves up by one, going from 400 back to 1, and the text and date are
 * stored again. MainPage then shows the same phrase.
 */
package com.at.escaladefolgamdlz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.landato.EscalaFolga.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The start: launcher entry, phrase of the day from assets/frases.pdf, no-fill ad, MainPage. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences frase = app.getSharedPreferences("frase", 0);
    /**
     * Same dd/MM/yyyy form the splash stores under "ut".
     */
    private final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    @Before
    public void pauseFrames() {
        // MainPage's blinking button restarts its animation forever; frames then only run when
        // the test advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    private SplashActivity launch() {
        // Resolved from the manifest, so it proves SplashActivity is the launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static String shown(SplashActivity splash) {
        return ((TextView) splash.findViewById(R.id.frases)).getText().toString();
    }

    @Test
    public void launcherStartsSplashThatShowsPhraseOneAndOpensMainPageOnce() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        // With empty preferences the first launch shows phrase 1.
        SplashActivity splash = launch();
        assertEquals("Cada novo dia abre caminhos para grandes conquistas.", shown(splash).trim());
        assertEquals(today, frase.getString("ut", ""));
        assertEquals(1, frase.getInt("id", 0));
        assertEquals(shown(splash), frase.getString("frase", ""));

        // MainPage is started only after the splash's pending main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
        // Nine more seconds pass and nothing else starts, so MainPage is opened once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainPage main = Robolectric.buildActivity(MainPage.class, next).setup().get();
        for (int id : new int[]{R.id.atualizar, R.id.bug, R.id.cwb_uniforme_img_hj, R.id.cwb_uniforme_txt_hj,
                R.id.fav, R.id.horarios, R.id.ipms, R.id.llcwb, R.id.llvsa, R.id.mais_escalas, R.id.minha_escala,
                R.id.mudar_escala, R.id.nov, R.id.phrase, R.id.report, R.id.share, R.id.uniformes,
                R.id.utilitarios, R.id.vsa_uniforme_img_hj, R.id.vsa_uniforme_txt_hj, R.id.water}) {
            // getResourceName gives the failure message, naming the missing view.
            assertNotNull(main.getResources().getResourceName(id), main.findViewById(id));
        }
        assertEquals(shown(splash), ((TextView) main.findViewById(R.id.phrase)).getText().toString());
    }

    @Test
    public void aNewDayShowsTheNextPhrase() {
        // An old date with id 41 makes the next launch show phrase 42.
        frase.edit().putString("ut", "01/01/2000").putInt("id", 41).putString("frase", "velha").commit();
        SplashActivity splash = launch();
        assertEquals("Um passo de cada vez transforma o impossível em rotina.", shown(splash).trim());
        assertEquals(42, frase.getInt("id", 0));
        assertEquals(today, frase.getString("ut", ""));
    }

    @Test
    public void theLastPhraseShowsAndTheNextDayStartsAgainAtPhraseOne() {
        frase.edit().putString("ut", "01/01/2000").putInt("id", 399).commit();
        assertEquals("A fé no amanhã ajuda a enfrentar qualquer escala.", shown(launch()).trim());
        assertEquals(400, frase.getInt("id", 0));
        // Only the date is reset, so the next launch counts as a new day and goes from 400 back to
        // phrase 1.
        frase.edit().putString("ut", "01/01/2000").commit();
        assertEquals("Cada novo dia abre caminhos para grandes conquistas.", shown(launch()).trim());
        assertEquals(1, frase.getInt("id", 0));
    }

    @Test
    public void theSameDayShowsTheCachedPhrase() {
        frase.edit().putString("ut", today).putInt("id", 7).putString("frase", "guardada").commit();
        // On the same day the stored text is shown exactly as saved, not trimmed, and the id stays
        // 7.
        assertEquals("guardada", shown(launch()));
        assertEquals(7, frase.getInt("id", 0));
    }
}
