/*
 * Extends Trackable and adds no members of its own.
 */
package com.tornenor.wty;

public interface Pollable extends Trackable {
}
