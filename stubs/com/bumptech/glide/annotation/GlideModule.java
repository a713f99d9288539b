// Stand-in for Glide's @GlideModule annotation. The stand-in Glide finds the app's module through the manifest's
// meta-data (an entry whose value is "GlideModule").
package com.bumptech.glide.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideModule {
}
