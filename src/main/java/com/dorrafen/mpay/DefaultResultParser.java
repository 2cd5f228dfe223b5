package com.dorrafen.mpay;

import com.dorrafen.http.ApiResponse;
import com.dorrafen.http.ResultParser;

/**
 * @Description : 默认结果解析
 */
abstract class DefaultResultParser<T> implements ResultParser<T> {

  /**
   * Override it if need.
   */
  @Override public T parseResult(ApiResponse response) {
    // Default gives null; subclasses override it to build a result.
    return null;
  }
}
