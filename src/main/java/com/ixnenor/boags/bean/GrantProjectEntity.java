/*
 * Holds twenty string properties of one grant record, filled either through setters or in one step
 * from a JSONObject, and derives a display state from two of them. getEndState combines prjStatus
 * and statues into a GrantStateEnum value, and the nested enum's getEnumStr turns that value into
 * a fixed Chinese label. The usual path therefore runs from JSON to entity to state to label.
 * getProEndTime is the one getter that reshapes its field instead of returning it as stored.
 */
package com.ixnenor.boags.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GrantProjectEntity implements Serializable {

	private String schoolId;
	private String schoolName;
	private String stuNo;
	private String stuName;
	private String stuAcademy;
	private String stuMajor;
	private String stuGrade;
	private String stuClass;
	private String amount;
	/**
	 * Filled from the JSON key "status"; getEndState reads it through getStatues.
	 */
	private String statues;
	private String createTime;
	private String proKey;
	private String proName;
	private String proIndroduction;
	private String categoryId;
	private String categoryName;
	private String proStartTime;
	private String proEndTime;
	private String prjPublicityEndTime;//公示期结束时间
	private String prjStatus;//项目状态

	public GrantProjectEntity() {
	}

	/**
	 * Each JSON key feeds one setter, and some keys are renamed on the way, such as prj_key into
	 * proKey. getString throws JSONException when a key is absent, and because that exception
	 * propagates out of the constructor, no half-filled instance is returned.
	 */
	public GrantProjectEntity(JSONObject jsonObject) throws JSONException {
		setSchoolId(jsonObject.getString("school_id"));
		setSchoolName(jsonObject.getString("school_name"));
		setStuNo(jsonObject.getString("stu_no"));
		setStuName(jsonObject.getString("stu_name"));
		setStuAcademy(jsonObject.getString("stu_academy"));
		setStuMajor(jsonObject.getString("stu_major"));
		setStuGrade(jsonObject.getString("stu_grade"));
		setStuClass(jsonObject.getString("stu_class"));
		setAmount(jsonObject.getString("amount"));
		setStatues(jsonObject.getString("status"));
		setCreateTime(jsonObject.getString("create_time"));
		setProKey(jsonObject.getString("prj_key"));
		setProName(jsonObject.getString("prj_name"));
		setProIndroduction(jsonObject.getString("prj_introduction"));
		setCategoryId(jsonObject.getString("category_id"));
		setCategoryName(jsonObject.getString("category_name"));
		setProStartTime(jsonObject.getString("prj_start_time"));
		setProEndTime(jsonObject.getString("prj_end_time"));
		setPrjPublicityEndTime(jsonObject.getString("prj_publicity_end_time"));
		setPrjStatus(jsonObject.getString("prj_status"));
	}

	public String getAmount() {
		return amount;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * prjStatus is checked first: when it is "4" or "5", the result is SUCCESS if statues is "3"
	 * and OVER otherwise. Only for other prjStatus values does statues decide alone: "1" or "4"
	 * gives WAIT, "2" GETTING, "3" SUCCESS, and anything else null. Traces: prjStatus "5" with
	 * statues "1" gives OVER, and prjStatus "2" with statues "1" gives WAIT. Both fields must be
	 * non-null, since equals is called on each.
	 */
	public GrantStateEnum getEndState() {
		GrantStateEnum gse = null;
		if (getPrjStatus().equals("4") || getPrjStatus().equals("5")) {
			gse = getStatues().equals("3") ? GrantStateEnum.SUCCESS : GrantStateEnum.OVER;
		} else if (getStatues().equals("1") || getStatues().equals("4")) {
			gse = GrantStateEnum.WAIT;
		} else if (getStatues().equals("2")) {
			gse = GrantStateEnum.GETTING;
		} else if (getStatues().equals("3")) {
			gse = GrantStateEnum.SUCCESS;
		}
		return gse;
	}

	public String getPrjPublicityEndTime() {
		return prjPublicityEndTime;
	}

	public String getPrjStatus() {
		return prjStatus;
	}

	public String getProEndTime() {
		// Returns the text before the first space, so "A B" yields "A", a value with no space
		// comes back whole, and an empty string yields an empty string; the field must be
		// non-null.
		return proEndTime.split(" ")[0];
	}

	public String getProIndroduction() {
		return proIndroduction;
	}

	public String getProKey() {
		return proKey;
	}

	public String getProName() {
		return proName;
	}

	public String getProStartTime() {
		return proStartTime;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getStatues() {
		return statues;
	}

	public String getStuAcademy() {
		return stuAcademy;
	}

	public String getStuClass() {
		return stuClass;
	}

	public String getStuGrade() {
		return stuGrade;
	}

	public String getStuMajor() {
		return stuMajor;
	}

	public String getStuName() {
		return stuName;
	}

	public String getStuNo() {
		return stuNo;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setPrjPublicityEndTime(String prjPublicityEndTime) {
		this.prjPublicityEndTime = prjPublicityEndTime;
	}

	public void setPrjStatus(String prjStatus) {
		this.prjStatus = prjStatus;
	}

	public void setProEndTime(String proEndTime) {
		this.proEndTime = proEndTime;
	}

	public void setProIndroduction(String proIndroduction) {
		this.proIndroduction = proIndroduction;
	}

	public void setProKey(String proKey) {
		this.proKey = proKey;
	}

	public void setProName(String proName) {
		this.proName = proName;
	}

	public void setProStartTime(String proStartTime) {
		this.proStartTime = proStartTime;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setStatues(String statues) {
		this.statues = statues;
	}

	public void setStuAcademy(String stuAcademy) {
		this.stuAcademy = stuAcademy;
	}

	public void setStuClass(String stuClass) {
		this.stuClass = stuClass;
	}

	public void setStuGrade(String stuGrade) {
		this.stuGrade = stuGrade;
	}

	public void setStuMajor(String stuMajor) {
		this.stuMajor = stuMajor;
	}

	public void setStuName(String stuName) {
		this.stuName = stuName;
	}

	public void setStuNo(String stuNo) {
		this.stuNo = stuNo;
	}

	/**
	 * The four states getEndState can produce; a null from that method stands for none of them.
	 */
	public enum GrantStateEnum {

		WAIT, GETTING, SUCCESS, OVER;

		/**
		 * Maps each of the four constants to its own fixed label; gse must be non-null, because
		 * equals is called on it.
		 */
		public static String getEnumStr(GrantStateEnum gse) {
			String str = null;
			if (gse.equals(GrantStateEnum.OVER)) {
				str = "已结束";
			} else if (gse.equals(GrantStateEnum.WAIT)) {
				str = "待领取";
			} else if (gse.equals(GrantStateEnum.GETTING)) {
				str = "领取中";
			} else if (gse.equals(GrantStateEnum.SUCCESS)) {
				str = "已领取";
			}
			return str;
		}

	}

}
