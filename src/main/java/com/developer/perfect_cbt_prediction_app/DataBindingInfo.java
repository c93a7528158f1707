package com.developer.perfect_cbt_prediction_app;

/**
 * Carries information about the data binding done for the library.
 */
public class DataBindingInfo {
}
