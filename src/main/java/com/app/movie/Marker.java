/*
 * Empty package-private class with no fields, methods or declared constructors.
 */
package com.app.movie;

class Marker {
}
