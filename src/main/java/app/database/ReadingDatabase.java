/*
 * Copies a bundled SQLite asset into the app's databases folder the first time it is constructed,
 * then opens that file and keeps the handle in `database` for every query method. The
 * SQLiteOpenHelper callbacks are empty, so the helper's own create and upgrade steps do nothing
 * here. Read methods turn cursor rows into Book, Topic or Chapter lists. getBooks reuses
 * getBookInfo once per id. The next/previous lookups return 0 when no neighbour exists, and
 * callers treat 0 as "none".
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Book;
import app.model.Chapter;
import app.model.Topic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ReadingDatabase extends SQLiteOpenHelper {
	
	public String dbPath;
	public Context context;
	public SQLiteDatabase database;
	
	
	public ReadingDatabase(Context context) {
		super(context, "author_books.sqlite", null, 1);
		this.context = context;
		// The path is built by hand and must match where the copy below lands, because the open at
		// the end uses this path and not the helper.
		String DB_PATH = "data/data/" + context.getPackageName() + "/databases/";
		this.dbPath = DB_PATH + "author_books.sqlite";
		File file = new File(dbPath);
		
		// The asset is copied only when the file is absent, so an existing database file is never
		// replaced by the bundled one.
		if (!file.exists()) {
			new File(DB_PATH).mkdirs();
			File outputFile = new File(dbPath);
			try (InputStream inputStream = this.context.getAssets().open("author_books.sqlite");
			     FileOutputStream fos = new FileOutputStream(outputFile)) {
				byte[] buffer = new byte[4096];
				int length;
				// read returns -1 at end of stream, so the loop stops there; each pass writes
				// exactly the bytes read into the 4096-byte buffer.
				while ((length = inputStream.read(buffer)) > 0) {
					fos.write(buffer, 0, length);
				}
				inputStream.close();
				fos.flush();
				fos.close();
			} catch (IOException e) {
				// A partly written file is removed, and the start fails instead of opening it, so a
				// later start copies the asset again.
				e.printStackTrace();
				outputFile.delete();
				throw new RuntimeException(e);
			}
		}
		// If the copy step was skipped and the file still does not exist, this creates an empty
		// database with none of the expected tables.
		database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public ArrayList<Book> getBookInfo(int book_id) {
		String sqlBookInfo = "SELECT * FROM as_main WHERE book_id = '" + book_id + "'";
		Cursor bookCursor = database.rawQuery(sqlBookInfo, null);
		ArrayList<Book> bookInfoArrayList = new ArrayList<>();
		if (bookCursor != null) {
			while (bookCursor.moveToNext()) {
				// Columns are read by position (id, title, subtitle, status, status message,
				// created time), so the as_main column order must match these indexes.
				int id = bookCursor.getInt(0);
				String title = bookCursor.getString(1);
				String subtitle = bookCursor.getString(2);
				int status = bookCursor.getInt(3);
				String statusMessage = bookCursor.getString(4);
				String createdAt = bookCursor.getString(5);
				bookInfoArrayList.add(new Book(id, title, subtitle, status, statusMessage, createdAt));
			}
			bookCursor.close();
		}
		return bookInfoArrayList;
	}
	
	public ArrayList<Book> getBooks() {
		// One extra query runs per id, and the result keeps the row order that as_main returns.
		String sqlBookIds = "SELECT book_id FROM as_main";
		Cursor idCursor = database.rawQuery(sqlBookIds, null);
		ArrayList<Book> bookArrayList = new ArrayList<>();
		while (idCursor.moveToNext()) {
			bookArrayList.addAll(getBookInfo(idCursor.getInt(0)));
		}
		idCursor.close();
		return bookArrayList;
	}
	
	/**
	 * The four values are bound as strings and notice_time is filled by SQLite's
	 * CURRENT_TIMESTAMP; a failed insert is only printed, so the caller cannot tell whether it was
	 * saved.
	 */
	public void saveNotice(int bookId, int contentId, String selectedtext, float scrollPosition) {
		try {
			String sqlCommand = "INSERT INTO as_noticeboard (notice_time, book_id, content_id, saved_text, scroll_position) "
					+ "VALUES (CURRENT_TIMESTAMP, ? , ? , ?, ?) ";
			database.execSQL(sqlCommand, new Object[]{String.valueOf(bookId), String.valueOf(contentId), selectedtext, String.valueOf(scrollPosition)});
		} catch (SQLException exception) {
			System.out.println("=========== NOT SAVED ...!! ERROR");
		}
	}
	
	public ArrayList<Topic> getTopics(int book_id) {
		String getTopicListSQL = "SELECT id, topic FROM as_contents WHERE book_id = '" + book_id + "'";
		Cursor rawCursor = database.rawQuery(getTopicListSQL, null);
		ArrayList<Topic> arrayList = new ArrayList<>();
		if (rawCursor != null) {
			while (rawCursor.moveToNext()) {
				arrayList.add(new Topic(rawCursor.getInt(0), rawCursor.getString(1)));
			}
			rawCursor.close();
		}
		return arrayList;
	}
	
	/**
	 * Returns all columns of the matching row by position; callers take get(0), so an id with no
	 * row makes them throw.
	 */
	public ArrayList<Chapter> getChapter(int contentId) {
		String sqlCommand = "SELECT * FROM as_contents WHERE id = '" + contentId + "'";
		Cursor rawCursor = database.rawQuery(sqlCommand, null);
		ArrayList<Chapter> array = new ArrayList<>();
		if (rawCursor != null) {
			while (rawCursor.moveToNext()) {
				array.add(new Chapter(rawCursor.getInt(0), rawCursor.getInt(1), rawCursor.getString(2), rawCursor.getString(3)));
			}
			rawCursor.close();
		} else {
			System.out.println("--- no data");
		}
		return array;
	}
	
	public int nextContentId(int bookId, int contentId) {
		// Finds the nearest higher id in the same book: with ids 3, 5 and 9, contentId 5 gives 9
		// and contentId 9 gives no row, so 0.
		String nextContentIdSQL = "SELECT id FROM as_contents WHERE book_id = '" + bookId + "' AND id > '" + contentId + "' ORDER BY id LIMIT 1";
		Cursor cursor = database.rawQuery(nextContentIdSQL, null);
		int nextId = 0;
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			nextId = cursor.getInt(0);
		} else {
			System.out.println("--- no data");
		}
		cursor.close();
		return nextId;
	}
	
	public int previousContentId(int bookId, int contentId) {
		// Descending order with LIMIT 1 picks the nearest lower id: with ids 3, 5 and 9, contentId
		// 5 gives 3 and contentId 3 gives 0.
		String previousContentIdSQL = "SELECT id FROM as_contents WHERE book_id = '" + bookId + "' AND id < '" + contentId + "' ORDER BY id DESC LIMIT 1";
		Cursor cursor = database.rawQuery(previousContentIdSQL, null);
		int previousId = 0;
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			previousId = cursor.getInt(0);
		} else {
			System.out.println("--- no data");
		}
		cursor.close();
		return previousId;
	}
}
