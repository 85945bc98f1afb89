/*
 * Groups the user-centre data: a bank-card flag, a menu list, a dashboard list and the account
 * balance.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class UserCenterModel implements BaseModel{
	/**
	 * An unset hasBankcard reads as false.
	 */
	private boolean hasBankcard;
	private ArrayList<MenuModel> menus;
	/**
	 * The lists and the balance stay null until set, and the getters return the stored references
	 * rather than copies.
	 */
	private ArrayList<Menu> dashboard;
	private AccountBalanceModel accountBalance;

	public AccountBalanceModel getAccountBalance() {
		return accountBalance;
	}

	public ArrayList<Menu> getDashboard() {
		return dashboard;
	}

	public ArrayList<MenuModel> getMenus() {
		return menus;
	}

	public boolean isHasBankcard() {
		return hasBankcard;
	}

	public void setAccountBalance(AccountBalanceModel accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setDashboard(ArrayList<Menu> dashboard) {
		this.dashboard = dashboard;
	}

	public void setHasBankcard(boolean hasBankcard) {
		this.hasBankcard = hasBankcard;
	}

	public void setMenus(ArrayList<MenuModel> menus) {
		this.menus = menus;
	}
}
