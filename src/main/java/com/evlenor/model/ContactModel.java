/*
 * A contact made of a name, a number and a sort key. Instances compare by the sort key alone, so
 * sorting a list of them orders contacts by NameSort, not by ContactsName.
 */
package com.evlenor.model;

public class ContactModel implements Comparable<ContactModel> {
    private String ContactsName;
    private String ContactsNumber;
    private String NameSort;

    public String getContactsName() {
        return ContactsName;
    }

    public void setContactsName(String contactsName) {
        ContactsName = contactsName;
    }

    public String getContactsNumber() {
        return ContactsNumber;
    }

    public void setContactsNumber(String contactsNumber) {
        ContactsNumber = contactsNumber;
    }

    public String getNameSort() {
        return NameSort;
    }

    public void setNameSort(String nameSort) {
        NameSort = nameSort;
    }

    @Override
    public String toString() {
        // Joins name and sort key with an underscore; for example, name "Li" with key "L" gives
        // "Li_L".
        return ContactsName + "_" + NameSort;
    }

    @Override
    public int compareTo(ContactModel md) {
        return this.NameSort.compareTo(md.getNameSort());
    }
}
