package com.js.movie.widget.pop;

/**
 * Package-private class that declares no fields or methods.
 */
class EmptyPlaceholder {
}
