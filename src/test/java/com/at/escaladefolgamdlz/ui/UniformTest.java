/*
 * Robolectric tests that drive the uniform screens and the shift-time screen through real clicks
 * and check the views and the "INFO_USER" preferences that result. The expected weekly colours sit
 * in two arrays indexed by Calendar.DAY_OF_WEEK minus one. The same arrays serve both the table
 * screen and the today dialog. The radio choice made in UniformesMenu is written to
 * "uni_initial_screen", and a freshly built MainPage and UniformesMenu are then checked against
 * it. Navigation is checked through TestHost.started, which reads the next intent the activity
 * started.
 */
package com.at.escaladefolgamdlz.ui;

import static org.junit.Assert.assertEquals;
import static com.at.escaladefolgamdlz.ui.TestHost.idle;
import static com.at.escaladefolgamdlz.ui.TestHost.started;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Calendar;

/** Uniforms (UniformesMenu, TabelaUniformeCWB, DialogUniformeHj, MainPage panels) and shift times (Horarios). */
@RunWith(RobolectricTestRunner.class)
public class UniformTest {
    /**
     * Index i is the day whose Calendar.DAY_OF_WEEK is i + 1. It is also table row i + 1, below
     * the header row. The table test pins index 1 to the label SEGUNDA.
     */
    private static final String[] CWB = {"CINZA", "ROSA", "ROSA", "CINZA", "CINZA", "AZUL", "AZUL"};
    private static final String[] VSA = {"ROSA", "AZUL", "ROSA", "CINZA", "AZUL", "ROSA", "CINZA"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests read back what the activities write, so this must be the same file and mode the
     * activities use.
     */
    private final SharedPreferences info = app.getSharedPreferences("INFO_USER", 0);

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int tint(View root, int id) {
        // This compares the default colour of the background tint list, which is what the dialog
        // sets on each image.
        return root.findViewById(id).getBackgroundTintList().getDefaultColor();
    }

    private static int colour(String name) {
        // Any name other than CINZA or AZUL, such as ROSA, expects rgb(238, 24, 166).
        return name.equals("CINZA") ? Color.GRAY : name.equals("AZUL") ? Color.BLUE : Color.rgb(238, 24, 166);
    }

    @Test
    public void theStoredChoiceDecidesTheHomePanelsAndIsShownAgain() {
        ShadowChoreographer.setPaused(true); // MainPage's blinking button animates forever
        // Written with commit() so that the value is stored before the first MainPage below is
        // built.
        info.edit().putString("clean_cache", "limpo").commit();
        int[] radios = {R.id.radioCWB, R.id.radioVSA, R.id.radioAMBOS};
        String[] values = {"cwb", "vsa", "ambos"};
        // panels[i] holds the visibilities of {llcwb, llvsa}; for example, "vsa" hides the CWB
        // panel and shows the VSA one.
        int[][] panels = {{View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE}, {View.VISIBLE, View.VISIBLE}};
        for (int i = 0; i < 3; i++) {
            UniformesMenu menu = Robolectric.buildActivity(UniformesMenu.class).setup().get();
            ((RadioButton) menu.findViewById(radios[i])).setChecked(true);
            // Checking the radio alone stores the choice; no save button is pressed.
            assertEquals(values[i], info.getString("uni_initial_screen", ""));
            MainPage main = Robolectric.buildActivity(MainPage.class).setup().get();
            // values[i] labels the failure message, so a failing pass names the choice it tested.
            assertEquals(values[i], panels[i][0], main.findViewById(R.id.llcwb).getVisibility());
            assertEquals(values[i], panels[i][1], main.findViewById(R.id.llvsa).getVisibility());
            // A new menu must restore the checked radio from the stored choice rather than from
            // any instance state.
            UniformesMenu again = Robolectric.buildActivity(UniformesMenu.class).setup().get();
            assertTrue(((RadioButton) again.findViewById(radios[i])).isChecked());
        }
    }

    @Test
    public void tableButtonOpensTheCwbTable() {
        UniformesMenu menu = Robolectric.buildActivity(UniformesMenu.class).setup().get();
        menu.findViewById(R.id.uniformes_tabela).performClick();
        assertEquals(TabelaUniformeCWB.class.getName(), started(menu));
        // Robolectric does not launch the started intent, so the table activity is built here by
        // hand.
        TabelaUniformeCWB table = Robolectric.buildActivity(TabelaUniformeCWB.class).setup().get();
        // The table carries no id and is read as the first child of the content view.
        TableLayout rows = (TableLayout) ((ViewGroup) table.findViewById(android.R.id.content)).getChildAt(0);
        // Eight rows: one header row plus one row per weekday.
        assertEquals(8, rows.getChildCount());
        for (int day = 0; day < 7; day++) {
            TableRow row = (TableRow) rows.getChildAt(day + 1);
            // Column 1 holds the colour name; column 0 holds the day label.
            assertEquals(CWB[day], ((TextView) row.getChildAt(1)).getText().toString());
        }
        assertEquals("SEGUNDA", ((TextView) ((TableRow) rows.getChildAt(2)).getChildAt(0)).getText().toString());
    }

    @Test
    public void todayButtonShowsTodaysColoursAndTints() {
        UniformesMenu menu = Robolectric.buildActivity(UniformesMenu.class).setup().get();
        menu.findViewById(R.id.uniformes_hj).performClick();
        // The dialog fragment is added through a posted transaction, so its view exists only after
        // the main looper runs.
        idle();
        View dialog = ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("myDialog")).requireView();
        // For example, on a Wednesday DAY_OF_WEEK is 4, giving index 3, so both CINZA entries and
        // Color.GRAY tints are expected.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(CWB[day], text(dialog, R.id.cwb_uniforme_txt_hj));
        assertEquals(VSA[day], text(dialog, R.id.vsa_uniforme_txt_hj));
        assertEquals(colour(CWB[day]), tint(dialog, R.id.cwb_uniforme_img_hj));
        assertEquals(colour(VSA[day]), tint(dialog, R.id.vsa_uniforme_img_hj));
        // The menu's back button starts MainPage.
        menu.findViewById(R.id.voltar).performClick();
        assertEquals(MainPage.class.getName(), started(menu));
    }

    @Test
    public void horariosShowsTheChosenShiftsTimes() {
        Horarios h = Robolectric.buildActivity(Horarios.class).setup().get();
        // Lets the spinner deliver its initial selection, which fills the info text with the ADM
        // shift.
        idle();
        View root = h.findViewById(R.id.main);
        assertEquals("Turno - ADM\nTolerância de Entrada - 06:51\nHorário do turno - 07:00 às 16:33\nTolerância de Saída - 16:42",
                text(root, R.id.infos));
        ((Spinner) h.findViewById(R.id.spinner_horarios)).setSelection(7);
        // Selection callbacks are posted, so the text changes only after the looper runs; position
        // 7 is the 3° Turno entry.
        idle();
        assertEquals("Turno - 3° Turno\nTolerância de Entrada - 22:08\nHorário do turno - 22:17 às 06:13\nTolerância de Saída - 06:22",
                text(root, R.id.infos));
        h.findViewById(R.id.voltar).performClick();
        assertEquals(MainPage.class.getName(), started(h));
        // Going back both starts MainPage and finishes Horarios.
        assertTrue(h.isFinishing());
    }
}
