// Stands in for App Inventor's runtime: a screen. A screen overrides dispatchEvent to run its event handlers.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class Form extends Activity implements ComponentContainer
{
    @Override
    public Form $form()
    {
        return this;
    }

    @Override
    public Activity $context()
    {
        return this;
    }

    public boolean dispatchEvent(Component component, String eventName, Object... args)
    {
        return false;
    }
}
