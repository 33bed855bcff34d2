/*
 * Public abstract class with no members, usable only as a supertype.
 */
package com.app.movie;

public abstract class BaseCallback {
}
