/*
 * Contract for animating a number to a target value over a set duration, with an end callback.
 */
package com.ixnenor.boags.newxifu.customview;

public interface IRiseNumber {

	public void start();

	public void withNumber(int number);

	public void withNumber(float number);

	public void setDuration(long duration);

	public void setOnEndListener(RiseNumberTextView.EndListener callback);
}
