/*
 * Annotation kept at runtime, holding a class value and a nullSafe flag that defaults to true.
 */
package app.sheet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface ValueBinding {
    Class value();

    boolean nullSafe() default true;
}
