// Stands in for App Inventor's annotation of the same name: the host's build reads it, this project only compiles against it.
package com.google.appinventor.components.annotations;

public @interface UsesPermissions
{
    String[] permissionNames();
}
