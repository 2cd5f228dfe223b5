package com.dorrafen.mpay;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.RequestBuilder;
import com.dorrafen.http.ResultParser;
import com.dorrafen.http.RequestManager;

/**
 * Generic request that hands parsing and the success and failure callbacks to an optional
 * ResultParser. It also keeps itself in its RequestManager queue while it runs: onStart adds it,
 * onFinish removes it, and onFailure notifies that queue. With no parser set, parseResult yields
 * null and only the queue hears about outcomes.
 */
class ApiRequest<T> extends RequestBuilder<T> implements ResultParser<T> {

  private ResultParser<T> resultParser;

  public ApiRequest() {
  }

  public ApiRequest(ResultParser<T> handler) {
    setResultParser(handler);
  }

  /**
   * Returns this so calls can be chained; passing null makes parseResult return null and stops
   * success and failure from reaching any parser.
   */
  public ApiRequest setResultParser(ResultParser<T> resultParser) {
    this.resultParser = resultParser;
    return this;
  }

  @Override public T parseResult(ApiResponse response) {
    return resultParser != null ? resultParser.parseResult(response) : null;
  }

  @Override public T parseContent(String content){
    // The content is read into a response and parsed like any other.
    return super.parseContent(content);
  }

  /**
   * The queue is notified of the failure before the parser's own onFailure runs.
   */
  @Override public void onFailure(ApiError ex) {
    RequestManager.getInstance().getQueue(this).notifyFailure(this, ex);
    if (resultParser != null) {
      resultParser.onFailure(ex);
    }
  }

  @Override public void onSuccess(T result) {
    if (resultParser != null) {
      resultParser.onSuccess(result);
    }
  }

  @Override protected void onFinish() {
    RequestManager.getInstance().getQueue(this).remove(this);
  }

  @Override protected void onStart() {
    RequestManager.getInstance().getQueue(this).add(this);
  }

  @Override public int getRequestType() {
    return 0;
  }
}
