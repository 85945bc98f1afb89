/*
 * One selectable filter option: a long key, a label and a checked flag, with its identity set by
 * the key alone.
 */
package com.dorrodor.textile.shoppingmall.model.storenew;

/**
 * One option of the store filter; equal when the keys are.
 */
public class StoreFilterViewBean {
    private long key;
    private String value;
    private boolean check;

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Label and check are ignored, so two options with key 3, one checked and one not, are equal,
     * and a HashSet keeps only the first.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof StoreFilterViewBean && ((StoreFilterViewBean) o).key == key;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(key);
    }
}
