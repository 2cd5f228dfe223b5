package com.dorrafen.http;

import android.os.Handler;
import android.os.Looper;

import com.dorrafen.log.Logger;
import com.dorrafen.superpayment.common.codec.AppSecurityTool;

import org.json.JSONException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One call of the SDK's server: its params (with the extra params of the environment), signed
 * with the merchant's secret key, sent on a worker thread (or the caller's, when synchronous) and
 * answered on the main thread: a success answer goes through the parser's parseResult to
 * onSuccess, anything else to onFailure as an ApiError.
 */
public class RequestBuilder<T> {

    private static final String TAG = "RequestBuilder";
    /**
     * Daemon threads, so calls still running do not keep the process alive. The cached pool starts
     * a thread for each concurrent call.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "sdk-request");
        t.setDaemon(true);
        return t;
    });
    /**
     * Delivers results on the main thread for calls run on a worker.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ResultParser<T> parser;
    private final RequestParams params = new RequestParams();
    private String secretKey;
    private boolean synchronous;
    private boolean encrypted;
    private boolean showProgress;
    private int timeout;

    public RequestBuilder() {
    }

    public RequestBuilder(ResultParser<T> parser) {
        this.parser = parser;
    }

    public void setParser(ResultParser<T> parser) {
        this.parser = parser;
    }

    /** The environment's extra params; fields put later with the same name replace them. */
    public void setExtraParams(Map<String, String> extraParams) {
        // Call this before putting the call's own fields, since later puts with the same name
        // replace these.
        params.putAll(extraParams);
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** Connect timeout in ms; 0 means the transport's default. */
    public int getTimeout() {
        return timeout;
    }

    public RequestParams getParams() {
        return params;
    }

    public int getRequestType() {
        // Index of this call's queue in RequestManager. Every builder shares queue 0 unless a
        // subclass returns another value.
        return 0;
    }

    /** Sends the call: on a worker thread, or on this thread when synchronous. */
    public void execute() {
        // onStart runs on the calling thread before anything is sent.
        onStart();
        if (synchronous) {
            perform();
        } else {
            WORKERS.execute(this::perform);
        }
    }

    private void perform() {
        try {
            // Signs the fields that are in the params when the call runs. With no secret key the
            // call goes out unsigned. Query fields added to the URL are not among these params.
            if (params.isSigned() && secretKey != null) {
                AppSecurityTool.signParams(params.getParams(), null, secretKey);
            }
            HttpTask task = HttpRequestFactory.create(this);
            if (task == null) {
                // Nothing is delivered from here when there is no task, so onFinish is not run on
                // this path.
                return; // the factory has reported the error
            }
            task.writeBody();
            StringBuilder content = new StringBuilder();
            task.readResponse(content);
            // Logs the whole answer text at debug level.
            Logger.debug(TAG, "answer of " + params.get("service") + ": " + content);
            handleContent(content.toString());
        } catch (IOException e) {
            onError(ApiError.networkError(this));
        } catch (Exception e) {
            onError(ApiError.parseError(this, e));
        }
    }

    private void handleContent(String content) {
        final ApiResponse response;
        try {
            response = ApiResponse.parse(content);
        } catch (JSONException e) {
            onError(ApiError.parseError(this, e));
            return;
        }
        // A well-formed answer that is not a success goes to onFailure with the server's
        // resultCode and resultMessage.
        if (!isSuccess(response)) {
            onError(ApiError.create(this, response.getString("resultCode"), response.getString("resultMessage"), null));
            return;
        }
        final T result;
        try {
            result = parseResult(response);
        } catch (RuntimeException e) {
            onError(ApiError.parseError(this, e));
            return;
        }
        deliver(() -> onSuccess(result));
    }

    /** Reports a failed call to the parser on the main thread. */
    public void onError(final ApiError error) {
        deliver(() -> onFailure(error));
    }

    private void deliver(final Runnable action) {
        // onFinish runs after every delivered success or failure, even when the listener throws.
        Runnable done = () -> {
            try {
                action.run();
            } finally {
                onFinish();
            }
        };
        // Synchronous calls deliver on the caller's thread, whichever it is. Asynchronous ones are
        // posted to the main thread unless already on it.
        if (synchronous || Looper.myLooper() == Looper.getMainLooper()) {
            done.run();
        } else {
            MAIN.post(done);
        }
    }

    protected boolean isSuccess(ApiResponse response) {
        // A ResponseHandler parser decides what counts as success. Any other parser accepts only
        // EXECUTE_SUCCESS.
        if (parser instanceof ResponseHandler) {
            return ((ResponseHandler<T>) parser).isSuccess(response);
        }
        return ResponseHandler.EXECUTE_SUCCESS.equals(response.getString("resultCode"));
    }

    public T parseResult(ApiResponse response) {
        // With no parser the result is null.
        return parser != null ? parser.parseResult(response) : null;
    }

    public T parseContent(String content) {
        try {
            // No success check here, and no delivery. Text that is not a JSON object gives null.
            return parseResult(ApiResponse.parse(content));
        } catch (JSONException e) {
            return null;
        }
    }

    public void onSuccess(T result) {
        if (parser != null) {
            parser.onSuccess(result);
        }
    }

    public void onFailure(ApiError error) {
        if (parser != null) {
            parser.onFailure(error);
        }
    }

    protected void onStart() {
    }

    protected void onFinish() {
    }
}
