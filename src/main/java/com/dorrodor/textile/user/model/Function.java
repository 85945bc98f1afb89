/*
 * Describes one function entry: its tag, name and parameters, and its styling as font, background
 * and border colours plus a corner radius. All of these are strings except radius.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class Function implements BaseModel{
	/**
	 * func_tag, func_name, func_params and font_color start empty, while bg_color and
	 * font_bordercolor start null. Unless a setter stored null, callers need to null-check only
	 * the latter two.
	 */
	private String func_tag = "";
	private String func_name = "";
	private String func_params = "";
	private String font_color = "";
	private String bg_color;
	private String font_bordercolor;
	/**
	 * An unset radius reads as 0.
	 */
	private int radius = 0;

	public String getBg_color() {
		return bg_color;
	}

	public String getFont_bordercolor() {
		return font_bordercolor;
	}

	public String getFont_color() {
		return font_color;
	}

	public String getFunc_name() {
		return func_name;
	}

	public String getFunc_params() {
		return func_params;
	}

	public String getFunc_tag() {
		return func_tag;
	}

	public int getRadius() {
		return radius;
	}

	public void setBg_color(String bg_color) {
		this.bg_color = bg_color;
	}

	public void setFont_bordercolor(String font_bordercolor) {
		this.font_bordercolor = font_bordercolor;
	}

	public void setFont_color(String font_color) {
		this.font_color = font_color;
	}

	public void setFunc_name(String func_name) {
		this.func_name = func_name;
	}

	public void setFunc_params(String func_params) {
		this.func_params = func_params;
	}

	public void setFunc_tag(String func_tag) {
		this.func_tag = func_tag;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}
}
