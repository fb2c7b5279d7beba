// Stands in for App Inventor's designer palette categories.
package com.google.appinventor.components.common;

public enum ComponentCategory
{
    /**
     * Only EXTENSION exists here; App Inventor's enum lists every palette category.
     */
    EXTENSION
}
