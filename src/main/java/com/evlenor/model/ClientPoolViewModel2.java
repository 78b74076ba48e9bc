/*
 * Empty subclass that fixes BaseViewModel's type parameter to ClientPoolViewModel and adds
 * nothing.
 */
package com.evlenor.model;

public class ClientPoolViewModel2 extends BaseViewModel<ClientPoolViewModel>{
}
