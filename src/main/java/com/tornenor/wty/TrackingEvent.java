/*
 * Four named tracking event constants with no fields or behavior.
 */
package com.tornenor.wty;

public enum TrackingEvent {

    ERRORCODE, CONTENTPLAYHEAD, CACHEBUSTING, ASSETURI;

}
