/*
 * Robolectric tests for the overtime log and the tools menu. AddHRX's form stores an HX through
 * DATABASE, and HRSX lists stored entries in a RecyclerView. Tapping a row opens a details
 * DialogFragment, which either deletes the entry or starts EditHRX with the entry's "cp" id, and
 * EditHRX writes the changes back. Tests seed rows through the shared DATABASE or through the
 * form. Each following screen is built from the intent the previous one started, so the flow
 * matches what a user would trigger.
 */
package com.at.escaladefolgamdlz.ui;

import static org.junit.Assert.assertEquals;
import static com.at.escaladefolgamdlz.ui.TestHost.idle;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landato.EscalaFolga.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Tools menu (Utilitarios), overtime log (HRSX, AddHRX, DialogSeeHRX, EditHRX) and DataComemorativas. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the same application the activities run in, so rows written here show up in the
     * screens and rows the screens write can be read back here.
     */
    private final DATABASE db = new DATABASE(app);

    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the button to open its TimePickerDialog, sets the time, then confirms; the positive
     * click delivers the time, and the button then shows it as HH:mm, for example "07:05".
     */
    private static void pickTime(Activity a, int button, int hour, int minute) {
        a.findViewById(button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Seeds a one-hour entry (08:00 to 09:00, total "01:00") straight into the database, bypassing
     * AddHRX; only the date and note vary.
     */
    private void add(String date, String obs) {
        db.add_compromisso(new HX().setData(date).setHri("08:00").setHrf("09:00").setTot("01:00").setObs(obs));
    }

    /**
     * Called with null when no extras matter. Idles before returning so the list is filled before
     * rows are read.
     */
    private static HRSX hrsx(Intent intent) {
        HRSX h = Robolectric.buildActivity(HRSX.class, intent).setup().get();
        idle();
        return h;
    }

    /**
     * Reads only the attached child views, in screen order, and expects each row view to be a
     * TextView.
     */
    private static List<String> rows(HRSX h) {
        RecyclerView rv = h.findViewById(R.id.hrsx_rec);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(((TextView) rv.getChildAt(i)).getText().toString());
        return rows;
    }

    private static DialogFragment openEntry(HRSX h) {
        ((RecyclerView) h.findViewById(R.id.hrsx_rec)).getChildAt(0).performClick();
        idle();
        // Takes fragment 0, which assumes the details dialog is the only fragment attached to
        // HRSX.
        return (DialogFragment) h.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void addingAnOvertimeStoresItAndHrsxListsIt() {
        AddHRX a = Robolectric.buildActivity(AddHRX.class).setup().get();
        // Same dd/MM/yyyy form the date button shows by default.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(today, text(a, R.id.data_btn));
        pickTime(a, R.id.hri_btn, 18, 0);
        pickTime(a, R.id.hrf_btn, 20, 30);
        // Hours and minutes of the total are typed in separate fields, here 2 and 30.
        type(a, R.id.horasTrabalhadas, "2");
        type(a, R.id.minTrabalhadas, "30");
        type(a, R.id.obsEdt, "inventário");
        a.findViewById(R.id.add_hx).performClick();
        // A successful add finishes AddHRX.
        assertTrue(a.isFinishing());

        HX stored = db.getAllComps().get(0);
        assertEquals("inventário", stored.getObs());
        // The intent AddHRX started opens HRSX. Its row reads date, start "às" end, then the total
        // with two-digit hours: "02:30 Hrs".
        assertEquals(List.of(today + " - 18:00 às 20:30 - 02:30 Hrs"), rows(hrsx(started(a))));
    }

    @Test
    public void addingWithoutBothTimesWarnsAndStoresNothing() {
        AddHRX a = Robolectric.buildActivity(AddHRX.class).setup().get();
        pickTime(a, R.id.hri_btn, 7, 5);
        assertEquals("07:05", text(a, R.id.hri_btn));
        a.findViewById(R.id.add_hx).performClick();
        // With only the start time picked, the add is refused with this message.
        assertEquals("Selecione o horário de início e de fim da sua hora extra!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(db.getAllComps().isEmpty());
        // No activity is started on a refused add.
        assertNull(started(a));
    }

    @Test
    public void hrsxSortsByTheDateTextAndKeepsTheDirection() {
        add("15/01/2024", "");
        add("01/02/2024", "");
        add("03/03/2024", "");
        HRSX h = hrsx(null);
        // Sorting compares the dd/MM/yyyy text, so the day comes first: "01/02" < "03/03" <
        // "15/01", although January is the earliest in time.
        assertEquals(List.of("01/02/2024", "03/03/2024", "15/01/2024"), dates(rows(h)));
        ((RadioButton) h.findViewById(R.id.decrescente)).setChecked(true);
        idle();
        assertTrue(app.getSharedPreferences("REVERSE", 0).getBoolean("reverse", false));
        assertEquals(List.of("15/01/2024", "03/03/2024", "01/02/2024"), dates(rows(h)));

        // A new HRSX reads that preference, so it starts with the descending button checked and
        // the list already reversed.
        HRSX again = hrsx(null);
        assertTrue(((RadioButton) again.findViewById(R.id.decrescente)).isChecked());
        assertEquals(List.of("15/01/2024", "03/03/2024", "01/02/2024"), dates(rows(again)));
    }

    private static List<String> dates(List<String> rows) {
        List<String> dates = new ArrayList<>();
        // The first 10 characters of a row are its dd/MM/yyyy date.
        for (String row : rows) dates.add(row.substring(0, 10));
        return dates;
    }

    @Test
    public void deletingTheLastEntryEmptiesTheListAndShowsNoH() {
        add("10/05/2024", "x");
        HRSX h = hrsx(null);
        assertEquals(View.GONE, h.findViewById(R.id.noH).getVisibility());
        // The delete button asks for confirmation; nothing is removed until the positive button of
        // that dialog is pressed.
        openEntry(h).requireView().findViewById(R.id.delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(db.getAllComps().isEmpty());
        // Once the last row is gone, noH shows and the list is empty.
        assertEquals(View.VISIBLE, h.findViewById(R.id.noH).getVisibility());
        assertTrue(rows(h).isEmpty());
    }

    @Test
    public void editingFromTheDetailsUpdatesTheEntry() {
        add("10/05/2024", "antes");
        HRSX h = hrsx(null);
        DialogFragment details = openEntry(h);
        assertTrue(((TextView) details.requireView().findViewById(R.id.infos)).getText().toString()
                .startsWith("Realizado no dia 10/05/2024"));
        // save_edit starts EditHRX with the entry's id under "cp"; the id is a String and is
        // parsed to an int for selectComp.
        details.requireView().findViewById(R.id.save_edit).performClick();
        Intent edit = started(h);
        String cp = db.getAllComps().get(0).getCp();
        assertEquals(cp, edit.getStringExtra("cp"));

        EditHRX e = Robolectric.buildActivity(EditHRX.class, edit).setup().get();
        assertEquals("10/05/2024", text(e, R.id.data_btn));
        assertEquals("08:00", text(e, R.id.hri_btn));
        // The hours field shows "01", the hour part of the stored total "01:00".
        assertEquals("01", text(e, R.id.horasTrabalhadas));
        assertEquals("antes", text(e, R.id.obsEdt));
        type(e, R.id.obsEdt, "depois");
        // Typing "3" in hours while minutes keep "00" stores the total "03:00".
        type(e, R.id.horasTrabalhadas, "3");
        e.findViewById(R.id.add_hx).performClick();
        HX updated = db.selectComp(Integer.parseInt(cp));
        assertEquals("depois", updated.getObs());
        assertEquals("03:00", updated.getTot());
        // Saving an edit opens HRSX again.
        assertEquals(HRSX.class.getName(), started(e).getComponent().getClassName());
    }

    @Test
    public void anEntrySavedWithEmptyTotalsOpensForEditingWithEmptyTotals() {
        AddHRX a = Robolectric.buildActivity(AddHRX.class).setup().get();
        pickTime(a, R.id.hri_btn, 18, 0);
        pickTime(a, R.id.hrf_btn, 20, 30);
        // Saved with both times but nothing typed in the total fields.
        a.findViewById(R.id.add_hx).performClick();
        String cp = db.getAllComps().get(0).getCp();
        EditHRX e = Robolectric.buildActivity(EditHRX.class, new Intent().putExtra("cp", cp)).setup().get();
        // EditHRX shows the empty totals back as empty fields, while the start time still shows.
        assertEquals("", text(e, R.id.horasTrabalhadas));
        assertEquals("", text(e, R.id.minTrabalhadas));
        assertEquals("18:00", text(e, R.id.hri_btn));
    }

    @Test
    public void editingAnEntryDeletedMeanwhileClosesTheEditor() {
        add("10/05/2024", "x");
        HRSX h = hrsx(null);
        DialogFragment details = openEntry(h);
        // Removed straight from the database while the details dialog is open, so the dialog still
        // holds the old id.
        db.delete_compromisso(db.getAllComps().get(0));
        details.requireView().findViewById(R.id.save_edit).performClick();
        // EditHRX finds no entry for that id and finishes during setup.
        assertTrue(Robolectric.buildActivity(EditHRX.class, started(h)).setup().get().isFinishing());
    }

    @Test
    public void theDetailsDialogIsRebuiltAfterRotationAndStillDeletes() {
        add("10/05/2024", "x");
        ActivityController<HRSX> c = Robolectric.buildActivity(HRSX.class).setup();
        idle();
        openEntry(c.get());
        // recreate() runs a configuration change; the fragment manager restores the details
        // DialogFragment on the new activity.
        HRSX rotated = c.recreate().get();
        idle();
        DialogFragment details = (DialogFragment) rotated.getSupportFragmentManager().getFragments().get(0);
        assertTrue(((TextView) details.requireView().findViewById(R.id.infos)).getText().toString()
                .startsWith("Realizado no dia 10/05/2024"));
        details.requireView().findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(db.getAllComps().isEmpty());
        // The restored dialog's delete reaches the new activity, whose noH becomes visible.
        assertEquals(View.VISIBLE, rotated.findViewById(R.id.noH).getVisibility());
    }

    @Test
    public void dataComemorativasShowsTodayAndTheNoneLabelWhenNothingMatches() {
        DataComemorativas d = Robolectric.buildActivity(DataComemorativas.class).setup().get();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(d, R.id.dataHJ));
        // The holidays depend on the real current date, so the test only checks that noDC is
        // visible exactly when no adapter was set.
        boolean none = ((RecyclerView) d.findViewById(R.id.recyclerDC)).getAdapter() == null;
        assertEquals(none ? View.VISIBLE : View.GONE, d.findViewById(R.id.noDC).getVisibility());
    }

    @Test
    public void utilitariosButtonsOpenTheirScreens() {
        Utilitarios u = Robolectric.buildActivity(Utilitarios.class).setup().get();
        u.findViewById(R.id.add_hrx).performClick();
        assertEquals(HRSX.class.getName(), started(u).getComponent().getClassName());
        u.findViewById(R.id.datCom).performClick();
        assertEquals(DataComemorativas.class.getName(), started(u).getComponent().getClassName());
        u.findViewById(R.id.voltar).performClick();
        // voltar opens MainPage.
        assertEquals(MainPage.class.getName(), started(u).getComponent().getClassName());
    }
}
