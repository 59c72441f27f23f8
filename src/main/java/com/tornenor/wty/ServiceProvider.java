package com.tornenor.wty;

/**
 * Supplies the app's outside services; none here.
 */
public interface ServiceProvider {
}
