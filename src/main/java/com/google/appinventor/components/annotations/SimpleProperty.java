package com.google.appinventor.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a component member for the blocks (kept at run time). */
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleProperty {
}
