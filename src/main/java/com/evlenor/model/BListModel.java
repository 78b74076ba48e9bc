/*
 * An empty BaseObservable subclass that adds no fields or methods of its own.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

public class BListModel extends BaseObservable {


}
