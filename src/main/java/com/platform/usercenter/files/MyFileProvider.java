/*
 * Subclasses AndroidX FileProvider unchanged, giving the provider its own class name.
 */
package com.platform.usercenter.files;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
