/*
 * Wraps one writable SQLite database opened through DBHelper and offers batch inserts, full-table
 * deletes and newest-first queries for service messages, card news and banners, plus per-user
 * flags and counters kept in xihapaystatus. Callers build it with a Context, use the add, query
 * and update methods, and call closeDB when finished. Batch inserts of a list run inside one
 * transaction, so the list is stored whole or not at all. Each status reader runs a parameterised
 * single-column query by username and keeps the last matching row, falling back to a default when
 * none exists.
 */
package com.ixnenor.boags.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnenor.boags.bean.BannerEntity;
import com.ixnenor.boags.bean.CenterInfo;
import com.ixnenor.boags.bean.MessageNewEntity;
import com.ixnenor.boags.bean.XihaPayStateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理数据库的类
 * */
public class DBManager {
    /**
     * Single handle shared by every method; it stays open from construction until closeDB.
     */
    private SQLiteDatabase db;

    public DBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        // Opening for writing here means DBHelper's creation or upgrade work runs at construction,
        // not at the first query.
        db = helper.getWritableDatabase();
	}
    
    /**
     * 添加生活服务数据的方法
     * */
	public void addServiceService(List<MessageNewEntity> messageEntities){
		try{
			// Without the transaction each INSERT would commit on its own; grouped, a failure on
			// any item also undoes the items before it.
			db.beginTransaction();  //开始事务
					for(MessageNewEntity m : messageEntities){
						// Fourteen placeholders: the first gets null, then the ten message fields,
						// then three empty strings for the remaining columns.
						db.execSQL("INSERT INTO xfnews_new VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",new Object[]{
								null,m.getPushMessageTime(),m.getPushType(),
								m.getMesssageType(),m.getBusiType(),m.getSubBusiType(),
								m.getFullTextUrl(),m.getMessageTitle(),m.getMessageDescription(),
								m.getMessageIcon(),m.getMessageContent(),"","","",
									});
					}
					// Reached only if every insert succeeded; endTransaction then commits,
					// otherwise it rolls back.
					db.setTransactionSuccessful();  //设置事务成功
		}catch(Exception e){
				// The exception is swallowed, so the caller can't tell a rolled-back batch from a
				// stored one without reading the table.
				e.printStackTrace();
		}finally{
			db.endTransaction();   //结束事务
		} 
	}
	
	public	void delServiceNewData(){
		// Deletes all rows, so calling it before addServiceService replaces the stored list
		// instead of appending to it.
		db.execSQL("DELETE FROM xfnews_new");
	}
	
	/**
     * 添加一卡通数据的方法
     * */
	public void addServiceYkt(List<CenterInfo> centerInfos){
		// The transaction starts before try and there is no catch: a failing insert is rolled back
		// in finally and the exception still reaches the caller, unlike addServiceService.
		db.beginTransaction();  //开始事务
				try {
					for (CenterInfo c : centerInfos) {
					// The first column receives null; the other nine come from the CenterInfo
					// fields in this order.
					db.execSQL("INSERT INTO yktnews VALUES(null, ?, ?, ?,?,?,?,?,?,?)",new Object[]{
							c.id,c.title,c.text_abstract,c.image_url,c.tag,c.text_url,c.create_time,c.school_id,c.full_text_url
					});
					}
					db.setTransactionSuccessful();  //设置事务成功
					} finally {
					db.endTransaction();   //结束事务
			}
	}
	
	public void delYktData(){
		// Empties yktnews before a fresh addServiceYkt batch.
		db.execSQL("DELETE FROM yktnews");
	}
	
	/**
     * 从指定表中查询所有数据
     * */
	public List<CenterInfo> query(String tableName){
		ArrayList<CenterInfo> centerInfos=new ArrayList<CenterInfo>();
		// Rows arrive newest first by create_time unless tableName is xfnews_new; see
		// queryTheCursor.
		Cursor c=queryTheCursor(tableName);
		while(c.moveToNext()){
			CenterInfo centerInfo = new CenterInfo();
			// Columns are looked up by name, so the table must have all ten of them, _id as well
			// as id.
			centerInfo._id=c.getInt(c.getColumnIndex("_id"));
			centerInfo.id=c.getInt(c.getColumnIndex("id"));
			centerInfo.title=c.getString(c.getColumnIndex("title"));
			centerInfo.text_abstract=c.getString(c.getColumnIndex("text_abstract"));
			centerInfo.image_url=c.getString(c.getColumnIndex("image_url"));
			centerInfo.tag=c.getString(c.getColumnIndex("tag"));
			centerInfo.text_url=c.getString(c.getColumnIndex("text_url"));
			centerInfo.create_time=c.getString(c.getColumnIndex("create_time"));
			centerInfo.school_id=c.getString(c.getColumnIndex("school_id"));
			centerInfo.full_text_url=c.getString(c.getColumnIndex("full_text_url"));
			centerInfos.add(centerInfo);
		}
		// The cursor is closed before returning, so the caller gets a list that no longer depends
		// on the database.
		c.close();
		return centerInfos;
	}
	
	/**
     * 生活服务专用查询数据方法
     * */
	public ArrayList<MessageNewEntity> queryServiceList(){
		ArrayList<MessageNewEntity> nmEntities = new ArrayList<MessageNewEntity>();
		// The table name is fixed, so rows come ordered by push_message_time, newest first.
		Cursor c = queryTheCursor("xfnews_new");
		while(c.moveToNext()){
			MessageNewEntity mEntity = new MessageNewEntity();
			mEntity.setPushMessageTime(c.getString(c.getColumnIndex("push_message_time")));
			mEntity.setPushType(c.getString(c.getColumnIndex("push_type")));
			mEntity.setMesssageType(c.getString(c.getColumnIndex("message_type")));
			mEntity.setBusiType(c.getString(c.getColumnIndex("busi_type")));
			mEntity.setSubBusiType(c.getString(c.getColumnIndex("sub_busi_type")));
			mEntity.setFullTextUrl(c.getString(c.getColumnIndex("full_text_url")));
			mEntity.setMessageTitle(c.getString(c.getColumnIndex("message_title")));
			mEntity.setMessageDescription(c.getString(c.getColumnIndex("message_description")));
			mEntity.setMessageIcon(c.getString(c.getColumnIndex("message_icon")));
			mEntity.setMessageContent(c.getString(c.getColumnIndex("message_content")));
			nmEntities.add(mEntity);
		}
		c.close();
		return nmEntities;
	}
	

	/**
     * 从指定表中查询出Cursor
     * */
	public Cursor queryTheCursor(String tableName){
		Cursor c;
		// Only xfnews_new sorts by push_message_time; any other table needs a create_time column.
		// datetime() turns the stored text into a normalised time value before sorting.
		if (tableName.equals("xfnews_new")) {
			c = db.rawQuery("SELECT *  FROM " + tableName
					+ " ORDER BY datetime(push_message_time) DESC ", null);
		} else {
			c = db.rawQuery("SELECT *  FROM " + tableName
					+ " ORDER BY datetime(create_time) DESC ", null);
		}
		// The caller owns the returned cursor and has to close it.
		return c;
	}

	public boolean isServiceCopySuccess(){
		boolean isSuccess;
		Cursor oldCursor = db.rawQuery("SELECT *  FROM xfnews", null);
		Cursor newCursor = db.rawQuery("SELECT *  FROM xfnews_new", null);
		// True only when the old table has rows and the new one has at least as many: old 5 and
		// new 5 gives true, old 5 and new 4 gives false, old 0 gives false whatever new holds.
		if(newCursor.getCount()>=oldCursor.getCount() && oldCursor.getCount()!=0){
			isSuccess = true;
		}else {
			isSuccess = false;
		}
		oldCursor.close();
		newCursor.close();
		return isSuccess;
	}
	
	public void closeDB(){
		// Every other method uses this handle, so none of them works after this call.
		db.close();
	}

	/**
	 * 添加新闻栏目Banner滚动栏的内容
	 */
	public void saveBanner(ArrayList<BannerEntity> bannerEntities) {
		// Clearing first makes banner_msg hold only the given list instead of adding to earlier
		// banners.
		db.execSQL("DELETE FROM banner_msg");
		try {
			db.beginTransaction();  //开始事务
			for(BannerEntity b : bannerEntities){
				// After the null first column come id, image URL, redirect URL and two spare
				// fields.
				db.execSQL("INSERT INTO banner_msg VALUES(NULL,?,?,?,?,?)",new Object[]{
						b.getId(),
						b.getImgUrl(),
						b.getRedirectUrl(),
						b.getOther1(),
						b.getOther2(),
							});
			}
			db.setTransactionSuccessful();  //设置事务成功
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			db.endTransaction();   //结束事务
		} 
	}
	
	/**
	 * 将本地的图片信息转换为ArrayList<BannerEntity>格式
	 */
	public ArrayList<BannerEntity> getBanners(){
		ArrayList<BannerEntity> bannerEntities = new ArrayList<BannerEntity>();
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM banner_msg",null);
			// moveToFirst is false on an empty table, so the list stays empty; otherwise the
			// do-while reads every row and break stops the outer loop after one pass.
			while(cursor.moveToFirst()){
		
				do{
					BannerEntity entity =new BannerEntity();
					// Only id, image URL and redirect URL are read back; the two spare fields are
					// stored but not restored.
					entity.setId(cursor.getString(cursor.getColumnIndex("img_id")));
					entity.setImgUrl(cursor.getString(cursor.getColumnIndex("ad_img_url")));
					entity.setRedirectUrl(cursor.getString(cursor.getColumnIndex("ad_redirect_url")));
					bannerEntities.add(entity);
				}while(cursor.moveToNext());
				cursor.close();
				
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bannerEntities;
	}
	
	public void updateXihaState(XihaPayStateEntity entity){
		// Builds a partial update: a null field, or a count equal to 0, is left out and keeps its
		// stored value. For example, an entity with only treaty "1" and yktReadCount 3 changes
		// just isTreaty and yktReadCount.
		ContentValues values = new ContentValues();
		if(entity.getIntroduce()!=null){
			values.put("isIntro", entity.getIntroduce());
		}
		if(entity.getTreaty()!=null){
			values.put("isTreaty", entity.getTreaty());
		}
		if(entity.getIntroduceWd()!=null){
			values.put("isIntroWd", entity.getIntroduceWd());
		}
		if(entity.getCertify()!=null){
			values.put("isCertify", entity.getCertify());
		}
		if(entity.getRoomNum()!=null){
			// The room number is kept in the other3 column, which getRoomNumValue reads.
			values.put("other3", entity.getRoomNum());
		}
		// A count can't be set back to 0 through this method, since 0 means leave unchanged.
		if(entity.getServiceReadCount()!=0){
			values.put("serviceReadCount", entity.getServiceReadCount());
		}
		if(entity.getYktReadCount()!=0){
			values.put("yktReadCount", entity.getYktReadCount());
		}
		if(entity.getNetAccount()!=null){
			values.put("netAccount", entity.getNetAccount());
		}
		// Every row with this username is updated; if none exists nothing changes, so the row has
		// to be created with addXihaStatue first.
		db.update("xihapaystatus",values,"username = ?",new String[]{String.valueOf(entity.getUsername())});
	}

	public boolean isXihaReadTreaty(String username){
		boolean isTreaty ;
		// Starting s at "0" makes a user with no row read as false; with several rows the last one
		// decides.
		Cursor cursor = db.rawQuery("SELECT isTreaty FROM xihapaystatus WHERE username = ?",new String[]{String.valueOf(username)});
		int column = cursor.getColumnIndex("isTreaty");
		String s = "0";
		while(cursor.moveToNext()){
			s = cursor.getString(column);
		}
		cursor.close();
		// Only the exact text "1" means true; null, "0" or anything else gives false.
		if(s!=null&&s.equals("1")){
			isTreaty = true;
		}else{
			isTreaty = false;
		}
		return isTreaty;
	}
	
	public boolean isXihaReadIntroduceWd(String username){
		boolean isIntroWd ;
		// Same pattern as isXihaReadTreaty, applied to the isIntroWd column.
		Cursor cursor = db.rawQuery("SELECT isIntroWd FROM xihapaystatus WHERE username = ?",new String[]{String.valueOf(username)});
		int column = cursor.getColumnIndex("isIntroWd");
		String s = "0";
		while(cursor.moveToNext()){
			s = cursor.getString(column);
		}
		cursor.close();
		
		if(s!=null&&s.equals("1")){
			isIntroWd = true;
		}else{
			isIntroWd = false;
		}
		return isIntroWd;
	}
	
	public boolean isXihaReadIntroduce(String username){
		boolean isIntro ;
		
		// Same pattern again for isIntro: no row, null or anything but "1" gives false.
		Cursor cursor = db.rawQuery("SELECT isIntro FROM xihapaystatus WHERE username = ?",new String[]{String.valueOf(username)});
		int column = cursor.getColumnIndex("isIntro");
		String s = "0";
		while(cursor.moveToNext()){
			s = cursor.getString(column);
		}
		cursor.close();
		
		if(s!=null&&s.equals("1")){
			isIntro = true;
		}else{
			isIntro = false;
		}
		return isIntro;
	}
	

	public boolean isSuccessXihaCertify(String username){
		boolean isSuccess ;
		
		// Certification counts as successful only when isCertify holds exactly "1".
		Cursor cursor = db.rawQuery("SELECT isCertify FROM xihapaystatus WHERE username = ?",new String[]{String.valueOf(username)});
		int column = cursor.getColumnIndex("isCertify");
		String s = "0";
		while(cursor.moveToNext()){
			s = cursor.getString(column);
		}
		cursor.close();
		
		if(s!=null&&s.equals("1")){
			isSuccess = true;
		}else{
			isSuccess = false;
		}
		return isSuccess;
	}
	
	public int getServiceReadCount(String username){
		int count = 0;
		// Returns 0 when the user has no row, and getInt also gives 0 for a NULL column.
		Cursor cursor = db.rawQuery("SELECT serviceReadCount  FROM xihapaystatus WHERE username = ?",new String[]{String.valueOf(username)});
		int column = cursor.getColumnIndex("serviceReadCount");
		while(cursor.moveToNext()){
			count = cursor.getInt(column);
		}
		cursor.close();
		return count;
	}
	
	public int getYktReadCount(String username){
		int count = 0;
		// Same as getServiceReadCount, reading yktReadCount.
		Cursor cursor = db.rawQuery("SELECT yktReadCount FROM xihapaystatus WHERE username = ?",new String[]{String.valueOf(username)});
		int column = cursor.getColumnIndex("yktReadCount");
		while(cursor.moveToNext()){
			count = cursor.getInt(column);
		}
		cursor.close();
		return count;
	}
	
	public String getNetAccount(String username){
		// No row gives "", while a row with a NULL netAccount gives null.
		String result = "";
		Cursor cursor = db.rawQuery("SELECT netAccount FROM xihapaystatus WHERE username = ?",new String[]{String.valueOf(username)});
		int column = cursor.getColumnIndex("netAccount");
		while(cursor.moveToNext()){
			result = cursor.getString(column);
		}
		cursor.close();
		return result;
	}
	
	public String getRoomNumValue(String username){
		// Unlike getNetAccount, a user with no row gives null here.
		String result = null;
		Cursor cursor = db.rawQuery("SELECT other3 FROM xihapaystatus WHERE username = ?",new String[]{String.valueOf(username)});
		int column = cursor.getColumnIndex("other3");
		while(cursor.moveToNext()){
			result = cursor.getString(column);
		}
		cursor.close();
		return result;
	}
	
	public boolean hasXihaStatue(XihaPayStateEntity entity){
		boolean hasStatue = true;
		// The transaction is ended without being marked successful; nothing is written inside it,
		// so it only wraps the read.
		db.beginTransaction();
		try {
			final Cursor cursor = db.rawQuery("SELECT * FROM xihapaystatus WHERE username = ?",new String[]{entity.getUsername()});
			// Any matching row counts, even one whose other fields are all null; a query error is
			// also reported as false.
			if(cursor.getCount()==0){
				hasStatue = false;
			}
			cursor.close();
		} catch (Exception e) {
			hasStatue = false;
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
		return hasStatue;
	}
	
	public void addXihaStatue(XihaPayStateEntity entity){
		try {
			db.beginTransaction();
			// Twelve values bound by position, so they must match the column order of
			// xihapaystatus; username comes first and the room number sixth.
			db.execSQL("INSERT INTO xihapaystatus VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[]{
					entity.getUsername(),
					entity.getIntroduce(),
					entity.getTreaty(),
					entity.getCertify(),
					entity.getIntroduceWd(),
					entity.getRoomNum(),
					entity.getServiceReadCount(),
					entity.getYktReadCount(),
					entity.getNetAccount(),
					entity.getOther1(),
					entity.getOther2(),
					entity.getOther3()
					});
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The error is printed and swallowed; the transaction rolls back and no row is added.
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
	}
}
