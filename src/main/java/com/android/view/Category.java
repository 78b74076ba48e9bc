/*
 * Holds a name and an ordered item list, read as one indexed run whose count is the items plus one
 * for the name.
 */
package com.android.view;

import java.util.ArrayList;
import java.util.List;

public class Category {
	private List<Object> mCategoryItem;
	private String mCategoryName;

	public Category(String categoryName) {
		mCategoryItem = new ArrayList<Object>();
		mCategoryName = categoryName;
	}

	public String getmCategoryName() {
		return mCategoryName;
	}

	public void addItem(Object o) {
		mCategoryItem.add(o);
	}

	public void addItem(int idx, Object o) {
		// idx is a plain list index not shifted by the name, e.g. addItem(0, o) makes o what
		// getItem(1) returns.
		mCategoryItem.add(idx, o);
	}

	// position 0 is the category name, items follow
	public Object getItem(int idx) {
		if (idx == 0) {
			return mCategoryName;
		}
		return mCategoryItem.get(idx - 1);
	}

	public int getItemCount() {
		return mCategoryItem.size() + 1;
	}

}
