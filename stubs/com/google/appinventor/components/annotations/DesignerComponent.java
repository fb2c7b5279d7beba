// Stands in for App Inventor's annotation of the same name: the host's build reads it, this project only compiles against it.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/**
 * Every element must be given here, whereas App Inventor's annotation has defaults and more
 * elements.
 */
public @interface DesignerComponent
{
    int version();
    ComponentCategory category();
    boolean nonVisible();
    String description();
    String iconName();
}
