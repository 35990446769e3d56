/*
 * Stores address rows in a local SQLite database and reads them back by parent. The database has
 * two tables of the same shape, city and county, created when the database is first made.
 * getAddress opens its own helper, queries one table for rows with a matching parentId, turns each
 * row into an AddressBean, then closes the cursor and database.
 */
package jsc.kit.wheel.lite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import jsc.kit.wheel.AddressBean;

public class SqliteUtil extends SQLiteOpenHelper {
    public static final String DB_NAME = "ADDRESS";
    /**
     * The platform calls onCreate only when no database with this name exists yet.
     */
    public static final int DB_VERSION = 1;
    public SqliteUtil(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }
    public static String CREATE_CITY = "create table city\n" + "(\n" + "    id       INTEGER primary key,\n" +
                                       "    name     CHAR(50) not null,\n" +
                                       "    areaCode char(50),\n" +
                                       "    parentId INTEGER\n" +
                                       ")";
    public static String CREATE_COUNTY = "create table county\n" + "(\n" + "    id       INTEGER primary key,\n" +
                                         "    name     CHAR(50) not null,\n" +
                                         "    areaCode char(50),\n" +
                                         "    parentId INTEGER\n" + ")";
    @Override
    public void onCreate(SQLiteDatabase db) {
        init(db);
    }
    private void init(SQLiteDatabase db) {
        db.execSQL(CREATE_CITY);
        db.execSQL(CREATE_COUNTY);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * tableName goes into the query as given, so callers pass city or county. A parent with no
     * matching rows yields an empty list.
     */
    public static List<AddressBean> getAddress(int parentId, Context context, String tableName) {
        List<AddressBean> beans = new ArrayList<>();
        SQLiteDatabase db = new SqliteUtil(context).getWritableDatabase();
        // The id is bound as text, so 12 becomes "12" for the placeholder.
        Cursor cursor = db.query(tableName, null, "parentId=?", new String[]{"" + parentId}, null, null, null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String areaCode = cursor.getString(cursor.getColumnIndex("areaCode"));
            int parentIdFromCursor = cursor.getInt(cursor.getColumnIndex("parentId"));
            beans.add(new AddressBean(id, name, areaCode, parentIdFromCursor));
        }
        // The beans already hold the column values, so both the cursor and the database can be
        // closed before returning.
        cursor.close();
        db.close();
        return beans;
    }
}
