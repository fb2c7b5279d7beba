// Stands in for App Inventor's runtime: a component shown on the screen, such as an arrangement.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent implements Component
{
    /**
     * Only getView exists here, and there is no constructor taking the component's container,
     * unlike App Inventor's class.
     */
    public abstract View getView();
}
