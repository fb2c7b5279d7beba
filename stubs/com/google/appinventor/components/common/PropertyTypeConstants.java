// Stands in for App Inventor's designer property editor names.
package com.google.appinventor.components.common;

/**
 * Only the four editor names used here; App Inventor's class defines many more.
 */
public class PropertyTypeConstants
{
    public static final String PROPERTY_TYPE_BOOLEAN = "boolean";
    public static final String PROPERTY_TYPE_COLOR = "color";
    public static final String PROPERTY_TYPE_INTEGER = "integer";
    public static final String PROPERTY_TYPE_ASSET = "asset";
}
