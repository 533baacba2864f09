/*
 * SQLite helper that keeps records in a single table of five text columns plus an autoincrement
 * integer key, and maps them to and from HX objects. onCreate builds the table when the database
 * file is first created. The insert, update, delete and single-row lookup methods each open a
 * handle, run one statement and close it. Rows are addressed by the key column, which HX's cp
 * value carries as a string.
 */
package com.at.escaladefolgamdlz.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DATABASE extends SQLiteOpenHelper {

    private static final String NOME_BANCO = "db_hrx";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for databases already created at a
     * lower version.
     */
    private static final int VERSAO_BANCO = 1;
    private static final String TABELA_COMP = "tabela_hrx";
    private static final String COL_OBS = "coluna_obs";
    private static final String COL_HRI = "coluna_hri";
    private static final String COL_HRF = "coluna_hrf";
    private static final String COL_DATA = "coluna_data";
    private static final String COL_TOT = "coluna_tot";
    private static final String COL_CP = "coluna_chave_primaria";

    public DATABASE(Context context) {
        super(context, NOME_BANCO, null, VERSAO_BANCO);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created; every non-key column is TEXT, so
        // times and totals are stored as strings.
        String query = "CREATE TABLE IF NOT EXISTS " + TABELA_COMP + " ( " + COL_CP + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COL_OBS + " TEXT, " + COL_HRI + " TEXT, " + COL_HRF + " TEXT, " + COL_DATA + " TEXT, " + COL_TOT + " TEXT)";
        sqLiteDatabase.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public HX selectComp(int cp) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABELA_COMP, new String[]{COL_OBS, COL_HRI, COL_HRF, COL_TOT, COL_DATA, COL_CP}, COL_CP + " = " + cp, null, null, null, null);
        // With no row for cp, e.g. a deleted entry, nothing is read and null is returned.
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            return null;
        }
        HX hx = new HX();
        // Indexes follow the projection order above, not table order: 0 obs, 1 hri, 2 hrf, 3 tot,
        // 4 data, 5 cp.
        hx.setObs(cursor.getString(0));
        hx.setData(cursor.getString(4));
        hx.setHrf(cursor.getString(2));
        hx.setHri(cursor.getString(1));
        hx.setCp(cursor.getString(5));
        hx.setTot(cursor.getString(3));
        cursor.close();
        db.close();
        return hx;
    }

    public void add_compromisso(HX hx) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_OBS, hx.getObs());
        contentValues.put(COL_HRF, hx.getHrf());
        contentValues.put(COL_HRI, hx.getHri());
        contentValues.put(COL_DATA, hx.getData());
        contentValues.put(COL_TOT, hx.getTot());
        // The key column is left out, so SQLite assigns the next autoincrement value; hx's own cp
        // is neither read nor changed here.
        db.insert(TABELA_COMP, null, contentValues);
        db.close();
    }

    public void delete_compromisso(HX hx) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes the row whose key equals hx's cp; if no row matches, nothing is deleted.
        db.delete(TABELA_COMP, COL_CP + " = ?",
                new String[]{String.valueOf(hx.getCp())});
        db.close();
    }

    public void update_compromisso(HX hx) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_OBS, hx.getObs());
        contentValues.put(COL_HRF, hx.getHrf());
        contentValues.put(COL_HRI, hx.getHri());
        contentValues.put(COL_DATA, hx.getData());
        contentValues.put(COL_TOT, hx.getTot());
        // Every text column of the row whose key equals hx's cp is overwritten from hx, with null
        // fields written as NULL; if no row matches, nothing changes.
        db.update(TABELA_COMP, contentValues, COL_CP + " = ? ", new String[]{hx.getCp()});
        db.close();
    }

    public ArrayList<HX> getAllComps() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<HX> compromissos = new ArrayList<>();
        // SELECT * returns columns in table order, so each one is looked up by name, and
        // getColumnIndexOrThrow throws if a name is absent. An empty table gives an empty list.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABELA_COMP, null);
        while (cursor.moveToNext()) {
            HX hx = new HX();
            hx.setData(cursor.getString(cursor.getColumnIndexOrThrow(COL_DATA)));
            hx.setObs(cursor.getString(cursor.getColumnIndexOrThrow(COL_OBS)));
            hx.setHri(cursor.getString(cursor.getColumnIndexOrThrow(COL_HRI)));
            hx.setHrf(cursor.getString(cursor.getColumnIndexOrThrow(COL_HRF)));
            hx.setCp(cursor.getString(cursor.getColumnIndexOrThrow(COL_CP)));
            hx.setTot(cursor.getString(cursor.getColumnIndexOrThrow(COL_TOT)));
            compromissos.add(hx);
        }
        cursor.close();
        return compromissos;
    }

}
