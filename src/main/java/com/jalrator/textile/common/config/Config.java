/*
 * Keeps the app's global switches and chooses the server host for each kind of request in the
 * current environment. A static block fills the shared Endpoint host fields for the default env as
 * soon as the class loads. setEnv fills them again for a new env. setApiAddress stores one custom
 * address in SettingManager, and loadApiAddress applies the saved one again. Both go through
 * applyAddress, which points every host at that address under a fixed path prefix, and the NodeJs,
 * Php and Java domain inits run again after all Endpoint fields are written.
 */
package com.jalrator.textile.common.config;

import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.setting.SettingManager;

/*************************************************************************
 描    述：全局相关配置的设置类
 *************************************************************************/
public class Config {
    public static boolean enableDebug = false;
    /**
     * Compared by exact string against prod, staging, test1, test2 and test3. Any other value
     * makes initEndpoints leave the Endpoint fields as they were, and all four is* checks return
     * false.
     */
    public static String env = "prod";
    public static boolean useLocalMock = false;
    public static boolean forceHttps = false;
    /**
     * Sent as SystemSiteId by both parameter providers.
     */
    public static int siteId = 1;
    public static int appId = 1;
    public static String channelId = "1";
    /** Whether the order detail shows the "寄件信息" (sender) row. */
    public static boolean showSenderInfo = true;

    /**
     * Node.js base address for each env. applyAddress overwrites the one for the current env, so
     * any later initEndpoints for that env copies the custom address into Endpoint.nodeJsHost.
     */
    private static String nodejsTest1Address = "http://nodejs-api.test1.fabricmall.example";
    private static String nodejsTest2Address = "http://nodejs-api.test2.fabricmall.example";
    private static String nodejsTest3Address = "http://nodejs-api.test3.fabricmall.example";
    private static String nodejsStagingAddress = "http://nodejs-api.stage.fabricmall.example";
    private static String nodejsProdAddress = "http://api.fabricmall.example";

    /**
     * Only initEndpoints reads the PHP bases, and applyAddress never changes them.
     */
    private static String phpTest1Address = "http://www.test1.fabricmall.example/mobile/index.php";
    private static String phpTest2Address = "http://www.test2.fabricmall.example/mobile/index.php";
    private static String phpTest3Address = "http://www.test3.fabricmall.example/mobile/index.php";
    private static String phpStagingAddress = "http://www.stage.fabricmall.example/mobile/index.php";
    private static String phpProdAddress = "http://www.fabricmall.example/mobile/index.php";

    static {
        // The block sits after the field initializers, so env and every address field already have
        // values when it runs, and Endpoint holds the prod hosts before any setEnv call.
        initEndpoints();
    }

    /**
     * 设置直接的地址
     */
    public static void setApiAddress(String address) {
        // For empty input neither the stored value nor the live hosts change.
        if (StringUtil.isEmpty(address)) {
            return;
        }
        // Saved before it is applied, so loadApiAddress on a later start restores the same
        // address.
        SettingManager.putString("KEY_API_ADDRESS", address);

        applyAddress(address);
    }

    /**
     * 读取已保存的地址并应用
     */
    public static void loadApiAddress() {
        // With no saved address the check below returns early, and the hosts stay as initEndpoints
        // set them.
        String address = SettingManager.getString("KEY_API_ADDRESS", "");  // NO I18N
        if (StringUtil.isEmpty(address)) {
            return;
        }
        applyAddress(address);
    }

