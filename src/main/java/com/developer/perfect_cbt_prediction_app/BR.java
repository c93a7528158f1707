/*
 * Data binding id table holding only the catch-all entry _all, with no per-field ids.
 */
package com.developer.perfect_cbt_prediction_app;

public class BR {
    public static final int _all = 0;
}
