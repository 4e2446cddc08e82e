package com.bralerix.data.model;

/** A row of a theme list. */
public interface Item {
}
