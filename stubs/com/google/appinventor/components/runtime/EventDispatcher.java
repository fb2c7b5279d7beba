// Stands in for App Inventor's runtime: hands a component's event to the screen it was built with.
package com.google.appinventor.components.runtime;

public class EventDispatcher
{
    public static boolean dispatchEvent(Component component, String eventName, Object... args)
    {
        // The event only reaches a screen for nonvisible components, because of this cast; App
        // Inventor looks up registered handlers instead.
        return ((AndroidNonvisibleComponent) component).form.dispatchEvent(component, eventName, args);
    }
}
