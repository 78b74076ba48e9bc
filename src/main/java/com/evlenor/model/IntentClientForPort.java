/*
 * Wraps a list of IntentClientTo entries. The getter returns the stored list itself, so edits made
 * through it change this holder, and the list is null until set.
 */
package com.evlenor.model;

import android.databinding.BaseObservable;

import java.util.ArrayList;

public class IntentClientForPort extends BaseObservable {


    //Items 里边
    //IntentionalCustomerList
    protected ArrayList<IntentClientTo> intentionalCustomerList;

    public ArrayList<IntentClientTo> getIntentionalCustomerList() {
        return intentionalCustomerList;
    }

    public void setIntentionalCustomerList(ArrayList<IntentClientTo> intentionalCustomerList) {
        this.intentionalCustomerList = intentionalCustomerList;
    }
}
