/*
 * Tracks a stored water volume that drains over time and rises whenever a drink is recorded, and
 * shows it as a counter and ten bars. When the view is created, onCreateView reads the previous
 * opening time and the stored volume from the "INFO_USER" preferences. It subtracts the water lost
 * since then, at one twenty-fourth of the "meta" goal per hour, saves the new time and the drained
 * volume, and draws the bars. Three slot buttons add their configured amount after a confirmation,
 * write the new total back to "valorat" and redraw the bars through setGraph. Empty slots 1 and 2
 * and the settings button close this dialog and open a setup dialog instead, and a one-time
 * explanation appears after the first recording or skip.
 */
package com.at.escaladefolgamdlz.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.landato.EscalaFolga.R;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * DialogFragment that builds its whole UI in onCreateView. The fields hold the views and values
 * that the click handlers and setGraph still need after that method returns.
 */
public class DialogWater extends DialogFragment {
    /**
     * Empty no-argument constructor, which the fragment manager needs to recreate the fragment, so
     * no data is passed in; everything is read from preferences instead.
     */
    public DialogWater() {
    }

    /**
     * Containers swapped by the handlers: recordLayout (R.id.llrec) is hidden and mainLayout
     * (R.id.ll) is shown once a drink is recorded or the skip button is pressed.
     */
    LinearLayout recordLayout, mainLayout, menuLayout;

    /**
     * Value of "pr" read once per creation of the view. The handlers show the explanation dialog
     * only while this field equals the empty default.
     */
    String firstRecord;

