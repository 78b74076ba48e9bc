/*
 * Tracks the timeout and retry count for one request; each retry() call grows the timeout and
 * throws the given error once the retries are used up.
 */
package com.android.volley;

/**
 * 超时与重试策略：每次超时后超时时间按 backoffMultiplier 增长，超过最大重试次数则失败
 */
public class DefaultRetryPolicy {
	private int mCurrentTimeoutMs;
	private int mCurrentRetryCount;
	private final int mMaxNumRetries;
	private final float mBackoffMultiplier;

	public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
		mCurrentTimeoutMs = initialTimeoutMs;
		mMaxNumRetries = maxNumRetries;
		mBackoffMultiplier = backoffMultiplier;
	}

	public int getCurrentTimeout() {
		return mCurrentTimeoutMs;
	}

	/**
	 * 准备下一次重试，没有剩余次数时抛出 error
	 */
	public void retry(VolleyError error) throws VolleyError {
		mCurrentRetryCount++;
		// Starting from the request default of 2500 ms with a multiplier of 1, the first retry
		// sets 5000 ms with count 1 of 1 allowed. The second retry raises the count to 2 and
		// throws, after the timeout has already grown again.
		mCurrentTimeoutMs += (int) (mCurrentTimeoutMs * mBackoffMultiplier);
		if (mCurrentRetryCount > mMaxNumRetries) {
			throw error;
		}
	}
}
