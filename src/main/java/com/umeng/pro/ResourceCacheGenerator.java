/*
 * Looks in the disk cache for an already-transformed resource matching the current request and, on
 * a hit, starts fetching it. startNext steps through pairs of source key and registered resource
 * class, builds a ResourceCacheKey from each pair plus the request's size, signature,
 * transformation and options, and stops at the first pair the disk cache has a file for. It then
 * tries that file's model loaders until one yields load data the helper can decode. The fetcher
 * answers through onDataReady or onLoadFailed, which forward to the callback tagged
 * RESOURCE_DISK_CACHE. The indexes persist between calls, so each startNext resumes where the last
 * one stopped.
 */
package com.umeng.pro;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.List;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

class ResourceCacheGenerator implements DataGenerator, DataFetcher.Callback<Object> {
    private final DecodeHelper<?> helper;
    private final DataGenerator.Callback callback;
    /**
     * Starts at -1 so the first increment in startNext selects class 0.
     */
    private int resourceClassIndex = -1;
    private int sourceIndex;
    private List<ModelLoader<File, ?>> modelLoaders;
    private int modelLoaderIndex;
    private volatile ModelLoader.LoadData<?> loadData;
    private File cacheFile;

    private Key currentKey;
    private ResourceCacheKey originalKey;

    ResourceCacheGenerator(DecodeHelper<?> helper, DataGenerator.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    private boolean hasNextModelLoader() {
        return (this.modelLoaderIndex < this.modelLoaders.size());
    }

    @Override
    public boolean startNext() {
        List<Key> sourceIds = helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no resource classes, a File target simply has nothing cached to look for, while
            // any other target has no decode path at all and fails with an exception.
            if (!File.class.equals(helper.getTranscodeClass())) {
                throw new IllegalStateException(
                        "Failed to find any load path from "
                                + helper.getModelClass()
                                + " to "
                                + helper.getTranscodeClass());
            }
            return false;
        }
        // Runs until a cache file with loaders left is found. With 2 source keys and 3 classes the
        // pairs go (0,0), (0,1), (0,2), (1,0), (1,1), (1,2); a miss on (1,2) moves sourceIndex to
        // 2 and returns false.
        while (modelLoaders == null || !hasNextModelLoader()) {
            resourceClassIndex++;
            if (resourceClassIndex >= resourceClasses.size()) {
                sourceIndex++;
                if (sourceIndex >= sourceIds.size()) {
                    return false;
                }
                resourceClassIndex = 0;
            }
            Key sourceId = sourceIds.get(sourceIndex);
            Class<?> resourceClass = resourceClasses.get(resourceClassIndex);
            Transformation<?> transformation = helper.getTransformation(resourceClass);
            originalKey =
                    new ResourceCacheKey(
                            helper.getArrayPool(),
                            sourceId,
                            helper.getSignature(),
                            helper.getWidth(),
                            helper.getHeight(),
                            transformation,
                            resourceClass,
                            helper.getOptions());
            cacheFile = helper.getDiskCache().get(originalKey);
            if (cacheFile != null) {
                currentKey = sourceId;
                modelLoaders = helper.getModelLoaders(cacheFile);

                modelLoaderIndex = 0;
            }
        }

        boolean started = false;
        loadData = null;
        while (!started && hasNextModelLoader()) {
            // Post-increment, so a later call resumes with the next loader; once they run out, the
            // outer loop moves on to the next pair.
            ModelLoader<File, ?> modelLoader = modelLoaders.get(modelLoaderIndex++);
            loadData =
                    modelLoader.buildLoadData(
                            cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            // Null load data, or a data class with no load path, skips to the next loader.
            if (loadData != null && helper.hasLoadPath(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(
                currentKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, originalKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(
                originalKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
