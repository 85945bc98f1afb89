/*
 * Turns annotated interface methods into DataMiner objects through a dynamic proxy, and holds
 * static state that the app sets and the package reads. The state is the context, the
 * default-params provider, the user key and token, and the gateway authorization. Each proxied
 * call goes through createMiner. GET or POST gives the HTTP method, the entity type and the path;
 * NodeJS, PHP or JavaApi gives the host; parameter annotations give the fields, the path segments
 * and the files. Hosts are read from the domain fields when each method is called, so the domain
 * init() methods need to have run by then.
 */
package com.jalrator.android.framework.data;

import android.content.Context;

import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entry point of the data layer. create(X.class) implements a Miners interface: each method call
 * returns a DataMiner, not yet started, built from the method's annotations and arguments.
 */
public final class ZData {
    private static Context context;
    private static DefaultParamsProvider paramsProvider;
    private static String key;
    private static String token;
    private static String javaAuthorization;

    private ZData() {
    }

    /** Called once by the application with its context and the default parameters of every request. */
    public static void init(Context appContext, DefaultParamsProvider provider) {
        context = appContext;
        paramsProvider = provider;
    }

    public static Context getContext() {
        return context;
    }

    static DefaultParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    /** The logged-in user's key, sent as the default "key" parameter. */
    public static String getKey() {
        return key;
    }

    public static void setKey(String userKey) {
        key = userKey;
    }

    /** The logged-in user's token. */
    public static String getToken() {
        return token;
    }

    public static void setToken(String userToken) {
        token = userToken;
    }

    /** The gateway token that @JavaApi requests carry. */
    public static void setJavaAuthorization(String authorization) {
        javaAuthorization = authorization;
    }

    static String getJavaAuthorization() {
        return javaAuthorization;
    }

    /**
     * get, getMiner, getMiners and getService all just call create.
     */
    public static <T extends MinerFactory> T get(Class<T> cls) {
        return create(cls);
    }

    public static <T extends MinerFactory> T getMiner(Class<T> cls) {
        return create(cls);
    }

    public static <T extends MinerFactory> T getMiners(Class<T> cls) {
        return create(cls);
    }

    public static <T extends MinerFactory> T getService(Class<T> cls) {
        return create(cls);
    }

    public static <T extends MinerFactory> T create(Class<T> cls) {
        // A new proxy and handler are built on every call; nothing is cached.
        return cls.cast(Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    // Object methods such as toString, equals and hashCode run on the handler
                    // object, not on the proxy.
                    return method.invoke(this, args);
                }
                return createMiner(method, args);
            }
        }));
    }

    /**
     * The url is the domain's host plus the uri (a PHP uri names the act, and its "op" parameter
     * goes next to it: ?act=uri&op=op), with each ":name" segment filled from @Param(":name"); the
     * other arguments become parameters and files.
     */
    private static DataMiner createMiner(Method method, Object[] args) {
        // Stays null unless an argument is a DataMinerObserver; if there are several, the last one
        // wins.
        DataMiner.DataMinerObserver observer = null;
        DataMiner miner = new DataMiner(null);
        String uri;
        GET get = method.getAnnotation(GET.class);
        if (get != null) {
            uri = get.uri();
            miner.dataType = get.dataType();
        } else {
            // Without GET the method must carry POST; with neither, post is null and the next
            // lines throw a NullPointerException.
            POST post = method.getAnnotation(POST.class);
            miner.method = "POST";
            uri = post.uri();
            miner.dataType = post.dataType();
            // Only POST copies contentType, so a GET's contentType is not read here.
            miner.contentType = post.contentType();
        }
        NodeJS nodeJs = method.getAnnotation(NodeJS.class);
        PHP php = method.getAnnotation(PHP.class);
        // The checks run in order, so NodeJS wins over PHP, and PHP over JavaApi, when more than
        // one is present.
        String host = Endpoint.nodeJsHost;
        if (nodeJs != null) {
            host = nodeJs.value().host;
        } else if (php != null) {
            host = php.value().host;
            // Example: uri "member" becomes "?act=member".
            uri = "?act=" + uri;
        } else if (method.isAnnotationPresent(JavaApi.class)) {
            host = JavaDomain.host;
            miner.javaApi = true;
        }
        miner.cacheable = method.isAnnotationPresent(Cache.class);
        Annotation[][] annotations = method.getParameterAnnotations();
        // args is null for a method with no parameters.
        for (int i = 0; args != null && i < args.length; i++) {
            if (args[i] instanceof DataMiner.DataMinerObserver) {
                observer = (DataMiner.DataMinerObserver) args[i];
            }
            for (Annotation a : annotations[i]) {
                // Null arguments are skipped for every annotation, so their field or path segment
                // is left out.
                if (a instanceof Param && args[i] != null) {
                    String name = ((Param) a).value();
                    if (name.startsWith(":")) {
                        // Example: ":id" with argument 42 turns "/goods/:id/detail" into
                        // "/goods/42/detail". The lookahead stops ":id" matching inside ":idx",
                        // and the quoting keeps the name and the value from being read as regex
                        // syntax.
                        uri = uri.replaceAll(Pattern.quote(name) + "(?!\\w)", Matcher.quoteReplacement(String.valueOf(args[i])));
                    } else {
                        // A later argument with the same name overwrites an earlier one, including
                        // one that came from a MapParam.
                        miner.params.put(name, args[i]);
                    }
                } else if (a instanceof MapParam && args[i] != null) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) args[i]).entrySet()) {
                        // Entries with null values are dropped, and keys are turned into strings.
                        if (e.getValue() != null) {
                            miner.params.put(String.valueOf(e.getKey()), e.getValue());
                        }
                    }
                } else if (a instanceof File && args[i] != null) {
                    // The cast throws a ClassCastException if a @File argument is not an
                    // UploadFile.
                    miner.files.put(((File) a).value(), (UploadFile) args[i]);
                }
            }
        }
        if (php != null && miner.params.containsKey("op")) {
            // Example: PHP uri "member" with param op="list" gives "?act=member&op=list", and op
            // is no longer sent as a field.
            uri += "&op=" + miner.params.remove("op");
        }
        // Plain concatenation: no separator is added between host and uri.
        miner.url = host + uri;
        miner.observer = observer;
        return miner;
    }
}
