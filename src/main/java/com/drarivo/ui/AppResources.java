/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.drarivo.ui;

public final class AppResources {
}
