/*
 * Keeps a local SQLite database, main.db at schema version 3. It holds an SMS_HISTORY log of
 * messages and an SMS_BLOCK table of blocked numbers keyed by phone number. History rows are
 * written with a formatted timestamp and read back newest first, with a contact name looked up for
 * each row. Inserting, deleting and checking blocked numbers all normalize the number the same way
 * before touching the table, so a number stored by one matches in the others.
 */
package com.evbetia.estatepro.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.PhoneNumberUtils;

import com.evbetia.estatepro.App;
import com.evbetia.estatepro.util.DebugLog;

import java.util.ArrayList;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 안드로이드 DB데이터 SMS 관련
 * 
 *
 */
public class SmsDbHelper extends SQLiteOpenHelper {
	private Context context;
	/**
	 * The pattern has fixed width with larger units first, so sorting TIME as text, as
	 * getSmsHistory does, gives time order.
	 */
	private DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

	public SmsDbHelper(Context context) {
		super(context, "main.db", null, 3);
		this.context = context;
	}

	public ArrayList<LabeledItem> getSmsHistory() {
		ArrayList<LabeledItem> items = new ArrayList<LabeledItem>();
		SQLiteDatabase db = getReadableDatabase();

		// SMS 내역
		String sql = "select * from SMS_HISTORY order by TIME desc";
		Cursor cursor = db.rawQuery(sql, null);
		String name;
		while (cursor.moveToNext()) {
			String phoneNo = cursor.getString(cursor.getColumnIndex("PHONE_NO"));
			DebugLog.logDebug("Tag", "phone no " + phoneNo);
			// Rows with an empty phone number are skipped before the contact lookup; each
			// remaining row makes its own App.getContactName call.
			if (App.isEmptyOrZero(phoneNo)) continue;

			name = App.getContactName(context, phoneNo);
			String content = cursor.getString(cursor.getColumnIndex("CONTENT"));
			String time = cursor.getString(cursor.getColumnIndex("TIME"));
			// Stored as 1 or 0 by insertHistory, so any other value reads as false.
			boolean isAuto = cursor.getInt(cursor.getColumnIndex("IS_AUTO")) == 1;
			items.add(new LabeledItem(phoneNo, name, content, time, isAuto));
		}
		cursor.close();

		return items;
	}
	
	// 수신 차단 번호 목록 불러오기
	public ArrayList<NameValue> getBlockedList() {
		ArrayList<NameValue> items = new ArrayList<NameValue>();
		
		SQLiteDatabase db = getReadableDatabase();
		String sql = "SELECT * FROM SMS_BLOCK";
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			DebugLog.logDebug("Tag", cursor.getString(cursor.getColumnIndex("NAME")));
			items.add(new NameValue(cursor.getString(cursor.getColumnIndex("PHONE_NO")),
				cursor.getString(cursor.getColumnIndex("NAME"))));
		}
		cursor.close();
		
		return items;
	}
	
	// 문자 이력 기록
	public void insertHistory(String phoneNo, String content, boolean isAuto, boolean isIncoming) {
		String date = org.joda.time.DateTime.now().toString(dateFormatter);
		String sql = "insert into SMS_HISTORY ( PHONE_NO, CONTENT, TIME, IS_AUTO, IS_INCOME  ) values ( ?,?,?,?,? )";
		DebugLog.logDebug("Tag", "sql : " + sql);
		// content and phoneNo are stored as given, without the normalization used for SMS_BLOCK.
		getWritableDatabase().execSQL(sql, new Object[] { phoneNo,
				content, date, isAuto ? 1 : 0, isIncoming ? 1 : 0 });
	} 
	
	// 수신 차단 번호 등록
	public void insertBlockedNumber(String phoneNo, String name) {
		try {
			// +82를 01로 바꿈
			phoneNo = phoneNo.replaceAll("\\+82", "01");
			
			// deleteBlockedNumber and isBlocked repeat this exact normalization, so the stored
			// PHONE_NO matches later lookups; changing it in one place breaks matching in the
			// others.
			phoneNo = PhoneNumberUtils.formatNumber(phoneNo);
			// PHONE_NO is the primary key, so blocking an already blocked number replaces its name
			// instead of failing.
			String sql = "INSERT OR REPLACE INTO SMS_BLOCK (PHONE_NO, NAME) values (?,?)";
			getWritableDatabase().execSQL(sql, new Object[] { phoneNo, name });
		}
		catch (Exception e) {
			
		}
	}
	
	// 차단번호 삭제
	public void deleteBlockedNumber(String phoneNo) {
		try {
			// +82를 01로 바꿈
			phoneNo = phoneNo.replaceAll("\\+82", "01");
			
			phoneNo = PhoneNumberUtils.formatNumber(phoneNo);
			String sql = "DELETE FROM SMS_BLOCK WHERE PHONE_NO=?";
			DebugLog.logDebug("Tag", sql);
			getWritableDatabase().execSQL(sql, new Object[] { phoneNo });
		}
		catch (Exception e) {
			
		}
	}
	
	// 수신거부 차단 여부 확인하기
	public boolean isBlocked(String phoneNo) {
		try {
			// +82를 01로 바꿈
			phoneNo = phoneNo.replaceAll("\\+82", "01");
			
			phoneNo = PhoneNumberUtils.formatNumber(phoneNo);
			String sql = "select * from SMS_BLOCK where PHONE_NO=?";
			Cursor cursor = getReadableDatabase().rawQuery(sql, new String[] { phoneNo });
			boolean result = cursor.getCount() > 0;
			cursor.close();
			// Any exception, such as from a null phoneNo, falls through to return false.
			return result;
		}
		catch (Exception e) {
			
		}
		return false;
	}

	// SMS 테이블 생성하기
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql;
		// SMS 내역
		sql = "create table if not exists SMS_HISTORY ( PHONE_NO text, CONTENT text, TIME text, IS_AUTO integer, IS_INCOME integer)";
		db.execSQL(sql);
		
		// 수신거부 차단번호 테이블
		sql = "create table if not exists SMS_BLOCK ( PHONE_NO text PRIMARY KEY, NAME text )";
		db.execSQL(sql);
	}

	// 테이블 업데이트
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 databases may lack IS_INCOME, so the column is looked up on a query cursor and
		// added only when missing; running this step again adds nothing.
		if (oldVersion == 1 && newVersion >= 2) {
			// 문자 수신기록용 컬럼 갖고 있는지 확인하고 없으면 추가하기
			String sql = "SELECT * FROM SMS_HISTORY";
			Cursor cursor = db.rawQuery(sql, null);
			int colIdx = cursor.getColumnIndex("IS_INCOME");
			cursor.close();
			if (colIdx < 0) {
				sql = "alter table SMS_HISTORY add column IS_INCOME integer";
				db.execSQL(sql);
			}
		}
		
		// Upgrading straight from 1 to 3 runs both steps. onCreate already builds both tables with
		// IS_INCOME, so fresh installs never reach this code.
		if (oldVersion < 3 && newVersion == 3) {
			// 수신거부 차단번호 테이블
			String sql = "create table if not exists SMS_BLOCK ( PHONE_NO text PRIMARY KEY, NAME text )";
			db.execSQL(sql);
		}
	}
}
