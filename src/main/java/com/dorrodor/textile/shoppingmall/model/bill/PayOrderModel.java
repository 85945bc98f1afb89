/*
 * Groups payment-order records by date. It holds totals for money in and out, each as a raw and a
 * yuan string, plus a list of XDataBase entries. Each entry holds year, month, day and key strings
 * and a list of PayOrderListModel records. Lists are stored and returned by reference and are null
 * until set.
 */
package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PayOrderModel implements BaseModel {


    /**
     * The totals are strings with no parsing; the raw and yuan variants are kept apart and nothing
     * here keeps them consistent.
     */
    private String total_in_money;
    private String total_in_money_yuan;
    private String total_out_money;
    private String total_out_money_yuan;
    private ArrayList<XDataBase> data;

    public ArrayList<XDataBase> getData() {
        return data;
    }

    public String getTotal_in_money() {
        return total_in_money;
    }

    public String getTotal_in_money_yuan() {
        return total_in_money_yuan;
    }

    public String getTotal_out_money() {
        return total_out_money;
    }

    public String getTotal_out_money_yuan() {
        return total_out_money_yuan;
    }

    public void setData(ArrayList<XDataBase> data) {
        this.data = data;
    }

    public void setTotal_in_money(String total_in_money) {
        this.total_in_money = total_in_money;
    }

    public void setTotal_in_money_yuan(String total_in_money_yuan) {
        this.total_in_money_yuan = total_in_money_yuan;
    }

    public void setTotal_out_money(String total_out_money) {
        this.total_out_money = total_out_money;
    }

    public void setTotal_out_money_yuan(String total_out_money_yuan) {
        this.total_out_money_yuan = total_out_money_yuan;
    }

    /**
     * One date bucket; its date parts are strings here while each PayOrderListModel keeps its own
     * as ints, so the two are never compared in this code.
     */
    public static class XDataBase implements BaseModel{

        private String day;
        /**
         * key is a free string; nothing here derives it from year, month and day.
         */
        private String key;
        private String month;
        private String year;
        private ArrayList<PayOrderListModel> list;

        public String getDay() {
            return day;
        }

        public String getKey() {
            return key;
        }

        public ArrayList<PayOrderListModel> getList() {
            return list;
        }

        public String getMonth() {
            return month;
        }

        public String getYear() {
            return year;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setList(ArrayList<PayOrderListModel> list) {
            this.list = list;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setYear(String year) {
            this.year = year;
        }


    }
}