    /**
     * Both strings use the pattern dd/MM/yyyy HH:mm:ss so the same formatter can parse them back
     * into LocalDateTime; lastRecordTime is the previous opening and currentTime is this one.
     */
    String lastRecordTime, currentTime;
    /**
     * hourlyLoss is the millilitres drained per hour (meta/24), levelStep is the spacing between
     * bars (meta/5), and the slot volumes are the amounts each button adds. Example: meta 2400
     * gives hourlyLoss 100 and levelStep 480. A slot volume of 0 for slots 1 and 2 marks an unset
     * slot.
     */
    float hourlyLoss, levelStep, slot1Volume, slot2Volume, slot0Volume;
    /**
     * storedVolume is the "valorat" total as last saved; remainingVolume is that total after the
     * time-based loss, clamped at zero, and it drives the first drawing of the bars.
     */
    float storedVolume, remainingVolume;
    /**
     * Ten bar labels, each showing its threshold as text. The drawing code parses that text back,
     * so the label text is where the thresholds live. goalLabel shows the daily goal in litres.
     */
    TextView waterLevel1, waterLevel2, waterLevel3, waterLevel4, waterLevel5, waterLevel6, waterLevel7, waterLevel8, waterLevel9, waterLevel10, goalLabel ;
    /**
     * Labels under the three slot buttons, each showing the slot's configured volume followed by
     * "ml", and counterLabel, which shows the current stored total.
     */
    TextView storageLabel1, storageLabel0, storageLabel2, counterLabel;

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Keeps the default dialog; its content is the view returned by onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    /**
     * Builds the view and applies the drain in one pass, in this order: read the old time and
     * volume, save the new time, compute the loss, save the new volume, load the slot settings,
     * draw the bars, then attach the handlers. Every record handler reads "valorat" again instead
     * of using the fields, so each recording starts from the latest saved total.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the DialogFragment attaches the returned view itself.
        View v = getLayoutInflater().inflate(R.layout.dialog_water, null);
        // One editor is reused for the time, the drained volume and the default slot 0 values, and
        // later by the skip handler. Each apply updates the in-memory preferences at once, so
        // later reads in this method already see those values.
        SharedPreferences.Editor editorVolume = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
        // Must be read before the next lines overwrite "data"; swapping the order would make the
        // elapsed time about zero and nothing would drain. The text has to match dd/MM/yyyy
        // HH:mm:ss, because the parse below throws DateTimeParseException for text in any other
        // form, including the empty default.
        lastRecordTime = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("data", "");
        editorVolume.putString("data", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
        editorVolume.apply();
        // The int is cast to float before the division, so the fraction is kept: meta 2000 gives
        // about 83.333 ml per hour rather than 83. A meta of 0, the default for a missing key,
        // gives no loss at all.
        hourlyLoss = ((float) requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getInt("meta", 0) / 24);
        // Works out to meta/5, so bar 5 sits at the goal and bar 10 at twice the goal: meta 2400
        // gives a step of 480 and bars from 480.0 up to 4800.0.
        levelStep = ((float) requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getInt("meta", 0) * 2) / 10;
        // Formatted with the same pattern as the saved "data" value so both ends of the elapsed
        // time are parsed the same way; anything finer than seconds is dropped.
        currentTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
        // Total as it stood at the last save, before the drain for the time since then.
        storedVolume = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getFloat("valorat", 0);

        // This pattern must stay identical to the SimpleDateFormat pattern used for "data" and
        // currentTime, or the parse fails.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
        mainLayout = v.findViewById(R.id.ll);
        recordLayout = v.findViewById(R.id.llrec);

        // Both values are local date-times with no zone, so the gap below is counted in wall-clock
        // seconds between the two formatted strings.
        LocalDateTime startTime = LocalDateTime.parse(lastRecordTime, formatter);
        LocalDateTime endTime = LocalDateTime.parse(currentTime, formatter);

        // Water lost since the last opening, proportional to the elapsed hours
        float lostWater = ChronoUnit.SECONDS.between(startTime, endTime) / 3600.0F * hourlyLoss;

        // Clamps the total at zero. A loss exactly equal to the stored total takes the else branch
        // and also gives 0. Example: 500 ml stored and 90 minutes at 100 ml per hour lose 150,
        // leaving 350; after 6 hours 600 would be lost, so the total becomes 0.
        if (lostWater > storedVolume) {
            remainingVolume = 0;
            editorVolume.putFloat("valorat", 0);
            editorVolume.apply();
        } else {
            remainingVolume = storedVolume - lostWater;
            editorVolume.putFloat("valorat", remainingVolume);
            editorVolume.apply();
        }

        // Skip button; it disappears as soon as a drink is recorded or it is pressed itself.
        Button pularButton = v.findViewById(R.id.pular);

        // Goal read once and captured by the handlers for the "Meta" label, so a change to "meta"
        // while this dialog is open does not reach that label.
        int meta = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getInt("meta", 0);

        // Each bar gets levelStep * k as text through String.valueOf. Float.toString and
        // Float.parseFloat round-trip exactly, so the comparisons below see the same float values.
        // With levelStep 480 the labels read "480.0", "960.0" and so on up to "4800.0".
        waterLevel1 = v.findViewById(R.id.b1);
        waterLevel1.setText(String.valueOf(levelStep * 1));
        waterLevel2 = v.findViewById(R.id.b2);
        waterLevel2.setText(String.valueOf(levelStep * 2));
        waterLevel3 = v.findViewById(R.id.b3);
        waterLevel3.setText(String.valueOf(levelStep * 3));
        waterLevel4 = v.findViewById(R.id.b4);
        waterLevel4.setText(String.valueOf(levelStep * 4));
        waterLevel5 = v.findViewById(R.id.b5);
        waterLevel5.setText(String.valueOf(levelStep * 5));
        waterLevel6 = v.findViewById(R.id.b6);
        waterLevel6.setText(String.valueOf(levelStep * 6));
        waterLevel7 = v.findViewById(R.id.b7);
        waterLevel7.setText(String.valueOf(levelStep * 7));
        waterLevel8 = v.findViewById(R.id.b8);
        waterLevel8.setText(String.valueOf(levelStep * 8));
        waterLevel9 = v.findViewById(R.id.b9);
        waterLevel9.setText(String.valueOf(levelStep * 9));
        waterLevel10 = v.findViewById(R.id.b10);
        waterLevel10.setText(String.valueOf(levelStep * 10));
        goalLabel = v.findViewById(R.id.status);
        counterLabel = v.findViewById(R.id.counter);

        // Slot 0's button has the id _250ml and always records its volume, while slots 1 and 2
        // fall back to the setup dialog when their volume is 0.
        ImageButton slot0Button = v.findViewById(R.id._250ml);
        ImageButton slot1Button = v.findViewById(R.id.s1);
        ImageButton slot2Button = v.findViewById(R.id.s2);
        storageLabel1 = v.findViewById(R.id.storage1);
        storageLabel0 = v.findViewById(R.id.storage0);
        storageLabel2 = v.findViewById(R.id.storage2);

        // Seeds slot 0 with a 250 ml cup the first time. Because apply updates the in-memory
        // values immediately, the read of "s0" further down finds this value.
        if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", null) == null) {
            editorVolume.putString("s0t", "cup");
            editorVolume.putString("s0", "250");
            editorVolume.apply();
        }

        // Slot 1 counts as set when "s1" exists. Its text must parse as a float, or parseFloat
        // throws NumberFormatException. The same text plus "ml" becomes the label, so "500" shows
        // as "500ml". The "s1t" type picks the icon: "bottle" or "cup", and any other value keeps
        // the icon from the layout. In both matched cases slot 1 also gets the cup_bg background.
        if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1", null) != null) {
            slot1Volume = Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1", ""));
            storageLabel1.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1", "") + "ml");
            if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1t", "").equals("bottle")) {
                slot1Button.setImageResource(R.drawable.bottle);
                slot1Button.setBackground(requireActivity().getDrawable(R.drawable.cup_bg));
            } else if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s1t", "").equals("cup")) {
                slot1Button.setImageResource(R.drawable.baseline_local_drink_24);
                slot1Button.setBackground(requireActivity().getDrawable(R.drawable.cup_bg));
            }
        } else {
            // Zero marks the slot as empty, so its click opens DialogWaterSlot instead of
            // recording.
            slot1Volume = 0;
        }

        // Loads slot 2 from "s2" and "s2t" the same way as slot 1, but leaves the button
        // background unchanged.
        if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2", null) != null) {
            slot2Volume = Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2", ""));
            storageLabel2.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2", "") + "ml");
            if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2t", "").equals("bottle")) {
                slot2Button.setImageResource(R.drawable.bottle);
            } else if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s2t", "").equals("cup")) {
                slot2Button.setImageResource(R.drawable.baseline_local_drink_24);
            }
        } else {
            // Empty slot 2; its click handler tests for this zero.
            slot2Volume = 0;
        }

        // After the seeding above, "s0" is present here, so slot 0 gets its volume and label from
        // it; its icon follows "s0t" like the other slots.
        if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", null) != null) {
            slot0Volume = Float.parseFloat(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", ""));
            storageLabel0.setText(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0", "") + "ml");
            if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0t", "").equals("bottle")) {
                slot0Button.setImageResource(R.drawable.bottle);
            } else if (requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("s0t", "").equals("cup")) {
                slot0Button.setImageResource(R.drawable.baseline_local_drink_24);
            }
        }

        // Settings button, shown once a drink is recorded or the skip button is pressed.
        Button settings = v.findViewById(R.id.settings);

        // Picks how many bars to show from remainingVolume. With step s, a volume in (k·s,
        // (k+1)·s] shows bars 1 to k for k from 1 to 9, a volume above 10·s shows all ten, and a
        // volume at or below s shows none. Each band is split into a strict range and an exact
        // match on its upper bound, and both give the same result. Example with s 480: 1000 lies
        // in (960, 1440] and shows bars 1 and 2.
        if (/* volume está entre b1 e b2 */ remainingVolume > Float.parseFloat(waterLevel1.getText().toString()) && /* volume é menor que b2*/ remainingVolume < Float.parseFloat(waterLevel2.getText().toString())) {
            //ta no b2
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.INVISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b2 */remainingVolume == Float.parseFloat(waterLevel2.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.INVISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (remainingVolume > Float.parseFloat(waterLevel2.getText().toString()) && /* volume é menor que b3*/ remainingVolume < Float.parseFloat(waterLevel3.getText().toString())) {
            //ta no b3
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b3 */remainingVolume == Float.parseFloat(waterLevel3.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (remainingVolume > Float.parseFloat(waterLevel3.getText().toString()) && /* volume é menor que b4*/ remainingVolume < Float.parseFloat(waterLevel4.getText().toString())) {
            //ta no b4
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b4 */remainingVolume == Float.parseFloat(waterLevel4.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (remainingVolume > Float.parseFloat(waterLevel4.getText().toString()) && /* volume é menor que b5*/ remainingVolume < Float.parseFloat(waterLevel5.getText().toString())) {
            //ta no b5
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b5 */remainingVolume == Float.parseFloat(waterLevel5.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (remainingVolume > Float.parseFloat(waterLevel5.getText().toString()) && /* volume é menor que b6*/ remainingVolume < Float.parseFloat(waterLevel6.getText().toString())) {
            //ta no b6
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b6 */remainingVolume == Float.parseFloat(waterLevel6.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (remainingVolume > Float.parseFloat(waterLevel6.getText().toString()) && /* volume é menor que b7*/ remainingVolume < Float.parseFloat(waterLevel7.getText().toString())) {
            //ta no b7
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b7 */remainingVolume == Float.parseFloat(waterLevel7.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (remainingVolume > Float.parseFloat(waterLevel7.getText().toString()) && /* volume é menor que b8*/ remainingVolume < Float.parseFloat(waterLevel8.getText().toString())) {
            //ta no b8
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b8 */remainingVolume == Float.parseFloat(waterLevel8.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (remainingVolume > Float.parseFloat(waterLevel8.getText().toString()) && /* volume é menor que b9*/ remainingVolume < Float.parseFloat(waterLevel9.getText().toString())) {
            //ta no b9
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b9 */remainingVolume == Float.parseFloat(waterLevel9.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (remainingVolume > Float.parseFloat(waterLevel9.getText().toString()) && /* volume é menor que b10*/ remainingVolume < Float.parseFloat(waterLevel10.getText().toString())) {
            //ta no 10
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.VISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b10 */remainingVolume == Float.parseFloat(waterLevel10.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.VISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* volume é maior que b10 */ remainingVolume > Float.parseFloat(waterLevel10.getText().toString()) || remainingVolume == Float.parseFloat(waterLevel10.getText().toString())) {
            waterLevel10.setVisibility(View.VISIBLE);
            waterLevel9.setVisibility(View.VISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* volume é menor que b1 */ remainingVolume < Float.parseFloat(waterLevel1.getText().toString()) || remainingVolume == Float.parseFloat(waterLevel1.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.INVISIBLE);
            waterLevel1.setVisibility(View.INVISIBLE);
        }
        // Close button, which only dismisses the dialog.
        ImageButton close = v.findViewById(R.id.close);

        // Shows the value just saved, which is remainingVolume or 0, as Float.toString text, for
        // example "350.0".
        counterLabel.setText(String.valueOf(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getFloat("valorat", 0)));

       // "" is the default when the key is missing. The handlers write "abc" after showing the
       // explanation, so the next opening reads a non-empty value.
       firstRecord = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getString("pr",""); // É o primeiro registro de consumo?

        // Records slot 0 after a confirmation. Unlike slots 1 and 2 there is no zero test, because
        // slot 0 was seeded with 250 above.
        slot0Button.setOnClickListener(v1 -> {

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle("Atenção");
            // The float is concatenated as text, so a 250 ml slot reads "250.0ml" in the message.
            builder.setMessage("Clique em CONTINUAR para contabilizar " + slot0Volume + "ml");
            builder.setPositiveButton("CONTINUAR", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reads "valorat" again rather than using remainingVolume, so several records
                    // in one session add up: 350 + 250 = 600, then 850 on the next press.
                    float currentVolume = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getFloat("valorat", 0) + slot0Volume;
                    SharedPreferences.Editor editor = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                    editor.putFloat("valorat", currentVolume);
                    editor.apply();
                    // Redraws the bars from the new total, using the thresholds already written
                    // into the labels.
                    setGraph(currentVolume);
                    // Reads the total back from preferences; apply has already updated the
                    // in-memory value, so the counter shows the new sum.
                    counterLabel.setText(String.valueOf(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getFloat("valorat", 0)));
                    // Switches from the recording view to the main view, the same switch the skip
                    // button makes.
                    pularButton.setVisibility(View.GONE);
                    settings.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.VISIBLE);
                    recordLayout.setVisibility(View.GONE);
                    // Goal in litres with one decimal: meta 2400 gives "2.4L". String.format uses
                    // the default locale, so the separator can be a comma, as in "2,4L".
                    String formattedValue = String.format("%.1fL",(double) meta / 1000);
                    goalLabel.setText("Meta: " + formattedValue + "");
                    Toast.makeText(requireActivity(), "Registrado com sucesso!", Toast.LENGTH_SHORT).show();

                    // The explanation appears only while the "pr" value read at creation was
                    // empty. After it is shown, "pr" is set to "abc", so a later opening of this
                    // dialog skips it.
                    if (firstRecord == "") {
                        // Reads "meta" again for the message text, formatted the same way as the
                        // goal label.
                        String formattedValue2 = String.format("%.1fL",(double) requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getInt("meta", 0) / 1000);
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                        builder.setTitle("Atenção");
                        builder.setMessage("Sua meta diária é de " + formattedValue2 + " litros de água. Toda vez que você bebe água e registra, o gráfico irá subir. A cada minuto que passa o gráfico baixa proporcionalmente a sua meta. É como se fosse um tanque de combustível de carro que nunca para. A dica é ficar no azul, sempre acima da meta!");
                        builder.setPositiveButton("ENTENDI!", null);
                        AlertDialog dialog1 = builder.create();
                        dialog1.show();
                        SharedPreferences.Editor editor2 = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                        editor2.putString("pr", "abc");
                        editor2.apply();
                    }
                }
            });
            // Cancelling leaves "valorat", the counter and the bars unchanged.
            builder.setNegativeButton("CANCELAR", null);
            AlertDialog dialog = builder.create();
            dialog.show();

        });

        // Records slot 1, or hands over to the slot setup dialog for key "s1" when the slot is
        // empty.
        slot1Button.setOnClickListener(v12 -> {
                // A slot volume of 0 means nothing was saved for "s1", or "0" was saved. In that
                // case nothing is recorded; this dialog closes and the slot setup dialog opens
                // instead.
                if (slot1Volume!=0){
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    builder.setTitle("Atenção");
                    builder.setMessage("Clique em CONTINUAR para contabilizar " + slot1Volume + "ml");
                    builder.setPositiveButton("CONTINUAR", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the latest total and adds the slot amount in two steps; the
                            // result is the same as slot 0's one-line sum.
                            float currentVolume = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getFloat("valorat", 0);
                            currentVolume += slot1Volume;
                            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                            editor.putFloat("valorat", currentVolume);
                            editor.apply();

                            // The bars follow the new total; with step 480, going from 900 to 1400
                            // moves from one visible bar to two.
                            setGraph(currentVolume);

                            counterLabel.setText(String.valueOf(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getFloat("valorat", 0)));

                            pularButton.setVisibility(View.GONE);
                            settings.setVisibility(View.VISIBLE);
                            mainLayout.setVisibility(View.VISIBLE);
                            recordLayout.setVisibility(View.GONE);
                            String formattedValue = String.format("%.1fL",(double) meta / 1000);
                            goalLabel.setText("Meta: " + formattedValue + "");
                            Toast.makeText(requireActivity(), "Registrado com sucesso!", Toast.LENGTH_SHORT).show();

                            // Same one-time explanation as for slot 0, gated on the same field and
                            // cleared through the same "pr" write.
                            if (firstRecord == "") {
                                String formattedValue2 = String.format("%.1fL",(double) requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getInt("meta", 0) / 1000);
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                                builder.setTitle("Atenção");
                                builder.setMessage("Sua meta diária é de " + formattedValue2 + " litros de água. Toda vez que você bebe água e registra, o gráfico irá subir. A cada minuto que passa o gráfico baixa proporcionalmente a sua meta. É como se fosse um tanque de combustível de carro que nunca para. A dica é ficar no azul, sempre acima da meta!");
                                builder.setPositiveButton("ENTENDI!", null);
                                AlertDialog dialog2 = builder.create();
                                dialog2.show();
                                SharedPreferences.Editor editor2 = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                                editor2.putString("pr", "abc");
                                editor2.apply();
                            }

                        }
                    });
                    // Cancelling leaves the stored total untouched.
                    builder.setNegativeButton("CANCELAR", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {

                    // This dialog is dismissed first, and the next dialog is shown through the
                    // activity's fragment manager, so it does not depend on this fragment staying
                    // attached.
                    dismiss();

                    // Passes "s1", the preference key this dialog reads for slot 1's volume.
                    DialogWaterSlot slotDialog = new DialogWaterSlot("s1");
                    // The same tag is used for every dialog this class opens.
                    slotDialog.show(requireActivity().getSupportFragmentManager(), "MyDialogFragment");

                }
        });

        // Slot 2 works like slot 1: a non-zero volume is recorded after confirmation, otherwise
        // this dialog closes and DialogWaterSlot opens for "s2".
        slot2Button.setOnClickListener(v13 -> {
            if (slot2Volume!=0){
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle("Atenção");
                builder.setMessage("Clique em CONTINUAR para contabilizar " + slot2Volume + "ml");
                builder.setPositiveButton("CONTINUAR", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts from the latest saved total, so records from other slots in the
                        // same session are included.
                        float currentVolume = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getFloat("valorat", 0);
                        currentVolume += slot2Volume;
                        SharedPreferences.Editor editor = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                        editor.putFloat("valorat", currentVolume);
                        editor.apply();

                        // Redraws the bars for the new total.
                        setGraph(currentVolume);

                        counterLabel.setText(String.valueOf(requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getFloat("valorat", 0)));

                        pularButton.setVisibility(View.GONE);
                        settings.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.VISIBLE);
                        recordLayout.setVisibility(View.GONE);
                        String formattedValue = String.format("%.1fL",(double) meta / 1000);
                        goalLabel.setText("Meta: " + formattedValue + "");
                        Toast.makeText(requireActivity(), "Registrado com sucesso!", Toast.LENGTH_SHORT).show();

                        // Same one-time explanation as the other slots, shown after the success
                        // toast.
                        if (firstRecord == "") {
                            String formattedValue2 = String.format("%.1fL",(double) requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getInt("meta", 0) / 1000);
                            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                            builder.setTitle("Atenção");
                            builder.setMessage("Sua meta diária é de " + formattedValue2 + " litros de água. Toda vez que você bebe água e registra, o gráfico irá subir. A cada minuto que passa o gráfico baixa proporcionalmente a sua meta. É como se fosse um tanque de combustível de carro que nunca para. A dica é ficar no azul, sempre acima da meta!");
                            builder.setPositiveButton("ENTENDI!", null);
                            AlertDialog dialog3 = builder.create();
                            dialog3.show();
                            SharedPreferences.Editor editor2 = requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).edit();
                            editor2.putString("pr", "abc");
                            editor2.apply();
                        }

                    }
                });
                builder.setNegativeButton("CANCELAR", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else {

                dismiss();

                // Passes "s2", the preference key this dialog reads for slot 2's volume.
                DialogWaterSlot slotDialog = new DialogWaterSlot("s2");
                slotDialog.show(requireActivity().getSupportFragmentManager(), "MyDialogFragment");

            }


        });

        // Closes without further writes. The drain and the new time were already saved when the
        // view was created, so just opening and closing updates "valorat" and "data".
        close.setOnClickListener(v14 -> dismiss());

        // Closes this dialog before opening the configuration dialog, so the two are never shown
        // together.
        settings.setOnClickListener(v15 -> {
                        dismiss();

                        // Opened through the activity's fragment manager after this dialog is
                        // dismissed.
                        DialogWaterConfig configDialog = new DialogWaterConfig();
                        configDialog.show(requireActivity().getSupportFragmentManager(), "MyDialogFragment");

        });

        // Skip: shows the main view without adding water. Unlike the record handlers, it shows no
        // toast and does not touch "valorat" or the bars.
        pularButton.setOnClickListener(v16 -> {
            pularButton.setVisibility(View.GONE);
            settings.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.VISIBLE);
            recordLayout.setVisibility(View.GONE);
            String formattedValue = String.format("%.1fL",(double) meta / 1000);
            goalLabel.setText("Meta: " + formattedValue + "");

            // Here "pr" is written through the editor created in onCreateView, not a new one.
            if (firstRecord == "") {
                String formattedValue2 = String.format("%.1fL",(double) requireActivity().getSharedPreferences("INFO_USER", Context.MODE_PRIVATE).getInt("meta", 0) / 1000);
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle("Atenção");
                builder.setMessage("Sua meta diária é de " + formattedValue2 + " litros de água. Toda vez que você bebe água e registra, o gráfico irá subir. A cada minuto que passa o gráfico baixa proporcionalmente a sua meta. É como se fosse um tanque de combustível de carro que nunca para. A dica é ficar no azul, sempre acima da meta!");
                builder.setPositiveButton("ENTENDI!", null);
                AlertDialog dialog4 = builder.create();
                dialog4.show();
                editorVolume.putString("pr", "abc");
                editorVolume.apply();
            }
        });

        // The returned view becomes the dialog's content.
        return v;
    }

    /**
     * Redraws the bars for a new total after a recording, using the same bands as the first
     * drawing in onCreateView. The thresholds come from parsing the bar labels, so onCreateView
     * must have set their text first. Example with step 480: 1500 lies in (1440, 1920] and shows
     * bars 1 to 3.
     */
    private void setGraph(float currentVolume) {

        // Only the lower bound is strict here: a total just above s, such as 481 with s 480, shows
        // bar 1.
        if (/* volume está entre b1 e b2 */ currentVolume > Float.parseFloat(waterLevel1.getText().toString()) && /* volume é menor que b2*/ currentVolume < Float.parseFloat(waterLevel2.getText().toString())) {
            //ta no b2
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.INVISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b2 */currentVolume == Float.parseFloat(waterLevel2.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.INVISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (currentVolume > Float.parseFloat(waterLevel2.getText().toString()) && /* volume é menor que b3*/ currentVolume < Float.parseFloat(waterLevel3.getText().toString())) {
            //ta no b3
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b3 */currentVolume == Float.parseFloat(waterLevel3.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (currentVolume > Float.parseFloat(waterLevel3.getText().toString()) && /* volume é menor que b4*/ currentVolume < Float.parseFloat(waterLevel4.getText().toString())) {
            //ta no b4
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b4 */currentVolume == Float.parseFloat(waterLevel4.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (currentVolume > Float.parseFloat(waterLevel4.getText().toString()) && /* volume é menor que b5*/ currentVolume < Float.parseFloat(waterLevel5.getText().toString())) {
            //ta no b5
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b5 */currentVolume == Float.parseFloat(waterLevel5.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (currentVolume > Float.parseFloat(waterLevel5.getText().toString()) && /* volume é menor que b6*/ currentVolume < Float.parseFloat(waterLevel6.getText().toString())) {
            //ta no b6
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b6 */currentVolume == Float.parseFloat(waterLevel6.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (currentVolume > Float.parseFloat(waterLevel6.getText().toString()) && /* volume é menor que b7*/ currentVolume < Float.parseFloat(waterLevel7.getText().toString())) {
            //ta no b7
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b7 */currentVolume == Float.parseFloat(waterLevel7.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (currentVolume > Float.parseFloat(waterLevel7.getText().toString()) && /* volume é menor que b8*/ currentVolume < Float.parseFloat(waterLevel8.getText().toString())) {
            //ta no b8
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b8 */currentVolume == Float.parseFloat(waterLevel8.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (currentVolume > Float.parseFloat(waterLevel8.getText().toString()) && /* volume é menor que b9*/ currentVolume < Float.parseFloat(waterLevel9.getText().toString())) {
            //ta no b9
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b9 */currentVolume == Float.parseFloat(waterLevel9.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (currentVolume > Float.parseFloat(waterLevel9.getText().toString()) && /* volume é menor que b10*/ currentVolume < Float.parseFloat(waterLevel10.getText().toString())) {
            //ta no 10
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.VISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* ta no b10 */currentVolume == Float.parseFloat(waterLevel10.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.VISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* volume é maior que b10 */ currentVolume > Float.parseFloat(waterLevel10.getText().toString()) || currentVolume == Float.parseFloat(waterLevel10.getText().toString())) {
            waterLevel10.setVisibility(View.VISIBLE);
            waterLevel9.setVisibility(View.VISIBLE);
            waterLevel8.setVisibility(View.VISIBLE);
            waterLevel7.setVisibility(View.VISIBLE);
            waterLevel6.setVisibility(View.VISIBLE);
            waterLevel5.setVisibility(View.VISIBLE);
            waterLevel4.setVisibility(View.VISIBLE);
            waterLevel3.setVisibility(View.VISIBLE);
            waterLevel2.setVisibility(View.VISIBLE);
            waterLevel1.setVisibility(View.VISIBLE);
        } else if (/* volume é menor que b1 */ currentVolume < Float.parseFloat(waterLevel1.getText().toString()) || currentVolume == Float.parseFloat(waterLevel1.getText().toString())) {
            waterLevel10.setVisibility(View.INVISIBLE);
            waterLevel9.setVisibility(View.INVISIBLE);
            waterLevel8.setVisibility(View.INVISIBLE);
            waterLevel7.setVisibility(View.INVISIBLE);
            waterLevel6.setVisibility(View.INVISIBLE);
            waterLevel5.setVisibility(View.INVISIBLE);
            waterLevel4.setVisibility(View.INVISIBLE);
            waterLevel3.setVisibility(View.INVISIBLE);
            waterLevel2.setVisibility(View.INVISIBLE);
            waterLevel1.setVisibility(View.INVISIBLE);
        }
    }
}
