/*
 * Adapter over TextWatcher that forwards each of its three callbacks to a matching edit-named
 * hook; the before and during hooks are empty by default, so a subclass must implement only
 * afterEditChanged.
 */
package com.android.util;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextChanger implements TextWatcher {

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		onEditChanged(s, start, before, count);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		beforeEditChanged(s, start, count, after);
	}

	public void onEditChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeEditChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
		afterEditChanged(s);
	}

	public abstract void afterEditChanged(Editable s);
}
