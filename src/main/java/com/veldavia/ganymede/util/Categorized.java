/*
 * Marks objects that report the category they belong to.
 */
package com.veldavia.ganymede.util;

public interface Categorized<T extends Category> {
    T getCategory();
}
