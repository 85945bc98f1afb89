/*
 * Holds a member's profile, cached on disk as a greenDAO entity and passed between Android
 * components as a Parcelable. delete, refresh and update go through myDao, which only
 * __setDaoSession fills. An instance built by a constructor or read from a Parcel therefore throws
 * DaoException until it is attached. writeToParcel and the Parcel constructor must handle the
 * fields in one shared order. A few accessors turn the stored codes into a boolean or a gender
 * label.
 */
package com.jalrator.textile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.db.DaoSession;
import com.jalrator.textile.common.db.UserDao;

import org.greenrobot.greendao.DaoException;

/**
 * 缓存到硬盘的User
 */
public class User implements Parcelable, BaseModel {

    private Long _id;
    private String key;
    private String member_name;
    private String member_truename;
    private String member_avatar;
    private String member_lv;
    private String member_mobile;
    private int member_mobile_bind = 1;// 是否绑定手机 0否 1是
    private String member_email;
    private int member_email_bind = 1;// 是否绑定邮箱 0否 1是
    private String is_paypassword;//是否设置交易密码  1是，0否
    /**
     * Defaults to "0" so canCash stays false until a value arrives.
     */
    private String can_cash = "0";
    private String backgroundimg;
    private int news_num;
    private int member_sex;
    private String member_qq;
    private String member_ww;
    private String partner_id;
    private String member_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserDao myDao;

    public User() {
    }

    /**
     * Sets every persisted field, including both bind flags and can_cash, so their field defaults
     * apply only to the no-argument constructor.
     */
    public User(Long _id, String key, String member_name, String member_truename,
            String member_avatar, String member_lv, String member_mobile, int member_mobile_bind,
            String member_email, int member_email_bind, String is_paypassword, String can_cash,
            String backgroundimg, int news_num, int member_sex, String member_qq, String member_ww,
            String partner_id, String member_id) {
        this._id = _id;
        this.key = key;
        this.member_name = member_name;
        this.member_truename = member_truename;
        this.member_avatar = member_avatar;
        this.member_lv = member_lv;
        this.member_mobile = member_mobile;
        this.member_mobile_bind = member_mobile_bind;
        this.member_email = member_email;
        this.member_email_bind = member_email_bind;
        this.is_paypassword = is_paypassword;
        this.can_cash = can_cash;
        this.backgroundimg = backgroundimg;
        this.news_num = news_num;
        this.member_sex = member_sex;
        this.member_qq = member_qq;
        this.member_ww = member_ww;
        this.partner_id = partner_id;
        this.member_id = member_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null also clears myDao, so later delete, refresh or update calls throw again.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    public boolean canCash() {
        // Only the exact string "1" counts; null, "0" or any other value gives false.
        return StringUtil.isEqual(can_cash, "1");
    }

    public void setCan_cash(String can_cash) {
        this.can_cash = can_cash;
    }

    public String getCan_cash() {
        return can_cash;
    }

    public String getBackgroundimg() {
        return backgroundimg;
    }

    public void setBackgroundimg(String backgroundimg) {
        this.backgroundimg = backgroundimg;
    }

    public String getIs_paypassword() {
        return is_paypassword;
    }

    public void setIs_paypassword(String is_paypassword) {
        this.is_paypassword = is_paypassword;
    }

    public int getNews_num() {
        return news_num;
    }

    public void setNews_num(int news_num) {
        this.news_num = news_num;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getMember_email() {
        return member_email;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getGender() {
        // 1 maps to the male label, 2 to the female label, and any other value, including the
        // default 0, to the undisclosed label.
        return member_sex == 1 ? "男" : member_sex == 2 ? "女" : "保密";
    }

    public String getMember_lv() {
        return member_lv;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getKey() {
        return key;
    }

    public String getMember_id() {
        return member_id;
    }

    public int getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(int member_sex) {
        this.member_sex = member_sex;
    }

    public String getMember_qq() {
        return member_qq;
    }

    public void setMember_qq(String member_qq) {
        this.member_qq = member_qq;
    }

    public String getMember_ww() {
        return member_ww;
    }

    public void setMember_ww(String member_ww) {
        this.member_ww = member_ww;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_lv(String member_lv) {
        this.member_lv = member_lv;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public void setMember_email(String member_email) {
        this.member_email = member_email;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_mobile_bind(int member_mobile_bind) {
        this.member_mobile_bind = member_mobile_bind;
    }

    public int getMember_mobile_bind() {
        return member_mobile_bind;
    }

    public int getMember_email_bind() {
        return member_email_bind;
    }

    public void setMember_email_bind(int member_email_bind) {
        this.member_email_bind = member_email_bind;
    }

    public boolean isBindPhone() {
        // Any nonzero value counts as bound, so a stored 2 reads as true even though setBindPhone
        // writes only 0 or 1.
        return member_mobile_bind != 0;
    }

    public void setBindPhone(boolean bindPhone) {
        member_mobile_bind = bindPhone ? 1 : 0;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no slot for a null Long, so a flag byte comes first: 0 means null and no
        // long follows, 1 means a long follows.
        if (this._id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this._id);
        }
        // These writes define the parcel layout. The Parcel constructor must read the same types
        // in the same sequence, or every later field is misread.
        dest.writeString(this.key);
        dest.writeString(this.member_name);
        dest.writeString(this.member_truename);
        dest.writeString(this.member_avatar);
        dest.writeString(this.member_lv);
        dest.writeString(this.member_mobile);
        dest.writeInt(this.member_mobile_bind);
        dest.writeString(this.member_email);
        dest.writeInt(this.member_email_bind);
        dest.writeString(this.is_paypassword);
        dest.writeString(this.can_cash);
        dest.writeString(this.backgroundimg);
        dest.writeInt(this.news_num);
        dest.writeInt(this.member_sex);
        dest.writeString(this.member_qq);
        dest.writeString(this.member_ww);
        dest.writeString(this.partner_id);
        dest.writeString(this.member_id);
    }

    /**
     * daoSession and myDao are not restored here, so a copy read from a Parcel is detached until
     * __setDaoSession is called.
     */
    protected User(Parcel in) {
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.key = in.readString();
        this.member_name = in.readString();
        this.member_truename = in.readString();
        this.member_avatar = in.readString();
        this.member_lv = in.readString();
        this.member_mobile = in.readString();
        this.member_mobile_bind = in.readInt();
        this.member_email = in.readString();
        this.member_email_bind = in.readInt();
        this.is_paypassword = in.readString();
        this.can_cash = in.readString();
        this.backgroundimg = in.readString();
        this.news_num = in.readInt();
        this.member_sex = in.readInt();
        this.member_qq = in.readString();
        this.member_ww = in.readString();
        this.partner_id = in.readString();
        this.member_id = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays when unparceling.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
