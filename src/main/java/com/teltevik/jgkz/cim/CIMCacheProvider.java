/*
 * Exposes one private SharedPreferences file through the ContentProvider interface, so string
 * values can be written, read and removed by key via a ContentResolver. insert stores the "key"
 * and "value" entries of its ContentValues, query reads the key named by the first projection
 * entry, and delete removes the key passed as selection; update and getType do nothing.
 */
package com.teltevik.jgkz.cim;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class CIMCacheProvider extends ContentProvider {
	static final String MODEL_KEY = "PRIVATE_CIM_CONFIG";

	// The selection string is used as the preference key to remove
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SharedPreferences pre = getContext().getSharedPreferences(MODEL_KEY, 0);
		// commit writes synchronously, so a query made right after sees the removal; the method
		// still returns 0 whatever was removed.
		pre.edit().remove(selection).commit();
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Both entries are read as strings; a missing value is stored as null by putString.
		String key = values.getAsString("key");
		String value = values.getAsString("value");
		SharedPreferences pre = getContext().getSharedPreferences(MODEL_KEY, 0);
		pre.edit().putString(key, value).commit();
		return null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	// The first projection entry is used as the preference key to read
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SharedPreferences pre = getContext().getSharedPreferences(MODEL_KEY, 0);
		// projection must hold at least one entry; a key never stored yields null here.
		String value = pre.getString(projection[0], null);
		// The cursor always has the single column "value" and exactly one row, even when the
		// stored value is null.
		MatrixCursor cursor = new MatrixCursor(new String[] { "value" });
		cursor.addRow(new Object[] { value });
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

}
