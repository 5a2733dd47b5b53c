package com.google.appinventor.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a property the designer sets, with its editor and default value. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DesignerProperty {
    String defaultValue() default "";
    String editorType() default "text";
    String[] editorArgs() default {};
}
