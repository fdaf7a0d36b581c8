/*
 * Loads File models by handing each one back as its own data; width, height and options are
 * ignored.
 */
package com.umeng.pro;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * Passes a file through unchanged, wrapping it as a resource.
 */
public class FileModelLoader implements com.bumptech.glide.load.j<File, File> {
    @Override
    public DecodedResource<File> a(@NonNull File model, int width, int height, @NonNull com.bumptech.glide.load.i options) {
        return new FileLoadData(model);
    }

    @Override
    public boolean a(@NonNull File model, @NonNull com.bumptech.glide.load.i options) {
        // Accepts any file, whatever the options.
        return true;
    }
}
