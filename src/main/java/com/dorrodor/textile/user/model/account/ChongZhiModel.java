/*
 * Holds the member's recharge cards beside a total. total_amount and each Card's amount are
 * strings, and nothing here adds the card amounts together. The total is therefore only what was
 * set, and it need not match the sum of the cards.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * The member's store recharge cards and their total.
 */
public class ChongZhiModel implements BaseModel {
    private String total_amount;
    private ArrayList<Card> cards;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    public void setCards(ArrayList<Card> cards) {
        this.cards = cards;
    }

    /**
     * Holds one card: its amount and its store name, both strings kept as given.
     */
    public static class Card implements BaseModel {
        private String amount;
        private String store_name;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
