/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.google.appinventor.components.runtime;

class Placeholder {
}
