/*
 * Holds a recipient address and a sender address, each a nested bean whose id starts at the
 * sentinel IS_NULL so that isNull and isNotNull tell an unset bean from a filled one. Static copy
 * methods build these beans from other shapes: SenderAddressBean.copy turns a recipient
 * AddressBean into a sender, SenderAddressBean.copyAddressBean maps a SenderAddress, and
 * AddressBean.copyAddressBean maps an Address whose ids are parsed from text through NumberUtil.
 * Each copy method returns null for null input and otherwise a new bean.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class BuyAddressModel implements BaseModel
{

    public AddressBean getAddress()
    {
        return address;
    }

    public SenderAddressBean getSender_address()
    {
        return sender_address;
    }

    public void setAddress(AddressBean address)
    {
        this.address = address;
    }

    public void setSender_address(SenderAddressBean sender_address)
    {
        this.sender_address = sender_address;
    }

    /**
     * Sentinel id meaning no address is set; both nested beans start their id here, and isNull
     * compares against it. An id that really equals -999999 would therefore also read as unset.
     */
    public static final int IS_NULL = -999999;

    private AddressBean address;
    /**
     * Either field can be null, which is a separate case from a bean that is present but whose
     * isNull() is true.
     */
    private SenderAddressBean sender_address;

    public static class SenderAddressBean implements BaseModel
    {

        public String getSender_address()
        {
            return sender_address;
        }

        public int getSender_id()
        {
            return sender_id;
        }

        public String getSender_info()
        {
            return sender_info;
        }

        /**
         * Name and mobile getters pass through StringUtil.nullToEmpty; address and info are returned raw.
         */
        public String getSender_mobile()
        {
            return StringUtil.nullToEmpty(sender_mobile);
        }

        public String getSender_name()
        {
            return StringUtil.nullToEmpty(sender_name);
        }

        /**
         * The exact negation of isNull, based only on sender_id; the text fields are not
         * inspected.
         */
        public boolean isNotNull()
        {
            return sender_id != IS_NULL;
        }

        public boolean isNull()
        {
            return sender_id == IS_NULL;
        }

        public void setSender_address(String sender_address)
        {
            this.sender_address = sender_address;
        }

        public void setSender_id(int sender_id)
        {
            this.sender_id = sender_id;
        }

        public void setSender_info(String sender_info)
        {
            this.sender_info = sender_info;
        }

        public void setSender_mobile(String sender_mobile)
        {
            this.sender_mobile = sender_mobile;
        }

        public void setSender_name(String sender_name)
        {
            this.sender_name = sender_name;
        }

        private String sender_address;
        /**
         * Starts at IS_NULL; setSender_id or either copy method replaces it with the source id.
         */
        private int sender_id = IS_NULL;
        private String sender_info;
        private String sender_mobile;
        private String sender_name;


        /**
         * Maps address_id to sender_id, address to sender_address, area_info to sender_info,
         * mob_phone to sender_mobile and true_name to sender_name. area_id and city_id have no
         * sender counterpart and are dropped. A source whose address_id is still IS_NULL yields a
         * sender whose isNull() is also true.
         */
        public static SenderAddressBean copy(AddressBean bean)
        {
            if (bean == null)
            {
                return null;
            }

            SenderAddressBean bean1 = new SenderAddressBean();
            // Reads the private field directly, which Java allows because both beans are nested in
            // BuyAddressModel.
            bean1.setSender_id(bean.address_id);
            bean1.setSender_address(bean.getAddress());
            bean1.setSender_info(bean.getArea_info());
            bean1.setSender_mobile(bean.getMob_phone());
            bean1.setSender_name(bean.getTrue_name());

            return bean1;
        }

        /**
         * Copies all five fields one to one through the SenderAddress getters and stores whatever
         * they return, including null; the name and mobile then read back as "" through
         * nullToEmpty. sender_id is always overwritten, so isNull on the result follows the source
         * id.
         */
        public static SenderAddressBean copyAddressBean(SenderAddress address)
        {
            if (address == null)
            {
                return null;
            }

            SenderAddressBean senderAddressBean = new SenderAddressBean();
            senderAddressBean.setSender_name(address.getSender_name());
            senderAddressBean.setSender_mobile(address.getSender_mobile());
            senderAddressBean.setSender_address(address.getSender_address());
            senderAddressBean.setSender_id(address.getSender_id());
            senderAddressBean.setSender_info(address.getSender_info());
            return senderAddressBean;

        }

    }

    public static class AddressBean implements BaseModel
    {

        public String getAddress()
        {
            return address;
        }

        public int getAddress_id()
        {
            return address_id;
        }

        public long getArea_id()
        {
            return area_id;
        }

        public String getArea_info()
        {
            return area_info;
        }

        public long getCity_id()
        {
            return city_id;
        }

        /**
         * Returns "" instead of the stored value whenever StringUtil.isEmpty(mob_phone) holds.
         * copy(AddressBean) relies on this getter rather than the field.
         */
        public String getMob_phone()
        {
            if(StringUtil.isEmpty(mob_phone)){
                return "";
            }
            return mob_phone;
        }

        /**
         * Like getMob_phone, returns "" whenever StringUtil.isEmpty(true_name) holds, so copy
         * never passes a null name on.
         */
        public String getTrue_name()
        {
            if(StringUtil.isEmpty(true_name)){
                return "";
            }

            return true_name;
        }

        /**
         * The exact negation of isNull; only address_id decides it.
         */
        public boolean isNotNull()
        {
            return address_id != IS_NULL;
        }

        public boolean isNull()
        {
            return address_id == IS_NULL;
        }

        public void setAddress(String address)
        {
            this.address = address;
        }

        public void setAddress_id(int address_id)
        {
            this.address_id = address_id;
        }

        public void setArea_id(long area_id)
        {
            this.area_id = area_id;
        }

        public void setArea_info(String area_info)
        {
            this.area_info = area_info;
        }

        public void setCity_id(long city_id)
        {
            this.city_id = city_id;
        }

        public void setMob_phone(String mob_phone)
        {
            this.mob_phone = mob_phone;
        }

        public void setTrue_name(String true_name)
        {
            this.true_name = true_name;
        }

        private String address;
        /**
         * Starts at IS_NULL, so a bean built with new AddressBean() reports isNull() until an id
         * is set.
         */
        private int address_id = IS_NULL;
        /**
         * area_id and city_id are longs that stay 0 unless set.
         */
        private long area_id;
        private String area_info;
        private long city_id;
        private String mob_phone;
        private String true_name;

        /**
         * address_id is overwritten with whatever NumberUtil.parseInt returns, so the result's isNull()
         * depends on that value, not on the default. area_id and city_id come from NumberUtil.parseLong.
         * Null input gives null.
         */
        public static AddressBean copyAddressBean(Address address)
        {
            if (address == null)
            {
                return null;
            }

            AddressBean addressBean = new AddressBean();
            addressBean.setAddress(address.getAddress());
            addressBean.setAddress_id(NumberUtil.parseInt(address.getAddress_id(), 0));
            addressBean.setArea_id(NumberUtil.parseLong(address.getArea_id(), 0));
            addressBean.setArea_info(address.getArea_info());
            addressBean.setCity_id(NumberUtil.parseLong(address.getCity_id(), 0));
            addressBean.setMob_phone(address.getMob_phone());
            addressBean.setTrue_name(address.getTrue_name());

            return addressBean;
        }
    }
}
