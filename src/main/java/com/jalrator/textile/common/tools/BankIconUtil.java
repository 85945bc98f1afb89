/*
 * Maps a free-text bank name to a bank logo drawable by substring matching, falling back to a
 * default icon when nothing matches.
 */
package com.jalrator.textile.common.tools;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;

public class BankIconUtil {

    /**
     * Tests the name against a fixed list of bank-name fragments in this order and returns the
     * first match. Order decides the icon when a name contains more than one fragment, and a
     * fragment also matches any longer name that contains it, such as a branch name. A name that
     * holds none of the listed fragments gets icon_default_bank.
     */
    public static int getBankIcon(String bankName) {
        if (StringUtil.contains(bankName, "广发银行")) {
            return R.mipmap.icon_guang_fa_bank;
        } else if (StringUtil.contains(bankName, "平安银行")) {
            return R.mipmap.icon_ping_an_bank;
        } else if (StringUtil.contains(bankName, "邮政")) {
            return R.mipmap.icon_you_zheng_bank;
        } else if (StringUtil.contains(bankName, "中信银行")) {
            return R.mipmap.icon_zhong_xin_bank;
        } else if (StringUtil.contains(bankName, "兴业银行")) {
            return R.mipmap.icon_xing_ye_bank;
        } else if (StringUtil.contains(bankName, "北京银行")) {
            return R.mipmap.icon_bei_jing_bank;
        } else if (StringUtil.contains(bankName, "上海银行")) {
            return R.mipmap.icon_shang_hai_bank;
        } else if (StringUtil.contains(bankName, "浦发银行")) {
            return R.mipmap.icon_pu_fa_bank;
        } else if (StringUtil.contains(bankName, "工商银行")) {
            return R.mipmap.icon_gong_shang_bank;
        } else if (StringUtil.contains(bankName, "建设银行")) {
            return R.mipmap.icon_jian_she_bank;
        } else if (StringUtil.contains(bankName, "华夏银行")) {
            return R.mipmap.icon_hua_xia_bank;
        } else if (StringUtil.contains(bankName, "光大银行")) {
            return R.mipmap.icon_guang_da_bank;
        } else if (StringUtil.contains(bankName, "交通银行")) {
            return R.mipmap.icon_jiao_tong_bank;
        } else if (StringUtil.contains(bankName, "农业银行")) {
            return R.mipmap.icon_nong_ye_bank;
        } else if (StringUtil.contains(bankName, "招商银行")) {
            return R.mipmap.icon_zhao_shang_bank;
        } else if (StringUtil.contains(bankName, "中国银行")) {
            return R.mipmap.icon_zhong_guo_bank;
        } else {
            return R.mipmap.icon_default_bank;
        }
    }

}
