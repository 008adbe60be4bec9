/*
 * Reads and writes account rows in a SQLite table opened through the nested SQLiteOpenHelper. Each
 * method opens the database and runs one query or change. Reads return Account lists, either for
 * one package or one summary per package. Writes insert, rename, toggle or delete rows. Writing
 * methods close the database afterwards, while reading methods close only their cursor.
 */
package es.dordeza.multipleaccounts.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class AccountStore {

    private DatabaseHelper helper;

    public AccountStore(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Returns the package's rows in id order. The result is null only if the database could not be
     * opened, and an empty list when nothing matches. Columns are read by position in the table's
     * declared order.
     */
    public ArrayList<Account> getAccountsByPackage(String packageId) {

        ArrayList<Account> accounts = null;
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            accounts = new ArrayList<Account>();
            Cursor cursor = db.rawQuery("select * from Usuarios where idPaquete like ? order by id ",
                    new String[]{String.valueOf(packageId)});

            if (cursor.moveToFirst()) {
                do {
                    Account user = new Account();
                    user.setAccountId(cursor.getInt(0));
                    user.setPackageId(cursor.getString(1));
                    user.setActivated(cursor.getInt(2) > 0);
                    user.setDate(cursor.getLong(3));
                    user.setAppName(cursor.getString(4));
                    user.setAccountName(cursor.getString(5));

                    accounts.add(user);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return accounts;
    }

    /**
     * Returns one Account per package, with the row count. Since min(id) is the only aggregate
     * besides count, SQLite takes the other bare columns from the row holding the minimum id, so
     * each summary shows the package's first-inserted account.
     */
    public ArrayList<Account> getPackageSummaries() {
        ArrayList<Account> accounts = null;
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            accounts = new ArrayList<Account>();

            String q = "SELECT min(id),idPaquete,activado,fecha,nombreApp,nombreCuenta, count(idPaquete) FROM Usuarios" +
                    " GROUP BY idPaquete ORDER BY id";
            Cursor cursor = db.rawQuery(q, null);


            if (cursor.moveToFirst()) {
                // The counter only detects the first row. For example, three packages yield four
                // entries: P1, blank, P2, P3.
                int count = 0;
                do {
                    Account user = new Account();
                    user.setAccountId(cursor.getInt(0));
                    user.setPackageId(cursor.getString(1));
                    user.setActivated(cursor.getInt(2) > 0);
                    user.setDate(cursor.getLong(3));
                    user.setAppName(cursor.getString(4));
                    user.setAccountName(cursor.getString(5));
                    user.setCount(cursor.getInt(6));
                    accounts.add(user);

                    // an empty entry is placed right after the first row
                    if (count == 0) {
                        accounts.add(new Account());
                    }

                    count++;

                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return accounts;
    }


    public long insertAccount(String packageId, boolean activated, String appName, String accountName) {
        // The time is stamped here in milliseconds, so the column default is not used on this
        // path.
        long actualTime = System.currentTimeMillis();
        long result = 0;
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("idPaquete", packageId);
            values.put("activado", activated);
            values.put("fecha", actualTime);
            values.put("nombreApp", appName);
            values.put("nombreCuenta", accountName);

            // insert returns the new row id, or -1 on failure. The value 0 comes back only when
            // the database could not be opened.
            result = db.insert("Usuarios", null, values);
            db.close();
        }

        return result;
    }

    public void deleteAccount(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            db.delete("Usuarios", "id = ?", new String[]{String.valueOf(id)});
            db.close();
        }
    }

    public void deleteAll() {
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            db.delete("Usuarios", null, null);
            db.close();
        }
    }

    public void deleteByPackage(String idPaquete) {
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            db.delete("Usuarios", "idPaquete = ?", new String[]{idPaquete});
            db.close();
        }
    }

    public void updateAccountName(String id, String accountName) {
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("nombreCuenta", accountName);

            db.update("Usuarios", values, "id = ?", new String[]{id});
            db.close();
        }
    }

    /**
     * Each toggle also refreshes fecha, so it records the latest activation change rather than
     * creation time.
     */
    public void updateActivated(int id, boolean activated) {
        long actualTime = System.currentTimeMillis();
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("activado", activated);
            values.put("fecha", actualTime);

            db.update("Usuarios", values, "id = ?", new String[]{"" + id});
            db.close();
        }
    }

    /**
     * Returns -1 when the package has no active row. If several rows are active, the query has no
     * ORDER BY, and whichever row comes last is used.
     */
    public int findActiveAccountId(String idPaquete) {
        int idActiveAccount = -1;
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            Cursor cursor = db.rawQuery("select id from Usuarios where activado = ? AND idPaquete like ?",
                    new String[]{"1", idPaquete});

            if (cursor.moveToLast()) {
                idActiveAccount = cursor.getInt(0);
            }
            cursor.close();
        }

        return idActiveAccount;
    }

    class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            // Version 3 of config.db; an existing database at a lower version triggers onUpgrade.
            super(context, "config.db", null, 3);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // fecha defaults to the current Unix time in seconds times 1000, that is,
            // milliseconds.
            String statement = "CREATE TABLE Usuarios (id INTEGER primary key autoincrement, idPaquete TEXT, activado BOOLEAN," +
                    " fecha INTEGER NOT NULL DEFAULT (strftime('%s','now') * 1000),nombreApp TEXT, nombreCuenta TEXT)";
            db.execSQL(statement);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any upgrade runs this single ALTER once, adding uid whatever the old version was.
            if (newVersion > oldVersion) {
                String statement = "ALTER TABLE Usuarios ADD COLUMN uid TEXT";
                db.execSQL(statement);
            }
        }

    }

}