    /**
     * Writes all eight Endpoint host fields from the branch whose name equals env. If no branch
     * matches, no field is touched, yet the three domain inits still run.
     */
    private static void initEndpoints() {
        //endpoint domain
        if ("prod".equals(env)) {
            Endpoint.mobileHost = "http://www.fabricmall.example/mobile/index.php";
            Endpoint.phpHost = phpProdAddress;
            Endpoint.phpApiHost = "http://api-pl.fabricmall.example";
            Endpoint.shopHost = "http://www.fabricmall.example/shop/index.php";
            Endpoint.nodeJsApiHost = "http://api.fabricmall.example";
            Endpoint.nodeJsHost = nodejsProdAddress;
            Endpoint.extApiHost = "http://extapi.fabricmall.example";
            Endpoint.bladeGatewayHost = "http://blade-gateway.fabricgroup.example";
        } else if ("staging".equals(env)) {
            Endpoint.mobileHost = "http://www.stage.fabricmall.example/mobile/index.php";
            Endpoint.phpHost = phpStagingAddress;
            Endpoint.phpApiHost = "http://php-api.stage.fabricmall.example";
            Endpoint.shopHost = "http://www.stage.fabricmall.example/shop/index.php";
            Endpoint.nodeJsApiHost = "http://nodejs-api.stage.fabricmall.example";
            Endpoint.nodeJsHost = nodejsStagingAddress;
            Endpoint.extApiHost = "http://extapi.stage.fabricmall.example";
            Endpoint.bladeGatewayHost = "http://blade-gateway.stage.fabricgroup.example";
        } else if ("test1".equals(env)) {
            Endpoint.mobileHost = "http://www.test1.fabricmall.example/mobile/index.php";
            Endpoint.phpHost = phpTest1Address;
            Endpoint.phpApiHost = "http://php-api.test1.fabricmall.example";
            Endpoint.shopHost = "http://www.test1.fabricmall.example/shop/index.php";
            Endpoint.nodeJsApiHost = "http://nodejs-api.test1.fabricmall.example";
            Endpoint.nodeJsHost = nodejsTest1Address;
            Endpoint.extApiHost = "http://extapi.test1.fabricmall.example";
            Endpoint.bladeGatewayHost = "http://blade-gateway.test1.fabricgroup.example";
        } else if ("test2".equals(env)) {
            Endpoint.mobileHost = "http://www.test2.fabricmall.example/mobile/index.php";
            Endpoint.phpHost = phpTest2Address;
            Endpoint.phpApiHost = "http://php-api.test2.fabricmall.example";
            Endpoint.shopHost = "http://www.test2.fabricmall.example/shop/index.php";
            Endpoint.nodeJsApiHost = "http://nodejs-api.test2.fabricmall.example";
            Endpoint.nodeJsHost = nodejsTest2Address;
            Endpoint.extApiHost = "http://extapi.test2.fabricmall.example";
            Endpoint.bladeGatewayHost = "http://blade-gateway.test2.fabricgroup.example";
        } else if ("test3".equals(env)) {
            Endpoint.mobileHost = "http://www.test3.fabricmall.example/mobile/index.php";
            Endpoint.phpHost = phpTest3Address;
            Endpoint.phpApiHost = "http://php-api.test3.fabricmall.example";
            Endpoint.shopHost = "http://www.test3.fabricmall.example/shop/index.php";
            Endpoint.nodeJsApiHost = "http://nodejs-api.test3.fabricmall.example";
            Endpoint.nodeJsHost = nodejsTest3Address;
            Endpoint.extApiHost = "http://extapi.test3.fabricmall.example";
            Endpoint.bladeGatewayHost = "http://blade-gateway.test3.fabricgroup.example";

        }
        // Called only after the host fields are written, both here and in applyAddress.
        NodeJsDomain.init();
        PhpDomain.init();
        JavaDomain.init();
    }

    /**
     * 将地址应用到当前环境的 Node.js 地址, 其它主机也指向该地址 (按主机种类加路径前缀)
     */
    private static void applyAddress(String address) {
        // Records the address as the current env's Node.js base so that initEndpoints below copies
        // it into Endpoint.nodeJsHost.
        if ("prod".equals(env)) {
            nodejsProdAddress = address;
        } else if ("staging".equals(env)) {
            nodejsStagingAddress = address;
        } else if ("test1".equals(env)) {
            nodejsTest1Address = address;
        } else if ("test2".equals(env)) {
            nodejsTest2Address = address;
        } else if ("test3".equals(env)) {
            nodejsTest3Address = address;
        }
        // Resets every host to the env defaults before the overrides below. For an env that no
        // branch matches, nodeJsHost keeps whatever it held before.
        initEndpoints();
        // The other hosts go to the same address, under a first path segment naming the host kind.
        Endpoint.nodeJsApiHost = address + "/nodejs-api";
        // The address is joined as given: for address A, phpHost becomes A/php/index.php and
        // bladeGatewayHost becomes A/java, so a trailing slash in A gives a double slash.
        Endpoint.phpHost = address + "/php/index.php";
        Endpoint.phpApiHost = address + "/php-api";
        Endpoint.mobileHost = address + "/mobile/index.php";
        Endpoint.shopHost = address + "/shop/index.php";
        Endpoint.extApiHost = address + "/ext-api";
        Endpoint.bladeGatewayHost = address + "/java";
        // The domains are initialized a second time so they run with the overridden hosts in
        // place, not the ones from initEndpoints.
        NodeJsDomain.init();
        PhpDomain.init();
        JavaDomain.init();
    }

    /**
     * 是否为测试环境
     * 默认为正式环境
     */
    public static boolean isTestEnv() {
        // With the constant first in equals, a null env gives false and does not throw.
        return "test1".equals(env) || "test2".equals(env) || "test3".equals(env);
    }

    public static boolean isNonProduction() {
        // True for staging and the three test envs. Prod and any unrecognized env give false.
        return isTestEnv() || isStaging();
    }

    public static boolean isProd() {
        return "prod".equals(env);
    }

    public static boolean isStaging() {
        return "staging".equals(env);
    }

    public static void setEnv(String env) {
        // Rebuilds the hosts for the new env. The Node.js base of an env that applyAddress changed
        // still holds the custom address, while every other host returns to that env's defaults.
        Config.env = env;
        initEndpoints();
    }

}
