/*
 * Stores and reads authorization rows in the accessinfo table of the database that ShareDbHelper
 * creates. A caller builds the DAO with a Context, calls open to create the helper and a writable
 * handle, uses insert, queryAll or deleteAll on that handle, then calls close. The handle and the
 * helper are fields shared by those methods, so none of them works before open.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class AccessInfoDao {
	/**
	 * 数据库操作句柄
	 */
	private SQLiteDatabase database;
	private Context context;
	private ShareDbHelper dbHelper;

	public AccessInfoDao(Context context) {
		this.context = context;
	}

	/**
	 * 添加
	 * 
	 * @param accessInfo
	 *            授权信息
	 * @return 新行ID
	 */
	public long insert(AccessInfo accessInfo) {
		ContentValues cv = new ContentValues();

		cv.put("USERID", accessInfo.getUserId());
		cv.put("ACCESS_TOKEN", accessInfo.getAccessToken());
		cv.put("ACCESS_SECRET", accessInfo.getAccessSecret());

		return database.insert("accessinfo", null, cv);
	}

	/**
	 * 打开数据库
	 */
	public AccessInfoDao open() {
		dbHelper = new ShareDbHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * 关闭
	 */
	public void close() {
		if (dbHelper != null) {
			dbHelper.close();
		}
	}

	/**
	 * 查询所有授权信息
	 */
	public ArrayList queryAll() {
		ArrayList<AccessInfo> accessInfoList = new ArrayList<AccessInfo>();
		Cursor cursor = database.query("accessinfo",
				AccessColumns.columns, null, null, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				AccessInfo accessInfo = new AccessInfo();
				// Columns are read by index, so indexes 1 to 3 depend on AccessColumns listing
				// USERID, ACCESS_TOKEN and ACCESS_SECRET after _id.
				accessInfo.setUserId(cursor.getString(1));
				accessInfo.setAccessToken(cursor.getString(2));
				accessInfo.setAccessSecret(cursor.getString(3));

				accessInfoList.add(accessInfo);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return accessInfoList;
	}

	/**
	 * 删除所有
	 */
	public boolean deleteAll() {
		int i = database.delete("accessinfo", null, null);
		// Returns true when at least one row was removed and false when the table was already
		// empty.
		return i > 0;
	}
}
