/*
 * Describes one API call and carries its result. The Builder sets the package-private fields that
 * HttpRequestManager reads, and start() hands the request and its listener to the manager. The
 * manager later writes the HTTP code and response object back. Those two fields are volatile
 * because a worker thread writes them and the main thread reads them.
 */
package com.letv.tvos.gamecenter.application.network;

import com.letv.tvos.gamecenter.application.parser.BaseParser;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One API request: what to send (method, URL, parameters or JSON body, retries) and how to read
 * the answer (the model type inside the envelope, or a parser). Run by HttpRequestManager, which
 * fills in the HTTP code and the response object.
 */
public class IRequest<T> {
    public enum RequestMethod {
        GET, POST
    }

    public enum RequestProtocol {
        HTTP
    }

    /**
     * Defaults are GET over HTTP with no retries; the other fields stay null or false until the
     * Builder sets them.
     */
    RequestMethod requestMethod = RequestMethod.GET;
    RequestProtocol requestProtocol = RequestProtocol.HTTP;
    String urlString;
    /**
     * Extra attempts after the first: 0 means one try, and negative counts are treated as 0.
     */
    int retryNumber;
    /**
     * Sent as query parameters for GET and POST alike; entries with null values are left out.
     */
    Map<String, ?> paramsMap;
    Object postObject;
    /**
     * The entity type to read. Null leaves the entity as the body text, or as untyped objects
     * inside a custom-rules envelope.
     */
    Type modelType;
    boolean useCustomRules;
    /**
     * When both parsers are set, this one is used and the raw Parser is ignored.
     */
    BaseParser<?> baseParser;
    Parser<T> rawParser;

    private OnNetworkCompleteListener<T> listener;
    private volatile IResponse<T> responseObject;
    private volatile int httpCode;
    private Object tag;

    public IRequest<T> setOnNetworkCompleteListener(OnNetworkCompleteListener<T> listener) {
        this.listener = listener;
        return this;
    }

    OnNetworkCompleteListener<T> getOnNetworkCompleteListener() {
        return listener;
    }

    /**
     * Passes the listener as it is now; if that is null, a listener set later is still used,
     * because delivery checks the request again.
     */
    public void start() {
        HttpRequestManager.getInstance().start(this, listener);
    }

    public IResponse<T> getResponseObject() {
        return responseObject;
    }

    void setResponseObject(IResponse<T> responseObject) {
        this.responseObject = responseObject;
    }

    /** The HTTP status of the last attempt; 0 when no answer arrived. */
    public int getHttpCode() {
        return httpCode;
    }

    void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getUrlString() {
        return urlString;
    }

    /**
     * Fills one request instance in place; create() returns that same instance, so two create()
     * calls give one object and later setter calls still change it.
     */
    public static class Builder<T> {
        private final IRequest<T> request = new IRequest<T>();

        public Builder<T> setRequestMethod(RequestMethod method) {
            request.requestMethod = method;
            return this;
        }

        public Builder<T> setRequestProtocol(RequestProtocol protocol) {
            request.requestProtocol = protocol;
            return this;
        }

        public Builder<T> setUrlString(String url) {
            request.urlString = url;
            return this;
        }

        public Builder<T> setRetryNumber(int retryNumber) {
            request.retryNumber = retryNumber;
            return this;
        }

        public Builder<T> setParamsMap(Map<String, ?> params) {
            request.paramsMap = params;
            return this;
        }

        /** The object sent as the JSON body of a POST. */
        public Builder<T> setPostObject(Object postObject) {
            request.postObject = postObject;
            return this;
        }

        public Builder<T> setModelType(Type modelType) {
            request.modelType = modelType;
            return this;
        }

        /** With custom rules the body is the {status, msg, code, serverTime, entity} envelope. */
        public Builder<T> setUseCustomRules(boolean useCustomRules) {
            request.useCustomRules = useCustomRules;
            return this;
        }

        /**
         * Overloaded with the Parser setter below; a null argument must be cast to pick one.
         */
        public Builder<T> setParser(BaseParser<?> parser) {
            request.baseParser = parser;
            return this;
        }

        public Builder<T> setParser(Parser<T> parser) {
            request.rawParser = parser;
            return this;
        }

        public IRequest<T> create() {
            return request;
        }
    }
}
