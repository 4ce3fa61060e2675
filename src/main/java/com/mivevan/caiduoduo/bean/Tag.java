/*
 * A label record built from icon text and a color code, with the remaining descriptive fields
 * filled in afterwards through setters. The additionalProperties map starts empty, and no method
 * in this class reads or writes it.
 */
package com.mivevan.caiduoduo.bean;

import java.util.HashMap;
import java.util.Map;

public class Tag {
	
	private String belongIndustry;
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	private String colorCode;
	private String iconText;
	private String name;
	private int type;
	private String words;
	private int activityRange;
	
	/**
	 * This is the only constructor, so every instance needs iconText and colorCode up front. name,
	 * words and belongIndustry stay null, and type and activityRange stay 0, until their setters
	 * are called.
	 */
	public Tag(String iconText,String colorCode) {
		this.iconText = iconText;
		this.colorCode = colorCode;
	}

	public String getBelongIndustry() {
		return belongIndustry;
	}

	public String getColorCode() {
		return colorCode;
	}

	public String getIconText() {
		return iconText;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public String getWords() {
		return words;
	}

	public void setBelongIndustry(String belongIndustry) {
		this.belongIndustry = belongIndustry;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public void setIconText(String iconText) {
		this.iconText = iconText;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWords(String words) {
		this.words = words;
	}

	public int getActivityRange() {
		return activityRange;
	}

	public void setActivityRange(int activityRange) {
		this.activityRange = activityRange;
	}

}
