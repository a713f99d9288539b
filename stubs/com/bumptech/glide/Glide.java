// Stand-in for Glide: loads the image at a URL into an ImageView on a worker thread, showing the placeholder until
// it arrives and leaving it when the image can't be had. Before its first use it applies the app's module, named in
// the manifest's meta-data with the value "GlideModule".
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bumptech.glide.module.AppGlideModule;

public final class Glide {
    private static Glide glide;
    final GlideBuilder builder = new GlideBuilder();

    public static RequestManager with(Context context) {
        return new RequestManager(context, get(context));
    }

    static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    for (String key : metaData.keySet()) {
                        if (!"GlideModule".equals(metaData.getString(key))) continue;
                        AppGlideModule module = (AppGlideModule) Class.forName(key).getDeclaredConstructor().newInstance();
                        module.applyOptions(context.getApplicationContext(), glide.builder);
                    }
                }
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to apply the Glide module", e);
            }
        }
        return glide;
    }
}
