package com.ixnenor.boags.bean;

/**
 * One way to pay offered by the pay centre (an element of the server's pay-type list):
 * its id, name and picture, whether it can be used ("1"), why not, and the pay SDK flow it starts.
 */
public class PayCenterPayTypeEntity {
	private String id;
	private String name;
	private String image_url;
	/**
	 * Text, not a flag: only "1" means usable. Any other value, null included, means not usable.
	 */
	private String status;
	/**
	 * The reason shown when the type cannot be used.
	 */
	private String memo;
	private String sdk_start_id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSdk_start_id() {
		return sdk_start_id;
	}

	public void setSdk_start_id(String sdk_start_id) {
		this.sdk_start_id = sdk_start_id;
	}
}
