/*
 * Update-check result (version, download URL, log, force flag, file name and md5) that can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the six string fields in one fixed order, and CREATOR calls that constructor when Android
 * rebuilds the object. Adding a field therefore means adding it to both methods at the same
 * position.
 */
package com.ixnenor.boags.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckUpdateEntity implements Parcelable {

	/**
	 * 内部类需要实现接口Creator<T>
	 */
	public static final Parcelable.Creator<CheckUpdateEntity> CREATOR = new Parcelable.Creator<CheckUpdateEntity>() {
		/**
		 * 创建一个对象
		 */
		@Override
		public CheckUpdateEntity createFromParcel(Parcel source) {
			return new CheckUpdateEntity(source);
		}

		/**
		 * 创建一个对象数组
		 */
		@Override
		public CheckUpdateEntity[] newArray(int size) {
			// The array holds only nulls; the platform fills it.
			return new CheckUpdateEntity[size];
		}

	};

	private String version; // 版本名
	private String apk_url; // apk下载连接
	private String update_log; // 更新日志
	/**
	 * Held as a string rather than a boolean; getIs_forced returns it unparsed.
	 */
	private String is_forced; // 是否强制更新
	private String file_name;
	/**
	 * Stored as received; nothing in this class checks it.
	 */
	private String md5;

	public CheckUpdateEntity() {

	}

	/**
	 * 按写入顺序从Parcel中读取各个属性
	 */
	protected CheckUpdateEntity(Parcel in) {
		this.version = in.readString();
		this.apk_url = in.readString();
		this.update_log = in.readString();
		this.is_forced = in.readString();
		this.file_name = in.readString();
		this.md5 = in.readString();
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	public String getApk_url() {
		return apk_url;
	}

	public String getFile_name() {
		return file_name;
	}

	public String getIs_forced() {
		return is_forced;
	}

	public String getMd5() {
		return md5;
	}

	public String getUpdate_log() {
		return update_log;
	}

	public String getVersion() {
		return version;
	}

	public void setApk_url(String apk_url) {
		this.apk_url = apk_url;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public void setIs_forced(String is_forced) {
		this.is_forced = is_forced;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setUpdate_log(String update_log) {
		this.update_log = update_log;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 将对象的各个属性按顺序写入Parcel，读取时须保持相同顺序
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.version);
		dest.writeString(this.apk_url);
		dest.writeString(this.update_log);
		dest.writeString(this.is_forced);
		dest.writeString(this.file_name);
		dest.writeString(this.md5);
	}

}
