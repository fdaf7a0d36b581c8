/*
 * Supplies asset-backed InputStreams to the AssetFetcher base: opening returns the stream from
 * AssetManager.open, closing closes that stream, and the reported data class is InputStream.
 */
package com.umeng.pro;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link AssetFetcher} that loads {@link InputStream}s from assets.
 */
public class AssetStreamLoader extends AssetFetcher<InputStream> {

    public AssetStreamLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected InputStream openAsset(AssetManager assetManager, String assetPath)
            throws IOException {
        // AssetManager.open throws IOException when the path does not exist, and that exception
        // reaches the caller.
        return assetManager.open(assetPath);
    }

    @Override
    protected void closeStream(InputStream stream) throws IOException {
        stream.close();
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
