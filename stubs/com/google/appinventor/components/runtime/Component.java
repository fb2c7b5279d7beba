// Stands in for App Inventor's runtime: every block-visible component is one.
package com.google.appinventor.components.runtime;

public interface Component
{
}
