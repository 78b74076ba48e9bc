/*
 * Contract for reading an area's name and id, both as strings.
 */
package com.evlenor.model;

public interface ImArea {
    public String getAreaName();
    public String getAreaid();
}
