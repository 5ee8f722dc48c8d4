/*
 * A named category linked to its parent; a null parent marks the top.
 */
package com.veldavia.ganymede.util;

public interface Category<T extends Category> {
    T getParent();
    String getName();
}
