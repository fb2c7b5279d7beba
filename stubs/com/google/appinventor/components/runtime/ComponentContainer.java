// Stands in for App Inventor's runtime: what a component is built in.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * Only $form and $context here; App Inventor's interface also adds children and sets their sizes.
 */
public interface ComponentContainer
{
    Form $form();

    Activity $context();
}
