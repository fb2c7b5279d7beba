// Stands in for App Inventor's runtime: a component with no view of its own, kept with its screen.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent implements Component
{
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form)
    {
        this.form = form;
    }
}
