package com.bralerix.data.model;

/** A row of the tryout screen's list. */
public interface Multiple {
}
