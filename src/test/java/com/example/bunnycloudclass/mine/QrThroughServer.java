package com.example.bunnycloudclass.mine;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URI;

/**
 * Glide's own HTTP does not follow the OkGo setting: for the test, Glide's URL loader is replaced
 * by one that sends the same path and query to the okgo.baseUrl base (the server replacement).
 */
final class QrThroughServer implements ModelLoader<GlideUrl, InputStream> {

    static void install(Context context) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new QrThroughServer();
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /** Drops the Glide instance, so other tests get Glide's own loaders again. */
    static void uninstall() {
        Glide.tearDown();
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        URI uri = URI.create(model.toStringUrl());
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        GlideUrl local = new GlideUrl(System.getProperty("okgo.baseUrl") + uri.getRawPath().substring(1) + query);
        return new LoadData<>(model, new HttpUrlFetcher(local, 2500));
    }

    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }
}
