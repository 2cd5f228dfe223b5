/*
 * Both tests open DBManager on serviceinfo.db. The upgrade test builds a version-3 file by hand
 * with raw SQLite, holding only the two news tables and one row, and closes it. DBManager then
 * opens that file, so its upgrade path runs. The test checks that the row survived and that the
 * status and banner tables added later accept writes and reads. The new-install test checks that
 * every query returns empty on a fresh file.
 */
package com.ixnenor.boags.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.ixnenor.boags.bean.BannerEntity;
import com.ixnenor.boags.bean.CenterInfo;
import com.ixnenor.boags.bean.XihaPayStateEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message and status tables, on a new install and after an upgrade from version 3. */
@RunWith(RobolectricTestRunner.class)
public class HomeDBManagerTest {

	@Test
	public void upgradeFromVersion3KeepsNewsAndAddsTheLaterTables() {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("serviceinfo.db"), null);
		old.execSQL("CREATE TABLE yktnews(_id INTEGER PRIMARY KEY AUTOINCREMENT,id INTEGER, title VARCHAR,text_abstract TEXT,image_url TEXT,tag VARCHAR,text_url TEXT,create_time VARCHAR,school_id VARCHAR)");
		old.execSQL("CREATE TABLE xfnews(_id INTEGER PRIMARY KEY AUTOINCREMENT,id INTEGER, title VARCHAR,text_abstract TEXT,image_url TEXT,tag VARCHAR,text_url TEXT,create_time VARCHAR,school_id VARCHAR)");
		old.execSQL("INSERT INTO yktnews VALUES(null, 1, 'old news', 'kept', '', 'tag', '', '2016-01-01 10:00:00', '1001')");
		// user_version is the number an opening helper compares with its own version; 3 marks this
		// file as older.
		old.setVersion(3);
		// Closing first lets DBManager open the same file without a second live connection.
		old.close();

		DBManager db = new DBManager(context);
		List<CenterInfo> news = db.query("yktnews");
		assertEquals(1, news.size());
		assertEquals("kept", news.get(0).getText_abstract());

		XihaPayStateEntity state = new XihaPayStateEntity();
		state.setUsername("13800000000");
		state.setIntroduce("1");
		// An introduce value of "1" is what makes isXihaReadIntroduce return true for that
		// username.
		db.addXihaStatue(state);
		assertTrue(db.isXihaReadIntroduce("13800000000"));

		ArrayList<BannerEntity> banners = new ArrayList<>();
		BannerEntity b = new BannerEntity();
		b.setId("7");
		b.setImgUrl("img");
		b.setRedirectUrl("xifu://wallet_page");
		banners.add(b);
		db.saveBanner(banners);
		assertEquals("xifu://wallet_page", db.getBanners().get(0).getRedirectUrl());
		db.closeDB();
	}

	@Test
	public void newInstallHasEveryTable() {
		// No file exists beforehand, so every table must come from the create path and return
		// empty rather than fail on a missing table.
		DBManager db = new DBManager(RuntimeEnvironment.getApplication());
		assertEquals(0, db.query("yktnews").size());
		assertEquals(0, db.queryServiceList().size());
		assertEquals(0, db.getBanners().size());
		// An unknown username reads as not introduced.
		assertEquals(false, db.isXihaReadIntroduce("nobody"));
		db.closeDB();
	}
}
