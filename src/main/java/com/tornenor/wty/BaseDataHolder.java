package com.tornenor.wty;

/**
 * Base of the app's data holders.
 */
public class BaseDataHolder {
}
