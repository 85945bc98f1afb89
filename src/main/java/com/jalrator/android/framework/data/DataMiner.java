package com.jalrator.android.framework.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One request. A Miner method (or DataMinerBuilder.build()) returns it configured but not started;
 * start() runs it on a background thread and calls the observer there, off the UI thread. The
 * loading dialog shows while it runs when a loading context is set; an error the observer does not
 * handle shows a toast.
 */
public class DataMiner {

    /** Normal fetches from the network; FailThenStale falls back to the last response on failure. */
    public enum FetchType {
        Normal, FailThenStale
    }

    public interface DataMinerObserver {
        void onDataSuccess(DataMiner miner);

        /** Returns true when it handled the error, so no default error toast shows. */
        boolean onDataError(DataMiner miner, DataMinerError error);
    }

    /** Work run in place of a request; its result becomes the miner's data. */
    public interface DataMinerLocalJob {
        Object execute();
    }

    public static class DataMinerError {
        /** No response, or an HTTP error status (the code). */
        public static final int TYPE_NETWORK = 1;
        /** The envelope's non-zero responseStatus (the code) and responseMsg. */
        public static final int TYPE_SERVER = 2;
        /** A body that could not be parsed. */
        public static final int TYPE_PARSE = 3;

        private final int type;
        private final int code;
        private final String message;

        public DataMinerError(int type, int code, String message) {
            this.type = type;
            this.code = code;
            this.message = message;
        }

        public int getType() {
            return type;
        }

        public int getCode() {
            return code;
        }

        public int getErrorCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getErrorMessage() {
            return message;
        }
    }

    /** Builds a miner for an ad-hoc url (e.g. a download) or for a local job. */
    public static class DataMinerBuilder {
        private final DataMiner miner = new DataMiner(null);

        public void setMethod(String method) {
            miner.method = method;
        }

        public void setUrl(String url) {
            miner.url = url;
        }

        public void setObserver(DataMinerObserver observer) {
            miner.observer = observer;
        }

        public void setLocalJob(DataMinerLocalJob localJob) {
            miner.localJob = localJob;
        }

        public DataMiner build() {
            return miner;
        }
    }

    /** responseStatus of a request that needs the user to log in again. */
    public static final int NEED_LOGIN = 401;

    /** Last bodies of the requests that may be served stale, by method, url and parameters. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    String method = "GET";
    String url;
    String contentType;
    final Map<String, Object> params = new LinkedHashMap<>();
    final Map<String, UploadFile> files = new LinkedHashMap<>();
    /** The entity class of a Miner method; null for builder miners, whose data is the body text. */
    Class<?> dataType;
    boolean cacheable;
    boolean javaApi;

    DataMinerObserver observer;
    private DataMinerLocalJob localJob;
    private JsonParser parser;
    private boolean showLoading = true;
    private boolean showErrorToast = true;
    private boolean useCache = true;
    private boolean retryable = true;
    private boolean cancelable = true;
    private Context loadingContext;
    private String loadingMessage;
    private int tag;
    private int code;
    private FetchType fetchType = FetchType.Normal;
    private File downloadFile;
    private int httpCode;
    private volatile Object data;

    protected DataMiner(DataMinerObserver observer) {
        this.observer = observer;
    }

    protected DataMinerObserver getObserver() {
        return observer;
    }

    public void start() {
        start(FetchType.Normal);
    }

    public void work() {
        start();
    }

    public void execute() {
        start();
    }

