/*
 * Groups two item lists, a gift and a packet, that share one Goods type. Either wrapper, and
 * either goods_list, stays null until assigned.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GiftAndPacketBean implements BaseModel {

    public Gift gift;
    public Packet packet;

    public static class Gift implements BaseModel {

        public ArrayList<Goods> goods_list;

    }


    public static class Packet implements BaseModel {

        public ArrayList<Goods> goods_list;

    }

    public static class Goods implements BaseModel {
        /**
         * Starts at 1, so a Goods built in code counts as one unit unless changed.
         */
        public int number = 1;


        public String goods_id;

        public String goods_name;

        public String goods_price;

        public String goods_stcids;

        public String goods_weight;

    }
}
