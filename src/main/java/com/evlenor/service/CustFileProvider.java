/*
 * Declares the app's own FileProvider subclass, adding no behaviour.
 */
package com.evlenor.service;

import android.support.v4.content.FileProvider;

public class CustFileProvider extends FileProvider {
}