    public void start(FetchType fetchType) {
        this.fetchType = fetchType;
        if (showLoading && loadingContext != null) {
            LoadingDialog.show(loadingContext, loadingMessage, cancelable);
        }
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        });
    }

    /** Saves the response body to file, then calls the observer. */
    public void download(File file) {
        downloadFile = file;
        start();
    }

    /** The parsed entity (or the parser's or local job's result). */
    @SuppressWarnings("unchecked")
    public <E> E getData() {
        return (E) data;
    }

    public <E> E getEntity() {
        return getData();
    }

    public void setParser(JsonParser parser) {
        this.parser = parser;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void showLoading(Context context, String message) {
        loadingContext = context;
        loadingMessage = message;
    }

    public void setLoadingContext(Context context) {
        loadingContext = context;
    }

    /** Whether the loading dialog can be cancelled by the user. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setShowErrorToast(boolean show) {
        showErrorToast = show;
    }

    /** false: neither store nor serve a stale response for this request. */
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /** Nothing in the data layer retries a request, so this flag changes no behaviour here. */
    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    /** A request code a list view stamps on its miners. */
    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private void fetch() {
        if (localJob != null) {
            data = localJob.execute();
            succeed();
            return;
        }
        String key = method + " " + url + " " + params + " " + ZData.getKey();
        boolean stale = useCache && (cacheable || fetchType == FetchType.FailThenStale);
        String body;
        try {
            body = request();
            if (downloadFile != null) {
                succeed();
                return;
            }
            if (stale) {
                CACHE.put(key, body);
            }
        } catch (IOException e) {
            body = stale ? CACHE.get(key) : null;
            if (body == null) {
                fail(new DataMinerError(DataMinerError.TYPE_NETWORK,
                        httpCode > 0 ? httpCode : NetworkError.NO_CONNECTION, e.getMessage()));
                return;
            }
        }
        try {
            data = parser != null ? parser.parse(body) : parse(body);
        } catch (RuntimeException e) {
            fail(new DataMinerError(DataMinerError.TYPE_PARSE, NetworkError.PARSE_FAILED, e.getMessage()));
            return;
        }
        if (data instanceof BaseDataEntity && ((BaseDataEntity<?>) data).getResponseStatus() != 0) {
            BaseDataEntity<?> entity = (BaseDataEntity<?>) data;
            if (entity.getResponseStatus() == NEED_LOGIN) {
                EventBus.getDefault().post(new NotifyErrorEvent(true));
            }
            fail(new DataMinerError(DataMinerError.TYPE_SERVER, entity.getResponseStatus(), entity.getResponseMsg()));
            return;
        }
        succeed();
    }

    /** Envelope fields into a new dataType; the payload as the type argument of its superclass. */
    private Object parse(String body) {
        if (dataType == null) {
            return body;
        }
        JSONObject json = JSON.parseObject(body);
        Object payload = json.remove("responseData");
        BaseDataEntity<Object> entity = (BaseDataEntity<Object>) json.toJavaObject(dataType);
        Type superType = dataType.getGenericSuperclass();
        Type payloadType = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        entity.setResponseData(TypeUtils.cast(payload, payloadType, ParserConfig.getGlobalInstance()));
        return entity;
    }

    /**
     * The default parameters are the provider's and the logged-in user's "key".
     * GET sends the default and own parameters as the query; POST as a form, as multipart parts
     * with the files, or (with a JSON contentType) its own parameters as the JSON body and the
     * default ones as the query.
     */
    private String request() throws IOException {
        Map<String, Object> fields = new LinkedHashMap<>();
        DefaultParamsProvider provider = ZData.getParamsProvider();
        if (dataType != null && provider != null) {
            for (Map.Entry<String, Object> e : provider.getDefaultParams().entrySet()) {
                if (e.getValue() != null) {
                    fields.put(e.getKey(), e.getValue());
                }
            }
        }
        if (dataType != null && ZData.getKey() != null) {
            fields.put("key", ZData.getKey());
        }
        boolean json = StringUtil.isNotEmpty(contentType) && contentType.contains("json");
        String target = url;
        if (json) {
            target = withQuery(target, fields);
            fields = params;
        } else {
            fields.putAll(params);
        }
        if ("GET".equals(method)) {
            target = withQuery(target, fields);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (javaApi && ZData.getJavaAuthorization() != null) {
            connection.setRequestProperty("Blade-Auth", ZData.getJavaAuthorization());
        }
        if (!"GET".equals(method)) {
            connection.setDoOutput(true);
            if (!files.isEmpty()) {
                String boundary = "----DataMiner" + System.nanoTime();
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                writeMultipart(connection.getOutputStream(), boundary, fields);
            } else {
                connection.setRequestProperty("Content-Type",
                        json ? contentType : "application/x-www-form-urlencoded; charset=utf-8");
                String text = json ? JSON.toJSONString(fields) : encode(fields);
                OutputStream out = connection.getOutputStream();
                out.write(text.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
        }
        httpCode = connection.getResponseCode();
        if (httpCode >= 400) {
            throw new IOException("HTTP " + httpCode);
        }
        InputStream in = connection.getInputStream();
        if (downloadFile != null) {
            OutputStream out = new FileOutputStream(downloadFile);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("UTF-8");
    }

    private void writeMultipart(OutputStream out, String boundary, Map<String, Object> fields) throws IOException {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, UploadFile> e : files.entrySet()) {
            UploadFile file = e.getValue();
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + file.file.getName() + "\"\r\nContent-Type: " + file.mimeType
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            InputStream in = new FileInputStream(file.file);
            copy(in, out);
            in.close();
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        out.close();
    }

    private static String withQuery(String url, Map<String, Object> fields) throws IOException {
        return fields.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + encode(fields);
    }

    private static String encode(Map<String, Object> fields) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
    }

    private void succeed() {
        if (showLoading && loadingContext != null) {
            LoadingDialog.dismiss();
        }
        if (observer != null) {
            observer.onDataSuccess(this);
        }
    }

    private void fail(DataMinerError error) {
        if (showLoading && loadingContext != null) {
            LoadingDialog.dismiss();
        }
        boolean handled = observer != null && observer.onDataError(this, error);
        if (!handled && showErrorToast) {
            final Context context = loadingContext != null ? loadingContext : ZData.getContext();
            final String text = error.getType() == DataMinerError.TYPE_SERVER && StringUtil.isNotEmpty(error.getMessage())
                    ? error.getMessage() : NetworkError.getErrorMessage(error.getCode());
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(context, text);
                }
            });
        }
    }
}
