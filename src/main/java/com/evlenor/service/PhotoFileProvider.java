package com.evlenor.service;

import android.support.v4.content.FileProvider;

/**
 * A distinct subclass lets this provider have its own manifest entry.
 */
public class PhotoFileProvider extends FileProvider {
}
