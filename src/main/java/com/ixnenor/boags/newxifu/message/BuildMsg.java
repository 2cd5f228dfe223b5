/*
 * Builds and updates the message list shown to the user, with one ConfigActivityEntity per
 * business type keyed by its biz_type string from resources. defaultDB fills the list with two
 * entries built from cached database rows and a fixed event-flow entry, then sorts it. When one
 * type's data changes, getMsgEntity swaps in the new entry for the one with the same biz_type. It
 * then calls addSortData, which re-sorts the list and writes the summed unread count onto the
 * first entry. Both static methods change the given list in place and return it.
 */
package com.ixnenor.boags.newxifu.message;

import android.content.Context;
import android.text.TextUtils;

import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.CenterInfo;
import com.ixnenor.boags.bean.ConfigActivityEntity;
import com.ixnenor.boags.bean.MessageNewEntity;
import com.ixnenor.boags.db.DBManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * @描述 消息列表数据集合的管理
 */
public class BuildMsg {

	private Context context;
	private List<ConfigActivityEntity> mData = new ArrayList<ConfigActivityEntity>();

	public BuildMsg(Context context) {
		this.context = context;
	}

	/**
	 * 
	* @Description 组装默认的缓存数据集合并排序
	* @return List<ConfigActivityEntity>
	 */
	public List<ConfigActivityEntity> defaultDB(){ 
		// An entry without cached data has an empty create_time, so after sorting it sits at the
		// end with the event-flow entry.
		List<ConfigActivityEntity> mList = new ArrayList<ConfigActivityEntity>();
		mList.add(DbDataYKT());
		mList.add(DbDataXF());
		mList.add(DEventFlow());
		Collections.sort(mList, new AnimalsComparator());
		return mList;
	}
	
	/**
	 * 拼装事件流信息
	 * @return ConfigActivityEntity
	 */
	private ConfigActivityEntity DEventFlow(){
		// The empty create_time keeps this placeholder after every timed entry in
		// AnimalsComparator's order.
		ConfigActivityEntity oldEntity = new ConfigActivityEntity();
		oldEntity.setCreate_time("");
		oldEntity.setText_abstract(context.getString(R.string.msg_other_msg_default));
		oldEntity.setBiz_type(context.getResources().getString(R.string.msg_other_msg_short));
		return oldEntity;
	}
	
	/**
	 * 
	* @Description 在数据库中读取缓存的信息服务数据
	* @return ConfigActivityEntity
	 */
	private ConfigActivityEntity DbDataXF(){
		DBManager dbManager = new DBManager(context);
		ArrayList<MessageNewEntity> mEntities = dbManager.queryServiceList();
		ConfigActivityEntity configActivityEntity = new ConfigActivityEntity();
		// Takes the first row that queryServiceList returns. With no rows it builds a placeholder
		// with the default text and an empty time, so the list still holds one entry for this
		// type.
		if (mEntities.size() != 0) {
			MessageNewEntity newEntity = mEntities.get(0);
			configActivityEntity.setCreate_time(newEntity.getPushMessageTime());
			configActivityEntity.setText_abstract(newEntity.getMessageDescription());
			configActivityEntity.setNew_msg("");
			configActivityEntity.setBiz_type(context.getResources().getString(R.string.msg_xifu_msg_short));
		}else{
			configActivityEntity.setCreate_time("");
			configActivityEntity.setText_abstract(context.getString(R.string.default_str));
			configActivityEntity.setNew_msg("");
			configActivityEntity.setBiz_type(context.getString(R.string.msg_xifu_msg_short));
		}
		return configActivityEntity;
	}
	
	/**
	 * 
	* @Description 拼装一卡通的缓存数据
	* @return ConfigActivityEntity
	 */
	private ConfigActivityEntity DbDataYKT(){
		ConfigActivityEntity configActivityEntity = new ConfigActivityEntity();
		DBManager dbManager = new DBManager(context);
		// Follows the same pattern as DbDataXF but reads rows through query("yktnews"). Both
		// branches set the same biz_type, so buildEntity can later match this entry.
		List<CenterInfo> info = dbManager.query("yktnews");
		if (info.size() != 0) {
			CenterInfo mCenterInfo = info.get(0);
			configActivityEntity.setCreate_time(mCenterInfo.getCreate_time());
			configActivityEntity.setText_abstract(mCenterInfo.getText_abstract());
			configActivityEntity.setNew_msg("");
			configActivityEntity.setBiz_type(context.getString(R.string.msg_yikatong_short));
		}else{
			configActivityEntity.setCreate_time("");
			configActivityEntity.setText_abstract(context.getString(R.string.default_str));
			configActivityEntity.setNew_msg("");
			configActivityEntity.setBiz_type(context.getString(R.string.msg_yikatong_short));				
		}
		return configActivityEntity;
	}
	
	/**
	 * 构造数据
	* @param mList 源数据。需要修改的数据集合
	* @param mEntity 修改后需要替换到集合的数据
	* @return List<ConfigActivityEntity>
	 */
	private static List<ConfigActivityEntity> buildEntity(List<ConfigActivityEntity> mList, ConfigActivityEntity mEntity){
		// Replaces only the first entry whose biz_type equals the new one's, and appends the new
		// entry at the end. The break is required because continuing a for-each after remove would
		// throw ConcurrentModificationException. With no match, the list comes back unchanged and
		// mEntity is not added. Every list entry needs a non-null biz_type, because equals is
		// called on it.
		for (ConfigActivityEntity entity : mList) {
			if (entity.getBiz_type().equals(mEntity.getBiz_type())) {
				mList.remove(entity);
				mList.add(mEntity);
				break;
			}
		}
		return mList;
	}
	
	/**
	 * 排序，并把消息总数记在第一条上
	* @param mList  需要排序的集合 
	* @return List<ConfigActivityEntity>
	 */
	public static List<ConfigActivityEntity> addSortData(List<ConfigActivityEntity> mList){
		// The list must be non-empty, since get(0) is used below, and each non-empty msg_total
		// must parse as an int. Example: entries with msg_total "3", "2" and empty end with
		// all_total "5" on the first entry after sorting and null on the rest.
		Collections.sort(mList, new AnimalsComparator());
		int total = 0;
		for (ConfigActivityEntity configActivityEntity : mList) {
			configActivityEntity.setAll_total(null);
			if (!TextUtils.isEmpty(configActivityEntity.getMsg_total())) {
				total= total + Integer.parseInt(configActivityEntity.getMsg_total());
				configActivityEntity.setAll_total(null);
			}
		}
		mList.get(0).setAll_total(total+"");
		return mList;
	}

	/**
	 * 
	* @Description 在单条信息修改后更新消息列表
	* @param mList   进行单条数据修改的列表 
	* @param mEntity  修改后获得的单条数据
	* @return List<ConfigActivityEntity>
	 */
	public static List<ConfigActivityEntity> getMsgEntity(List<ConfigActivityEntity> mList, ConfigActivityEntity mEntity) {
		// Works on the caller's list. buildEntity and addSortData both change it in place, so the
		// returned list is the same object.
		List<ConfigActivityEntity> dataEntities = buildEntity(mList, mEntity);
		addSortData(dataEntities);
		return dataEntities;
	}

}
